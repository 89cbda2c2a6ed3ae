package chem;

/**
 *
 * ChemConstants: a Java class to hold physical constants for general use throughout
 * the CHEMUTILS project.
 * 
 */

public class ChemConstants {

    public static final double kBoltz=1.38054E-23;
    public static final double hPlanck=6.6256E-34;
    public static final double nAvogad=6.02252E23;
    /**
     * RgasPV is in cm^3·atm/(mol·K) and RgasE is in J/(mol·K).
     */
    public static final double RgasPV=82.06;
    public static final double RgasE=8.3144;
    
}

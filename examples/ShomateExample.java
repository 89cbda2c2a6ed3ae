import chem.Shomate;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import numeth.NMResult;

/**
 *
 * ShomateExample: reads a Shomate parameter file and prints Cp, H-H298, H, S
 * and G at each temperature given, then the coefficients as read.
 *
 * Usage: java -cp target/classes examples/ShomateExample.java FILE T1 T2 ...
 *
 */
public class ShomateExample {

    public static void main(String[] args) throws IOException {
        Shomate theShomate;
        try (BufferedReader infile = new BufferedReader(new FileReader(args[0]))) {
            theShomate = new Shomate(infile);
        }
        System.out.println("T/K  Cp/(J/(mol·K))  H-H298/(kJ/mol)  H/(kJ/mol)  S/(J/(mol·K))  G/(kJ/mol)");
        for (int i = 1; i < args.length; i++) {
            double T = Double.parseDouble(args[i]);
            NMResult[] theResults = {theShomate.heatCap(T), theShomate.hRel(T),
                theShomate.hForm(T), theShomate.sStd(T), theShomate.gForm(T)};
            String line = args[i];
            boolean extrapolated = false;
            for (NMResult theResult : theResults) {
                line = line + String.format("  %.3f", theResult.getDoubleValue());
                extrapolated = extrapolated || theResult.getStatus() == 1;
            }
            if (extrapolated) {
                line = line + "  (extrapolated)";
            }
            System.out.println(line);
        }
        System.out.print(theShomate.writeShomate());
    }

}

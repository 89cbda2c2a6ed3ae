package chem;

import clutils.IOUtils;

import java.io.BufferedReader;
import java.text.DecimalFormat;

import numeth.NMResult;

/**
 * 
 *
 * A class to deal with Shomate parameters for fitting heat capacity versus
 * temperature.
 *
 *
 */
public class Shomate {

    /**
     * Every array below holds one entry per parameter set, indexed in parallel, so row i across
     * all ten arrays is one set.
     */
    public int nParamSets;
    public double[] Tmin;
    public double[] Tmax;
    public double[] a;
    public double[] b;
    public double[] c;
    public double[] d;
    public double[] e;
    public double[] f;
    public double[] g;
    public double[] h;
    DecimalFormat myformat = new DecimalFormat("0.00000E00");

    /**
     * Calculates and returns an NMResult containing the heat capacity based
     * upon the single set of Shomate parameters whose bounds contain T amongst
     * the set of possible parameters sets. If T lies outside all ranges, the
     * nearest set is used for extrapolation and the status of the returned
     * NMResult is set to 1.
     *
     * @param T Temperature at which to evaluate the heat capacity.
     * @return NMResult object with the heat capacity.
     */
    public NMResult heatCap(double T) {
        String[] eMsg = {"",
            "Shomate.heatCap: extrapolated outside specified parameter range"};
        NMResult theResult = new NMResult();

        // Shomate equations use t = T/1000, e.g. T = 298.15 gives tr = 0.29815.
        double tr = T / 1000.;
        // A positive result means T is inside a set's range, and a negative one means
        // extrapolation. Both are 1-based, so -1 and 1 both end up as index 0.
        int ii = pickParamSet(T);
        if (ii < 0) {
            ii = -ii;
            theResult.setStatus(1, eMsg[1]);
        }
        ii--;

        double hCap = a[ii] + b[ii] * tr + c[ii] * tr * tr + d[ii] * tr * tr
                * tr + e[ii] / tr / tr;
        theResult.setDoubleValue(hCap);

        return theResult;
    }

    /**
     * Calculates and returns an NMResult containing the relative enthalpy,
     * hRel, that is, [h(T)-h(Tref)] at standard conditions. Based upon the
     * single set of Shomate parameters whose bounds contain T amongst the set
     * of possible parameters sets. If T lies outside all ranges, the nearest
     * set is used for extrapolation and the status of the returned NMResult is
     * set to 1.
     *
     * @param T Temperature at which to evaluate the relative enthalpy.
     * @return NMResult object with the hRel.
     */
    public NMResult hRel(double T) {
        String[] eMsg = {"",
            "Shomate.hRel: extrapolated outside specified parameter range"};
        NMResult theResult = new NMResult();

        double tr = T / 1000.;
        int ii = pickParamSet(T);
        if (ii < 0) {
            ii = -ii;
            theResult.setStatus(1, eMsg[1]);
        }
        ii--;

        // Gives H(T) - H(298.15) in kJ/mol. The h term is the value at the reference temperature,
        // and it is the only difference from hForm.
        double hRel = a[ii] * tr + b[ii] * tr * tr / 2. + c[ii] * tr * tr * tr
                / 3. + d[ii] * tr * tr * tr * tr / 4. - e[ii] / tr + f[ii]
                - h[ii];
        theResult.setDoubleValue(hRel);

        return theResult;
    }

    /**
     * Calculates and returns an NMResult containing the enthalpy of formation,
     * hForm, that is, [h(T)-H_elements] at standard conditions. Based upon the
     * single set of Shomate parameters whose bounds contain T amongst the set
     * of possible parameters sets. If T lies outside all ranges, the nearest
     * set is used for extrapolation and the status of the returned NMResult is
     * set to 1.
     *
     * @param T Temperature at which to evaluate the enthalpy of formation.
     * @return NMResult object with the hForm.
     */
    public NMResult hForm(double T) {
        String[] eMsg = {"",
            "Shomate.hForm: extrapolated outside specified parameter range"};
        NMResult theResult = new NMResult();

        double tr = T / 1000.;
        int ii = pickParamSet(T);
        if (ii < 0) {
            ii = -ii;
            theResult.setStatus(1, eMsg[1]);
        }
        ii--;

        double hf = a[ii] * tr + b[ii] * tr * tr / 2. + c[ii] * tr * tr * tr
                / 3. + d[ii] * tr * tr * tr * tr / 4. - e[ii] / tr + f[ii];
        theResult.setDoubleValue(hf);

        return theResult;
    }

    /**
     * Calculates and returns an NMResult containing the absolute entropy at
     * standard conditions, sStd, based upon the single set of Shomate parameters
     * whose bounds contain T amongst the set of possible parameters sets. If T
     * lies outside all ranges, the nearest set is used for extrapolation and
     * the status of the returned NMResult is set to 1.
     *
     * @param T Temperature at which to evaluate the entropy.
     * @return NMResult object with the sStd.
     */
    public NMResult sStd(double T) {
        String[] eMsg = {"",
            "Shomate.sStd: extrapolated outside specified parameter range"};
        NMResult theResult = new NMResult();

        double tr = T / 1000.;
        int ii = pickParamSet(T);
        if (ii < 0) {
            ii = -ii;
            theResult.setStatus(1, eMsg[1]);
        }
        ii--;

        // The log term needs tr > 0, so T must be positive.
        double entropy = a[ii] * Math.log(tr) + b[ii] * tr + c[ii] * tr * tr
                / 2. + d[ii] * tr * tr * tr / 3. - e[ii] / tr / tr / 2. + g[ii];
        theResult.setDoubleValue(entropy);

        return theResult;
    }

    /**
     * Calculates and returns an NMResult containing the Gibbs free energy of 
     * formation, gForm, that is, [g(T)-G_elements] at standard conditions,
     * computed as hForm - T*sStd/1000.
     *
     * @param T Temperature at which to evaluate the standard Gibbs energy of 
     * formation.
     * @return NMResult object with the gForm.
     */
    public NMResult gForm(double T) {
        String[] eMsg = {"",
            "Shomate.gForm: extrapolated outside specified parameter range"};
        NMResult gResult = new NMResult();

        // The hForm value is stored in gResult first because theResult is reused for sStd below.
        NMResult theResult = hForm(T);
        if (theResult.getStatus() > 0) {
            // Either call's extrapolation marks the combined result with status 1.
            gResult.setStatus(1, eMsg[1], theResult);
        }
        gResult.setDoubleValue(theResult.getDoubleValue());
        
        theResult = sStd(T);
        if (theResult.getStatus() > 0) {
            gResult.setStatus(1, eMsg[1], theResult);
        }
        
        // Entropy is in J/(mol·K) and enthalpy in kJ/mol, hence /1000. For example, hForm = -100,
        // sStd = 200 and T = 500 give -100 - 500*200/1000 = -200.
        double gg =gResult.getDoubleValue() - T*theResult.getDoubleValue()/1000.;
        gResult.setDoubleValue(gg);

        return gResult;
    }

    /**
     * Evaluate temperature to see if it falls in valid ranges of Shomate
     * parameter sets.
     *
     * @param T Temperature.
     * @return +n, temperature is valid for parameter set n where set 1 is the
     * first defined; -1, temperature is below the range of the first set; -n,
     * temperature is outside all ranges and above the range of set n, the set
     * to extrapolate from; 0, no set could be chosen.
     *
     */
    int pickParamSet(double T) {
        // This assumes the sets are sorted by ascending Tmin (orderSets) and that at least one set
        // exists.
        if (T < Tmin[0]) {
            return -1;
        }
        for (int i = 0; i < nParamSets; i++) {
            // When T equals one set's Tmax and the next set's Tmin, the lower set wins because the
            // scan runs upward.
            if (T >= Tmin[i] && T <= Tmax[i]) {
                return i + 1;
            }
        }
        // This covers T above every range and T in a gap between ranges. For example, with sets
        // 298–1000 and 1200–6000, T = 1100 returns -1 and extrapolates from the lower set.
        for (int i = nParamSets - 1; i >= 0; i--) {
            if (T >= Tmax[i]) {
                return -(i + 1);
            }
        }
        return 0; // !!! Should never happen !!!
    }

    /**
     * Allocate storage for the Shomate parameter arrays.
     *
     */
    void allocateSets() {
        Tmin = new double[nParamSets];
        Tmax = new double[nParamSets];
        a = new double[nParamSets];
        b = new double[nParamSets];
        c = new double[nParamSets];
        d = new double[nParamSets];
        e = new double[nParamSets];
        f = new double[nParamSets];
        g = new double[nParamSets];
        h = new double[nParamSets];
    }

    /**
     * Order Shomate parameter sets in order of increasing temperature range.
     *
     */
    void orderSets() {
        // Selection sort on Tmin. Whole rows are swapped so each set's coefficients stay with its
        // temperature bounds.
        for (int nextSet = 0; nextSet < nParamSets - 1; nextSet++) {
            int minSet = nextSet;
            double minT = Tmin[nextSet];
            for (int i = nextSet + 1; i < nParamSets; i++) {
                if (Tmin[i] < minT) {
                    minSet = i;
                    minT = Tmin[i];
                }
            }
            if (minSet != nextSet) {
                swapSets(minSet, nextSet);
            }

        }
    }

    /**
     * Swap a pair of parameter sets.
     *
     * @param i Index number of the first parameter set.
     * @param j Index number of the second parameter set.
     */
    void swapSets(int i, int j) {
        double tmp;
        tmp = Tmin[i];
        Tmin[i] = Tmin[j];
        Tmin[j] = tmp;
        tmp = Tmax[i];
        Tmax[i] = Tmax[j];
        Tmax[j] = tmp;
        tmp = a[i];
        a[i] = a[j];
        a[j] = tmp;
        tmp = b[i];
        b[i] = b[j];
        b[j] = tmp;
        tmp = c[i];
        c[i] = c[j];
        c[j] = tmp;
        tmp = d[i];
        d[i] = d[j];
        d[j] = tmp;
        tmp = e[i];
        e[i] = e[j];
        e[j] = tmp;
        tmp = f[i];
        f[i] = f[j];
        f[j] = tmp;
        tmp = g[i];
        g[i] = g[j];
        g[j] = tmp;
        tmp = h[i];
        h[i] = h[j];
        h[j] = tmp;
    }

    /**
     * Write Shomate coefficients out in NIST-like format
     *
     * @return Text with the number of sets followed by one line per set.
     */
    public String writeShomate() {
        // The columns follow the same order the constructors read: Tmin, Tmax, then a through h.
        String txt = Integer.toString(nParamSets)+"\n";
        for (int i=0; i<nParamSets; i++) {
            txt=txt+myformat.format(Tmin[i])+" ";
            txt=txt+myformat.format(Tmax[i])+" ";
            txt=txt+myformat.format(a[i])+" ";
            txt=txt+myformat.format(b[i])+" ";
            txt=txt+myformat.format(c[i])+" ";
            txt=txt+myformat.format(d[i])+" ";
            txt=txt+myformat.format(e[i])+" ";
            txt=txt+myformat.format(f[i])+" ";
            txt=txt+myformat.format(g[i])+" ";
            txt=txt+myformat.format(h[i])+"\n";
        }
        return txt;
    }
    
    /**
     * Constructors
     *
     */
    public Shomate(String[] set) {
        nParamSets = set.length;
        allocateSets();
        for (int i = 0; i < nParamSets; i++) {
            // The trimmed string is written back into the caller's array. Trimming keeps split
            // from producing an empty first token when a line has leading whitespace.
            set[i] = set[i].trim();
            // Each line needs at least ten whitespace-separated numbers, and any beyond the tenth
            // are ignored.
            String[] lineItem = set[i].split("\\s+");
            Tmin[i]=Double.parseDouble(lineItem[0]);
            Tmax[i]=Double.parseDouble(lineItem[1]);
            a[i]=Double.parseDouble(lineItem[2]);
            b[i]=Double.parseDouble(lineItem[3]);
            c[i]=Double.parseDouble(lineItem[4]);
            d[i]=Double.parseDouble(lineItem[5]);
            e[i]=Double.parseDouble(lineItem[6]);
            f[i]=Double.parseDouble(lineItem[7]);
            g[i]=Double.parseDouble(lineItem[8]);
            h[i]=Double.parseDouble(lineItem[9]);
        }
        // Sorting must follow loading because pickParamSet depends on ascending Tmin.
        orderSets();
    }

    public Shomate(BufferedReader infile) {
        String[] lineItem = IOUtils.getInputLineItems(infile);
        // The first line gives the number of sets, and each following line supplies one set in the
        // same ten-column order.
        nParamSets = Integer.parseInt(lineItem[0]);
        allocateSets();
        for (int i = 0; i < nParamSets; i++) {
            lineItem = IOUtils.getInputLineItems(infile);
            Tmin[i]=Double.parseDouble(lineItem[0]);
            Tmax[i]=Double.parseDouble(lineItem[1]);
            a[i]=Double.parseDouble(lineItem[2]);
            b[i]=Double.parseDouble(lineItem[3]);
            c[i]=Double.parseDouble(lineItem[4]);
            d[i]=Double.parseDouble(lineItem[5]);
            e[i]=Double.parseDouble(lineItem[6]);
            f[i]=Double.parseDouble(lineItem[7]);
            g[i]=Double.parseDouble(lineItem[8]);
            h[i]=Double.parseDouble(lineItem[9]);
        }
        orderSets();
    }

}

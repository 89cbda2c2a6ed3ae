/*
 * Checks Shomate against published water-vapour values at 1000 K, and checks how it sorts
 * parameter sets, writes and rereads them, and flags temperatures outside the sets. Each test
 * builds its own Shomate, so no state is shared between tests. Results are compared by value and
 * by NMResult status, where status 1 marks a temperature that lies in no set's range.
 */
package chem;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;

import numeth.NMResult;
import org.junit.Test;

/**
 *
 * Tests of Shomate with the published coefficients for water vapour. Expected
 * values at 1000 K are those of the published table for H2O(g): Cp = 41.27
 * J/(mol·K), H-H298 = 26.00 kJ/mol, S = 232.74 J/(mol·K), and
 * deltaHf(298.15) = -241.826 kJ/mol.
 *
 */
public class ShomateTest {

    /**
     * Each line gives Tmin, Tmax and then the coefficients A to H, the order the tests read back
     * as Tmin, Tmax and a to h.
     */
    static final String LOW = "500 1700 30.09200 6.832514 6.793435 -2.534480 0.082139 -250.8810 223.3967 -241.8264";
    static final String HIGH = "1700 6000 41.96426 8.622053 -1.499780 0.098119 -11.15764 -272.1797 219.7809 -241.8264";

    static Shomate water() {
        return new Shomate(new String[] {LOW, HIGH});
    }

    /**
     * The value must fall within tol, but the status must match exactly.
     */
    static void assertResult(double expected, int status, NMResult theResult, double tol) {
        assertEquals(expected, theResult.getDoubleValue(), tol);
        assertEquals(status, theResult.getStatus());
    }

    @Test
    public void heatCap() {
        assertResult(41.27, 0, water().heatCap(1000.), 0.01);
    }

    @Test
    public void hRel() {
        assertResult(26.00, 0, water().hRel(1000.), 0.01);
    }

    @Test
    public void hForm() {
        // At 1000 K, H is H-H298 plus deltaHf(298.15), which gives -215.826 kJ/mol.
        assertResult(26.00 - 241.826, 0, water().hForm(1000.), 0.01);
    }

    @Test
    public void sStd() {
        assertResult(232.74, 0, water().sStd(1000.), 0.01);
    }

    @Test
    public void gForm() {
        // hForm - T*S/1000 = -215.826 - 232.74
        assertResult(-215.826 - 232.74, 0, water().gForm(1000.), 0.02);
    }

    @Test
    public void setsAreSortedWithTheirCoefficients() {
        // The leading spaces and tab check that lines are trimmed before they are split. The sets
        // are given high first and must come back sorted by Tmin, with their coefficients moved
        // along.
        Shomate s = new Shomate(new String[] {"   " + HIGH, "\t " + LOW});
        assertEquals(500., s.Tmin[0], 0.);
        assertEquals(1700., s.Tmax[0], 0.);
        assertEquals(30.092, s.a[0], 0.);
        assertEquals(-250.881, s.f[0], 0.);
        assertEquals(223.3967, s.g[0], 0.);
        assertEquals(1700., s.Tmin[1], 0.);
        assertEquals(41.96426, s.a[1], 0.);
        // t = 2: A + 2B + 4C + 8D + E/4 of the high set
        assertResult(51.2048, 0, s.heatCap(2000.), 1e-4);
    }

    @Test
    public void writtenSetsReadBack() {
        Shomate s = water();
        // The text from writeShomate is fed back through the reader constructor.
        Shomate back = new Shomate(new BufferedReader(new StringReader(s.writeShomate())));
        assertEquals(2, back.nParamSets);
        double[][] before = {s.Tmin, s.Tmax, s.a, s.b, s.c, s.d, s.e, s.f, s.g, s.h};
        double[][] after = {back.Tmin, back.Tmax, back.a, back.b, back.c, back.d, back.e, back.f, back.g, back.h};
        for (int k = 0; k < before.length; k++) {
            for (int i = 0; i < 2; i++) {
                // The tolerance is relative, 5e-6 of each value, so the written text may hold
                // slightly fewer digits.
                assertEquals(before[k][i], after[k][i], Math.abs(before[k][i]) * 5e-6);
            }
        }
    }

    @Test
    public void rangeRule() {
        // Cp equals A in each set, so the value names the set that was used.
        Shomate s = new Shomate(new String[] {
            "1200 1700 20 0 0 0 0 0 0 0",
            "500 1000 10 0 0 0 0 0 0 0"});
        assertResult(10., 0, s.heatCap(800.), 0.);
        assertResult(20., 0, s.heatCap(1500.), 0.);
        // 300 K lies below every range and uses the lowest set. 1100 K lies in the 1000 to 1200 K
        // gap and uses the set below it. 2000 K lies above every range and uses the highest set.
        // All three give status 1.
        assertResult(10., 1, s.heatCap(300.), 0.);
        assertResult(10., 1, s.heatCap(1100.), 0.);
        assertResult(20., 1, s.heatCap(2000.), 0.);
        assertEquals(1, s.hRel(300.).getStatus());
        assertEquals(1, s.hForm(2000.).getStatus());
        assertEquals(1, s.sStd(1100.).getStatus());
        assertEquals(0, s.gForm(800.).getStatus());
        assertEquals(1, s.gForm(2000.).getStatus());
    }

}

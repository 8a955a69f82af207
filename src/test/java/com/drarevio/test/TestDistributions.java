package com.drarevio.test;

import com.drarevio.stat.Distributions;

import junit.framework.TestCase;

/**
 * Tails, symmetry and inverses of Distributions against table values.
 */
public class TestDistributions extends TestCase {

    /** Left and right tails are complementary and the bilateral value doubles the tail of |z|. */
    public void testNormalTails() {
        assertEquals(0.025, Distributions.normalUnilatLeft(-1.959964), 1e-6);
        assertEquals(0.025, Distributions.normalUnilatRight(1.959964), 1e-6);
        assertEquals(0.05, Distributions.normalBilat(-1.959964), 1e-6);
        assertEquals(1.959964, Distributions.invNormalBilat(0.05), 1e-5);
        assertEquals(-1.959964, Distributions.invNormal(0.025), 1e-5);
    }

    /** t of Student: 0.975 with 10 df is 2.2281; below 0.5 the quantile is negative. */
    public void testStudent() {
        assertEquals(2.2281, Distributions.AStudT(0.975, 10), 1e-4);
        assertEquals(-2.2281, Distributions.AStudT(0.025, 10), 1e-4);
        assertEquals(0.025, Distributions.StudentUnilatRight(2.228139, 10), 1e-6);
        assertEquals(0.025, Distributions.StudentUnilatLeft(-2.228139, 10), 1e-6);
        // Two-sided p-value through the incomplete beta: I_x(df/2, 1/2), x = df/(df+t^2).
        assertEquals(0.05, Distributions.BetaIncomplete(5, 0.5, 10 / (10 + 2.228139 * 2.228139)), 1e-6);
    }

    /** F(0.95; 3, 20) = 3.0984, chi-square(0.95; 1) = 3.8415, both as upper critical values. */
    public void testFisherAndChiSquare() {
        assertEquals(3.0984, Distributions.AFishF(0.95, 3, 20), 1e-4);
        assertEquals(0.05, Distributions.FSnedecorUnilatRight(3, 20, 3.098391), 1e-6);
        assertEquals(0.95, Distributions.FSnedecorUnilatLeft(3, 20, 3.098391), 1e-6);
        assertEquals(3.8415, Distributions.AChiSq(0.95, 1), 1e-4);
        assertEquals(0.05, Distributions.Chi2UnilatRight(3.841459, 1), 1e-6);
        // Q(1/2, z^2/2) is the two-sided normal tail.
        assertEquals(0.05, Distributions.GammQ(0.5, 1.959964 * 1.959964 / 2), 1e-6);
    }

    /** Studentized range q(0.95; 3 means, 20 df) = 3.578; p outside [0.90, 0.99] gives -1. */
    public void testStudentizedRange() {
        assertEquals(3.578, Distributions.FD_SR_INV(0.95, 20, 3), 2e-3);
        assertEquals(-1.0, Distributions.FD_SR_INV(0.5, 20, 3), 0);
    }
}

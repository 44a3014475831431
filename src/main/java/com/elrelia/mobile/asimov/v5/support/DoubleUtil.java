package com.elrelia.mobile.asimov.v5.support;

public class DoubleUtil {

    private DoubleUtil() {
    }

    /**
     * True when a and b differ by less than epsilon.
     */
    public static boolean equals(double a, double b, double epsilon) {
        return Math.abs(a - b) < epsilon;
    }
}

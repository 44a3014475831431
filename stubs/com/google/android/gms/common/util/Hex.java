// Stand-in for Google Play services (com.google.android.gms.common.util): bytes as hex text.
package com.google.android.gms.common.util;

/**
 * Lacks the library's stringToBytes and its zero-terminated bytesToStringUppercase overload.
 */
public final class Hex {
    private static final char[] LOWER = "0123456789abcdef".toCharArray();
    private static final char[] UPPER = "0123456789ABCDEF".toCharArray();

    private Hex() { }

    public static String bytesToStringLowercase(byte[] bytes) {
        return toString(bytes, LOWER);
    }

    public static String bytesToStringUppercase(byte[] bytes) {
        return toString(bytes, UPPER);
    }

    private static String toString(byte[] bytes, char[] digits) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = digits[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = digits[bytes[i] & 0xF];
        }
        return new String(out);
    }
}

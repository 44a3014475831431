/*
 * Holds visibility constants with the same values as Android's View.VISIBLE, INVISIBLE and GONE.
 */
package com.elrelia.mobile.asimov;

public final class TopLevelFunctionsAndDataKt {
    public static final int VISIBLE = 0; // 0000 0000
    public static final int INVISIBLE = 4; // 0000 0100
    public static final int GONE = 8; // 0000 1000
}

package com.elrelia.mobile.asimov.enums;

/**
 * Holds how the reference data should be handled during playback.
 */
public enum PlaybackRefMode {
    NoReference,
    Reference,
    TempReference;


    /**
     * rawMode is an ordinal. Only 0 returns false, so out-of-range values still return true.
     */
    public static boolean shouldGenerateRefFile(int rawMode) {
        // Any mode other than NoReference has reference data that should be kept in a file
        return (rawMode != PlaybackRefMode.NoReference.ordinal());
    }
}

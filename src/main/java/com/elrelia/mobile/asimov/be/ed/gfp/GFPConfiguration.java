/*
 * Carries the shadow flag chosen at construction, along with shared constants; getGfpTag returns
 * "GFPS" for a shadow configuration and "GFP " otherwise.
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

public class GFPConfiguration{

    /**
     * START_FORCE_DETECTION_FACTOR and HALF_LIFE_FACTOR hold the same value, so changing one
     * leaves the other as it is.
     */
    public static final double START_FORCE_DETECTION_FACTOR = 0.69314;
    public static final double ABS_GRAVITY_DIFF_FOR_UPDATE = 0.1;
    public static final double HALF_LIFE_FACTOR = 0.69314;
    public static final boolean debugGFP = false;
    public static final boolean reportGFPEvents = true;
    public static final boolean useShadow = true;
    public static final int GRAVITY_VECTOR_SIZE = 250;

    private boolean isShadow;

    private static final String GFP_TAG = "GFP ";
    private static final String GFP_SHADOW_TAG= "GFPS";

    public GFPConfiguration(boolean isShadow) {
        this.isShadow = isShadow;
    }

    public String getGfpTag() {
        return isShadow() ? GFP_SHADOW_TAG : GFP_TAG;
    }

    public boolean isShadow() {
        return isShadow;
    }
}

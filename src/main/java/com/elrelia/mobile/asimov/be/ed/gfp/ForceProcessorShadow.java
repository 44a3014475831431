/*
 * Runs the same processing with isShadow returning true, so getTag returns "GFPS".
 */
package com.elrelia.mobile.asimov.be.ed.gfp;

/**
 * Force Event Detector
 */
public class ForceProcessorShadow extends ForceProcessor {

    @Override
    protected boolean isShadow() {
        return true;
    }
}

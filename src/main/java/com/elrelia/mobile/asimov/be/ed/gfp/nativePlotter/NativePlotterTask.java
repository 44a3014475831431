/*
 * Holds one parsed native plot callback: the plot text plus the enable and valid bit masks, whose
 * bit i applies to the i-th name:value pair of the text. NativePlotter builds one per callback and
 * reads it back through the getters. The no-argument constructor leaves the text null and both
 * masks zero.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.nativePlotter;

public class NativePlotterTask {
    private String  plotText;
    private int    enableBitMask;
    private int    validBitMask;

    public NativePlotterTask() {}

    public NativePlotterTask(String plotText, int enableBitMask, int validBitMask) {
        this.plotText = plotText;
        this.enableBitMask = enableBitMask;
        this.validBitMask = validBitMask;
    }

    public int getEnableBitMask() {
        return enableBitMask;
    }

    public String getPlotText() {
        return plotText;
    }

    public int getValidBitMask() {
        return validBitMask;
    }

    public void setEnableBitMask(int enableBitMask) {
        this.enableBitMask = enableBitMask;
    }

    public void setPlotText(String plotText) {
        this.plotText = plotText;
    }

    public void setValidBitMask(int validBitMask) {
        this.validBitMask = validBitMask;
    }
}

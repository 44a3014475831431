/*
 * Turns the comma-separated plot text from the native side into RealTimePlotterEntry objects and
 * passes them to the NativePlotterManager that its constructor creates and registers with the
 * plotter activity.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.nativePlotter;

import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterEntry;
import com.elrelia.mobile.asimov.nativeUtils.NativeLifeCycleListener;

import java.util.ArrayList;

public class NativePlotterHelper {
    private NativePlotterManager nativePlotterManager;

    public NativePlotterHelper() {
        nativePlotterManager = new NativePlotterManager();
        nativePlotterManager.initPlotter();
    }

    /**
     * Parses text of the form name:value,name:value, where the position i of each pair selects bit
     * i of both masks. For example, "a:1.5,b:2" with enable mask 1 and valid mask 3 gives a
     * enabled and valid, and b disabled but valid. Each pair needs a colon and a value that
     * Float.parseFloat accepts, or parsing throws before anything is sent.
     */
    public void buildPlotterDataAndSend(String counters, int jniEnableBitMask, int jniValidBitMask) {
        String[]                        internalSplit = counters.split(",");
        ArrayList<RealTimePlotterEntry> entryArrayList = new ArrayList<RealTimePlotterEntry>();
        for (int i = 0; i < internalSplit.length; i++) {
            String[]              split = internalSplit[i].split(":");
            boolean               isEnabled = (jniEnableBitMask & (1 << i)) != 0;
            boolean               isValid = (jniValidBitMask & (1 << i)) != 0;
            RealTimePlotterEntry  plotterEntry = new RealTimePlotterEntry(split[0], Float.parseFloat(split[1]), isEnabled, isValid);
            entryArrayList.add(plotterEntry);
        }
        if (nativePlotterManager != null)
            nativePlotterManager.send(entryArrayList);
    }

    /**
     * Forwards the listener to the manager, which calls it when the plotter activity is destroyed.
     */
    public void setNativeLifeCycleListener(NativeLifeCycleListener nativeLifeCycleListener) {
        nativePlotterManager.setNativeLifeCycleListener(nativeLifeCycleListener);
    }
}

/*
 * Acts as the RealTimePlotterClient between this native plotter path and RealTimePlotterActivity.
 * initPlotter registers it with the activity, which supplies a Handler through setPlotterHandler.
 * send then posts each batch of entries to that Handler as a message. onActivityDestroyed clears
 * the Handler, so later sends are dropped, and passes the event on to the lifecycle listener.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.nativePlotter;

import android.os.Handler;
import android.os.Message;

import com.elrelia.mobile.asimov.OSScreens.charts.RealTimePlotterActivity;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterClient;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterData;
import com.elrelia.mobile.asimov.OSScreens.charts.components.RealTimePlotterEntry;
import com.elrelia.mobile.asimov.nativeUtils.NativeLifeCycleListener;

import java.util.ArrayList;

public class NativePlotterManager implements RealTimePlotterClient {
    private ArrayList<RealTimePlotterEntry> entryArrayList = new ArrayList<RealTimePlotterEntry>();
    /**
     * Null until the activity provides it, and null again after the activity is destroyed; send
     * and feed do nothing while it is null.
     */
    private Handler handler;
    private NativeLifeCycleListener nativeLifeCycleListener;

    public void feed(String name, float value, boolean enabled, boolean valid) {
        if (handler == null || !isActive())
            return;
        entryArrayList.add(new RealTimePlotterEntry(name, value, valid, enabled));
    }

    public void initPlotter() {
        // isActive always returns true, so every call registers this client.
        if (isActive())
            RealTimePlotterActivity.registerNativeClient(this);
    }

    @Override
    public void onActivityDestroyed() {
        // Cleared first, so any send made after this point is dropped.
        handler = null;
        if (nativeLifeCycleListener != null)
            nativeLifeCycleListener.onActivityDestroyed();
    }

    private boolean isActive() {
        return true;
    }

    public void send(ArrayList<RealTimePlotterEntry> entryArrayList) {
        // Without a handler there is no target for the message, and empty batches are skipped.
        if (handler == null || entryArrayList == null || entryArrayList.size() == 0)
            return;
        RealTimePlotterData realTimePlotterData = new RealTimePlotterData(entryArrayList, this);
        // Message.obtain takes a pooled Message, and sendToTarget delivers it on the handler's
        // thread, with the batch wrapped in RealTimePlotterData together with this client.
        Message msg = Message.obtain(handler, RealTimePlotterData.PLOTTER_DATA_MESSAGE, realTimePlotterData);
        msg.sendToTarget();
    }

    @Override
    public void setPlotterHandler(Handler handler) {
        this.handler = handler;
    }

    public void setNativeLifeCycleListener(NativeLifeCycleListener nativeLifeCycleListener) {
        this.nativeLifeCycleListener = nativeLifeCycleListener;
    }
}

/*
 * Bridges a native plotting counterpart to the on-screen real-time plotter. The constructor builds
 * a NativePlotterHelper, which creates and registers a NativePlotterManager, and makes itself that
 * manager's lifecycle listener. It then gets a native handle and starts a single-thread executor.
 * Native code calls doNativeCallback, which queues a task that reads the plot text and two
 * integers from the returned map and hands them to the helper to parse and send. When the plotter
 * activity is destroyed, the manager calls onActivityDestroyed, which shuts the executor and
 * releases the native handle once.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.nativePlotter;

import android.text.TextUtils;

import com.elrelia.mobile.asimov.be.ed.processors.AggregatedGPSPayloadKeys;
import com.elrelia.mobile.asimov.nativeUtils.NativeCallback;
import com.elrelia.mobile.asimov.nativeUtils.NativeLifeCycleListener;
import com.elrelia.mobile.asimov.nativeUtils.NativeReturnData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativePlotter implements NativeCallback, NativeLifeCycleListener {
    public static final String PLOT_STRING = "PLOT_STRING";
    /**
     * Guards disposal so the native handle is released at most once, whether teardown comes from
     * onActivityDestroyed or from finalize.
     */
    private AtomicBoolean       isDisposed = new AtomicBoolean();
    /**
     * Handle returned by initJniCounterPart and passed back to the native dispose call; it stays
     * zero until the constructor sets it.
     */
    private long                nativeReference = 0;
    private NativePlotterHelper plotterHelper;
    private ExecutorService     executorService;

    public void disposeNativeCounterPart() {
        // compareAndSet lets only the first caller through, so repeated or concurrent teardown
        // never disposes twice.
        if (isDisposed.compareAndSet(false, true)) {
            disposeNativeCounterPart(nativeReference);
        }
    }

    public NativePlotter() {
        plotterHelper = new NativePlotterHelper();
        plotterHelper.setNativeLifeCycleListener(this);
        // The field starts at zero, so in the constructor this check always passes and a new
        // handle is created.
        if (nativeReference == 0)
            nativeReference = initJniCounterPart();
        isDisposed.set(false);
        startExecutor();
    }

    private native long initJniCounterPart();

    private native void disposeNativeCounterPart(long nativeReference);



    @Override
    public void doNativeCallback(final NativeReturnData nativeReturnData) {
        // Callbacks that arrive before startExecutor, or after the executor has been shut down,
        // are dropped.
        if (executorService != null && ! executorService.isShutdown()) {
            // A single-thread executor runs tasks one at a time in submission order, so plots are
            // sent in the order the native callbacks arrived.
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (nativeReturnData != null &&
                        nativeReturnData.dataMap != null) {
                        String plotText = (String)nativeReturnData.dataMap.get(PLOT_STRING);
                        // The command value becomes the task's enable mask and the return code its
                        // valid mask. Both keys must hold Integer values, because a missing entry
                        // makes unboxing throw inside the task.
                        int callbackCommand = (Integer) nativeReturnData.dataMap.get(AggregatedGPSPayloadKeys.PARAM_COMMAND);
                        int retCode = (Integer) nativeReturnData.dataMap.get(AggregatedGPSPayloadKeys.PARAM_RET);
                        NativePlotterTask task = new NativePlotterTask(plotText, callbackCommand, retCode);
                        // Null or empty plot text sends nothing.
                        if (!TextUtils.isEmpty(task.getPlotText()))
                            plotterHelper.buildPlotterDataAndSend(task.getPlotText(), task.getEnableBitMask(), task.getValidBitMask());
                    }
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        disposeNativeCounterPart();
        super.finalize();
    }

    public void startExecutor() {
        executorService = Executors.newSingleThreadExecutor();
    }

    public void stopExecutor() {
        if (executorService != null)
            executorService.shutdown();
    }

    @Override
    public void onActivityDestroyed() {
        // Shutting the executor first stops it from accepting new callback work; tasks already
        // queued still run.
        stopExecutor();
        disposeNativeCounterPart();
    }

    /**
     * Package-level access to the helper owned by a given plotter.
     */
    static NativePlotterHelper getPlotterHelper(NativePlotter nativePlotter) {
        return nativePlotter.plotterHelper;
    }
}

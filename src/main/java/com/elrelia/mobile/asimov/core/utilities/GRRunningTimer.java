package com.elrelia.mobile.asimov.core.utilities;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Periodically invokes a callback on background handler threads.
 * The refresh rate is set in seconds.
 */
public class GRRunningTimer {

    private boolean isRunning;
    private volatile int startCount;
    private volatile HandlerThread handlerThread = new HandlerThread("GRRunningTimer");
    private volatile HandlerThread handlerWithDelayThread = new HandlerThread("GRRunningTimer");
    private volatile Handler handler;
    private volatile Handler handlerWithDelay;
    private double tickIntervalInSec;

    /**
     * The no-arg constructor sets a 1 second interval first; this value then replaces it.
     */
    public GRRunningTimer(final int tickIntervalInSec) {
        this();
        this.tickIntervalInSec = tickIntervalInSec;
    }

    public GRRunningTimer() {
        tickIntervalInSec = 1;
    }

    /**
     * kill quits both threads, so each start runs on new ones; a timer that is never started holds none.
     */
    private void startThreads() {
        handlerThread = new HandlerThread("GRRunningTimer");
        handlerWithDelayThread = new HandlerThread("GRRunningTimer");
        handlerWithDelayThread.start();
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handlerWithDelay = new Handler(handlerWithDelayThread.getLooper());
    }

    /**
     * Stop the timer and set the state to not running (prevents from next tick to be posted)
     */
    public void kill() {
        // This clears pending ticks on both handlers and quits both threads. A tick that is already
        // running finishes, but it reposts itself only if the timer is still running and has not been
        // killed since.
        startCount++;
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if(handlerWithDelay != null) {
            handlerWithDelay.removeCallbacksAndMessages(null);
        }
        handlerThread.quitSafely();
        handlerWithDelayThread.quitSafely();
        isRunning = false;
    }

    public boolean isRunning() {
        return isRunning;
    }

    /**
     * Start immediately
     * @param tickIntervalInSec tick interval
     * @param listener onTick callback
     */
    public void start(final long tickIntervalInSec, final GRTRunningTimerCallback listener) {
        // Cancelling the previous schedule first keeps a single tick chain alive.
        kill();
        this.tickIntervalInSec = tickIntervalInSec;
        startThreads();
        // Set before the first tick is posted: a tick that ran before it would not post the next.
        isRunning = true;
        final int startId = startCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTick();

                if (isRunning && startId == startCount) {//prevents from starting more ticks if running thread has been interrupted
                    // The interval is read on every tick, so updateTickIntervalInSec takes effect
                    // from the next repost. For example, 2 seconds gives 2000 ms.
                    handler.postDelayed(this, (long) (GRRunningTimer.this.tickIntervalInSec * 1000));
                }
            }
        });
    }

    /**
     * Start with delay
     * @param tickIntervalInSec tick interval
     * @param timeToDelayInSec  delay time in seconds
     * @param listener onTick callback
     */
    public void startWithDelay(double tickIntervalInSec, double timeToDelayInSec, GRTRunningTimerCallback listener) {
        kill();
        this.tickIntervalInSec = tickIntervalInSec;
        startThreads();
        // The first tick runs on handlerThread after the delay, and later ticks run on
        // handlerWithDelay, so kill must clear both. For example, a 1.5 second delay gives 1500
        // ms.
        isRunning = true;
        final int startId = startCount;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onTick();

                if (isRunning && startId == startCount) {//prevents from starting more ticks if running thread has been interrupted
                    handlerWithDelay.postDelayed(this, (long) (GRRunningTimer.this.tickIntervalInSec * 1000));
                }
            }
        }, (long) (timeToDelayInSec * 1000));
    }

    /**
     * Update tick interval for the current running timer without restarting it
     * @param tickIntervalInSec - updated tick interval in seconds
     */
    public void updateTickIntervalInSec(long tickIntervalInSec){
        this.tickIntervalInSec = tickIntervalInSec;
    }

    /**
     * onTick is invoked on a background handler thread, not the main thread.
     */
    public interface GRTRunningTimerCallback {
        void onTick();
    }
}

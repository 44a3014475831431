/*
 * Wraps an Android CountDownTimer so it can be started on the main thread or on a dedicated worker
 * thread and fire one onFinish callback. Every start first calls kill, which cancels the running
 * timer, drops posted starts and quits the worker thread, so only one countdown is active per
 * instance.
 */
package com.elrelia.mobile.asimov.utilities;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class GRCountDownTimer {
    public boolean isStarted() {
        return isStarted;
    }

    private boolean isStarted = false;
    private CountDownTimer timer;
    private Handler handler;
    private HandlerThread handlerThread;

    static void startTimer(GRCountDownTimer timer, long timeInFutureInSeconds, GRTimerCallback callback) {
        timer.doStartTimer(timeInFutureInSeconds, callback);
    }

    private void doStartTimer(final long timeInFutureInSeconds, final GRTimerCallback callback) {
        // The timer is built on the calling thread, whose Looper then delivers its callbacks;
        // seconds become milliseconds, with a one-second tick that does nothing.
        timer = new CountDownTimer(timeInFutureInSeconds*1000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                callback.onFinish();
            }
        }.start();
    }

    public void kill() {
        if(timer != null)
            timer.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        isStarted = false;
    }

    /**
     * Fractional seconds are truncated by the long cast: 2.7 s runs as 2000 ms.
     */
    public void startOnUiThread(final double timeInTheFutureInSeconds, final GRTimerCallback callback) {
        kill();
        if(Looper.getMainLooper().getThread() == Thread.currentThread())
            doStartTimer((long) timeInTheFutureInSeconds, callback);
        else {
            handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startTimer(GRCountDownTimer.this, (long) timeInTheFutureInSeconds, callback);
                }
            });
        }
        // Set before a posted start has actually run, and stays true after onFinish until kill.
        isStarted = true;
    }

    public void startOnWorkerThread(String workerThreadName, final double timeInTheFutureInSeconds, final GRTimerCallback callback) {
        kill();
        // A fresh named thread supplies the Looper the timer needs off the main thread; kill quits
        // it safely.
        handlerThread = new HandlerThread(workerThreadName);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                startTimer(GRCountDownTimer.this, (long) timeInTheFutureInSeconds, callback);
            }
        });
        isStarted = true;
    }

    public interface GRTimerCallback {
        void onFinish();
    }
}

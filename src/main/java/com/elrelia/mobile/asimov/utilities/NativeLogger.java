/*
 * Receives log messages through NativeCallback, queues them in a 25-slot CircularBuffer and writes
 * them to Logger on a dedicated worker thread. Each callback enqueues under a lock on the buffer
 * and posts a drain task, so messages are logged in arrival order off the calling thread. A native
 * counterpart handle is created on construction and released, with the worker thread, in finalize.
 */
package com.elrelia.mobile.asimov.utilities;

import android.os.Handler;
import android.os.HandlerThread;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.nativeUtils.NativeCallback;
import com.elrelia.mobile.asimov.nativeUtils.NativeReturnData;

public class NativeLogger implements NativeCallback {
	private HandlerThread handlerThread;
	private Handler handler;
	private long nativeReference = 0;
	private native long initNativeCounterPart();
	private native void disposeCounterPart(long nativeReference);
	private static final String TAG = "NativeLogger";
	private static final String LOG_TEXT = "logText";
	private static final int LOG_BUFFER_CAPACITY = 25;

	CircularBuffer logsBuffer = new CircularBuffer(LOG_BUFFER_CAPACITY);

	public NativeLogger() {
		if (nativeReference == 0) {
			nativeReference = initNativeCounterPart();
		}
		handlerThread = new HandlerThread("native_logger_thread");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
	}

	@Override
	public void doNativeCallback(NativeReturnData returnData) {
		// Add to queue
		NativeLoggerTask task = new NativeLoggerTask();
		// The map must hold a String under logText and an Integer under callbackCommand; the
		// latter serves as the log level, and a missing level fails on unboxing.
		task.logText = (String)returnData.dataMap.get(LOG_TEXT);
		task.logLevel = (Integer)returnData.dataMap.get("callbackCommand");
		synchronized(logsBuffer) {
			logsBuffer.enqObject(task);
		}

		// push to thread
		handler.post(new Runnable() {
			@Override
			public void run() {
				String text;
				int logLevel;
				// One drain can also empty messages queued by later callbacks, so later posted
				// drains may find nothing to do.
				while(logsBuffer.count != 0) {
					NativeLoggerTask task = new NativeLoggerTask();

					synchronized (logsBuffer) {
						NativeLoggerTask localTask = (NativeLoggerTask)logsBuffer.deqObject();
						task.logText = text = localTask.logText;
						task.logLevel = logLevel = localTask.logLevel;
					}
					Logger.log(TAG, text, logLevel);
					Logger.simpleLog(TAG, task.logText);
				}
			}
		});
	}

	@Override
	protected void finalize() throws Throwable {
		handlerThread.quit();
		disposeCounterPart(nativeReference);
		super.finalize();
	}
}

/*
 * Fans each Intent out to registered listeners. The listener array is replaced on every add or
 * remove, never changed in place.
 */
package com.elrelia.mobile.asimov.core.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.error.ErrorCode;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BroadcastEventDispatcher {

	/**
	 * Volatile, so dispatch sees the latest array without taking the lock.
	 */
	private volatile BroadcastIntentListener[] listeners = new BroadcastIntentListener[]{};

	public synchronized void addListener(BroadcastIntentListener aListener) {
		
		// Copy-on-write: a dispatch already looping over the old array keeps it, so a listener
		// added mid-dispatch is only reached from the next dispatch on.
		List<BroadcastIntentListener> newListenerList = new ArrayList<BroadcastIntentListener>(Arrays.asList(listeners));
		newListenerList.add(aListener);
		// Duplicates are kept, so a listener added twice is called twice.
		listeners = newListenerList.toArray(new BroadcastIntentListener[] {});
	}

	public void dispatch(Intent aIntent) {
		
		for (BroadcastIntentListener listener : listeners) {
			// One listener's exception is logged, printed and reported, and the loop moves on to
			// the rest.
			try {
				listener.broadcastIntentReceived(aIntent);
			} catch (Exception e) {
				ErrorCode.InternalError.print(e.getMessage(), e);
				e.printStackTrace();
				CrashReporter.reportCrash(e);
			}
		}
	}

	public synchronized void removeListener(BroadcastIntentListener aListener) {
		List<BroadcastIntentListener> newListenerList = new ArrayList<BroadcastIntentListener>(Arrays.asList(listeners));
		// Removes only the first equal entry, so a listener added twice stays registered once.
		newListenerList.remove(aListener);
		listeners = newListenerList.toArray(new BroadcastIntentListener[] {});
	}
}

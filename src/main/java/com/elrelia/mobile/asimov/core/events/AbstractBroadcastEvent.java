/*
 * Static helpers that send an Intent from the application-wide context, either as a normal system
 * broadcast, an in-process LocalBroadcastManager broadcast, or a sticky broadcast.
 */
package com.elrelia.mobile.asimov.core.events;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elrelia.mobile.asimov.Application;

public class AbstractBroadcastEvent {

	public static void sendBroadcast(Intent intent) {
		Context context = Application.getContextFromApplicationClass();
		context.sendBroadcast(intent);
	}

	public static void sendLocalBroadcast(Intent intent) {
		Context context = Application.getContextFromApplicationClass();
		// A local broadcast only reaches receivers registered with LocalBroadcastManager in this
		// process.
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	public static void sendStickyBroadcast(Intent intent) {
		Context context = Application.getContextFromApplicationClass();
		context.sendStickyBroadcast(intent);
	}
}

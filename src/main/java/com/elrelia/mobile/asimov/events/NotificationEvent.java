/*
 * Sends one of a fixed set of app-wide notifications over the local broadcast channel, encoding
 * the Notification constant by its enum name. valueOf decodes it and returns null for other
 * actions and for any extra it cannot parse.
 */
package com.elrelia.mobile.asimov.events;

import android.content.Intent;

import com.elrelia.mobile.asimov.core.events.AbstractBroadcastEvent;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

public class NotificationEvent extends AbstractBroadcastEvent {

	public static enum Notification {
		CLOSE_MAIN_ACTIVITY, RESAMPLER_STARTED, RESAMPLER_STOPPED, FRONTEND_SHOWN, FRONTEND_HIDDEN, HOME_PRESSED,
		ACCELEROMETER_STOPPED, ACCELEROMETER_RUNNING, DISTRACTED_DRIVING_ACTIVATED,
		DISTRACTED_DRIVING_PASSIVATED,
		SPEED_DIAL_CALL,
		APPS_SHORTCUTS;
	}


	public static final String EVENT_NAME = "com.elrelia.NotificationEvent";
	private static final String PARAMETER_NOTIFICATION_KEY = "notification";

	private final Notification notification;

	private NotificationEvent(final Notification notification) {
		this.notification = notification;
	}

	public static void postEvent(final Notification notification) {
		final Intent eventIntent = new Intent(NotificationEvent.EVENT_NAME);
		// Receivers resolve this name with Notification.valueOf, so both ends must use the same
		// set of constant names.
		eventIntent.putExtra(PARAMETER_NOTIFICATION_KEY, notification.name());
		sendLocalBroadcast(eventIntent);
	}

	public static NotificationEvent valueOf(final Intent result) {
		try {
			if (result != null && NotificationEvent.EVENT_NAME.equals(result.getAction())) {
				// getExtras may return null, and valueOf throws on a null or unknown name. Either
				// case lands in the catch below, which reports the exception and yields null.
				final Notification notification = Notification.valueOf(result.getExtras().getString(PARAMETER_NOTIFICATION_KEY));
				if (notification != null) {
					return new NotificationEvent(notification);
				}
			}
		} catch (Exception e) {
			// Unable to parse event
			e.printStackTrace(System.out);
			CrashReporter.reportCrash(e);
		}
		return null;
	}


	public Notification getNotification() {
		return this.notification;
	}
}

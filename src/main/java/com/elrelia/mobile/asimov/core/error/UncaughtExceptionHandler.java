package com.elrelia.mobile.asimov.core.error;

import android.app.AlarmManager;
import android.app.PendingIntent;

import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

/**
 * Process-wide crash handler: it logs and reports the crash, schedules the restart intent through
 * the alarm manager, then hands the crash on to the handler that was there before (which ends the
 * process).
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	static final long RESTART_DELAY_MS = 2000;

	private final AlarmManager alarmManager;
	private final PendingIntent restartIntent;
	private Thread.UncaughtExceptionHandler previousHandler;

	public UncaughtExceptionHandler(AlarmManager alarmManager, PendingIntent restartIntent) {
		this.alarmManager = alarmManager;
		this.restartIntent = restartIntent;
	}

	public void register() {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			previousHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		try {
			ErrorCode.UncaughtException.print(thread.getName(), ErrorUtils.loopupForMessage(throwable));
			CrashReporter.reportCrash(throwable);
			if (alarmManager != null && restartIntent != null) {
				alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY_MS, restartIntent);
			}
		} catch (Throwable ignored) {
			// The crash is handed on below whatever happens here.
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, throwable);
		}
	}
}

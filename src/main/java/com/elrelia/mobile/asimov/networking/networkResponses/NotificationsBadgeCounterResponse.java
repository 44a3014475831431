/*
 * Holds the unexposed notifications count from a response; it stays 0 when the value is absent.
 */
package com.elrelia.mobile.asimov.networking.networkResponses;

import com.elrelia.mobile.asimov.utilities.annotations.DoNotStrip;

@DoNotStrip
public class NotificationsBadgeCounterResponse {

	private int unexposedNotificationsCount;

	public int getUnexposedNotificationsCount() {
		return unexposedNotificationsCount;
	}
}

/*
 * Callback notified by BroadcastEventDispatcher for every dispatched Intent.
 */
package com.elrelia.mobile.asimov.core.events;

import android.content.Intent;

public interface BroadcastIntentListener{
	public void broadcastIntentReceived(Intent aIntent);
}

/*
 * Base BroadcastReceiver that forwards every received Intent to the injector's shared
 * BroadcastEventDispatcher.
 */
package com.elrelia.mobile.asimov.core.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.inject.Injector;
import com.elrelia.mobile.asimov.core.di.DI;

public abstract class AbstractBroadcastEventReceiver extends BroadcastReceiver {

	BroadcastEventDispatcher dispatcher = null;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The lookup is retried on each receive until the root injector exists. Intents that
		// arrive before then are dropped without notice.
		if(dispatcher == null) {
			Injector rootInjector = DI.getRootInjector();
			if(rootInjector != null) {
				dispatcher = rootInjector.getInstance(BroadcastEventDispatcher.class);
			}
		}
		
		if(dispatcher != null) {
			dispatcher.dispatch(intent);
		}
	}
}

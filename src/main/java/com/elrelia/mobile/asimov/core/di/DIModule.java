/*
 * Guice module that binds the configuration service, the log formatter and logger classes, and the
 * broadcast event dispatcher as singletons. Each injector built with it hands out one shared
 * instance per class. AbstractBroadcastEventReceiver relies on this to reach the same dispatcher
 * that listeners registered with. The constructor stores the application context given to
 * DI.createInjector.
 */
package com.elrelia.mobile.asimov.core.di;

import android.content.Context;

import com.google.inject.AbstractModule;
import com.google.inject.Scopes;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.logger.DefaultLogFormatter;
import com.elrelia.mobile.asimov.core.logger.FreeLogFormatter;
import com.elrelia.mobile.asimov.core.logger.LoggerImpl;
import com.elrelia.mobile.asimov.core.logger.SimpleLogFormatter;
import com.elrelia.mobile.asimov.core.services.ConfigurationService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

public class DIModule extends AbstractModule {
	
	private final Context applicationContext;

	public DIModule(Context applicationContext) {
		this.applicationContext = applicationContext;
    }

	@Override
	protected void configure() {
		try {
				
			// Config
			bind(ConfigurationService.class).in(Scopes.SINGLETON);
			
			// LOG
			bind(DefaultLogFormatter.class).in(Scopes.SINGLETON);
			// Each formatter is bound on its own, so each is its own singleton.
			bind(FreeLogFormatter.class).in(Scopes.SINGLETON);
			bind(SimpleLogFormatter.class).in(Scopes.SINGLETON);
			bind(LoggerImpl.class).in(Scopes.SINGLETON);

			// Events
			bind(BroadcastEventDispatcher.class).in(Scopes.SINGLETON);
			
		} catch (Throwable e) {
			// A failure while binding is printed and reported here rather than thrown out of
			// configure. Bindings added before the failure stay in place.
			e.printStackTrace(System.out);
			CrashReporter.reportCrash(e);
		}
	}
	
}

/*
 * Holds a single process-wide Guice injector, built on the first createInjector call and returned
 * unchanged by every later call, whose module arguments are then ignored. The Context overload
 * puts a DIModule ahead of the caller's modules. getRootInjector returns null until some
 * createInjector call has run, and AbstractBroadcastEventReceiver checks for that case.
 */
package com.elrelia.mobile.asimov.core.di;

import android.content.Context;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DI {
	
	/**
	 * Null until the first createInjector call; once set, it is never replaced.
	 */
	private static Injector rootInjector = null;
	
	public static Injector createInjector(Context applicationCtx, Module... apModules) {
		
		if (rootInjector == null) {
			List<Module> modules = new ArrayList<Module>();
			// DIModule comes first, followed by the caller's modules in the order they were
			// passed.
			modules.add(new DIModule(applicationCtx));
			modules.addAll(Arrays.asList(apModules));
			rootInjector = Guice.createInjector(modules);
		}
		return rootInjector;
	}

	/**
	 * Builds from the given modules only, so DIModule's singleton bindings are absent unless the
	 * caller supplies them.
	 */
	public static Injector createInjector(Module... apModules) {
		
		if (rootInjector == null) {
			List<Module> modules = new ArrayList<Module>();
			modules.addAll(Arrays.asList(apModules));
			rootInjector = Guice.createInjector(modules);
		}
		return rootInjector;
	}
	
	public static Injector getRootInjector() {
		return rootInjector;
	}
	
}

package com.elrelia.mobile.asimov;

import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.components.ComponentLifecyclePhase;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.error.ErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phases the components live in: APPLICATION for the services the Backend runs, RESAMPLER for
 * the processors that run while the resampler does. startAll starts the components of a phase in
 * the order they were registered, stopAll stops them in the reverse order. A singleton component
 * is registered by class and looked up through the root injector the first time it is started, so
 * it is the one instance everything else is injected with; the phase keeps that instance, so the
 * one it started is the one it stops.
 */
public enum ComponentLifecycle implements ComponentLifecyclePhase {

	APPLICATION,
	RESAMPLER;

	/** Each entry is an AbstractComponent or the Class of a singleton component. */
	private final List<Object> components = new ArrayList<Object>();
	private final Map<Class<?>, AbstractComponent> singletons = new HashMap<Class<?>, AbstractComponent>();

	@Override
	public synchronized void registerComponent(AbstractComponent component) {
		if (!components.contains(component)) components.add(component);
	}

	@Override
	public synchronized void unregisterComponent(AbstractComponent component) {
		components.remove(component);
	}

	@Override
	public synchronized void registerSingletonComponent(Class<? extends AbstractComponent> component) {
		if (!components.contains(component)) components.add(component);
	}

	@Override
	public synchronized void unregisterSingletonComponent(Class<? extends AbstractComponent> component) {
		components.remove(component);
		singletons.remove(component);
	}

	@Override
	public void startAll() {
		for (AbstractComponent component : resolve()) {
			String name = component.getClass().getSimpleName();
			ErrorCode.ComponentWillBeStarted.print(name);
			component.start();
			ErrorCode.ComponentStarted.print(name);
		}
	}

	@Override
	public void stopAll() {
		List<AbstractComponent> resolved = resolve();
		for (int i = resolved.size() - 1; i >= 0; i--) {
			AbstractComponent component = resolved.get(i);
			String name = component.getClass().getSimpleName();
			ErrorCode.ComponentWillBeStopped.print(name);
			component.stop();
			ErrorCode.ComponentStopped.print(name);
		}
	}

	/**
	 * The phase's components, taken under the lock; they are started and stopped outside it, since
	 * a component (the resampler) runs another phase from its start.
	 */
	private List<AbstractComponent> resolve() {
		List<AbstractComponent> resolved = new ArrayList<AbstractComponent>();
		synchronized (this) {
			for (Object entry : new ArrayList<Object>(components)) {
				if (entry instanceof Class) {
					Class<?> type = (Class<?>) entry;
					AbstractComponent instance = singletons.get(type);
					if (instance == null) {
						instance = (AbstractComponent) DI.getRootInjector().getInstance(type);
						singletons.put(type, instance);
					}
					resolved.add(instance);
				} else {
					resolved.add((AbstractComponent) entry);
				}
			}
		}
		return resolved;
	}
}

package com.elrelia.mobile.asimov.core.components;

/**
 * Implemented by ComponentLifecyclePhases of the application.
 * The component manager uses the instances extending this interface to register components.
 */
public interface ComponentLifecyclePhase {
     void startAll();
     void stopAll();
     void registerComponent(AbstractComponent component);
     void unregisterComponent(AbstractComponent component);
     /**
      * This takes a class rather than an instance. How that single instance is obtained is left to
      * the implementation.
      */
     void registerSingletonComponent(Class<? extends AbstractComponent> component);
     void unregisterSingletonComponent(Class<? extends AbstractComponent> component);
}

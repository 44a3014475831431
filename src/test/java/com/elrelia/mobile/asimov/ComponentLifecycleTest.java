/*
 * Tests under Robolectric, with the app's Application, that the root injector exists and returns
 * one shared instance of three services on repeated lookups, and that a lifecycle phase starts
 * registered components in order and stops them in reverse. Two stub components write their start
 * and stop calls into one static list, which the lifecycle test clears first and checks last.
 */
package com.elrelia.mobile.asimov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.elrelia.mobile.asimov.be.ed.processors.Now;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.logger.LoggerImpl;
import com.elrelia.mobile.asimov.services.PreferencesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs under the app's own Application, whose onCreate builds the injector. */
@RunWith(RobolectricTestRunner.class)
public class ComponentLifecycleTest {

    /**
     * Static so components that are registered by class can record into it without the test
     * handing them a reference.
     */
    static final List<String> events = new ArrayList<>();

    public static class First extends AbstractComponent {
        @Override protected boolean onStart() { events.add("start First"); return true; }
        @Override protected boolean onStop() { events.add("stop First"); return true; }
    }

    public static class Second extends AbstractComponent {
        @Override protected boolean onStart() { events.add("start Second"); return true; }
        @Override protected boolean onStop() { events.add("stop Second"); return true; }
    }

    @Test
    public void applicationBuildsTheInjectorWithTheAppsSingletons() {
        assertNotNull(DI.getRootInjector());
        assertSame(DI.getRootInjector().getInstance(Now.class), DI.getRootInjector().getInstance(Now.class));
        assertSame(DI.getRootInjector().getInstance(LoggerImpl.class), DI.getRootInjector().getInstance(LoggerImpl.class));
        assertSame(DI.getRootInjector().getInstance(PreferencesService.class), DI.getRootInjector().getInstance(PreferencesService.class));
    }

    @Test
    public void startsInRegistrationOrderAndStopsTheSameInstancesInReverse() {
        ComponentLifecycle phase = ComponentLifecycle.RESAMPLER;
        // The list is static and may still hold entries from an earlier test, so it is emptied
        // first.
        events.clear();
        phase.registerSingletonComponent(First.class);
        phase.registerSingletonComponent(Second.class);
        // First is registered a second time, yet the expected list holds only one start First,
        // placed before Second.
        phase.registerSingletonComponent(First.class);
        try {
            phase.startAll();
            phase.stopAll();
        } finally {
            // Unregistering in finally leaves the phase without the test's components even when
            // starting or stopping throws.
            phase.unregisterSingletonComponent(First.class);
            phase.unregisterSingletonComponent(Second.class);
        }
        assertEquals(Arrays.asList("start First", "start Second", "stop Second", "stop First"), events);
    }
}

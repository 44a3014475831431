/*
 * After a login, checks that the Backend foreground service is running and has posted notification
 * id 1008. It also checks that each listed component, and the resampler's VSP detection, reports
 * started in the root injector. The components start on the service's own thread. The test
 * therefore first polls the last listed class, up to 200 times 100 ms (20 s), and only then checks
 * them all.
 */
package com.elrelia.mobile.asimov.be;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.be.ed.processors.ResamplerService;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.ed.processors.TripManagement;
import com.elrelia.mobile.asimov.be.ed.vsp.VSPDrivingEventDetection;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.be.services.StateManagement;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.services.ConfigurationService;
import com.elrelia.mobile.asimov.core.services.ProfileService;
import com.elrelia.mobile.asimov.services.BluetoothService;
import com.elrelia.mobile.asimov.services.SoundPoolService;
import com.elrelia.mobile.asimov.services.automation.AutomationService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** Once the app runs, the Backend is a running foreground service and has started the APPLICATION components. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest extends AppTest {

    @Test
    public void theForegroundServiceRunsTheApplicationComponents() throws Exception {
        // The login brings the service up here; app is used afterwards only for waiting.
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        Application context = ApplicationProvider.getApplicationContext();
        assertTrue(Backend.isServiceRunning(context));
        // The Robolectric shadow returns null if no notification with this id was posted.
        assertNotNull(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1008));
        // The wait loop watches only the last class in this list. A class appended at the end
        // becomes the one waited on, and the earlier ones are checked without further waiting.
        List<Class<? extends AbstractComponent>> components = List.of(Trip.class, TripManagement.class, LifecycleService.class,
                ConfigurationService.class, ProfileService.class, InAppNotificationPublisher.class, ResamplerService.class,
                StateManagement.class, AutomationService.class, SoundPoolService.class, BluetoothService.class);
        // the service starts them on its own thread
        for (int i = 0; i < 200 && !DI.getRootInjector().getInstance(components.get(components.size() - 1)).isStarted(); i++) app.waitFor(100);
        for (Class<? extends AbstractComponent> type : components) {
            // The simple name is the failure message, so a failing run names the component that
            // did not start.
            assertTrue(type.getSimpleName(), DI.getRootInjector().getInstance(type).isStarted());
        }
        // and the resampler its safety-profile detection, on the app's default profile while no vehicle's is stored
        assertTrue(DI.getRootInjector().getInstance(VSPDrivingEventDetection.class).isStarted());
    }
}

/*
 * Logs in once, then delivers an alarm and Android system broadcasts the way the platform would,
 * and watches what follows. When the minute alarm fires while the Backend is not running, it
 * restarts and registers the push token again. The Dal passes network, GPS and Bluetooth changes
 * to its registered listeners. A boot broadcast arms the minute alarm again. minuteAlarm finds the
 * scheduled alarm aimed at AlarmReceiver, and until polls a condition for about twenty seconds,
 * because much of this work runs on other threads.
 */
package com.elrelia.mobile.asimov.be.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.Backend;
import com.elrelia.mobile.asimov.core.database.Configurator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** The minute alarm, the connectivity, GPS, Bluetooth and boot broadcasts, sent as Android sends them, reach their handlers. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest extends AppTest {

    @Test
    public void systemBroadcastsReachTheirHandlers() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        Application context = ApplicationProvider.getApplicationContext();
        // the Backend arms the minute alarm that brings it back (AlarmReceiver)
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // (its start command arms it on the Backend's thread, then marks the service as started); the login registered the push token
        int dana = StubServer.state().userByName("dana").id;
        // All three must hold before the restart is tested: an alarm to fire, the autostart flag,
        // and a registered token that can be cleared so its re-registration shows.
        until(app, () -> minuteAlarm(alarms) != null && Configurator.get().getBoolean("autostart") && StubServer.state().fcmTokens.containsKey(dana));

        // the Backend dies; its minute alarm goes off: the AlarmReceiver starts it again and registers the push token again
        StubServer.state().fcmTokens.clear();
        ActivityManager activities = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Saved so that the real list can be put back once the restart has been checked.
        List<ActivityManager.RunningServiceInfo> running = activities.getRunningServices(Integer.MAX_VALUE);
        // With no running services listed, the Backend looks not running when its alarm fires.
        shadowOf(activities).setServices(List.of());
        minuteAlarm(alarms).operation.send();
        // Sending the PendingIntent only queues the broadcast on the main looper. Idling the
        // looper runs the receiver before the started service is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(context).peekNextStartedService();
        // The null guard turns "nothing started" into a plain assertion failure instead of a
        // NullPointerException.
        assertEquals(Backend.class.getName(), started == null ? null : started.getComponent().getClassName());
        // Restored so that the rest of the test sees the Backend running again.
        shadowOf(activities).setServices(running);
        until(app, () -> StubServer.state().fcmTokens.containsKey(dana));

        // the network goes and comes back, the GPS and Bluetooth are switched off: each receiver tells the Dal, which tells its listeners
        List<String> seen = new CopyOnWriteArrayList<>();
        // Records each update as type and value, for example "NetworkConnectivityChangedState
        // false". The list is copy-on-write because updates arrive on a worker thread while the
        // test polls it.
        DalUpdatableInterface listener = new DalUpdatableInterface() {
            public void update(DalDataTypeEnum type, Object on) { seen.add(type + " " + on); }
            public DalCallbackReturnMethod returnCallbackMethod() { return DalCallbackReturnMethod.WorkerThread; }
        };
        for (DalDataTypeEnum type : new DalDataTypeEnum[]{DalDataTypeEnum.NetworkConnectivityChangedState,
                DalDataTypeEnum.GpsProviderStateChange, DalDataTypeEnum.BtStateChanged}) {
            Dal.getInstance().registerForUpdates(type, listener);
        }
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be restored, which produces the later "true" update.
        NetworkInfo was = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for the disconnect before restoring the network; otherwise the restored network
        // could already be active when the receiver reads it, and "false" would never be seen.
        until(app, () -> seen.contains("NetworkConnectivityChangedState false"));
        shadowOf(network).setActiveNetworkInfo(was);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        context.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        // Unlike GPS, whose state is set on the LocationManager shadow first, the Bluetooth state
        // travels in the intent's extra.
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        until(app, () -> seen.containsAll(List.of("NetworkConnectivityChangedState true", "GpsProviderStateChange false", "BtStateChanged false")));
        java.lang.ref.Reference.reachabilityFence(listener); // the Dal holds its listeners weakly

        // the device boots: the receiver arms the minute alarm again
        for (ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) alarms.cancel(scheduled.operation);
        // Every scheduled alarm was cancelled just before this, so a minute alarm found afterwards
        // can only come from the boot handling.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        until(app, () -> minuteAlarm(alarms) != null);  // armed on the Backend's thread
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent targets AlarmReceiver by class name,
     * or null. Alarms without an operation, a saved intent or an explicit component are skipped.
     */
    private static ScheduledAlarm minuteAlarm(AlarmManager alarms) {
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(AlarmReceiver.class.getName())) return alarm;
        }
        return null;
    }

    private static void until(AppDriver app, BooleanSupplier condition) throws InterruptedException {
        // Up to 200 polls 100 ms apart, about 20 s. The final check makes a condition that is
        // still false fail the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) app.waitFor(100);
        assertTrue(condition.getAsBoolean());
    }
}

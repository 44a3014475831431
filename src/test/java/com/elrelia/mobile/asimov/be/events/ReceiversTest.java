package com.elrelia.mobile.asimov.be.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import start.AppDriver;
import start.StartsTheApp;
import stubserver.ServerState;
import stubserver.StubServer;

/** JOB 27: the alarm, connectivity and boot broadcasts, sent as Android sends them, reach their handlers. */
@RunWith(RobolectricTestRunner.class)
@Category(StartsTheApp.class)
public class ReceiversTest {

    @BeforeClass
    public static void server() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stop() {
        StubServer.stop();
    }

    @Test
    public void alarmConnectivityAndBootBroadcastsReachTheirHandlers() throws Exception {
        AppDriver app = new AppDriver().launch().logIn("dana", "Drive123!");
        Application context = ApplicationProvider.getApplicationContext();
        ServerState state = StubServer.state();
        int dana = state.seed.users.stream().filter(u -> u.userName.equals("dana")).findFirst().get().id;
        until(app, () -> state.fcmTokens.containsKey(dana));
        app.waitFor(1000);

        // the Backend's minute alarm fires: the receiver registers the push token with the server again
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        state.fcmTokens.clear();
        alarm.operation.send();
        until(app, () -> state.fcmTokens.containsKey(dana));

        // the network goes and comes back: the receiver tells the Dal, which tells its listeners
        List<Object> seen = new CopyOnWriteArrayList<>();
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, new DalUpdatableInterface() {
            public void update(DalDataTypeEnum type, Object connected) { seen.add(connected); }
            public DalCallbackReturnMethod returnCallbackMethod() { return DalCallbackReturnMethod.WorkerThread; }
        });
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(app, () -> seen.size() == 1);
        shadowOf(network).setActiveNetworkInfo(was);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(app, () -> seen.size() == 2);
        assertEquals(List.of(false, true), seen);

        // the device boots: the receiver arms the minute alarm again
        for (ScheduledAlarm scheduled : shadowOf(alarms).getScheduledAlarms()) alarms.cancel(scheduled.operation);
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.idle();
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
    }

    private static void until(AppDriver app, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) app.waitFor(100);
        assertTrue(condition.getAsBoolean());
    }
}

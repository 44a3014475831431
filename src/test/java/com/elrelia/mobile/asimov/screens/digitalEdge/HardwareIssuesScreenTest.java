/*
 * Removes the gyroscope from Robolectric's shadow SensorManager after launch, logs in a Digital
 * Edge user and expects the hardware issues screen with its code among the visible texts.
 */
package com.elrelia.mobile.asimov.screens.digitalEdge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;
import start.AppTest;

/** A Digital Edge user on a phone without a gyroscope gets the hardware issues screen after login. */
@RunWith(RobolectricTestRunner.class)
public class HardwareIssuesScreenTest extends AppTest {

    @Test
    public void digitalEdgeUserWithoutAGyroscopeGetsTheHardwareIssues() throws Exception {
        AppDriver app = new AppDriver().launch();
        SensorManager sensors = (SensorManager) ApplicationProvider.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        // Removed before logIn, so the login already finds a phone with no gyroscope.
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE));
        app.logIn("edge", "Edge123!");
        assertTrue(app.screen() instanceof HardwareIssuesScreen);
        // The texts are joined with toString, so the code may be part of a longer line.
        assertTrue(app.texts().toString(), app.texts().toString().contains("GR-H02"));
    }
}

package com.elrelia.mobile.asimov.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import start.AppDriver;
import start.AppTest;
import stubserver.StubServer;

/** A speed correction for a speeding event, from its trip's summary; an empty speed limit is asked for. */
@RunWith(RobolectricTestRunner.class)
public class SpeedCorrectionTest extends AppTest {


    @Test
    public void correctsTheSpeedLimitOfASpeedingEvent() throws Exception {
        AppDriver app = LocalTripHistoryTest.openTripHistory();
        LocalTripHistoryTest.chooseTripType(app, "Private");
        app.waitFor(1500);
        app.tap("33.1 km");  // the trip with a speeding event
        app.waitFor(2000);
        RecyclerView summary = (RecyclerView) app.find("tripSummaryRecyclerView");
        summary.scrollToPosition(summary.getAdapter().getItemCount() - 1);
        app.waitFor(1000);
        app.tap("Speed alert");
        app.waitFor(1000);
        summary.scrollToPosition(summary.getAdapter().getItemCount() - 1);
        app.waitFor(1000);
        assertTrue(app.texts().contains("Posted speed label: 50 km/h"));  // the limit the server has there
        app.tap("speedCorrection");
        app.waitFor(2000);
        assertTrue(app.screen() instanceof SpeedCorrectionScreen);

        // the stretch of road (points A and B, a tap each on the mini map) and the other direction
        View map = app.find("speedCorrectionMiniMap");
        app.tapAt(map, map.getWidth() * 0.1f, map.getHeight() * 0.1f);
        app.tapAt(map, map.getWidth() * 0.9f, map.getHeight() * 0.9f);
        app.click("Same");
        // no speed limit typed: the field asks for it, nothing is sent
        app.click("speedCorrectionSendBtn");
        app.waitFor(2500);  // the button takes one tap in 400 ms of real time
        assertTrue(app.texts().contains("Speed correction speed limit field error"));
        assertNull(StubServer.state().uploads.get("speedCorrections"));

        app.type("actualSpeedLimit", "90");
        app.click("speedCorrectionSendBtn");
        app.waitUntil(() -> StubServer.state().uploads.containsKey("speedCorrections"), 10000);
        assertTrue(StubServer.state().uploads.containsKey("speedCorrections"));
        Map<?, ?> sent = (Map<?, ?>) StubServer.state().uploads.get("speedCorrections").get(0);
        JsonObject request = (JsonObject) sent.get("case");
        assertEquals(880003, request.get("tripId").getAsLong());
        assertEquals(90, request.get("speedLimit").getAsInt());
        assertEquals("same", request.get("speedLimitOtherDirection").getAsString());
    }
}

package com.elrelia.mobile.asimov.managers.landmarks;

import static org.junit.Assert.assertEquals;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.LandmarkAlertTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;

/**
 * The landmark state machine on a drive past a round landmark (radius 300 m, approach alert 200 m
 * out): the first fix gives no alert, approaching is told only when coming from outside, then
 * entering and leaving; each alert plays as often as the landmark allows (once), so a second
 * approach is silent.
 */
@RunWith(RobolectricTestRunner.class)
public class LandmarkEventsProcessorTest {

    private static final double LAT = 32.0853, LON = 34.7818, METRES_PER_DEGREE = 111_320;

    private static Position metresNorth(double metres) {
        return new Position(LAT + metres / METRES_PER_DEGREE, LON, 5);
    }

    @Test
    public void alertsOnApproachEntryAndExitOnce() {
        RealmList<LandmarkAlertTypes> alerts = new RealmList<>(
                new LandmarkAlertTypes("ApproachingToLandmark", 200, "Approaching the depot", 1, 0),
                new LandmarkAlertTypes("EnteringLandmark", 0, "Entering the depot", 1, 0),
                new LandmarkAlertTypes("ExitingLandmark", 0, "Leaving the depot", 1, 0));
        Landmark depot = new Landmark(1, "Depot", "CIRCLE", null, new Center(LAT, LON), 300, 20, alerts);
        depot.assertValidValues();
        depot.generateBoundingBoxesForCircle();

        List<String> spoken = Collections.synchronizedList(new ArrayList<>());
        DalUpdatableInterface listener = new DalUpdatableInterface() {
            @Override
            public void update(DalDataTypeEnum type, Object data) {
                spoken.add(((LandmarkEventEntity) data).getAlertString());
            }

            @Override
            public DalCallbackReturnMethod returnCallbackMethod() {
                return DalCallbackReturnMethod.CallingThread;
            }
        };
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.LandmarkEventNeeded, listener);

        LandmarkEventsProcessor processor = new LandmarkEventsProcessor();
        for (double metres : new double[]{1000, 700, 400, 350, 100, 700, 400, 350, 100}) {
            processor.checkForEvent(metresNorth(metres), List.of(depot));
        }
        java.lang.ref.Reference.reachabilityFence(listener); // the Dal holds its listeners weakly
        assertEquals(List.of("Approaching the depot", "Entering the depot", "Leaving the depot"), spoken);
    }
}

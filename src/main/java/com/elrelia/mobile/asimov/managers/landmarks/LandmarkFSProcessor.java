package com.elrelia.mobile.asimov.managers.landmarks;

import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;
import com.elrelia.mobile.asimov.utilities.GRCollections;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the landmark with the lowest speed limit that contains the current position. It is null
 * whenever no landmark does or processing fails.
 */
public class LandmarkFSProcessor {
    public static final String TAG = LandmarkFSProcessor.class.getSimpleName();

    private LandmarkPolygonsHelper polygonsHelper;
    private Landmark slowestLandMark;

    public LandmarkFSProcessor() {
        polygonsHelper = LandmarkPolygonsHelper.getInstance();
    }


    /**
     * Coarse filter using each landmark's EnteringLandmark bounding box, so the costlier polygon
     * or circle test runs on fewer landmarks.
     */
    private List<Landmark> checkIsInBoundingBox(Position position, List<Landmark> listOfLandmark) {

        List<Landmark> landmarksInBoundingBox = new ArrayList<>();

        for (Landmark landmark : listOfLandmark) {
            if (landmark.isInBoundingBox(LandmarkAlertType.EnteringLandmark, position)) {
                landmarksInBoundingBox.add(landmark);
            }
        }

        return landmarksInBoundingBox;
    }

    /**
     * Exact containment test. Circles use a strict distance check, so a point exactly on the
     * radius counts as outside.
     */
    private List<Landmark> checkIsInsidePolygonOrCircle(Position gpsLocation, List<Landmark> listOfLandmark) {

        List<Landmark> landmarksInsidePoly = new ArrayList<>();

        for (Landmark landmark : listOfLandmark) {
            if (polygonsHelper.isIntersecting(gpsLocation, landmark)) {
                landmarksInsidePoly.add(landmark);
            }
        }

        return landmarksInsidePoly;
    }

    /**
     * An empty list clears the slowest landmark, and a single entry is taken as is. With several,
     * the one with the smallest speed limit wins.
     */
    private void determineSlowestLandmark(List<Landmark> landmarksInsidePolygon) {

        if (landmarksInsidePolygon.isEmpty()) {
            log("Not intersecting any landmark, setting slowest landmark to null");
            setSlowestLandMark(null);
        } else if (landmarksInsidePolygon.size() == 1) {
            log("Intersecting with a single landmark [" + landmarksInsidePolygon.get(0).getName() + "]");
            setSlowestLandMark(landmarksInsidePolygon.get(0));
        }
        else {
            setSlowestLandMark((Landmark) GRCollections.findMin(landmarksInsidePolygon, new GRCollections.WeightFunc<Landmark>() {
                @Override
                public double weigh(Landmark landmark) {
                    return landmark.getSpeedLimit();
                }
            }).second);
        }
    }

    /**
     * Keeps only landmarks whose limit is strictly above the configured minimum, so one equal to
     * it is dropped. The setting is read once per landmark.
     */
    private List<Landmark> filterLandmarksBySpeedLimitThreshold(List<Landmark> landmarks) {
        return GRCollections.filter(landmarks, new GRCollections.Predicate<Landmark>() {
            @Override
            public boolean apply(Landmark landmark) {
                return landmark.getSpeedLimit() > Configurator.get().getInteger("psMinimumSpeedForQuery");
            }
        });
    }

    /**
     * Returns true for an empty list and clears the slowest landmark as a side effect, so callers
     * can simply return.
     */
    private boolean isListEmpty(List<Landmark> listOfLandmarks) {
        if (listOfLandmarks.isEmpty()) {
            setSlowestLandMark(null);
            return true;
        }
        return false;
    }

    private void log(String msg) {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarkFS, TAG, msg, 0);
    }

    /**
     * Only called with non-empty lists. Entries are joined by " | ".
     */
    private String prettyPrintLog(String title, List<Landmark> listToPrint) {
        StringBuilder sb = new StringBuilder();
        sb.append(title);
        sb.append(": ");

        for (Landmark landmark : listToPrint) {
            sb.append(landmark.getName());
            sb.append(" | ");
        }
        // Get rid of the last |
        sb.delete(sb.length()-3, sb.lastIndexOf(" "));
        return sb.toString();
    }

    /**
     * rapidly check that we are currently in polygon
     * we use three steps for optimization
     * 1. build a list of all landmarks that the current location is currently in their bounding box
     * 2. from this list, build a list of all landmarks that the current location is currently intersecting by polygon
     * 3. if the list is not empty, find the landmark with the lowest speed limit (slowest permitted speed)
     * @param curPos
     */
    public void checkForSpeedingEvent(Position curPos, List<Landmark> listOfLandmarks) {
        try {
            // isListEmpty also clears the slowest landmark when the list is empty
            if (listOfLandmarks == null || isListEmpty(listOfLandmarks)) {
                return;
            }

            // No empty check here. An empty result passes through step 1 and is caught by the
            // check after it.
            listOfLandmarks = filterLandmarksBySpeedLimitThreshold(listOfLandmarks);

            // Step 1: build a list of all landmarks that the current location is currently in their bounding box
            listOfLandmarks = checkIsInBoundingBox(curPos, listOfLandmarks);
            if (!listOfLandmarks.isEmpty()) {
                log(prettyPrintLog("Landmarks we are currently in bounding box", listOfLandmarks));
            }

            if (isListEmpty(listOfLandmarks)) {
                return;
            }

            // Step 2: from the list of landmarks that are in bounding box, build a new list of landmarks that we are currently intersecting with polygon (or circle)
            listOfLandmarks = checkIsInsidePolygonOrCircle(curPos, listOfLandmarks);
            if (!listOfLandmarks.isEmpty()) {
                log(prettyPrintLog("Landmarks we are currently intersecting", listOfLandmarks));
            }

            // Step 3: determine the landmark with the slowest permitted speed
            determineSlowestLandmark(listOfLandmarks);

        } catch (Exception e) {
            // General catch all exception
            log("Failed to process landmark data with exception: " + e.getMessage());
            // Any failure leaves no slowest landmark rather than a stale one.
            setSlowestLandMark(null);
        }
    }

    public Landmark getSlowestLandmark() {
        return slowestLandMark;
    }

    public void initModule() {
        FeatureLogger.INSTANCE.log(FeatureLoggerType.LandmarkFS, TAG, "Init LandmarkFSProcessor", 0);
        setSlowestLandMark(null);
    }

    /**
     * Logs exit and enter only when the value changes by equals(), then always stores it. Repeated
     * calls with the same landmark therefore stay quiet.
     */
    public void setSlowestLandMark(Landmark slowestLandMark) {
        if (slowestLandMark == null) {
            if (this.slowestLandMark != null) {
                log(String.format("Exited landmark: [Name (%s)] [Speed limit (%s)])", this.slowestLandMark.getName(), this.slowestLandMark.getSpeedLimit()));
            }
        } else {
            if (this.slowestLandMark != null) {
                if (!this.slowestLandMark.equals(slowestLandMark)) {
                    log(String.format("Exited landmark: [Name (%s)] [Speed limit (%s)])", this.slowestLandMark.getName(), this.slowestLandMark.getSpeedLimit()));
                    log(String.format("Entered landmark: [Name (%s)] [Speed limit (%s)])", slowestLandMark.getName(), slowestLandMark.getSpeedLimit()));
                }
            } else {
                log(String.format("Entered landmark: [Name (%s)] [Speed limit (%s)])", slowestLandMark.getName(), slowestLandMark.getSpeedLimit()));
            }
        }

        this.slowestLandMark = slowestLandMark;
    }
}

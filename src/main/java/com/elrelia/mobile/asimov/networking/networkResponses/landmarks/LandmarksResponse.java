/*
 * Response body for a landmarks request. Gson maps the "geoHash" and "landmarks" keys, and the
 * landmarks are kept in a Realm list. getMock builds a fixed offline response. It runs two rounds,
 * and each round constructs seven landmarks with their alert rules, but only the first landmark of
 * each round is added. Each round shifts every coordinate by a tiny delta and advances the ids, so
 * the two returned landmarks are distinct.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;

import io.realm.RealmList;

public class LandmarksResponse {

    @SerializedName("geoHash")
    @Expose
    private String geohash = null;

    @SerializedName("landmarks")
    @Expose
    private RealmList<Landmark> landmarks = null;

    /**
     * Trace of the ids: landmarkId starts at -1. In round 0 it is incremented to 0, so landmark1
     * gets id 0 and the others get 1 to 6; it then becomes 6. In round 1 it is incremented to 7,
     * so landmark1 gets 7 and the others 8 to 13. The result holds ids 0 and 7.
     */
    public static LandmarksResponse getMock() {
        RealmList<Landmark> landmarks = new RealmList<>();
        // Starting at -1 lets the pre-increment at the top of the loop produce 0 for the first
        // round.
        int landmarkId = -1;

        // Two passes, so the mock response always contains exactly two landmarks.
        for (int ou = 0; ou < 2; ou++) {
            ++landmarkId;
            RealmList<Polygon> poligonsPoints = new RealmList<>();
            RealmList<Polygon> poligonsPointsBetShemesh = new RealmList<>();
            RealmList<Polygon> poligonsPointsRoad1 = new RealmList<>();
            RealmList<Polygon> poligonsPointsRoad2 = new RealmList<>();
            RealmList<Polygon> poligonsPointsHolon = new RealmList<>();
            RealmList<Polygon> poligonsPointsHolonSmall = new RealmList<>();
            Center center;

            // delta is 0 in round 0 and 0.00000002 in round 1. The second copy's vertices differ
            // slightly, and because Polygon.equals compares doubles exactly, they do not equal the
            // first copy's vertices.
            double delta = 0.00000002 * ou;
            {
                // Each Polygon is one vertex, given as latitude then longitude; this four-point
                // list becomes landmark1's outline.
                poligonsPoints.add(new Polygon(31.769000594137562 + delta, 35.00215936474329 + delta));
                poligonsPoints.add(new Polygon(31.765853651796768 + delta, 35.002105720562994 + delta));
                poligonsPoints.add(new Polygon(31.766357625847775 + delta, 35.00381965212351 + delta));
                poligonsPoints.add(new Polygon(31.768948145975674 + delta, 35.003859885258734 + delta));
            }

            {
                poligonsPointsBetShemesh.add(new Polygon(31.768368085434627 + delta, 35.00058759017739 + delta));
                poligonsPointsBetShemesh.add(new Polygon(31.765394435418866 + delta, 35.00013697906289 + delta));
                poligonsPointsBetShemesh.add(new Polygon(31.76595998357868 + delta, 34.99850619598183 + delta));
                poligonsPointsBetShemesh.add(new Polygon(31.76774782276729 + delta, 34.99789465232644 + delta));
            }

            {
                poligonsPointsRoad1.add(new Polygon(32.01622171548922 + delta, 34.83538205986674 + delta));
                poligonsPointsRoad1.add(new Polygon(31.999336204347298 + delta, 34.8743491924351 + delta));
                poligonsPointsRoad1.add(new Polygon(31.978370553602296 + delta, 34.909883097464395 + delta));
                poligonsPointsRoad1.add(new Polygon(31.971089693114976 + delta, 34.90644986992533 + delta));
                poligonsPointsRoad1.add(new Polygon(31.986087635085646 + delta, 34.86748273735697 + delta));
                poligonsPointsRoad1.add(new Polygon(32.00574141955226 + delta, 34.82988889580424 + delta));
            }

            {
                poligonsPointsRoad2.add(new Polygon(31.99864786077312 + delta, 34.800250670193485 + delta));
                poligonsPointsRoad2.add(new Polygon(31.996464146012883 + delta, 34.80437054324036 + delta));
                poligonsPointsRoad2.add(new Polygon(31.9791381664001 + delta, 34.795787474392704 + delta));
                poligonsPointsRoad2.add(new Polygon(31.98030304073395 + delta, 34.79115261721497 + delta));
            }

            {
                poligonsPointsHolon.add(new Polygon(32.01899412171289 + delta, 34.771841789391125 + delta));
                poligonsPointsHolon.add(new Polygon(31.99977991167265 + delta, 34.7704684983755 + delta));
                poligonsPointsHolon.add(new Polygon(31.9993431782726 + delta, 34.78338601699122 + delta));
                poligonsPointsHolon.add(new Polygon(31.998087558160567 + delta, 34.78999498000392 + delta));
                poligonsPointsHolon.add(new Polygon(31.99806936064118 + delta, 34.794586921837414 + delta));
                poligonsPointsHolon.add(new Polygon(31.997905582804744 + delta, 34.79789140334376 + delta));
                poligonsPointsHolon.add(new Polygon(31.998506100108205 + delta, 34.800809646751965 + delta));
                poligonsPointsHolon.add(new Polygon(32.00028943134366 + delta, 34.81175305953273 + delta));
                poligonsPointsHolon.add(new Polygon(32.01979313483645 + delta, 34.809579849243164 + delta));
                poligonsPointsHolon.add(new Polygon(32.019721853520615 + delta, 34.786604667809094 + delta));
            }

            {
                poligonsPointsHolonSmall.add(new Polygon(32.0013742678064 + delta, 34.795733820534466 + delta));
                poligonsPointsHolonSmall.add(new Polygon(31.999772929681104 + delta, 34.79570163402629 + delta));
                poligonsPointsHolonSmall.add(new Polygon(31.99962735210114 + delta, 34.79131354007792 + delta));
                poligonsPointsHolonSmall.add(new Polygon(32.00117410207019 + delta, 34.7898329607017 + delta));

            }

            {
                // The center is used only by the single "CIRCLE" landmark below.
                center = new Center(32.00129900366778 + delta, 34.82096576332429 + delta);
            }
            // Seven landmarks are built each round, but only landmark1 reaches the response.
            Landmark landmark1;
            Landmark landmark2;
            Landmark landmark3;
            Landmark landmark4;
            Landmark landmark5;
            Landmark landmark6;
            Landmark landmark7;
            {
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();
                // The arguments are the type name, distance, text, max repeats and interval in
                // seconds. The entering and exiting rules use distance 0, one play and no
                // interval; the approaching rules use 50, three plays and 3 seconds.
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, "You are inside me Polygon 1!", 1, 0));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ExitingLandmark.name(), 0, "You are getting out of me Polygon 1!", 1, 0));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingToLandmark.name(), 50, "You are approaching my entrance Polygon 1", 3, 3));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingFromLandmark.name(), 50, "You are approaching out Polygon 1", 3, 3));
                // Arguments passed: the id, a name, shape "POLYGON", the vertex list, a null
                // center, 0, 30 and the alert rules.
                landmark1 = new Landmark(landmarkId, "Naham", "POLYGON", poligonsPoints, null, 0, 30, alertTypes);
            }

            {
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingToLandmark.name(), 50, "Approaching into landmark", 3, 3));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ExitingLandmark.name(), 0, "Outside landmark", 1, 0));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingFromLandmark.name(), 50, "Approaching out of landmark", 3, 3));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, "Inside landmark", 1, 0));
                // The other landmarks take ids landmarkId + 1 through + 6 inside the current
                // round.
                landmark2 = new Landmark(landmarkId + 1, "Bet Shemesh", "POLYGON", poligonsPointsBetShemesh, null, 0, 65, alertTypes);
            }

            {
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, "Road 1 Sent me!!", 1, 0));
                landmark3 = new Landmark(landmarkId + 2, "Road 1", "POLYGON", poligonsPointsRoad1, null, 0, 100, alertTypes);
            }

            {
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, "Road 2 Sent me!!", 1, 0));
                landmark4 = new Landmark(landmarkId + 3, "Road 2", "POLYGON", poligonsPointsRoad2, null, 0, 76, alertTypes);
            }

            {
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, "Holon Sent me!!", 1, 0));
                landmark5 = new Landmark(landmarkId + 4, "Holon", "POLYGON", poligonsPointsHolon, null, 0, 50, alertTypes);
            }

            {
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, "Bet dagan Sent me!!", 1, 0));
                // This is the only "CIRCLE" entry: it passes a null vertex list, the center and
                // 3000 where the polygon entries pass a list, null and 0.
                landmark6 = new Landmark(landmarkId + 5, "Bet Dagan", "CIRCLE", null, center, 3000, 57, alertTypes);
            }

            {
                RealmList<LandmarkAlertTypes> alertTypes = new RealmList<>();
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingToLandmark.name(), 50, "Approaching into landmark", 3, 3));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ExitingLandmark.name(), 0, "Outside landmark", 1, 0));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.ApproachingFromLandmark.name(), 50, "Approaching out of landmark", 3, 3));
                alertTypes.add(new LandmarkAlertTypes(LandmarkAlertType.EnteringLandmark.name(), 0, "Inside landmark", 1, 0));
                landmark7 = new Landmark(landmarkId + 6, "Holon Small", "POLYGON", poligonsPointsHolonSmall, null, 0, 30, alertTypes);
            }

            // only the first landmark of each round is returned
            landmarks.add(landmark1);
            // Adding 6, followed by the loop's ++, makes the next round's first id landmarkId + 7.
            // That is past every id used in this round.
            landmarkId = landmarkId + 6;
        }

        // geohash stays null in the mock response.
        LandmarksResponse landmarksJSONResponse = new LandmarksResponse();
        landmarksJSONResponse.setLandmarks(landmarks);

        return landmarksJSONResponse;
    }

    /**
     * This is null unless the JSON carried a "geoHash" key.
     */
    public String getGeohash() {
        return geohash;
    }

    /**
     * This is null when the JSON has no "landmarks" key.
     */
    public RealmList<Landmark> getLandmarks() {
        return landmarks;
    }

    public void setLandmarks(RealmList<Landmark> landmarks) {
        this.landmarks = landmarks;
    }
}

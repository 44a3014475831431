/*
 * Landmark is a Realm-stored, JSON-mapped zone (a circle given by center and radius, or a set of
 * points) with alert settings, and it builds rectangular boxes so that a position can be tested
 * cheaply. After loading, assertValidValues may shrink a circle's ApproachingFrom distance. Then
 * generateBoundingBoxesForCircle or generateBoundingBoxesForPolygon writes the actual box (the
 * shape plus a 100 m margin), the outer box (further grown by the first ApproachingTo distance)
 * and both offset caches. isInBoundingBox and isInOuterBoundingBox then compare a Position with
 * those stored four-value lists, and each public getter and setter goes through its field's
 * realmGet$/realmSet$ pair.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.SphericalUtil;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.sensors.Position;
import com.elrelia.mobile.asimov.enums.LandmarkAlertType;
import com.elrelia.mobile.asimov.enums.LandmarkType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Landmark extends RealmObject
        implements com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface {
    /**
     * This int represents the number of meter each polygon would be increased with. So the actual bounding
     * box would have another perimeter of offset around itself.
     */
    public static final int OFFSET_TO_BOUNDING_BOXES = 100;
    /**
     * This is a caching mechanism to avoid iterating over the alerts each time you check for an offset
     * from the landmark for ApproachingTo type offset.
     */
    private Integer approachingToOffsetCache;
    /**
     * This is a caching mechanism to avoid iterating over the alerts each time you check for an offset
     * from the landmark for ApproachingFrom type offset.
     */
    private Integer approachingFromOffsetCache;
    /**
     * Primary key, so Realm holds one stored landmark per id; setId writes it.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private int landmarkId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("polygon")
    @Expose
    private RealmList<Polygon> polygon = null;
    @SerializedName("center")
    @Expose
    private Center center;
    @SerializedName("radiusInMeter")
    @Expose
    private double radiusInMeter;
    @SerializedName("speedLimit")
    @Expose
    private int speedLimit;
    /**
     * Box around the shape grown by the ApproachingTo distance plus OFFSET_TO_BOUNDING_BOXES,
     * ordered north latitude, east longitude, south latitude, west longitude. It is the very same
     * list as boundingBoxActual when no ApproachingTo alert exists.
     */
    private RealmList<Double> boundingBoxOuter;
    /**
     * Box around the shape plus OFFSET_TO_BOUNDING_BOXES, in the same four-value order; used for
     * ApproachingFrom, Entering and Exiting checks.
     */
    private RealmList<Double> boundingBoxActual;
    /**
     * rootOuId takes part in equals and hashCode, while ouId does not.
     */
    private int rootOuId;
    private int ouId;
    @SerializedName("notifications")
    @Expose
    private RealmList<LandmarkAlertTypes> alerts;
    @SerializedName("color")
    @Expose
    private String color;
    // A symbol which represents the language of the landmark's notifications.
    @SerializedName("notificationLanguageSymbol")
    @Expose
    private String notificationLanguageSymbol;

    /**
     * Set to the current time in milliseconds only by the full constructor; the empty constructor
     * leaves it 0 until setCreatedAt.
     */
    private long createdAt;

    /**
     * Realm requires a public no-argument constructor; every field keeps its default here.
     */
    public Landmark() {
        //Intentionally empty.
    }

    /**
     * Boxes, ouIds, color and language symbol are left unset, so box tests return false until a
     * generate method has run.
     */
    public Landmark(int id, String name, String type, RealmList<Polygon> polygon, Center center, int radiusInMeter, int speedLimit, RealmList<LandmarkAlertTypes> alerts) {
        this.landmarkId = id;
        this.name = name;
        this.type = type;
        this.polygon = polygon;
        this.center = center;
        this.radiusInMeter = radiusInMeter;
        this.speedLimit = speedLimit;
        this.alerts = alerts;
        this.createdAt = System.currentTimeMillis();
    }

    public boolean isInBoundingBox(LandmarkAlertType candidateEventType, Position currentPosition) {

        // Starting from the actual box means any alert type not listed in the switch also tests
        // against the actual box.
        RealmList<Double> bbToCompare = getBoundingBoxActual();
        switch (candidateEventType) {
            case ApproachingToLandmark:
                // Only ApproachingTo uses the larger outer box, so the alert can fire before the
                // landmark itself is reached.
                bbToCompare = getBoundingBoxOuter();
                break;
            case ApproachingFromLandmark:
            case EnteringLandmark:
            case ExitingLandmark:
                bbToCompare = getBoundingBoxActual();
                break;
        }
        return isInBoundingBox(currentPosition, bbToCompare);
    }

    private boolean isInBoundingBox(Position currentPosition, RealmList<Double> bbToCompare) {
        // The bounding box list may be missing, malformed or hold null values.
        if (null != bbToCompare && bbToCompare.size() == 4) {
            // Index order matches what the generate methods write: north, east, south, west.
            Double north = bbToCompare.get(0);
            Double east = bbToCompare.get(1);
            Double south = bbToCompare.get(2);
            Double west = bbToCompare.get(3);
            // The position must lie strictly inside, so a point on an edge is outside. Example:
            // with north 10 and south 5, latitude 10 fails.
            return north != null && east != null && south != null && west != null &&
                    (currentPosition.getLatitude() > south && currentPosition.getLatitude() < north
                            && currentPosition.getLongitude() > west && currentPosition.getLongitude() < east);
        }
        return false;
    }

    /**
     * For circle landmarks, an ApproachingFrom offset that is too large compared to the radius
     * is replaced by half the radius.
     */
    private void assertApproachingOutDistanceInMeters() {
        // Only circle landmarks are checked; polygon alerts are left unchanged.
        if (LandmarkType.isTypeCircle(getType())) {
            //In case we got an offset for a circle larger than r (approaching out)
            for (LandmarkAlertTypes alert : getAlerts()) {
                if (LandmarkAlertType.isTypeApproachingFromLandmark(alert.getType())) {
                    int offset = alert.getDistanceInMeter();
                    double radius = getRadiusInMeter();
                    // Allowed margin in meters beyond the radius
                    int surfaceSpace = 20;
                    // Example: radius 100 m and offset 120 m gives 120 >= 120, so the distance
                    // becomes 50; 119 m is kept. The cast truncates, so radius 75 gives 37.
                    if (offset >= radius + surfaceSpace) {
                        Logger.log("Landmark", String.format(Locale.ENGLISH, "Offset received from server [%d m] for event type [%s] for landmark [%s] is larger than circles radius [%d m]. Fixing value to half the radius", offset, alert.getType(), getName(), (int) radius), Logger.ERROR);
                        alert.setDistanceInMeter((int) (radius / 2f));
                    }
                }
            }
        }
    }

    /**
     * Call this before the generate methods and getOffset: they copy the ApproachingFrom distance
     * into approachingFromOffsetCache, and getOffset never rereads alerts once that cache is set,
     * so a later clamp would not reach it.
     */
    @SuppressWarnings("unused")
    public void assertValidValues() {
        assertApproachingOutDistanceInMeters();
    }

    /**
     * Compares rootOuId, id, radius, speed limit, name, type, polygon, center, alerts, both boxes
     * and color; ouId, createdAt, notificationLanguageSymbol and the offset caches do not affect
     * equality.
     */
    @SuppressWarnings({"SimplifiableIfStatement", "EqualsWhichDoesntCheckParameterClass"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain Landmark.
        if (o == null || getClass() != o.getClass()) return false;

        Landmark landmark = (Landmark) o;
        if (realmGet$rootOuId() != landmark.realmGet$rootOuId()) return false;
        if (realmGet$landmarkId() != landmark.realmGet$landmarkId()) return false;
        // Double.compare, unlike ==, treats NaN as equal to NaN, which keeps equals in step with
        // the bit-based radius hash.
        if (Double.compare(landmark.realmGet$radiusInMeter(), realmGet$radiusInMeter()) != 0)
            return false;
        if (realmGet$speedLimit() != landmark.realmGet$speedLimit()) return false;
        if (!Objects.equals(realmGet$name(), landmark.realmGet$name())) return false;
        if (!Objects.equals(realmGet$type(), landmark.realmGet$type())) return false;
        if (!Objects.equals(realmGet$polygon(), landmark.realmGet$polygon()))
            return false;
        if (!Objects.equals(realmGet$center(), landmark.realmGet$center()))
            return false;
        if (!Objects.equals(realmGet$alerts(), landmark.realmGet$alerts()))
            return false;
        if (!Objects.equals(realmGet$boundingBoxOuter(), landmark.realmGet$boundingBoxOuter()))
            return false;
        if (!Objects.equals(realmGet$color(), landmark.realmGet$color())) return false;
        return Objects.equals(realmGet$boundingBoxActual(), landmark.realmGet$boundingBoxActual());
    }

    /**
     * Writes both boxes and both offset caches for a circle landmark; the center must be set
     * beforehand.
     */
    @SuppressWarnings("unused")
    public void generateBoundingBoxesForCircle() {
        try {
            boolean foundClosestOffset = false;
            //The bounding box around the circle is found by moving away from the center to the
            //southwest and northeast by the radius plus radius * sqrt(2).

            double outerRadius = realmGet$radiusInMeter() + (realmGet$radiusInMeter() * Math.sqrt(2));
            LatLng origin = new LatLng(realmGet$center().getLat(), realmGet$center().getLng());

            //Add the constant buffer
            outerRadius += OFFSET_TO_BOUNDING_BOXES;

            // Heading 225 is southwest and 45 northeast, so each corner moves about d/√2 both
            // north-south and east-west. Example: radius 100 m gives 100 + 141.4 + 100 = 341.4 m,
            // about 241 m on each axis.
            LatLng southwestBound = SphericalUtil.computeOffset(origin, outerRadius, 225);
            LatLng northeastBound = SphericalUtil.computeOffset(origin, outerRadius, 45);

            // The heading-225 point is the southern one, which the LatLngBounds constructor needs
            // as its first argument.
            LatLngBounds outerBoundingBox = new LatLngBounds(southwestBound, northeastBound);

            RealmList<Double> outerBoundingBoxList = new RealmList<>();
            outerBoundingBoxList.add(outerBoundingBox.northeast.latitude);
            outerBoundingBoxList.add(outerBoundingBox.northeast.longitude);
            outerBoundingBoxList.add(outerBoundingBox.southwest.latitude);
            outerBoundingBoxList.add(outerBoundingBox.southwest.longitude);
            // The box around the circle itself becomes the actual box; the same list object is
            // reused as the outer box when no ApproachingTo alert is found.
            setBoundingBoxActual(outerBoundingBoxList);

            // Only the first ApproachingTo alert builds the outer box. The scan goes on so that
            // an ApproachingFrom alert listed after it is still read.
            for (LandmarkAlertTypes alert : getAlerts()) {
                if (!foundClosestOffset && LandmarkAlertType.isTypeApproachingToLandmark(alert.getType())) {
                    // The first ApproachingTo alert sets the cache; the flag below makes later
                    // ones skipped.
                    approachingToOffsetCache = alert.getDistanceInMeter();
                    RealmList<Double> boundingBox = new RealmList<>();
                    double outerOuterCircleMargin = alert.getDistanceInMeter();
                    // Example: radius 100 m and alert distance 50 m gives 241.4 + 50 + 100 = 391.4
                    // m along each diagonal.
                    double outerOuterCircleRadius = realmGet$radiusInMeter() + (realmGet$radiusInMeter() * Math.sqrt(2)) + outerOuterCircleMargin;
                    LatLng circleCenterLatLon = new LatLng(realmGet$center().getLat(), realmGet$center().getLng());

                    //Add the constant buffer
                    outerOuterCircleRadius += OFFSET_TO_BOUNDING_BOXES;

                    LatLng corner1 = SphericalUtil.computeOffset(circleCenterLatLon, outerOuterCircleRadius, 225);
                    LatLng corner2 = SphericalUtil.computeOffset(circleCenterLatLon, outerOuterCircleRadius, 45);
                    LatLng southwest;
                    LatLng northeast;
                    // Orders the corners by latitude, because the LatLngBounds constructor rejects
                    // a southwest corner lying north of the northeast one.
                    if (corner1.latitude > corner2.latitude) {
                        southwest = corner2;
                        northeast = corner1;
                    } else {
                        southwest = corner1;
                        northeast = corner2;
                    }
                    LatLngBounds myBox = new LatLngBounds(southwest, northeast);
                    boundingBox.add(myBox.northeast.latitude);
                    boundingBox.add(myBox.northeast.longitude);
                    boundingBox.add(myBox.southwest.latitude);
                    boundingBox.add(myBox.southwest.longitude);
                    setBoundingBoxOuter(boundingBox);
                    foundClosestOffset = true;
                    // Skips the ApproachingFrom test for an alert already handled as
                    // ApproachingTo.
                    continue;
                }
                if (LandmarkAlertType.isTypeApproachingFromLandmark(alert.getType())) {
                    // Each ApproachingFrom alert overwrites the cache, so the last one in the list
                    // wins, unlike ApproachingTo where the first wins.
                    approachingFromOffsetCache = alert.getDistanceInMeter();
                }
            }
            // A 0 default stops getOffset from rescanning alerts for a type that has none.
            if (approachingToOffsetCache == null) {
                approachingToOffsetCache = 0;
            }
            if (approachingFromOffsetCache == null) {
                approachingFromOffsetCache = 0;
            }
            // Without an ApproachingTo alert the outer box equals the actual box, so ApproachingTo
            // checks still use the landmark's own area.
            if (!foundClosestOffset) {
                setBoundingBoxOuter(outerBoundingBoxList);
            }
        } catch (Exception e) {
            // Any failure, such as a null center, is logged and swallowed; whatever was written
            // before the failure stays in place.
            Logger.log("Landmark", String.format(Locale.ENGLISH, "Failed to create bounding box around polygon [%s] with id: [%d] with exception %s", getName(), getLandmarkId(), e.getMessage()), Logger.ERROR);
        }
    }

    @SuppressWarnings("unused")
    public void generateBoundingBoxesForPolygon() {
        //Take the extreme vertices of the polygon and add the constant offset.
        if (null == realmGet$polygon() || realmGet$polygon().size() <= 0) {
            // With no points nothing is written, so both boxes keep their previous values, null on
            // a fresh object, and the caches stay as they were.
            return;
        }
        try {
            boolean foundClosestOffset = false;
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // The builder keeps the extreme latitudes and longitudes across all points; with none
            // it would throw, which the check above prevents.
            for (Polygon poly : (RealmList<Polygon>) realmGet$polygon()) {
                builder.include(Polygon.convertToLatLng(poly));
            }
            LatLngBounds maxInnerPolyBoundingBox = builder.build();
            RealmList<Double> innerBoundingBoxList = new RealmList<>();

            LatLng northeast = maxInnerPolyBoundingBox.northeast;
            LatLng southwest = maxInnerPolyBoundingBox.southwest;

            // Moving 100 m at heading 45 shifts the northeast corner about 70.7 m north and 70.7 m
            // east; heading 225 does the same to the southwest corner.
            LatLng offsetNortheast = SphericalUtil.computeOffset(northeast, OFFSET_TO_BOUNDING_BOXES, 45);
            LatLng offsetSouthwest = SphericalUtil.computeOffset(southwest, OFFSET_TO_BOUNDING_BOXES, 225);

            innerBoundingBoxList.add(offsetNortheast.latitude);
            innerBoundingBoxList.add(offsetNortheast.longitude);
            innerBoundingBoxList.add(offsetSouthwest.latitude);
            innerBoundingBoxList.add(offsetSouthwest.longitude);
            setBoundingBoxActual(innerBoundingBoxList);
            //After we saved the bounding box for the landmark itself, generate the outer bounding box
            //for the ApproachingTo offset.
            for (LandmarkAlertTypes alert : getAlerts()) {
                if (!foundClosestOffset && LandmarkAlertType.isTypeApproachingToLandmark(alert.getType())) {
                    approachingToOffsetCache = alert.getDistanceInMeter();
                    RealmList<Double> boundingBox = new RealmList<>();
                    // The outer corners start again from the raw polygon corners, not the shifted
                    // ones. Example: alert distance 200 m moves each corner 300 m diagonally,
                    // about 212 m on each axis.
                    LatLng offsetBoxNortheast = SphericalUtil.computeOffset(northeast, alert.getDistanceInMeter() + OFFSET_TO_BOUNDING_BOXES, 45);
                    LatLng offsetBoxSouthwest = SphericalUtil.computeOffset(southwest, alert.getDistanceInMeter() + OFFSET_TO_BOUNDING_BOXES, 225);

                    //Store the offset corners as the outer bounding box
                    boundingBox.add(offsetBoxNortheast.latitude);
                    boundingBox.add(offsetBoxNortheast.longitude);
                    boundingBox.add(offsetBoxSouthwest.latitude);
                    boundingBox.add(offsetBoxSouthwest.longitude);
                    setBoundingBoxOuter(boundingBox);
                    foundClosestOffset = true;
                    continue;
                }
                if (LandmarkAlertType.isTypeApproachingFromLandmark(alert.getType())) {
                    // As for circles, the last ApproachingFrom alert in the list sets the cache.
                    approachingFromOffsetCache = alert.getDistanceInMeter();
                }
            }
            if (approachingToOffsetCache == null) {
                approachingToOffsetCache = 0;
            }
            if (approachingFromOffsetCache == null) {
                approachingFromOffsetCache = 0;
            }
            if (!foundClosestOffset) {
                // Without an ApproachingTo alert the outer box is the same list as the actual box.
                setBoundingBoxOuter(innerBoundingBoxList);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed; the actual box may already be replaced while the
            // outer box keeps its old value.
            Logger.log("Landmark", String.format(Locale.ENGLISH, "Failed to create bounding box around polygon [%s] with id: [%d] with exception %s", getName(), getLandmarkId(), e.getMessage()), Logger.ERROR);
        }
    }

    /**
     * Maps each alert's type string through LandmarkAlertType.getFromString and returns the text
     * of the first match; without a match the result is an empty string rather than null.
     */
    public String getAlertStringByType(LandmarkAlertType type) {
        for (LandmarkAlertTypes landmarkAlertType : getAlerts()) {
            if (LandmarkAlertType.getFromString(landmarkAlertType.getType()) == type) {
                return landmarkAlertType.getTextToSpeech();
            }
        }
        return "";
    }

    public RealmList<LandmarkAlertTypes> getAlerts() {
        if (null == realmGet$alerts()) {
            // The empty list is not stored in the field, so anything added to it is lost.
            return new RealmList<>();
        }
        return realmGet$alerts();
    }

    public RealmList<Double> getBoundingBoxActual() {
        return realmGet$boundingBoxActual();
    }

    public RealmList<Double> getBoundingBoxOuter() {
        return realmGet$boundingBoxOuter();
    }

    public Center getCenter() {
        return realmGet$center();
    }

    public String getColor() {
        return realmGet$color();
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public int getLandmarkId() {
        return realmGet$landmarkId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNotificationLanguageSymbol() {
        return realmGet$notificationLanguageSymbol();
    }

    /**
     * Fills the matching cache lazily from the first alert whose type string equals the enum
     * constant's name exactly, or with 0 when none matches. Example: an ApproachingToLandmark
     * alert of 150 m yields 150 on this and every later call without rescanning.
     */
    public int getOffset(LandmarkAlertType alertType) {
        switch (alertType) {
            case ApproachingFromLandmark:
                if (approachingFromOffsetCache == null) {
                    for (LandmarkAlertTypes landmarkAlertTypes : getAlerts()) {
                        if (landmarkAlertTypes.getType().equals(alertType.name())) {
                            // The assignment both stores the cache and supplies the returned
                            // value.
                            return approachingFromOffsetCache = landmarkAlertTypes.getDistanceInMeter();
                        }
                    }
                    approachingFromOffsetCache = 0;
                }
                return approachingFromOffsetCache;
            case ApproachingToLandmark:
                if (approachingToOffsetCache == null) {
                    for (LandmarkAlertTypes landmarkAlertTypes : getAlerts()) {
                        if (landmarkAlertTypes.getType().equals(alertType.name())) {
                            return approachingToOffsetCache = landmarkAlertTypes.getDistanceInMeter();
                        }
                    }
                    approachingToOffsetCache = 0;
                }
                return approachingToOffsetCache;
            default:
                // Entering, Exiting and any other types carry no offset here.
                return 0;
        }
    }

    public int getOuId() {
        return realmGet$ouId();
    }

    public List<Polygon> getPolygon() {
        // Returns the stored list itself, so changes through it change this landmark.
        return realmGet$polygon();
    }

    public double getRadiusInMeter() {
        return realmGet$radiusInMeter();
    }

    public int getRootOuId() {
        return realmGet$rootOuId();
    }

    public int getSpeedLimit() {
        return realmGet$speedLimit();
    }

    public String getType() {
        return realmGet$type();
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, each step multiplying by 31, so equal
        // landmarks get equal hashes.
        int result = realmGet$rootOuId();
        result = 31 * result + realmGet$landmarkId();
        result = 31 * result + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
        result = 31 * result + (realmGet$type() != null ? realmGet$type().hashCode() : 0);
        result = 31 * result + (realmGet$polygon() != null ? realmGet$polygon().hashCode() : 0);
        result = 31 * result + (realmGet$center() != null ? realmGet$center().hashCode() : 0);
        long temp;
        temp = Double.doubleToLongBits(realmGet$radiusInMeter());
        // Folds the radius's 64 bits into an int by XOR of the high and low halves.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + realmGet$speedLimit();
        result = 31 * result + (realmGet$alerts() != null ? realmGet$alerts().hashCode() : 0);
        result = 31 * result + (realmGet$boundingBoxOuter() != null ? realmGet$boundingBoxOuter().hashCode() : 0);
        result = 31 * result + (realmGet$boundingBoxActual() != null ? realmGet$boundingBoxActual().hashCode() : 0);
        result = 31 * result + (realmGet$color() != null ? realmGet$color().hashCode() : 0);
        return result;
    }

    public boolean isInOuterBoundingBox(Position currentPosition) {
        // Testing the actual box as well still gives a result when the outer box is null or
        // malformed.
        return isInBoundingBox(currentPosition, realmGet$boundingBoxOuter()) || isInBoundingBox(currentPosition, realmGet$boundingBoxActual());
    }

    public void setBoundingBoxActual(RealmList<Double> boundingBox) {
        // Stores the given list itself; the generate methods may pass one list to both box
        // setters.
        realmSet$boundingBoxActual(boundingBox);
    }

    public void setBoundingBoxOuter(RealmList<Double> boundingBox) {
        realmSet$boundingBoxOuter(boundingBox);
    }

    public void setCenter(Center center) {
        realmSet$center(center);
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setId(int id) {
        realmSet$landmarkId(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOuId(int ouId) {
        realmSet$ouId(ouId);
    }

    public void setPolygon(RealmList<Polygon> convertedPoly) {
        realmSet$polygon(convertedPoly);
    }

    public void setRadiusInMeter(int radiusInMeter) {
        // The int is widened to double, so a fractional radius cannot be set through this setter.
        realmSet$radiusInMeter(radiusInMeter);
    }

    public void setRootOuId(int rootOuId) {
        realmSet$rootOuId(rootOuId);
    }

    public void setSpeedLimit(int speedLimit) {
        realmSet$speedLimit(speedLimit);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String toString() {
        // Includes ouId and createdAt, which equals ignores, but leaves out
        // notificationLanguageSymbol and the offset caches.
        return "Landmark{" +
                "rootOuId=" + realmGet$rootOuId() +
                ", ouId=" + realmGet$ouId() +
                ", landmarkId=" + realmGet$landmarkId() +
                ", name='" + realmGet$name() + '\'' +
                ", type='" + realmGet$type() + '\'' +
                ", polygon=" + realmGet$polygon() +
                ", center=" + realmGet$center() +
                ", radiusInMeter=" + realmGet$radiusInMeter() +
                ", speedLimit=" + realmGet$speedLimit() +
                ", alerts=" + realmGet$alerts() +
                ", boundingBoxOuter=" + realmGet$boundingBoxOuter() +
                ", boundingBoxActual=" + realmGet$boundingBoxActual() +
                ", color=" + realmGet$color() +
                ", createdAt=" + realmGet$createdAt() +
                '}';
    }

    /**
     * These realmGet$ and realmSet$ methods implement the Realm proxy interface as plain field
     * reads and writes; the lists use the raw RealmList type, so element types are not checked by
     * the compiler here.
     */
    @Override
    public RealmList realmGet$alerts() {
        return alerts;
    }

    @Override
    public RealmList realmGet$boundingBoxActual() {
        return boundingBoxActual;
    }

    @Override
    public RealmList realmGet$boundingBoxOuter() {
        return boundingBoxOuter;
    }

    @Override
    public Center realmGet$center() {
        return center;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$landmarkId() {
        return landmarkId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$notificationLanguageSymbol() {
        // Read only through getNotificationLanguageSymbol; it takes no part in equals, hashCode or
        // toString.
        return notificationLanguageSymbol;
    }

    @Override
    public int realmGet$ouId() {
        return ouId;
    }

    @Override
    public RealmList realmGet$polygon() {
        return polygon;
    }

    @Override
    public double realmGet$radiusInMeter() {
        return radiusInMeter;
    }

    @Override
    public int realmGet$rootOuId() {
        return rootOuId;
    }

    @Override
    public int realmGet$speedLimit() {
        return speedLimit;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$alerts(RealmList alerts) {
        // The only writer for alerts other than the full constructor; there is no plain setAlerts.
        this.alerts = alerts;
    }

    @Override
    public void realmSet$boundingBoxActual(RealmList boundingBoxActual) {
        this.boundingBoxActual = boundingBoxActual;
    }

    @Override
    public void realmSet$boundingBoxOuter(RealmList boundingBoxOuter) {
        this.boundingBoxOuter = boundingBoxOuter;
    }

    @Override
    public void realmSet$center(Center center) {
        this.center = center;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$landmarkId(int landmarkId) {
        this.landmarkId = landmarkId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$notificationLanguageSymbol(String notificationLanguageSymbol) {
        // The only writer for notificationLanguageSymbol in this class; there is no plain setter
        // for it.
        this.notificationLanguageSymbol = notificationLanguageSymbol;
    }

    @Override
    public void realmSet$ouId(int ouId) {
        this.ouId = ouId;
    }

    @Override
    public void realmSet$polygon(RealmList polygon) {
        this.polygon = polygon;
    }

    @Override
    public void realmSet$radiusInMeter(double radiusInMeter) {
        // Takes a double, unlike setRadiusInMeter, so this is the one path that can store a
        // fractional radius.
        this.radiusInMeter = radiusInMeter;
    }

    @Override
    public void realmSet$rootOuId(int rootOuId) {
        this.rootOuId = rootOuId;
    }

    @Override
    public void realmSet$speedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    @Override
    public void realmSet$type(String type) {
        // Changing the type does not rebuild the boxes; a generate method has to run again.
        this.type = type;
    }
}

/*
 * Lists, as realmGet$ and realmSet$ pairs, the stored fields of a landmark: name, type and color
 * text, ids, a center object, a radius in meters, a speed limit, a creation time, and four lists
 * for alerts, two bounding boxes and a polygon.
 */
package io.realm;

import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Center;

/**
 * The realmGet$/realmSet$ accessors of Landmark, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_networking_networkResponses_landmarks_LandmarkRealmProxyInterface {
    /**
     * The four RealmList fields are raw, so this interface doesn't fix their element types.
     */
    public RealmList realmGet$alerts();
    public void realmSet$alerts(RealmList value);
    public RealmList realmGet$boundingBoxActual();
    public void realmSet$boundingBoxActual(RealmList value);
    public RealmList realmGet$boundingBoxOuter();
    public void realmSet$boundingBoxOuter(RealmList value);
    public Center realmGet$center();
    public void realmSet$center(Center value);
    public String realmGet$color();
    public void realmSet$color(String value);
    /**
     * createdAt is a long here rather than a Date as in other records, so its unit isn't carried
     * by the type.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public int realmGet$landmarkId();
    public void realmSet$landmarkId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$notificationLanguageSymbol();
    public void realmSet$notificationLanguageSymbol(String value);
    public int realmGet$ouId();
    public void realmSet$ouId(int value);
    public RealmList realmGet$polygon();
    public void realmSet$polygon(RealmList value);
    public double realmGet$radiusInMeter();
    public void realmSet$radiusInMeter(double value);
    public int realmGet$rootOuId();
    public void realmSet$rootOuId(int value);
    public int realmGet$speedLimit();
    public void realmSet$speedLimit(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
}

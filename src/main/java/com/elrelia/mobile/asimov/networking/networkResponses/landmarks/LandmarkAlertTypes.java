/*
 * Holds one alert rule for a landmark. Gson fills it from JSON using the serialized names, and
 * Realm persists it as a RealmObject. Each rule pairs a type name with a trigger distance, a
 * spoken text and repeat limits. LandmarkEventState reads the type, the repeat count and the
 * interval in seconds to build its play-tracking state. Equality and hashing cover all five
 * fields.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.landmarks;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class LandmarkAlertTypes extends RealmObject {
    @SerializedName("type")
    private String type;

    @SerializedName("distanceInMeter")
    private int distanceInMeter;

    @SerializedName("textToSpeech")
    private String textToSpeech;

    @SerializedName("maxRepeatCounter")
    private int maxRepeatCounter;

    /**
     * The interval is in seconds; LandmarkEventState converts it with TimeUnit.SECOND.toMillis
     * before storing it.
     */
    @SerializedName("repeatIntervalInSec")
    private int repeatIntervalInSec;

    /**
     * Realm and Gson can use this no-argument constructor, leaving the fields at their defaults of
     * null and 0.
     */
    public LandmarkAlertTypes() {
    }

    /**
     * getMock passes the type as a LandmarkAlertType constant name, such as
     * EnteringLandmark.name(), and LandmarkEventState resolves that string back with
     * getFromString.
     */
    public LandmarkAlertTypes(String type, int distanceInMeter, String textToSpeech, int maxRepeatCounter, int repeatIntervalInSec) {
        this.type = type;
        this.distanceInMeter = distanceInMeter;
        this.textToSpeech = textToSpeech;
        this.maxRepeatCounter = maxRepeatCounter;
        this.repeatIntervalInSec = repeatIntervalInSec;
    }

    public int getDistanceInMeter() {
        return distanceInMeter;
    }

    public void setDistanceInMeter(int distanceInMeter) {
        this.distanceInMeter = distanceInMeter;
    }

    public int getMaxRepeatCounter() {
        return maxRepeatCounter;
    }

    public int getRepeatIntervalInSec() {
        return repeatIntervalInSec;
    }

    public String getTextToSpeech() {
        return textToSpeech;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LandmarkAlertTypes that = (LandmarkAlertTypes) o;

        if (distanceInMeter != that.distanceInMeter) return false;
        if (maxRepeatCounter != that.maxRepeatCounter) return false;
        if (repeatIntervalInSec != that.repeatIntervalInSec) return false;
        // This is a null-safe comparison, so two rules whose type is null count as equal on this
        // field.
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return textToSpeech != null ? textToSpeech.equals(that.textToSpeech) : that.textToSpeech == null;
    }

    @Override
    public int hashCode() {
        // Hashing uses the same five fields as equals, so equal rules hash alike; a null string
        // contributes 0.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + distanceInMeter;
        result = 31 * result + (textToSpeech != null ? textToSpeech.hashCode() : 0);
        result = 31 * result + maxRepeatCounter;
        result = 31 * result + repeatIntervalInSec;
        return result;
    }

}

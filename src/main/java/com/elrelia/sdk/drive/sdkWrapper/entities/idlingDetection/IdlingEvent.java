/*
 * Holds one idling report (status code, duration, speed, position and heading) whose fields Gson
 * maps to JSON keys. The key long maps to the field long_ because long is a Java keyword. The
 * status is kept as a raw int and decoded into the nested IdlingState enum by ordinal. Setters let
 * code build or adjust an event.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.idlingDetection;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class IdlingEvent {
    @SerializedName("duration")
    private int duration;
    @SerializedName("idlingStatus")
    private int idlingStatus = -1;
    /**
     * Speed, lat, long and heading default to -1 when the JSON leaves them out.
     */
    @SerializedName("speed")
    private double speed = -1;
    @SerializedName("lat")
    private double lat = -1;
    @SerializedName("long")
    private double long_ = -1;
    @SerializedName("heading")
    private double heading = -1;

    /**
     * Looks up by position: 0 gives Start, 1 End, 2 Status, and any other value throws an index
     * exception.
     */
    public IdlingState getCurrentIdlingState() {
        return IdlingState.getEntries().get(idlingStatus);
    }

    public int getDuration() {
        return duration;
    }

    public double getHeading() {
        return heading;
    }

    public int getIdlingStatus() {
        return idlingStatus;
    }

    public double getLat() {
        return lat;
    }

    public double getLong() {
        return long_;
    }

    public double getSpeed() {
        return speed;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public void setIdlingStatus(int idlingStatus) {
        this.idlingStatus = idlingStatus;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLong(double long_) {
        this.long_ = long_;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // The range check comes first so that logging an event with an unknown status prints the
        // number instead of throwing.
        String status = idlingStatus >= 0 && idlingStatus < IdlingState.getEntries().size()
                ? getCurrentIdlingState().name() : String.valueOf(idlingStatus);
        return "IdlingEvent(idlingStatus=" + status + ", duration=" + duration + ", speed=" +
                speed + ", lat=" + lat + ", long=" + long_ + ", heading=" + heading + ")";
    }

    /**
     * The order of these constants is the encoding of idlingStatus, so reordering or inserting
     * constants changes how stored ints decode.
     */
    public enum IdlingState {
        Start,
        End,
        Status;

        private static final EnumEntries<IdlingState> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<IdlingState> getEntries() {
            return ENTRIES;
        }
    }
}

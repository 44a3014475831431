/*
 * Counts events for one category, and optionally one event type, with a safety level and the time
 * of the last event. Gson fills it from JSON, and it is Serializable so it can be passed as a
 * serialized object. The constants name category ids, and the getMock overloads build entries
 * stamped with the current time.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryEventsCount implements Serializable {

    /**
     * Category id constants; NONE is -1, so it cannot clash with the positive ids 1 to 5.
     */
    public static final int NONE = -1;
    public static final int BRAKING = 1;
    public static final int SPEEDING = 2;
    public static final int LANE = 3;
    public static final int ACCELERATION = 4;
    public static final int CORNERING = 5;

    /**
     * A fixed value means changes to the class do not alter the id checked when reading serialized
     * instances.
     */
    private static final long serialVersionUID = 1l;

    @SerializedName("categoryId")
    @Expose
    public int categoryId;

    @SerializedName("eventTypeId")
    @Expose
    public int eventTypeId;

    @SerializedName("count")
    @Expose
    public int count;

    @SerializedName("safetyLevel")
    @Expose
    public int safetyLevel;

    @SerializedName("lastEventAt")
    @Expose
    public long lastEventAt;

    public CategoryEventsCount() {
    }

    /**
     * eventTypeId is not set here and stays 0.
     */
    public CategoryEventsCount(int categoryId, int count, int safetyLevel, long lastEventAt) {
        this.categoryId = categoryId;
        this.count = count;
        this.safetyLevel = safetyLevel;
        this.lastEventAt = lastEventAt;
    }

    /**
     * Mock with count 0, safety level 1 and lastEventAt in current epoch milliseconds; eventTypeId
     * stays 0.
     */
    public static CategoryEventsCount getMock(int categoryId) {
        CategoryEventsCount mock = new CategoryEventsCount();
        mock.categoryId = categoryId;
        mock.count = 0;
        mock.safetyLevel = 1;
        mock.lastEventAt = System.currentTimeMillis();

        return mock;
    }

    public static CategoryEventsCount getMock(int categoryId, int safety_level) {
        CategoryEventsCount mock = new CategoryEventsCount();
        mock.categoryId = categoryId;
        mock.count = 0;
        mock.safetyLevel = safety_level;
        mock.lastEventAt = System.currentTimeMillis();

        return mock;
    }

    /**
     * Unlike the other overloads, this one sets eventTypeId and count; for example getMock(11, 50,
     * 2, 5) gives category 11, type 50, level 2 and count 5.
     */
    public static CategoryEventsCount getMock(int categoryId, int eventTypeId, int safety_level, int count) {
        CategoryEventsCount mock = new CategoryEventsCount();
        mock.categoryId = categoryId;
        mock.eventTypeId = eventTypeId;
        mock.count = count;
        mock.safetyLevel = safety_level;
        mock.lastEventAt = System.currentTimeMillis();

        return mock;
    }

    @Override
    public String toString() {
        return "CategoryEventsCount{" +
                "categoryId=" + categoryId +
                ", eventTypeId=" + eventTypeId +
                ", count=" + count +
                ", safetyLevel=" + safetyLevel +
                ", lastEventAt=" + lastEventAt +
                '}';
    }
}

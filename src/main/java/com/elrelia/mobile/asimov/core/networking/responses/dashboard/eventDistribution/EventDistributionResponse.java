/*
 * Holds per-category event counts for a date range as Gson reads them, and builds mock lists of
 * CategoryEventsCount for offline use. getCategoryEventsCountMock returns only the five named
 * categories, while getMock adds twelve category and event-type entries that share one random
 * safety level.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EventDistributionResponse {

    @SerializedName("dateFrom")
    @Expose
    public String dateFrom;

    @SerializedName("dateTo")
    @Expose
    public String dateTo;

    /**
     * Starts as an empty list, so an instance built with the default constructor has no null list
     * until something assigns one.
     */
    @SerializedName("categoryEventsCount")
    @Expose
    public List<CategoryEventsCount> categoryEventsCount = new ArrayList<>();

    public EventDistributionResponse() {
    }

    /**
     * Five entries, one per constant from BRAKING to CORNERING, each with count 0 and safety level
     * 1.
     */
    public static List<CategoryEventsCount> getCategoryEventsCountMock() {

        List<CategoryEventsCount> eventCounts = new ArrayList<>();
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.BRAKING));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.SPEEDING));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.LANE));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.ACCELERATION));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.CORNERING));



        return eventCounts;
    }

    public static EventDistributionResponse getMock() {
        EventDistributionResponse mock = new EventDistributionResponse();
        // nextInt(3) yields 0 to 2, so level is 1, 2 or 3, chosen once per call and reused by
        // every detailed entry below.
        int level = new Random().nextInt(3) + 1;

        List<CategoryEventsCount> eventCounts = new ArrayList<>();
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.BRAKING));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.SPEEDING));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.LANE));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.ACCELERATION));
        eventCounts.add(CategoryEventsCount.getMock(CategoryEventsCount.CORNERING));


        // From here each entry has count 5 and an explicit event type; together with the five
        // above, the list ends with 16 entries.
        eventCounts.add(CategoryEventsCount.getMock(9, 44 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(6, 51 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(9, 43 , level, 5));


        eventCounts.add(CategoryEventsCount.getMock(11, 50 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(11, 47 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(11, 49 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(11, 48 , level, 5));

        eventCounts.add(CategoryEventsCount.getMock(9, 41 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(9, 45 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(9, 46 , level, 5));
        eventCounts.add(CategoryEventsCount.getMock(9, 42 , level, 5));





        mock.categoryEventsCount = eventCounts;
        // The dates are the string "0", not real dates.
        mock.dateFrom = "0";
        mock.dateTo = "0";

        return mock;
    }
}

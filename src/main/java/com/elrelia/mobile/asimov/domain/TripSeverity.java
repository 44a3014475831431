/*
 * Rates a trip's safety as GREEN, YELLOW or RED, and supplies each level's color, icons, label,
 * notification icon, numeric code and gauge slot. Three static paths choose the level. valueOf
 * compares an integer score with configured thresholds. centralSafetyLevelValueOf uses plain event
 * counts per hour. weightedEventcountSafetyLevelValueOf grades the score that a fixed piecewise
 * linear curve gives for weighted events per hour. On the two configured paths a higher value is
 * worse, while on the curve a higher score is better.
 */
package com.elrelia.mobile.asimov.domain;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.algs.PiecewiseLinearFunction;
import com.elrelia.mobile.asimov.algs.Point;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.lang.TimeUnit;

public enum TripSeverity {
    GREEN {
        @Override
        public int getSafetyLevelColor() {
            return R.color.c15;
        }

        @Override
        public int getSafetyLevelIcon() {
            return R.drawable.icon_driving_view_trip_level_green;
        }

        @Override
        public int getSafetyLevelLabel() {
            return R.string.global_safetyLevelGreen;
        }

        @Override
        public int getSafetySlotNo(TripState state) {
            return 1;
        }

        @Override
        public int getTripInfoSafetyLevelIcon() {
            return R.drawable.ic_green_level;
        }

        // In the blind profile all three levels return the same default icons, so the notification
        // does not reveal the level. Otherwise, true selects the level's off variant. YELLOW and
        // RED follow the same rule.
        @Override
        public int getNotificationIcon(boolean enabled) {
            if (Configurator.get().getBoolean("blindProfile")) {
                if (enabled)
                    return R.drawable.notification_icon_default_off;
                else
                    return R.drawable.notification_icon_default;
            }

            if (enabled)
                return R.drawable.notification_icon_green_off;
            else
                return R.drawable.notification_icon_green;
        }

        @Override
        public int getIntValue() {
            return 1;
        }
    },

    YELLOW {
        @Override
        public int getSafetyLevelColor() {
            return R.color.c16;
        }

        @Override
        public int getSafetyLevelIcon() {
            return R.drawable.icon_driving_view_trip_level_yellow;
        }

        @Override
        public int getSafetyLevelLabel() {
            return R.string.global_safetyLevelYellow;
        }

        @Override
        public int getSafetySlotNo(TripState state) {
            int scoreYellowThreshold = Configurator.get().getInteger("scoresYellowThreshold");
            int scoreRedThreshold = Configurator.get().getInteger("scoresRedThreshold");

            // The yellow band spans red − yellow + 1 scores. The fraction of the band reached is
            // doubled and truncated, then added to slot 2. With thresholds 30 and 60 the range is
            // 31. A score of 45 gives 15/31·2 = 0.97, which is slot 2, and a score of 60 gives
            // 1.94, which is slot 3.
            int yellowRange = scoreRedThreshold - scoreYellowThreshold + 1;

            return (int) ((double) (state.scores - scoreYellowThreshold) / (double) yellowRange * 2) + 2;
        }

        @Override
        public int getTripInfoSafetyLevelIcon() {
            return R.drawable.ic_yellow_levell;
        }

        @Override
        public int getNotificationIcon(boolean enabled) {
            if (Configurator.get().getBoolean("blindProfile")) {
                if (enabled)
                    return R.drawable.notification_icon_default_off;
                else
                    return R.drawable.notification_icon_default;
            }

            if (enabled)
                return R.drawable.notification_icon_yellow_off;
            else
                return R.drawable.notification_icon_yellow;
        }

        @Override
        public int getIntValue() {
            return 2;
        }
    },

    RED {
        @Override
        public int getSafetyLevelColor() {
            return R.color.c17;
        }

        @Override
        public int getSafetyLevelIcon() {
            return R.drawable.icon_driving_view_trip_level_red;
        }

        @Override
        public int getSafetyLevelLabel() {
            return R.string.global_safetyLevelRed;
        }

        @Override
        public int getSafetySlotNo(TripState state) {
            int scoreRedThreshold = Configurator.get().getInteger("scoresRedThreshold");
            int scoreMax = Configurator.get().getInteger("scoresMax");

            // The red band runs from the red threshold to scoresMax. With red 60 and max 100 the
            // range is 41. A score of 61 gives 1/41·2 = 0.05, which is slot 4, and a score of 100
            // gives 1.95, which is slot 5.
            int redRange = scoreMax - scoreRedThreshold + 1;

            int res = (int) ((double) (state.scores - scoreRedThreshold) / (double) redRange * 2) + 4;

            // Caps scores beyond scoresMax. For example, 130 gives 70/41·2 = 3.41, which is slot
            // 7, reduced to 5.
            if (res > 5)
                res = 5;

            return res;
        }

        @Override
        public int getTripInfoSafetyLevelIcon() {
            return R.drawable.ic_red_level;
        }

        @Override
        public int getNotificationIcon(boolean enabled) {
            if (Configurator.get().getBoolean("blindProfile")) {
                if (enabled)
                    return R.drawable.notification_icon_default_off;
                else
                    return R.drawable.notification_icon_default;
            }

            if (enabled)
                return R.drawable.notification_icon_red_off;
            else
                return R.drawable.notification_icon_red;
        }

        @Override
        public int getIntValue() {
            return 3;
        }
    };

    // weighted event count scoring constants.
    private static final double WEIGHTED_EVENT_COUNT_PER_HOUR_YELLOW_THREDHOLD = 3.0; // linear scoring function.
    private static final double WEIGHTED_EVENT_COUNT_PER_HOUR_RED_THREDHOLD = 6.0;  // linear scoring function.
    private static final double WEIGHTED_EVENT_COUNT_PER_HOUR_MAX_THREDHOLD = 40.0;

    private static final double WEIGHTED_EVENT_SCORE_YELLOW_THREDHOLD = 80.0;
    private static final double WEIGHTED_EVENT_SCORE_RED_THREDHOLD = 50.0;

    /**
     * The curve runs through (0,100), (3,80), (6,50) and (40,0), measured in weighted events per
     * hour. This puts the 3 and 6 per-hour thresholds exactly on the 80 and 50 score boundaries
     * used by the grading below.
     */
    private static final PiecewiseLinearFunction WEIGHTED_EVENT_COUNT_SCORING_FUNCTION = 
            new PiecewiseLinearFunction(new Point[] {
                    new Point(0.0, 100.0),
                    new Point(WEIGHTED_EVENT_COUNT_PER_HOUR_YELLOW_THREDHOLD, WEIGHTED_EVENT_SCORE_YELLOW_THREDHOLD),
                    new Point(WEIGHTED_EVENT_COUNT_PER_HOUR_RED_THREDHOLD, WEIGHTED_EVENT_SCORE_RED_THREDHOLD),
                    new Point(WEIGHTED_EVENT_COUNT_PER_HOUR_MAX_THREDHOLD, 0.0)
            });

    /**
     * Combines getWeightedEventCountScore with the double overload below.
     */
    public static TripSeverity weightedEventcountSafetyLevelValueOf(TripState state) {
        double weightedEventCountScore = getWeightedEventCountScore(state);
        return weightedEventcountSafetyLevelValueOf(weightedEventCountScore);
    }
    
    /**
     * The comparisons are strict. With thresholds 30 and 60, a score of 30 is GREEN, 60 is YELLOW,
     * and 61 is RED. Thresholds are read from Configurator on each call.
     */
    public static TripSeverity valueOf(int score) {
        TripSeverity result;

        result = GREEN;

        int scoreYellowThreshold = Configurator.get().getInteger("scoresYellowThreshold");
        int scoreRedThreshold = Configurator.get().getInteger("scoresRedThreshold");

        if (score > scoreRedThreshold) {
            result = RED;
        } else if (score > scoreYellowThreshold) {
            result = YELLOW;
        }

        return result;
    }

    public static TripSeverity weightedEventcountSafetyLevelValueOf(double weightedEventCountScore) {
        TripSeverity result;

        // A score exactly on a boundary falls to the worse level: exactly 80 is YELLOW and exactly
        // 50 is RED. A negative score is graded GREEN.
        if ((weightedEventCountScore > WEIGHTED_EVENT_SCORE_YELLOW_THREDHOLD) || // example: 81 (max is 100)
            (weightedEventCountScore < 0.0)) {                                  // example: -0.5
            result = GREEN;
        } else if (weightedEventCountScore > WEIGHTED_EVENT_SCORE_RED_THREDHOLD) {  // example: 51
            result = YELLOW;
        } else {                                                                    // example: 21.0
            result = RED;
        }

        return result;
    }

    /**
     * Computes the safety level from the number of events per hour of the trip.
     * 
     * @param state The trip info
     * 
     * @return The safety level
     */
    public static TripSeverity centralSafetyLevelValueOf(TripState state) {

        // Only these five event kinds count. rpmEvents and the green, yellow and red counters are
        // left out.
        int eventsCount = state.accelerationEvents + state.brakingEvents + state.turningEvents + state.laneChangeEvents + state.overspeedEvents;
        long tripTimeInMills = state.endTimestamp - state.startTimestamp;

        // The early return avoids dividing by a zero trip time. A trip with no events is GREEN
        // whatever its length.
        if (eventsCount == 0 || tripTimeInMills == 0)
            return GREEN;

        // For example, 3 events over 7,200,000 ms is 2 hours with an hour of 3,600,000 ms. That
        // gives 1.5 events per hour and a level of 15, which with thresholds 10 and 20 is YELLOW.
        double tripTimeInHours = (double) tripTimeInMills / TimeUnit.HOUR.toMillis(1);
        double eventsCountPerHour = eventsCount / tripTimeInHours;

        // This expression means eventsCountPerHour * 10 + round
        long safetyLevel = Math.round(eventsCountPerHour * 10);
        TripSeverity res = GREEN;

        // These keys are separate from the scoresYellowThreshold and scoresRedThreshold settings
        // used by valueOf.
        int scoreYellowThreshold = Configurator.get().getInteger("tripSafetyLevelYellowThreshold");
        int scoreRedThreshold = Configurator.get().getInteger("tripSafetyLevelRedThreshold");

        if (safetyLevel > scoreRedThreshold) {
            res = RED;
        } else if (safetyLevel > scoreYellowThreshold) {
            res = YELLOW;
        }

        return res;
    }

    /**
     * Adding 1 ms to the trip time keeps a zero-length trip from dividing by zero. A trip of 0 ms
     * with one weighted event then rates 3,600,000 per hour, far past the curve's last point. For
     * example, 9 weighted events over 2 hours is about 4.5 per hour, which falls between the
     * curve's 3 and 6 points.
     */
    public static double getWeightedEventCountScore(TripState state) {
        double tripTimeInHours = (state.getTripTime() + 1.0) / TimeUnit.HOUR.toMillis(1);
        double weightedEventCountPerHour = state.weightedEventCount / tripTimeInHours;
        return WEIGHTED_EVENT_COUNT_SCORING_FUNCTION.getValue(weightedEventCountPerHour);
    }

    /**
     * GREEN always returns 1. YELLOW and RED scale TripState.scores within their band, starting
     * from slots 2 and 4.
     */
    public abstract int getSafetySlotNo(TripState state);

    public abstract int getSafetyLevelLabel();

    public abstract int getSafetyLevelColor();

    public abstract int getSafetyLevelIcon();

    public abstract int getTripInfoSafetyLevelIcon();

    public abstract int getNotificationIcon(boolean isOffFlag);

    /**
     * The numeric codes are 1 for GREEN, 2 for YELLOW and 3 for RED.
     */
    public abstract int getIntValue();
}

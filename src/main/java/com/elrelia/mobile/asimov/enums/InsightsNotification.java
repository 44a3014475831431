/*
 * Notification kinds mapped to numeric type codes received in push messages, with getInsightByType
 * turning a code back into a constant. The codes are unique but not sequential: TopXDriverWeekly
 * is -1, the weekly summaries are -100 and -101, and 9 and 16 are unused.
 */
package com.elrelia.mobile.asimov.enums;

public enum InsightsNotification{
    Default(0),
    FirstInTeam(1),
    DriverDailySummary(2),
    ManagerDailySummary(3),
    NewRedDriver(4),
    NewRedDrivers(5),
    ManagerFirstInTeam(6),
    TopXDriverWeekly(-1),
    TopXDriverMonthly(8),
    TrendSmallImprovement(10),
    TrendBigImprovement(11),
    TrendSmallDeterioration(12),
    TrendBigDeterioration(13),
    TrendScoreZero(14),
    WebClickableNotification(15),
    TrendRedEventsPositive(17),
    TrendRedEventsNegative(18),
    TrendSafetyScorePositive(19),
    TrendSafetyScoreNegative(20),
    TrendCategoryPositive(21),
    TrendCategoryNegative(22),
    BackendGeneral(7),
    WeeklySummaryDriver(-101),
    WeeklySummaryManager(-100),
    ;

    private int type;


    /**
     * Returns item based on its type from push, returns <code>BackendGeneral</code>
     * if such has not been found
     */

    public static InsightsNotification getInsightByType(int typeFromPush){
        // Linear scan of all constants comparing codes, not ordinals.
        for(InsightsNotification insight : InsightsNotification.values()){
            if(insight.getType() == typeFromPush){
                return insight;
            }
        }
        // Unknown codes fall back to BackendGeneral (code 7); for example 9 or 16 both return
        // BackendGeneral instead of null.
        return BackendGeneral;
    }


    InsightsNotification(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

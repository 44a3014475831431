/*
 * Holds one snapshot of a fleet safety score: an overall score with its color bucket, three levels
 * that each carry a label, an integer value and a color bucket, and an optional tap delegate.
 * Every field is set only by the constructor and read through getters, so a new snapshot means a
 * new instance. FleetScoreView builds a zeroed instance as its placeholder and receives filled
 * ones from the data layer. It then turns the three level values into percentages and colors.
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.fleetscore;

import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.SafetyColorResBucket;

public class FleetScoreModel {
    /**
     * Shown as plain text by the view; the circle around it takes its color from safetyScoreState,
     * not from this number.
     */
    private int safetyScore;
    private SafetyColorResBucket safetyScoreState;
    private String safetyLevel1;
    /**
     * A raw value, not a percentage: the view divides each of the three level values by their sum,
     * so only their ratio changes what is shown.
     */
    private int safetyLevel1Value;
    private SafetyColorResBucket safetyLevel1State;
    private String safetyLevel2;
    private int safetyLevel2Value;
    private SafetyColorResBucket safetyLevel2State;
    private String safetyLevel3;
    private int safetyLevel3Value;
    private SafetyColorResBucket safetyLevel3State;
    /**
     * May be null; the view checks it at tap time and then does nothing.
     */
    private FleetScoreViewDelegateInterface delegate;

    /**
     * The view maps level 1, 2 and 3 to its red, yellow and green rows in that order. No argument
     * is checked, so a null state reaches the view's color switch as given.
     */
    public FleetScoreModel(int safetyScore,
                           SafetyColorResBucket safetyScoreState,
                           String safetyLevel1,
                           int safetyLevel1Value,
                           SafetyColorResBucket safetyLevel1State,
                           String safetyLevel2,
                           int safetyLevel2Value,
                           SafetyColorResBucket safetyLevel2State,
                           String safetyLevel3,
                           int safetyLevel3Value,
                           SafetyColorResBucket safetyLevel3State,
                           FleetScoreViewDelegateInterface delegate) {

        this.safetyScore = safetyScore;
        this.safetyScoreState = safetyScoreState;
        this.safetyLevel1 = safetyLevel1;
        this.safetyLevel1Value = safetyLevel1Value;
        this.safetyLevel1State = safetyLevel1State;
        this.safetyLevel2 = safetyLevel2;
        this.safetyLevel2Value = safetyLevel2Value;
        this.safetyLevel2State = safetyLevel2State;
        this.safetyLevel3 = safetyLevel3;
        this.safetyLevel3Value = safetyLevel3Value;
        this.safetyLevel3State = safetyLevel3State;
        this.delegate = delegate;
    }

    public FleetScoreViewDelegateInterface getDelegate() {
        return delegate;
    }

    public String getSafetyLevel1() {
        return safetyLevel1;
    }

    public SafetyColorResBucket getSafetyLevel1State() {
        return safetyLevel1State;
    }

    public int getSafetyLevel1Value() {
        return safetyLevel1Value;
    }

    public String getSafetyLevel2() {
        return safetyLevel2;
    }

    public SafetyColorResBucket getSafetyLevel2State() {
        return safetyLevel2State;
    }

    public int getSafetyLevel2Value() {
        return safetyLevel2Value;
    }

    public String getSafetyLevel3() {
        return safetyLevel3;
    }

    public SafetyColorResBucket getSafetyLevel3State() {
        return safetyLevel3State;
    }

    public int getSafetyLevel3Value() {
        return safetyLevel3Value;
    }

    public int getSafetyScore() {
        return safetyScore;
    }

    public SafetyColorResBucket getSafetyScoreState() {
        return safetyScoreState;
    }
}

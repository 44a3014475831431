/*
 * Immutable value handed to the data layer when a landmark alert should fire. It carries the
 * landmark, the alert text, and the landmark's notification language symbol.
 */
package com.elrelia.mobile.asimov.managers.landmarks;

import com.elrelia.mobile.asimov.networking.networkResponses.landmarks.Landmark;

public class LandmarkEventEntity {

    private Landmark landmark;
    private String alertString;
    private String alertLanguageSymbol;

    public LandmarkEventEntity(Landmark landmark, String alertString) {
        this.landmark = landmark;
        this.alertString = alertString;
        // The language symbol is read from the landmark at construction, so a null landmark throws
        // NullPointerException here.
        this.alertLanguageSymbol = landmark.getNotificationLanguageSymbol();
    }

    public String getAlertLanguageSymbol() {
        return alertLanguageSymbol;
    }

    public String getAlertString() {
        return alertString;
    }

    public Landmark getLandmark() {
        return landmark;
    }
}

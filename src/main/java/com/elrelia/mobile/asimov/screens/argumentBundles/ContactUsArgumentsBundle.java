/*
 * Wraps one SafetyLevelsLevel1ItemModel as screen arguments; getEventTime and toString delegate to
 * the wrapped model, so built with null, those calls throw.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.SafetyLevelsLevel1ItemModel;

import java.util.Date;

public class ContactUsArgumentsBundle {
    private SafetyLevelsLevel1ItemModel bundle;
    public ContactUsArgumentsBundle(SafetyLevelsLevel1ItemModel bundle){
        this.bundle=bundle;
    };
    public SafetyLevelsLevel1ItemModel getBundle() {
        return bundle;
    }
    public Date getEventTime() {
        return bundle.getEventTime();
    }

    @Override
    public String toString() {
        return bundle.toString();
    }
}

/*
 * Argument object for a search screen holding a user type, an origin source and two flags.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.enums.OriginSource;

public class SearchArgumentsBundle {
    private boolean redirectToUserDashboard;

    private boolean showVehicles;
    private UserType userType;
    private OriginSource source;



    /**
     * Argument order is userType, redirect, showVehicles, source, so take care not to swap the two
     * booleans.
     */
    public SearchArgumentsBundle (UserType userType, boolean redirectToUserDashboard, boolean showVehicles, OriginSource source) {
        this.userType               = userType;
        this.redirectToUserDashboard = redirectToUserDashboard;
        this.showVehicles           = showVehicles;
        this.source             = source;
    }

    /**
     * Shorthand equal to calling the four-argument constructor with (userType, true, false,
     * source): vehicles hidden, redirect to the user dashboard on.
     */
    public SearchArgumentsBundle (UserType userType, OriginSource source) {
        this.userType  = userType;
        this.source = source;
        this.showVehicles = false;
        this.redirectToUserDashboard = true;
    }

    public OriginSource getSource() {
        return source;
    }

    public UserType getUserType() {
        return userType;
    }

    public boolean isRedirectToUserDashboard(){
        return this.redirectToUserDashboard;
    }

    public boolean isShowVehicles() {
        return showVehicles;
    }
}

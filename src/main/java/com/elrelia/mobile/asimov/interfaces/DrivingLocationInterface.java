/*
 * Supplier contract that returns a DrivingView.MapLocation from the implementer through
 * suckleLocation.
 */
package com.elrelia.mobile.asimov.interfaces;

import com.elrelia.mobile.asimov.views.main.DrivingView;

public interface DrivingLocationInterface {
    DrivingView.MapLocation suckleLocation();
}

/*
 * Three reasons for destroying the live fleet view: going to search, a popup click, or leaving to
 * the dashboard.
 */
package com.elrelia.mobile.asimov.enums;

public enum LiveFleetDestructionReason {
    GOING_TO_SEARCH,
    INFO_POPUP_CLICKED,
    LEAVING_TO_DASHBOARD,
}

/*
 * The three categories a notification can be filed under.
 */
package com.elrelia.mobile.asimov.services;

public enum NotificationCategory {
    SAFETY,
    GEOFENCE,
    GENERAL
}

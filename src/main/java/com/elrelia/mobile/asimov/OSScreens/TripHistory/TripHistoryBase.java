/*
 * Abstract type with no fields or methods of its own.
 */
package com.elrelia.mobile.asimov.OSScreens.TripHistory;

public abstract class TripHistoryBase {
}

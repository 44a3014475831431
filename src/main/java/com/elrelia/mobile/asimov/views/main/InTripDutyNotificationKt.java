/*
 * Declares an empty final class with no members or state.
 */
package com.elrelia.mobile.asimov.views.main;

public final class InTripDutyNotificationKt {}

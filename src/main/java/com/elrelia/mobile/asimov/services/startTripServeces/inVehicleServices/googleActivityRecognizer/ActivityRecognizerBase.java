/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.elrelia.mobile.asimov.services.startTripServeces.inVehicleServices.googleActivityRecognizer;

public abstract class ActivityRecognizerBase {
}

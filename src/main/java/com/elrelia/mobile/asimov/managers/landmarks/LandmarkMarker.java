/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.elrelia.mobile.asimov.managers.landmarks;

public abstract class LandmarkMarker {
}

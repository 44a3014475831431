/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.elrelia.mobile.asimov.views.main;

public abstract class MainViewMarker {
}

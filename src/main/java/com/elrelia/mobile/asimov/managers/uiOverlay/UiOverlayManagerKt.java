/*
 * Empty final class with no members, fields or methods.
 */
package com.elrelia.mobile.asimov.managers.uiOverlay;

public final class UiOverlayManagerKt {
}

/*
 * Empty abstract base with no members, so subclasses inherit nothing.
 */
package com.elrelia.mobile.asimov.fe.views.mapComponents.shareWire.lib;

public abstract class ShareWireBaseA {
}

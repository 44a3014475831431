/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.elrelia.mobile.asimov.networking.mobileServer;

public abstract class MobileServerComponent {

}

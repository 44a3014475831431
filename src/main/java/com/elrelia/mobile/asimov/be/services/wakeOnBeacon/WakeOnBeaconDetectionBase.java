/*
 * Empty abstract base class that declares no members or behavior.
 */
package com.elrelia.mobile.asimov.be.services.wakeOnBeacon;

public abstract class WakeOnBeaconDetectionBase {

}

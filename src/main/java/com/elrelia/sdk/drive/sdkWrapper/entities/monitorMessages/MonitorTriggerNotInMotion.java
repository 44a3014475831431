/*
 * Monitor message subtype carrying one boolean, false by default, which its setter sets and its
 * getter reads back.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages;

public final class MonitorTriggerNotInMotion extends BaseMonitorMessage {
    private boolean isNotInMotion;

    public boolean isNotInMotion() {
        return isNotInMotion;
    }

    public void setNotInMotion(boolean isNotInMotion) {
        this.isNotInMotion = isNotInMotion;
    }
}

/*
 * Monitor message subtype holding three boolean motion flags, each false until its setter is
 * called; toString prints them for logging.
 */
package com.elrelia.sdk.drive.sdkWrapper.entities.monitorMessages;

public final class MonitorMotionSnapShotEvent extends BaseMonitorMessage {
    private boolean inVehicleActivityMonitor;
    /**
     * The accessors for this flag drop the is prefix (setInMotionFor3Seconds), while the
     * in-vehicle flag uses getInVehicleActivityMonitor, so the accessor names follow no single
     * pattern.
     */
    private boolean isInMotionFor3Seconds;
    private boolean isMotionValid;

    public boolean getInVehicleActivityMonitor() {
        return inVehicleActivityMonitor;
    }

    public boolean isInMotionFor3Seconds() {
        return isInMotionFor3Seconds;
    }

    public boolean isMotionValid() {
        return isMotionValid;
    }

    public void setInMotionFor3Seconds(boolean isInMotionFor3Seconds) {
        this.isInMotionFor3Seconds = isInMotionFor3Seconds;
    }

    public void setInVehicleActivityMonitor(boolean inVehicleActivityMonitor) {
        this.inVehicleActivityMonitor = inVehicleActivityMonitor;
    }

    public void setMotionValid(boolean isMotionValid) {
        this.isMotionValid = isMotionValid;
    }

    @Override
    public String toString() {
        // The fields print in a different order from their declaration, and no inherited state is
        // included.
        return "MonitorMotionSnapShotEvent(isInMotionFor3Seconds=" + isInMotionFor3Seconds + ", isMotionValid=" +
                isMotionValid + ", inVehicleActivityMonitor=" + inVehicleActivityMonitor + ")";
    }
}

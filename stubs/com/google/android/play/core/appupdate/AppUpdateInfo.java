// Stand-in for Play Core in-app updates (com.google.android.play.core, which needs the Play Store): what the store says about an update.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    private final Integer clientVersionStalenessDays;

    AppUpdateInfo(int updateAvailability, int installStatus, Integer clientVersionStalenessDays) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
    }

    public int updateAvailability() { return updateAvailability; }

    public int installStatus() { return installStatus; }

    public Integer clientVersionStalenessDays() { return clientVersionStalenessDays; }

    public boolean isUpdateTypeAllowed(int appUpdateType) { return updateAvailability == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE; }
}

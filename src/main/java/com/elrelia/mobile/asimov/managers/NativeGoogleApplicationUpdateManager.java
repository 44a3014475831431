/*
 * Drives a Play Core flexible in-app update for store installs, tracking progress in an atomic
 * busy flag that callers can poll. onResume queries AppUpdateInfo: a running download registers
 * the install listener, a finished download is completed at once, and an available flexible update
 * registers the listener and starts the flow. Every other outcome clears the flag and calls
 * onCheckFinished. The listener completes the update once the download ends and clears the flag on
 * failure, cancellation or unknown status. onDestroy releases the activity and the listener and
 * clears the flag.
 */
package com.elrelia.mobile.asimov.managers;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.utilities.DeviceHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class NativeGoogleApplicationUpdateManager {

    private static final String TAG = NativeGoogleApplicationUpdateManager.class.getName();

    /**
     * Request code passed to startUpdateFlowForResult; the flow's result reaches the activity's
     * onActivityResult under 2015.
     */
    public static final short APPLICATION_UPDATE_IMMEDIATE_REQUEST_CODE = 2015;

    private Activity activity;
    private AppUpdateManager appUpdateManager;
    /**
     * True from the start of onResume until a terminal outcome; it stays true while a download
     * runs or completion is under way.
     */
    private AtomicBoolean isBusyUpdating = new AtomicBoolean(false);

    /**
     * Used to receive update state
     */
    private InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            // Statuses without a case here, such as PENDING, INSTALLING and INSTALLED, leave the
            // flag unchanged.
            switch (state.installStatus()) {
                case InstallStatus.DOWNLOADING:
                    break;

                case InstallStatus.DOWNLOADED:
                    // Recreates the manager if needed before completeUpdate, which restarts the
                    // app to install the download.
                    checkValidState();
                    if (appUpdateManager != null) {
                        setIsBusyUpdatingFromStore(true);
                        appUpdateManager.completeUpdate();
                    }
                    break;

                case InstallStatus.FAILED:
                case InstallStatus.CANCELED:
                case InstallStatus.UNKNOWN:
                    setIsBusyUpdatingFromStore(false);
                    break;
            }
        }
    };

    public NativeGoogleApplicationUpdateManager(Activity activity) {
        this.activity = activity;
        // Creates the AppUpdateManager eagerly from the application context rather than the
        // activity.
        checkValidState();
    }


    private void checkValidState() {
        if (appUpdateManager == null) {
            // Created only when absent, so later calls keep the same instance.
            appUpdateManager = AppUpdateManagerFactory.create(Application.getContextFromApplicationClass());
        }
    }

    /**
     * Indication of class currently manipulating native update
     * @return true if update is currently in progress
     */
    public boolean getIsBusyUpdating() {
        return isBusyUpdating.get();
    }

    public void onDestroy() {
        activity = null;

        if (appUpdateManager != null) {
            // The listener is registered when a flexible flow starts or a running download is
            // found, and is released here.
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }

        setIsBusyUpdatingFromStore(false);
    }

    public void onResume(NativeGoogleApplicationUpdateListener nativeGoogleApplicationUpdateListener) {
        // Non-store installs skip the query and report the check as finished immediately.
        if (DeviceHelper.get().isStoreVersion(Application.getContextFromApplicationClass())) {
            // Marked busy before the asynchronous query, so callers see the check as in progress.
            setIsBusyUpdatingFromStore(true);
            checkValidState();

            if (appUpdateManager != null) {
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    // The staleness days are saved on every successful query, including when Play
                    // reports none.
                    Application.savePlayStoreVersionToPreferences(appUpdateInfo.clientVersionStalenessDays());

                    // This branch and the next two keep the flag true and do not call
                    // onCheckFinished; the listener or onDestroy clears the flag later.
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING) {
                        setIsBusyUpdatingFromStore(true);
                        appUpdateManager.registerListener(installStateUpdatedListener);
                    } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        setIsBusyUpdatingFromStore(true);
                        // No listener is registered here; completeUpdate restarts the app to
                        // install the finished download.
                        appUpdateManager.completeUpdate();
                    } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            setIsBusyUpdatingFromStore(true);
                            // Registered before the flow starts, so state changes from the new
                            // download reach the listener.
                            appUpdateManager.registerListener(installStateUpdatedListener);
                            appUpdateManager.startUpdateFlowForResult(
                                    // the information about the availability of an update will be provided here.
                                    appUpdateInfo,
                                    // an integer to create a custom type of update. You can use
                                    // AppUpdateType.FLEXIBLE or AppUpdateType.IMMEDIATE
                                    AppUpdateType.FLEXIBLE,
                                    // the activity is set.
                                    activity,
                                    // a request code to identify the results
                                    // you will receive in onActivityResult.
                                    APPLICATION_UPDATE_IMMEDIATE_REQUEST_CODE);
                        } catch (Exception e) {
                            // A failed launch, such as an IntentSender.SendIntentException, resets
                            // the flag, logs the message and ends the check.
                            setIsBusyUpdatingFromStore(false);
                            Logger.log(TAG, "Failed to update application with exception: " + e.getMessage(), Logger.ERROR);
                            nativeGoogleApplicationUpdateListener.onCheckFinished();
                        }
                    } else {
                        setIsBusyUpdatingFromStore(false);
                        nativeGoogleApplicationUpdateListener.onCheckFinished();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed query also ends the check with the flag cleared.
                        setIsBusyUpdatingFromStore(false);
                        nativeGoogleApplicationUpdateListener.onCheckFinished();
                    }
                });
            } else {
                setIsBusyUpdatingFromStore(false);
                nativeGoogleApplicationUpdateListener.onCheckFinished();
            }
        } else {
            setIsBusyUpdatingFromStore(false);
            nativeGoogleApplicationUpdateListener.onCheckFinished();
        }
    }

    public void setIsBusyUpdatingFromStore(boolean value) {
        // Shared by the listener, onResume and onDestroy, and open to outside callers.
        this.isBusyUpdating.set(value);
    }

    /**
     * Used to signal calling class when update check finished
     */
    public interface NativeGoogleApplicationUpdateListener {
        void onCheckFinished();
    }

}

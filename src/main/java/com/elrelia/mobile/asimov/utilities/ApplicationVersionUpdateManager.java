/*
 * Singleton that coordinates two update checks across an activity's lifecycle: a store update
 * check run by NativeGoogleApplicationUpdateManager, and a minimum-supported-version check
 * answered through Dal. The activity must call onCreateLifeCycleHook first so that the store
 * manager exists. On each resume, the store check starts, its completion callback triggers the
 * backend check, and the installed version is synced into Configurator. The backend check
 * registers this object with Dal; update then receives the minimum version on the UI thread,
 * unregisters, and shows an alert dialog when that version is newer. Pause and destroy both
 * unregister from Dal, and destroy also dismisses the dialog.
 */
package com.elrelia.mobile.asimov.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.managers.NativeGoogleApplicationUpdateManager;

/**
 *  this class is responsible for checking if the critical version update is needed.
 */
public class ApplicationVersionUpdateManager implements DalUpdatableInterface {

    /**
     * Alert built by AlertHelper for an outdated version. It is kept so that a second response
     * does not stack another dialog, and so that onDestroyLifeCycleHook can dismiss it.
     */
    private AlertDialog minimumAppVersionUpdateAlertDialog;


    /**
     * When false, onResumeLifeCycle returns at once, skipping both the store check and the stored
     * version sync; it is changed through setShouldShowFlexibleUpdateDialog.
     */
    private boolean shouldShowFlexibleUpdateDialog = true;

    // Objects holders
    private NativeGoogleApplicationUpdateManager nativeGoogleApplicationUpdateManager;

    /**
     * INSTANCE is created when this nested class is first loaded, which happens on the first
     * getInstance call. Class initialization guarantees that creation happens once, even across
     * threads.
     */
    private static class UpdateCheckerLazyHolder {
        private final static ApplicationVersionUpdateManager INSTANCE = new ApplicationVersionUpdateManager();

        static ApplicationVersionUpdateManager getInstance() {
            return INSTANCE;
        }
    }

    private ApplicationVersionUpdateManager() {

    }

    public static ApplicationVersionUpdateManager getInstance() {
        return UpdateCheckerLazyHolder.getInstance();
    }

    //region Dal Communication
    private void checkMinimumVersionSupportedFromBackend() {
        // without google play services, the version check is skipped
        if (Application.getContextFromApplicationClass() != null && !DeviceHelper.get().isGooglePlayServicesAvailable(Application.getContextFromApplicationClass())) {
            Logger.log("UpdateChecker", "Device does not contain GooglePlayServices. Aborting version update check", Logger.ERROR);
            return;
        }
        // Registration comes before the request so that the MinimumVersionSupported result is
        // delivered to update. If the application context is null, the Play services test above is
        // skipped and the check still runs.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.MinimumVersionSupported, this);
        Dal.getInstance().getApplicationInformation();
    }
    //endregion

    //region API's
    public void checkAppVersionWasUpdated() {
        // Compares the installed version, formatted by getCurrentVersionFullName, with the value
        // stored under asimovVersion. On a mismatch, Dal receives both the new and old values
        // before the stored value is overwritten, so the old value is not lost and the notice
        // fires once per version change.
        String currentVersionFullName = getCurrentVersionFullName();
        String asimovVersion = Configurator.get().getString("asimovVersion");
        if (!TextUtils.equals(currentVersionFullName, asimovVersion)) {
            Dal.getInstance().onAppVersionChange(currentVersionFullName, asimovVersion);
            Configurator.get().updateConfigurationAndSyncToDB("asimovVersion", currentVersionFullName);
        }
    }

    public void onCreateLifeCycleHook(AppCompatActivity appCompatActivity) {
        // Must run before onResumeLifeCycle. Until it does, the store check is skipped and
        // isValidForMinimumVersionCheck treats the store as idle.
        nativeGoogleApplicationUpdateManager = new NativeGoogleApplicationUpdateManager(appCompatActivity);
    }

    public void onDestroyLifeCycleHook() {
        unregisterManagers();
        // The dialog is tied to an activity context, so it is dismissed and dropped rather than
        // kept past the activity.
        if (this.minimumAppVersionUpdateAlertDialog != null) {
            this.minimumAppVersionUpdateAlertDialog.dismiss();
            this.minimumAppVersionUpdateAlertDialog = null;
        }
        if (nativeGoogleApplicationUpdateManager != null) {
            nativeGoogleApplicationUpdateManager.onDestroy();
        }
    }

    public void onPauseLifeCycleHook() {
        // Stops Dal updates to this object; the next backend check registers again.
        unregisterManagers();
    }

    public void onResumeLifeCycle() {
        //do not take next steps.
        if (!shouldShowFlexibleUpdateDialog) {
            return;
        }

        // The backend check is chained to the store check's completion, so without a store manager
        // no minimum version check starts from here.
        if (nativeGoogleApplicationUpdateManager != null) {
            nativeGoogleApplicationUpdateManager.onResume(new NativeGoogleApplicationUpdateManager.NativeGoogleApplicationUpdateListener() {
                @Override
                public void onCheckFinished() {
                    // Once the store check is done, check the minimum version from the backend
                    performMinimumVersionCheck();
                }
            });
        }
        checkAppVersionWasUpdated();
    }

    /**
     * Perform the minimum version validation with the asimov.
     */
    public void performMinimumVersionCheck() {
        // Skipped while a store update is in progress or the minimum version dialog is already
        // showing, which keeps requests and dialogs from piling up.
        if (isValidForMinimumVersionCheck()) {
            checkMinimumVersionSupportedFromBackend();
        }
    }
    //endregion

    //region Private Methods

    private int getVersionCode() {
        try {
            final Context context = Application.getContextFromApplicationClass();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    private String getVersionName() {
        try {
            final Context context = Application.getContextFromApplicationClass();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private String getCurrentVersionFullName() {
        // Joins name and code: versionName 11.1.0 and versionCode 717 give 11.1.0.717. A failed
        // package lookup yields an empty name and -1.
        return String.format("%s.%s", getVersionName(), getVersionCode());
    }

    private boolean isAnyMajorDigitsBigger(String expectedVersion) {
        String currentVersion = "11.1.0" + "." + String.valueOf(717);

        String[] expectedVersionsSplit = expectedVersion.split("\\.");
        String[] currentVersionsSplit = currentVersion.split("\\.");

        if (expectedVersionsSplit.length >= 2 && currentVersionsSplit.length >= 2) {

            // Major bigger than
            if (Integer.parseInt(expectedVersionsSplit[0]) > Integer.parseInt(currentVersionsSplit[0])) {
                return true;
            }
            // if major is equal, check minor.
            if (Integer.parseInt(expectedVersionsSplit[0]) == Integer.parseInt(currentVersionsSplit[0])
                    && Integer.parseInt(expectedVersionsSplit[1]) > Integer.parseInt(currentVersionsSplit[1])) {
                return true;
            }

            // if minor is equal, check the third part.
            if (Integer.parseInt(expectedVersionsSplit[0]) == Integer.parseInt(currentVersionsSplit[0])
                    && Integer.parseInt(expectedVersionsSplit[1]) == Integer.parseInt(currentVersionsSplit[1])
                    && expectedVersionsSplit.length > 2 && currentVersionsSplit.length > 2
                    && Integer.parseInt(expectedVersionsSplit[2]) > Integer.parseInt(currentVersionsSplit[2])) {
                return true;
            }

            // if the third part is equal, check build.
            if (Integer.parseInt(expectedVersionsSplit[0]) == Integer.parseInt(currentVersionsSplit[0])
                    && Integer.parseInt(expectedVersionsSplit[1]) == Integer.parseInt(currentVersionsSplit[1])
                    && expectedVersionsSplit.length > 3 && currentVersionsSplit.length > 3
                    && Integer.parseInt(expectedVersionsSplit[2]) == Integer.parseInt(currentVersionsSplit[2])
                    && Integer.parseInt(expectedVersionsSplit[3]) > Integer.parseInt(currentVersionsSplit[3])) {
                return true;
            }

        }
        return false;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks Dal to deliver update on the UI thread, which showing the dialog in update
        // requires.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object data) {
        switch (dataType) {
            case MinimumVersionSupported: {
                // Unregisters on the first MinimumVersionSupported result, so later results reach
                // this object only after a new registration.
                Dal.getInstance().unregister(this);

                // If there was a problem to retrieve that data, don't show the alert dialog.
                if (data instanceof DalOutcomes) {
                    // A DalOutcomes value marks a failed fetch. Any other value is cast to String
                    // below, so the version must arrive as text.
                    return;
                }

                // If dialog is already showing, continue from here.
                if (minimumAppVersionUpdateAlertDialog != null && minimumAppVersionUpdateAlertDialog.isShowing()) {
                    break;
                }

                String expectedVersion = (String) data;
                if (isAnyMajorDigitsBigger(expectedVersion)) {
                    // Dialogs need an activity context; when none is available, the check ends
                    // without a dialog and without retrying.
                    Context activityContext = ((Application) Application.getContextFromApplicationClass()).getActivityContext();
                    if (activityContext != null) {
                        minimumAppVersionUpdateAlertDialog = AlertHelper.showVersionUpdate(activityContext, expectedVersion);

                        if (minimumAppVersionUpdateAlertDialog != null) {
                            minimumAppVersionUpdateAlertDialog.show();
                        }
                    }
                }
                break;
            }
            default: {
                break;
            }

        }
    }

    private boolean isValidForMinimumVersionCheck() {
        return (nativeGoogleApplicationUpdateManager == null || !nativeGoogleApplicationUpdateManager.getIsBusyUpdating()) &&
                (minimumAppVersionUpdateAlertDialog == null || !minimumAppVersionUpdateAlertDialog.isShowing());
    }

    private void unregisterManagers() {
        Dal.getInstance().unregister(this);
    }

    /**
     * Forwards to the store manager, and does nothing before onCreateLifeCycleHook.
     */
    public void setIsBusyUpdatingFromStore(boolean value) {
        if (nativeGoogleApplicationUpdateManager != null) {
            nativeGoogleApplicationUpdateManager.setIsBusyUpdatingFromStore(value);
        }
    }

    public void setShouldShowFlexibleUpdateDialog(boolean shouldShowFlexibleUpdateDialog) {
        this.shouldShowFlexibleUpdateDialog = shouldShowFlexibleUpdateDialog;
    }



    //endregion
}

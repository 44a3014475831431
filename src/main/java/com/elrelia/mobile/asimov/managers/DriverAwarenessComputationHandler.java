/*
 * Tracks driver-awareness issues through a single shared instance that reacts to Dal updates: off
 * duty, GPS provider off, Bluetooth off and missing location permission. Each failing condition is
 * written through DriverAwarenessSchedulerEntity.insertToDbIfNeeded with
 * realmFirstInsertionListener, and that listener's callback adds the type to the in-memory issues
 * set. Each resolved condition removes the type from both the set and the entity store, and
 * notification 1011 is removed once the set is empty. setDalDependencies must run before switchOn,
 * update or the check methods, since they dereference dal. The instance also owns the off-duty
 * popup and one OopsDialogFragment per cause.
 */
package com.elrelia.mobile.asimov.managers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.be.notifications.InAppNotificationPublisher;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.entities.DriverAwarenessSchedulerEntity;
import com.elrelia.mobile.asimov.enums.DriverAwarenessIssueType;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.runTimePermissions.OopsDialogFragment;
import com.elrelia.mobile.asimov.runTimePermissions.PermissionsManager;
import com.elrelia.mobile.asimov.utilities.AlertHelper;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DriverAwarenessComputationHandler implements DalUpdatableInterface {

    public static String TAG = DriverAwarenessComputationHandler.class.getName();
    /**
     * The class name is followed directly by the suffix with no separator, e.g.
     * com.elrelia.mobile.asimov.managers.DriverAwarenessComputationHandlerINTENT_PAY_LOAD_ISSUE_TYPE.
     */
    public static final String INTENT_PAY_LOAD_ISSUE_TYPE = TAG + "INTENT_PAY_LOAD_ISSUE_TYPE";

    private static DriverAwarenessComputationHandler instance;
    private Dal dal;
    private InAppNotificationPublisher inAppNotificationPublisher;
    private AlertDialog offDutyDriverAwarenessDialog;
    /**
     * Oops dialogs keyed by cause; an entry blocks showing another dialog for that cause until
     * dismissDialogsOnDestroy clears the map.
     */
    private HashMap<Integer, OopsDialogFragment> oopsDialogs = new HashMap<>();
    /**
     * Issue types currently known to be active; removeNotificationIfValid reads its emptiness, so
     * a resolved type must be removed from here before that call.
     */
    private Set<DriverAwarenessIssueType> issues = new HashSet<>();
    private DriverAwarenessSchedulerEntity.RealmFirstInsertionListener realmFirstInsertionListener;

    // isStarted flag to prevent starting while already subscribed.
    private boolean isStarted;

    private DriverAwarenessComputationHandler() {
        isStarted = false;

        // Runs when insertToDbIfNeeded reports an insertion; it records the type and calls
        // checkStates only when the add-on is enabled and the app is not in the foreground.
        realmFirstInsertionListener = new DriverAwarenessSchedulerEntity.RealmFirstInsertionListener() {
            @Override
            public void onSuccess(DriverAwarenessIssueType issueType) {
                issues.add(issueType);
                if (Configurator.get().getBoolean("driverAwarenessAddonEnabled") && !Configurator.get().getBoolean("inForeground")) {
                    checkStates();
                }
            }
        };
    }

    /**
     * Lazily creates the shared instance on first call; its dependencies are not set here.
     */
    public static DriverAwarenessComputationHandler get() {
        if (instance == null) {
            instance = new DriverAwarenessComputationHandler();
        }
        return instance;
    }

    /**
     * Subscribes once to location, GPS provider, Bluetooth and trip-state updates; repeated calls
     * return early until switchOff resets isStarted.
     */
    public void switchOn() {
        if (isStarted) {
            return;
        }

        dal.registerForUpdates(DalDataTypeEnum.OnDeviceLocationchangedDetectedEvent, this);
        dal.registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this);
        dal.registerForUpdates(DalDataTypeEnum.BtStateChanged, this);
        dal.registerForUpdates(DalDataTypeEnum.TripStateChange, this);
        isStarted = true;

        // Evaluates the location permission right away instead of waiting for a Dal update.
        performGpsPermissionCheck();
    }

    public void switchOff() {
        if (dal != null) {

            // Removes this listener from the types it registered for; isStarted is reset even when
            // dal is null.
            dal.unregister(this);
        }

        isStarted = false;
    }

    /**
     * Must be called before switchOn, because switchOn and update use dal without a null check.
     */
    public void setDalDependencies(Dal dalInstance,
                                   InAppNotificationPublisher i) {
        dal = dalInstance;
        inAppNotificationPublisher = i;
    }

    public void checkStates() {
    }

    /**
     * Empties both the persisted issues and the in-memory set.
     */
    private void clearAllIssues() {
        DriverAwarenessSchedulerEntity.removeAllIssues();
        issues.clear();
    }

    /**
     * Send A Notification For Driver Awareness Issue.
     *
     * @param driverAwarenessSchedulerEntity {@link DriverAwarenessSchedulerEntity}
     */
    private void doInform(DriverAwarenessSchedulerEntity driverAwarenessSchedulerEntity) {

        // The notification is shown and an occurrence counted only while the app is in the
        // background; in the foreground nothing happens.
        if (!Configurator.get().getBoolean("inForeground")) {
            inAppNotificationPublisher.showDriverAwarenessNotification(driverAwarenessSchedulerEntity.getIssueType());
            FeatureLogger.INSTANCE.log(FeatureLoggerType.CriticalConditions,
                    ExtensionsKt.getTAG(this),
                    "Showing Driver Awareness notification",
                    0);
            // The stored issue type is an enum ordinal, so it must lie within
            // DriverAwarenessIssueType.values() or this throws ArrayIndexOutOfBoundsException.
            DriverAwarenessSchedulerEntity.updateOccurenceByType(DriverAwarenessIssueType.values()[driverAwarenessSchedulerEntity.getIssueType()]);
        }

    }

    /**
     * @return true if the current system time matches the Definition of (secondsPassed >= 25200 && secondsPassed < 75600)
     */
    private boolean isDoNotDisturbTime() {
        Calendar calendar = Calendar.getInstance();
        // Seconds since local midnight: 08:30:15 gives 8*3600+30*60+15 = 30615, which lies between
        // 25200 (07:00:00) and 75600 (21:00:00), so the result is true; 21:00:00 itself gives
        // 75600 and returns false.
        int secondsPassed = ((calendar.get(Calendar.HOUR_OF_DAY) * 3600) + (calendar.get(Calendar.MINUTE) * 60) + (calendar.get(Calendar.SECOND)));
        if (secondsPassed >= 25200 && secondsPassed < 75600) {
            return true;
        }
        return false;
    }

    /**
     * Remove the Current Sticky Notification if applicable
     */
    private void removeNotificationIfValid() {
        // Removes the notification only when no issue remains.
        if (issues.isEmpty()) {
            inAppNotificationPublisher.removeNotificationById(1011);
        }
    }

    @Override
    public void update(DalDataTypeEnum dataTypeEnum, Object value) {
        // Read once for the filtered cases below; the first group of cases re-reads
        // dal.getDriverInfo().
        DriverInfo driverInfo = dal.getDriverInfo();

        switch (dataTypeEnum) {
            // These three events share the null-driver guard and then run the general checks.
            case EnterReadyToDriveState:
            case EnterBootState:
            case OnDeviceLocationchangedDetectedEvent:
                if (dal.getDriverInfo() == null) {
                    return;
                }
                onTrigger();
                break;
            // Runs the checks without the driver guard; performGpsPermissionCheck still returns
            // early on a null driver.
            case EnterSleepState:
                onTrigger();
                break;
            case DutyState:
                // No issue is tracked without driver info, or for V5, quick-locator or
                // manager-only users.
                if (driverInfo == null || driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly()) {
                    return;
                }
                // value must be a non-null Integer duty state here; a value of another type throws
                // ClassCastException.
                if (MobileDutyStateEnum.isOnDuty((int) value)) {
                    issues.remove(DriverAwarenessIssueType.OnOffDuty);
                    removeNotificationIfValid();
                    DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.OnOffDuty);
                } else {
                    // Going off duty records the issue; insertToDbIfNeeded decides whether a row
                    // is added, and only its listener adds the type to issues.
                    DriverAwarenessSchedulerEntity.insertToDbIfNeeded(new DriverAwarenessSchedulerEntity(DriverAwarenessIssueType.OnOffDuty.ordinal(), new Date()), realmFirstInsertionListener);
                }
                break;
            case GpsProviderStateChange:
                if (driverInfo == null || driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly()) {
                    return;
                }
                // value is a Boolean, and true means the GPS provider is on, which resolves the
                // issue.
                if ((boolean) value) {
                    issues.remove(DriverAwarenessIssueType.GpsEnabled);
                    removeNotificationIfValid();
                    DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.GpsEnabled);
                } else {
                    DriverAwarenessSchedulerEntity.insertToDbIfNeeded(new DriverAwarenessSchedulerEntity(DriverAwarenessIssueType.GpsEnabled.ordinal(), new Date()), realmFirstInsertionListener);
                }
                break;
            case BtStateChanged:
                // Bluetooth is tracked only for BLE users and, unlike GPS, without the driver-info
                // filter.
                if(!Configurator.get().getBoolean("isBleUser")) return;
                if ((boolean) value) {
                    issues.remove(DriverAwarenessIssueType.BtEnabled);
                    removeNotificationIfValid();
                    DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.BtEnabled);
                } else {
                    DriverAwarenessSchedulerEntity.insertToDbIfNeeded(new DriverAwarenessSchedulerEntity(DriverAwarenessIssueType.BtEnabled.ordinal(), new Date()), realmFirstInsertionListener);
                }
                break;
            case TripStateChange:
                // Only STARTED and ACTIVE act: starting or resuming a trip wipes every issue,
                // which empties the set so notification 1011 is removed; other trip states are
                // ignored.
                Trip.TripStateChanged.TripChangeEnum tripStateChanged = (Trip.TripStateChanged.TripChangeEnum) value;
                switch (tripStateChanged) {
                    case STARTED:
                    case ACTIVE:
                        clearAllIssues();
                        removeNotificationIfValid();
                        break;
                }
                break;
        }
    }

    public void preformGeneralCheck() {
        // Requests the current GPS provider and Bluetooth values from dal, then re-checks the
        // location permission.
        dal.getUpdateForDataType(DalDataTypeEnum.GpsProviderStateChange);
        dal.getUpdateForDataType(DalDataTypeEnum.BtStateChanged);

        performGpsPermissionCheck();
    }

    /**
     * Perform a sanity canary check if gps permission is enabled.
     * If not, insert the issue to db; otherwise clear it.
     */
    public void performGpsPermissionCheck() {
        DriverInfo driverInfo = dal.getDriverInfo();
        if (driverInfo == null || driverInfo.isV5User() || driverInfo.isQuickLocator() || driverInfo.isManagerOnly()) {
            return;
        }
        // A missing permission records the GpsPermission issue; a granted permission resolves it
        // in the same set, notification, store order as the update cases.
        if (!PermissionsManager.INSTANCE.isLocationPermissionGranted()) {
            DriverAwarenessSchedulerEntity.insertToDbIfNeeded(new DriverAwarenessSchedulerEntity(DriverAwarenessIssueType.GpsPermission.ordinal(), new Date()), realmFirstInsertionListener);
        } else {
            issues.remove(DriverAwarenessIssueType.GpsPermission);
            removeNotificationIfValid();
            DriverAwarenessSchedulerEntity.removeIssueByType(DriverAwarenessIssueType.GpsPermission);
        }
    }

    /**
     * Runs the general checks first, then checkStates.
     */
    public void onTrigger() {
        preformGeneralCheck();
        checkStates();
    }

    public void showOnOffDutyPopup(Activity a) {
        // Builds and shows the dialog only when none is held, so repeated calls while one exists
        // do nothing.
        if (offDutyDriverAwarenessDialog == null) {
            offDutyDriverAwarenessDialog = AlertHelper.getTwoButtonMessageDialog(
                    a,
                    a.getString(R.string.driver_awareness_on_off_duty_popup_title),
                    a.getString(R.string.driver_awareness_on_off_duty_popup_msg),
                    a.getString(R.string.driver_awareness_on_off_duty_popup_pstv_btn),
                    a.getString(R.string.driver_awareness_on_off_duty_popup_ngtv_btn),
                    true,
                    new AlertHelper.TwoButtonCallbackWithDialog() {
                        @Override
                        public void negativeTapped(DialogInterface dialog, int id) {
                            dismissOnOffDialog();
                        }

                        @Override
                        public void positiveTapped(DialogInterface dialog, int id) {
                            // Confirming sets the duty state to on duty through the Dal singleton,
                            // then closes the dialog.
                            Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty);
                            dismissOnOffDialog();
                        }
                    });

            offDutyDriverAwarenessDialog.show();

            // Buttons exist only after show(), so the positive button colour is applied
            // afterwards.
            Button okButton = offDutyDriverAwarenessDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            okButton.setTextColor(ContextCompat.getColor(a, R.color.driver_awareness_on_off_duty_popup_positive_btn));
        }
    }

    public void dismissOnOffDialog() {

        // Only a dialog that is still showing is dismissed and released.
        if (offDutyDriverAwarenessDialog != null && offDutyDriverAwarenessDialog.isShowing()) {
            offDutyDriverAwarenessDialog.dismiss();
            offDutyDriverAwarenessDialog = null;
        }
    }

    public void showOopsDialogByCause(AppCompatActivity a, int cause) {
        // At most one dialog per cause: any existing map entry, even one for a dismissed dialog,
        // makes this return.
        if(oopsDialogs.containsKey(cause)){
            return;
        }
        OopsDialogFragment df = (OopsDialogFragment) OopsDialogFragment.getInstance(cause, true);
        oopsDialogs.put(cause, df);
        df.show(a.getSupportFragmentManager(), OopsDialogFragment.class.getSimpleName());
    }

    public void dismissDialogsOnDestroy() {
        dismissOnOffDialog();
        // Dismisses the off-duty dialog and every visible oops dialog, then clears the map so each
        // cause can be shown again.
        if (oopsDialogs != null && oopsDialogs.size() > 0) {
            for (OopsDialogFragment d : oopsDialogs.values()) {
                if (d.isVisible()) {
                    d.dismiss();
                }
            }
            oopsDialogs.clear();
        }
    }

    public void removeInAppNotification() {
        if (inAppNotificationPublisher != null) {
            inAppNotificationPublisher.removeNotificationById(1011);
        }
    }

    public void removeGpsPermissionReveokedPopup() {
        if (oopsDialogs != null && oopsDialogs.size() > 0) {
            for (OopsDialogFragment d : oopsDialogs.values()) {
                // Dismisses dialogs whose cause is 10004 but keeps their map entries.
                if (d.getCause() == 10004) {
                    d.dismiss();
                }
            }
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Returns UiThread as the Dal callback method for this listener.
        return DalCallbackReturnMethod.UiThread;
    }

    public interface OopsPopupListener {
        void informForeground(int cause);
    }
}

/*
 * Reacts to user-configuration changes. When the data layer reports UserConfigurationUpdated, the
 * dashboard is relaunched at once if the app is in the foreground; otherwise a persisted pending
 * flag lets doConfigurationUiUpdateIfNeeded trigger the reload later. The singleton must be
 * registered through onResume to receive updates, and it is unregistered on logout.
 * isDashboardRefreshing blocks overlapping relaunches until onActivityRefreshed clears it. Other
 * handlers bring stored duty state, the vehicle white list, search entities and configuration
 * flags in line when the role, organisational unit or addon set changes, and a delayed test path
 * rewrites stored data and replays those handlers.
 */
package com.elrelia.mobile.asimov;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.services.LifecycleService;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.prefernces.Addons;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.managers.uiOverlay.UiOverlayManager;
import com.elrelia.mobile.asimov.utilities.DataLogger;
import com.elrelia.mobile.asimov.utilities.GRCollections;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton whose atomic flags are shared by the Dal callback, the activity lifecycle hooks and
 * the test path.
 */
public class UserConfigurationChangesHelper implements DalUpdatableInterface {

    /**
     * Created on the first call to get() and never reset in this class.
     */
    private static UserConfigurationChangesHelper instance;
    private AtomicBoolean isPopupShowing = new AtomicBoolean(false);
    /**
     * True from the moment reloadDashboard starts a relaunch until onActivityRefreshed resets it,
     * which blocks a second relaunch in between.
     */
    private AtomicBoolean isDashboardRefreshing = new AtomicBoolean(false);
    private AtomicBoolean wasPopupDismissed = new AtomicBoolean(true);
    /**
     * Set by the test update helpers when stored driver data, stored OU data or a non-empty stored
     * addon list is replaced.
     */
    private AtomicBoolean isUserConfigurationChangePending = new AtomicBoolean(false);
    /**
     * Read through getIsTermsAndConditionsInterferingAllowed, and set back to true after a refresh
     * and in checkPopupNeeded.
     */
    private AtomicBoolean isTermsAndConditionsInterferingAllowed = new AtomicBoolean(true);

    @Override
    public void update(DalDataTypeEnum dt, Object dataObject) {
        // Only UserConfigurationUpdated is handled; other data types pass through the switch with
        // no effect.
        switch (dt) {
            case UserConfigurationUpdated: {
                // inForeground chooses between reloading now and deferring. A deferred update is
                // synced to the database so it is still there when doConfigurationUiUpdateIfNeeded
                // runs.
                if (Configurator.get().getBoolean("inForeground")) {
                    reloadDashboard();
                }
                // app is not in foreground: don't reload the dashboard now, mark the update as pending
                else {
                    Configurator.get().updateConfigurationAndSyncToDBNow("areUserConfigurationsUpdatePending", true);
                }
                break;
            }
        }
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks Dal to deliver update() on the UI thread, so the activity relaunch in
        // reloadDashboard is started from there.
        return DalCallbackReturnMethod.UiThread;
    }

    private UserConfigurationChangesHelper() {
    }

    public static UserConfigurationChangesHelper get() {
        if (instance == null) {
            instance = new UserConfigurationChangesHelper();
        }

        return instance;
    }

    /**
     * Registration must happen before UserConfigurationUpdated is dispatched, or this helper never
     * sees the event.
     */
    public void onResume() {
        // register for dal updates
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.UserConfigurationUpdated, this);
    }

    /**
     * Stops Dal callbacks to this helper; onResume has to run again before updates arrive.
     */
    public void onLogout() {
        // unregister dal
        Dal.getInstance().unregister(this);
    }

    /**
     * Called once the relaunched activity is up. It clears the reload guard so the next update can
     * relaunch again, and allows terms-and-conditions interference again.
     */
    public void onActivityRefreshed() {
        isDashboardRefreshing.set(false);
        setIsTermsAndConditionsInterferingAllowed(true);
    }

    private void reloadDashboard() {
        // Skips the relaunch while logging out or for an isDigitalEdgeUser user.
        // compareAndSet(false, true) lets only the first caller proceed, so an update that arrives
        // while a relaunch is in flight is dropped.
        if (!Application.isLoggingOut()
            && !Configurator.get().getBoolean("isDigitalEdgeUser")
            && isDashboardRefreshing.compareAndSet(false, true)) {
            wasPopupDismissed.set(true);
            // Both flags are synced before the relaunch, so the new activity sees
            // ShouldDisplayUiChangedPopup as true and no pending update, and
            // doConfigurationUiUpdateIfNeeded does not reload a second time.
            Configurator.get().updateConfigurationAndSyncToDBNow("ShouldDisplayUiChangedPopup", true);
            Configurator.get().updateConfigurationAndSyncToDBNow("areUserConfigurationsUpdatePending", false);
            doActivityReload(MainActivity.getLaunchIntent(Application.getContextFromApplicationClass()));
        }
    }

    public void checkPopupNeeded(Activity activity) {
        // Clears the popup request and sets the dismissal and terms-and-conditions flags back to
        // their defaults.
        Configurator.get().updateConfigurationAndSyncToDBNow("ShouldDisplayUiChangedPopup", false);
        wasPopupDismissed.set(true);
        setIsTermsAndConditionsInterferingAllowed(true);
    }

    public void doActivityReload(Intent intent) {
        // NEW_TASK is required because the application context, not an activity, starts the
        // intent. CLEAR_TASK together with it discards the existing task, so the dashboard is
        // rebuilt from scratch.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Application.getContextFromApplicationClass().startActivity(intent);
    }

    public boolean doConfigurationUiUpdateIfNeeded() {
        // Consumes the deferred flag written by update(). The method returns true whenever an
        // update was pending, even if reloadDashboard then skipped the relaunch because of logout,
        // a digital-edge user or a refresh already running.
        boolean hasUpdatePending = Configurator.get().getBoolean("areUserConfigurationsUpdatePending");

        if (hasUpdatePending) {
            reloadDashboard();

            return true;
        }

        return false;
    }

    public void onDutyStateUiElementsChange(List<String> dutyStateElementList) {
        // dutyUiState holds an enum ordinal and values()[ordinal] maps it back, so a stored value
        // outside the enum range throws ArrayIndexOutOfBoundsException.
        MobileDutyStateEnum savedDutyState = MobileDutyStateEnum.values()[Configurator.get().getInteger("dutyUiState")];

        // A saved state that dutyStateElementList no longer offers, matched by enum name, falls
        // back to OnDuty. For example, a saved Passenger with the list [OnDuty, OffDuty] stores
        // the ordinal of OnDuty.
        switch (savedDutyState) {
            case Personal:
                // Leaving Personal also turns off both the scheduler switch and the calendar
                // switch.
                if (!dutyStateElementList.contains(MobileDutyStateEnum.Personal.name())) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
                    Configurator.get().updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", false);
                    Configurator.get().updateConfigurationAndSyncToDBNow("dutyStateCalendarSwitchEnabled", false);
                }
                break;
            case Passenger:
            case OffDuty:
                if (!dutyStateElementList.contains(savedDutyState.name())) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
                }
                break;
            case OnDuty:
                // For OnDuty, we just make sure to turn off the duty state scheduler switch
                if(!dutyStateElementList.contains(MobileDutyStateEnum.Personal.name())) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", false);
                }
                break;
        }
    }

    public boolean getIsDashboardRefreshing() {
        return isDashboardRefreshing.get();
    }

    public void onUserChangedRole(DriverInfo oldDriverInfo, DriverInfo driverInfo) {
        // Acts only when a previous driver record exists. If the new user has one of the listed
        // role types, or the old user was a driver who is not on duty now, the duty state becomes
        // OffDuty and the vehicle white list is cleared. driverInfo is dereferenced only after the
        // null check on oldDriverInfo passes.
        if (oldDriverInfo != null &&
                (driverInfo.isV5User()
                || driverInfo.isQuickLocator()
                || driverInfo.isManagerOnly()
                || (oldDriverInfo.isDriver() && !MobileDutyStateEnum.isCurrentUserOnDuty()))) {
            // Change the user duty state to off duty
            Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty);
            // clear the vehicle white list
            Persistence.get().clearVehicleWhiteList();
        }
    }

    public void onOuInfoChanged(OuInfo oldOuInfo, OuInfo ouInfo) {
        // A changed OU id discards the stored search entities; both arguments must be non-null.
        if (oldOuInfo.realmGet$ouId() != ouInfo.realmGet$ouId()) {
            Persistence.get().deleteSearchEntities();
        }
    }

    public void setIsTermsAndConditionsInterferingAllowed(boolean isTermsAndConditionsInterferingAllowed) {
        this.isTermsAndConditionsInterferingAllowed.set(isTermsAndConditionsInterferingAllowed);
    }

    public boolean getIsTermsAndConditionsInterferingAllowed() {
        return isTermsAndConditionsInterferingAllowed.get();
    }

    /**
     * Builds id-to-name maps of the old and new addon lists and tests whether each id is present;
     * for duplicate ids the last name wins. The checks run in order, so one call can set the duty
     * state more than once. For example, if id 19 is removed while 71 is absent, the state is set
     * to OffDuty and then to OnDuty, which leaves OnDuty.
     */
    public void onAddonsChanged(List<Addons> oldAddonsList, List<Addons> addonsList) {
        SparseArray<String> oldAddonsMap = new SparseArray<>();
        SparseArray<String> newAddonsMap = new SparseArray<>();
        for (Addons addon : oldAddonsList) {
            oldAddonsMap.put(addon.realmGet$id(), addon.realmGet$name());
        }
        for (Addons addon : addonsList) {
            newAddonsMap.put(addon.realmGet$id(), addon.realmGet$name());
        }
        // The trigger is the absence of id 58, not a transition, so this call runs on every addon
        // change without it.
        if (newAddonsMap.get(58) == null) {
            Dal.getInstance().onBeaconsNoCriticalConditionsFound();
        }
        if (newAddonsMap.get(19) != null &&
                oldAddonsMap.get(19) == null) {
            // Addon was turned on: make sure the duty state of the driver is On Duty
            Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty);
        }

        if (oldAddonsMap.get(19) != null &&
                newAddonsMap.get(19) == null) {
            // Addon was turned off: make sure the duty state of the driver is Off Duty
            Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty);
        }
        if (newAddonsMap.get(71) == null) {
            // On/Off duty is disabled
            Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty);
        }
        // isPrivateMode is given the stored ordinal directly; when id 83 is missing, such a state
        // is replaced by the OnDuty ordinal.
        if(newAddonsMap.get(83) == null
           &&  MobileDutyStateEnum.isPrivateMode(Configurator.get().getInteger("dutyUiState"))) {
            // The Addon is off, but dutyState was set to a private mode.
            // Set the dutyState to On Duty.
            Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
            Configurator.get().updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", false);
        }
        if (newAddonsMap.get(87) == null) {
            // Extended DSS is disabled
            Configurator.get().updateConfigurationAndSyncToDBNow("useExtendedDriverSafetyScoreView", false);
        }

        if (oldAddonsMap.get(94) == null
            && newAddonsMap.get(94) != null) {
            // Addon was enabled: fetch landmarks for the last location
            Dal.getInstance().getLandmarks(Persistence.get().getLastLocation());
        }

        // Only ever turns geofenceSoundEffects on; when id 125 is removed, the stored value stays
        // as it was.
        if (newAddonsMap.get(125) != null) {
            // enable geofence sound effects
            Configurator.get().updateConfigurationAndSyncToDBNow("geofenceSoundEffects", true);
        }

        // Runs on every addon change while id 126 is present, not only when it first appears.
        if (newAddonsMap.get(126) != null) {
            UiOverlayManager.INSTANCE.removeBackgroundNotification();
        }
    }

    public void doUserConfigurationTest(final ChangeTo to) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. The change runs 5000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserConfigurationChangesHelper.runChangeTest(UserConfigurationChangesHelper.this, to);
            }
        }, 5000);
    }

    /**
     * Selects which simulated change doAChangeTest applies.
     */
    public enum ChangeTo {
        QuickLocator,
        Driver,
        DriverManager,
        AddOnOffAddon,
        RemoveOnOffAddon,
        ChangeOus,
        IsLiveFleetEnabled
    }

    static void runChangeTest(UserConfigurationChangesHelper instance, ChangeTo to) {
        instance.doAChangeTest(to);
    }

    /**
     * Rewrites the stored driver, addon or OU records according to `to` and passes them through
     * the test update helpers. It then dispatches UserConfigurationUpdated to itself, so update()
     * follows the reload-or-defer path.
     */
    private void doAChangeTest(ChangeTo to) {
        DriverInfo info = Persistence.get().getDriverInfo();
        List<Addons> addons = Addons.getUnmanagedAddonsEntity();
        OuInfo ouInfo = Persistence.get().getOuInfo();

        switch (to) {
            case AddOnOffAddon:
                // The driver role is set before id 71 is added. The driver is saved directly
                // rather than through doUpdateUserInfoForTesting, so onUserChangedRole is not
                // called in this case.
                info.realmSet$userType(1);
                info.realmSet$isManager(false);
                info.realmSet$isDriver(true);
                DriverInfo.saveCurrentDriver(info);

                addons.add(new Addons(71, "On\\\\Off Duty"));
                doUpdateAddonsForTesting(addons);
                break;
            case QuickLocator:
                info.realmSet$updateTime(new Date());
                info.realmSet$userType(5);
                info.realmSet$isManager(false);
                info.realmSet$isDriver(false);
                info.realmSet$managerHasSessionData(false);
                info.realmSet$driverHasSessionData(false);
                doUpdateUserInfoForTesting(info);
                break;

            case Driver:
                info.realmSet$userType(2);
                info.realmSet$isManager(false);
                info.realmSet$isDriver(true);
                info.realmSet$managerHasSessionData(false);
                info.realmSet$driverHasSessionData(true);

                doUpdateUserInfoForTesting(info);

                break;

            case DriverManager:
                info.realmSet$userType(3);
                info.realmSet$isManager(true);
                info.realmSet$isDriver(true);
                info.realmSet$managerHasSessionData(true);
                info.realmSet$driverHasSessionData(true);
                doUpdateUserInfoForTesting(info);
                break;

            case IsLiveFleetEnabled:
                // Toggles the flag, so repeated runs alternate between enabled and disabled.
                info.realmSet$isLiveFleetEnabled(!info.realmGet$isLiveFleetEnabled());
                doUpdateUserInfoForTesting(info);
                break;

            case RemoveOnOffAddon:
                addons.remove(new Addons(71, "On\\\\Off Duty"));
                doUpdateAddonsForTesting(addons);

                break;

            case ChangeOus:
                // Alternates between two fixed OU ids, so each run changes the OU id and
                // onOuInfoChanged-style comparisons see a difference.
                if (ouInfo.realmGet$ouId() == 16952) {
                    ouInfo.realmSet$name("Sample Beacon1");
                    ouInfo.realmSet$rootOuId(2);
                    ouInfo.realmSet$ouId(16950);
                } else {
                    ouInfo.realmSet$name("Sample Demo");
                    ouInfo.realmSet$rootOuId(2);
                    ouInfo.realmSet$ouId(16952);
                }

                doUpdateOuChange(ouInfo);
                break;
        }

        // Runs after every case, including cases whose helper returned early without changes.
        Dal.getInstance().doDalDispatchForTests(DalDataTypeEnum.UserConfigurationUpdated, null, this);
    }

    /**
     * Does nothing when GRCollections.diff reports no difference between the stored and the
     * requested addons. Otherwise it replaces the stored addons and derives each configuration
     * flag from whether an id is present. It then runs onAddonsChanged with the previous list,
     * persists the configuration and notifies Dal and LifecycleService.
     */
    private void doUpdateAddonsForTesting(List<Addons> addons) {
        List<Addons> currentAddons = Addons.getUnmanagedAddonsEntity();

        // check if addons changed
        List<Addons> differenceList = GRCollections.diff(currentAddons, addons);

        if (differenceList.size() > 0) {
            // if current list of add-ons is not empty, mark change to addons and update
            if (currentAddons.size() > 0) {
                // An empty stored list is not marked as a pending change.
                isUserConfigurationChangePending.set(true);
            }

            SparseArray<String> addonsMap = new SparseArray<>();
            // map addons list
            for (Addons addon : addons) {
                addonsMap.put(addon.realmGet$id(), addon.realmGet$name());
            }
            // clear the old addons map
            Addons.clearAddons();
            // save new addons map to persistence
            Addons.saveToDb(addons);

            // Each flag here is true exactly when its addon id is in the new map.
            Configurator.get().updateConfigurations("MobileDriverSupport", addonsMap.get(79) != null);

            Configurator.get().updateConfigurations("idlingDetectionEnabledByCentral", addonsMap.get(10) != null);

            Configurator.get().updateConfigurations("navtecPostedSpeedAddonEnabled", addonsMap.get(45) != null);

            Configurator.get().updateConfigurations("googlePostedSpeedAddonEnabled", addonsMap.get(75) != null);

            Configurator.get().updateConfigurations("isMobileEditionOn", addonsMap.get(19) != null);
            Configurator.get().updateConfigurations("isVehicleBtAssociationAddonEnabled", addonsMap.get(77) != null);

            boolean isOnOffDutyAddonEnabled = addonsMap.get(71) != null;
            // Only a real change of the on/off flag is stored and dispatched, so listeners get
            // OnOffDutyAddonChanged once per transition.
            if (isOnOffDutyAddonEnabled !=  Configurator.get().getBoolean("isOnOffDutyAddonEnabled")) {
                Configurator.get().updateConfigurations("isOnOffDutyAddonEnabled", isOnOffDutyAddonEnabled);
                Dal.getInstance().doDalDispatchForTests(DalDataTypeEnum.OnOffDutyAddonChanged, isOnOffDutyAddonEnabled, this);
            }

            if (addonsMap.get(27) != null) {
                Configurator.get().updateConfigurations("deployment.submode", "elrelia-consumer");
            } else {
                Configurator.get().updateConfigurations("deployment.submode", "elrelia-fleet");
            }

            // Either id 58 or id 30 makes a BLE user. When both are present, id 30 takes
            // precedence below and OBD mode with its UUID is used.
            boolean isBleUser = addonsMap.get(58) != null || addonsMap.get(30) != null;
            Configurator.get().updateConfigurations("isBleUser", isBleUser);

            // Runs after the new list is saved and the flags are updated, with the list captured
            // before the change as the old argument.
            UserConfigurationChangesHelper.get().onAddonsChanged(currentAddons, addons);

            // non BLE users without the vehicle BT association addon get associate-all enabled
            if (!isBleUser && !Configurator.get().getBoolean("isVehicleBtAssociationAddonEnabled")) {
                Logger.log("Dal", "User is demo and IS_VEHICLE_BT_ASSOCIATION_ADDON_ENABLED is false. Setting un UserPreferences associateAllEnabled(true)", Logger.DEBUG);
                Configurator.get().updateConfigurations("isAssociateAllEnabled", true);
            }

            String allowedUuids;
            if (isBleUser) {
                if (addonsMap.get(30) != null) {
                    allowedUuids = "74278bda-b644-4520-8f0c-720eaf059935";
                    DataLogger.getInstance().setBleMode("OBD");
                } else {
                    allowedUuids = "f7826da6-4fa2-4e98-8024-bc5b71e0893e";
                    DataLogger.getInstance().setBleMode("Beacon");
                }

                Configurator.get().updateConfigurations("bleAllowedUuids", allowedUuids);
            } else {
                DataLogger.getInstance().setBleMode("Evaluation");
            }

            // Writes all configuration values staged above in one step, before the events that
            // listeners react to.
            Configurator.get().persistConfigToDBNow();

            Dal.getInstance().doDalDispatchForTests(DalDataTypeEnum.UserInfoUpdated, addons, this);
            LifecycleService.sendMessage(LifecycleService.ADDONS_UPDATED, 0L);
        }
    }

    /**
     * Returns early when the new OU equals the stored one. A change from an existing OU marks a
     * pending change; the first OU ever stored does not.
     */
    private void doUpdateOuChange(OuInfo ouInfo) {
        OuInfo oldInfo = Persistence.get().getOuInfo();

        if (ouInfo.equals(oldInfo)) {
            return;
        }

        // if there is currently an ou in database and it has been changed
        if (oldInfo != null) {
            // mark the change
            isUserConfigurationChangePending.set(true);
        }

        // update persistence with the new ou info
        Persistence.get().saveOrUpdate(ouInfo);
        Configurator.get().updateConfigurations("ouId", ouInfo.realmGet$ouId());
        Configurator.get().updateConfigurations("rootOuId", ouInfo.realmGet$rootOuId());
        Configurator.get().persistConfigToDBNow();

        // Send user info updated event
        Dal.getInstance().doDalDispatchForTests(DalDataTypeEnum.UserInfoUpdated, ouInfo, this);
    }

    /**
     * onUserChangedRole runs before the save, so it receives the record that was stored before
     * this update.
     */
    private void doUpdateUserInfoForTesting(DriverInfo driverInfo) {
        DriverInfo oldInfo = Persistence.get().getDriverInfo();

        if (driverInfo.equals(oldInfo)) {
            return;
        }

        // if there is currently user in database and it has been changed
        if (oldInfo != null) {
            // mark the change
            isUserConfigurationChangePending.set(true);
        }

        UserConfigurationChangesHelper.get().onUserChangedRole(oldInfo, driverInfo);

        // update persistence with the new driver info
        Persistence.get().saveOrUpdate(driverInfo);
        // longValue() unboxes the user id, so a null id throws NullPointerException here.
        Configurator.get().updateConfigurations("driverId", driverInfo.realmGet$userId().longValue());
        Configurator.get().updateConfigurations("driverFirstName", driverInfo.realmGet$firstName());
        // For example, first name "Jo" and last name "Doe" give "Jo Doe"; a null part is formatted
        // as "null".
        String fullName = String.format("%s %s", driverInfo.realmGet$firstName(), driverInfo.realmGet$lastName());
        Configurator.get().updateConfigurations("driverName", fullName);
        Configurator.get().persistConfigToDBNow();

        // Send user info updated event
        Dal.getInstance().doDalDispatchForTests(DalDataTypeEnum.UserInfoUpdated, driverInfo, this);

        // The analytics user id is set last, after the configuration is persisted and the event is
        // dispatched.
        AnalyticsAgent.getInstance().setUserId(String.valueOf(driverInfo.realmGet$userId()));
    }
}

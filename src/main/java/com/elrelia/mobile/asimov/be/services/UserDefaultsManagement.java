/*
 * Runs periodic background refreshes for a logged-in user on three schedules: user data every two
 * hours, landmarks daily and hotspots every seven days. Entering ready-to-drive or regaining the
 * network triggers a round. A round only starts when no earlier request on any schedule is still
 * pending. Each schedule has an atomic flag that is claimed at the start of a round and released
 * either at once, when nothing is requested, or in update() when the Dal answers. update() also
 * handles login, switching the duty state for manager-only users, and remembers app version
 * changes so the device is registered again.
 */
package com.elrelia.mobile.asimov.be.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.dejavu.DejavuEventsManager;
import com.elrelia.mobile.asimov.be.ed.tripManagement.UnitTestUtilitiesProvider;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.database.GRUserProperties;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.networking.networkResponses.hotSpots.HotspotsResponse;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class UserDefaultsManagement extends AbstractComponent implements DalUpdatableInterface {

    /**
     * Time of the last successful hotspot fetch, kept in this component's own preferences; the
     * two- and one-day times live in Configurator instead.
     */
    public static final String PREF_LAST_7_D_PERIODIC_UPDATE = "last7dPeriodicUpdate";
    public static final String PREF_IS_PREV_USER_MANAGER_ONLY = "isPrevUserManagerOnly";
    public static final String TAG = "UserDefaultsManagement";
    /**
     * Each flag is true while its schedule has no request in flight; checkValidToContinue claims
     * all three, and every path that ends without a pending request sets its own flag back.
     */
    private final AtomicBoolean twoHourPeriodicAllowed = new AtomicBoolean(true);
    private final AtomicBoolean oneDayPeriodicAllowed = new AtomicBoolean(true);
    private final AtomicBoolean sevenDayPeriodicAllowed = new AtomicBoolean(true);
    private final long twoHoursPeriodicThreshold = TimeUnit.HOURS.toMillis(2);
    private final long oneDayPeriodicThreshold = TimeUnit.DAYS.toMillis(1);
    private final long sevenDayPeriodicThreshold = TimeUnit.DAYS.toMillis(7);
    private UnitTestUtilitiesProvider utils;
    private SharedPreferences prefs;
    private Dal dal;
    private Persistence persistence;

    public UserDefaultsManagement() {

    }

    private boolean checkValidToContinue() {
        // compareAndSet claims a flag only if it was free. Example: if the landmarks request is
        // still pending, oneD is false; twoH and sevenD were claimed, so they are released below
        // and the round is refused.
        boolean twoH = twoHourPeriodicAllowed.compareAndSet(true, false);
        boolean oneD = oneDayPeriodicAllowed.compareAndSet(true, false);
        boolean sevenD = sevenDayPeriodicAllowed.compareAndSet(true, false);

        Logger.log(TAG, String.format(Locale.ENGLISH, "Checking if valid to periodic update: twoHourPeriodicAllowed: [%b] | oneDayPeriodicAllowed: [%b] | sevenDayPeriodicAllowed: [%b]", twoH, oneD, sevenD), Logger.FILE_ONLY);
        boolean valid = twoH && oneD && sevenD;
        if (!valid) {
            if (twoH) twoHourPeriodicAllowed.set(true);
            if (oneD) oneDayPeriodicAllowed.set(true);
            if (sevenD) sevenDayPeriodicAllowed.set(true);
        }
        return valid;
    }

    private void handlePeriodicUpdates() {
        // Each perform method must release its flag itself, either now or when update() gets the
        // Dal reply.
        if (checkValidToContinue()) {
            perform2hPeriodicUpdateIfNeeded();
            perform7dPeriodicUpdateIfNeeded();
            perform1DPeriodicUpdateIfNeeded();
        }
    }

    private void init() {
        prefs = Application.getContextFromApplicationClass().getSharedPreferences(TAG, Context.MODE_PRIVATE);
        dal = Dal.getInstance();
        persistence = Persistence.get();
        utils = new UnitTestUtilitiesProvider();
        Logger.log(TAG, "Resetting periodic allowances [Init]", Logger.FILE_ONLY);
        // Starts with all schedules free, so the first trigger can run a round.
        resetPeriodicAllowances();
    }

    private void perform1DPeriodicUpdateIfNeeded() {
        boolean registered = Configurator.get().getBoolean("registered");
        if (registered) {
            long last1DayPeriodicUpdate = Configurator.get().getLong("last1DayPeriodicUpdate");
            // Example: a last update 20 hours ago is under the 24-hour threshold, so nothing is
            // requested and the flag is freed.
            if (utils.getCurrentTimeMillis() - last1DayPeriodicUpdate < oneDayPeriodicThreshold) {
                this.oneDayPeriodicAllowed.set(true);
            } else {
                if (dal != null && dal.getDriverInfo() != null) {
                    // The flag stays claimed until the Landmarks reply reaches update().
                    dal.registerForUpdates(DalDataTypeEnum.Landmarks, this);
                    dal.getLandmarks(Persistence.get().getLastLocation());
                    dal.getDynamicAttributesMetaData(false);
                } else {
                    this.oneDayPeriodicAllowed.set(true);
                }
            }
        } else {
            this.oneDayPeriodicAllowed.set(true);
        }
    }

    private void perform7dPeriodicUpdateIfNeeded() {
        boolean registered = Configurator.get().getBoolean("registered");
        if (registered) {
            long last7dPeriodicUpdate = prefs.getLong(PREF_LAST_7_D_PERIODIC_UPDATE, 0);
            // A stored value of 0 means no fetch has happened yet, so the threshold is passed and
            // hotspots are requested.
            if (utils.getCurrentTimeMillis() - last7dPeriodicUpdate < sevenDayPeriodicThreshold) {
                this.sevenDayPeriodicAllowed.set(true);
            } else {
                if (dal != null && dal.getDriverInfo() != null) {
                    dal.registerForUpdates(DalDataTypeEnum.OuHotSpots, this);
                    dal.getOUHotSpots();
                } else {
                    this.sevenDayPeriodicAllowed.set(true);
                }
            }
        } else {
            this.sevenDayPeriodicAllowed.set(true);
        }
    }

    private void reportLog(String message) {
        utils.reportLog(TAG, message);
    }

    private void resetPeriodicAllowances() {
        this.twoHourPeriodicAllowed.set(true);
        this.oneDayPeriodicAllowed.set(true);
        this.sevenDayPeriodicAllowed.set(true);
    }

    public boolean isAppUpdateDetected() {
        return prefs.getBoolean("appUpdateDetected", false);
    }

    @Override
    protected boolean onStart() {
        init();
        registerDal();
        // Component start and stop both report false here.
        return false;
    }

    @Override
    protected boolean onStop() {
        dal.unregister(this);
        return false;
    }

    public void perform2hPeriodicUpdateIfNeeded() {

        reportLog("Attempting to perform perform2hPeriodicUpdateIfNeeded");
        boolean registered = Configurator.get().getBoolean("registered");
        if (registered) {
            long last2HoursPeriodicUpdate = Configurator.get().getLong("last2HoursPeriodicUpdate");
            // Example: a last update 90 minutes ago is under 120 minutes, so the flag is released
            // and nothing is sent.
            if (utils.getCurrentTimeMillis() - last2HoursPeriodicUpdate < this.twoHoursPeriodicThreshold) {
                reportLog("2 hours not passed yet when performing perform2hPeriodicUpdateIfNeeded");
                this.twoHourPeriodicAllowed.set(true);
            } else {
                // Skipped while a trip is active. Otherwise the Firebase property request and the
                // periodic trigger are set before driver info is checked.
                if (!dal.isTripActive()) {
                    GRUserProperties.getInstance().requestUpdatesFromFireBase();
                    Dal.getInstance().setDriverUpdateMonitorMessageTrigger(Dal.DriverUpdateMonitorMessageTrigger.Periodic);
                    if (dal.getDriverInfo() != null) {
                        reportLog("Actively performing perform2hPeriodicUpdateIfNeeded");
                        dal.registerForUpdates(DalDataTypeEnum.UserDataUpdate, this);
                        dal.updateDriverData();
                        this.dal.getUnexposedNotificationsCounterFromServer();

                        if (isAppUpdateDetected()) {
                            // The app-update marker is cleared only once device registration
                            // completes.
                            dal.registerMobileDevice().done(outcomes -> setAppUpdateDetected(false));
                        }
                    } else {
                        reportLog("dal.getDriverInfo() returned null... aborting perform2hPeriodicUpdateIfNeeded");
                        this.twoHourPeriodicAllowed.set(true);
                    }
                } else {
                    reportLog("Trip is active... aborting perform2hPeriodicUpdateIfNeeded");
                    this.twoHourPeriodicAllowed.set(true);
                }
            }
        } else {
            reportLog("Not logged in... aborting perform2hPeriodicUpdateIfNeeded");
            this.twoHourPeriodicAllowed.set(true);
        }
    }

    public void registerDal() {
        this.dal.registerForUpdates(DalDataTypeEnum.Login, this);
        this.dal.registerForUpdates(DalDataTypeEnum.UserInfoUpdated, this);
        this.dal.registerForUpdates(DalDataTypeEnum.EnterReadyToDriveState, this);
        this.dal.registerForUpdates(DalDataTypeEnum.NetworkConnectivityChangedState, this);
        this.dal.registerForUpdates(DalDataTypeEnum.AppVersionChanged, this);
        // After subscribing, asks the Dal for the current ready-to-drive state.
        this.dal.getUpdateForDataType(DalDataTypeEnum.EnterReadyToDriveState);
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks the Dal to deliver update() calls on a worker thread.
        return DalCallbackReturnMethod.WorkerThread;
    }

    public void setAppUpdateDetected(boolean isUpdateDetected) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("appUpdateDetected", isUpdateDetected);
        editor.apply();
    }

    /**
     * Replaces the collaborators that init sets; a later onStart runs init again and overwrites
     * them.
     */
    public void setDependencies(UnitTestUtilitiesProvider utils, SharedPreferences prefs, Dal dal, Persistence persistence) {
        this.utils = utils;
        this.prefs = prefs;
        this.dal = dal;
        this.persistence = persistence;
    }

    @Override
    public void update(DalDataTypeEnum dataType, Object data) {
        if (dataType == DalDataTypeEnum.Login || dataType == DalDataTypeEnum.UserInfoUpdated) {
            reportLog("Got a dal update after login: " + dataType);
            Logger.log(TAG, "Resetting periodic allowances [On login]", Logger.FILE_ONLY);
            // A login frees all schedules, so a round can start even if a request from the
            // previous user had not answered.
            resetPeriodicAllowances();

            if (persistence.getDriverInfo() != null) {
                // A manager-only driver is forced off duty and remembered. The next non-manager
                // login restores on duty once and clears the marker; other logins leave the duty
                // state alone.
                if (persistence.getDriverInfo().isManagerOnly()) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OffDuty.ordinal());
                    LifecycleService.sendMessage(LifecycleService.OFF_DUTY, 0);
                    prefs.edit().putBoolean(PREF_IS_PREV_USER_MANAGER_ONLY, true).apply();
                } else if (prefs.getBoolean(PREF_IS_PREV_USER_MANAGER_ONLY, false)) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("dutyUiState", MobileDutyStateEnum.OnDuty.ordinal());
                    LifecycleService.sendMessage(LifecycleService.IN_DUTY, 0);
                    prefs.edit().putBoolean(PREF_IS_PREV_USER_MANAGER_ONLY, false).apply();
                }
                Boolean isAssociatedAllEnabled = Configurator.get().getBoolean("isAssociateAllEnabled");
                if (isAssociatedAllEnabled) {
                    reportLog("About to set Preferences.IS_ASSOCIATED_ALL.setBoolean() with: true");
                } else {
                    reportLog("About to set Preferences.IS_ASSOCIATED_ALL.setBoolean() with: false");
                }
                // The isAssociateAllEnabled setting is copied into isAssociatedAll whether it is
                // true or false.
                Configurator.get().updateConfigurationAndSyncToDB("isAssociatedAll", isAssociatedAllEnabled);
            } else {
                reportLog("persistence.getDriverInfo() return null");
            }
        } else if (dataType == DalDataTypeEnum.EnterReadyToDriveState) {
            Logger.log(TAG, "Handling periodic updates [Enter ready to drive]", Logger.FILE_ONLY);
            handlePeriodicUpdates();
        } else if (dataType == DalDataTypeEnum.NetworkConnectivityChangedState) {
            // data is cast to a boolean for this type. When the network is lost, all schedules are
            // freed without waiting for pending replies.
            if ((boolean) data) {
                Logger.log(TAG, "Handling periodic updates [On network available]", Logger.FILE_ONLY);
                handlePeriodicUpdates();
            } else {
                Logger.log(TAG, "Handling periodic updates [On network lost]", Logger.FILE_ONLY);
                resetPeriodicAllowances();
            }
        } else if (dataType == DalDataTypeEnum.OuHotSpots) {
            Dal.getInstance().unregister(DalDataTypeEnum.OuHotSpots, this);
            // On failure the timestamp is not moved, so the next round past the threshold asks
            // again; the flag is freed either way.
            if (data instanceof DalOutcomes) {
                reportLog("Getting OuHotSpots failed with a network error.");
            } else {
                HotspotsResponse response = (HotspotsResponse) data;
                DejavuEventsManager.getInstance().injectOuHotSpots(response.getHotspots());
                prefs.edit().putLong(PREF_LAST_7_D_PERIODIC_UPDATE, utils.getCurrentTimeMillis()).apply();
            }
            sevenDayPeriodicAllowed.set(true);
        } else if (dataType == DalDataTypeEnum.Landmarks) {
            // Same success and failure handling as hotspots, but the Landmarks subscription is
            // kept.
            if (data instanceof DalOutcomes) {
                reportLog("Getting Landmarks failed with a network error.");
            } else {
                Configurator.get().updateConfigurationAndSyncToDBNow("last1DayPeriodicUpdate", System.currentTimeMillis());
            }
            oneDayPeriodicAllowed.set(true);
        } else if (dataType == DalDataTypeEnum.UserDataUpdate) {
            dal.unregister(DalDataTypeEnum.UserDataUpdate, this);
            if (data instanceof DalOutcomes) {
                reportLog("Periodic user data update failed");
            } else {
                // Only a successful reply restarts the two-hour window.
                Configurator.get().updateConfigurationAndSyncToDBNow("last2HoursPeriodicUpdate", utils.getCurrentTimeMillis());
            }
            twoHourPeriodicAllowed.set(true);
        } else if (dataType == DalDataTypeEnum.AppVersionChanged) {
            // Saved in preferences so it survives restarts until a periodic run re-registers the
            // device.
            setAppUpdateDetected(true);
        }
    }
}

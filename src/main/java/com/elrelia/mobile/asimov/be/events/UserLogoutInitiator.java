/*
 * Turns a logout request into a request to the Dal for logout UI, and defers that request while a
 * trip is active. onLogoutNeeded chooses a popup or a notification from the stored inForeground
 * flag. With no active trip it informs the Dal at once. Otherwise it registers for trip state
 * changes, informs the Dal when a FINISHED change arrives, and then unregisters. The chosen kind
 * is kept in uiNotificationType and reset to none once delivered.
 */
package com.elrelia.mobile.asimov.be.events;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;

public class UserLogoutInitiator implements DalUpdatableInterface{

    private static final String TAG = "UserLogoutInitiator";

    public enum UiNotificationType{
        none,
        popup,
        notification
    }
    /**
     * Set by onLogoutNeeded and reset to none after the Dal is told; update checks it so that it
     * does not deliver a request that has already been delivered.
     */
    private UiNotificationType uiNotificationType;

    @Inject
    private Trip trip;

    /**
     * Members such as trip are injected here, so trip is set before onLogoutNeeded reads it.
     */
    public UserLogoutInitiator(){
        DI.getRootInjector().injectMembers(this);
    }

    private void informDalRefreshTokenFailed(){
        Dal.getInstance().refreshFailedUiNeeded(uiNotificationType);
        uiNotificationType = UiNotificationType.none;
    }

    public void onLogoutNeeded(String reason){

        Logger.log(TAG, reason, Logger.FILE_ONLY);
        if (Configurator.get().getBoolean("inForeground")) {
            uiNotificationType = UiNotificationType.popup;
        }else {
            uiNotificationType = UiNotificationType.notification;
        }

        if (!trip.isActive()){
            // let the DAL know the logout UI is needed after the token refresh failed
            informDalRefreshTokenFailed();
        }else
        {
            Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
        }
    }

    /**
     * Asks the Dal to deliver update callbacks on the UI thread.
     */
    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum type, Object data) {
        if (type == DalDataTypeEnum.TripStateChange){
            Trip.TripStateChanged.TripChangeEnum notification = (Trip.TripStateChanged.TripChangeEnum) data;
            switch (notification) {
                case FINISHED:
                    if (uiNotificationType != UiNotificationType.none) {//this means the flag wasn't handled somewhere else yet
                        Logger.log(TAG, "Got notification trip is not active, informing DAL refresh token failed ui is needed", Logger.DEBUG);
                        informDalRefreshTokenFailed();
                        Dal.getInstance().unregister(this);
                    }
                    break;
                default:
                    break;
            }
        }
    }

}

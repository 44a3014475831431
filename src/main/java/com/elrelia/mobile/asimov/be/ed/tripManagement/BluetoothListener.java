package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.utilities.FeatureDebug;

/**
 * The component keeps track of the device Bluetooth state reported through the Dal
 */
public class BluetoothListener extends AbstractComponent implements DalUpdatableInterface {
    /**
     * The Dal (Data Access Layer) object that used to update new state changes between different modules
     */
    private Dal dal;
    /**
     * Indicate whether or not the user's device Bluetooth chip is started (NOTE: this does not represent wether the OBD (Beacon Dongle)) is connected or not
     */
    private boolean isDeviceBluetoothEnabled = false;

    /**
     * Logs under the trip-management feature tag.
     */
    private void reportLog(String logMessage) {
        Logger.log("BluetoothListener", logMessage, Logger.DEBUG, FeatureDebug.Features.TRIP_MANAGEMENT);
    }

    /**
     * Last state delivered through the Dal, false until the first BtStateChanged arrives. onStart
     * registers before requesting the current state so that reply reaches update.
     */
    public boolean isBluetoothEnabled() {
        return isDeviceBluetoothEnabled;
    }

    // region LifeCycle
    @Override
    public boolean onStart() {
        // Listen to Bluetooth state changes
        dal.registerForUpdates(DalDataTypeEnum.BtStateChanged, this);
        // Get current state of the device
        dal.getUpdateForDataType(DalDataTypeEnum.BtStateChanged);

        // Nothing to set up, just mark that the module was started
        reportLog("Module started");
        return true;
    }

    @Override
    public boolean onStop() {
        // Removes this listener from every data type it registered for.
        dal.unregister(this);

        reportLog("Module stopped");
        return true;
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        return DalCallbackReturnMethod.WorkerThread;
    }

    /**
     * Must be set before onStart, which dereferences dal.
     */
    public void setReferences(final Dal dal) {
        this.dal = dal;
    }
    // endregion

    @Override
    public void update(DalDataTypeEnum enumType, Object data) {
        switch (enumType) {
            case BtStateChanged: {
                // The payload for this type is a Boolean. Other types are ignored.
                isDeviceBluetoothEnabled = (boolean) data;
                break;
            }
        }
    }
}

/*
 * Holds one typed property of a trip event, read from JSON by Gson and kept by Realm. Type and
 * data type arrive as plain ints and become enums by indexing each enum's values() array, while
 * the value itself stays text. Public getters read through the realmGet$ accessors, so a
 * Realm-managed proxy can answer from storage instead of from the fields.
 */
package com.elrelia.mobile.asimov.core.networking.responses.tripsummery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EventProperty extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventPropertyRealmProxyInterface {

    /**
     * Declaration order is the mapping from stored ints: position 0 is None and Landmark is 17, so
     * inserting or reordering constants changes how every stored propertyType is read.
     */
    public enum EventPropertyType {
        None,
        AverageSpeed,
        CurrentVoltage,
        DeviceNumber,
        Direction,
        HeadwayAverage,
        HeadwayMinimum,
        LowVisibility,
        MaxSpeed,
        MaxVoltage,
        MESpeed0,
        NoMotionTimer1,
        SleepModeMaxVoltage2,
        SleepModeVoltageOff3,
        SpeedLimit4,
        TimeParked5,
        PostedSpeedLimit6,
        Landmark
    }

    /**
     * Same positional rule as the type enum, with valid codes 0 to 4.
     */
    public enum EventPropertyDataType {
        None,
        Speed,
        Time,
        Boolean,
        Direction
    }

    @SerializedName("propertyType")
    @Expose
    private int propertyType;
    @SerializedName("dataType")
    @Expose
    private int dataType;
    @SerializedName("value")
    @Expose
    private String propertyValue;

    public EventProperty() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     * The propertyType
     */
    public int getPropertyType() {
        return realmGet$propertyType();
    }

    public EventPropertyType getEventPropertyTypeEnum() {
        // An int outside 0 to 17, such as 18 or -1, makes the array lookup throw
        // ArrayIndexOutOfBoundsException; a stored 8 gives MaxSpeed.
        return EventPropertyType.values()[realmGet$propertyType()];
    }
    /**
     *
     * @return
     * The propertyValue
     */
    public String getPropertyValue() {
        return realmGet$propertyValue();
    }

    public EventPropertyDataType getEventPropertyDataType() {
        return EventPropertyDataType.values()[realmGet$dataType()];
    }

    /**
     *
     * @return
     * The dataType
     */
    public int getDataType() {
        return realmGet$dataType();
    }

    @Override
    public int realmGet$dataType() {
        return dataType;
    }

    @Override
    public int realmGet$propertyType() {
        return propertyType;
    }

    @Override
    public String realmGet$propertyValue() {
        return propertyValue;
    }

    @Override
    public void realmSet$dataType(int dataType) {
        this.dataType = dataType;
    }

    @Override
    public void realmSet$propertyType(int propertyType) {
        this.propertyType = propertyType;
    }

    @Override
    public void realmSet$propertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }
}

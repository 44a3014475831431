/*
 * Stores one setting as a name/value pair of strings that Gson fills from the name and value keys
 * and Realm keys by name. The two-argument constructor and getMock build unmanaged instances.
 * getMock returns seven sample settings in a fixed order.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class VehicleParameter extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleParameterRealmProxyInterface {

    public VehicleParameter(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before calling the setters, as the no-argument constructor does,
     * so a proxy subclass receives both values.
     */
    public VehicleParameter(String name, String value){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name(name);
        realmSet$value(value);
    }

    /**
     * Values stay text even when numeric, such as "100" for Sensitivity, so readers must parse
     * them. The result is a mutable ArrayList, new on each call.
     */
    public static List<VehicleParameter> getMock() {
        List<VehicleParameter> list = new ArrayList<>();

        VehicleParameter one = new VehicleParameter("BlindProfile", "0");
        VehicleParameter two = new VehicleParameter("SpeedAlert", "0");
        VehicleParameter three = new VehicleParameter("Sensitivity", "100");
        VehicleParameter four = new VehicleParameter("GpsTrackingInterval", "30");
        VehicleParameter five = new VehicleParameter("BeaconStartTripSignalStrength", "85");
        VehicleParameter six = new VehicleParameter("MinLogLevel", "900");
        VehicleParameter seven = new VehicleParameter("PsEventRegistrationGracePeriod", "10");
        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);
        list.add(five);
        list.add(six);
        list.add(seven);

        return list;
    }

    /**
     * Primary key: settings with the same name collapse to one Realm row, so names must be unique
     * within a stored set.
     */
    @PrimaryKey
    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}

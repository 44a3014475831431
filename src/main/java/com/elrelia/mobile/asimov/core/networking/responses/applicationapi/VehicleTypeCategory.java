/*
 * Holds a vehicle category as an int id and a name, mapped by Gson and stored as a Realm object;
 * VehicleInfo embeds one.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VehicleTypeCategory extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleTypeCategoryRealmProxyInterface {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    public VehicleTypeCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns an unmanaged sample with id 0 and name "name", which VehicleInfo.getMock uses.
     */
    public static VehicleTypeCategory getMock() {
        VehicleTypeCategory model = new VehicleTypeCategory();
        model.realmSet$id(0);
        model.realmSet$name("name");

        return model;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}

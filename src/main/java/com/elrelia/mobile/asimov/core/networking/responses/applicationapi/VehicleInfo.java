/*
 * Holds one vehicle record that Gson fills from JSON keys and Realm stores as a row keyed by id,
 * with a nested VehicleTypeCategory object. Each field has a realmGet$/realmSet$ pair from the
 * Realm proxy interface. The constructor and getMock write through those setters rather than the
 * fields, so a Realm proxy subclass, which overrides the accessors, sees the values. getMock
 * builds a complete sample with fixed values, including a category from
 * VehicleTypeCategory.getMock.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VehicleInfo extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxyInterface {

    /**
     * Realm primary key: two records with the same id map to one row, so copyToRealm rejects a
     * second one while copyToRealmOrUpdate replaces the first; an id missing from the JSON stays
     * 0.
     */
    @SerializedName("id")
    @PrimaryKey
    public int id;

    @SerializedName("vin")
    public String vin;

    @SerializedName("label")
    public String label;

    @SerializedName("registrationPlate")
    public String registrationPlate;

    /**
     * Gson matches on the annotation value, so the JSON key vehicleIcon feeds the field
     * vehicleIconId; changing the annotation string, not the field name, is what changes the
     * mapping.
     */
    @SerializedName("vehicleIcon")
    public int vehicleIconId;

    /**
     * Nested Realm object; it stays null when the JSON lacks the key, and getMock fills it with
     * the category sample.
     */
    @SerializedName("vehicleTypeCategory")
    public VehicleTypeCategory vehicleTypeCategory;

    @SerializedName("unitId")
    public String unitId;

    @SerializedName("coreParamId")
    public int coreParamId;

    /**
     * Declared long while the other ids are int, so profile ids beyond the int range parse without
     * failing.
     */
    @SerializedName("profileId")
    public long profileId;

    @SerializedName("isMotorcycle")
    public boolean isMotorcycle;

    @SerializedName("useSensorsProcessorGravity")
    public boolean useSensorsProcessorGravity;

    @SerializedName("gravityCorrectorV2Enabled")
    public boolean gravityCorrectorV2Enabled;

    @SerializedName("vehicleIdentifier")
    public String vehicleIdentifier;

    @SerializedName("integrationID")
    public String integrationID;

    /**
     * When this instance is a Realm proxy subclass, the object context must be injected first
     * because the setter calls below are routed to the proxy. The four values written equal Java's
     * defaults for int and boolean; going through the setters records them on a proxy as well.
     */
    public VehicleInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$coreParamId(0);
        realmSet$isMotorcycle(false);
        realmSet$useSensorsProcessorGravity(false);
        realmSet$gravityCorrectorV2Enabled(false);
    }

    /**
     * Returns a new unmanaged sample; each call builds fresh objects, so one caller's changes
     * never reach another's copy. Every field is set, and gravityCorrectorV2Enabled is the only
     * flag set to true.
     */
    public static VehicleInfo getMock() {
        VehicleInfo vehicleInfo = new VehicleInfo();
        VehicleTypeCategory vehicleTypeCategory = VehicleTypeCategory.getMock();

        vehicleInfo.realmSet$id(508301);
        vehicleInfo.realmSet$integrationID("a1s2d3");
        vehicleInfo.realmSet$label("Auto");
        vehicleInfo.realmSet$profileId(8754L);
        vehicleInfo.realmSet$registrationPlate("8888888");
        vehicleInfo.realmSet$unitId("706403");
        vehicleInfo.realmSet$vehicleIconId(1);
        vehicleInfo.realmSet$vehicleIdentifier("AutoLabel");
        vehicleInfo.realmSet$vehicleTypeCategory(vehicleTypeCategory);
        vehicleInfo.realmSet$vin("vin");
        vehicleInfo.realmSet$coreParamId(7);
        vehicleInfo.realmSet$isMotorcycle(false);
        vehicleInfo.realmSet$gravityCorrectorV2Enabled(true);
        vehicleInfo.realmSet$useSensorsProcessorGravity(false);

        return vehicleInfo;
    }

    /**
     * These accessors touch only the plain fields in this class; Realm's proxy subclass overrides
     * them for managed objects.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$vehicleIdentifier() {
        return vehicleIdentifier;
    }

    @Override
    public void realmSet$vehicleIdentifier(String vehicleIdentifier) {
        this.vehicleIdentifier = vehicleIdentifier;
    }

    @Override
    public String realmGet$vin() {
        return vin;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public long realmGet$profileId() {
        return profileId;
    }

    @Override
    public void realmSet$profileId(long profileId) {
        this.profileId = profileId;
    }

    @Override
    public String realmGet$registrationPlate() {
        return registrationPlate;
    }

    @Override
    public void realmSet$registrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    @Override
    public String realmGet$unitId() {
        return unitId;
    }

    @Override
    public void realmSet$unitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public int realmGet$vehicleIconId() {
        return vehicleIconId;
    }

    @Override
    public void realmSet$vehicleIconId(int vehicleIconId) {
        this.vehicleIconId = vehicleIconId;
    }

    @Override
    public VehicleTypeCategory realmGet$vehicleTypeCategory() {
        return vehicleTypeCategory;
    }

    @Override
    public void realmSet$vehicleTypeCategory(VehicleTypeCategory vehicleTypeCategory) {
        this.vehicleTypeCategory = vehicleTypeCategory;
    }

    @Override
    public int realmGet$coreParamId() {
        return coreParamId;
    }

    @Override
    public void realmSet$coreParamId(int coreParamId) {
        this.coreParamId = coreParamId;
    }

    @Override
    public void realmSet$vin(String vin) {
        this.vin = vin;
    }

    @Override
    public boolean realmGet$isMotorcycle() {
        return isMotorcycle;
    }

    @Override
    public void realmSet$isMotorcycle(boolean isMotorcycle) {
        this.isMotorcycle = isMotorcycle;
    }

    @Override
    public boolean realmGet$useSensorsProcessorGravity() {
        return useSensorsProcessorGravity;
    }

    @Override
    public void realmSet$useSensorsProcessorGravity(boolean useSensorsProcessorGravity) {
        this.useSensorsProcessorGravity = useSensorsProcessorGravity;
    }

    @Override
    public boolean realmGet$gravityCorrectorV2Enabled() {
        return gravityCorrectorV2Enabled;
    }

    @Override
    public void realmSet$gravityCorrectorV2Enabled(boolean gravityCorrectorV2Enabled) {
        this.gravityCorrectorV2Enabled = gravityCorrectorV2Enabled;
    }

    @Override
    public String realmGet$integrationID() {
        return integrationID;
    }

    @Override
    public void realmSet$integrationID(String integrationID) {
        this.integrationID = integrationID;
    }

    /**
     * Distinct int codes, 0 to 2, named for the three text identifiers registrationPlate, vin and
     * label.
     */
    public static final int REGISTRATION_PLATE = 0;
    public static final int VIN = 1;
    public static final int LABEL = 2;
}

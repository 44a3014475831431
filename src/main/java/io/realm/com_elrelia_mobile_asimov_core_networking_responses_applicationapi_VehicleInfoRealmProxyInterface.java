/*
 * Lists, as realmGet$ and realmSet$ pairs, the stored fields of a vehicle record: int and long
 * ids, text labels, three boolean flags, and a link to a VehicleTypeCategory object. On a managed
 * object, each setter must run inside a Realm write transaction.
 */
package io.realm;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleTypeCategory;

/**
 * The realmGet$/realmSet$ accessors of VehicleInfo, one pair per stored field.
 */
public interface com_elrelia_mobile_asimov_core_networking_responses_applicationapi_VehicleInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$vehicleIdentifier();
    public void realmSet$vehicleIdentifier(String value);
    public String realmGet$vin();
    public void realmSet$vin(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    /**
     * profileId is the only long here; the other numeric ids are int. A value past 2147483647 fits
     * only this field.
     */
    public long realmGet$profileId();
    public void realmSet$profileId(long value);
    public String realmGet$registrationPlate();
    public void realmSet$registrationPlate(String value);
    public String realmGet$unitId();
    public void realmSet$unitId(String value);
    public int realmGet$vehicleIconId();
    public void realmSet$vehicleIconId(int value);
    /**
     * This links to another Realm object, and it reads back as null when none is set.
     */
    public VehicleTypeCategory realmGet$vehicleTypeCategory();
    public void realmSet$vehicleTypeCategory(VehicleTypeCategory value);
    public int realmGet$coreParamId();
    public void realmSet$coreParamId(int value);
    /**
     * The three flags are primitive booleans, so each is only true or false and can never be
     * unknown or null.
     */
    public boolean realmGet$isMotorcycle();
    public void realmSet$isMotorcycle(boolean value);
    public boolean realmGet$useSensorsProcessorGravity();
    public void realmSet$useSensorsProcessorGravity(boolean value);
    public boolean realmGet$gravityCorrectorV2Enabled();
    public void realmSet$gravityCorrectorV2Enabled(boolean value);
    public String realmGet$integrationID();
    public void realmSet$integrationID(String value);
}

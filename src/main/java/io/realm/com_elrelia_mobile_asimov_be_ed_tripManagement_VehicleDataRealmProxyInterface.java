/*
 * Declares the accessor contract for one vehicle data record. Each stored field has a realmGet$
 * and realmSet$ pair named after the field, and Realm routes every read and write of the object
 * through these pairs. Every field is a scalar (int, boolean or String), so this record holds no
 * links to other objects and no lists.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleDataRealmProxyInterface {
    /**
     * Primitive int and boolean accessors can never carry null, unlike the String accessors that
     * sit between them.
     */
    public int realmGet$mBatteryLevel();
    public void realmSet$mBatteryLevel(int value);
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public boolean realmGet$useSensorsProcessorGravity();
    public void realmSet$useSensorsProcessorGravity(boolean value);
    public boolean realmGet$gravityCorrectorV2Enabled();
    public void realmSet$gravityCorrectorV2Enabled(boolean value);
    public String realmGet$gPSTrackingIntervalKey();
    public void realmSet$gPSTrackingIntervalKey(String value);
    public String realmGet$minLogLevelKey();
    public void realmSet$minLogLevelKey(String value);
    public boolean realmGet$enabledSensors();
    public void realmSet$enabledSensors(boolean value);
    public int realmGet$accelQueryFrequency();
    public void realmSet$accelQueryFrequency(int value);
    /**
     * Values that sound numeric are declared as String, such as this grace period and the signal
     * strength below, so any numeric use means the caller must parse the text.
     */
    public String realmGet$psEventRegistrationGracePeriod();
    public void realmSet$psEventRegistrationGracePeriod(String value);
    public String realmGet$beaconStartTripSignalStrength();
    public void realmSet$beaconStartTripSignalStrength(String value);
    public int realmGet$coreParamId();
    public void realmSet$coreParamId(int value);
    /**
     * Accessor names keep each field's own capitalisation, as with VehicleId and VIN beside
     * mBatteryLevel. The method names must therefore match the field names letter for letter, and
     * renaming a field means renaming its pair here.
     */
    public int realmGet$VehicleId();
    public void realmSet$VehicleId(int value);
    public String realmGet$VIN();
    public void realmSet$VIN(String value);
    public String realmGet$RegistrationPlate();
    public void realmSet$RegistrationPlate(String value);
    public String realmGet$Label();
    public void realmSet$Label(String value);
    public String realmGet$UUID();
    public void realmSet$UUID(String value);
    public String realmGet$Sensitivity();
    public void realmSet$Sensitivity(String value);
    public int realmGet$Major();
    public void realmSet$Major(int value);
    public int realmGet$Minor();
    public void realmSet$Minor(int value);
    public int realmGet$ProfileId();
    public void realmSet$ProfileId(int value);
    public String realmGet$UnitId();
    public void realmSet$UnitId(String value);
    public int realmGet$Type();
    public void realmSet$Type(int value);
    public String realmGet$Shortcode();
    public void realmSet$Shortcode(String value);
    public String realmGet$SpeedAlert();
    public void realmSet$SpeedAlert(String value);
    public boolean realmGet$isMotorcycle();
    public void realmSet$isMotorcycle(boolean value);
    public int realmGet$VehicleIdentMethod();
    public void realmSet$VehicleIdentMethod(int value);
    public String realmGet$BlindProfile();
    public void realmSet$BlindProfile(String value);
    public String realmGet$DeviceIdentifier();
    public void realmSet$DeviceIdentifier(String value);
    /**
     * rssi is an int while the beacon signal strength above is a String, so comparing the two
     * needs a conversion first.
     */
    public int realmGet$rssi();
    public void realmSet$rssi(int value);
    public String realmGet$ProtocolType();
    public void realmSet$ProtocolType(String value);
}

/*
 * Persists one vehicle chosen for a trip as a Realm object. It is built from a server vehicle
 * response plus one source of trip-start details: a detected beacon, a Bluetooth network, or
 * nothing. Each constructor first copies the shared vehicle fields through
 * loadFromResponseVehicleInfo. It then sets a source-specific primary key and the sensitivity,
 * blind profile and speed-alert settings, taken from the beacon or from Configurator. Later,
 * updateReceivedParameter overwrites single settings by key name, and the realmGet$ methods expose
 * fields to other classes.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import androidx.annotation.NonNull;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleBeacon;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleInfo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VehicleData extends RealmObject {

    /**
     * Set only through updateReceivedParameter under the key "GPSTrackingInterval"; it stays null
     * until that key arrives.
     */
    public String gPSTrackingIntervalKey;

    public String beaconStartTripSignalStrength;

    public String minLogLevelKey;

    /**
     * True only when the received "enabledSensors" value parses to exactly 1, so "0" and "2" both
     * give false.
     */
    public boolean enabledSensors;

    public int accelQueryFrequency;

    public boolean isMotorcycle = false;

    public boolean useSensorsProcessorGravity = false;

    public boolean gravityCorrectorV2Enabled = false;

    public int coreParamId = 0;

    public String psEventRegistrationGracePeriod;

    public int mBatteryLevel;

    /**
     * Its format depends on the constructor: "<vehicleId>_<major>:<minor>" for a beacon,
     * "<vehicleId>_<identifier>" for a Bluetooth network, and "<vehicleId>_default" otherwise. For
     * example, vehicle 42 seen on beacon major 5, minor 7 gives "42_5:7".
     */
    @PrimaryKey
    public String primaryKey;

    /* Vehicle data */
    public int VehicleId;
    public String UnitId;
    public int ProfileId;
    public int VehicleIdentMethod;
    public String Label;
    String RegistrationPlate;
    public String VIN;
    public String Sensitivity;
    public String BlindProfile;
    public String SpeedAlert;

    // Trip start details
    public String UUID;
    /**
     * The default 0 marks that no beacon has been seen, and isInfoValidToContinue relies on it.
     * Among the constructors, only the beacon one assigns Major.
     */
    public int Major = 0;
    public int Minor = 0;
    public int rssi;
    private int Type;
    public String DeviceIdentifier;
    private String ProtocolType;
    public String Shortcode;


    public VehicleData() {
        super();
    }

    /**
     * The beacon carries its vehicle as a nested object, so the shared fields are read from that
     * object. Signal strength comes from the caller, not from the beacon.
     */
    public VehicleData(VehicleBeacon vehicleInfo, int rssi) {
        super();

        loadFromResponseVehicleInfo(vehicleInfo.realmGet$vehicle());

        this.primaryKey = vehicleInfo.realmGet$vehicle().realmGet$id() + "_" + vehicleInfo.realmGet$major() + ":" + vehicleInfo.realmGet$minor();
        this.Sensitivity = vehicleInfo.realmGet$sensitivityString();
        this.BlindProfile = vehicleInfo.realmGet$blindProf();
        this.SpeedAlert = vehicleInfo.realmGet$speedAlert();
        this.UUID = vehicleInfo.realmGet$uuid();
        this.Major = vehicleInfo.realmGet$major();
        this.Minor = vehicleInfo.realmGet$minor();
        this.Type = vehicleInfo.realmGet$type();
        this.DeviceIdentifier = vehicleInfo.realmGet$deviceID();
        this.Shortcode = vehicleInfo.realmGet$shortcode();
        this.rssi = rssi;


    }

    /**
     * Major, Minor and UUID keep their defaults here, so isInfoValidToContinue returns false for
     * an instance built this way.
     */
    public VehicleData(VehicleInfo vehicleInfo, BluetoothNetwork bluetoothNetwork) {
        super();

        loadFromResponseVehicleInfo(vehicleInfo);

        this.primaryKey = vehicleInfo.realmGet$id() + "_" + bluetoothNetwork.getIdentifier();
        // The three tuning values are read under global Configurator keys, so every Bluetooth- or
        // default-built vehicle starts with the same values. The same sensitivity key name is
        // accepted later by updateReceivedParameter.
        this.Sensitivity = Configurator.get().getString("accelerationSensitivityFactor");
        this.BlindProfile = Configurator.get().getString("blindProfile");
        this.SpeedAlert = Configurator.get().getString("speedAlert");

        this.DeviceIdentifier = bluetoothNetwork.getIdentifier();
        this.Shortcode = bluetoothNetwork.getName();
        this.rssi = bluetoothNetwork.getRssi();
    }

    /**
     * Used when there is no beacon or Bluetooth network. Only the vehicle response and
     * Configurator values fill the object, giving a key such as "42_default" for vehicle 42.
     */
    public VehicleData(VehicleInfo vehicleInfo) {
        super();

        loadFromResponseVehicleInfo(vehicleInfo);

        this.primaryKey = String.format("%s_default", vehicleInfo.realmGet$id());
        this.Sensitivity = Configurator.get().getString("accelerationSensitivityFactor");
        this.BlindProfile = Configurator.get().getString("blindProfile");
        this.SpeedAlert = Configurator.get().getString("speedAlert");
    }


    /**
     * Copies the fields that all three constructors share, and must run before the constructor
     * sets the remaining fields. The profile id is cast to int on the way in.
     */
    private void loadFromResponseVehicleInfo(VehicleInfo vehicleInfo) {
        this.UnitId = vehicleInfo.realmGet$unitId();
        this.VehicleId = vehicleInfo.realmGet$id();
        this.ProfileId = (int) vehicleInfo.realmGet$profileId();
        this.Label = vehicleInfo.realmGet$label();
        this.RegistrationPlate = vehicleInfo.realmGet$registrationPlate();
        this.VIN = vehicleInfo.realmGet$vin();
        this.coreParamId = vehicleInfo.realmGet$coreParamId();
        this.isMotorcycle = vehicleInfo.realmGet$isMotorcycle();
        this.useSensorsProcessorGravity = vehicleInfo.realmGet$useSensorsProcessorGravity();
        this.gravityCorrectorV2Enabled = vehicleInfo.realmGet$gravityCorrectorV2Enabled();
    }

    /**
     * @return <code>true</code>, if trip data is surely filled enough to be able to start a trip or
     * continue an existing one - or <code>false</code>, if received data yet does not seem to be enough.
     */
    public boolean isInfoValidToContinue() {
        // A nonzero beacon major is taken as enough data to start or continue a trip. Any other
        // populated field does not count.
        return Major != 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Includes private fields such as Type and ProtocolType. From enabledSensors onward,
        // numbers and booleans are wrapped in quotes like strings.
        return "VehicleData{" +
                "VehicleId=" + VehicleId +
                ", UnitId='" + UnitId + '\'' +
                ", ProfileId=" + ProfileId +
                ", VehicleIdentMethod=" + VehicleIdentMethod +
                ", Label='" + Label + '\'' +
                ", RegistrationPlate='" + RegistrationPlate + '\'' +
                ", VIN='" + VIN + '\'' +
                ", Sensitivity='" + Sensitivity + '\'' +
                ", BlindProfile='" + BlindProfile + '\'' +
                ", SpeedAlert='" + SpeedAlert + '\'' +
                ", UUID='" + UUID + '\'' +
                ", Major=" + Major +
                ", Minor=" + Minor +
                ", rssi=" + rssi +
                ", Type=" + Type +
                ", DeviceIdentifier='" + DeviceIdentifier + '\'' +
                ", ProtocolType='" + ProtocolType + '\'' +
                ", Shortcode='" + Shortcode + '\'' +
                ", mBatteryLevel=" + mBatteryLevel +
                ", beaconStartTripSignalStrength='" + beaconStartTripSignalStrength + '\'' +
                ", gPSTrackingIntervalKey='" + gPSTrackingIntervalKey + '\'' +
                ", minLogLevelKey='" + minLogLevelKey + '\'' +
                ", psEventRegistrationGracePeriod='" + psEventRegistrationGracePeriod + '\'' +
                ", enabledSensors='" + enabledSensors + '\'' +
                ", accelQueryFrequency='" + accelQueryFrequency + '\'' +
                ", coreParamId='" + coreParamId + '\'' +
                ", isMotorcycle='" + isMotorcycle + '\'' +
                ", useSensorsProcessorGravity='" + useSensorsProcessorGravity + '\'' +
                ", gravityCorrectorV2Enabled='" + gravityCorrectorV2Enabled + '\'' +
                '}';
    }

    /**
     * Key matching ignores case, and keys that match no branch are silently ignored. A null key
     * throws NullPointerException. For ProfileId, enabledSensors and accelQueryFrequency, a
     * non-numeric value makes Integer.parseInt throw NumberFormatException, leaving the field
     * unchanged. Each branch is tested independently, but no two branches share a key, so one call
     * changes at most one field.
     */
    public void updateReceivedParameter(String key, String value) {
        if (key.equalsIgnoreCase("ProfileId"))
            this.ProfileId = Integer.parseInt(value);
        if (key.equalsIgnoreCase("speedAlert"))
            this.SpeedAlert = value;
        if (key.equalsIgnoreCase("VIN"))
            this.VIN = value;
        // The received key name differs from the field name: "accelerationSensitivityFactor" lands
        // in Sensitivity.
        if (key.equalsIgnoreCase("accelerationSensitivityFactor"))
            this.Sensitivity = value;
        if (key.equalsIgnoreCase("BlindProfile"))
            this.BlindProfile = value;
        if (key.equalsIgnoreCase("BeaconStartTripSignalStrength"))
            this.beaconStartTripSignalStrength = value;
        if (key.equalsIgnoreCase("GPSTrackingInterval"))
            this.gPSTrackingIntervalKey = value;
        if (key.equalsIgnoreCase("MinLogLevel"))
            this.minLogLevelKey = value;
        if (key.equalsIgnoreCase("PsEventRegistrationGracePeriod"))
            this.psEventRegistrationGracePeriod = value;
        if (key.equalsIgnoreCase("enabledSensors"))
            this.enabledSensors = Integer.parseInt(value) == 1;
        if (key.equalsIgnoreCase("accelQueryFrequency"))
            this.accelQueryFrequency = Integer.parseInt(value);
    }

    // Realm's accessors of the fields that other classes use.
    public String realmGet$Label() {
        return Label;
    }

    public int realmGet$Major() {
        return Major;
    }

    public int realmGet$Minor() {
        return Minor;
    }

    public int realmGet$ProfileId() {
        return ProfileId;
    }

    /**
     * Apart from the constructors and updateReceivedParameter, this is the only shown method that
     * changes a field.
     */
    public void realmSet$ProfileId(int value) {
        this.ProfileId = value;
    }

    public String realmGet$Shortcode() {
        return Shortcode;
    }

    public String realmGet$UnitId() {
        return UnitId;
    }

    public String realmGet$BlindProfile() {
        return BlindProfile;
    }

    /**
     * RegistrationPlate is package-private, so classes outside this package read it only through
     * this getter.
     */
    public String realmGet$RegistrationPlate() {
        return RegistrationPlate;
    }

    public String realmGet$Sensitivity() {
        return Sensitivity;
    }

    public String realmGet$SpeedAlert() {
        return SpeedAlert;
    }

    public String realmGet$VIN() {
        return VIN;
    }

    public int realmGet$VehicleId() {
        return VehicleId;
    }

    public String realmGet$beaconStartTripSignalStrength() {
        return beaconStartTripSignalStrength;
    }

    public String realmGet$gPSTrackingIntervalKey() {
        return gPSTrackingIntervalKey;
    }

    public String realmGet$minLogLevelKey() {
        return minLogLevelKey;
    }

    public String realmGet$psEventRegistrationGracePeriod() {
        return psEventRegistrationGracePeriod;
    }

    public int realmGet$coreParamId() {
        return coreParamId;
    }
}

/*
 * Declares the accessor pairs through which Realm reads and writes a vehicle object. Unlike the
 * flat vehicle data record, this one links to other stored objects: one VehicleData, one
 * BluetoothNetwork, one GRBeacon and a list of IdentifiedVehicleParameter entries.
 */
package io.realm;

import com.elrelia.mobile.asimov.be.ed.tripManagement.BluetoothNetwork;
import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;
import com.elrelia.mobile.asimov.be.ed.tripManagement.IdentifiedVehicleParameter;
import com.elrelia.mobile.asimov.be.ed.tripManagement.VehicleData;

public interface com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public VehicleData realmGet$vehicleInfo();
    public void realmSet$vehicleInfo(VehicleData value);
    /**
     * Both timestamps are primitive long and so can never be null.
     */
    public long realmGet$lastSeenTimestamp();
    public void realmSet$lastSeenTimestamp(long value);
    public long realmGet$lastRefreshTimestamp();
    public void realmSet$lastRefreshTimestamp(long value);
    public BluetoothNetwork realmGet$associatedBluetoothNetwork();
    public void realmSet$associatedBluetoothNetwork(BluetoothNetwork value);
    /**
     * The parameters form a to-many link held in a RealmList rather than a plain Java list.
     */
    public RealmList<IdentifiedVehicleParameter> realmGet$vehicleParameters();
    public void realmSet$vehicleParameters(RealmList<IdentifiedVehicleParameter> value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public GRBeacon realmGet$associatedBeacon();
    public void realmSet$associatedBeacon(GRBeacon value);
}

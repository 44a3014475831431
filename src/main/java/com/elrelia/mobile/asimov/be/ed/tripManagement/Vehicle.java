/*
 * A Realm-persisted vehicle record with its beacon, Bluetooth network, vehicle data and
 * parameters, keyed by `identifier`. The full constructor converts network `VehicleParameter`
 * objects into `IdentifiedVehicleParameter` objects tagged with this vehicle's identifier, then
 * `init` stores every value. All public getters and setters go through the `realmGet$`/`realmSet$`
 * accessors, which implement the Realm proxy interface. On a managed proxy subclass, those
 * accessors are overridden to read and write the database, so plain field access would bypass
 * Realm.
 */
package com.elrelia.mobile.asimov.be.ed.tripManagement;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.VehicleParameter;
import com.elrelia.mobile.asimov.utilities.GRCollections;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * Persisted vehicle with its associated beacon, Bluetooth network and parameters.
 */
public class Vehicle extends RealmObject
        implements com_elrelia_mobile_asimov_be_ed_tripManagement_VehicleRealmProxyInterface {

    /**
     * Identifier that marks the default vehicle; `isDefaultVehicle` compares against it.
     */
    public static final String DEFAULT_VEHICLE_ID = "default.identifier";

    /**
     * Realm primary key, so each stored vehicle has a distinct identifier.
     */
    @PrimaryKey
    public String identifier;

    public int userId;

    public long lastSeenTimestamp;

    public long lastRefreshTimestamp;

    public VehicleData vehicleInfo;

    public GRBeacon associatedBeacon;
    public BluetoothNetwork associatedBluetoothNetwork;

    public RealmList<IdentifiedVehicleParameter> vehicleParameters;


    /**
     * Realm needs a public no-argument constructor. When the instance is a generated proxy, the
     * object context is injected before use.
     */
    @SuppressWarnings("unused")
    public Vehicle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // ----- Constructor
    @SuppressWarnings("WeakerAccess")
    public Vehicle(int userId, String identifier, GRBeacon beacon, BluetoothNetwork network, long lastSeenTimestamp, long lastRefreshTimestamp, List<VehicleParameter> parameters, VehicleData vehicleData) {

        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Stays null when no parameters are given, which leaves `vehicleParameters` unset in
        // `init`.
        List<IdentifiedVehicleParameter> identifiedParameters = null;

        if(parameters != null)
            identifiedParameters = GRCollections.transform(parameters,
                new GRCollections.Function<VehicleParameter, IdentifiedVehicleParameter>() {

                    @Override
                    public IdentifiedVehicleParameter apply(VehicleParameter vehicleParameter) {

                        // `identifier` here is the constructor argument, not the field. For
                        // example, identifier "V1" and a parameter (n, v) become
                        // `IdentifiedVehicleParameter("V1", n, v)`.
                        return new IdentifiedVehicleParameter(identifier,
                                vehicleParameter.realmGet$name(),
                                vehicleParameter.realmGet$value());
                    }
        });

        // All fields are written through `init` and the `realmSet$` accessors, so a proxy instance
        // writes into Realm rather than into its own fields.
        init(userId, identifier, beacon, network, lastSeenTimestamp, lastRefreshTimestamp, vehicleData, identifiedParameters);
    }

    // ----- Methods
    private void init(int userId, String identifier, GRBeacon beacon, BluetoothNetwork network, long lastSeenTimestamp, long lastRefreshTimestamp, VehicleData vehicleInfo, List<IdentifiedVehicleParameter> vehicleParameters) {

        this.realmSet$userId(userId);
        this.realmSet$identifier(identifier);

        this.realmSet$lastSeenTimestamp(lastSeenTimestamp);
        this.realmSet$lastRefreshTimestamp(lastRefreshTimestamp);

        this.realmSet$vehicleInfo(vehicleInfo);

        this.realmSet$associatedBeacon(beacon);

        this.realmSet$associatedBluetoothNetwork(network);

        // ----- Vehicle parameters
        if ( vehicleParameters != null && !vehicleParameters.isEmpty()) {
            // A null or empty list leaves `vehicleParameters` at its earlier value, which is null
            // for a new unmanaged object.
            this.realmSet$vehicleParameters(new RealmList<>(vehicleParameters.toArray(new IdentifiedVehicleParameter[vehicleParameters.size()])));
        }
    }

    public String getIdentifier() {
        return this.realmGet$identifier();
    }

    public long getLastRefreshTimestamp() {
        return this.realmGet$lastRefreshTimestamp();
    }

    public long getLastSeenTimestamp() {
        return this.realmGet$lastSeenTimestamp();
    }

    public VehicleData getVehicleData() {
        return this.realmGet$vehicleInfo();
    }

    public List<IdentifiedVehicleParameter> getVehicleParameters() {
        return this.realmGet$vehicleParameters();
    }

    /**
     * The constant is on the left, so a null identifier gives false instead of throwing.
     */
    public boolean isDefaultVehicle() {
        return DEFAULT_VEHICLE_ID.equals(this.realmGet$identifier());
    }

    public void setIdentifier(String identifier) {
        this.realmSet$identifier(identifier);
    }

    public void setLastRefreshTimestamp(long lastRefreshTimestamp) {
        this.realmSet$lastRefreshTimestamp(lastRefreshTimestamp);
    }

    public void setLastSeenTimestamp(long lastSeenTimestamp) {
        this.realmSet$lastSeenTimestamp(lastSeenTimestamp);
    }

    public void setVehicleInfo(VehicleData vehicleInfo) {
        this.realmSet$vehicleInfo(vehicleInfo);
    }

    /**
     * The argument must be non-null. Unlike `init`, an empty list here stores an empty
     * `RealmList`.
     */
    public void setVehicleParameters(List<IdentifiedVehicleParameter> vehicleParameters) {
        this.realmSet$vehicleParameters(new RealmList<>(vehicleParameters.toArray(new IdentifiedVehicleParameter[vehicleParameters.size()])));
    }

    // ----- Overrides
    @Override
    public String toString() {
        // Leaves out `vehicleParameters`.
        return "Vehicle{" +
                "identifier='" + this.realmGet$identifier() + '\'' +
                ", userId=" + this.realmGet$userId() +
                ", lastSeenTimestamp=" + this.realmGet$lastSeenTimestamp() +
                ", lastRefreshTimestamp=" + this.realmGet$lastRefreshTimestamp() +
                ", vehicleInfo=" + this.realmGet$vehicleInfo() +
                ", associatedBeacon=" + this.realmGet$associatedBeacon() +
                ", associatedBluetoothNetwork=" + this.realmGet$associatedBluetoothNetwork() +
                '}';
    }

    // ----- realmGet & realmSet
    @Override
    public GRBeacon realmGet$associatedBeacon() {
        return associatedBeacon;
    }

    @Override
    public BluetoothNetwork realmGet$associatedBluetoothNetwork() {
        return associatedBluetoothNetwork;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public long realmGet$lastRefreshTimestamp() {
        return lastRefreshTimestamp;
    }

    @Override
    public long realmGet$lastSeenTimestamp() {
        return lastSeenTimestamp;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public VehicleData realmGet$vehicleInfo() {
        return vehicleInfo;
    }

    @Override
    public RealmList realmGet$vehicleParameters() {
        return vehicleParameters;
    }

    @Override
    public void realmSet$associatedBeacon(GRBeacon associatedBeacon) {
        this.associatedBeacon = associatedBeacon;
    }

    @Override
    public void realmSet$associatedBluetoothNetwork(BluetoothNetwork associatedBluetoothNetwork) {
        this.associatedBluetoothNetwork = associatedBluetoothNetwork;
    }

    @Override
    public void realmSet$identifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void realmSet$lastRefreshTimestamp(long lastRefreshTimestamp) {
        this.lastRefreshTimestamp = lastRefreshTimestamp;
    }

    @Override
    public void realmSet$lastSeenTimestamp(long lastSeenTimestamp) {
        this.lastSeenTimestamp = lastSeenTimestamp;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$vehicleInfo(VehicleData vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    @Override
    public void realmSet$vehicleParameters(RealmList vehicleParameters) {
        this.vehicleParameters = vehicleParameters;
    }

}

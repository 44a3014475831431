/*
 * Accessor pair for identifier and beacon, through which the proxy's copy, insert and detach code
 * reads GRPendingBeacon values.
 */
package io.realm;

import com.elrelia.mobile.asimov.be.ed.tripManagement.GRBeacon;

public interface com_elrelia_mobile_asimov_be_ed_tripManagement_GRPendingBeaconRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public GRBeacon realmGet$beacon();
    public void realmSet$beacon(GRBeacon value);
}

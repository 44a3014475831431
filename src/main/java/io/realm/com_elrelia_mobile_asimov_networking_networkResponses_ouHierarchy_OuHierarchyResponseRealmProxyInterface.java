/*
 * Declares getter and setter pairs for the two stored fields of an OU hierarchy response: its info
 * object and a list of sub-OU responses.
 */
package io.realm;

import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;

public interface com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface {
    public OuHierarchyInfo realmGet$ouInfo();
    public void realmSet$ouInfo(OuHierarchyInfo value);
    /**
     * Sub-OUs use the same response type, so these lists nest responses into a tree of any depth.
     */
    public RealmList<OuHierarchyResponse> realmGet$subOus();
    public void realmSet$subOus(RealmList<OuHierarchyResponse> value);
}

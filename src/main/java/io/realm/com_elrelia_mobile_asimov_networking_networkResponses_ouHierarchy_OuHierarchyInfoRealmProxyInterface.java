/*
 * Declares the get and set pair for ouId, ouName and parentId that the proxy implements.
 */
package io.realm;

public interface com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface {

    public int realmGet$ouId();
    public void realmSet$ouId(int value);
    public String realmGet$ouName();
    public void realmSet$ouName(String value);
    public int realmGet$parentId();
    public void realmSet$parentId(int value);
}

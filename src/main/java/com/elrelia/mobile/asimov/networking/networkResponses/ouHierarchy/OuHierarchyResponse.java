/*
 * Models one node of an OU tree. ouInfo holds the node's own entry, read from the JSON key "item".
 * subOus holds the child nodes, read from "children". Because the children are the same type, Gson
 * and Realm can hold a tree of any depth. As in OuHierarchyInfo, the getters and setters go
 * through the realmGet$ and realmSet$ accessors so that a Realm proxy can take over storage.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OuHierarchyResponse extends RealmObject
        implements com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyResponseRealmProxyInterface {
    public OuHierarchyResponse() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @SerializedName("item")
    @Expose
    private OuHierarchyInfo ouInfo;
    /**
     * This list is recursive: each child can carry its own children. A node whose JSON omits
     * "children" keeps whatever the field held before, which is null on a freshly built plain
     * object.
     */
    @SerializedName("children")
    @Expose
    private RealmList<OuHierarchyResponse> subOus;

    public final OuHierarchyInfo getOuInfo() {
        return this.realmGet$ouInfo();
    }

    public final void setOuInfo(OuHierarchyInfo info) {
        this.realmSet$ouInfo(info);
    }

    public final RealmList<OuHierarchyResponse> getSubOus() {
        return this.realmGet$subOus();
    }

    public final void setSubOus(RealmList<OuHierarchyResponse> list) {
        this.realmSet$subOus(list);
    }

    @Override
    public OuHierarchyInfo realmGet$ouInfo() {
        return ouInfo;
    }

    @Override
    public RealmList realmGet$subOus() {
        return subOus;
    }

    @Override
    public void realmSet$ouInfo(OuHierarchyInfo ouInfo) {
        this.ouInfo = ouInfo;
    }

    @Override
    public void realmSet$subOus(RealmList subOus) {
        this.subOus = subOus;
    }
}

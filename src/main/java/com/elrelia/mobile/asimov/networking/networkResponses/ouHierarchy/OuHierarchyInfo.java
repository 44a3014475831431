/*
 * Holds one OU entry: an integer id, a name and a parent id, which Gson fills from the JSON keys
 * ouId, ouName and parentId and which Realm stores with ouId as the primary key. The public
 * getters and setters never touch the fields directly. They call the realmGet$ and realmSet$
 * accessors, so a Realm proxy subclass can override those accessors and serve the values from the
 * database instead of from the plain fields.
 */
package com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class OuHierarchyInfo extends RealmObject
        implements com_elrelia_mobile_asimov_networking_networkResponses_ouHierarchy_OuHierarchyInfoRealmProxyInterface {

    /**
     * As the Realm primary key, two objects with the same ouId map to a single stored row.
     */
    @SerializedName("ouId")
    @Expose
    @PrimaryKey
    private int ouId;

    @SerializedName("ouName")
    @Expose
    private String ouName;

    @SerializedName("parentId")
    @Expose
    private int parentId;

    /**
     * The object context is injected before the name is set, so on a proxy the realmSet$ouName
     * call below already has its context. The name then starts as "" instead of null until Gson or
     * setOuName replaces it.
     */
    public OuHierarchyInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ouName("");
    }

    public final int getOuId() {
        return this.realmGet$ouId();
    }

    public final void setOuId(int ouId) {
        this.realmSet$ouId(ouId);
    }

    public final String getOuName() {
        return this.realmGet$ouName();
    }

    public final void setOuName(String ouName) {
        this.realmSet$ouName(ouName);
    }

    public final int getParentId() {
        return this.realmGet$parentId();
    }

    public final void setParentId(int parentId) {
        this.realmSet$parentId(parentId);
    }

    @Override
    public int realmGet$ouId() {
        return ouId;
    }

    @Override
    public String realmGet$ouName() {
        return ouName;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public void realmSet$ouId(int ouId) {
        this.ouId = ouId;
    }

    @Override
    public void realmSet$ouName(String ouName) {
        this.ouName = ouName;
    }

    @Override
    public void realmSet$parentId(int parentId) {
        this.parentId = parentId;
    }
}

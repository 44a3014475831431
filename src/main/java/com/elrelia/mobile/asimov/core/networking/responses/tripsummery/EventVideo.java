/*
 * Holds one video attached to a trip event, its URL and an integer status, as read from JSON by
 * Gson and kept by Realm. Both public getters read through the realmGet$ accessors, so a
 * Realm-managed proxy can answer from storage.
 */
package com.elrelia.mobile.asimov.core.networking.responses.tripsummery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EventVideo extends RealmObject
        implements com_elrelia_mobile_asimov_core_networking_responses_tripsummery_EventVideoRealmProxyInterface {


    @SerializedName("videoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("videoStatus")
    @Expose
    private int videoStatus;

    /**
     * When Realm builds its proxy subclass, this hands the proxy its object context before any
     * accessor runs; a plain instance made with new or by Gson skips the call.
     */
    public EventVideo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     *
     * @return
     * The videoUrl
     */
    public String getVideoUrl() {
        return realmGet$videoUrl();
    }


    /**
     *
     * @return
     * The videoStatus
     */
    public int getVideoStatus() {
        return realmGet$videoStatus();
    }

    @Override
    public int realmGet$videoStatus() {
        return videoStatus;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$videoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

/*
 * Gson data object for a sound asset described by JSON keys type, id, description and soundUrl.
 * The no-argument constructor lets Gson create instances and fill the fields by reflection, and
 * the getters are read-only.
 */
package com.elrelia.mobile.asimov.entities;

import com.google.gson.annotations.SerializedName;

public class RemoteSoundAsset {

    @SerializedName("type")
    private String type;

    /**
     * The JSON key is id, while the Java field is soundId.
     */
    @SerializedName("id")
    private int soundId;

    @SerializedName("description")
    private String description;

    @SerializedName("soundUrl")
    private String soundUrl;

    public RemoteSoundAsset(){

    }

    /**
     * Builds an asset in code without Gson; the argument order differs from the field order.
     */
    public RemoteSoundAsset(int id, String soundUrl, String type, String description){
        soundId = id;
        this.soundUrl = soundUrl;
        this.type = type;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getSoundId() {
        return soundId;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public String getType() {
        return type;
    }
}

/*
 * Realm-persisted reward item decoded by Gson, and RewardsResponse holds a list of these items.
 */
package com.elrelia.mobile.asimov.core.networking.responses.Zeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class RewardResponseItem extends RealmObject {

    @SerializedName("sort_key")
    @Expose
    public String sortKey;
    @SerializedName("serial")
    @Expose
    public String serial;
    /**
     * The expiry_date value must be turned into a Date by the date handling of the Gson instance
     * that decodes it.
     */
    @SerializedName("expiry_date")
    @Expose
    public Date date;
    /**
     * The JSON key is brand, but it is stored under the name brandId.
     */
    @SerializedName("brand")
    @Expose
    public String brandId;
    @SerializedName("cvv")
    @Expose
    public String cvv;
    @SerializedName("catalog_number")
    @Expose
    public String catalogNumber;
    @SerializedName("face_value")
    @Expose
    public Integer faceValue;

}

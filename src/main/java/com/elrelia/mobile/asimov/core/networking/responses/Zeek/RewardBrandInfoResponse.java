/*
 * Gson model of one reward brand's details, not persisted by Realm, that maps snake-case keys to
 * camel-case fields. It nests IllustrationInfo entries and uses the same brand id and sort key
 * names as RewardResponseItem.
 */
package com.elrelia.mobile.asimov.core.networking.responses.Zeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardBrandInfoResponse {

    @SerializedName("category")
    @Expose
    public List<String> category = null;
    @SerializedName("use_online")
    @Expose
    public Boolean useOnline;
    @SerializedName("logo")
    @Expose
    public String logo;
    @SerializedName("display_name")
    @Expose
    public String displayName;
    @SerializedName("redeem_method")
    @Expose
    public String redeemMethod;
    @SerializedName("brand_info")
    @Expose
    public String brandInfo;
    @SerializedName("brand_id")
    @Expose
    public String brandId;
    @SerializedName("illustration_info")
    @Expose
    public List<IllustrationInfo> illustrationInfo = null;
    @SerializedName("sort_key")
    @Expose
    public String sortKey;

}

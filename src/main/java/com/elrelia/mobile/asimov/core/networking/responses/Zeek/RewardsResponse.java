/*
 * Realm-persisted rewards list for one user, with its items decoded into RewardResponseItem
 * objects.
 */
package com.elrelia.mobile.asimov.core.networking.responses.Zeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RewardsResponse extends RealmObject {

    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("items")
    @Expose
    public RealmList<RewardResponseItem> items = null;

}

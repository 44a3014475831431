/*
 * Realm-persisted access token and its expiration date, both filled by Gson.
 */
package com.elrelia.mobile.asimov.core.networking.responses.Zeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class ZeekTokenResponse extends RealmObject {

    /**
     * Has no SerializedName or Expose annotation and no accessor in this class, and it defaults to
     * 0.
     */
    private int id;

    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("expirationDate")
    @Expose
    public Date expirationDate;
}

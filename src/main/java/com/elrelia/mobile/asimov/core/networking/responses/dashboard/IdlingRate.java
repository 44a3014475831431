/*
 * A plain Gson holder, not stored by Realm, that pairs a SafetyLevel object with a double score
 * read from the key score.
 */
package com.elrelia.mobile.asimov.core.networking.responses.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdlingRate {

    @Expose
    @SerializedName("SafetyScore")
    public SafetyLevel safetyScore;

    @Expose
    @SerializedName("score")
    public double score;

}

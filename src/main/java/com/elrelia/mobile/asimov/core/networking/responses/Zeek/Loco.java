/*
 * Gson model nested inside IllustrationInfo, holding only a title and a text string.
 */
package com.elrelia.mobile.asimov.core.networking.responses.Zeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Loco {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("text")
    @Expose
    public String text;

}

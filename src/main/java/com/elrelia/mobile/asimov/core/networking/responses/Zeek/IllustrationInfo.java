/*
 * Gson model for one illustration entry of a reward brand, holding a title, body text and a nested
 * Loco object with its own title and text.
 */
package com.elrelia.mobile.asimov.core.networking.responses.Zeek;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IllustrationInfo {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("loco")
    @Expose
    public Loco loco;

}

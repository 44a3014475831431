/*
 * Plain value object for one file attached to a speed-correction request: its content, file name
 * and content type, set only through the constructor and written to JSON under the keys given by
 * @SerializedName.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities.speedCorrection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment{

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("contentType")
    @Expose
    private String contentType;

    public Attachment(String content, String fileName, String contentType) {
        this.content = content;
        this.fileName = fileName;
        this.contentType = contentType;
    }
}

/*
 * Holds one file to attach to a request: its name, media type and content as a string, each
 * written under the JSON key set by @SerializedName.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities;

import com.google.gson.annotations.SerializedName;

public class Attachment {
    @SerializedName("content")
    public String content;

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("contentType")
    public String contentType;

    public Attachment() {
    }

    /**
     * Arguments run fileName, contentType, content, which differs from the field order.
     */
    public Attachment(String fileName, String contentType, String content) {
        this.content = content;
        this.fileName = fileName;
        this.contentType = contentType;
    }
}

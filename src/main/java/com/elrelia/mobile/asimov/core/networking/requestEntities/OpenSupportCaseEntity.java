/*
 * Gathers the fields of a support case request: subject, description, app and OS versions, device
 * model, a date and a list of Attachment objects.
 */
package com.elrelia.mobile.asimov.core.networking.requestEntities;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class OpenSupportCaseEntity {
    @SerializedName("subject")
    public String subject;

    @SerializedName("description")
    public String description;

    @SerializedName("appVersion")
    public String appVersion;

    @SerializedName("osVersion")
    public String osVersion;

    @SerializedName("deviceModel")
    public String deviceModel;

    /**
     * How this Date appears in JSON depends on the serializer's date format settings.
     */
    @SerializedName("caseDate")
    public Date caseDate;

    @SerializedName("attachments")
    public List<Attachment> attachments;
}

// Stand-in for Google Play services (com.google.android.gms.common.api, not run here): a status
// code (0 or less is success) and its message.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() { return statusCode <= 0; }

    public int getStatusCode() { return statusCode; }

    public String getStatusMessage() { return statusMessage; }

    @Override
    public Status getStatus() { return this; }

    @Override
    public String toString() { return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}"; }
}

// Stand-in for Google Play services (com.google.android.gms.common, not run here): the outcome
// of connecting to a service.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int INTERNAL_ERROR = 8;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() { return errorCode; }

    public boolean isSuccess() { return errorCode == SUCCESS; }

    @Override
    public String toString() { return "ConnectionResult{statusCode=" + errorCode + "}"; }
}

// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): a failed scan, with the reason.
package com.kontakt.sdk.android.ble.exception;

public class ScanError {
    private final String message;

    public ScanError(String message) {
        this.message = message;
    }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "ScanError{" + message + "}"; }
}

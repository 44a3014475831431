// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): the SDK's log levels.
package com.kontakt.sdk.android.common.log;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}

// Stand-in for the Kontakt beacon SDK 7.x (com.kontakt.sdk, not served): the logger the app can give the SDK.
package com.kontakt.sdk.android.common.log;

public interface KontaktSdkLogger {
    boolean isLoggable(LogLevel logLevel, String tag);

    void log(LogLevel logLevel, String tag, String message, Throwable throwable);
}

/*
 * Host callback receiving log messages, with each message's level given as a plain int.
 */
package com.elrelia.sdk.drive.sdkWrapper.interfaces;

public interface ILogEventObserver {

    void logEvent(String logEvent, int logLevelInterger);
}

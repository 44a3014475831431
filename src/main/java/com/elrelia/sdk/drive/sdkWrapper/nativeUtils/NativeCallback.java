package com.elrelia.sdk.drive.sdkWrapper.nativeUtils;

/**
 * Receives native events, one call per gathered event.
 */
public interface NativeCallback {

    /**
     * Will be called every time an event is gathered from Native
     * @param data opaque NativeReturnData container
     */
    void doNativeCallback (NativeReturnData data);
}

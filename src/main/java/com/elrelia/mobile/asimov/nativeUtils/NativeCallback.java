package com.elrelia.mobile.asimov.nativeUtils;

/**
 * Single-method listener that is handed one NativeReturnData result per call.
 */
public interface NativeCallback {
    /**
     * Call back to receive data from Java side
     */
    void doNativeCallback(NativeReturnData data);
}

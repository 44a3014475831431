/*
 * Ties a native counterpart's lifetime to work-mode start and stop callbacks, keeping its handle
 * as a Long where zero means none exists; start creates it once, while stop and finalization
 * dispose it and reset the handle.
 */
package com.elrelia.sdk.drive.sdkWrapper.messengers.appToCore

import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.SensorsProcessor
import drive.DriveSdkImpl
import listeners.WorkModeListener
import util.Logger

class AppToCoreMessenger(
    handler: DriveSdkImpl,
    val sensorsProcessor: SensorsProcessor
) : WorkModeListener {
    /**
     * Zero marks that no native counterpart is held, and start depends on that value.
     */
    private var nativeCounterPartHandle: Long = 0

    private external fun initNativeCounterPart(): Long

    private external fun disposeCounterPart(counterPartHandle: Long)

    override fun start(workModeState: WorkModeState) {
        // A repeated start without a stop in between keeps the existing handle and only logs.
        if (nativeCounterPartHandle == 0L) {
            nativeCounterPartHandle = initNativeCounterPart()
            Logger.log("AppToCoreMessenger", "Module started", 900)
        } else {
            Logger.log("AppToCoreMessenger", "Module restarted", 900)
        }
    }

    override fun stop(workModeState: WorkModeState) {
        disposeCounterPart(nativeCounterPartHandle)
        nativeCounterPartHandle = 0
        Logger.log("AppToCoreMessenger", "Module stopped", 900)
    }

    protected fun finalize() {
        disposeCounterPart(nativeCounterPartHandle)
        nativeCounterPartHandle = 0
    }

}

package app.drive.state

import app.drive.sensors.DataSource
import app.drive.sensors.FailState
import app.drive.sensors.SuccessState
import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType
import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState
import com.elrelia.sdk.drive.sdkWrapper.interfaces.IHostSensorsProvider
import com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors.SensorAllValues
import listeners.WorkModeListener
import sensors.provider.SensorProvider

/**
 * The provider SensorsEngine polls in ExternalWithInternalScheduler mode: each reading is asked
 * from the host's IHostSensorsProvider.
 */
class ExternalSensorsScheduler : SensorProvider, WorkModeListener {

    private var provider: IHostSensorsProvider? = null
    private var running = false

    fun setProvider(provider: IHostSensorsProvider?) {
        this.provider = provider
    }

    override fun onWorkModeChanged(workModeState: WorkModeState) {
        running = workModeState != WorkModeState.PROCESS_NONE
    }

    override fun stop(workModeState: WorkModeState) {
        running = false
    }

    override fun getSource(): DataSource =
        if (provider != null && running) SuccessState()
        else FailState(setOf(CriticalEventType.ExternalSensorsProviderWasNotSet))

    /**
     * A blank reading when no provider is set, so the failure still carries the user commands.
     */
    override fun getValue(): SensorAllValues = provider?.getSensorsRead() ?: SensorAllValues()
}

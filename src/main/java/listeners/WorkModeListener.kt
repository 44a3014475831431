package listeners

import com.elrelia.sdk.drive.sdkWrapper.enums.WorkModeState

/**
 * A module that follows the SDK's work mode. Each module overrides only the calls it answers to.
 */
interface WorkModeListener {
    fun start(workModeState: WorkModeState) {}

    fun stop(workModeState: WorkModeState) {}

    fun startModule(workModeState: WorkModeState) {}

    fun stopModule(workModeState: WorkModeState) {}

    fun onWorkModeChanged(workModeState: WorkModeState) {}
}

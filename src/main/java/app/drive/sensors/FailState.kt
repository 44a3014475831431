/*
 * Failure result of a sensor provider, carrying the critical event types that SensorsEngine
 * reports after still forwarding the values.
 */
package app.drive.sensors

import com.elrelia.sdk.drive.sdkWrapper.enums.CriticalEventType

data class FailState(
    val criticalConditions: Set<CriticalEventType>
) : DataSource() {

    override fun toString(): String {
        return "Fail(criticalConditions=$criticalConditions)"
    }
}

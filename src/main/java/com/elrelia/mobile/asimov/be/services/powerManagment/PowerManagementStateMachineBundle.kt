/*
 * Snapshot of the inputs the power states read: trip flags from Dal, the foreground flag from
 * Configurator, and battery level and charger status from the system. updateBundle refreshes these
 * fields in place, so states see older values until it runs. Before the first call, the level is
 * 100 and the device counts as unplugged.
 */
package com.elrelia.mobile.asimov.be.services.powerManagment

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.utilities.doLog
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class PowerManagementStateMachineBundle () {
    val configurator : Configurator = Configurator.get()
    val dal : Dal = Dal.getInstance()
    /**
     * The state classes read this before any level check, so charging overrides the battery level.
     */
    var isDevicePlugged = AtomicBoolean()
    var batteryLevel = 100
    var lastPlayTimeStamp = 0L
    private var batteryLevelForLogs: Int? = null

    var isTripActive: Boolean = false
    var isInShadowTrip: Boolean = false
    var isInForeground: Boolean = false

    private fun isCharging(status: Int): Boolean {
        // EXTRA_PLUGGED is 0 when unplugged, so only AC, USB or wireless sources count as
        // charging.
        return status == BatteryManager.BATTERY_PLUGGED_AC || status == BatteryManager.BATTERY_PLUGGED_USB || status == BatteryManager.BATTERY_PLUGGED_WIRELESS
    }

    fun isValidForSoundPlaying() : Boolean {
        // True only when more than one minute has passed since lastPlayTimeStamp and the user is
        // not in passenger mode; while lastPlayTimeStamp is still 0, the time check passes.
        val playIntervalSetting = TimeUnit.MINUTES.toMillis(1)
        return System.currentTimeMillis() - lastPlayTimeStamp > playIntervalSetting && !MobileDutyStateEnum.isCurrentUserPassengerMode()
    }

    fun updateBundle() {
        isTripActive = dal.isTripActive()
        isInShadowTrip = dal.isInShadowTrip()
        isInForeground = configurator.getBoolean("inForeground")
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
        // intent without subscribing, or null if none is available.
        Application.getContextFromApplicationClass().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.apply {
            batteryLevel = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val isChargingFlag = isCharging(getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))
            // Dal is told only when the charging flag flips, not on every refresh.
            if (isChargingFlag != isDevicePlugged.get()) {
                isDevicePlugged.set(isChargingFlag)
                dal.onDeviceChargerConnected(isChargingFlag)
            }
            if (batteryLevelForLogs == null || batteryLevel != batteryLevelForLogs)
            {
                "Device battery level changed to [$batteryLevel]".doLog("PowerManagement", 300)
                batteryLevelForLogs = batteryLevel
            }
        } ?: kotlin.run {
            batteryLevel = 60
            isDevicePlugged.set(false)
        }
    }
}

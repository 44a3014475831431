package com.elrelia.mobile.asimov.managers

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.entities.DeviceMetadata

/**
 * Single source of truth for Live Coaching.
 *
 * This object combines these signals to determine whether Live Coaching is active:
 *  - [isAddonEnabled]: the addon flag read from the configuration.
 *  - [isLiveCoachingSwitchEnabled]: the per-driver on/off preference stored in [DeviceMetadata].
 *  - [isSilentModeEnabled]: when the silent mode addon is on, Live Coaching is off.
 */
object LiveCoachingManager {
    @JvmOverloads
    fun isLiveCoachingEnabled(withDriverCheck : Boolean = true) : Boolean {
        return isAddonEnabled() && isLiveCoachingSwitchEnabled(withDriverCheck) && !isSilentModeEnabled()
    }

    @JvmOverloads
    fun isLiveCoachingSwitchEnabled(withDriverCheck : Boolean = true) : Boolean {
        return DeviceMetadata.isLivCoachingEnabled(
            Dal.getInstance().driverUserId,
            withDriverCheck
        )
    }

    fun isAddonEnabled() : Boolean {
        return Configurator.get().getBoolean("liveCoachingAddon")
    }
    
    fun isSilentModeEnabled() : Boolean {
        return Configurator.get().getBoolean("silentModeAddon")
    }

    fun setAddonEnabled(state: Boolean): Boolean {
        return Configurator.get().updateConfigurationAndSyncToDBNow(
            "liveCoachingAddon",
            state
        )
    }

    fun setLiveCoachingEnabled(isEnabled: Boolean) {
        DeviceMetadata.setLiveCoachingEnabled(Dal.getInstance().driverUserId, isEnabled)
    }
}

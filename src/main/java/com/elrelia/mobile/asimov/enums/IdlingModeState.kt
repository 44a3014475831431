/*
 * Maps the idlingMode setting to Disabled, EnabledDuringTrip or AlwaysEnabled and stores a chosen
 * mode back through Configurator. The is* checks compare the raw integer with each typeId, while
 * currentSelectedState goes through fromTypeId. So an unknown stored value reads as Disabled
 * there, yet makes all three checks false.
 */
package com.elrelia.mobile.asimov.enums

import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG

enum class IdlingModeState(val typeId: Int) {
    Disabled(0),
    EnabledDuringTrip(1),
    AlwaysEnabled(2);

    companion object {

        fun fromTypeId(typeId: Int): IdlingModeState {
            return entries.firstOrNull { it.typeId == typeId } ?: Disabled
        }

        private fun getCurrentTypeId(): Int {
            return Configurator.get().getInteger( "idlingMode")
        }

        val currentSelectedState: IdlingModeState
            get() = fromTypeId(getCurrentTypeId())

        fun isIdlingModeAlwaysEnabled(): Boolean {
            return getCurrentTypeId() == AlwaysEnabled.typeId
        }

        fun isIdlingModeDisabled(): Boolean {
            return getCurrentTypeId() == Disabled.typeId
        }

        fun isIdlingModeEnabledDuringTrip(): Boolean {
            return getCurrentTypeId() == EnabledDuringTrip.typeId
        }

        fun setSelectedIdlingState(idlingModeState: IdlingModeState) {
            var actualIdlingMode = idlingModeState
            // AlwaysEnabled is kept only when isDigitalEdgeUser is true; otherwise it is
            // downgraded to EnabledDuringTrip, and a file-only log records the change.
            if (idlingModeState == AlwaysEnabled && !Configurator.get().getBoolean( "isDigitalEdgeUser")) {
                actualIdlingMode = EnabledDuringTrip
                FeatureLogger.log(
                    FeatureLoggerType.IdlingDetection,
                    this.getTAG(),
                    "Force setting IdlingMode to EnabledDuringTrip because this user is not DigitalEdge user",
                    FeatureLogger.FILE_ONLY
                )
            }
            // Disabled and EnabledDuringTrip pass through unchanged, and the typeId is what gets
            // stored, for example 1 for EnabledDuringTrip.
            Configurator.get().updateConfigurationAndSyncToDBNow( "idlingMode", actualIdlingMode.typeId)
        }
    }
}

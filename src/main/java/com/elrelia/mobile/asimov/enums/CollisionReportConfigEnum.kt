/*
 * Maps the stored collisionReportConfig integer to a collision report setting and writes it back
 * through Configurator. An unknown id falls back to OnlyCollisionAlert rather than failing.
 */
package com.elrelia.mobile.asimov.enums

import com.elrelia.mobile.asimov.core.database.Configurator

enum class CollisionReportConfigEnum(val typeId: Int) {

    DoNotSend(0),
    OnlyCollisionAlert(1),
    OnlyCollisionDetected(2),
    SendBoth(3);

    companion object {
        fun getCollisionReportConfigByTypeId(typeId: Int) : CollisionReportConfigEnum {
            return entries.firstOrNull { it.typeId == typeId } ?: OnlyCollisionAlert
        }

        @JvmStatic
        val currentCollisionReportConfig: CollisionReportConfigEnum
            get() {
                // A custom getter, so Configurator is queried on every access rather than once.
                val typeId = Configurator.get().getInteger( "collisionReportConfig")
                return entries.firstOrNull { it.typeId == typeId } ?: OnlyCollisionAlert
            }

        @JvmStatic
        fun setCollisionReportConfig(value: Int) {
            // The value is not checked against the typeIds, so storing 7 would read back as
            // OnlyCollisionAlert.
            Configurator.get().updateConfigurationAndSyncToDBNow("collisionReportConfig", value)
        }
    }
}

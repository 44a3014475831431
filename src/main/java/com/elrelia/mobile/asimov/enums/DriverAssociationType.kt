/*
 * Reads the driverAssociationType setting as Api or Manual.
 */
package com.elrelia.mobile.asimov.enums

import com.elrelia.mobile.asimov.core.database.Configurator

enum class DriverAssociationType {
    Api, Manual;

    companion object {
        @JvmStatic
        fun getCurrentType(): DriverAssociationType {
            val type = Configurator.get().getInteger("driverAssociationType")
            // The stored integer is used as an ordinal, so 0 gives Api and 1 gives Manual,
            // reordering the constants changes their meaning, and any other value throws
            // IndexOutOfBoundsException.
            return entries[type]
        }

        @JvmStatic
        fun isApiDriverAssociation(): Boolean = getCurrentType() == Api

        @JvmStatic
        fun isManualDriverAssociation(): Boolean = getCurrentType() == Manual
    }

}

/*
 * Holds one ranking entry and derives display values from it: initials from the name, the entity
 * kind from entityType codes 0, 1 and 2, and a color resource from severity.
 */
package com.elrelia.mobile.asimov.views.main.newui

import com.elrelia.mobile.asimov.R
import com.yariksoffice.lingver.Lingver

data class MyRankItemModel(
    val name: String,
    var score: Int,
    var severity: Int,
    var entityId: Int,
    val entityType: Int
) {


    /**
     * Splits on spaces and hyphens, drops empty pieces and uppercases in Lingver's locale;
     * "north-east depot" gives "NE", a single word gives one letter, and a blank name gives an
     * empty string.
     */
    fun getAbbreviation(): String {
        val parts = name.split(" ", "-").filter { it.isNotEmpty() }
        return if (parts.size >= 2) {
            "${parts[0][0]}${parts[1][0]}".uppercase(Lingver.getInstance().getLocale())
        } else if (parts.size == 1) {
            parts[0][0].toString().uppercase(Lingver.getInstance().getLocale())
        } else {
            ""
        }
    }

    fun isEntityOu(): Boolean {
        return entityType == 0
    }

    fun isEntityDriver(): Boolean {
        return entityType == 1
    }

    fun isEntityVehicle(): Boolean {
        return entityType == 2
    }

    val colorResIdBySeverity: Int
        get() = when (severity) {
            1 -> {
                R.color.new_ui_my_rank_green
            }
            2 -> {
                R.color.new_ui_my_rank_yellow
            }
            3 -> {
                R.color.new_ui_my_rank_red
            }
            else -> {
                R.color.new_ui_my_rank_gray2
            }
        }
}

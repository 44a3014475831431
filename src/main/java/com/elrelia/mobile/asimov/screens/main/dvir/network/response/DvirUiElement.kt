/*
 * Holds one form element with mutable fields that default to empty values.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.network.response

import java.util.ArrayList

data class DvirUiElement(
    var title: String = "",
    var type: String = "",
    var key: String = "",
    var options: ArrayList<DvirUiElementOption> = arrayListOf(),
    var selection: String = "",
    var isMandatory: Boolean = false,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var selected: ArrayList<String> = arrayListOf()
}

/*
 * Holds the element list and its valid time, which defaults to fifteen minutes.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.network.response

import java.util.ArrayList

data class FormTemplate(
    var validTimeInMinutes: Int = 15,
    var elements: ArrayList<DvirUiElement> = arrayListOf(),
)

/*
 * Holds one option of a form element, with every field defaulting empty.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.network.response

data class DvirUiElementOption(
    var optionType: String = "",
    var value: String = "",
    var placeholder: String = "",
)

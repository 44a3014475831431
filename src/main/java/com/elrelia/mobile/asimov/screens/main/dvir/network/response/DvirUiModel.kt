/*
 * Pairs form version and type ids, defaulting to zero, with a template.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.network.response

data class DvirUiModel(
    var formVersionId: Int = 0,
    var formTypeId: Int = 0,
    var formTemplate: FormTemplate = FormTemplate(),
)

/*
 * Wraps a submitted DVIR form as a mobile-server message, copying its id, elements, form version
 * id, form type id and device id into fields set once at construction.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.mobileServer

import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5OutMessageType
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitForm
import com.elrelia.mobile.asimov.screens.main.dvir.model.DvirSubmitFormElement
import com.elrelia.mobile.asimov.utilities.grServerDateFormatter
import io.realm.RealmList
import java.util.Date

/**
 * Takes the message type from DvirForm.type, not from the ordinal that the analytics and duty
 * messages use.
 */
class MSDvirSubmitForm constructor(date: Date, unitId: Long, submitForm: DvirSubmitForm):
    MobileServerBase(V5OutMessageType.DvirForm.type, date.grServerDateFormatter(), unitId) {

        var id: String = submitForm.id
        var elements: RealmList<DvirSubmitFormElement> = submitForm.elements
        var formVersionId: Int = submitForm.formVersionId
        var formTypeId: Int = submitForm.formTypeId
        var mobileDeviceId: Int = submitForm.mobileDeviceId
}

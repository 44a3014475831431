/*
 * Realm record for one submitted DVIR form, holding the element answers and timing data.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.model

import com.elrelia.mobile.asimov.core.lang.TimeUnit

import io.realm.RealmList
import io.realm.RealmObject

open class DvirSubmitForm : RealmObject() {
    var id: String = ""
    var formVersionId = 0
    var formTypeId = 0
    var mobileDeviceId = 0
    var elements = RealmList<DvirSubmitFormElement>()
    var submitTime: Long = 0L
    var validFormTimeInMinutes = 15

    /**
     * True while fewer than validFormTimeInMinutes minutes have passed since submitTime, using
     * TimeUnit.MINUTE for the conversion.
     */
    val isFormValid get() = (System.currentTimeMillis() - submitTime) < TimeUnit.MINUTE.toMillis(validFormTimeInMinutes)
}

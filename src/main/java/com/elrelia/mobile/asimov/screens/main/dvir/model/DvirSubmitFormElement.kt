/*
 * Realm record pairing one form item key with its selected values.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.model

import io.realm.RealmList
import io.realm.RealmObject

open class DvirSubmitFormElement : RealmObject() {
    var key: String = ""
    var selected = RealmList<String>()
}

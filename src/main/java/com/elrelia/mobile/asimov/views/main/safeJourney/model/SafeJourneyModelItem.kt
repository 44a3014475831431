/*
 * Describes one form question: its title, type, key, options, selection, whether it is mandatory
 * and which option indexes count as a decline.
 */
package com.elrelia.mobile.asimov.views.main.safeJourney.model

import com.google.gson.annotations.Expose

import io.realm.RealmList
import io.realm.RealmObject

open class SafeJourneyModelItem : RealmObject() {

    @Expose
    var title: String = ""

    @Expose
    var type: String = ""

    @Expose
    var key: String = ""

    @Expose
    var options: RealmList<String> = RealmList()

    @Expose
    var selection: String = ""

    @Expose
    var isMandatory: Boolean = true

    @Expose
    var declineOptionsIndexes: RealmList<Int> = RealmList()

    var userSelectionIndexes: RealmList<Int> = RealmList()
}

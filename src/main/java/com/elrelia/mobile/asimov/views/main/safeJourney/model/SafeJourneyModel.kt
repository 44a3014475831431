/*
 * Holds the safe-journey form definition as a Realm object, with its list of question items and a
 * validity time in minutes.
 */
package com.elrelia.mobile.asimov.views.main.safeJourney.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.newrelic.agent.android.instrumentation.Instrumented

import io.realm.RealmList
import io.realm.RealmObject

@Instrumented
open class SafeJourneyModel: RealmObject() {

    fun deepCopy(): SafeJourneyModel {
        // Only fields marked @Expose go through the JSON round trip, so the copy is a new,
        // detached object.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        return gson.fromJson(gson.toJson(this), SafeJourneyModel::class.java)
    }

    @Expose
    val elements: RealmList<SafeJourneyModelItem> = RealmList()

    @Expose
    var validTimeInMinutes: Int = 15
}

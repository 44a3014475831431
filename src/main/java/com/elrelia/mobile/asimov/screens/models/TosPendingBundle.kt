/*
 * Realm-stored tapTimestamp and tosId, both defaulting to -1, so it builds without arguments.
 */
package com.elrelia.mobile.asimov.screens.models

import io.realm.RealmObject

open class TosPendingBundle(
    var tapTimestamp: Long = -1L,
    var tosId: Int = -1
) : RealmObject()

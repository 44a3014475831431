/*
 * Realm-stored Gson model that groups attribute metadata into driver and vehicle lists for one
 * organisational unit. The lists start empty and are replaced by whatever the JSON holds.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DynamicAttributesMetadataResponse : RealmObject(){

    @SerializedName("driver")
    var driver: RealmList<DynamicAttributesMetaData> = RealmList()

    /**
     * Realm keeps only one stored row per ouId.
     */
    @PrimaryKey
    @SerializedName("ouId")
    var ouId : Int = 0

    @SerializedName("vehicle")
    var vehicle : RealmList<DynamicAttributesMetaData> = RealmList()
}

/*
 * Realm-stored Gson model that describes one dynamic attribute's id, name, category, data type and
 * feature. Each field has a default, so Realm gets a no-argument constructor and any key missing
 * from the JSON keeps its default.
 */
package com.elrelia.mobile.asimov.core.networking.responses.applicationapi.dynamicAttributes

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class DynamicAttributesMetaData : RealmObject(){
    @SerializedName("attributeId")
    var attributeId : Int = 0
    @SerializedName("attributeName")
    var attributeName : String = ""
    @SerializedName("categoryId")
    var categoryId : Int = 0
    @SerializedName("categroyName")
    var categroyName : String = ""
    @SerializedName("dataTypeId")
    var dataTypeId : Int = 0
    @SerializedName("dataTypeName")
    var dataTypeName : String = ""
    @SerializedName("featureId")
    var featureId : Int = 0
}

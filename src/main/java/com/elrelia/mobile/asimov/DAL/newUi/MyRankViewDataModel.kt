/*
 * Wraps a paginated list of OuEntity rows and derives new models that keep only the rows of one
 * entity type: getOusFromList uses type 0 and getDriversFromList type 1.
 */
package com.elrelia.mobile.asimov.DAL.newUi

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse

import io.realm.RealmList

data class MyRankViewDataModel(val data: PaginatedListResponse<OuEntity>?) {
    var ouNameForDrillDown: String = ""
    /**
     * Only the data list of the new response is filled, and ouNameForDrillDown starts again as an
     * empty string; a null source yields an empty list.
     */
    fun getData(type: Int): MyRankViewDataModel {
        val newData = PaginatedListResponse<OuEntity>()
        val results = RealmList<OuEntity>().also { newData.data = it }
        data?.data?.forEach {
            if (it.`realmGet$entityType`() == type) {
                results.add(it)
            }
        }

        return MyRankViewDataModel(newData)
    }

    fun getOusFromList() = getData(0)

    fun getDriversFromList() = getData(1)
}

/*
 * Fetches user settings from the data provider, saves them locally through Persistence, and
 * signals completion with a jdeferred promise; it also sends settings updates. The promise
 * resolves on both success and failure and never rejects, so code chained on it runs either way
 * and must read Persistence to find the current settings.
 */
package com.elrelia.mobile.asimov.DAL.modules

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings
import com.elrelia.mobile.asimov.database.Persistence
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.networking.NetworkManager

import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

class UserDal(private val dal: Dal,
              private val dataProvider: IDataProvider) {
    fun getUserSettings(refresh: Boolean = false): Promise<Void?, DalOutcomes, Void?> {
        val deferred: Deferred<Void?, DalOutcomes, Void?> = DeferredObject()

        dataProvider.getUserSettings(object : NetworkManager.GeneralNetworkCallback<UserSettings> {
            override fun onSuccess(response: UserSettings) {
                FeatureLogger.log(FeatureLoggerType.UserSettings, UserDal::class.java.simpleName, "User settings: $response", FeatureLogger.WARNING)
                // Saved before resolving, so code chained on the promise finds the new settings
                // already stored.
                Persistence.get().saveOrUpdate(response)
                deferred.resolve(null)
            }

            override fun onFail(e: Throwable?) {
                FeatureLogger.log(FeatureLoggerType.UserSettings, UserDal::class.java.simpleName, "User settings api failed: $e", FeatureLogger.ERROR)
                // Failure is only logged; storage is left untouched and the promise still resolves
                // rather than rejects.
                deferred.resolve(null)
            }
        })

        return deferred.promise()
    }

    /**
     * Sends the key-value map to the provider; neither success nor failure is reported back to the
     * caller.
     */
    fun updateUserSettings(params: Map<String, String>) {
        dataProvider.updateUserSettings(params, object : NetworkManager.GeneralNetworkCallback<Void> {
            override fun onSuccess(v: Void?) {

            }

            override fun onFail(e: Throwable?) {

            }
        })
    }

}

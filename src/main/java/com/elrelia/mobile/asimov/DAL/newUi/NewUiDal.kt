/*
 * Fetches dashboard data for a driver or an OU through dataProvider, over either a from/to date
 * range or the weekly period type, and reports results through dal.dispatchUpdateForDataType. The
 * data covers event distributions, compliance events, idling rates, safety levels, safety scores
 * and rank lists. Each private helper starts one request and returns a jdeferred promise; the
 * public view methods start several helpers, join their promises with DefaultDeferredManager.when
 * and build one view model from the joined results. Every request is kept in networkCallTokens
 * under a fixed id from the companion object: starting a request cancels the call stored under
 * that id, and the callback removes the entry when it finishes. In the private helpers only
 * UnknownHostException becomes REQUEST_NETWORK_FAILED, and any other failure resolves with an
 * empty response object.
 */
package com.elrelia.mobile.asimov.DAL.newUi

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.PaginatedListResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.complianceEvents.ComplianceEventsResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.EventDistributionResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyLevelsDistributionResponse
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.safteyscore.SafetyScoreResponse
import com.elrelia.mobile.asimov.interfaces.IDataProvider
import com.elrelia.mobile.asimov.managers.RtaManager
import com.elrelia.mobile.asimov.networking.NetworkManager
import java.net.UnknownHostException
import org.jdeferred.Deferred
import org.jdeferred.Promise
import org.jdeferred.impl.DefaultDeferredManager
import org.jdeferred.impl.DeferredObject
import retrofit2.Call

/**
 * Needs the Dal that receives every dispatched update and supplies getDriverInfo(), and the
 * IDataProvider that performs each request and hands back its Call. One instance keeps one map of
 * in-flight calls, so two overlapping requests of the same kind on the same instance cancel each
 * other.
 */
class NewUiDal(
        private val dal: Dal,
        private var dataProvider: IDataProvider
) {
    // List of tokens (requests ids) that by cancelling them cancels the network calls represented by them
    private val networkCallTokens = HashMap<Long, Call<*>?>()

    /**
     * Period type sent with every by-period request; all by-period methods pass this same value,
     * so none of them can ask for another period.
     */
    private val periodTypeWeekly = 1


    /**
     * Cancels the Call stored under token and drops its entry. Does nothing when there is no
     * entry. When the stored value is null it also does nothing, and that entry stays in the map
     * until a later store overwrites it.
     */
    private fun cancelNetworkCallById(token: Long) {
        networkCallTokens[token]?.let {
            it.cancel()
            networkCallTokens.remove(token)
        }
    }


    /**
     * Compliance events for one driver between two dates. The parameter order is (id, toDate,
     * fromDate), and the values are handed to dataProvider in from, to order. A null body resolves
     * with an empty ComplianceEventsResponse, so this promise rejects only on
     * UnknownHostException.
     */
    private fun getComplianceEventsForDriverByDate(
            id: Int,
            toDate: String,
            fromDate: String
    ): Promise<ComplianceEventsResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<ComplianceEventsResponse, DalOutcomes, Void>()
        // Cancel the previous request of this kind before starting a new one, so a repeated call
        // replaces the in-flight request instead of running beside it.
        cancelNetworkCallById(COMPLIANCE_EVENTS_FOR_DRIVER_BY_DATE)
        // The returned deferred settles only inside this callback, which also clears the token;
        // until then the promise stays pending.
        val networkCallToken = dataProvider.getComplianceEventsForDriverByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> {
            override fun onSuccess(response: ComplianceEventsResponse?) {
                // Remove the token first, so cancelNetworkCallById and cancelAllNetworkCalls no
                // longer touch a call that has already finished.
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_DRIVER_BY_DATE)
                if (response == null) {
                    deferred.resolve(ComplianceEventsResponse())
                } else {
                    deferred.resolve(response)
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_DRIVER_BY_DATE)

                // UnknownHostException rejects with REQUEST_NETWORK_FAILED and so fails any when()
                // join that includes this promise. Any other exception, and a null exception,
                // resolves with an empty response, so such a join still reaches its done block.
                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(ComplianceEventsResponse())
                    }
                } ?: run {
                    deferred.resolve(ComplianceEventsResponse())
                }
            }
        })
        // The Call is stored only after dataProvider returns it; the callbacks above remove this
        // same key when the request ends.
        networkCallTokens[COMPLIANCE_EVENTS_FOR_DRIVER_BY_DATE] = networkCallToken


        return deferred
    }

    /**
     * Weekly-period counterpart of the by-date driver method, with the same outcomes. A null body
     * or a non-network error resolves with an empty ComplianceEventsResponse, and
     * UnknownHostException rejects.
     */
    private fun getComplianceEventsForDriverByPeriod(id: Int): Promise<ComplianceEventsResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<ComplianceEventsResponse, DalOutcomes, Void>()
        cancelNetworkCallById(COMPLIANCE_EVENTS_FOR_DRIVER_BY_PERIOD)
        val networkCallToken = dataProvider.getComplianceEventsForDriverByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> {
            override fun onSuccess(response: ComplianceEventsResponse?) {
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_DRIVER_BY_PERIOD)

                if (response == null) {
                    deferred.resolve(ComplianceEventsResponse())
                } else {
                    deferred.resolve(response)
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_DRIVER_BY_PERIOD)

                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(ComplianceEventsResponse())
                    }
                } ?: run {
                    deferred.resolve(ComplianceEventsResponse())
                }
            }

        })
        networkCallTokens[COMPLIANCE_EVENTS_FOR_DRIVER_BY_PERIOD] = networkCallToken

        return deferred
    }

    /**
     * OU variant, taking fromDate before toDate. Unlike the driver variants, a null body rejects
     * with RESPONSE_EMPTY, which makes a when() join fail and dispatch that outcome. Errors other
     * than UnknownHostException still resolve with an empty response.
     */
    private fun getComplianceEventsForOuByDate(
            id: Int,
            fromDate: String,
            toDate: String
    ): Promise<ComplianceEventsResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<ComplianceEventsResponse, DalOutcomes, Void>()
        cancelNetworkCallById(COMPLIANCE_EVENTS_FOR_OU_BY_DATE)
        val networkCallToken = dataProvider.getComplianceEventsForOuByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> {
            override fun onSuccess(response: ComplianceEventsResponse?) {
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_OU_BY_DATE)
                if (response == null) {
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else {
                    deferred.resolve(response)
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_OU_BY_DATE)
                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(ComplianceEventsResponse())
                    }
                } ?: run {
                    deferred.resolve(ComplianceEventsResponse())
                }
            }

        })
        networkCallTokens[COMPLIANCE_EVENTS_FOR_OU_BY_DATE] = networkCallToken

        return deferred
    }

    /**
     * Weekly-period OU counterpart. A null body rejects RESPONSE_EMPTY, UnknownHostException
     * rejects REQUEST_NETWORK_FAILED, and other errors resolve with an empty response.
     */
    private fun getComplianceEventsForOuByPeriod(id: Int): Promise<ComplianceEventsResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<ComplianceEventsResponse, DalOutcomes, Void>()
        cancelNetworkCallById(COMPLIANCE_EVENTS_FOR_OU_BY_PERIOD)
        val networkCallToken = dataProvider.getComplianceEventsForOuByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<ComplianceEventsResponse> {
            override fun onSuccess(response: ComplianceEventsResponse?) {
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_OU_BY_PERIOD)

                if (response == null) {
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else {
                    deferred.resolve(response)
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(COMPLIANCE_EVENTS_FOR_OU_BY_PERIOD)

                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(ComplianceEventsResponse())
                    }
                } ?: run {
                    deferred.resolve(ComplianceEventsResponse())
                }
            }

        })
        networkCallTokens[COMPLIANCE_EVENTS_FOR_OU_BY_PERIOD] = networkCallToken

        return deferred
    }

    /**
     * Event distribution for one driver between fromDate and toDate. The provider returns a list,
     * and only its first element becomes the result.
     */
    private fun getEventDistributionForDriverByDate(
            id: Int,
            fromDate: String,
            toDate: String
    ): Promise<EventDistributionResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<EventDistributionResponse, DalOutcomes, Void>()
        cancelNetworkCallById(EVENT_DISTRIBUTION_FOR_DRIVER_BY_DATE)
        val networkCallToken = dataProvider.getEventDistributionForDriverByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> {
            override fun onSuccess(response: List<EventDistributionResponse>?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_DRIVER_BY_DATE)

                // Null and empty lists both resolve with an empty EventDistributionResponse. For a
                // list of two entries [a, b], the promise resolves with a and b is ignored. The
                // else-if test is always true when reached, because a null or empty list already
                // took the first branch.
                if (response.isNullOrEmpty()) {
                    deferred.resolve(EventDistributionResponse())
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_DRIVER_BY_DATE)

                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(EventDistributionResponse())
                    }
                } ?: run {
                    deferred.resolve(EventDistributionResponse())
                }
            }

        })
        networkCallTokens[EVENT_DISTRIBUTION_FOR_DRIVER_BY_DATE] = networkCallToken

        return deferred
    }

    /**
     * Weekly-period driver counterpart of the method above, with the same first-element and
     * empty-response rules.
     */
    private fun getEventDistributionForDriverByPeriod(id: Int): Promise<EventDistributionResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<EventDistributionResponse, DalOutcomes, Void>()
        cancelNetworkCallById(EVENT_DISTRIBUTION_FOR_DRIVER_BY_PERIOD)
        val networkCallToken = dataProvider.getEventDistributionForDriverByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> {
            override fun onSuccess(response: List<EventDistributionResponse>?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_DRIVER_BY_PERIOD)

                if (response.isNullOrEmpty()) {
                    deferred.resolve(EventDistributionResponse())
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_DRIVER_BY_PERIOD)

                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(EventDistributionResponse())
                    }
                } ?: run {
                    deferred.resolve(EventDistributionResponse())
                }
            }

        })
        // Here the token is stored only when dataProvider returned a non-null Call, so no null
        // entry is kept for this id.
        networkCallToken?.let {
            networkCallTokens[EVENT_DISTRIBUTION_FOR_DRIVER_BY_PERIOD] = it
        }

        return deferred
    }

    /**
     * OU event distribution by date; the first list element is the result.
     */
    private fun getEventDistributionForOuByDate(
            id: Int,
            fromDate: String,
            toDate: String
    ): Promise<EventDistributionResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<EventDistributionResponse, DalOutcomes, Void>()
        cancelNetworkCallById(EVENT_DISTRIBUTION_FOR_OU_BY_DATE)
        val networkCallToken = dataProvider.getEventDistributionForOuByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> {
            override fun onSuccess(response: List<EventDistributionResponse>?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_OU_BY_DATE)

                // A null or empty list rejects with RESPONSE_EMPTY instead of resolving empty as
                // the driver variants do. As a result, the team view's joined promise fails for an
                // OU with no rows.
                if (response.isNullOrEmpty()) {
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_OU_BY_DATE)
                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(EventDistributionResponse())
                    }
                } ?: run {
                    deferred.resolve(EventDistributionResponse())
                }
            }

        })
        networkCallTokens[EVENT_DISTRIBUTION_FOR_OU_BY_DATE] = networkCallToken

        return deferred
    }

    /**
     * Weekly-period OU counterpart. An empty list rejects RESPONSE_EMPTY, and a null Call is not
     * stored.
     */
    private fun getEventDistributionForOuByPeriod(id: Int): Promise<EventDistributionResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<EventDistributionResponse, DalOutcomes, Void>()
        cancelNetworkCallById(EVENT_DISTRIBUTION_FOR_OU_BY_PERIOD)
        val networkCallToken = dataProvider.getEventDistributionForOuByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<List<EventDistributionResponse>> {
            override fun onSuccess(response: List<EventDistributionResponse>?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_OU_BY_PERIOD)

                if (response.isNullOrEmpty()) {
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(EVENT_DISTRIBUTION_FOR_OU_BY_PERIOD)
                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(EventDistributionResponse())
                    }
                } ?: run {
                    deferred.resolve(EventDistributionResponse())
                }
            }

        })
        networkCallToken?.let {
            networkCallTokens[EVENT_DISTRIBUTION_FOR_OU_BY_PERIOD] = it
        }

        return deferred.promise()
    }

    /**
     * Idling rate for one driver by date. The return type is Deferred rather than Promise, but the
     * callers in this class only add it to a promise list. A null or empty list resolves with an
     * empty IdlingRateResponse; otherwise the first element is the result.
     */
    private fun getIdlingRateForDriverByDate(
            id: Int,
            fromDate: String,
            toDate: String
    ): Deferred<IdlingRateResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<IdlingRateResponse, DalOutcomes, Void>()
        cancelNetworkCallById(IDLING_RATE_FOR_DRIVER_BY_DATE)
        val networkCallToken =
                dataProvider.getIdlingRateForDriverByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> {
                    override fun onSuccess(response: List<IdlingRateResponse>?) {
                        networkCallTokens.remove(IDLING_RATE_FOR_DRIVER_BY_DATE)

                        if (response.isNullOrEmpty()) {
                            deferred.resolve(IdlingRateResponse())
                        } else if (response.isNotEmpty()) {
                            deferred.resolve(response[0])
                        }
                    }

                    // Every idling-rate variant, driver or OU, resolves with an empty response on
                    // non-network errors and on a null exception. None of them rejects
                    // RESPONSE_EMPTY.
                    override fun onFail(e: Throwable?) {
                        networkCallTokens.remove(IDLING_RATE_FOR_DRIVER_BY_DATE)
                        e?.let { exeption ->
                            if (exeption is UnknownHostException) {
                                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                            } else {
                                deferred.resolve(IdlingRateResponse())
                            }
                        } ?: run {
                            deferred.resolve(IdlingRateResponse())
                        }
                    }

                })
        networkCallTokens[IDLING_RATE_FOR_DRIVER_BY_DATE] = networkCallToken

        return deferred
    }

    /**
     * Weekly-period driver idling rate. It uses the same first-element rule and resolves empty on
     * a null body, an empty list or a non-network error.
     */
    private fun getIdlingRateForDriverByPeriod(id: Int): Promise<IdlingRateResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<IdlingRateResponse, DalOutcomes, Void>()
        cancelNetworkCallById(IDLING_RATE_FOR_DRIVER_BY_PERIOD)
        val networkCallToken =
                dataProvider.getIdlingRateForDriverByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> {
                    override fun onSuccess(response: List<IdlingRateResponse>?) {
                        networkCallTokens.remove(IDLING_RATE_FOR_DRIVER_BY_PERIOD)

                        if (response.isNullOrEmpty()) {
                            deferred.resolve(IdlingRateResponse())
                        } else if (response.isNotEmpty()) {
                            deferred.resolve(response[0])
                        }
                    }

                    override fun onFail(e: Throwable?) {
                        networkCallTokens.remove(IDLING_RATE_FOR_DRIVER_BY_PERIOD)
                        e?.let { exeption ->
                            if (exeption is UnknownHostException) {
                                deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                            } else {
                                deferred.resolve(IdlingRateResponse())
                            }
                        } ?: run {
                            deferred.resolve(IdlingRateResponse())
                        }
                    }

                })
        networkCallTokens[IDLING_RATE_FOR_DRIVER_BY_PERIOD] = networkCallToken

        return deferred
    }

    /**
     * OU idling rate by date. Unlike the other OU helpers, a null or empty list resolves with an
     * empty IdlingRateResponse instead of rejecting.
     */
    private fun getIdlingRateForOuByDate(
            id: Int,
            fromDate: String,
            toDate: String
    ): Deferred<IdlingRateResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<IdlingRateResponse, DalOutcomes, Void>()
        cancelNetworkCallById(IDLING_RATE_FOR_OU_BY_DATE)
        val networkCallToken = dataProvider.getIdlingRateForOuByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> {
            override fun onSuccess(response: List<IdlingRateResponse>?) {
                networkCallTokens.remove(IDLING_RATE_FOR_OU_BY_DATE)

                if (response.isNullOrEmpty()) {
                    deferred.resolve(IdlingRateResponse())
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(IDLING_RATE_FOR_OU_BY_DATE)
                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(IdlingRateResponse())
                    }
                } ?: run {
                    deferred.resolve(IdlingRateResponse())
                }
            }

        })
        networkCallTokens[IDLING_RATE_FOR_OU_BY_DATE] = networkCallToken

        return deferred
    }

    /**
     * Weekly-period OU idling rate, with the same rules as the by-date OU version.
     */
    private fun getIdlingRateForOuByPeriod(id: Int): Deferred<IdlingRateResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<IdlingRateResponse, DalOutcomes, Void>()
        cancelNetworkCallById(IDLING_RATE_FOR_OU_BY_PERIOD)
        val networkCallToken = dataProvider.getIdlingRateForOuByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<List<IdlingRateResponse>> {
            override fun onSuccess(response: List<IdlingRateResponse>?) {
                networkCallTokens.remove(IDLING_RATE_FOR_OU_BY_PERIOD)

                if (response.isNullOrEmpty()) {
                    deferred.resolve(IdlingRateResponse())
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(IDLING_RATE_FOR_OU_BY_PERIOD)
                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(IdlingRateResponse())
                    }
                } ?: run {
                    deferred.resolve(IdlingRateResponse())
                }
            }

        })
        networkCallTokens[IDLING_RATE_FOR_OU_BY_PERIOD] = networkCallToken

        return deferred
    }

    /**
     * Safety-level distribution for an OU by date; there is no driver variant. A null or empty
     * list rejects RESPONSE_EMPTY; otherwise the first element resolves.
     */
    private fun getSafetyLevelsForOuByDate(
            id: Int,
            fromDate: String,
            toDate: String
    ): Promise<SafetyLevelsDistributionResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<SafetyLevelsDistributionResponse, DalOutcomes, Void>()
        cancelNetworkCallById(SAFETY_LEVELS_FOR_OU_DATE)
        val networkCallToken = dataProvider.getSafetyLevelsDistributionForOuByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> {
            override fun onSuccess(response: List<SafetyLevelsDistributionResponse>?) {
                networkCallTokens.remove(SAFETY_LEVELS_FOR_OU_DATE)

                if (response.isNullOrEmpty()) {
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(SAFETY_LEVELS_FOR_OU_DATE)

                // UnknownHostException rejects. Any other exception, or a null one, resolves with
                // an empty SafetyLevelsDistributionResponse.
                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(SafetyLevelsDistributionResponse())
                    }
                } ?: run {
                    deferred.resolve(SafetyLevelsDistributionResponse())
                }
            }

        })
        networkCallTokens[SAFETY_LEVELS_FOR_OU_DATE] = networkCallToken

        return deferred
    }

    /**
     * Weekly-period OU safety levels, with the same empty and error rules as the by-date version.
     */
    private fun getSafetyLevelsForOuByPeriod(id: Int): Promise<SafetyLevelsDistributionResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<SafetyLevelsDistributionResponse, DalOutcomes, Void>()
        cancelNetworkCallById(SAFETY_LEVELS_FOR_OU_BY_PERIOD)
        val networkCallToken = dataProvider.getSafetyLevelsForOuByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<List<SafetyLevelsDistributionResponse>> {
            override fun onSuccess(response: List<SafetyLevelsDistributionResponse>?) {
                networkCallTokens.remove(SAFETY_LEVELS_FOR_OU_BY_PERIOD)

                if (response.isNullOrEmpty()) {
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else if (response.isNotEmpty()) {
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(SAFETY_LEVELS_FOR_OU_BY_PERIOD)

                e?.let { exeption ->
                    if (exeption is UnknownHostException) {
                        deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                    } else {
                        deferred.resolve(SafetyLevelsDistributionResponse())
                    }
                } ?: run {
                    deferred.resolve(SafetyLevelsDistributionResponse())
                }
            }

        })
        networkCallTokens[SAFETY_LEVELS_FOR_OU_BY_PERIOD] = networkCallToken

        return deferred
    }

    /**
     * Keys for networkCallTokens, one per request kind. Each value must stay unique, since two
     * kinds sharing a key would cancel each other's calls. The numbers serve only as map keys and
     * their order has no effect, which is why MY_RANK_VIEW_DATA can sit at 19 in the middle of the
     * list.
     */
    companion object {
        const val SAFETY_SCORE_FOR_DRIVER_BY_PERIOD = 1L
        const val SAFETY_SCORE_FOR_DRIVER_BY_DATE = 2L
        const val SAFETY_SCORE_FOR_OU_BY_PERIOD = 3L
        const val SAFETY_SCORE_FOR_OU_BY_DATE = 4L
        const val EVENT_DISTRIBUTION_FOR_DRIVER_BY_PERIOD = 5L
        const val EVENT_DISTRIBUTION_FOR_DRIVER_BY_DATE = 6L
        const val EVENT_DISTRIBUTION_FOR_OU_BY_PERIOD = 7L
        const val EVENT_DISTRIBUTION_FOR_OU_BY_DATE = 8L
        const val COMPLIANCE_EVENTS_FOR_DRIVER_BY_PERIOD = 9L
        const val COMPLIANCE_EVENTS_FOR_DRIVER_BY_DATE = 10L
        const val COMPLIANCE_EVENTS_FOR_OU_BY_PERIOD = 11L
        const val COMPLIANCE_EVENTS_FOR_OU_BY_DATE = 12L
        const val SAFETY_LEVELS_FOR_OU_DATE = 13L
        /**
         * Shared by getMyRankViewData and getMyRankViewDataV2, so starting either one cancels an
         * in-flight call of the other.
         */
        const val MY_RANK_VIEW_DATA = 19L
        const val SAFETY_LEVELS_FOR_OU_BY_PERIOD = 14L
        const val IDLING_RATE_FOR_DRIVER_BY_PERIOD = 15L
        const val IDLING_RATE_FOR_DRIVER_BY_DATE = 16L
        const val IDLING_RATE_FOR_OU_BY_PERIOD = 17L
        const val IDLING_RATE_FOR_OU_BY_DATE = 18L
    }

    /**
     * Cancels every stored Call. Entries are not removed here; the next request with the same key
     * cancels the stored Call again and then overwrites the entry.
     */
    fun cancelAllNetworkCalls() {
        networkCallTokens.forEach {
            it.value!!.cancel()
        }
    }

    /**
     * Loads the rank list for an OU and dispatches it as NewUiMyRankView instead of returning a
     * promise. ouName is not sent in the request. It is copied onto the resulting model as
     * ouNameForDrillDown, on success and on non-network failure alike.
     */
    fun getMyRankViewData(id: Int, ouName: String = "", searchTerm: String = "" ) {
        cancelNetworkCallById(MY_RANK_VIEW_DATA)

        // Apart from id and searchTerm, every argument is a fixed value, including "Score", 0 and
        // 100_000.
        val networkCallToken = dataProvider.mobileSearchEntities(id,
                true,
                true,
                false,
                searchTerm,
                true,
                null,
                "Score",
                false,
                0,
                100_000,
                object : NetworkManager.GeneralNetworkCallback<PaginatedListResponse<OuEntity>> {
                    override fun onSuccess(response: PaginatedListResponse<OuEntity>?) {
                        networkCallTokens.remove(MY_RANK_VIEW_DATA)
                        // The response is wrapped in MyRankViewDataModel without a null check, so
                        // a null body reaches the model as null.
                        dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyRankView, MyRankViewDataModel(response).also {
                            it.ouNameForDrillDown = ouName
                        })
                    }

                    override fun onFail(e: Throwable?) {
                        networkCallTokens.remove(MY_RANK_VIEW_DATA)
                        // Only UnknownHostException dispatches an outcome instead of a model.
                        // Because e is tested directly with is, a null exception takes the else
                        // branch.
                        if (e is UnknownHostException) {
                            dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyRankView, DalOutcomes.REQUEST_NETWORK_FAILED)
                        } else {
                            // Other failures dispatch a model over an empty PaginatedListResponse,
                            // carrying the same ouNameForDrillDown as the success path.
                            dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyRankView, MyRankViewDataModel(PaginatedListResponse()).also {model->
                                model.ouNameForDrillDown = ouName
                            })
                        }
                    }
                }
                )

        networkCallTokens[MY_RANK_VIEW_DATA] = networkCallToken
    }

    //used with RTA to bring the names in decrypted way
    fun getMyRankViewDataV2(id: Int, ouName: String = "", searchTerm: String = "", safetyStartDate : String ="",safetyEndDate : String ="" ) {
        // Same token as the first version, so V1 and V2 requests cancel each other.
        cancelNetworkCallById(MY_RANK_VIEW_DATA)

        // Differs from getMyRankViewData in two ways: it sends safetyStartDate and safetyEndDate
        // right after id, and it passes true, not false, in the boolean after "Score". The other
        // fixed values are the same.
        val networkCallToken = dataProvider.mobileSearchEntitiesV2(id,
                safetyStartDate,
                safetyEndDate,
                true,
                true,
                false,
                searchTerm,
                true,
                null,
                "Score",
                true,
                0,
                100_000,
                object : NetworkManager.GeneralNetworkCallback<PaginatedListResponse<OuEntity>> {
                    override fun onSuccess(response: PaginatedListResponse<OuEntity>?) {
                        networkCallTokens.remove(MY_RANK_VIEW_DATA)

                        // Names are rewritten in place on the response's OuEntity objects before
                        // the model is built. This happens only when RtaManager.isRtaNeeded() is
                        // true and the response is non-null; a null data list skips the loop.
                        if (RtaManager.isRtaNeeded() && response != null) {
                            response.data?.forEach {
                                // displayName is split on single spaces, and the first two parts
                                // are decrypted separately. For "X Y", both parts are decrypted
                                // and joined with one space; for "X Y Z", only X and Y are kept,
                                // so the third part is dropped.
                                val displayNameList: MutableList<String> = it.displayName.split(" ").toMutableList()
                                val driverFirstName: String
                                val driverLastName: String

                                if (displayNameList.size > 1) {
                                    driverFirstName = RtaManager.decrypt(displayNameList[0])
                                    driverLastName = RtaManager.decrypt(displayNameList[1])
                                } else {
                                    // With a single part the last name is empty, and trim() below
                                    // removes the trailing space left by the join.
                                    driverFirstName = RtaManager.decrypt(displayNameList[0])
                                    driverLastName = ""
                                }
                                it.displayName = "$driverFirstName $driverLastName".trim()
                            }
                        }

                        // The model is dispatched even when the response was null or decryption
                        // was skipped.
                        dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyRankView, MyRankViewDataModel(response).also {
                            it.ouNameForDrillDown = ouName
                        })
                    }

                    // Failure handling is the same as in getMyRankViewData: UnknownHostException
                    // dispatches REQUEST_NETWORK_FAILED, and anything else dispatches an empty
                    // model with ouNameForDrillDown set.
                    override fun onFail(e: Throwable?) {
                        networkCallTokens.remove(MY_RANK_VIEW_DATA)
                        if (e is UnknownHostException) {
                            dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyRankView, DalOutcomes.REQUEST_NETWORK_FAILED)
                        } else {
                            dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyRankView, MyRankViewDataModel(PaginatedListResponse()).also {model->
                                model.ouNameForDrillDown = ouName
                            })
                        }
                    }
                }
        )

        networkCallTokens[MY_RANK_VIEW_DATA] = networkCallToken
    }

    /**
     * Builds the My Score view for one driver over a date range. The event distribution is always
     * joined; the idling rate is joined only when the idlingDetectionEnabledByCentral flag is on;
     * compliance events are joined only for a known driver that is not a V5 user. The combined
     * result, or the first rejection, is dispatched as NewUiMyScoreView.
     */
    fun getMyScoreViewDataForDriverDate(
            id: Int,
            fromDate: String,
            toDate: String
    ) {
        // All three requests start here, before the flag and driver checks. Each one therefore
        // cancels and replaces its earlier call even when its promise is left out of the join
        // below.
        val safetyScoreFromCacheOrNetwork = getEventDistributionForDriverByDate(id, fromDate, toDate)
        // toDate is passed before fromDate to match that helper's (id, toDate, fromDate) parameter
        // order.
        val complianceEventsFromDatabaseOrNetwork = getComplianceEventsForDriverByDate(id, toDate, fromDate)
        val idlingRateFromDatabaseOrNetwork = getIdlingRateForDriverByDate(id, fromDate, toDate)

        // A new DefaultDeferredManager is made per call. when() resolves once every listed promise
        // resolves, and fails on the first rejection.
        val deferredManager = DefaultDeferredManager()
        val promiseList = mutableListOf<Promise<*, *, *>>()
        promiseList.add(safetyScoreFromCacheOrNetwork)
        // The flag is read from Configurator here and read again in the done block. The index
        // mapping there assumes the value has not changed between the two reads.
        if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
            promiseList.add(idlingRateFromDatabaseOrNetwork)
        }

        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
            promiseList.add(complianceEventsFromDatabaseOrNetwork)
        }

        // The order in which promises were added fixes their indices in the done results. Index 0
        // is always the event distribution, then the idling rate if added, then compliance events
        // if added.
        deferredManager.`when`(*promiseList.toTypedArray())
                .fail {
                    // it.reject is the DalOutcomes value of the first promise that rejected, such
                    // as REQUEST_NETWORK_FAILED; the results of the other promises are not used.
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, it.reject)
                }
                .done {
                    // as? yields null instead of throwing when an entry does not have the expected
                    // type.
                    val dataModel = MyScoreViewDataModel(it[0].result as? EventDistributionResponse)

                    // The flag and driver checks are repeated to find each index. Flag on with a
                    // non-V5 driver gives [distribution, idling, compliance], so compliance is
                    // it[2]. Flag off with a non-V5 driver gives [distribution, compliance], so
                    // compliance is it[1]. Flag on with a V5 driver gives [distribution, idling],
                    // and compliance stays unset.
                    if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
                        dataModel.idlingRate = it[1].result as? IdlingRateResponse

                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[2].result as? ComplianceEventsResponse
                        }
                    } else {
                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[1].result as? ComplianceEventsResponse
                        }
                    }

                    // A model is dispatched even when some entries are empty response objects,
                    // because the helpers resolve empty on non-network errors.
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, dataModel)
                }
    }

    /**
     * Weekly-period version of getMyScoreViewDataForDriverDate, with the same promise order, index
     * mapping and dispatch to NewUiMyScoreView.
     */
    fun getMyScoreViewDataForDriverPeriod(
            id: Int
    ) {
        val safetyScoreFromCacheOrNetwork = getEventDistributionForDriverByPeriod(id)
        val complianceEventsFromDatabaseOrNetwork = getComplianceEventsForDriverByPeriod(id)
        val idlingRateFromDatabaseOrNetwork = getIdlingRateForDriverByPeriod(id)

        val deferredManager = DefaultDeferredManager()
        val promiseList = mutableListOf<Promise<*, *, *>>()
        promiseList.add(safetyScoreFromCacheOrNetwork)
        if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
            promiseList.add(idlingRateFromDatabaseOrNetwork)
        }

        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
            promiseList.add(complianceEventsFromDatabaseOrNetwork)
        }

        deferredManager.`when`(*promiseList.toTypedArray())
                .fail {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, it.reject)
                }
                .done {
                    val dataModel = MyScoreViewDataModel(it[0].result as? EventDistributionResponse)

                    if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
                        dataModel.idlingRate = it[1].result as? IdlingRateResponse

                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[2].result as? ComplianceEventsResponse
                        }
                    } else {
                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[1].result as? ComplianceEventsResponse
                        }
                    }

                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, dataModel)
                }
    }

    /**
     * Builds the My Team view for an OU over a date range. Event distribution and safety levels
     * are always joined, at indices 0 and 1; idling rate and compliance events follow under the
     * same flag and driver checks as the My Score view. Because the OU event distribution and
     * safety levels reject on an empty list, an OU with no data dispatches RESPONSE_EMPTY to
     * NewUiMyTeamView.
     */
    fun getMyTeamViewDataForOuDate(
            id: Int,
            fromDate: String,
            toDate: String
    ) {
        val safetyEventDistributionFromCacheOrNetwork = getEventDistributionForOuByDate(id, fromDate, toDate)
        val safetyLevelsFromCacheOrNetwork = getSafetyLevelsForOuByDate(id, fromDate, toDate)
        // The OU compliance helper takes fromDate before toDate, unlike the driver compliance
        // helper.
        val complianceEventsFromDatabaseOrNetwork = getComplianceEventsForOuByDate(id, fromDate, toDate)
        val idlingRateFromDatabaseOrNetwork = getIdlingRateForOuByDate(id, fromDate, toDate)

        val deferredManager = DefaultDeferredManager()
        val promiseList = mutableListOf<Promise<*, *, *>>()
        promiseList.add(safetyEventDistributionFromCacheOrNetwork)
        promiseList.add(safetyLevelsFromCacheOrNetwork)
        if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
            promiseList.add(idlingRateFromDatabaseOrNetwork)
        }

        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
            promiseList.add(complianceEventsFromDatabaseOrNetwork)
        }

        deferredManager.`when`(*promiseList.toTypedArray())
                .fail {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyTeamView, it.reject)
                }
                .done {
                    val dataModel = MyTeamViewDataModel(it[0].result as? EventDistributionResponse, it[1].result as? SafetyLevelsDistributionResponse)

                    // With the flag on, the idling rate is it[2] and compliance events are it[3];
                    // with the flag off, compliance events move to it[2].
                    if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
                        dataModel.idlingRate = it[2].result as? IdlingRateResponse

                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[3].result as? ComplianceEventsResponse
                        }
                    } else {
                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[2].result as? ComplianceEventsResponse
                        }
                    }

                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyTeamView, dataModel)
                }
    }

    /**
     * Weekly-period version of getMyTeamViewDataForOuDate. Compliance events are started before
     * safety levels here, but only the order of adds below sets the indices, so the mapping is
     * unchanged.
     */
    fun getMyTeamViewDataForOuPeriod(
            id: Int
    ) {
        val safetyEventDistributionFromCacheOrNetwork = getEventDistributionForOuByPeriod(id)
        val complianceEventsFromDatabaseOrNetwork = getComplianceEventsForOuByPeriod(id)
        val safetyLevelsFromCacheOrNetwork = getSafetyLevelsForOuByPeriod(id)
        val idlingRateFromDatabaseOrNetwork = getIdlingRateForOuByPeriod(id)

        val deferredManager = DefaultDeferredManager()
        val promiseList = mutableListOf<Promise<*, *, *>>()
        promiseList.add(safetyEventDistributionFromCacheOrNetwork)
        promiseList.add(safetyLevelsFromCacheOrNetwork)
        if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
            promiseList.add(idlingRateFromDatabaseOrNetwork)
        }

        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
            promiseList.add(complianceEventsFromDatabaseOrNetwork)
        }

        deferredManager.`when`(*promiseList.toTypedArray())
                .fail {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyTeamView, it.reject)
                }
                .done {
                    val dataModel = MyTeamViewDataModel(it[0].result as? EventDistributionResponse, it[1].result as? SafetyLevelsDistributionResponse)

                    if (Configurator.get().getBoolean("idlingDetectionEnabledByCentral")) {
                        dataModel.idlingRate = it[2].result as? IdlingRateResponse

                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[3].result as? ComplianceEventsResponse
                        }
                    } else {
                        if (dal.getDriverInfo() != null && !dal.getDriverInfo()!!.isV5User) {
                            dataModel.complianceEvents = it[2].result as? ComplianceEventsResponse
                        }
                    }

                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyTeamView, dataModel)
                }    }

    /**
     * Dashboard data for another driver over a date range, dispatched as NewUiMyScoreView. It adds
     * the safety score at index 1 and puts exactly one more promise at index 2: the idling rate
     * for a V5 user, and compliance events otherwise, including when getDriverInfo() returns null.
     * The idlingDetectionEnabledByCentral flag is not consulted here.
     */
    fun getOtherDriverDashboardDataByDate(
            id: Int,
            fromDate: String,
            toDate: String
    ) {
        val safetyEventDistributionFromCacheOrNetwork = getEventDistributionForDriverByDate(id, fromDate, toDate)
        // getSafetyScoreForDriverByDate also dispatches its own SafetyScore update, so this method
        // produces that update as well as the NewUiMyScoreView one. Its empty or failed responses
        // reject and fail the whole join.
        val safetyScoreFromCacheOrNetwork = getSafetyScoreForDriverByDate(id, fromDate, toDate)
        // toDate comes before fromDate here to match that helper's (id, toDate, fromDate)
        // parameter order.
        val complianceEventsFromDatabaseOrNetwork = getComplianceEventsForDriverByDate(id, toDate, fromDate)
        val idlingRateFromDatabaseOrNetwork = getIdlingRateForDriverByDate(id, fromDate, toDate)

        val deferredManager = DefaultDeferredManager()
        val promiseList = mutableListOf<Promise<*, *, *>>()
        promiseList.add(safetyEventDistributionFromCacheOrNetwork)
        promiseList.add(safetyScoreFromCacheOrNetwork)

        if (dal.getDriverInfo() != null && dal.getDriverInfo()!!.isV5User) {
            promiseList.add(idlingRateFromDatabaseOrNetwork)
        } else {
            promiseList.add(complianceEventsFromDatabaseOrNetwork)
        }

        deferredManager.`when`(*promiseList.toTypedArray())
                .fail {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, it.reject)
                }
                .done {
                    // The safety score is read from it[1] and set on the model beside the event
                    // distribution from it[0].
                    val dataModel = MyScoreViewDataModel(it[0].result as? EventDistributionResponse).also { model ->
                        model.safetyScore = it[1].result as? SafetyScoreResponse
                    }

                    // The same V5 check as when building the list, so it[2] holds the idling rate
                    // for a V5 user and compliance events for anyone else.
                    if (dal.getDriverInfo() != null && dal.getDriverInfo()!!.isV5User) {
                        dataModel.idlingRate = it[2].result as? IdlingRateResponse
                    } else {
                        dataModel.complianceEvents = it[2].result as? ComplianceEventsResponse
                    }

                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, dataModel)
                }
    }

    /**
     * Weekly-period version of getOtherDriverDashboardDataByDate, with the same index layout and
     * the same extra SafetyScore dispatch.
     */
    fun getOtherDriverDashboardDataByPeriod(
            id: Int
    ) {
        val safetyEventDistributionFromCacheOrNetwork = getEventDistributionForDriverByPeriod(id)
        val safetyScoreFromCacheOrNetwork = getSafetyScoreForDriverByPeriod(id)
        val complianceEventsFromDatabaseOrNetwork = getComplianceEventsForDriverByPeriod(id)
        val idlingRateFromDatabaseOrNetwork = getIdlingRateForDriverByPeriod(id)

        val deferredManager = DefaultDeferredManager()
        val promiseList = mutableListOf<Promise<*, *, *>>()
        promiseList.add(safetyEventDistributionFromCacheOrNetwork)
        promiseList.add(safetyScoreFromCacheOrNetwork)

        if (dal.getDriverInfo() != null && dal.getDriverInfo()!!.isV5User) {
            promiseList.add(idlingRateFromDatabaseOrNetwork)
        } else {
            promiseList.add(complianceEventsFromDatabaseOrNetwork)
        }

        deferredManager.`when`(*promiseList.toTypedArray())
                .fail {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, it.reject)
                }
                .done {
                    val dataModel = MyScoreViewDataModel(it[0].result as? EventDistributionResponse).also { model ->
                        model.safetyScore = it[1].result as? SafetyScoreResponse
                    }

                    if (dal.getDriverInfo() != null && dal.getDriverInfo()!!.isV5User) {
                        dataModel.idlingRate = it[2].result as? IdlingRateResponse
                    } else {
                        dataModel.complianceEvents = it[2].result as? ComplianceEventsResponse
                    }

                    dal.dispatchUpdateForDataType(DalDataTypeEnum.NewUiMyScoreView, dataModel)
                }
    }

    /**
     * Fetches one driver's safety score by date and reports it in two ways: a dispatch of type
     * SafetyScore and the returned promise. Unlike the private helpers, every outcome other than a
     * non-empty list rejects.
     */
    fun getSafetyScoreForDriverByDate(
            id: Int,
            fromDate: String,
            toDate: String,
    ): Promise<SafetyScoreResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<SafetyScoreResponse, DalOutcomes, Void>()
        cancelNetworkCallById(SAFETY_SCORE_FOR_DRIVER_BY_DATE)
        val networkCallToken = dataProvider.getSafetyScoreForDriverByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> {
            override fun onSuccess(response: List<SafetyScoreResponse>) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_DRIVER_BY_DATE)
                // An empty list dispatches and rejects RESPONSE_EMPTY; otherwise the first element
                // is dispatched and resolved. The callback's parameter type is non-null, so there
                // is no null branch.
                if (response.isEmpty()) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, DalOutcomes.RESPONSE_EMPTY)
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, response[0])
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_DRIVER_BY_DATE)

                // UnknownHostException gives REQUEST_NETWORK_FAILED, and any other exception, or a
                // null one, gives RESPONSE_FAILED. In every branch the dispatch is called before
                // the deferred settles.
                if (e is UnknownHostException) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, DalOutcomes.REQUEST_NETWORK_FAILED)
                    deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, DalOutcomes.RESPONSE_FAILED)
                    deferred.reject(DalOutcomes.RESPONSE_FAILED)
                }
            }

        })
        networkCallTokens[SAFETY_SCORE_FOR_DRIVER_BY_DATE] = networkCallToken
        return deferred.promise()
    }

    /**
     * Weekly-period version of getSafetyScoreForDriverByDate, with the same dispatch and reject
     * rules.
     */
    fun getSafetyScoreForDriverByPeriod(
            id: Int
    ): Promise<SafetyScoreResponse, DalOutcomes, Void> {
        val deferred = DeferredObject<SafetyScoreResponse, DalOutcomes, Void>()
        cancelNetworkCallById(SAFETY_SCORE_FOR_DRIVER_BY_PERIOD)
        val networkCallToken = dataProvider.getSafetyScoreForDriverByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> {
            override fun onSuccess(response: List<SafetyScoreResponse>) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_DRIVER_BY_PERIOD)
                if (response.isEmpty()) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, DalOutcomes.RESPONSE_EMPTY)
                    deferred.reject(DalOutcomes.RESPONSE_EMPTY)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, response[0])
                    deferred.resolve(response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_DRIVER_BY_PERIOD)

                if (e is UnknownHostException) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, DalOutcomes.REQUEST_NETWORK_FAILED)
                    deferred.reject(DalOutcomes.REQUEST_NETWORK_FAILED)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScore, DalOutcomes.RESPONSE_FAILED)
                    deferred.reject(DalOutcomes.RESPONSE_FAILED)
                }
            }

        })
        networkCallTokens[SAFETY_SCORE_FOR_DRIVER_BY_PERIOD] = networkCallToken

        return deferred.promise()
    }

    /**
     * OU safety score by date. No promise is created, and every outcome is only dispatched as
     * SafetyScoreFleet: the first element on success, RESPONSE_EMPTY for an empty list,
     * REQUEST_NETWORK_FAILED for UnknownHostException, and RESPONSE_FAILED for anything else.
     */
    fun getSafetyScoreForOuByDate(
            id: Int,
            fromDate: String,
            toDate: String,
    ) {
        cancelNetworkCallById(SAFETY_SCORE_FOR_OU_BY_DATE)
        val networkCallToken = dataProvider.getSafetyScoreForOuByDate(id, fromDate, toDate, object : NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> {
            override fun onSuccess(response: List<SafetyScoreResponse>) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_OU_BY_DATE)

                if (response.isEmpty()) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, DalOutcomes.RESPONSE_EMPTY)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_OU_BY_DATE)

                if (e is UnknownHostException) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, DalOutcomes.REQUEST_NETWORK_FAILED)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, DalOutcomes.RESPONSE_FAILED)
                }
            }

        })
        // Stored like the other tokens, so a new request of this kind or cancelAllNetworkCalls can
        // cancel it.
        networkCallTokens[SAFETY_SCORE_FOR_OU_BY_DATE] = networkCallToken
    }

    /**
     * Weekly-period version of getSafetyScoreForOuByDate, with the same SafetyScoreFleet outcomes.
     */
    fun getSafetyScoreForOuByPeriod(
            id: Int
    ) {
        cancelNetworkCallById(SAFETY_SCORE_FOR_OU_BY_PERIOD)
        val networkCallToken = dataProvider.getSafetyScoreForOuByPeriod(id, periodTypeWeekly, object : NetworkManager.GeneralNetworkCallback<List<SafetyScoreResponse>> {
            override fun onSuccess(response: List<SafetyScoreResponse>) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_OU_BY_PERIOD)
                if (response.isEmpty()) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, DalOutcomes.RESPONSE_EMPTY)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, response[0])
                }
            }

            override fun onFail(e: Throwable?) {
                networkCallTokens.remove(SAFETY_SCORE_FOR_OU_BY_PERIOD)

                if (e is UnknownHostException) {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, DalOutcomes.REQUEST_NETWORK_FAILED)
                } else {
                    dal.dispatchUpdateForDataType(DalDataTypeEnum.SafetyScoreFleet, DalOutcomes.RESPONSE_FAILED)
                }
            }

        })
        networkCallTokens[SAFETY_SCORE_FOR_OU_BY_PERIOD] = networkCallToken
    }
}

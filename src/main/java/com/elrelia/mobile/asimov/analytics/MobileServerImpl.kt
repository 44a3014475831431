/*
 * Queues analytics messages into MobileServerMessagesDB, keeping only events whose names are in
 * allowedEventNames. generalProperties holds app-level fields plus a nested "data" map, both built
 * by setup. setup runs at construction and again when the user id or a super property is set, and
 * does nothing until Dal has both driver info and current OU info. Before each event is saved,
 * refreshDefaultProperties rewrites the fields that change during a session into "data", and the
 * event is dropped if either record is missing. Aliasing, counters, timing, flushing and logout do
 * nothing here.
 */
package com.elrelia.mobile.asimov.analytics

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuInfo
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.networking.mobileServer.MobileServerMessagesDB
import java.util.LinkedHashMap

class MobileServerImpl : IAnalytics {

    private val generalProperties = mutableMapOf<String, Any?>()
    /**
     * The match is exact and case-sensitive, and other names are dropped without logging.
     */
    private var allowedEventNames: Array<String> = arrayOf("AppOpen", "AppClose")

    companion object {
        val TAG = "MobileServerImpl"
    }

    init {
        setup()
    }


    override fun reportEvent(eventName: String?, properties: Map<String, Any>?) {
        if (eventName.isNullOrEmpty()) return
        if (!allowedEventNames.contains(eventName)) return
        // With no driver or OU info the event is discarded, not queued for later.
        if (!refreshDefaultProperties()) return
        MobileServerMessagesDB.getInstance().saveAnalyticsMessage(eventName, generalProperties, properties)
    }

    override fun reportEvent(eventName: String?, properties: String?) {
        if (eventName.isNullOrEmpty()) return
        if (!allowedEventNames.contains(eventName)) return
        if (!refreshDefaultProperties()) return
        // The string argument is not stored; only the name and general properties are saved.
        MobileServerMessagesDB.getInstance().saveAnalyticsMessage(eventName, generalProperties, null)
    }

    override fun aliasing(userId: String?) {
    }

    override fun addUserSuperProperty(superProperty: Map<String, Any>) {
        // The passed map is ignored; the call only rebuilds general properties from current Dal
        // and Configurator values.
        setup()
    }

    override fun incrementProperty(propertyName: String?, value: Int) {
    }

    override fun logoutEvent() {
    }

    /**
     * No once-per-session state is kept here.
     */
    override fun reportOnceInSessionEvent(eventName: String?) {
        reportEvent(eventName)
    }

    override fun setUserId(userId: String?) {
        setup()
    }

    override fun flushEvents() {
    }

    override fun timeEvent(eventName: String?) {
    }

    override fun addEventSuperProperty(superProperty: Map<String, Any>) {
        setup()
    }

    private fun refreshDefaultProperties(): Boolean {
        val driverInfo: DriverInfo? = Dal.getInstance().driverInfo
        val currentOu: OuInfo? = Dal.getInstance().currentOuInfo
        if (driverInfo == null || currentOu == null) return false
        // "data" is missing if setup ran before driver and OU info existed; both are non-null at
        // this point, so setup now fills it.
        if (generalProperties["data"] == null) setup()
        // setup is the only writer of "data" in this class and stores a LinkedHashMap there, which
        // is why the cast holds.
        val data: MutableMap<String, Any> = generalProperties["data"] as MutableMap<String, Any>
        data["ouId"] = currentOu.id
        // Configurator longs are stored as strings, e.g. unitId 57 becomes "57".
        data["unitId"] = Configurator.get().getLong("unitId").toString()
        data["vehicleId"] = Configurator.get().getLong("vehicleId").toString()
        data["userId"] = driverInfo.userId
        // The server duty mode is mapped to the enum, and its description text is stored.
        data["dutyType"] = MobileDutyStateEnum.getEnumByServerEnum(MobileDutyStatusModel.getDutyMode()).description()
        return true
    }

    private fun setup() {
        // The same build number goes at the top level and as versionCode in "data".
        val appBuildNum = 300001717
        val driverInfo: DriverInfo? = Dal.getInstance().driverInfo
        val currentOu: OuInfo? = Dal.getInstance().currentOuInfo
        // An early return leaves any earlier generalProperties as they were.
        if (driverInfo == null || currentOu == null) return
        generalProperties["appVersion"] = "11.1.0"
        generalProperties["operatingSystem"] = "1"
        generalProperties["userType"] = driverInfo.userType
        generalProperties["buildNumber"] = appBuildNum
        val data: MutableMap<String, Any?> = LinkedHashMap()
        data["versionCode"] = appBuildNum
        data["versionName"] = "11.1.0"
        data["ouId"] = currentOu.id
        data["unitId"] = Configurator.get().getLong("unitId").toString()
        data["vehicleId"] = Configurator.get().getLong("vehicleId").toString()
        data["userId"] = driverInfo.userId
        // Square brackets are stripped, e.g. "[X1]" becomes "X1", and a null string stays null.
        data["hardwareType"] = Configurator.get().getString("hardwareType")?.replace("\\[".toRegex(), "")?.replace("\\]".toRegex(), "")
        data["dutyType"] = MobileDutyStateEnum.getEnumByServerEnum(MobileDutyStatusModel.getDutyMode()).description()
        data["osVersion"] = Configurator.get().getString("OSVersion")
        // Replacing "data" discards the previous map, so later refreshes write into this one.
        generalProperties["data"] = data
    }
}

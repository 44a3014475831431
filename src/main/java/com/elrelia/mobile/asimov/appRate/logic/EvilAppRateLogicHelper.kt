/*
 * Builds and sends the negative-review feedback mail through SendGrid, adding mail sending to the
 * shared helpers inherited from PopupHelperBase. The client is created once per helper from a
 * string resource. Driver, configuration and OU details are read from shared singletons at send
 * time and joined into a plain-text body, with the user's message last.
 */
package com.elrelia.mobile.asimov.appRate.logic

import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.doFeatureLog
import com.elrelia.mobile.asimov.utilities.TAG
import com.sendgrid.SendGrid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvilAppRateLogicHelper : PopupHelperBase() {
    //region Fields
    private val sendgrid: SendGrid = SendGrid(Application.getContextFromApplicationClass().getString(R.string.send_grid_token))
    private val configurator: Configurator = Configurator.get()
    private val dal: Dal = Dal.getInstance()

    //endregion Fields

    //region Public Methods
    fun sendMailWithData(text: String, currentSelectedStarCount: Int) {
        // All the work runs on an IO coroutine, including reading driver and OU info, so the
        // blocking network send stays off the caller's thread. The caller returns immediately and
        // never learns the outcome.
        CoroutineScope(Dispatchers.IO).launch {



        val email = SendGrid.Email()

        val driverInfo = dal.driverInfo

        // Add recipients
        email.addTo("customer-rating@mail.example")
        email.from = "noreply@mail.example"
        email.subject = "App rating feedback"

        val body = StringBuilder().apply {
            append("Username = ${driverInfo?.fullName}")
            append(",\r\n\r")
            append("User ID = ${driverInfo?.userId}")
            append(",\r\n\r")
            append("Device = Android ${configurator.getString("hardwareType")}")
            append(",\r\n\r")
            append("App version = 11.1.0.300001717")
            append(",\r\n\r")
            // This block is written only when current OU info is non-null. An empty OU name is
            // replaced with placeholder text.
            dal.currentOuInfo?.let {
                append("Root OU = ${it.rootOuId}")
                append(",\r\n\r")
                append("OU Id = ${it.ouId}")
                append(",\r\n\r")
                val ouName = it.name.ifEmpty { "Ou name not available" }
                append("OU name = $ouName")
                append(",\r\n\r")
                append("Number of stars = $currentSelectedStarCount")
                append(",\r\n\r")
            }
            append("Message = $text")
        }

        email.text = body.toString()

            // A failed send is only logged. A thrown exception logs its message, and a null
            // response is logged with code -1.
            try {
                val response = sendgrid.send(email)
                doFeatureLog("App rating feedback mail was sent with result code: [${response?.code ?: -1}]", FeatureLoggerType.AppRate, TAG, 0)
            } catch (e: Exception) {
                doFeatureLog("App rating feedback mail could not be sent: [${e.message}]", FeatureLoggerType.AppRate, TAG, 0)
            }
        }
    }

    //endregion Public Methods
}

/*
 * Drives the negative-feedback popup. The view forwards text edits, cancel, submit and detach to
 * this class, which turns each into helper calls for logging, analytics, saving the seen timestamp
 * or mailing, and then dismisses the view. The typed text is kept in msg between calls. It is sent
 * together with the star count fixed at construction, and only when submit runs with network
 * available.
 */
package com.elrelia.mobile.asimov.appRate.logic

import com.elrelia.mobile.asimov.appRate.ui.EvilAppRateView
import com.elrelia.mobile.asimov.utilities.TAG

class EvilAppRateLogic(private val evilAppRateView: EvilAppRateView, private val evilHelper: EvilAppRateLogicHelper, private val currentSelectedStarCount: Int) {
    //region Fields
    private var msg = ""
    //endregion Fields

    //region Constructor
    init {
        evilHelper.log(TAG, "Showing popup", level = 800)

    }

    //endregion Constructor

    //region Public Methods
    fun onCancelTapped() {
        evilHelper.mixpanelEvent("NegativeReview", "CancelClicked")
        evilHelper.log(TAG, "Cancel button tapped, saving Popup seen timestamp", level = 800)
        evilHelper.setRateAppPopShownTimeStamp()
        evilAppRateView.dismissDialog()
    }

    fun onDetachedFromWindow() {
        evilHelper.log(TAG, "Closing AppRating Evil popup [Detached]")
        evilAppRateView.dismissDialog()
    }

    fun onSubmitTapped() {
        if (evilHelper.isNetworkAvailable) {
            evilHelper.mixpanelEvent("NegativeReview", "SubmitClicked")
            evilHelper.log(TAG, "Submit button tapped. Sending mail", level = 800)
            evilHelper.setRateAppPopShownTimeStamp()

            // msg holds the text from the most recent onTextChanged call, so submit sends what was
            // typed last. The helper builds and sends the mail off the caller's thread, which lets
            // the dialog close at once.
            evilHelper.sendMailWithData(msg, currentSelectedStarCount)
            evilAppRateView.dismissDialog()
        } else {
            evilHelper.log(TAG, "Submit button tapped but no network is available", level = 800)
            evilHelper.showNoNetworkPopup()
            evilAppRateView.dismissDialog()
        }

    }

    fun onTextChanged(text: String) {
        msg = text
        if (text.isEmpty()) {
            evilAppRateView.disableSubmitButton()
            msg = ""
        } else {
            evilAppRateView.enableSubmitButton()
        }
    }
    //endregion Public Methods
}

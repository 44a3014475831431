/*
 * Drives the star-rating popup. The view reports star selections, cancel, submit and detach, and
 * this class keeps the selected count, toggles the submit button and picks the outcome. On submit,
 * a count of 4 or more saves the seen timestamp, reports analytics and opens the store review. A
 * lower count hands off to the negative-feedback popup along with that count.
 */
package com.elrelia.mobile.asimov.appRate.logic

import com.elrelia.mobile.asimov.appRate.ui.GoodAppRateView
import com.elrelia.mobile.asimov.utilities.TAG

class GoodAppRateLogic(private val view: GoodAppRateView, private val goodHelper: GoodAppRateLogicHelper) {
    //Constructors
    init {
        goodHelper.log(TAG, "Showing popup", level = 800)

    }

    //region Fields
    private var currentSelectedStarsCount = 0
    //endregion Fields

    //region Public Methods
    fun onCancelButtonTapped() {
        goodHelper.mixpanelEvent("PositiveReview", "CancelClicked")
        goodHelper.log(TAG, "Cancel button tapped, saving Popup seen timestamp", level = 800)
        goodHelper.setRateAppPopShownTimeStamp()
        view.dismissDialog()
    }

    fun onDetachedFromWindow() {
        goodHelper.log(TAG, "Closing AppRating Good popup [Detached]")
        currentSelectedStarsCount = 0
        view.dismissDialog()
    }

    /**
     * A count of zero means no stars are chosen, so submit stays disabled; any other count enables
     * it. For example, 3 enables submit, and submitting with 3 then leads to the negative popup.
     */
    fun onStarsSelected(currentSelectedStarsCount: Int) {
        this.currentSelectedStarsCount = currentSelectedStarsCount
        if (currentSelectedStarsCount == 0) {
            view.disableSubmitButton()
        } else {
            view.enableSubmitButton()
        }
    }

    fun onSubmitButtonTapped() {
        goodHelper.log(TAG, "Submit button tapped with $currentSelectedStarsCount selected stars, saving Popup seen timestamp",
            level = 800)
        if (currentSelectedStarsCount >= 4) {
            goodHelper.setRateAppPopShownTimeStamp()
            goodHelper.mixpanelEvent("PositiveReview", "SubmitClicked")
            goodHelper.log(TAG, "Launching market")
            goodHelper.launchMarketForReview()
            view.dismissDialog()
        } else {
            goodHelper.log(TAG, "Switching to Evil popup")
            // No seen timestamp is saved on this branch. The negative popup saves it itself, on
            // its cancel and on its submit when network is available.
            view.switchToEvilPopup(currentSelectedStarsCount)
        }
    }

    //endregion Public Methods

}

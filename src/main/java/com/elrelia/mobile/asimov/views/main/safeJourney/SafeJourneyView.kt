/*
 * Shows the safe-journey questions loaded from configuration under "safeJourneyUi" and passes each
 * change in the adapter's items to the screen. The screen decides whether the form can be
 * submitted and calls enableSubmit or disableSubmit back on this view. Cancel and submit taps go
 * to the screen, and submit sends the adapter's current data. The screen then shows an approved or
 * declined popup, and its OK button dismisses the popup and navigates back. After
 * onActivityDestroy clears the binding, the submit toggles do nothing.
 */
package com.elrelia.mobile.asimov.views.main.safeJourney

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.SafeJourneyViewBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.screens.main.SafeJourneyScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.dismissIfShown
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModel
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem
import com.elrelia.mobile.asimov.views.main.safeJourney.viewAdapter.SafeJourneyViewAdapter

class SafeJourneyView(context: Context) : BaseScreenView<SafeJourneyScreen>(context) {

    private val configurator: Configurator = Configurator.get()
    /**
     * Read once when the view is built, and its elements list is handed to the adapter as it is.
     */
    private val uiModel: SafeJourneyModel = configurator.getAsType("safeJourneyUi", SafeJourneyModel::class.java)

    /**
     * Inflated without attaching to this view, so init must add its root. It is nullable so
     * onActivityDestroy can release it.
     */
    private var binding: SafeJourneyViewBinding? = SafeJourneyViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val safeJourneyViewAdapter: SafeJourneyViewAdapter
    /**
     * Holds only the most recent result popup, because each show call replaces it. Only that popup
     * is dismissed on destroy.
     */
    private var submitPopup: Dialog? = null

    init {
        addView(binding?.root)

        // The adapter calls this lambda with the full item list, and the screen's check decides
        // whether submit is enabled.
        safeJourneyViewAdapter = SafeJourneyViewAdapter(uiModel.elements) {
            checkSubmitReady(it)
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = safeJourneyViewAdapter

        binding?.cancel?.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen.onCancelClicked()
            }
        })

        binding?.submit?.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                // Sends the adapter's data, which holds the user's current answers, rather than
                // the configuration model.
                screen.onSubmitClicked(safeJourneyViewAdapter.data)
            }
        })
    }

    private fun checkSubmitReady(list: List<SafeJourneyModelItem>) {
        screen.checkSubmitReady(list)
    }

    fun disableSubmit() {
        binding?.submit?.isEnabled = false
        // Lowering the alpha as well as disabling the button makes the blocked state visible.
        binding?.submit?.alpha = 0.2f
    }

    fun enableSubmit() {
        binding?.submit?.isEnabled = true
        binding?.submit?.alpha = 1f
    }

    fun onActivityDestroy() {
        binding = null
        // Dismisses any result popup still showing so it does not outlive the activity.
        submitPopup?.dismissIfShown()
    }

    fun showApprovedPopup(alertDialogHelper: AlertDialogHelper) {
        submitPopup = alertDialogHelper.makeOneButtonsDialog(screen.hostingActivity,
                null,
                context.getString(R.string.trip_is_approved),
                context.getString(R.string.ok_uppercase)) { _, _ ->
            submitPopup?.dismissIfShown()
            screen.handleBack()
        }
        submitPopup?.show()
    }

    fun showDeclinedPopup(alertDialogHelper: AlertDialogHelper) {
        submitPopup = alertDialogHelper.makeOneButtonsDialog(screen.hostingActivity,
                null,
                context.getString(R.string.trip_is_declined),
                context.getString(R.string.ok_uppercase)) { _, _ ->
            submitPopup?.dismissIfShown()
            screen.handleBack()
        }
        submitPopup?.show()
    }
}

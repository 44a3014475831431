/*
 * A view for the driver ID entry screen that works for a DriverAssociationScreen. Edits, the
 * clear, info, connect and back taps are all passed to the screen, and the screen calls back into
 * the view to set the input, the spinner, the message and the popup. The clear button and the info
 * button share a slot, so showing one hides the other. A single text view carries both info and
 * error messages, each with its own colours, and the error popup is kept so that onDestroy can
 * dismiss it.
 */
package com.elrelia.mobile.asimov.views.digitalEdge

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DriverAssociationViewBinding
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverAssociationScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.dismissIfShown

class DriverAssociationView(context: Context) : BaseScreenView<DriverAssociationScreen>(context) {

    private val binding: DriverAssociationViewBinding =
        DriverAssociationViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only the most recent popup made by showErrorPopup is held here, because each call replaces
     * it.
     */
    private var errorPopup: Dialog? = null

    init {
        // This fires on every edit, including the setText calls in clearInputText and
        // setEmployeeId, so the screen also sees text changes made in code.
        binding.driverId.addTextChangedListener(object : SimpleOnTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                screen?.onDriverIdTextChange(s)
            }
        })

        binding.clearDriverId.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen?.onClearDriverIdButtonClicked()
            }
        })

        binding.infoBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen?.onInfoButtonClicked()
            }
        })

        binding.connectButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                // The raw field text is passed on without trimming, so any checks on it are left
                // to the screen.
                screen.onConnectButtonTapped(binding.driverId.text.toString())
            }
        })

        binding.driverAssociationBack.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen.handleBack()
            }
        })
    }

    fun clearInputText() {
        binding.driverId.setText("")
    }

    fun getEmployeeId(): String {
        return binding.driverId.text.toString()
    }

    /**
     * Hiding the clear button always brings the info button back into the shared slot.
     */
    fun hideClearDriverIdButton() {
        binding.clearDriverId.visibility = View.GONE
        setVisibilityInfoButton(true)
    }

    fun hideInfoOrErrorText() {
        // INVISIBLE keeps the text's space so the layout does not shift, and the outline goes back
        // to its normal colour.
        binding.errorTV.visibility = View.INVISIBLE
        binding.driverIdCV.strokeColor = ContextCompat.getColor(context, R.color.c1new)
    }

    fun hideSpinner() {
        // Puts back the label that showSpinner cleared.
        binding.connectButton.text = context.getString(R.string.connect)
        binding.loadingIndicator.visibility = View.GONE
    }

    fun onDestroy() {
        if (errorPopup != null) {
            errorPopup?.dismissIfShown()
        }
        errorPopup = null
    }

    /**
     * Returns this so that calls can be chained, as in
     * setEmployeeId(id).setEnableConnectButton(true).
     */
    fun setEmployeeId(driverId: String): DriverAssociationView {
        binding.driverId.setText(driverId)
        return this
    }

    fun setEnableConnectButton(enableConnectButton: Boolean): DriverAssociationView {
        binding.connectButton.isEnabled = enableConnectButton
        return this
    }

    /**
     * The connect button is left out here; it is enabled only through setEnableConnectButton.
     */
    fun setEnableInput(enableInput: Boolean) {
        binding.driverId.isEnabled = enableInput
        binding.infoBtn.isEnabled = enableInput
        binding.clearDriverId.isEnabled = enableInput
    }

    fun setErrorMsg(msg: String) {
        // The error colour is used for both the field outline and the message text.
        val cerror = ContextCompat.getColor(context, R.color.driver_association_error_text_color)
        binding.driverIdCV.strokeColor = cerror
        binding.errorTV.setTextColor(cerror)
        binding.errorTV.text = msg
        binding.errorTV.visibility = View.VISIBLE
    }

    fun setInfoMsg(msg: String) {
        // The outline keeps its normal colour while the same text view shows the message in the
        // info colour.
        binding.driverIdCV.strokeColor = ContextCompat.getColor(context, R.color.c1new)
        binding.errorTV.setTextColor(ContextCompat.getColor(context, R.color.driver_association_info_text_color))
        binding.errorTV.text = msg
        binding.errorTV.visibility = View.VISIBLE
    }

    fun setVisibilityInfoButton(isVisible: Boolean) {
        binding.infoBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides the info button and clears any message, the reverse of hideClearDriverIdButton.
     */
    fun showClearDriverIdButton() {
        binding.clearDriverId.visibility = View.VISIBLE
        setVisibilityInfoButton(false)
        hideInfoOrErrorText()
    }

    fun showErrorPopup(msg: String) {
        // The title is empty, and the button callback only dismisses the dialog.
        errorPopup = AlertDialogHelper.get().makeNewUIErrorDialog(context, "", msg) { dialog -> dialog?.dismiss() }
        errorPopup?.show()
    }

    fun showSpinner() {
        // The button label is emptied while the loading indicator is visible; hideSpinner puts it
        // back.
        binding.connectButton.text = ""
        binding.loadingIndicator.visibility = View.VISIBLE
    }
}

/*
 * Shows the hardware issues screen for a HardwareIssuesScreen. It fills two message lines from
 * string resources rendered as HTML, and passes the logout tap on to the screen.
 */
package com.elrelia.mobile.asimov.views.digitalEdge

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.HardwareIssuesLayoutBinding
import com.elrelia.mobile.asimov.screens.digitalEdge.HardwareIssuesScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

class HardwareIssuesView(context: Context?) : BaseScreenView<HardwareIssuesScreen>(context) {

    private val binding = HardwareIssuesLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.hardwareIssueLogoutBtn.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen?.onLogoutTapped()
            }
        })
    }

    /**
     * Does nothing if the passed context is null. Otherwise the resource is parsed in compact HTML
     * mode so that its markup renders.
     */
    fun setBody3Html(context: Context?) {
        context?.let {
            val message = it.getString(R.string.de_hardware_message_body3)
            binding.hardwareIssuesMsg3.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    fun setErrorCodes(errorCodes: List<String>) {
        // An empty list leaves the earlier text in place. For example, ["E1", "E2"] becomes "E1,
        // E2", which is inserted into the message resource, and the result is parsed as HTML.
        if (errorCodes.isNotEmpty()) {
            val codes = errorCodes.joinToString(separator = ", ")
            val message = this.context.getString(R.string.de_hardware_message_body2, codes)
            binding.hardwareIssuesMsg2.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        }
    }
}

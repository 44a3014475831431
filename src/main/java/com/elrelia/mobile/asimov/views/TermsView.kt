/*
 * Builds the terms screen: an agree button, a decline button and a WebView that shows the terms
 * HTML. For V5 drivers, the agree button reads as a next step and decline is hidden. Both buttons
 * forward single taps to the owning TermsScreen. loadDataWithBaseUrl fills the WebView and hides
 * the loading indicator.
 */
package com.elrelia.mobile.asimov.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.TermsBinding
import com.elrelia.mobile.asimov.screens.TermsScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.capitalizeWord
import com.yariksoffice.lingver.Lingver

class TermsView(context: Context) : BaseScreenView<TermsScreen>(context) {
    private val binding: TermsBinding

    init {
        binding = TermsBinding.inflate(LayoutInflater.from(context), this, true)
        // Long clicks are turned off, so only the single-tap listeners below can act on the
        // buttons.
        binding.agreeButton.isLongClickable = false
        binding.declineButton.isLongClickable = false

        var agreeButtonText =
            context.getString(R.string.term_update_agree).capitalizeWord()

        // A missing driver info gives null, which fails the check, so the standard agree and
        // decline pair is shown.
        if (Dal.getInstance().getDriverInfo()?.isV5User() == true) {
            agreeButtonText = context.getString(R.string.onboarding_next).capitalizeWord()
            binding.declineButton.visibility = View.GONE
        }

        binding.agreeButton.text = agreeButtonText

        binding.agreeButton.setOnClickListener(object : SingleTapOnClickListener() {
            override
            fun onSingleClick(v: View) {
                screen.onTermsAgreeClicked()
            }
        })

        // The decline text is set even when the button is hidden, so its text is always filled.
        binding.declineButton.text =
            context.getString(R.string.term_update_decline).capitalizeWord()
        binding.declineButton.setOnClickListener(object : SingleTapOnClickListener() {
            override
            fun onSingleClick(v: View) {
                screen.onTermsDeclineClicked()
            }
        })

        // Pinch zoom is enabled without the on-screen zoom buttons, and the wide viewport with
        // overview mode fits the page to the screen width.
        val webSettings = binding.webview.settings
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // Re-applies the locale Lingver already holds, after the WebView has been inflated.
        Lingver.getInstance().setLocale(context, Lingver.getInstance().getLocale())
    }

    fun loadDataWithBaseUrl(
        baseUrl: String,
        data: String?,
        mimeType: String,
        encoding: String,
        historyUrl: String
    ) {
        // The indicator is hidden in both branches, whether or not terms data arrived.
        binding.loadingIndicator.visibility = View.GONE

        // Null data shows a short placeholder instead, with overview mode turned off for it.
        if (data == null) {
            binding.webview.settings.loadWithOverviewMode = false
            binding.webview.loadDataWithBaseURL(
                "",
                "Not available",
                "text/html",
                "UTF-8",
                ""
            )
        } else {
            // Only data is used from the arguments; the HTML is loaded as UTF-8 with an empty base
            // URL.
            binding.webview.loadDataWithBaseURL("", data, "text/html", "UTF-8", "")
        }
    }
}

/*
 * Shows terms text in a WebView with agree and decline buttons. Each button tap is forwarded to
 * the owning TermsScreen through a SingleTapOnClickListener.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.elrelia.mobile.asimov.databinding.TermsBinding
import com.elrelia.mobile.asimov.screens.main.TermsScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.yariksoffice.lingver.Lingver

class TermsView : BaseScreenView<TermsScreen> {

    private val binding: TermsBinding

    constructor(context: Context) : super(context) {
        binding = TermsBinding.inflate(LayoutInflater.from(context), this , true)

        // Both handlers call screen directly, so they assume the screen is attached by the time a
        // tap arrives.
        binding.agreeButton.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                screen.onTermsAgreeClicked()
            }
        })

        binding.declineButton.setOnClickListener(object : SingleTapOnClickListener(){
            override fun onSingleClick(v: View) {
                screen.onTermsDeclineClicked()
            }
        })

        // The locale that Lingver currently holds is applied again to this view's context after
        // inflation.
        Lingver.getInstance().setLocale(getContext(), Lingver.getInstance().getLocale())
    }


    fun loadDataWithBaseUrl(baseUrl: String?, content: String, historyUrl: String, mimeType: String, encoding: String) {
        // Only the content is used; it is always loaded as UTF-8 HTML with empty base and history URLs
        binding.webview.loadDataWithBaseURL("", content, "text/html", "UTF-8", "")
    }
}

/*
 * Shows the hardware-issues view inside the GatewayActivity and fills it with hardwareErrorCodes
 * and body HTML when the view is created. On each resume it resizes the host's card with thin
 * start and end margins and a bottom margin specific to hardware issues. onLogoutTapped logs the
 * user out and restarts the gateway flow past its splash.
 */
package com.elrelia.mobile.asimov.screens.digitalEdge

import android.content.Context
import android.os.Bundle
import com.elrelia.mobile.asimov.Application
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.activities.GatewayActivity
import com.elrelia.mobile.asimov.screens.GRBaseScreen
import com.elrelia.mobile.asimov.views.digitalEdge.HardwareIssuesView

class HardwareIssuesScreen :
    GRBaseScreen<HardwareIssuesView, GatewayActivity>() {

    companion object {
        @JvmField
        val CLASS_TAG: String = HardwareIssuesScreen::class.java.name
    }

    override fun createView(context: Context): HardwareIssuesView {
        val view = HardwareIssuesView(context)
        view.setErrorCodes(hardwareErrorCodes)
        view.setBody3Html(context)
        return view
    }

    override fun getClassTag(): String {
        return CLASS_TAG
    }

    /**
     * Logs out first, then launches a new GatewayActivity with SHOULD_SKIP_SPLASH set to true, and
     * finishes the current activity only after the new one has been started.
     */
    fun onLogoutTapped() {
        (hostingActivity?.applicationContext as Application).logout()
        val intent = GatewayActivity.generateIntent(hostingActivity)
        val bundle = Bundle()
        bundle.putBoolean("SHOULD_SKIP_SPLASH", true)
        intent.putExtras(bundle)
        hostingActivity?.startActivity(intent)
        hostingActivity?.finish()
    }

    override fun onResume(context: Context) {
        super.onResume(context)
        hostingActivity?.let {
            it.adjustMaterialCardView(
                2,
                context.resources?.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_start_thin),
                context.resources?.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_end_thin),
                context.resources.getDimensionPixelSize(R.dimen.gateway_activity_card_margin_bottom_hardware_issues),
            )
        }
    }
}

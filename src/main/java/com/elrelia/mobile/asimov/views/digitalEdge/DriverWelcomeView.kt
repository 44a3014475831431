/*
 * Fills in the footer text of the driver welcome screen from a DriverWelcomeScreenBundle, with a
 * fade when the text changes. The footer can hold a tappable text that calls back into the
 * DriverWelcomeScreen.
 */
package com.elrelia.mobile.asimov.views.digitalEdge

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DriverWelcomeViewBinding
import com.elrelia.mobile.asimov.screens.argumentBundles.DriverWelcomeScreenBundle
import com.elrelia.mobile.asimov.screens.digitalEdge.DriverWelcomeScreen
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.utilities.setClickableMarkedText
import com.elrelia.mobile.asimov.utilities.setTextWithFade

class DriverWelcomeView(context: Context) : BaseScreenView<DriverWelcomeScreen>(context) {

    private val binding: DriverWelcomeViewBinding =
        DriverWelcomeViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Picks one of three footers. If the association is manual and driver info is present, it
     * shows the connected text with the full name, and a tap calls onNotDriverClicked. If it is
     * manual with no driver info, it shows the enter-ID text, and a tap calls
     * onEnterIdForAssociationClicked. Otherwise it shows the pending-trip text, which has no tap
     * handler.
     */
    fun refreshScreen(argumentBundle: DriverWelcomeScreenBundle) {
        with(binding) {
            // All the text changes are made inside this block, so each of the three cases goes
            // through setTextWithFade.
            footerTv.setTextWithFade {
                if (argumentBundle.isManualAssociate) {
                    argumentBundle.associatedDriverInfo?.let {
                        footerTv.setClickableMarkedText(
                            context.getString(R.string.is_connected, argumentBundle.associatedDriverInfo?.getFullName()),
                            ContextCompat.getColor(context,
                                R.color.digital_edge_activity_enter_id_text_color)
                        ) {
                            screen.onNotDriverClicked()
                        }
                    } ?: run {
                        footerTv.setClickableMarkedText(
                            "${context.getString(R.string.driver_enter_ID)}",
                            ContextCompat.getColor(context, R.color.digital_edge_activity_enter_id_text_color)
                        ) {
                            screen.onEnterIdForAssociationClicked()
                        }
                    }
                } else {
                    footerTv.text = context.getString(R.string.pending_trip_start)
                }
            }
        }
    }
}

/*
 * A popup toolbar row with a trip-management button and a duty-state button. It starts GONE and is
 * shown and hidden with fade animations. reveal stores the listener that receives the button
 * choices and fades the row in, and conceal fades it out and reports whether it did so.
 * Configuration decides which buttons appear, both at init and on each onResume call. The
 * rectangular outline, rebuilt on each size change, gives the raised view the shape of its shadow.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.database.Configurator
import com.elrelia.mobile.asimov.databinding.TopToolbarTripManagementAccessorriesViewBinding
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum
import com.elrelia.mobile.asimov.interfaces.TripManagementAccessoriseListener
import com.elrelia.mobile.asimov.utilities.animation.ViewAnimationsHelper

class TopToolbarTripManagementAccessoriseView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflating with this as root attaches the layout to this RelativeLayout before the binding
     * wraps it.
     */
    private val binding = TopToolbarTripManagementAccessorriesViewBinding.bind(LayoutInflater.from(context).inflate(
            R.layout.top_toolbar_trip_management_accessorries_view, this))

    private var actionListener: TripManagementAccessoriseListener? = null
    private val viewAnimationHelper = ViewAnimationsHelper(context)

    init {
        elevation = 80f
        binding.tripManagementBtn.setOnClickListener(this)
        binding.dutyChangerBtn.setOnClickListener(this)
        // Starts GONE so the first reveal call starts a fade-in.
        visibility = View.GONE
        determineAccessoriesVisibility()
    }

    /**
     * The duty button shows only when the "dutyStateUiElements" list exists and a passenger or
     * personal duty state is configured, so a non-null list with neither state still hides it. The
     * trip button follows "tripsExpenseReportAddon".
     */
    private fun determineAccessoriesVisibility() {
        val passengerUiElements = Configurator.get().getList("dutyStateUiElements") as MutableList<*>?
        val hasPassengerDutyState = MobileDutyStateEnum.hasPassengerDutyStateInUiElements()
        val hasPersonalDutyState = MobileDutyStateEnum.hasPersonalDutyStateInUiElements()
        if (passengerUiElements != null && (hasPassengerDutyState || hasPersonalDutyState))
            binding.dutyChangerBtn.visibility = View.VISIBLE
        else binding.dutyChangerBtn.visibility = View.GONE

        if (Configurator.get().getBoolean("tripsExpenseReportAddon"))
            binding.tripManagementBtn.visibility = View.VISIBLE
        else binding.tripManagementBtn.visibility = View.GONE

    }

    /**
     * Returns true only when a fade-out starts from VISIBLE. The listener is kept, so taps during
     * the fade-out are still reported.
     */
    fun conceal(): Boolean {
        return if (visibility == View.VISIBLE) {
            viewAnimationHelper.fadeViewOut(this, View.GONE)
            true
        } else false
    }

    /**
     * Taps before any reveal call are dropped because actionListener is still null.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tripManagementBtn -> {
                // 2: trip report option
                actionListener?.onManagementPicked(2)
            }

            R.id.dutyChangerBtn -> {
                // 1: duty state option
                actionListener?.onManagementPicked(1)
            }
        }
    }

    /**
     * Reads the configuration again, so button visibility follows settings changed while paused.
     */
    fun onResume() {
        determineAccessoriesVisibility()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new outline is made on each size change so it matches the new bounds.
        outlineProvider = CustomOutline(w, h)
    }

    /**
     * The listener is replaced on every call, even when the view is already visible and no fade
     * runs.
     */
    fun reveal(actionListener: TripManagementAccessoriseListener?) {
        this.actionListener = actionListener
        if (visibility == View.GONE) {
            viewAnimationHelper.fadeViewIn(this)
        }
    }

    fun setTopArrowPointerX(x: Float) {
        // An x of 0 is ignored, and the pointer keeps its previous position.
        if (x == 0f) return
        binding.toolTipPointer.x = x
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class CustomOutline(var width: Int, var height: Int) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is the full width by height rectangle starting at the view's origin.
            outline.setRect(0, 0, width, height)
        }
    }


}

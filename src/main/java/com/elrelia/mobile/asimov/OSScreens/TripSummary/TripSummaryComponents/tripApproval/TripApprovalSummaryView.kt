/*
 * Shows a trip's approval status as one line of colored text on the driver views background. The
 * state is fixed at construction. onResume writes a formatted label and a color chosen from that
 * state into the inflated binding. onDestroy drops the binding, and any onResume after that
 * changes nothing. getView hands the view itself to the trip summary host, and the other lifecycle
 * callbacks do no work.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.tripApproval

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.TripSummaryComponentInterface
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.TripApprovalSummaryViewBinding
import com.elrelia.mobile.asimov.enums.TripApprovalStateEnum

class TripApprovalSummaryView(context : Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int,state: TripApprovalStateEnum)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes), TripSummaryComponentInterface<TripApprovalSummaryView> {

    /**
     * The shorter constructors fall back to no attributes, 0 for defStyleAttr and 0 for
     * defStyleRes, so every path ends in the primary constructor with a state.
     */
    constructor(context : Context,attrs: AttributeSet?,  defStyleAttr : Int ,state : TripApprovalStateEnum) : this(context,attrs,defStyleAttr,0,state)
    constructor(context : Context,attrs: AttributeSet?,state : TripApprovalStateEnum) : this(context,attrs,0,state)
    constructor(context : Context,state : TripApprovalStateEnum) : this(context,null,state)

    val state: TripApprovalStateEnum = state

    /**
     * Inflating with this as the root attaches the layout to this LinearLayout, and bind reads the
     * child views from it. The field is nullable so that onDestroy can release it.
     */
    private var binding: TripApprovalSummaryViewBinding? = TripApprovalSummaryViewBinding.bind(View.inflate(context, R.layout.trip_approval_summary_view, this))
    init {
        background = ContextCompat.getDrawable(context, R.drawable.driver_views_bg)
    }

    override fun onResume() {
        // Each state fills the same trip_approval_status format with its own label: NotSubmitted
        // in gray, Approved in the scoreboard button color and Declined in error red.
        when (state) {
            TripApprovalStateEnum.NotSubmitted -> {
                binding?.tripApprovalText?.text = context.getString(R.string.trip_approval_status,context.getString(R.string.not_submitted))
                binding?.tripApprovalText?.setTextColor(ContextCompat.getColor(context, R.color.gray))
            }
            TripApprovalStateEnum.Approved -> {
                binding?.tripApprovalText?.text = context.getString(R.string.trip_approval_status,context.getString(R.string.approved))
                binding?.tripApprovalText?.setTextColor(ContextCompat.getColor(context, R.color.extended_slb_scoreboard_button_color))
            }
            TripApprovalStateEnum.Declined -> {
                binding?.tripApprovalText?.text = context.getString(R.string.trip_approval_status,context.getString(R.string.declined))
                binding?.tripApprovalText?.setTextColor(ContextCompat.getColor(context, R.color.error_red))
            }
        }
    }

    override fun getView(): TripApprovalSummaryView {
        return this
    }

    override fun onStart() {

    }

    override fun onPause() {

    }

    override fun onLowMemory() {

    }

    override fun onDestroy() {
        binding = null
    }

    override fun onHide() {

    }

}

/*
 * Shows a rank as "first/second" in a dashboard button with rings, switching its look between
 * loading, data, empty and disabled by toggling child visibility. While loading, rings C and D are
 * animated and shown while rings A and B, the trophy and the rank text are hidden. When loading
 * ends, the rings swap back and the data group appears. setRank and setEmptyState both end in the
 * non-loading layout, one with the rank and one with a not-available label.
 */
package com.elrelia.mobile.asimov.customViews.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DashboardSectionButtonMyRankBinding
import com.elrelia.mobile.asimov.enums.UiState

class DashboardSectionButtonMyRank @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : DashboardSectionButtonBase(context, attrs, defStyleAttr) {

    private val binding =
        DashboardSectionButtonMyRankBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts in the Loading state, so the rings animate until a rank or an empty state
        // arrives.
        setNewUiState(UiState.Loading)
    }

    /**
     * Size requests are ignored by this button.
     */
    override fun setCustomArcViewSize(width: Int, height: Int) {}

    override fun setLoadingState(loading: Boolean) {
        if (loading) {
            resetAnimation()

            animateRing(binding.ringC)
            animateRing(binding.ringD)

            binding.apply {
                ringA.visibility = View.INVISIBLE
                ringB.visibility = View.INVISIBLE

                ringC.visibility = View.VISIBLE
                ringD.visibility = View.VISIBLE

                trophy.visibility = View.INVISIBLE
                rankTv.visibility = View.INVISIBLE
            }
        } else {
            // Ring animation stops before C and D are set to GONE below.
            stopRingsAnimation()

            binding.apply {
                // Undoes disableView, so a disabled button shows its data again once loading ends.
                displayOnlyView.visibility = View.GONE
                dataViewsGroup.visibility = View.VISIBLE
                trophy.visibility = View.VISIBLE
                rankTv.visibility = View.VISIBLE

                ringA.visibility = View.VISIBLE
                ringB.visibility = View.VISIBLE
                ringC.visibility = View.GONE
                ringD.visibility = View.GONE
            }
        }
    }

    /**
     * Leaves rings A and B, the trophy and the rank text at their current visibility and swaps
     * only the data group for the display-only view.
     */
    override fun disableView() {
        binding.apply {
            ringC.visibility = View.GONE
            ringD.visibility = View.GONE
            dataViewsGroup.visibility = View.GONE
            displayOnlyView.visibility = View.VISIBLE
        }
    }

    override fun setEmptyState() {
        // Calls the non-loading layout first so the rank text is visible when it receives the
        // not-available label.
        setLoadingState(false)
        binding.rankTv.text = context.getString(R.string.not_available_abbriv)
    }

    fun setRank(first: Int, second: Int) {
        // For example, setRank(3, 12) shows "3/12". The text is set before the state changes to
        // Data.
        binding.rankTv.text = "$first/$second"
        setNewUiState(UiState.Data)
    }
}

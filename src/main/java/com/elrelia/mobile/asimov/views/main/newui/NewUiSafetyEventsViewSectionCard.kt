/*
 * Pages come from a horizontal LinearLayoutManager with a PagerSnapHelper, so each swipe settles
 * on one category. The dot indicator follows the first fully visible item once scrolling stops.
 * setData resets both the list and the indicator to the first page. The dot count is set
 * separately, so the caller must keep it equal to the data size.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.NewUiSafetyEventsCardBinding

/**
 * Dashboard card of safety events by category: one category a page, swiped sideways, with a dot
 * for each page.
 */
class NewUiSafetyEventsViewSectionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: NewUiSafetyEventsCardBinding = NewUiSafetyEventsCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = SafetyEventsSectionAdapter()
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    init {
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        // Makes a fling or drag settle on a single item instead of stopping between two.
        PagerSnapHelper().attachToRecyclerView(binding.recycler)
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Updated only once scrolling stops; NO_POSITION, meaning no fully visible
                    // item, leaves the dot unchanged.
                    val page = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (page != RecyclerView.NO_POSITION) binding.pageIndicator.setPageSelected(page)
                }
            }
        })
    }

    fun setNumberOfDots(numberOfDots: Int) {
        binding.pageIndicator.setMaxPages(numberOfDots)
    }

    fun setData(data: List<CategoryEventsCount>) {
        adapter.setData(data)
        // Scrolls back to the start so the list agrees with the indicator reset below.
        binding.recycler.scrollToPosition(0)
        binding.pageIndicator.setPageSelected(0)
    }
}

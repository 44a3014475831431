/*
 * init grows the root's margins by the insets, gives the pager a TabsAdapter over tabScreens and
 * links the tab strip to it. Page changes and date-button taps are passed to the screen. The
 * screen writes back through setCalendarButtonText and requestDataForDate. requestDataForDate
 * dispatches the range to each tab screen by type.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.viewpager.widget.ViewPager
import com.elrelia.mobile.asimov.databinding.OthersContainerBBinding
import com.elrelia.mobile.asimov.screens.main.OtherUserDashboardScreenB
import com.elrelia.mobile.asimov.screens.main.OtherUserTripHistoryScreenB
import com.elrelia.mobile.asimov.screens.main.OthersContainerScreenB
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui.SelectedDashboardDateRange
import com.elrelia.mobile.asimov.views.viewAdapters.TabsAdapter

/**
 * New-UI tabs of another user (dashboard, trip history) under a date range button. A picked range
 * goes to every tab's screen.
 */
class OthersContainerTabsViewB(context: Context, private val tabScreens: List<Screen<*>>, insets: Insets?) :
    BaseScreenView<OthersContainerScreenB>(context) {

    private val binding = OthersContainerBBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The cast needs margin layout params on the root. The insets are added to the existing
        // margins, not replacing them.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin += insets?.top ?: 0
        layoutParams.bottomMargin += insets?.bottom ?: 0
        binding.root.layoutParams = layoutParams

        binding.viewPager.adapter = TabsAdapter(context, tabScreens)
        // Every tab stays alive, so switching tabs keeps each one's data.
        binding.viewPager.offscreenPageLimit = Int.MAX_VALUE
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The screen can be null when the view is detached, and then the change is
                // dropped.
                screen?.onTabSelected(position)
            }
        })
        binding.lastSevenDaysTv.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View?) {
                screen?.onCalendarPickerButtonPressed()
            }
        })
    }

    fun addTabView(view: View?) {
        // A view that already has a parent is skipped, because ViewGroup.addView throws on such a
        // view.
        if (view != null && view.parent == null) {
            binding.viewPager.addView(view)
        }
    }

    fun setCalendarButtonText(text: String?) {
        binding.lastSevenDaysTv.text = text
    }

    fun requestDataForDate(range: SelectedDashboardDateRange) {
        // Passed only to the dashboard tab; it is null when any link in the chain is missing.
        val myRankItemModel = screen?.bundle?.dashboardArgumentsBundle?.myRankItemModel
        for (tabScreen in tabScreens) {
            // Tab screens of any other type receive nothing.
            when (tabScreen) {
                is OtherUserDashboardScreenB -> tabScreen.requestDataForDate(range, myRankItemModel)
                is OtherUserTripHistoryScreenB -> tabScreen.requestDataForDate(range)
            }
        }
    }
}

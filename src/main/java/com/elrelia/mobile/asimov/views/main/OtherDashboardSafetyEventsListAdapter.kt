/*
 * Shows a list of per-category event counts as rows, each with an icon, an event name, a count and
 * a coloured ring around the icon. setData replaces the whole list and redraws every row.
 * onCreateViewHolder inflates each row once and gives its card asymmetric rounded corners. bind
 * then looks up the event type for each row to pick the icon and name. The ring colour comes from
 * the item's safety level through getColorResIdBySeverity.
 */
package com.elrelia.mobile.asimov.views.main

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType.EventTypeCategoryEnum
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.OtherDashboardSafetyEventSingleItemBinding
import com.elrelia.mobile.asimov.utilities.UiUtils

class OtherDashboardSafetyEventsListAdapter : RecyclerView.Adapter<OtherDashboardSafetyEventsListAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var itemList: List<CategoryEventsCount> = listOf()

    inner class ViewHolder(private val binding: OtherDashboardSafetyEventSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CategoryEventsCount, position1: Int) {
            val eventType = when {
                // Category ids above 5 need the event type id as well as the category id to find a
                // type. For example, categoryId 6 looks up by both ids, while categoryId 3 looks
                // up by category alone.
                data.categoryId > 5 -> {
                    EventTypeCategoryEnum.getEventTypeByCategoryIdTypeAndEventId(
                        data.categoryId,
                        data.eventTypeId
                    )
                }
                else -> EventTypeCategoryEnum.getEventTypeByCategoryId(data.categoryId)
            }

            // If no event type matches, the icon and name are cleared in this bind. The count and
            // stroke below are still applied.
            eventType?.let {
                binding.safetyImage.setImageResource(it.dashboardIcon)
                binding.eventName.text = binding.root.context.getString(eventType.eventNameResId)
            } ?: run {
                binding.safetyImage.setImageDrawable(null)
                binding.eventName.text = ""
            }

            binding.otherCount.text = data.count.toString()
            // mutate() lets this row's stroke change without affecting other views that share the
            // drawable's state. The cast requires the layout's icon background to be a
            // GradientDrawable.
            val background = binding.safetyImage.background.mutate() as GradientDrawable
            // The stroke width is in pixels and is set on every bind, so a recycled row always
            // gets the colour for its new item.
            background.setStroke(
                2,
                ContextCompat.getColor(
                    binding.root.context,
                    getColorResIdBySeverity(data.safetyLevel)
                )
            )
        }
    }

    @ColorRes
    private fun getColorResIdBySeverity(severity: Int): Int {
        // Maps safety level 1 to green, 2 to yellow and 3 to red. Any other value, including 0 or
        // a negative number, maps to gray.
        return when(severity) {
            1 -> R.color.new_ui_my_rank_green
            2 -> R.color.new_ui_my_rank_yellow
            3 -> R.color.new_ui_my_rank_red
            else -> R.color.gray
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(itemList[position], position)

    override fun getItemCount(): Int = itemList.size

    /**
     * Keeps the given list reference and rebinds every visible row, with no item-level diffing.
     */
    fun setData(itemList: List<CategoryEventsCount>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = OtherDashboardSafetyEventSingleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Left corners use 24dp and right corners 16dp, both converted to pixels for this parent's
        // context.
        val smallRadius = UiUtils.get().convertDpToPxNew(parent.context, 16)
        val bigRadius = UiUtils.get().convertDpToPxNew(parent.context, 24)
        val shapeAdjender = ShapeAppearanceModel()

        val result = shapeAdjender
            .toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, smallRadius.toFloat())
            .setBottomRightCorner(CornerFamily.ROUNDED, smallRadius.toFloat())
            .setTopLeftCorner(CornerFamily.ROUNDED, bigRadius.toFloat())
            .setBottomLeftCorner(CornerFamily.ROUNDED, bigRadius.toFloat())
            .build()

        // The shape is set only at creation, so recycled rows keep it without bind having to
        // reapply it.
        binding.otherDashboardCardView.shapeAppearanceModel = result

        return ViewHolder(binding)
    }
}

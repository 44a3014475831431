/*
 * RecyclerView adapter that draws one row per category event count, with an icon, a title, a
 * count, a severity-coloured bar and a ring around the icon. setData swaps in a new list and
 * redraws every row. For each row, bind looks up the event type: it uses the event type id as well
 * when the category is above 5. The same severity colour is applied to both the bar and the icon
 * ring.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.SafetyEventsSectionSingleItemBinding

class SafetyEventsSectionAdapter : RecyclerView.Adapter<SafetyEventsSectionAdapter.ViewHolder>() {

    private var itemList: List<CategoryEventsCount> = listOf()

    inner class ViewHolder(val binding: SafetyEventsSectionSingleItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: CategoryEventsCount, index: Int) {

            // Categories above 5 need both keys to find their type, so categoryId 7 with
            // eventTypeId 3 goes through the two-key lookup. Category 5 or below is matched by
            // category id alone, and its event type id is ignored.
            val eventType = if (data.categoryId > 5) {
                EventType.EventTypeCategoryEnum.getEventTypeByCategoryIdTypeAndEventId(
                    data.categoryId,
                    data.eventTypeId
                )
            } else {
                EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(data.categoryId)
            }

            // With no matching type, the icon and title are cleared. Count and severity colours
            // are always set.
            eventType?.let { type ->
                binding.safetyImage.setImageResource(type.dashboardIcon)
                binding.title.text = binding.root.context.getString(type.eventNameResId)
            } ?: run {
                binding.safetyImage.setImageDrawable(null)
                binding.title.text = ""
            }
            binding.count.text = data.count.toString()

            binding.severity.setBackgroundColor(
                binding.root.context.getColor(getColorResIdBySeverity(data.safetyLevel))
            )
            (binding.safetyImage.background.mutate() as GradientDrawable).setStroke(
                binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.safety_event_icn_circle_stroke_width
                ),
                ContextCompat.getColor(binding.root.context, getColorResIdBySeverity(data.safetyLevel))
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SafetyEventsSectionSingleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position], position)
    }

    override fun getItemCount(): Int = itemList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(itemList: List<CategoryEventsCount>) {
        this.itemList = itemList
        notifyDataSetChanged()
    }

    /**
     * 1 maps to green, 2 to yellow and 3 to red. Any other value, including 0 or a negative
     * number, falls back to gray.
     */
    private fun getColorResIdBySeverity(severity: Int) = when (severity) {
        1 -> R.color.new_ui_my_rank_green
        2 -> R.color.new_ui_my_rank_yellow
        3 -> R.color.new_ui_my_rank_red
        else -> R.color.gray
    }
}

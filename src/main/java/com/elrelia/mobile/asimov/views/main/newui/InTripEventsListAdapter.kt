/*
 * Keeps a capped, newest-first list of event-category entries, each removed automatically a fixed
 * time after it was added. addItem pushes onto the front, evicts the oldest entry once the cap is
 * reached, and schedules a main-thread runnable, tracked in itemLifetimes, that later deletes the
 * entry; clearExpiredItems cancels all pending runnables. ViewHolder.bind picks an icon by
 * category and theme and rings it with a stroke colored by safety level. enableDarkMode rebinds
 * every row with the new theme.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType.EventTypeCategoryEnum
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventDistribution.CategoryEventsCount
import com.elrelia.mobile.asimov.databinding.InTripEventsListSingleItemBinding
import com.elrelia.mobile.asimov.utilities.UiUtils
import java.util.HashMap
import java.util.LinkedList

class InTripEventsListAdapter(private val maxItems: Int) :
    RecyclerView.Adapter<InTripEventsListAdapter.ViewHolder>() {
    /**
     * Passed into every bind call; it changes only through enableDarkMode, which also rebinds all
     * rows.
     */
    private var isDarkMode: Boolean = false
    /**
     * Pending removal runnable per item, keyed by the item itself, so lookups depend on
     * CategoryEventsCount's equals and hashCode.
     */
    private val itemLifetimes = HashMap<CategoryEventsCount, Runnable>()
    /**
     * Newest entry sits at index 0, and adapter positions are indices into this list.
     */
    private val items = LinkedList<CategoryEventsCount>()
    /**
     * Bound to the main looper so the delayed removals, and the RecyclerView notifications they
     * send, run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each entry stays listed for 10 seconds after addItem.
     */
    private val lifeTimeInMillis = 10000L


    class ViewHolder(val binding: InTripEventsListSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CategoryEventsCount, position: Int, isDarkMode: Boolean) {
            val eventType =
                EventTypeCategoryEnum.getEventTypeByCategoryId(data.categoryId)

            // Any other category clears the image, so a recycled row does not keep the previous
            // row's icon.
            when (eventType) {
                EventTypeCategoryEnum.Speeding -> {
                    binding.eventImage.setImageResource(
                        if (isDarkMode) R.drawable.newui_safety_event_speed_dm
                        else R.drawable.newui_safety_event_speed
                    )
                }
                EventTypeCategoryEnum.Braking -> {
                    binding.eventImage.setImageResource(
                        if (isDarkMode) R.drawable.newui_safety_event_braking_dm
                        else R.drawable.newui_safety_event_braking
                    )
                }
                EventTypeCategoryEnum.Acceleration -> {
                    binding.eventImage.setImageResource(
                        if (isDarkMode) R.drawable.newui_safety_event_acceleration_dm
                        else R.drawable.newui_safety_event_acceleration
                    )
                }
                EventTypeCategoryEnum.Cornering -> {
                    binding.eventImage.setImageResource(
                        if (isDarkMode) R.drawable.newui_safety_event_cornering_dm
                        else R.drawable.newui_safety_event_cornering
                    )
                }
                EventTypeCategoryEnum.LaneHandling -> {
                    binding.eventImage.setImageResource(
                        if (isDarkMode) R.drawable.newui_safety_event_lane_handling_dm
                        else R.drawable.newui_safety_event_lane_handling
                    )
                }
                else -> {
                    binding.eventImage.setImageDrawable(null)
                }
            }



            // mutate() gives this view its own drawable state, so the stroke set below does not
            // change other views sharing the same cached drawable.
            binding.eventImage.background = ContextCompat.getDrawable(
                binding.root.context,
                if (isDarkMode) R.drawable.safety_events_item_circle_stroked_dm
                else R.drawable.safety_events_item_circle_stroked
            )?.mutate()
            // Both circle drawables must inflate to a GradientDrawable; any other drawable type
            // makes this cast throw.
            val shape: GradientDrawable = binding.eventImage.background as GradientDrawable

            // The ring is 2dp wide, converted to pixels, and its color follows the safety level;
            // for example, level 2 gives yellow and level 7 falls back to gray.
            shape.setStroke(
                UiUtils.get().convertDpToPx(binding.root.context, 2),
                ContextCompat.getColor(
                    binding.root.context,
                    getColorResIdBySeverity(data.safetyLevel)
                )
            )

            // Only level 3 shows the exclaim marker, and every other value hides it, which also
            // resets recycled rows.
            if (data.safetyLevel == 3) {
                binding.inTripEventListExclaim.visibility = View.VISIBLE
            } else {
                binding.inTripEventListExclaim.visibility = View.GONE
            }

        }

        /**
         * Maps levels 1, 2 and 3 to green, yellow and red; any other value, including 0 or a
         * negative number, gets gray.
         */
        private fun getColorResIdBySeverity(severity: Int): Int {
            return when (severity) {
                1 -> {
                    R.color.new_ui_my_rank_green
                }
                2 -> {
                    R.color.new_ui_my_rank_yellow
                }
                3 -> {
                    R.color.new_ui_my_rank_red
                }
                else -> {
                    R.color.gray
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position, isDarkMode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InTripEventsListSingleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Scales dp by display density and truncates; 2dp at density 2.75 gives 5.5, returned as 5.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val density = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), density)
            .toInt()
    }

    /**
     * The runnable looks the item up again when it fires, because later inserts and evictions
     * shift its index; if the item was already evicted, indexOf gives -1 and nothing changes.
     */
    private fun manageItemLifetime(item: CategoryEventsCount) {
        val runnable = Runnable {

            val itemPosition = items.indexOf(item)
            if (itemPosition != -1) {
                items.removeAt(itemPosition)
                notifyItemRemoved(itemPosition)
                itemLifetimes.remove(item)
            }
        }
        // Registering the runnable lets clearExpiredItems cancel it before it fires.
        itemLifetimes[item] = runnable
        handler.postDelayed(runnable, lifeTimeInMillis)
    }

    fun addItem(item: CategoryEventsCount) {
        // With maxItems 3 and three entries, the oldest at index 2 is removed and announced before
        // the new one goes in at index 0, so the size never passes the cap.
        if (items.size >= maxItems) {
            items.removeLast()
            notifyItemRemoved(maxItems - 1)
        }
        items.addFirst(item)
        notifyItemInserted(0)
        manageItemLifetime(item)
    }

    /**
     * Only cancels the pending removals and forgets them; entries already shown then stay until
     * addItem evicts them.
     */
    fun clearExpiredItems() {
        itemLifetimes.values.forEach {
            handler.removeCallbacks(it)
        }
        itemLifetimes.clear()
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so icons and ring drawables switch to the
     * chosen theme.
     */
    fun enableDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}

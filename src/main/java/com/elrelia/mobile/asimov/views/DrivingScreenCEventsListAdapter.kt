/*
 * Renders a list of safety-event categories, each row showing a name, a severity-colored ring and
 * flare, a category icon and a cooldown arc. DiffUtil matches items by categoryId and, when a
 * matched item changes, returns a set of string tokens naming what changed. ListAdapter passes
 * those tokens to the three-argument onBindViewHolder, and partialBind redraws only the matching
 * parts. Each ViewHolder caches the last severity, scaled progress and cooldown phase it drew, so
 * binds with equal values skip the view calls. forcedTextSizePx switches the name text between a
 * fixed pixel size and autosizing.
 */
package com.elrelia.mobile.asimov.views

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DrivingScreenCEventListSingleItemBinding
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity
import com.elrelia.mobile.asimov.screens.models.CooldownState
import com.elrelia.mobile.asimov.screens.models.SafetyEventItem
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * ListAdapter that renders SafetyEventItem with partial-bind support.
 */
class DrivingScreenCEventsListAdapter :
    ListAdapter<SafetyEventItem, DrivingScreenCEventsListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read only in bind, so a change shows on a row only after a full bind without payloads, since
     * partialBind never touches the text size; null selects autosizing.
     */
    var forcedTextSizePx: Float? = null

    companion object {
        /**
         * Tolerance for comparing cooldownProgress floats and for treating progress as empty; for
         * example 0.00005 counts as zero, so the arc is hidden.
         */
        private const val EPSILON = 0.0001f
    }

    init {
        // RecyclerView refuses to change this once observers are registered, so it is set in init;
        // the ids come from getItemId.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            DrivingScreenCEventListSingleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    // Partial updates
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payloads means a first bind, or a change DiffUtil could not describe, so every part
        // of the row is drawn.
        if (payloads.isEmpty()) {
            val item = getItem(position)
            holder.bind(item)
        } else {
            val item = getItem(position)
            holder.partialBind(item, payloads)
        }
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // categoryId is both the stable id and the DiffUtil identity, so two items sharing a
        // categoryId would be treated as one row.
        return item.categoryId.toLong()
    }

    /** DiffCallback that emits small payloads for fast partial updates. */
    class DiffCallback : DiffUtil.ItemCallback<SafetyEventItem>() {
        override fun areItemsTheSame(
            oldItem: SafetyEventItem,
            newItem: SafetyEventItem
        ): Boolean = oldItem.categoryId == newItem.categoryId

        /**
         * Progress counts as equal when the gap is below EPSILON; for example 0.50000 and 0.50005
         * compare equal when severity and phase also match.
         */
        override fun areContentsTheSame(
            oldItem: SafetyEventItem,
            newItem: SafetyEventItem
        ): Boolean = (oldItem.severity == newItem.severity) &&
            (abs(oldItem.cooldownProgress - newItem.cooldownProgress) < EPSILON) &&
            (oldItem.currentCooldownState == newItem.currentCooldownState)

        /**
         * Called only for matched items whose contents differ. If the progress gap is exactly
         * EPSILON, no token is added, and the null return makes ListAdapter do a full bind.
         */
        override fun getChangePayload(
            oldItem: SafetyEventItem,
            newItem: SafetyEventItem
        ): Any? {
            val set = mutableSetOf<String>()
            if (oldItem.severity != newItem.severity) set.add("severity")
            if (abs(oldItem.cooldownProgress - newItem.cooldownProgress) > EPSILON) set.add("cooldown")
            if (oldItem.currentCooldownState != newItem.currentCooldownState) set.add(
                "cooldownPhase"
            )
            return if (set.isNotEmpty()) set else null
        }
    }

    inner class ViewHolder(private val binding: DrivingScreenCEventListSingleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Per-ViewHolder caches (avoid redundant UI updates on re-bind)
        private var lastSeverity: DrivingEventSeverity? = null
        /**
         * Starts at -1 and phase at null, so the first bindCooldown call does not hit the skip
         * check for any progress of zero or more.
         */
        private var lastProgress: Float = -1f
        private var lastCooldownPhase: CooldownState? = null

        fun bind(element: SafetyEventItem) {
            // The fixed size turns autosizing off first, because an active autosize would replace
            // the size set here.
            forcedTextSizePx?.let { px ->
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    binding.name,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
                binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
            } ?: run {
                val normalPx = binding.name.resources.getDimension(R.dimen.driving_screen_c_events_list_single_item_text_size)
                // Converts the dimen to sp for the autosize ceiling; for example 48px at
                // scaledDensity 3 gives 16, so the text shrinks from 16sp down to 12sp in 1sp
                // steps.
                val maxSp = (normalPx / binding.name.resources.displayMetrics.scaledDensity).roundToInt()
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    binding.name,
                    12, // min sp
                    maxSp, // max sp = "normal" size in sp
                    1, // shrink step in sp (smaller steps = better fit)
                    TypedValue.COMPLEX_UNIT_SP
                )
            }
            // displayName is a string resource id, so the text is resolved in the current locale.
            binding.name.text = binding.root.context.getString(element.displayName)
            bindSeverity(element.severity)
            bindIcon(element.categoryId)
            bindCooldown(element)
        }

        /**
         * Lightweight updates for payloads
         * Only update the visuals that changed.
         */
        fun partialBind(
            element: SafetyEventItem,
            payloads: List<Any>
        ) {
            // All payloads are merged, and non-String entries are dropped. A payload that
            // is not a Set adds nothing, so it causes no redraw.
            @Suppress("UNCHECKED_CAST")
            val toUpdate = payloads.filterIsInstance<Set<*>>().flatten()
                .mapNotNull { it as? String }
                .toSet()

            if (toUpdate.contains("severity")) {
                bindSeverity(element.severity)
            }

            // A change of progress or of phase both go through bindCooldown, which itself skips
            // work when neither differs from the cache.
            val cooldownTokens = toUpdate.intersect(setOf("cooldown", "cooldownPhase"))
            if (cooldownTokens.isNotEmpty()) {
                bindCooldown(element)
                // Severity is rebound after a cooldown change as well, but the lastSeverity check
                // makes this a no-op unless this holder last drew a different severity.
                if (!toUpdate.contains("severity")) bindSeverity(element.severity)
            }
        }

        private fun bindSeverity(severity: DrivingEventSeverity) {
            // The cache belongs to the holder and not to the item, so a recycled row that already
            // shows the same severity skips the image loads.
            if (severity == lastSeverity) return
            lastSeverity = severity
            with(binding) {
                // YELLOW maps to the orange drawables. Any other value leaves the current ring and
                // flare as they are, yet it is still stored in lastSeverity.
                when (severity) {
                    DrivingEventSeverity.GREEN -> {
                        circleRing.setImageResource(R.drawable.event_category_single_item_green_ring)
                        circleFlare.setImageResource(R.drawable.event_category_single_item_green_flare)
                    }
                    DrivingEventSeverity.YELLOW -> {
                        circleRing.setImageResource(R.drawable.event_category_single_item_orange_ring)
                        circleFlare.setImageResource(R.drawable.event_category_single_item_orange_flare)
                    }
                    DrivingEventSeverity.RED -> {
                        circleRing.setImageResource(R.drawable.event_category_single_item_red_ring)
                        circleFlare.setImageResource(R.drawable.event_category_single_item_red_flare)
                    }
                    else -> Unit // no-op for other severities
                }
            }
        }

        private fun bindIcon(categoryId: Int) {
            val icon =
                when (EventType.EventTypeCategoryEnum.getEventTypeByCategoryId(categoryId)) {
                    EventType.EventTypeCategoryEnum.Speeding -> R.drawable.event_category_single_item_speeding_icn
                    EventType.EventTypeCategoryEnum.Acceleration -> R.drawable.event_category_single_item_acceleration_icn
                    EventType.EventTypeCategoryEnum.Braking -> R.drawable.event_category_single_item_braking_icn
                    EventType.EventTypeCategoryEnum.Cornering -> R.drawable.event_category_single_item_corenering_icn
                    EventType.EventTypeCategoryEnum.LaneHandling -> R.drawable.event_category_single_item_lane_icn
                    else -> return
                }
            binding.circleIcon.setImageResource(icon)
        }

        /** Show/Animate cooldown; guard with EPS & phase equality to avoid churn. */
        private fun bindCooldown(element: SafetyEventItem) {
            // The raw progress is scaled to the arc's range; for example 0.25 with a max scale of
            // 100 gives 25, and the scaled value is what gets cached and drawn.
            val newProgress = element.cooldownProgress * binding.cooldownArc.getProgressbarMaxScale()

            // Skip redundant updates
            if (abs(lastProgress - newProgress) < 0.001f && element.currentCooldownState == lastCooldownPhase) {
                return
            }
            // The caches are updated before drawing, so the next call with the same values returns
            // at the check above.
            lastProgress = newProgress
            lastCooldownPhase = element.currentCooldownState

            // The empty test uses the unscaled progress. At zero the arc is removed from layout
            // and the state icon shows; otherwise the state icon becomes invisible but keeps its
            // space.
            if (element.cooldownProgress < EPSILON) {
                binding.cooldownArc.visibility = View.GONE
                binding.stateIcon.visibility = View.VISIBLE
            } else {
                binding.cooldownArc.visibility = View.VISIBLE
                binding.stateIcon.visibility = View.INVISIBLE
                binding.cooldownArc.setProgress(newProgress)
            }
        }
    }
}

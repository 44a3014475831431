/*
 * Renders each SafeJourneyModelItem as a card with a title and one tappable row per option, each
 * row showing a checked or unchecked icon. convert clears the recycled container and adds a card
 * built by parseView. parseView looks up the matching item by key in the adapter's full data list
 * and reads and changes that item's userSelectionIndexes. Each tap updates that selection set and
 * replaces the adapter data with the same list, which redraws every card. It then hands the whole
 * list to the action callback, so the list items are the shared state that holds the user's
 * answers.
 */
package com.elrelia.mobile.asimov.views.main.safeJourney.viewAdapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.SafeJourneySingleItemTemplateBinding
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.doLog
import com.elrelia.mobile.asimov.views.main.safeJourney.model.SafeJourneyModelItem

/**
 * action receives the full item list, with updated selections, after every option tap.
 */
class SafeJourneyViewAdapter(
    data: List<SafeJourneyModelItem>,
    private val action: (data: List<SafeJourneyModelItem>)->Unit
): BaseQuickAdapter<SafeJourneyModelItem, BaseViewHolder>(R.layout.dynamic_ui_card_adapter_item, data) {
    private val uiUtils = UiUtils.get()

    /**
     * Builds a new card on every bind instead of updating views, so a card always reflects the
     * current selection indexes; any exception is logged and the container is left as it was.
     */
    override fun convert(helper: BaseViewHolder, item: SafeJourneyModelItem) {
        try {
            val dynamicUiViewHolder = helper.getView<View>(R.id.dynamic_ui_card_container) as ViewGroup

            val dataList = data // Getting all list
            val cardView: View =
                parseView(
                    item,
                    dataList
                )
            // Recycled holders still contain the previous card, so they must be emptied first or
            // cards would stack.
            dynamicUiViewHolder.removeAllViews()
            // addView throws if the child already has a parent, so any existing parent gives the
            // view up first.
            if(cardView.parent != null) {
                val parentGroup = cardView.parent as ViewGroup
                parentGroup.removeView(cardView)
            }
            dynamicUiViewHolder.addView(cardView)
        } catch (e: Exception) {
            doLog("Failed to parse ui elements with exception: ${e.message}", "SafeJourney", 0)
        }
    }

    private fun parseView(
        item: SafeJourneyModelItem,
        list: List<SafeJourneyModelItem>
    ): View {
        // If no list entry shares item's key, currentItem stays uninitialized and the first read
        // throws, which convert catches; with duplicate keys the last match wins.
        lateinit var currentItem: SafeJourneyModelItem

        list.forEach {
            if(it.key == item.key) currentItem = it
        }

        val binding = SafeJourneySingleItemTemplateBinding.bind(
            LayoutInflater.from(mContext).inflate(R.layout.safe_journey_single_item_template, null)
        )
        binding.title.text = item.title

        // The option's position in item.options is the value stored in userSelectionIndexes, so
        // reordering options changes what saved indexes mean.
        item.options.forEachIndexed { index, option ->
            val textView = TextView(mContext)
            val paramsText = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            paramsText.apply {
                marginStart = uiUtils.convertDpToPx(
                    mContext!!,
                    10
                )
            }
            textView.layoutParams = paramsText
            textView.text = option
            textView.textSize = 14f
            textView.gravity = Gravity.CENTER_VERTICAL
            val paddingTopBottom = uiUtils.convertDpToPx(mContext!!,5)
            textView.setPadding(0, paddingTopBottom, 0, paddingTopBottom)
            textView.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.c1
                )
            )

            // The initial icon comes from currentItem, the list entry found by key, which is also
            // the object the click handler changes.
            if (currentItem.userSelectionIndexes.contains(index)) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.checked,
                    0,
                    0,
                    0
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.unchecked,
                    0,
                    0,
                    0
                )
            }
            textView.compoundDrawablePadding = uiUtils.convertDpToPx(
                mContext!!,
                10
            )
            textView.isClickable = true
            textView.setOnClickListener {
                // In "single" mode, tapping the checked option clears it, and tapping another
                // replaces the set, e.g. {2} then tap 0 gives {0}, tap 0 again gives {}. In
                // "multiple" mode, each tap toggles only that index. Any other value changes
                // nothing but still redraws and notifies.
                when(item.selection) {
                    "single" -> {
                        if(currentItem.userSelectionIndexes.contains(index)) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.unchecked, 0, 0, 0
                            )
                            currentItem.userSelectionIndexes.remove(index)
                        } else {
                            // Clearing first keeps at most one index in single mode; the other
                            // rows' icons are redrawn by setNewData below.
                            currentItem.userSelectionIndexes.clear()
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.checked, 0, 0, 0
                            )
                            currentItem.userSelectionIndexes.add(index)
                        }
                    }
                    "multiple" -> {
                        if(currentItem.userSelectionIndexes.contains(index)) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.unchecked, 0, 0, 0
                            )
                            currentItem.userSelectionIndexes.remove(index)
                        } else {
                            textView.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.checked, 0, 0, 0
                            )
                            currentItem.userSelectionIndexes.add(index)
                        }
                    }
                }
                // Resetting the data with the same list rebinds every card, so rows not touched
                // here show the new state before the callback sees it.
                setNewData(list)
                action(list)
            }

            binding.rows.addView(textView)
        }
        return binding.root
    }


}

/*
 * Shows a popup list of notification entities, one row each, with the entity's title and its
 * subtitle followed by a coloured bold settings prompt. The row's divider is hidden on the last
 * row, and a tap on the row passes that entity to the callback given to the constructor. Callers
 * hand in data through setItems, which swaps the backing list and redraws every row; each later
 * bind reads from that list by position.
 */
package com.elrelia.mobile.asimov.views.viewAdapters

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.MisconfigurationPopupItemBinding
import com.elrelia.mobile.asimov.entities.NotificationEntity
import com.elrelia.mobile.asimov.utilities.CustomTypefaceSpan
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

class MisconfigurationPopupAdapter(private val onItemClicked: (NotificationEntity) -> Unit) :
    RecyclerView.Adapter<MisconfigurationPopupAdapter.ViewHolder>() {

    private val items = arrayListOf<NotificationEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MisconfigurationPopupItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last-item flag is derived from position; with 3 items only position 2 gets true, so
        // only the final row hides its divider.
        holder.bind(items[position], position == items.size - 1)
    }

    inner class ViewHolder(private val binding: MisconfigurationPopupItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NotificationEntity, isLastItem: Boolean) {
            binding.apply {

                misconfigItemTitle.text = item.notificationTitle

                // A null subtitle becomes empty, so the text then starts with the two separating
                // spaces before the settings prompt.
                val notificationSubTitle: String = item.notificationSubTitle.orEmpty()
                val goToSettingsText: String =
                    itemView.context.getString(R.string.go_to_settings_text)
                val text: String = "$notificationSubTitle  $goToSettingsText"
                val spanString = SpannableString(text)
                // The styled range is the settings prompt at the end; for example subtitle "Abc"
                // and prompt "Go" give "Abc  Go" of length 7, so both spans cover indices 5 to 7.
                val startIndex = text.length - goToSettingsText.length
                spanString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.newui_popup_right_btn_txt
                        )
                    ),
                    startIndex,
                    text.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // getFont can return null, in which case the platform default bold typeface is
                // used so the span always has a typeface.
                val boldTypeface = ResourcesCompat.getFont(
                    itemView.context,
                    R.font.montserrat_font_family_w400_bold
                ) ?: Typeface.DEFAULT_BOLD
                spanString.setSpan(
                    CustomTypefaceSpan(boldTypeface),
                    startIndex,
                    text.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                misconfigItemSubtitle.text = spanString

                misconfigItemDivider.isVisible = !isLastItem

                // A new listener is set on every bind, so a recycled holder reports the item it
                // currently shows rather than the one it was created for.
                misconfigItemContainer.setOnClickListener(object : SingleTapOnClickListener() {
                    override fun onSingleClick(v: View) {
                        onItemClicked.invoke(item)
                    }
                })
            }
        }
    }

    /**
     * The entries of newItems are copied into the adapter's own list, so later changes to the
     * passed list itself are not seen until setItems is called again.
     */
    fun setItems(newItems: List<NotificationEntity>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}

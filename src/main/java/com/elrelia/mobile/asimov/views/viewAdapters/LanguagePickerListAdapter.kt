/*
 * Lists the languages from UserSettings in a RecyclerView, sized by pixel values passed to the
 * constructor. Each row mirrors its item's selected flag and reports taps by position through the
 * optional click listener. The adapter only reads the list; marking a new selection is left to
 * whoever handles the click.
 */
package com.elrelia.mobile.asimov.views.viewAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings
import com.elrelia.mobile.asimov.databinding.LanguagePickerSingleItemViewBinding

class LanguagePickerListAdapter(
    private val customTextSizeInPx: Int,
    private val customSingleItemHeightInPx: Int,
    private var itemClickListener: ((Int) -> Unit)?
) : RecyclerView.Adapter<LanguagePickerListAdapter.ViewHolder>() {
    /**
     * Read once when the adapter is created; this adapter never reloads it.
     */
    private var languageList = UserSettings.getLanguagesAsLanguageItemArray()

    inner class ViewHolder(val binding: LanguagePickerSingleItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Setting isSelected on both the row and its text lets state-based backgrounds and text
        // colors show the selected language.
        fun bind(item: LanguageItem, position: Int) {
            // Represent selected state of item
            binding.root.isSelected = item.isSelected
            binding.languageName.isSelected = item.isSelected
            binding.languageName.text = item.languageName
            // Reports the position passed in at bind time.
            binding.root.setOnClickListener {
                itemClickListener?.invoke(position)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languageList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LanguagePickerSingleItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // TextView.textSize is read as sp, so a value of 40 becomes 40 / 2.5 = 16sp.
        binding.languageName.textSize = (customTextSizeInPx / 2.5).toFloat()
        // The row's layout params exist here because inflate received the parent, so the fixed
        // height can be applied directly.
        binding.root.layoutParams.height = customSingleItemHeightInPx
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = languageList.size
}

/*
 * Renders each form element as a card. convert builds a fresh item view per bind, with a title and
 * one row per option: a tappable text row with a checked or unchecked icon for "text" options, and
 * an EditText for "inputSingleLine" and "inputMultiLine" options. Other option types get no row.
 * Edits write straight into the shared DvirUiElement objects (their selected list and
 * option.value), and each change calls action with the whole list. Checkbox taps also redraw all
 * cards through setNewData; clearForm resets the model and redraws.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.ui.viewAdapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DvirSingleItemTemplateBinding
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiElement
import com.elrelia.mobile.asimov.screens.main.dvir.network.response.DvirUiElementOption
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTextWatcher
import com.elrelia.mobile.asimov.utilities.doLog
import com.elrelia.mobile.asimov.utilities.showSoftKeyboard
import com.elrelia.mobile.asimov.utilities.UiUtils

class DvirViewAdapter(data: List<DvirUiElement>, val action: (List<DvirUiElement>) -> Unit) : BaseQuickAdapter<DvirUiElement, BaseViewHolder>(R.layout.dynamic_ui_card_adapter_item, data) {
    private val uiUtils = UiUtils.get()

    override fun convert(helper: BaseViewHolder, item: DvirUiElement) {
        try {
            val container = helper.getView<ViewGroup>(R.id.dynamic_ui_card_container)
            // data is the adapter's current list; parseView searches it by key and hands it to the
            // row callbacks.
            val dvirUiElements = data
            val view = parseView(item, dvirUiElements)
            // Holders are recycled, so rows from a previous element are removed before the new
            // view goes in.
            container.removeAllViews()
            if (view.parent != null)
                (view.parent as ViewGroup).removeView(view)
            container.addView(view)
        } catch (e: Exception) {
            doLog("Failed to parse ui elements with exception: ${e.message}", "DvirViewAdapter", 0)
        }
    }

    private fun createCheckBoxText(option: DvirUiElementOption, element: DvirUiElement, dvirUiElements: List<DvirUiElement>): TextView {
        val checkBoxText = TextView(mContext)
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = uiUtils.convertDpToPx(mContext, 10)
        checkBoxText.layoutParams = params
        checkBoxText.text = option.value
        checkBoxText.textSize = 14f
        checkBoxText.gravity = Gravity.CENTER_VERTICAL
        val padding = uiUtils.convertDpToPx(mContext, 5)
        checkBoxText.setPadding(0, padding, 0, padding)
        checkBoxText.setTextColor(ContextCompat.getColor(mContext, R.color.c1))
        // The starting icon comes from the model, so every redraw shows the current selection.
        if (element.selected.contains(option.value)) {
            checkBoxText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked, 0, 0, 0);
        } else {
            checkBoxText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unchecked, 0, 0, 0);
        }
        checkBoxText.compoundDrawablePadding = uiUtils.convertDpToPx(mContext, 10)
        checkBoxText.isClickable = true
        checkBoxText.setOnClickListener {
            UiUtils.get().hideSoftKeyboard(it)
            val selectable = element.selection
            // For "single", picking an option clears the list first, so selected holds at most one
            // value, and tapping the chosen option again empties it. Example: selected=[A], tap B
            // gives [B]; tap B again gives [].
            if (selectable == "single") {
                if (element.selected.contains(option.value)) {
                    checkBoxText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unchecked, 0, 0, 0);
                    element.selected.remove(option.value)
                } else {
                    element.selected.clear()
                    checkBoxText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked, 0, 0, 0);
                    element.selected.add(option.value)
                }
            } else if (selectable == "multiple") {
                if (element.selected.contains(option.value)) {
                    checkBoxText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unchecked, 0, 0, 0);
                    element.selected.remove(option.value)
                } else {
                    element.selected.add(option.value)
                }
            }
            // Rebuilds every card from the mutated list, which also refreshes other rows, such as
            // the option deselected under "single".
            setNewData(dvirUiElements)
            action.invoke(dvirUiElements)
        }
        return checkBoxText
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createMultiLineEditText(option: DvirUiElementOption, index: Int, element: DvirUiElement, dvirUiElements: List<DvirUiElement>): EditText {
        val editText = EditText(mContext)
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginStart = uiUtils.convertDpToPx(mContext, 10)
        editText.layoutParams = params
        editText.id = System.nanoTime().toInt()
        editText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ultraLightGray))
        // One line for single-line and five for multi-line; afterTextChanged also enforces this
        // count as a cap.
        val maxLines = when (option.optionType) {
            "inputSingleLine" -> 1
            "inputMultiLine" -> 5
            else -> 1
        }
        editText.setLines(maxLines)
        editText.gravity = Gravity.TOP
        // Typed text is stored in option.value, so a redraw restores it. The placeholder shows
        // only while the value is blank.
        if (option.value.isNotBlank()) {
            editText.setText(option.value)
            editText.setSelection(editText.length())
        } else {
            val placeholder = option.placeholder
            editText.hint = placeholder
        }
        // Each field accepts at most 250 characters.
        editText.filters = arrayOf(InputFilter.LengthFilter(250))
        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.c1))
        editText.textSize = 14f
        val padding = uiUtils.convertDpToPx(mContext, 5)
        editText.setPadding(padding, padding, padding, padding)
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.c1))
        editText.isEnabled = true
        editText.showSoftInputOnFocus = true
        // Consumes every touch, so the EditText's own touch handling never runs; focus and the
        // keyboard are requested here instead.
        editText.setOnTouchListener { _, _ ->
            editText.requestFocus()
            showSoftKeyboard(editText)
            return@setOnTouchListener true
        }
        val textWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Drop the last character once the text grows past the allowed line count
                if (editText.lineCount > maxLines)
                    s?.delete(editText.length() - 1, editText.length())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Writes into the model so submit and later redraws see the text. Only action runs
                // here, with no setNewData.
                option.value = text
                if (text.isEmpty())
                    editText.hint = option.placeholder
                action.invoke(dvirUiElements)
            }
        }
        editText.addTextChangedListener(textWatcher)
        return editText
    }

    private fun parseView(element: DvirUiElement, dvirUiElements: List<DvirUiElement>): View {
        // Takes the last element with a matching key. If none matches and the element has a text
        // or input option, reading currentItem throws, and convert catches the error.
        lateinit var currentItem: DvirUiElement
        for (dvirUiElement in dvirUiElements) {
            if (dvirUiElement.key == element.key)
                currentItem = dvirUiElement
        }
        // A new view is built on every bind, inflated with no parent.
        val view = LayoutInflater.from(mContext).inflate(R.layout.dvir_single_item_template, null)
        val binding = DvirSingleItemTemplateBinding.bind(view)
        binding.title.text = element.title
        val options = element.options
        for (index in options.indices) {
            val option = options[index]
            var subView: View? = null
            subView = when (option.optionType) {
                "text" -> createCheckBoxText(option, currentItem, dvirUiElements)
                "inputSingleLine" -> createMultiLineEditText(option, index, currentItem, dvirUiElements)
                "inputMultiLine" -> createMultiLineEditText(option, index, currentItem, dvirUiElements)
                else -> null
            }
            if (subView != null)
                binding.rows.addView(subView)
        }
        return binding.root
    }

    /**
     * Clears the selections and typed input on every element. "text" options keep their value,
     * since it is their label text; the redraw then shows the empty form.
     */
    fun clearForm() {
        data.forEach {
            it.selected.clear()
            for (option in it.options) {
                if (option.optionType == "inputSingleLine" || option.optionType == "inputMultiLine") {
                    option.value = ""
                }
            }
        }
        setNewData(data)
    }
}

/*
 * Wraps an inflated EditText and an underline view in a LinearLayout and forwards most setters to
 * the EditText. An internal focus listener colors the underline with the selected color on focus,
 * restores R.color.c1 and hides the soft keyboard on blur, then passes the event on to an optional
 * external listener. setIsFocusable installs or removes that internal listener, so while the field
 * is not focusable neither the underline change nor the external listener runs.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.RealEditTextBinding
import com.elrelia.mobile.asimov.utilities.UiUtils

class RealEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: RealEditTextBinding = RealEditTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var externalFocusedChangedListener: OnFocusChangeListener? = null
    /**
     * A color resource id, not a color int, resolved when focus is gained; it starts equal to the
     * unfocused color, so the underline does not change until setUnderlineSelectedColor is called.
     */
    private var selectedColor = R.color.c1

    init {
        // Skipped in the layout editor preview.
        if (!isInEditMode) {
            initEditTextFocusChangeListener()
        }
    }

    private fun initEditTextFocusChangeListener() {
        binding.editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.underline.setBackgroundColor(ContextCompat.getColor(context, selectedColor))
            } else {
                binding.underline.setBackgroundColor(ContextCompat.getColor(context, R.color.c1))
                UiUtils.get().hideSoftKeyboard(this)
            }
            // Called after the underline update, and only while the internal listener is
            // installed.
            externalFocusedChangedListener?.onFocusChange(v, hasFocus)
        }
    }

    private fun removeEditTextFocusChangeListener() {
        binding.editText.onFocusChangeListener = null
    }

    fun addOnTextChangedListener(watcher: TextWatcher) {
        binding.editText.addTextChangedListener(watcher)
    }

    /**
     * @return Current text of the EditText
     */
    val text: String
        get() = binding.editText.text.toString()

    fun setClickListener(clickListener: OnClickListener) {
        binding.editText.setOnClickListener(clickListener)
    }

    /**
     * The color argument is a resource id resolved to a color int here; setHintColor and
     * setTextColor take ids the same way.
     */
    fun setCursorColor(color: Int) {
        UiUtils.get().setCursorDrawableColor(binding.editText, ContextCompat.getColor(getContext(), color))
    }

    fun setCursorDrawable(textCursorDrawable: Drawable) {
        // Below API 29 (Q) this call does nothing, since setTextCursorDrawable is not available
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.editText.textCursorDrawable = textCursorDrawable
        }
    }

    fun setExternalFocusedChangedListener(focusChangeListener: OnFocusChangeListener) {
        externalFocusedChangedListener = focusChangeListener
    }

    fun setFontFamily(id: Int, typeFace: Int) {
        // id names a string resource holding a font family name; typeFace is a Typeface style
        // constant such as Typeface.BOLD.
        binding.editText.setTypeface(Typeface.create(getContext().getString(id), typeFace))
    }

    fun setHint(hintText: Int) {
        binding.editText.hint = getContext().getString(hintText)
    }

    fun setHintColor(color: Int) {
        binding.editText.setHintTextColor(ContextCompat.getColor(getContext(), color))
    }

    fun setInputType(inputType: Int) {
        binding.editText.inputType = inputType
    }

    fun setInputPadding(l: Int, t: Int, r: Int, b: Int) {
        binding.editText.setPadding(l, t, r, b)
    }

    fun setIsClickable(isClickable: Boolean) {
        binding.editText.isClickable = isClickable
    }

    fun setIsFocusable(isFocusable: Boolean) {
        // Both flags are set so the field cannot take focus by touch either.
        binding.editText.isFocusable = isFocusable
        binding.editText.isFocusableInTouchMode = isFocusable
        if (isFocusable) {
            initEditTextFocusChangeListener()
        } else {
            removeEditTextFocusChangeListener()
        }
    }

    fun setMaxLine(maxLine: Int) {
        // setLines fixes the height at exactly this many lines rather than capping it.
        binding.editText.setLines(maxLine)
    }

    fun setText(text: String) {
        binding.editText.setText(text)
    }

    fun setTextByResId(id: Int) {
        binding.editText.setText(id)
    }

    fun setTextColor(color: Int) {
        binding.editText.setTextColor(ContextCompat.getColor(getContext(), color))
    }

    fun setTextSize(size: Float) {
        binding.editText.setTextSize(size)
    }

    fun setUnderlineSelectedColor(selectedColor: Int) {
        // Applies from the next focus gain; an already focused field keeps its current underline
        // color.
        this.selectedColor = selectedColor
    }

    fun setUnderlineVisibility(visibility: Int) {
        binding.underline.visibility = visibility
    }
}

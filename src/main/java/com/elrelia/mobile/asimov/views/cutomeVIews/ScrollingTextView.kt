package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that always reports itself as focused and ignores losing window focus.
 */
class ScrollingTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(
        context!!, attrs, defStyleAttr
    ) {

    /**
     * Any TextView behavior gated on focus, such as marquee scrolling, sees this view as always
     * focused.
     */
    override fun isFocused(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Gaining focus is passed to the parent once more
        if (focused) {
            // On gaining focus, super runs twice. Losing focus goes through only once.
            super.onFocusChanged(true, direction, previouslyFocusedRect)
        }
    }

    /**
     * Losing window focus is ignored so the view keeps its focused state.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // Losing window focus never reaches super, so TextView does not react to it.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(true)
        }
    }
}

/*
 * Sets one given Typeface on the paint both when text is drawn and when it is measured, so layout
 * widths match the rendered font.
 */
package com.elrelia.mobile.asimov.utilities

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan (private val tf: Typeface) : MetricAffectingSpan()
{

    private fun apply(paint: Paint)
    {
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        apply(ds)
    }

    override fun updateMeasureState(ps: TextPaint) {
        apply(ps)
    }
}

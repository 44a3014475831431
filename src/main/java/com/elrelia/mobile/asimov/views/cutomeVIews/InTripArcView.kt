/*
 * Draws a semicircular gauge over the top half of the view: a shadowed base arc, a gray track, and
 * a two-ring meter whose sweep in degrees comes from updateArcValue. setArcSeverity picks the
 * meter's colors, enableDarkMode swaps base, track, line and cover colors, and each of these
 * setters calls invalidate. onSizeChanged lays out every rectangle from the view size, so drawing
 * depends on it having run. onDraw paints in a fixed order: base, track, meter rings, outer line,
 * then two small filled rectangles that cover the arc ends at the left and right.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.domain.DrivingEventSeverity

class InTripArcView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Sweep of the meter in degrees, measured clockwise from the left end of the gauge.
     */
    private var meterValue: Float = 0f
    /**
     * Lower bound for the drawn sweep; onDraw uses the larger of this and meterValue.
     */
    private var baseGreenValue = 0f
    private var isDarkMode = false

    /**
     * All rectangles are filled in onSizeChanged and only read in onDraw, so no objects are
     * allocated while drawing.
     */
    private val whiteBaseArcRect = RectF()
    private val bgArcRect = RectF()
    private val whiteObscureRectLeft = RectF()
    private val whiteObscureRectRight = RectF()
    private val topMeterRect = RectF()
    private val bottomMeterRect = RectF()
    private val whiteLineRect = RectF()
    private val shadowRadiusValue: Float
    private val strokeWidthDarkMeter: Float
    private val strokeWidthLightMeter: Float
    /**
     * Used as raw pixels to inset the inner meter ring; unlike the stroke widths, it is not
     * converted from dp.
     */
    private val whiteArcPaddingOffset: Float
    /**
     * Pixel amount by which the outer line's oval is grown on each side, putting the line outside
     * the outer meter ring.
     */
    private val whiteLineOffset: Float
    private val obscureRectTopOffset: Float
    private val baseArcPaintValue: Float
    private val arcBgPaintValue: Float
    private val strokeWhiteLine: Float
    private val shadowRadius: Float
    private val shadowColor: Int

    private val greenDarkPaint: Paint
    private val greenLightPaint: Paint
    private val yellowDarkPaint: Paint
    private val yellowLightPaint: Paint
    private val redDarkPaint: Paint
    private val redLightPaint: Paint
    private val whiteObscurePaint: Paint
    private val whiteObscurePaintDM: Paint
    private val whiteBaseArcPaint: Paint
    private val whiteBaseArcPaintDM: Paint
    private val arcBgPaint: Paint
    private val arcBgPaintDM: Paint
    private val arcWhiteLinePaint: Paint
    private val arcWhiteLinePaintDM: Paint
    private val debugPaint : Paint

    /**
     * The current severity's paint for the outer ring; it starts as green, and setArcSeverity
     * replaces it.
     */
    private var paintToUseDark: Paint
    private var paintToUseLight: Paint

    init {
        // Each value is stored as a string resource and parsed with toFloat, which throws
        // NumberFormatException if a string is not a number.
        shadowRadiusValue = context.resources.getString(R.string.shadowRadiusValue).toFloat()
        strokeWidthDarkMeter = context.resources.getString(R.string.strokeWidthDarkMeter).toFloat()
        strokeWidthLightMeter = context.resources.getString(R.string.strokeWidthLightMeter).toFloat()
        whiteArcPaddingOffset = context.resources.getString(R.string.meterTopArcPadding).toFloat()
        whiteLineOffset = context.resources.getString(R.string.whiteLineOffset).toFloat()
        obscureRectTopOffset = context.resources.getString(R.string.obscureRectTopOffset).toFloat()
        baseArcPaintValue = context.resources.getString(R.string.baseArcPaintValue).toFloat()
        arcBgPaintValue = context.resources.getString(R.string.arcBgPaintValue).toFloat()
        strokeWhiteLine = context.resources.getString(R.string.strokeWhiteLine).toFloat()
        // Converted from dp to pixels, because onSizeChanged uses it in pixel margins.
        shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, shadowRadiusValue, resources.displayMetrics)
        shadowColor = -2054189169

        greenDarkPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_green_dark)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDarkMeter, resources.displayMetrics)
            isAntiAlias = true
        }

        greenLightPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_green_light)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthLightMeter, resources.displayMetrics)
            isAntiAlias = true
        }

        yellowDarkPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_yellow_dark)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDarkMeter, resources.displayMetrics)
            isAntiAlias = true
        }

        yellowLightPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_yellow_light)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthLightMeter, resources.displayMetrics)
            isAntiAlias = true
        }

        redDarkPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_red_dark)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDarkMeter, resources.displayMetrics)
            isAntiAlias = true
        }

        redLightPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_red_light)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthLightMeter, resources.displayMetrics)
            isAntiAlias = true
        }

        whiteObscurePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_stroke)
            style = Paint.Style.FILL
        }

        whiteObscurePaintDM = Paint().apply {
            // The dark-mode paints use fixed color literals rather than color resources.
            color = -13544836
            style = Paint.Style.FILL
        }

        whiteBaseArcPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_stroke)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, baseArcPaintValue, resources.displayMetrics)
            isAntiAlias = true
            // The shadow makes the base arc stand out; its radius is part of the margin that
            // onSizeChanged leaves around the arcs.
            setShadowLayer(shadowRadius, 0f, 0f, -2054189169)
        }

        whiteBaseArcPaintDM = Paint().apply {
            color = -13544836
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, baseArcPaintValue, resources.displayMetrics)
            isAntiAlias = true
            setShadowLayer(shadowRadius, 0f, 0f, -2054189169)
        }

        arcBgPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_bg_gray_color)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, arcBgPaintValue, resources.displayMetrics)
            isAntiAlias = true
        }

        arcBgPaintDM = Paint().apply {
            color = -4402459
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, arcBgPaintValue, resources.displayMetrics)
            isAntiAlias = true
        }

        arcWhiteLinePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_stroke)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWhiteLine, resources.displayMetrics)
            isAntiAlias = true
        }

        arcWhiteLinePaintDM = Paint().apply {
            color = -13544836
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWhiteLine, resources.displayMetrics)
            isAntiAlias = true
        }

        debugPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.arc_green_dark)
            style = Paint.Style.STROKE
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthDarkMeter, resources.displayMetrics)
            isAntiAlias = true
        }

        // Green is the default, so a meter drawn before any setArcSeverity call is green.
        paintToUseDark = greenDarkPaint
        paintToUseLight = greenLightPaint

        // Before API 28, hardware-accelerated drawing ignores shadow layers on shapes other than
        // text, so the view draws in software to keep the base arc's shadow.
        setLayerType(LAYER_TYPE_SOFTWARE, whiteBaseArcPaint)
    }

    /**
     * Redraws at once, with the dark-mode base, track, line and cover colors.
     */
    fun enableDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
        invalidate()
    }

    fun getBaseGreenValue(): Float = baseGreenValue

    /**
     * Order matters: each later step paints over the earlier ones, and the end-cover rectangles go
     * last so they hide the ends of every arc.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: meterValue 20 with baseGreenValue 45 draws a 45-degree meter.
        val curMeterValue = Math.max(meterValue, baseGreenValue)
        // Angles start at 180 (left end) and sweep 180 clockwise, which gives the top half of the
        // oval.
        canvas.drawArc(whiteBaseArcRect, 180f, 180f, false, if (isDarkMode) whiteBaseArcPaintDM else whiteBaseArcPaint)
        when {
            // The track covers only the part the meter does not. Example: cur 60 gives a start of
            // 241.5 and a sweep of 118.5, ending at 360, while the meter ends at 241, leaving a
            // 0.5-degree gap.
            curMeterValue > 0f -> canvas.drawArc(bgArcRect, curMeterValue + 180f + 1.5f, 180f - curMeterValue - 1.5f, false, if (isDarkMode) arcBgPaintDM else arcBgPaint)
            else -> canvas.drawArc(bgArcRect, 180f, 180f, false, if (isDarkMode) arcBgPaintDM else arcBgPaint)
        }

        // Outer ring, on the same oval as the base arc. It starts at 181, so a sweep of 179
        // reaches the right end at 360.
        canvas.drawArc(topMeterRect, 181f, curMeterValue, false, paintToUseDark)
        // Inner ring, on the inset oval, with the same start and sweep as the outer ring.
        canvas.drawArc(bottomMeterRect, 181f, curMeterValue, false, paintToUseLight)
        // The outer line follows the meter only in light mode.
        if (!isDarkMode) canvas.drawArc(whiteLineRect, 181f, curMeterValue, false, arcWhiteLinePaint)
        canvas.drawRect(whiteObscureRectLeft, if(isDarkMode) whiteObscurePaintDM else whiteObscurePaint)
        canvas.drawRect(whiteObscureRectRight, if(isDarkMode) whiteObscurePaintDM else whiteObscurePaint)
    }

    /**
     * The arc ends sit at the oval's vertical center, which is h / 2, and the cover rectangles are
     * placed from that.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the base stroke plus twice the shadow radius keeps both the stroke and its shadow
        // inside the view. Example: a stroke of 10 px and a shadow of 4 px give 13.
        val startLeft = whiteBaseArcPaint.strokeWidth / 2 + shadowRadius * 2
        val startTop = whiteBaseArcPaint.strokeWidth / 2 + shadowRadius * 2
        // HALF STROKE WIDTH + 2 TIMES SHADOW RADIUS
        val endLeft = w - startLeft
        val endTop = h - startTop
        // Half the margin, so each cover rectangle spans startLeft + 4 pixels, centered on an arc
        // end.
        val child1Offset = startLeft / 2
        // Integer division, then one more pixel, so the covers reach just below the center line.
        // Example: h 201 gives 101.
        val p1TopOffset = h / 2 + 1
        whiteBaseArcRect.set(startLeft, startTop, endLeft, endTop)
        bgArcRect.set(startLeft, startTop, endLeft, endTop)
        topMeterRect.set(startLeft, startTop, endLeft, endTop)
        // The inset oval puts the inner ring inside the outer one, which keeps the two meter
        // colors side by side.
        bottomMeterRect.set(startLeft + whiteArcPaddingOffset, startTop + whiteArcPaddingOffset, endLeft - whiteArcPaddingOffset, endTop - whiteArcPaddingOffset)
        // Example: startLeft 13 gives x from 4.5 to 21.5, centered on the left arc end at x 13.
        // The rectangle runs from obscureRectTopOffset above p1TopOffset down to p1TopOffset.
        whiteObscureRectLeft.set(startLeft - child1Offset - 2, p1TopOffset - obscureRectTopOffset, startLeft + child1Offset + 2, p1TopOffset.toFloat())
        // Mirrors the left cover around the right arc end at w - startLeft, which equals endLeft.
        whiteObscureRectRight.set(w - startLeft - child1Offset - 2, p1TopOffset - obscureRectTopOffset, w - startLeft + child1Offset + 2, p1TopOffset.toFloat())
        // Grows the oval outward by whiteLineOffset on every side.
        whiteLineRect.set(startLeft - whiteLineOffset, startTop - whiteLineOffset, endLeft + whiteLineOffset, endTop + whiteLineOffset)
    }

    /**
     * Only changes which paints the two meter rings use; the sweep and the other arcs stay as they
     * are.
     */
    fun setArcSeverity(severity: DrivingEventSeverity) {
        when (severity) {
            // NONE shares the green paints, so "no event" looks the same as a green event.
            DrivingEventSeverity.GREEN, DrivingEventSeverity.NONE -> {
                paintToUseDark = greenDarkPaint
                paintToUseLight = greenLightPaint
            }

            DrivingEventSeverity.YELLOW -> {
                paintToUseDark = yellowDarkPaint
                paintToUseLight = yellowLightPaint
            }

            DrivingEventSeverity.RED -> {
                paintToUseDark = redDarkPaint
                paintToUseLight = redLightPaint
            }
        }
        invalidate()
    }

    /**
     * Does not call invalidate, so a new floor shows only after the next redraw, such as one from
     * updateArcValue or enableDarkMode.
     */
    fun setBaseGreenValue(meterVal: Float) {
        baseGreenValue = meterVal
    }

    /**
     * The value is in degrees of sweep. 179 fills the gauge to its right end, and anything below
     * baseGreenValue is drawn at baseGreenValue.
     */
    fun updateArcValue(meterVal: Float) {
        meterValue = meterVal
        invalidate()
    }
}

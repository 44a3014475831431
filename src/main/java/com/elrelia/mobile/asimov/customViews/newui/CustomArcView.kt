/*
 * A gauge ring drawn as four stroked arcs (white, green, yellow and red) on one oval that fills
 * the view. Each arc is given by a start and end angle in degrees as Canvas.drawArc takes them,
 * with zero at three o'clock and angles growing clockwise. The angles come from XML attributes and
 * fall back to the defaults below, and any later change through the setters redraws the view.
 * disableView swaps the green, yellow and red colours for one disabled colour. Every draw ends
 * with thin white ticks marking where green and yellow stop.
 */
package com.elrelia.mobile.asimov.customViews.newui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.elrelia.mobile.asimov.R

class CustomArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The default white arc spans 45 to 135 degrees, the bottom of the ring between the gauge's
     * two ends.
     */
    var whiteStartAngle = 45f
        set(value) {
            field = value
            invalidate()
        }

    var whiteEndAngle = 135f
        set(value) {
            field = value
            invalidate()
        }

    var greenStartAngle = 136f
        set(value) {
            field = value
            invalidate()
        }

    var greenEndAngle = 176f
        set(value) {
            field = value
            invalidate()
        }

    var yellowStartAngle = 176f
        set(value) {
            field = value
            invalidate()
        }

    var yellowEndAngle = 238f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Negative so that end minus start stays positive: -122 to 47 sweeps 169 degrees clockwise,
     * passing through 0.
     */
    var redStartAngle = -122f
        set(value) {
            field = value
            invalidate()
        }

    var redEndAngle = 47f
        set(value) {
            field = value
            invalidate()
        }

    private val arcPaintGreen: Paint
    private val arcPaintYellow: Paint
    private val arcPaintRed: Paint
    private val arcPaintWhite: Paint
    /**
     * Shared by the green, yellow and red arcs once disableView has been called.
     */
    private val arcPaintDisabledView: Paint

    private val bounds = RectF()
    private fun dpToPx(dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }

    /**
     * Only disableView sets this, and nothing in this class clears it; that method does not
     * invalidate, so the change shows on the next draw.
     */
    private var wasViewDisabled = false


    init {
        arcPaintGreen = Paint(0).apply {
            style = Paint.Style.STROKE
            strokeWidth = 40f
            color = ContextCompat.getColor(context, R.color.linear_green)
        }
        arcPaintYellow = Paint(0).apply {
            style = Paint.Style.STROKE
            strokeWidth = 40f
            color = ContextCompat.getColor(context, R.color.linear_yellow)
        }
        arcPaintRed = Paint(0).apply {
            style = Paint.Style.STROKE
            strokeWidth = 40f
            color  = ContextCompat.getColor(context, R.color.linear_red)
        }
        arcPaintWhite = Paint(0).apply {
            style = Paint.Style.STROKE
            strokeWidth = 40f
            color = Color.WHITE
        }

        arcPaintDisabledView = Paint(0).apply {
            style = Paint.Style.STROKE
            strokeWidth = 40f
            color = ContextCompat.getColor(context, R.color.disabled_dashboard_section_button_arcs)
        }


        // Each angle assignment below goes through its setter, so it also calls invalidate.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomArcView)

        whiteStartAngle = typedArray.getFloat(R.styleable.CustomArcView_whiteStartAngle, whiteStartAngle)
        whiteEndAngle = typedArray.getFloat(R.styleable.CustomArcView_whiteEndAngle, whiteEndAngle)
        greenStartAngle = typedArray.getFloat(R.styleable.CustomArcView_greenStartAngle, greenStartAngle)
        greenEndAngle = typedArray.getFloat(R.styleable.CustomArcView_greenEndAngle, greenEndAngle)
        yellowStartAngle = typedArray.getFloat(R.styleable.CustomArcView_yellowStartAngle, yellowStartAngle)
        yellowEndAngle = typedArray.getFloat(R.styleable.CustomArcView_yellowEndAngle, yellowEndAngle)
        redStartAngle = typedArray.getFloat(R.styleable.CustomArcView_redStartAngle, redStartAngle)
        redEndAngle = typedArray.getFloat(R.styleable.CustomArcView_redEndAngle, redEndAngle)

        typedArray.recycle()

    }
    fun disableView(){
        wasViewDisabled = true
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every paint gets the same width from init and setStrokeWidth, so insetting by half the
        // green stroke keeps all strokes inside the view: with 40px strokes on a 300px view the
        // oval runs from 20 to 280.
        val halfStrokeWidth = arcPaintGreen.strokeWidth / 2
        bounds.set(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth)

        if (wasViewDisabled){
            // The white arc keeps its own colour in both states; only the three coloured arcs
            // switch to the disabled paint.
            canvas.drawArc(bounds, whiteStartAngle, whiteEndAngle - whiteStartAngle, false, arcPaintWhite)
            canvas.drawArc(bounds, greenStartAngle, greenEndAngle - greenStartAngle, false, arcPaintDisabledView)
            canvas.drawArc(bounds, yellowStartAngle, yellowEndAngle - yellowStartAngle, false, arcPaintDisabledView)
            canvas.drawArc(bounds, redStartAngle, redEndAngle - redStartAngle, false, arcPaintDisabledView)

        }else {
            // Draw arcs
            canvas.drawArc(bounds, whiteStartAngle, whiteEndAngle - whiteStartAngle, false, arcPaintWhite)
            canvas.drawArc(bounds, greenStartAngle, greenEndAngle - greenStartAngle, false, arcPaintGreen)
            canvas.drawArc(bounds, yellowStartAngle, yellowEndAngle - yellowStartAngle, false, arcPaintYellow)
            canvas.drawArc(bounds, redStartAngle, redEndAngle - redStartAngle, false, arcPaintRed)
        }

        // Draw white lines on top of the green arc end and yellow arc end
        canvas.drawArc(bounds, greenEndAngle - 2f, 2f, false, arcPaintWhite)
        // Like the green tick above, this covers the last 2 degrees before the end: 236 to 238
        // with the default yellow end.
        canvas.drawArc(bounds, yellowEndAngle - 2f, 2f, false, arcPaintWhite)
    }
    /**
     * Takes dp and converts it to px, then applies it to every arc paint, including the green
     * paint used for the inset above.
     */
    fun setStrokeWidth(width: Float) {
        // With a density of 2.5, 16dp becomes 40px, the width init uses.
        val px = dpToPx(width)
        arcPaintGreen.strokeWidth = px
        arcPaintYellow.strokeWidth = px
        arcPaintRed.strokeWidth = px
        arcPaintWhite.strokeWidth = px
        arcPaintDisabledView.strokeWidth = px
        invalidate()
    }



}

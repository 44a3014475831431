/*
 * Draws a ring made of green, yellow and red arcs whose sizes come from three counts passed to
 * setPercentages. The counts become whole percentages summing to 100, are stored, and trigger a
 * redraw. In onDraw the arcs share one inner edge and are drawn one after another clockwise from
 * the 3 o'clock position. Colors and stroke widths come from XML attributes, with fallback values.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.elrelia.mobile.asimov.R

class SegmentedCircleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var greenPercentage = 0
    private var yellowPercentage = 0
    private var redPercentage = 0

    private val greenPaint = Paint()
    private val yellowPaint = Paint()
    private val redPaint = Paint()

    private val oval = RectF()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentedCircleView)

        greenPaint.color = typedArray.getColor(R.styleable.SegmentedCircleView_greenColor, context.getColor(R.color.new_ui_my_rank_green))
        // getDimension returns pixels, so the fallback 8f is 8 pixels and is not scaled for
        // density.
        greenPaint.strokeWidth = typedArray.getDimension(R.styleable.SegmentedCircleView_greenStrokeWidth, 8f)
        greenPaint.style = Paint.Style.STROKE

        yellowPaint.color = typedArray.getColor(R.styleable.SegmentedCircleView_yellowColor, context.getColor(R.color.new_ui_my_rank_yellow))
        yellowPaint.strokeWidth = typedArray.getDimension(R.styleable.SegmentedCircleView_yellowStrokeWidth, 5f)
        yellowPaint.style = Paint.Style.STROKE

        redPaint.color = typedArray.getColor(R.styleable.SegmentedCircleView_redColor, context.getColor(R.color.new_ui_my_rank_red))
        redPaint.strokeWidth = typedArray.getDimension(R.styleable.SegmentedCircleView_redStrokeWidth, 3f)
        redPaint.style = Paint.Style.STROKE

        typedArray.recycle()
    }

    private fun calculatePercentages(greenCount: Int, yellowCount: Int, redCount: Int): Triple<Int, Int, Int> {
        // All zero counts give a full green ring.
        if (greenCount == 0 && yellowCount == 0 && redCount == 0) {
            return Triple(100, 0, 0)
        }

        val total = greenCount + yellowCount + redCount
        // Each share is truncated, so the sum can fall short of 100. For example, counts 1,1,1
        // give 33 each, a total of 99.
        var greenPercent = (greenCount * 100.0 / total).toInt()
        var yellowPercent = (yellowCount * 100.0 / total).toInt()
        var redPercent = (redCount * 100.0 / total).toInt()

        val remainder = 100 - (greenPercent + yellowPercent + redPercent)
        // The missing points go to the largest count, with ties going first to green and then to
        // yellow. For 1,1,1 green gets 34. For 2,1,0 the shares are 66, 33 and 0, and green
        // becomes 67.
        when {
            greenCount >= yellowCount && greenCount >= redCount -> {
                greenPercent += remainder
            }

            yellowCount >= greenCount && yellowCount >= redCount -> {
                yellowPercent += remainder
            }

            else -> {
                redPercent += remainder
            }
        }

        return Triple(greenPercent, yellowPercent, redPercent)
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        // Half of the widest stroke is subtracted so that the thickest arc stays inside the view
        // bounds.
        val radius = minOf(centerX, centerY) - Math.max(
            Math.max(greenPaint.strokeWidth, yellowPaint.strokeWidth),
            redPaint.strokeWidth
        ) / 2

        val greenAngle = (360f * greenPercentage) / 100f
        val yellowAngle = (360f * yellowPercentage) / 100f
        // Red takes whatever angle green and yellow leave, so the ring always closes to 360
        // degrees.
        val redAngle = 360f - greenAngle - yellowAngle

        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        canvas.drawArc(oval, 0f, greenAngle, false, greenPaint)

        val yellowInset = (greenPaint.strokeWidth - yellowPaint.strokeWidth) / 2
        // The same oval is moved inward by half the stroke difference, which lines up inner edges.
        // With the defaults 8 and 5, the inset is 1.5, and both inner edges sit at radius minus 4.
        oval.inset(yellowInset, yellowInset)
        canvas.drawArc(oval, greenAngle, yellowAngle, false, yellowPaint)

        val redInset = (yellowPaint.strokeWidth - redPaint.strokeWidth) / 2
        // The inset adds to the earlier one. With defaults 5 and 3 it adds 1, for a total of 2.5,
        // which keeps red's inner edge at radius minus 4 too.
        oval.inset(redInset, redInset)
        canvas.drawArc(oval, greenAngle + yellowAngle, redAngle, false, redPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is always square, sized from the width spec, and the height spec is ignored.
        val desiredSize = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(desiredSize, desiredSize)
    }

    fun setPercentages(greenCount: Int, yellowCount: Int, redCount: Int) {
        val (greenPercent, yellowPercent, redPercent) = calculatePercentages(greenCount, yellowCount, redCount)
        this.greenPercentage = greenPercent
        this.yellowPercentage = yellowPercent
        this.redPercentage = redPercent
        // invalidate schedules onDraw with the new shares.
        invalidate()
    }
}

/*
 * Draws a horizontal row of dots centered in the padded area, one per page, with the selected dot
 * drawn in its own radius and color. Sizes, colors and the page count come from styled attributes
 * at construction. onMeasure and onDraw both give each dot a slot twice the larger radius wide, so
 * a change of selection never moves the other dots. setMaxPages triggers a new measure and a
 * redraw, while setPageSelected only redraws.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.elrelia.mobile.asimov.R

import kotlin.math.max

class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    private var circleRadius: Float = 5.0f
    private var selectedCircleRadius: Float = 7.0f
    private var circleGap: Float = 10.0f

    @ColorInt
    private var inactiveCircleColor: Int = Color.GRAY
    @ColorInt
    private var activeCircleColor: Int = Color.BLACK

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var selectedPage: Int = 0
    private var maxPages = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator)
        circleRadius = a.getDimension(R.styleable.CirclePageIndicator_ciRadius, 5.0f)
        selectedCircleRadius = a.getDimension(R.styleable.CirclePageIndicator_ciSelectedRadius, 7.0f)
        circleGap = a.getDimension(R.styleable.CirclePageIndicator_ciGap, 10.0f)
        inactiveCircleColor = a.getColor(R.styleable.CirclePageIndicator_ciFillColor, Color.GRAY)
        activeCircleColor = a.getColor(R.styleable.CirclePageIndicator_ciStrokeColor, Color.BLACK)

        // Defaults to five dots when the attribute is absent; setMaxPages can change it later.
        maxPages = a.getInt(R.styleable.CirclePageIndicator_ciPageCount, 5)

        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (maxPages > 0) {
            val maxRadius = max(circleRadius, selectedCircleRadius)
            val totalRadius = 2.0f * maxRadius
            val totalLength = if (maxPages != 1) totalRadius + (maxPages - 1) * (totalRadius + circleGap) else totalRadius

            // Centers the row in the padded width, then shifts by maxRadius so startX is the
            // center of the first dot. With radii 5 and 7, gap 10 and 5 pages, each slot is 14
            // wide, the total is 14 + 4 × 24 = 110, and dot centers are 24 apart.
            val startX = paddingLeft + (width - paddingLeft - paddingRight - totalLength) / 2.0f + maxRadius
            val startY = paddingTop + (height - paddingTop - paddingBottom) / 2.0f

            (0 until maxPages).forEach {
                val isSelected = (it == selectedPage)
                val radius = if (isSelected) selectedCircleRadius else circleRadius

                circlePaint.color = if (isSelected) activeCircleColor else inactiveCircleColor

                canvas.drawCircle(it*(totalRadius + circleGap) + startX, startY, radius, circlePaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxRadius = max(circleRadius, selectedCircleRadius)
        val totalRadius = 2.0f * maxRadius
        // Must stay in step with the totalLength in onDraw; zero pages measure as padding only.
        val totalLength = when {
            maxPages <= 0 -> 0.0f
            maxPages == 1 -> totalRadius
            else -> (totalRadius + circleGap) * (maxPages - 1) + totalRadius
        }

        val width: Int = (paddingLeft + paddingRight + totalLength).toInt()
                .coerceAtLeast(suggestedMinimumWidth)
        val height: Int = (paddingTop + paddingBottom + totalRadius).toInt()
                .coerceAtLeast(suggestedMinimumHeight)

        // resolveSize lets an EXACTLY or AT_MOST spec from the parent override or cap the desired
        // size.
        val measuredWidth = resolveSize(width, widthMeasureSpec)
        val measuredHeight = resolveSize(height, heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setMaxPages(pages: Int) {
        if (pages == this.maxPages) {
            return
        }

        this.maxPages = pages.coerceAtLeast(0)

        // The page count changes the desired width, so the view needs a new measure as well as a
        // redraw.
        requestLayout()
        invalidate()
    }

    /**
     * Indices outside 0 until maxPages are ignored, so the previous selection stays drawn.
     */
    fun setPageSelected(i: Int) {
        if (i == selectedPage) {
            return
        } else if (i in 0 until maxPages) {
            selectedPage = i
            invalidate()
        }
    }
}

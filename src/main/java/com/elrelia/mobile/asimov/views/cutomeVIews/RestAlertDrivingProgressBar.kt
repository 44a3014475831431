/*
 * Draws a horizontal bar whose filled part shows a progress percentage, with an icon at the right
 * edge and maxDrivingTime, in minutes, written as H:MMh text. onDraw paints in a fixed order:
 * shadow, white background, progress fill, icon, then text, so later layers cover earlier ones.
 * drawTexts reads mIconRect and mProgressBarRect, which drawIcon and drawProgressbar fill earlier
 * in the same pass. setProgress and incrementProgress cap the value at 100 and invalidate; setting
 * maxDrivingTime does not invalidate.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elrelia.mobile.asimov.R
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RestAlertDrivingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val maxActiveTimeBounds: Rect = Rect()

    private val mBackgroundPaint: Paint
    private val mProgressPaint: Paint
    private val shadowPaint: Paint
    var maxDrivingTime: Long = 0
    private val maxActiveTimeTextPaintDark: Paint
    private val maxActiveTimeTextPaintLight: Paint
    private val mProgressBarRect: RectF = RectF()
    private val mIconRect: Rect = Rect()
    /**
     * Decoded once at construction; its pixel size sets the drawn icon size.
     */
    private val mIconBitmap: Bitmap = BitmapFactoryInstrumentation.decodeResource(resources, R.drawable.rest_alert_progressbar_icon)
    private var mProgress = 0
    private var mIconHeight: Int = mIconBitmap.height
    private var mIconWidth: Int = mIconBitmap.width
    /**
     * Inset in pixels between the view edges and the progress fill, applied on left, top and
     * bottom.
     */
    private var mProgressPadding = 10

    @JvmOverloads
    fun incrementProgress(increment: Int = 1) {
        // Example: at 98, an increment of 5 gives 100, not 103.
        if (mProgress + increment > 100) {
            mProgress = 100
            invalidate()
        } else {
            mProgress += increment
            invalidate()
        }
    }

    /**
     * Example: 5 dp at density 2.0 gives 10 px; any fraction is dropped by toInt.
     */
    private fun dpToPx(dp: Int): Int {
        val scale: Float = resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            mBackgroundPaint
        )
    }

    /**
     * This method takes responsibility to calculate whatever required to draw the icon.
     */
    private fun drawIcon(canvas: Canvas) {
        // The icon is drawn at its bitmap size, flush right and centered on the top edge, so its
        // upper half lies above y = 0.
        mIconRect.left = width - mIconWidth
        mIconRect.top = -mIconHeight / 2
        mIconRect.right = mIconRect.left + mIconWidth
        mIconRect.bottom = mIconRect.top + mIconHeight
        canvas.drawBitmap(mIconBitmap, null, mIconRect, null)
    }

    private fun drawProgressbar(canvas: Canvas) {
        // Example: width 500 and progress 40 give 200 px, so the fill's right edge becomes 190.
        val totalProgressWidth = (width / 100f * mProgress).toInt()
        mProgressBarRect.left = mProgressPadding.toFloat()
        mProgressBarRect.top = mProgressPadding.toFloat()
        // The padding is subtracted only when the result stays non-negative, so a very short fill
        // keeps its raw width.
        mProgressBarRect.right = ((if (totalProgressWidth - mProgressPadding >= 0) totalProgressWidth - mProgressPadding else totalProgressWidth).toFloat())
        mProgressBarRect.bottom = (height - mProgressPadding).toFloat()
        // At zero progress nothing is drawn, but the rect is still updated for drawTexts.
        if (mProgress > 0) {
            canvas.drawRect(
                mProgressBarRect.left,
                mProgressBarRect.top,
                mProgressBarRect.right,
                mProgressBarRect.bottom,
                mProgressPaint
            )
        }
    }

    /**
     * Draws a dark shadow underneath the view
     */
    private fun drawShadow(canvas: Canvas) {
        // The transparent paint shows only its shadow layer; the extra 10 px carry the shadow past
        // the right edge.
        canvas.drawRect(
            0f,
            0f,
            width + 10f,
            height.toFloat(),
            shadowPaint
        )
    }

    /**
     * Handle text color when the text is over progress area
     */
    private fun drawTexts(canvas: Canvas) {
        val maxTripInHoursAndMinutes = formatMaxTripInHoursAndMinutes(maxDrivingTime)
        var textPaint = maxActiveTimeTextPaintDark.apply {
            getTextBounds(maxTripInHoursAndMinutes, 0, maxTripInHoursAndMinutes.length, maxActiveTimeBounds) // Populate rect with text boundaries
        }
        // Start x for text ending 2 dp left of the icon; if the fill reaches it, the light paint
        // is used and the text moves inside the fill.
        val boundary = mIconRect.left - maxActiveTimeBounds.width() - dpToPx(2)

        //It's over the progress area
        val xPos: Float
        if (mProgressBarRect.right >= boundary) {
            textPaint = maxActiveTimeTextPaintLight.apply {
                getTextBounds(
                    maxTripInHoursAndMinutes, 0, maxTripInHoursAndMinutes.length, maxActiveTimeBounds
                )
            }
            xPos = mProgressBarRect.left + mProgressPadding + dpToPx(5)
        } else {
            //Or it's over the column color
            xPos = (mIconRect.left - maxActiveTimeBounds.width() - dpToPx(2)).toFloat()
        }
        // The baseline sits half the text height below the vertical center, roughly centering the
        // text.
        canvas.drawText(
            maxTripInHoursAndMinutes,
            xPos,
            height / 2f + maxActiveTimeBounds.height() / 2f,
            textPaint
        )
    }

    /**
     * converts from minutes to H:MMh
     */
    private fun formatMaxTripInHoursAndMinutes(maxTrip: Long): String {
        if (maxTrip == 0L) {
            return "0:00h"
        }
        val minutesPerHour: Long = 60
        val hoursPart: Long = maxTrip / minutesPerHour
        val minutesPart: Long = maxTrip % minutesPerHour
        // Example: 135 gives 2 and 15, shown as 2:15h; 45 gives 0:45h.
        return if (hoursPart > 0) {
            "${String.format("%d:%02d", hoursPart, minutesPart)}h"
        } else {
            String.format("0:%02d", minutesPart) + "h"
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawShadow(canvas)
        drawBackground(canvas)
        drawProgressbar(canvas)
        drawIcon(canvas)
        drawTexts(canvas)
    }

    fun setProgress(progress: Int) {
        if (progress > 100) {
            mProgress = 100
            invalidate()
        } else {
            mProgress = progress
            invalidate()
        }
    }

    init {
        mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            setShadowLayer(10f, 0f, 5f, Color.parseColor("#66000000"))
        }
        mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#00243F")
        }
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            setShadowLayer(10f, 0f, 5f, Color.parseColor("#66000000"))
        }
        maxActiveTimeTextPaintDark = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#00243F")
            // Text size is 40 raw pixels, not scaled by density, unlike the dp offsets in
            // drawTexts.
            textSize = 40f
        }
        maxActiveTimeTextPaintLight = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#ffffff")
            textSize = 40f
        }
    }
}

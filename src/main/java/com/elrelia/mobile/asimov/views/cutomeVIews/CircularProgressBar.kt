/*
 * Draws a circular indicator with two states. In the loading state it draws a 340-degree gradient
 * arc with round coloured caps at both ends. startSpinning() rotates the whole view endlessly.
 * stopSpinAndComplete() cancels that rotation, resets it to upright and switches to a solid ring
 * with a centred check drawable. resetToLoading() only clears the completed flag, so spinning must
 * be restarted separately. isCompleted chooses which branch onDraw takes and whether drawCaps
 * draws anything.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import android.animation.ObjectAnimator

class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arcPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        // Stroke width comes from a string resource parsed with toFloat, which throws
        // NumberFormatException if the text is not numeric.
        strokeWidth = context.resources.getString(R.string.cradle_calibration_progress_bar_stroke_width).toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    private val capPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private var visibleStartAngle = 0f
    /**
     * Used as a sweep, not an end angle, in drawArc. Since the start is 0, the arc covers 340
     * degrees and leaves a 20-degree gap.
     */
    private var visibleEndAngle = 340f

    private val solidPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.circular_spinner_start_color)
        strokeWidth = context.resources.getString(R.string.cradle_calibration_progress_bar_stroke_width).toFloat()
    }

    private var tickDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.round_check_24)

    private var gradient = context.run {
        val startColor = ContextCompat.getColor(this, R.color.circular_spinner_start_color)
        val endColor = ContextCompat.getColor(this, R.color.circular_spinner_end_color)
        // The gradient is centred at the origin; this lines up only because onDraw translates the
        // canvas to the view centre before drawing the arc.
        SweepGradient(0f, 0f, intArrayOf(startColor, endColor), floatArrayOf(0f, 1f))
    }
    private var isCompleted = false
    init {
        context.run {
            arcPaint.shader = gradient
            capPaint.color = ContextCompat.getColor(this, R.color.circular_spinner_start_color)
        }
    }

    private fun drawCaps(canvas: Canvas, cx: Float, cy: Float, radius: Float) {

        if (isCompleted) return

        // The 90-degree offset matches the canvas rotate(-90f) in onDraw. Angle 0 maps to the top
        // point (cx, cy - radius), and 340 maps to 250 degrees, slightly left of the top.
        val startRad = Math.toRadians(visibleStartAngle - 90.0)
        val endRad = Math.toRadians(visibleEndAngle - 90.0)

        val startX = cx + radius * Math.cos(startRad).toFloat()
        val startY = cy + radius * Math.sin(startRad).toFloat()
        val endX = cx + radius * Math.cos(endRad).toFloat()
        val endY = cy + radius * Math.sin(endRad).toFloat()
        // Cap colours match the gradient's start and end colours, so each round end blends with
        // the arc.
        capPaint.color = ContextCompat.getColor(this.context, R.color.circular_spinner_start_color)
        canvas.drawCircle(startX, startY, arcPaint.strokeWidth / 2f, capPaint)
        capPaint.color = ContextCompat.getColor(this.context, R.color.circular_spinner_end_color)
        canvas.drawCircle(endX, endY, arcPaint.strokeWidth / 2f, capPaint)
    }

    private var spinnerAnimator: ObjectAnimator? = null

    private fun setCompleted() {
        isCompleted = true
        // Clears any leftover spin angle so the check mark is drawn upright.
        rotation = 0f
        invalidate()
    }

    fun resetToLoading() {
        isCompleted = false
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the infinite animator so it does not keep running after the view leaves the
        // window.
        spinnerAnimator?.cancel()
        spinnerAnimator = null
    }
    fun startSpinning() {

        // Any previous animator is cancelled first, so two animators never drive rotation at once.
        spinnerAnimator?.cancel()
        spinnerAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }

    fun stopSpinAndComplete() {
        spinnerAnimator?.cancel()
        spinnerAnimator = null
        setCompleted()
    }

    fun stopSpin() {
        spinnerAnimator?.cancel()
        spinnerAnimator = null
    }

    fun setTickDrawable(drawable: Drawable) {
        tickDrawable = drawable
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: width 200 with stroke 10 gives radius 90. The stroke is centred on the radius,
        // so its outer edge sits at 95.
        val radius = (width / 2f) - arcPaint.strokeWidth
        val cx = width / 2f
        val cy = height / 2f

        if (isCompleted) {
            // Draw solid border
            canvas.drawCircle(cx, cy, radius, solidPaint)

            // Draw check mark in center
            tickDrawable?.let { check ->
                val left = (width - check.intrinsicWidth) / 2
                // Centring uses integer division on the drawable's intrinsic size, so odd
                // differences round down.
                val top = (height - check.intrinsicHeight) / 2
                check.setBounds(left, top, left + check.intrinsicWidth, top + check.intrinsicHeight)
                check.draw(canvas)
            }
            return
        }

        // Loading state: gradient arc with round caps
        canvas.save()
        canvas.translate(cx, cy)
        // Rotation makes sweep angle 0 start at the top, matching the cap positions in drawCaps.
        canvas.rotate(-90f)
        canvas.drawArc(
            -radius, -radius, radius, radius,
            visibleStartAngle,
            visibleEndAngle,
            false,
            arcPaint
        )
        canvas.restore()
        drawCaps(canvas, cx, cy, radius)
    }


}

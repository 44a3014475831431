/*
 * Draws an arc gauge: a background arc over the full sweep, with a foreground arc whose sweep is
 * progress divided by max scale, times the sweep angle. The init block reads styled attributes
 * through initTypeArray and copies them into the two Paints. Setters then change fields or paints
 * and invalidate. onMeasure forces a square size and insets the arc rectangle by half the thicker
 * stroke. Progress is clamped to 0 through maxscale both when set and before each draw. The
 * animation helpers drive the "progress" property through ObjectAnimator, which uses the kept
 * setProgress/getProgress pair.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.utilities.UiUtils
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * The only constructors take a non-null AttributeSet, so the view can only be built with an
 * attribute set, as when it is inflated from XML.
 */
class DrivingScreenCSpeedViewArc  constructor(context: Context, attrs: AttributeSet):View(context, attrs)     {

    /**
     * Initiate some Paint to draw arc
     */
    private var outerArc = Paint()
    private var innerArc = Paint()
    private var progressRectf = RectF()

    private var onProgressbarChangeListener: OnProgressbarChangeListener? = null

    /**
     * Default or methods Values of Progressbar
     */
    private val DEFAULT_FOREGROUND_PROGRESSBAR_WIDTH = 30f
    private val DEFAULT_BACKGROUND_PROGRESSBAR_WIDTH = 30f
    private val DEFAULT_START_ANGLE = 180f
    private val DEFAULT_SWEEP_ANGLE = 180f
    private val DEFAULT_PROGRESS = 0f
    private val DEFAULT_CLOCKWISE = true
    private var startAngle = DEFAULT_START_ANGLE
    private var swipeAngle = DEFAULT_SWEEP_ANGLE
    private var isClockwise = DEFAULT_CLOCKWISE
    private val DEFAULT_isRoundCorner = false
    private var isRoundCorner = DEFAULT_isRoundCorner
    private val DEFAULT_ANIMATION_DURATION = 1500f
    private val DEFAULT_TOUCH_ENABLED = false
    /**
     * This is a var so it can be changed through setDEFAULT_FOREGROUND_PROGRESS_COLOR. The arc's
     * color is copied from it only while attributes are read at construction.
     */
    private var DEFAULT_FOREGROUND_PROGRESS_COLOR = Color.parseColor("#71CC75")
    /**
     * Resolved once from the app's color resources when the view is constructed.
     */
    var CHECK_YOUR_SPEED_FOREGROUND_PROGRESS_COLOR = ContextCompat.getColor(context, R.color.driving_screen_c_check_your_speed_red)
    private val DEFAULT_BACKGROUND_PROGRESS_COLOR = Color.parseColor("#F9F9FA")
    private val DEFAULT_MAXSCALE = 100f

    /**
     * Attributes of Progressbar
     */
    private var foregroundProgressbarWidth = DEFAULT_FOREGROUND_PROGRESSBAR_WIDTH
    private var backgroundProgressbarWidth = DEFAULT_BACKGROUND_PROGRESSBAR_WIDTH
    private var foregroundProgressColor = DEFAULT_FOREGROUND_PROGRESS_COLOR
    private var backgroundProgressColor = DEFAULT_BACKGROUND_PROGRESS_COLOR
    /**
     * The progress value that fills the whole sweep. With 100 and a sweep of 180, a progress of 50
     * draws 90 degrees.
     */
    private var progressMaxscale = DEFAULT_MAXSCALE
    private var progressbarTouchEnable = DEFAULT_TOUCH_ENABLED
    private var progress = DEFAULT_PROGRESS
    private val textPaint = Paint()
    private var width = 300f
    private var height = 3002f
    /**
     * Each attribute falls back to its DEFAULT_ constant. The array is recycled at the end, so
     * callers must not touch it after this returns.
     */
    private fun initTypeArray(attr: TypedArray) {
        foregroundProgressbarWidth = attr.getDimension(
            R.styleable.DrivingScreenCSpeedViewArc_foregroundBarThickness,
            DEFAULT_FOREGROUND_PROGRESSBAR_WIDTH
        )
        backgroundProgressbarWidth = attr.getDimension(
            R.styleable.DrivingScreenCSpeedViewArc_backgroundBarThickness,
            DEFAULT_BACKGROUND_PROGRESSBAR_WIDTH
        )
        foregroundProgressColor = attr.getColor(
            R.styleable.DrivingScreenCSpeedViewArc_foregroundBarColor, DEFAULT_FOREGROUND_PROGRESS_COLOR)

        backgroundProgressColor = attr.getColor(
            R.styleable.DrivingScreenCSpeedViewArc_backgroundBarColor, DEFAULT_BACKGROUND_PROGRESS_COLOR)

        progress = attr.getFloat(R.styleable.DrivingScreenCSpeedViewArc_progress, DEFAULT_PROGRESS)
        isRoundCorner = attr.getBoolean(R.styleable.DrivingScreenCSpeedViewArc_isRoundedCorner, DEFAULT_isRoundCorner)
        isClockwise = attr.getBoolean(R.styleable.DrivingScreenCSpeedViewArc_clockwise, DEFAULT_CLOCKWISE)
        progressMaxscale = attr.getFloat(R.styleable.DrivingScreenCSpeedViewArc_maxscale, DEFAULT_MAXSCALE)
        progressbarTouchEnable = attr.getBoolean(R.styleable.DrivingScreenCSpeedViewArc_touchEnable,
            DEFAULT_TOUCH_ENABLED)
        startAngle = attr.getFloat(R.styleable.DrivingScreenCSpeedViewArc_startAngle, DEFAULT_START_ANGLE)
        swipeAngle = attr.getFloat(R.styleable.DrivingScreenCSpeedViewArc_sweepAngle, DEFAULT_SWEEP_ANGLE)
        attr.recycle()
    }

    /**
     * Reapplies the current field values to the paints. The three-argument constructor needs this
     * after re-reading attributes, because the init block already configured the paints from the
     * first read.
     */
    fun init() {
        outerArc.setStrokeWidth(foregroundProgressbarWidth)
        outerArc.setStyle(Paint.Style.STROKE)
        innerArc.color = backgroundProgressColor
        outerArc.color = foregroundProgressColor
        innerArc.strokeWidth = backgroundProgressbarWidth
        innerArc.style = Paint.Style.STROKE
        textPaint.color = Color.BLACK
        textPaint.strokeWidth = 5f
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 40f
        setRoundedCorner(isRoundCorner)
    }
    /**
     * UNSPECIFIED mode gets a 200dp default, while AT_MOST and EXACTLY both use the given size.
     * Then the smaller side wins. For example, 400x300 becomes 300x300, and with 30px strokes the
     * rect is (15,15,285,285).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val defaultSize = UiUtils.get().convertDpToPx(context, 200)
        val finalWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) defaultSize else w
        val finalHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) defaultSize else h
        // min size of view will be given to maintain aspect ratio default aspect ratio 1:1
        val min = min(finalWidth, finalHeight)
        setMeasuredDimension(min, min)
        // A stroke is centered on the arc path, so insetting by half the thicker width keeps both
        // arcs inside the view.
        val max = max(outerArc.strokeWidth,innerArc.strokeWidth)/2
        progressRectf.set(max, max, min - max, min - max)
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressValidation(progress)
        // The background is drawn first so the foreground paints over it. useCenter false gives
        // open stroke arcs rather than wedges.
        canvas.drawArc(progressRectf, startAngle, swipeAngle, false, innerArc)
        // With progress 75, max 100 and sweep 180, this gives 135 degrees. Canvas angle 0 is at 3
        // o'clock and positive sweeps run clockwise, so the default arc starts at 9 o'clock and
        // runs over the top.
        var progressAngle = progress / progressMaxscale * swipeAngle
        if (!isClockwise) {
            // Negating the sweep draws the foreground from startAngle in the opposite direction,
            // along the same path.
            progressAngle = -progressAngle
        }
        canvas.drawArc(progressRectf, startAngle, progressAngle, false, outerArc)
    }
    /**
     * Progress validation, i.e. floating vlaue can not be negative and greater
     * than given maxscale
     *
     */

    private fun progressValidation(progress: Float) {
        // Clamps out-of-range values: -5 becomes 0, and 120 with a max of 100 becomes 100.
        this.progress = progress.coerceIn(0f, progressMaxscale)
        invalidate()
    }


    /**
     * Interface used to communicate progress bar with other class
     */
     interface OnProgressbarChangeListener {
        fun onProgressChanged(progress: Float, fromUser: Boolean)
        fun onStartTracking()
        fun onStopTracking()
    }

    /**
     * Set the progress with animation
     *
     */
    fun setProgressWithAnimation(progress: Float) {
        // Animates from the current progress to the target over 1500 ms. The animator finds
        // setProgress by the property name "progress", which is why that method carries @Keep.
        val animator = ObjectAnimator.ofFloat(this, "progress", this.progress, progress)
        animator.duration = DEFAULT_ANIMATION_DURATION.roundToLong()
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Set the progress with animation
     */
    fun setProgressWithAnimation(progress: Float, duration: Int) {
        // Only the end value is given, so the animator reads the start value through getProgress
        // when it starts.
        val animator = ObjectAnimator.ofFloat(this, "progress", progress)
        animator.duration = duration.toLong()
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Set progress value
     * @param progress : only progress value
     */
    @Keep
    fun setProgress(progress: Float) {
        // Clamped against the max at call time. A later change to the max takes effect only when
        // onDraw clamps again.
        this.progress = progress.coerceIn(0f, progressMaxscale)
        invalidate()
    }

    fun setForegroundProgressColor(foregroundProgressColor: Int) {
        this.foregroundProgressColor = foregroundProgressColor
        outerArc.color = foregroundProgressColor
        invalidate()
    }

    fun setBackgroundProgressColor(backgroundProgressColor: Int) {
        this.backgroundProgressColor = backgroundProgressColor
        innerArc.color = backgroundProgressColor
        invalidate()
    }

    /**
     * Does not invalidate, so the new cap shows on the next redraw. ROUND caps extend each arc end
     * by half its stroke width.
     */
    fun setRoundedCorner(isRoundedCorner: Boolean) {
        isRoundCorner = isRoundedCorner
        outerArc.strokeCap = if (isRoundedCorner) Paint.Cap.ROUND else Paint.Cap.SQUARE
        innerArc.strokeCap = if (isRoundedCorner) Paint.Cap.ROUND else Paint.Cap.SQUARE
    }

    fun getProgress(): Float {
        return this.progress
    }
    /**
     * Changes only the paint. The arc rectangle is recomputed from the paints' stroke widths on
     * the next measure, and invalidate alone does not trigger one.
     */
    fun setForeGroundProgressThickness(width: Float) {
        outerArc.strokeWidth = width
        invalidate()
    }
    fun setBackGroundProgressWidth(width: Float) {
        innerArc.strokeWidth = width
        invalidate()
    }
    /**
     * Sets the background paint's width, the same as setBackGroundProgressWidth.
     */
    fun setProgressThickness(width: Float) {
        innerArc.strokeWidth = width
        invalidate()
    }
    fun setOnProgressbarChangeListener(onProgressbarChangeListener: OnProgressbarChangeListener) {
        this.onProgressbarChangeListener = onProgressbarChangeListener
    }

    /**
     * Update maximum scale value of progress
     * @param progressMaxscale scale value
     */
    fun setProgressbarMaxScale(progressMaxscale: Float) {
        // No invalidate and no reclamp here. The current progress is clamped to the new max only
        // at the next draw.
        this.progressMaxscale = progressMaxscale
    }

    fun getProgressbarMaxScale(): Float {
        return this.progressMaxscale
    }

    fun getDEFAULT_FOREGROUND_PROGRESS_COLOR() : Int {
        return this.DEFAULT_FOREGROUND_PROGRESS_COLOR
    }
    /**
     * Only changes the stored value. The arc's current color changes through
     * setForegroundProgressColor.
     */
    fun setDEFAULT_FOREGROUND_PROGRESS_COLOR(foregroundColor : Int) {
        this.DEFAULT_FOREGROUND_PROGRESS_COLOR = foregroundColor
    }

    /**
     * Angles are in degrees, with 0 at 3 o'clock.
     */
    fun setStartAngle(angle: Float) {
        startAngle = angle
        invalidate()
    }

    /**
     * Update sweep angle of progress
     *
     */
    fun setSwipeAngle(angle: Float) {
        swipeAngle = angle
        invalidate()
    }

    init {
        // Read with no default style. The three-argument constructor reads again with defStyleAttr
        // after this block runs.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.DrivingScreenCSpeedViewArc)
        initTypeArray(attr)
        progressValidation(progress)
        outerArc.strokeWidth = foregroundProgressbarWidth
        innerArc.strokeWidth = backgroundProgressbarWidth
        outerArc.style = Paint.Style.STROKE
        innerArc.color = backgroundProgressColor
        outerArc.color = foregroundProgressColor
        innerArc.style = Paint.Style.STROKE
        textPaint.color = Color.BLACK
        textPaint.strokeWidth = 5f
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 40f
        setRoundedCorner(isRoundCorner)
    }

    /**
     * By using this you get two options for styling progress,
     * 1. By styling in xml
     * 2. By styling in code
     *
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context,attrs) {
        // The primary constructor and its init block run first. This body then re-reads the
        // attributes including the theme style from defStyleAttr, and pushes the values into the
        // paints again.
        val attr = context.obtainStyledAttributes(attrs, R.styleable.DrivingScreenCSpeedViewArc, defStyleAttr, 0)
        initTypeArray(attr)
        init()
        progressValidation(progress)
    }
}

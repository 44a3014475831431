/*
 * Shows a banner that slides down from above its parent, uses a blurred copy of its own first
 * drawing as its background, and reports presses to a listener. After the first global layout, the
 * view draws itself into a bitmap, blurs it with RenderScript and sets the result as its
 * background. show and hide move it between a parked spot one height above the top and a spot 10
 * dp below it, guarded by isViewShown. A press calls shouldShowMiniDutyModeSelector with whether
 * it landed inside the view.
 */
package com.elrelia.mobile.asimov.views.main

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.databinding.InTripDutyNotificationBinding
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType
import com.elrelia.mobile.asimov.utilities.getTAG
import com.elrelia.mobile.asimov.utilities.UiUtils

class InTripDutyNotification @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private var isInit = false
    private var isViewShown = false

    /**
     * Set by the owner; receives true for a press inside the view's bounds and false otherwise.
     */
    var shouldShowMiniDutyModeSelector: ((Boolean) -> Unit)? = null

    private val binding: InTripDutyNotificationBinding =
        InTripDutyNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the blur runs only after the first layout, when width and
                // height are known.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyBlurToBackground()
            }
        })
    }

    private fun applyBlurToBackground() {
        try {
            // A zero width or height makes createBitmap throw; the catch below then logs to file
            // and leaves the background unchanged.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)

            val blurredBitmap = blurBitmap(bitmap, 20f)

            val bitmapDrawable = BitmapDrawable(resources, blurredBitmap)

            background = bitmapDrawable
        } catch (e: Exception) {
            FeatureLogger.log(
                FeatureLoggerType.DutyState,
                this.getTAG(),
                "Failed to blur InnTripDutyNotification with exception " + e.message,
                FeatureLogger.FILE_ONLY
            )
        }
    }

    /**
     * Blurs in place: the result is copied back into the given bitmap, which is also returned, and
     * every RenderScript object is destroyed before returning. ScriptIntrinsicBlur accepts radii
     * above 0 up to 25, so 20 is within range.
     */
    private fun blurBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs, bitmap)
        val output = Allocation.createTyped(rs, input.type)
        val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        script.setRadius(radius)
        script.setInput(input)
        script.forEach(output)
        output.copyTo(bitmap)
        script.destroy()
        output.destroy()
        input.destroy()
        rs.destroy()
        return bitmap
    }

    fun hide() {
        if (!isViewShown) {
            return
        }

        // Mirrors show(): back up to the parked position, with a shorter duration.
        animate().y(-this.height.toFloat())
            .setDuration(150)
        isViewShown = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isInit) {
            return
        }
        isInit = true
        y = -this.height.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || event.action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event)
        }

        // Both edges count as inside, so a press exactly on the border yields true.
        if (event.x in 0.0..width.toDouble() && event.y in 0.0..height.toDouble()) {
            shouldShowMiniDutyModeSelector?.invoke(true)
        } else {
            shouldShowMiniDutyModeSelector?.invoke(false)
        }

        // Every ACTION_DOWN is consumed, so the later events of the same gesture are delivered to
        // this view.
        return true
    }

    fun show() {
        if (isViewShown) {
            return
        }

        animate().y(UiUtils.get().convertDpToPx(context, 10).toFloat())
            .setDuration(180)
        isViewShown = true
    }
}

package com.elrelia.mobile.asimov.utilities

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Helpers for sizes, margins, the soft keyboard and view colours.
 */
class UiUtils private constructor() {

    companion object {
        private val instance = UiUtils()

        @JvmStatic
        fun get(): UiUtils = instance

        /**
         * Enables or disables the group and every view in it, nested groups included.
         */
        @JvmStatic
        fun enableDisableViewGroup(viewGroup: ViewGroup, enabled: Boolean) {
            viewGroup.isEnabled = enabled
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                child.isEnabled = enabled
                if (child is ViewGroup) enableDisableViewGroup(child, enabled)
            }
        }
    }

    /**
     * dp to pixels by the screen density, truncated.
     */
    fun convertDpToPx(ctx: Context, dp: Int): Int = (dp * ctx.resources.displayMetrics.density).toInt()

    /**
     * dp to pixels the way the platform sizes dimensions.
     */
    fun convertDpToPxNew(ctx: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), ctx.resources.displayMetrics).toInt()

    /**
     * Pixels to dp by the screen density, rounded.
     */
    fun convertPxToDp(ctx: Context, px: Int): Int = Math.round(px / ctx.resources.displayMetrics.density)

    fun getScreenWidth(ctx: Context): Int = ctx.resources.displayMetrics.widthPixels

    /**
     * The density bucket of the screen: ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi.
     */
    fun getDeviceScreenDensityName(ctx: Context): String {
        val dpi = ctx.resources.displayMetrics.densityDpi
        return when {
            dpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
            dpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            dpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
            dpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            dpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }

    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    fun setViewHeight(view: View, heightInPixels: Int) {
        val params = view.layoutParams
        params.height = heightInPixels
        view.layoutParams = params
    }

    fun setViewWidth(view: View, width: Int) {
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
    }

    /**
     * Closes the soft keyboard opened for the view's window; false when it wasn't open.
     */
    fun hideSoftKeyboard(view: View?): Boolean {
        if (view == null) return false
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        return imm?.hideSoftInputFromWindow(view.windowToken, 0) ?: false
    }

    fun hideSoftKeyboard(activity: Activity): Boolean =
        hideSoftKeyboard(activity.currentFocus ?: activity.window.decorView)

    fun showSoftKeyboard(ctx: Context) {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Tints the text cursor of the field.
     */
    fun setCursorDrawableColor(editText: EditText, color: Int) {
        val cursor = editText.textCursorDrawable ?: return
        val tinted = DrawableCompat.wrap(cursor.mutate())
        DrawableCompat.setTint(tinted, color)
        editText.textCursorDrawable = tinted
    }

    /**
     * The thumb takes the theme's accent colour when checked and light grey when not; the track
     * the same, half transparent.
     */
    fun setupSwitchColors(ctx: Context, vararg switches: SwitchCompat?) {
        val accent = TypedValue()
        ctx.theme.resolveAttribute(android.R.attr.colorAccent, accent, true)
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val thumb = ColorStateList(states, intArrayOf(accent.data, 0xFFF1F1F1.toInt()))
        val track = ColorStateList(states, intArrayOf(ColorUtils.setAlphaComponent(accent.data, 0x80), 0x42000000))
        for (switch in switches) {
            switch?.thumbTintList = thumb
            switch?.trackTintList = track
        }
    }

    /**
     * The fill colour of the view's GradientDrawable background, 0 when it has none.
     */
    fun getGradientDrawableColor(view: View?): Int =
        (view?.background as? GradientDrawable)?.color?.defaultColor ?: 0
}

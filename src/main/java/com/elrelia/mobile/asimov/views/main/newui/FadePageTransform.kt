/*
 * Holds each ViewPager2 page in place by undoing its slide, fading it out linearly as it moves off
 * center.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class FadePageTransform : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {

        view.translationX = -position * view.width.toFloat()
        view.alpha = 1 - abs(position)
    }
}

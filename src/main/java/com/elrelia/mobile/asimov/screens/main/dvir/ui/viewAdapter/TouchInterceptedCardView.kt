/*
 * A CardView whose onInterceptTouchEvent always returns false, so child views get every touch.
 * Both touch callbacks write an error-level log line, and its own touch events still go to
 * CardView's handling.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.ui.viewAdapter

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.cardview.widget.CardView

class TouchInterceptedCardView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyle: Int = 0) : CardView(context, attr, defStyle) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        Log.e("B!@#", "parent touched")
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.e("B!@#", "parent on touch event")
        return super.onTouchEvent(event)
    }

}

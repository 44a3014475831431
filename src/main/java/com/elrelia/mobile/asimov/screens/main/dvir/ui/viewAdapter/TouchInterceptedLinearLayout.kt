/*
 * A LinearLayout that never intercepts touches, so its children receive every event. Both touch
 * callbacks log at error level, and onTouchEvent otherwise defers to LinearLayout's normal
 * handling.
 */
package com.elrelia.mobile.asimov.screens.main.dvir.ui.viewAdapter

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

class TouchInterceptedLinearLayout  @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyle: Int = 0,
        defStyleRes: Int = 0) : LinearLayout(context, attr, defStyle, defStyleRes) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        Log.e("B!@#", "parent touched")
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.e("B!@#", "parent on touch event")
        return super.onTouchEvent(event)
    }

}

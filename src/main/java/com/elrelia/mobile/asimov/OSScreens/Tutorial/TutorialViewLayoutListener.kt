/*
 * Runs once, after the first layout pass of rootView. It removes itself from the view tree
 * observer before anything else. It then looks up the title, message and hero image in rootView,
 * and the secondary indicator and skip button in rootView's grandparent.
 */
package com.elrelia.mobile.asimov.OSScreens.Tutorial

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.elrelia.mobile.asimov.R

class TutorialViewLayoutListener(private val rootView: View) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        val title = rootView.findViewById<TextView>(R.id.title)
        val msg = rootView.findViewById<TextView>(R.id.msg)
        val mCenterHero = rootView.findViewById<ImageView>(R.id.centerHero)
        // The cast requires rootView's grandparent to be a RelativeLayout; any other parent type
        // throws ClassCastException.
        val mSecondaryIndicator =
            (rootView.parent.parent as RelativeLayout).findViewById<FrameLayout>(
                R.id.secondaryIndicator
            )
        val mSkipButton =
            (rootView.parent.parent as RelativeLayout).findViewById<AppCompatButton>(R.id.nextAsButtonB)
    }
}

/*
 * A bottom panel that slides up to list live vehicles and slides back down when touched. Two
 * flags, isViewShown and animationInProgress, control its state. animateIn runs only while the
 * panel is hidden and still, and animateOut runs only while it is shown and still, so calls made
 * during an animation are dropped. While hidden, onSizeChanged keeps the panel pushed down by its
 * height. The two animations move it by the same distance in opposite directions. Taps on list
 * items go to the listener set through setOnItemClickedInListListener.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.liveMap.LiveVehicleResponse
import com.elrelia.mobile.asimov.databinding.LiveFleetInfoStateBottomDialogBinding
import com.elrelia.mobile.asimov.utilities.dpToPx
import com.elrelia.mobile.asimov.views.viewAdapters.livefleet.LiveFleetInfoStateDialogAdapter

class LiveFleetInfoStateBottomDialog @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding = LiveFleetInfoStateBottomDialogBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = LiveFleetInfoStateDialogAdapter()
    private var viewHeight: Int = 0
    /**
     * Extra slide distance in pixels, added to the view height on every move; for a 300 px panel
     * with a 78 px offset, each slide moves 378 px.
     */
    val animationOffset = dpToPx(26)
    var isViewShown: Boolean = false
    var animationInProgress: Boolean = false

    init {
        binding.theList.layoutManager = LinearLayoutManager(context)
        binding.theList.adapter = adapter

        // The tapped item is cast to LiveVehicleResponse, and nothing happens if no listener has
        // been set.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            itemclicked?.also { it(quickAdapter.getItem(position) as LiveVehicleResponse) }
        }
    }

    /**
     * Both the indicator's show or hide call and its visibility are set, so it is also removed
     * from layout when hidden.
     */
    private fun setLoadingMode(isInLoadingMode: Boolean) {
        if (isInLoadingMode) {
            binding.loadingIndicator.show()
            binding.loadingIndicator.visibility = View.VISIBLE
        } else {
            binding.loadingIndicator.hide()
            binding.loadingIndicator.visibility = View.GONE
        }
    }

    fun animateIn(items: List<LiveVehicleResponse>) {
        if (!isViewShown && !animationInProgress) {
            animationInProgress = true

            animate()
                    .yBy(-viewHeight.toFloat() - animationOffset)
                    .setDuration(150).setInterpolator(DecelerateInterpolator()).setListener(object : AnimatorListenerAdapter() {
                        // The loading indicator is switched on and then off again by refreshData
                        // within the same callback, as soon as the slide starts.
                        override fun onAnimationStart(animation: Animator) {
                            setLoadingMode(true)
                            refreshData(items)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animationInProgress = false
                            isViewShown = true
                        }
                    }).start()
        }
    }

    fun animateOut() {
        if (isViewShown && !animationInProgress) {
            animationInProgress = true
            animate()
                    .yBy(viewHeight.toFloat() + animationOffset)
                    .setDuration(100)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            isViewShown = false
                            animationInProgress = false

                        }
                    })
                    .start()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // On the first layout oldh is 0, so a 400 px panel moves down 400 px; if it later grows to
        // 500 px, it moves down another 100 px.
        viewHeight = height

        // While hidden, shift the view down by the change in its height so it stays hidden until
        // animateIn slides it up
        if (!isViewShown) y += viewHeight - oldh
    }

    /**
     * Every touch event, whatever its action, triggers performClick and so animateOut. Returning
     * false leaves the gesture unconsumed, so later events in that gesture are not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        performClick()
        return false
    }

    override fun performClick(): Boolean {
        animateOut()
        return super.performClick()
    }

    /**
     * Public so the list can be updated while the panel stays open; it replaces the adapter data
     * and hides the loading indicator.
     */
    fun refreshData(items: List<LiveVehicleResponse>) {
        adapter.setNewData(items)
        setLoadingMode(false)
    }

    private var itemclicked: ((LiveVehicleResponse) -> Unit)? = null
    fun setOnItemClickedInListListener(action: (LiveVehicleResponse) -> Unit) {
        this.itemclicked = action
    }
}

/*
 * Draws one bottom-bar button made of an icon, a text label and a dot indicator. It reads the
 * label and two icon resources from XML attributes once in init. select lifts the button, swaps in
 * the selected icon and fades the label in; deselect swaps the icon back, fades the label out and
 * drops the button. onLayout stores the button's top so deselect can tell whether it is already
 * resting.
 */
package com.elrelia.mobile.asimov.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.BtbBtnContainerBinding
import com.elrelia.mobile.asimov.utilities.UiUtils

import java.util.HashSet

class BottomToolbarButtonsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: BtbBtnContainerBinding = BtbBtnContainerBinding.inflate(LayoutInflater.from(context), this, true).also {
    }
    /**
     * The icon fields keep -1 when the attribute is missing; otherwise they hold drawable resource
     * ids read by select and deselect.
     */
    private var buttonText: String = ""
    private var buttonSelectedDrawable: Int = -1
    private var buttonDeselectedDrawable: Int = -1
    /**
     * [left, top] within the parent from the last onLayout, zero before the first layout.
     */
    private var position = IntArray(2)
    private var prematureAnimation = HashSet<Int>()
    private val ANIMATE_IN = 1
    private val ANIMATE_OUT = 2
    private var isLayoutReady = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomToolbarButtonsContainer)
        // A resource reference such as "@string/..." is resolved through getString; a literal
        // value returns -1 here and is read directly below.
        val textId = typedArray.getResourceId(R.styleable.BottomToolbarButtonsContainer_btn_text, -1)
        if (textId != -1) {
            buttonText = context.getString(textId)
            binding.btbText.text = buttonText
        } else {
            typedArray.getString(R.styleable.BottomToolbarButtonsContainer_btn_text)?.let {
                buttonText = it
                binding.btbText.text = it
            }
        }
        val selectedDrawableId = typedArray.getResourceId(R.styleable.BottomToolbarButtonsContainer_btn_selected_icon, -1)
        if (selectedDrawableId != -1) {
            buttonSelectedDrawable = selectedDrawableId
        }
        val deselectedDrawableId = typedArray.getResourceId(R.styleable.BottomToolbarButtonsContainer_btn_deselected_icon, -1)
        if (deselectedDrawableId != -1) {
            buttonDeselectedDrawable = deselectedDrawableId
        }
        // Recycled after the last attribute read, because the TypedArray cannot be used
        // afterwards.
        typedArray.recycle()
    }

    private fun handlePrematureAnimation() {
        for (animationAction in prematureAnimation) {
            if (animationAction == ANIMATE_IN) {
                select()
            } else if (animationAction == ANIMATE_OUT) {
                deselect()
            }
        }
        prematureAnimation.clear()
    }

    fun deselect() {
        binding.btnImage.setImageDrawable(ContextCompat.getDrawable(context, buttonDeselectedDrawable))
        binding.btbText.animate().alpha(0f).setDuration(100)
        // Stops an unfinished select lift, so it cannot keep rising while the button is being
        // lowered.
        animate().cancel()

        // y is top plus translationY, so it equals the stored top only when translationY is 0. For
        // example, top 12 with translationY -30 gives y = -18, which is not 12, so the button is
        // animated back down.
        if (y == position[1].toFloat()) {
        } else {
            animate().translationY(0f).setDuration(100)
        }

    }

    fun getImageView(): ImageView = binding.btnImage

    /**
     * Returns the dot view so callers can act on it further.
     */
    fun hideDotIndicator(): ImageView {
        binding.dotIndicator.visibility = View.GONE
        return binding.dotIndicator
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        position[0] = left
        position[1] = top
    }

    /**
     * Lifts the button to 10dp above its resting position over 150ms, from wherever it is now.
     */
    fun select() {
        animate().translationY(-UiUtils.get().convertDpToPx(context, 10).toFloat()).setDuration(150)
        // The icon swaps at once, while the lift and the label fade take 150 ms, slower than
        // deselect's 100 ms.
        binding.btnImage.setImageDrawable(ContextCompat.getDrawable(context, buttonSelectedDrawable))
        binding.btbText.animate().alpha(1f).setDuration(150)

    }

    fun showDotIndicator(): ImageView {
        binding.dotIndicator.visibility = View.VISIBLE
        return binding.dotIndicator
    }

}

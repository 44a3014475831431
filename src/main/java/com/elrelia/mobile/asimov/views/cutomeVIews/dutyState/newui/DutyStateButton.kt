/*
 * A card-style button that switches between a selected and an unselected image, and changes its
 * card elevation, whenever its selected state changes; both images and the label come from its
 * styled attributes.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.databinding.DutyStateButtonNewuiBinding
import com.elrelia.mobile.asimov.utilities.dpToPx

class DutyStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    val binding =
        DutyStateButtonNewuiBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * -1 means no image was given. The image is then left as it is rather than set.
     */
    private var imageSourceSelected: Int = -1
    private var imageSourceUnselected: Int = -1

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DutyStateButton)
        // attribute indices: selected image, unselected image, button name
        imageSourceSelected = typedArray.getResourceId(0, -1)
        imageSourceUnselected = typedArray.getResourceId(1, -1)
        val buttonName = typedArray.getString(2)
        typedArray.recycle()
        if (buttonName != null) {
            binding.btnName.text = buttonName
        }
        // Run once at construction so the image and elevation match the starting selected state.
        updateImageBasedOnSelection()
    }

    private fun updateImageBasedOnSelection() {
        val currentImageSource = if (isSelected) imageSourceSelected else imageSourceUnselected
        // A selected button is raised by 2 dp, and an unselected one lies flat.
        val elevation = if (isSelected) 2.dpToPx().toFloat() else 0f
        binding.dutyStateBtContainerCV.cardElevation = elevation
        if (currentImageSource != -1)
            binding.btnImage.setImageResource(currentImageSource)
    }

    /**
     * Overridden so that every change to the selected state also refreshes the image and
     * elevation.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateImageBasedOnSelection()
    }

}

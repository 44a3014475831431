/*
 * Shows one message as an icon plus a line of text, set from a drawable resource id and a string.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.databinding.DrivingScreenCMessageBinding

class DrivingScreenCMessage @JvmOverloads constructor(context: Context, attrs : AttributeSet? =null, defStyleAttr :Int = 0):  ConstraintLayout(context, attrs, defStyleAttr){
    /**
     * Public, so callers can reach the inflated views directly.
     */
    val binding : DrivingScreenCMessageBinding = DrivingScreenCMessageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setIcon(iconRes: Int){
        binding.icon.setImageResource(iconRes)
    }

    fun setMessage(text: String){
        binding.text.text = text
    }
}

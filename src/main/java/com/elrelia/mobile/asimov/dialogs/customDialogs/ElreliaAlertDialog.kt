/*
 * Lays out an alert with a title, a message and two buttons. Each text can be set from a string
 * resource ID or from a plain string through paired overloads. The title can be hidden, and one
 * click listener is attached to each button.
 */
package com.elrelia.mobile.asimov.dialogs.customDialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.databinding.ElreliaAlertDialogBinding
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

class ElreliaAlertDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding =
        ElreliaAlertDialogBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Passes the resource ID to setText, which resolves it, so the displayed text follows the
     * current locale resources.
     */
    fun setMessage(@StringRes resId: Int) {
        binding.subtitle.setText(resId)
    }

    fun setNegativeButtonText(@StringRes resId: Int) {
        binding.negativeButton.setText(resId)
    }

    fun setPositiveButtonText(@StringRes resId: Int) {
        binding.positiveButton.setText(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        binding.title.setText(resId)
    }

    fun setMessage(text: String) {
        binding.subtitle.text = text
    }

    fun setNegativeButtonText(text: String) {
        binding.negativeButton.text = text
    }

    fun setPositiveButtonText(text: String) {
        binding.positiveButton.text = text
    }

    fun setTitle(text: String) {
        binding.title.text = text
    }

    fun hideTitle() {
        // GONE, not INVISIBLE, so the title takes no space and the layout closes up around the
        // message.
        binding.title.visibility = View.GONE
    }

    fun setActionListeners(
        negativeClick: SingleTapOnClickListener,
        positiveTap: SingleTapOnClickListener,
    ) {
        // setOnClickListener replaces any earlier listener, so calling this again swaps both
        // handlers.
        binding.negativeButton.setOnClickListener(negativeClick)
        binding.positiveButton.setOnClickListener(positiveTap)
    }

}

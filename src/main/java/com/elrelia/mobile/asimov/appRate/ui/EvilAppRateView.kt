/*
 * A ConstraintLayout popup with a text field plus cancel and submit controls, which forwards each
 * user action to an EvilAppRateLogic built from the star count it is given. The view passes itself
 * to that logic. Its public methods fade the submit button in or out, or close the dialog by
 * hiding the keyboard and calling AppRaterManager. Both cancel controls go to the same handler,
 * and detaching from the window is forwarded to the logic too.
 */
package com.elrelia.mobile.asimov.appRate.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.appRate.AppRaterManager
import com.elrelia.mobile.asimov.appRate.logic.EvilAppRateLogic
import com.elrelia.mobile.asimov.appRate.logic.EvilAppRateLogicHelper
import com.elrelia.mobile.asimov.databinding.AppRatingEvilPopupBinding
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTextWatcher
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.utilities.UiUtils
import com.elrelia.mobile.asimov.utilities.dismissKeyboard
import com.elrelia.mobile.asimov.utilities.showSoftKeyboard

/**
 * The view needs appRaterManager and a star count, so it cannot be inflated from XML and must be
 * built in code; that is why the lint warning is suppressed.
 */
@SuppressLint("ViewConstructor")
class EvilAppRateView @JvmOverloads constructor(
	context: Context,
    attrs : AttributeSet? = null,
	private val appRaterManager : AppRaterManager,
	private val currentSelectedStarCount : Int
) : ConstraintLayout(context, attrs) {
	
	/**
	 * Inflating with attachToParent true puts the layout's children straight into this
	 * ConstraintLayout; it must come before the init block, which uses binding.
	 */
	private val binding : AppRatingEvilPopupBinding = AppRatingEvilPopupBinding.inflate(LayoutInflater.from(context), this, true)
	
	private val logic : EvilAppRateLogic = EvilAppRateLogic(this, EvilAppRateLogicHelper(), currentSelectedStarCount)
	
	init {
		binding.cancelBtn.setOnClickListener(object : SingleTapOnClickListener() {
			override fun onSingleClick(v : View) {
				logic.onCancelTapped()
			}
		})
		
		binding.topCancel.setOnClickListener(object : SingleTapOnClickListener() {
			override fun onSingleClick(v : View) {
				logic.onCancelTapped()
			}
		})
		
		binding.submitBtn.setOnClickListener(object : SingleTapOnClickListener() {
			override fun onSingleClick(v : View) {
				logic.onSubmitTapped()
			}
		})
		
		// Each text change sends the field's whole current text, not the delta, to the logic.
		binding.inputET.addTextChangedListener(object : SimpleTextWatcher() {
			override fun onTextChanged(sequence : CharSequence?, start : Int, before : Int, count : Int) {
				logic.onTextChanged(sequence.toString())
			}
		})
		
		UiUtils.get().setCursorDrawableColor(binding.inputET, ContextCompat.getColor(context, R.color.app_rate_input_text))
		binding.inputET.imeOptions = EditorInfo.IME_ACTION_DONE
		// setRawInputType changes only the keyboard's input class, which together with
		// IME_ACTION_DONE gives a Done key.
		binding.inputET.setRawInputType(InputType.TYPE_CLASS_TEXT)
		// The keyboard is requested during construction so the user can type at once.
		binding.inputET.showSoftKeyboard()
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		
		logic.onDetachedFromWindow()
	}
	
	/**
	 * isEnabled turns false only when the 150 ms fade to 0.2 alpha ends, so a tap during the fade
	 * still reaches the listener.
	 */
	fun disableSubmitButton() {
		binding.submitBtn.animate().withEndAction { binding.submitBtn.isEnabled = false }.alpha(0.2f)
			.setDuration(150)
	}
	
	fun dismissDialog() {
		// The keyboard is hidden through the field before the manager closes the dialog.
		binding.inputET.dismissKeyboard()
		appRaterManager.dismissEvilDialog()
	}
	
	/**
	 * Re-enabling is likewise deferred until the 180 ms fade back to full alpha ends.
	 */
	fun enableSubmitButton() {
		binding.submitBtn.animate().withEndAction { binding.submitBtn.isEnabled = true }.alpha(1.0f).setDuration(180)
	}
}

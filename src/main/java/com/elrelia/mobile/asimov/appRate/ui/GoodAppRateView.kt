/*
 * A ConstraintLayout popup with a rating bar and cancel and submit controls that forwards each
 * event to GoodAppRateLogic, and that logic receives this view. The view's public methods fade the
 * submit button, close the dialog through AppRaterManager, or ask the manager to show the evil
 * popup for a given star count. Unlike the evil view, closing here does not touch the keyboard.
 */
package com.elrelia.mobile.asimov.appRate.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrelia.mobile.asimov.appRate.AppRaterManager
import com.elrelia.mobile.asimov.appRate.logic.GoodAppRateLogic
import com.elrelia.mobile.asimov.appRate.logic.GoodAppRateLogicHelper
import com.elrelia.mobile.asimov.databinding.AppRatingGoodPopupBinding
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

/**
 * Suppressed because the required appRaterManager prevents XML inflation.
 */
@SuppressLint("ViewConstructor")
class GoodAppRateView @JvmOverloads constructor(
	context: Context,
    attrs : AttributeSet? = null,
    private val appRaterManager : AppRaterManager
) : ConstraintLayout(context, attrs) {
	
	private val binding : AppRatingGoodPopupBinding = AppRatingGoodPopupBinding.inflate(LayoutInflater.from(context), this, true)
    private val logic : GoodAppRateLogic = GoodAppRateLogic(this, GoodAppRateLogicHelper())
	
	init {
		binding.topCancel.setOnClickListener(object : SingleTapOnClickListener() {
			override fun onSingleClick(v : View) {
                logic.onCancelButtonTapped()
            }
		})
		
		binding.cancelBtn.setOnClickListener(object : SingleTapOnClickListener() {
			override fun onSingleClick(v : View) {
                logic.onCancelButtonTapped()
            }
		})
		
		binding.submitBtn.setOnClickListener(object : SingleTapOnClickListener() {
			override fun onSingleClick(v : View) {
                logic.onSubmitButtonTapped()
            }
		})
		
		// The float rating is truncated by toInt, so 3.5 becomes 3; fromUser is ignored, so
		// changes made in code are forwarded too.
		binding.ratingBar.setOnRatingBarChangeListener { simpleRatingBar, rating, fromUser ->
            logic.onStarsSelected(rating.toInt())
        }
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		
        logic.onDetachedFromWindow()
	}
	
	/**
	 * Enabled stays true until the 150 ms fade ends.
	 */
	fun disableSubmitButton() {
        binding.submitBtn.animate().withEndAction {binding.submitBtn.isEnabled = false}.alpha(0.2f).setDuration(150)
    }
	
	fun dismissDialog() {
		appRaterManager.dismissGoodDialog()
	}
	
	fun enableSubmitButton() {
        binding.submitBtn.animate().withEndAction {binding.submitBtn.isEnabled = true}.alpha(1.0f).setDuration(180)
    }
	
	fun switchToEvilPopup(starCount : Int) {
		// The view's own context is passed so the manager has one to build the other popup with.
		appRaterManager.showEvilPopup(context, starCount)
	}
}

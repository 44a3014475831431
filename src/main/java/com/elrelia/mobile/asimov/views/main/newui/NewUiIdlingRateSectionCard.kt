/*
 * Shows an idling card whose subtitle combines an idling percentage with a duration and whose
 * title switches between a team wording and a general one. MyTeamView calls setData and then
 * setIsTeamIdlingRate(true). The two calls touch different views, so either order gives the same
 * result.
 */
package com.elrelia.mobile.asimov.views.main.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.R
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.IdlingRateResponse
import com.elrelia.mobile.asimov.databinding.NewUiIdlingRateSectionCardBinding
import com.elrelia.mobile.asimov.utilities.DateUtils

class NewUiIdlingRateSectionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes){

    val binding: NewUiIdlingRateSectionCardBinding = NewUiIdlingRateSectionCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(idlingRateResponse: IdlingRateResponse) {
        val rateString: String
        if (idlingRateResponse.rate == -1 || idlingRateResponse.duration <= 0) { // If the rate is -1 or there is no duration => "0% | 00h 00m 00s"
            rateString = "0% | 00h 00m 00s"
        } else {
            // For example, a rate of 12 with a positive duration gives "12% | " followed by the
            // text DateUtils.secondsToStringFull returns for that duration.
            rateString = "${idlingRateResponse.rate}% | ${DateUtils.secondsToStringFull(idlingRateResponse.duration)}"
        }
        binding.idlingRate.idlingRateEventSubtitle.text = rateString
    }

    /**
     * Only the title changes; the subtitle set by setData is left as it is.
     */
    fun setIsTeamIdlingRate(isTeamIdlingRate: Boolean) {
        if(isTeamIdlingRate) {
            binding.idlingRateSectionTitle.text = context.getString(R.string.team_idling_rate_title)
        } else {
            binding.idlingRateSectionTitle.text = context.getString(R.string.idling_rate_title)
        }
    }

}

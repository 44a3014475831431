/*
 * Shows the extreme-events dashboard section as a single total count that is fed by the Dal.
 * onLoading shows the spinner and hides the content. onResume registers the view for ExtremeEvents
 * updates, and the Dal delivers each update on the UI thread. Every update call ends loading mode
 * and then writes either the summed count or "--".
 */
package com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.extremeEvents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface
import com.elrelia.mobile.asimov.OSScreens.Dashboard.DashboardComponents.ComponentInterface
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes
import com.elrelia.mobile.asimov.core.networking.responses.dashboard.eventsByTypeBreakdown.EventsByTypeBreakDownResponse
import com.elrelia.mobile.asimov.databinding.ExtremeEventsViewBinding

// This class is responsible to display the extreme events section in the dashboard.
class ExtremeEventsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    ComponentInterface<ExtremeEventsView>,
    DalUpdatableInterface {

    private val binding = ExtremeEventsViewBinding.inflate(LayoutInflater.from(context), this)

    override fun getView() = this

    /**
     * Both views get an explicit visibility in each branch, so the spinner and the content
     * container are never visible at the same time.
     */
    private fun setLoadingMode(isLoadingMode: Boolean) {
        if(isLoadingMode) {
            binding.loadingIndicator.show()
            binding.loadingIndicator.visibility = View.VISIBLE
            binding.allContainer.visibility = View.GONE
        } else {
            binding.loadingIndicator.hide()
            binding.loadingIndicator.visibility = View.GONE
            binding.allContainer.visibility = View.VISIBLE
        }
    }

    override fun onLoading() {
        setLoadingMode(true)
    }

    override fun onPause() {
    }

    override fun onResume() {
        // Register to extreme events data updates.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.ExtremeEvents, this)
    }

    // Will be called by the Dal in order to get the intended thread we want to get the data back in.
    override fun returnCallbackMethod(): DalCallbackReturnMethod {
        return DalCallbackReturnMethod.UiThread
    }

    // Will be called by the Dal in order to update data to the subscribers.
    override fun update(dataType: DalDataTypeEnum?, obj: Any?) {
        // Loading mode ends for any data type, even before the type is checked.
        setLoadingMode(false)
        when (dataType) {
            DalDataTypeEnum.ExtremeEvents -> {
                // When the Dal passes a DalOutcomes result instead of data, the text shows "--"
                // rather than a zero count.
                if (obj is DalOutcomes) {
                    binding.countText.text = "--"
                    return
                }

                // The total is the sum of count over all event types. A null or non-matching
                // response, a null list or a null count each add nothing. For example, counts 3,
                // null and 5 give 8.
                var count = 0
                val response = obj as? EventsByTypeBreakDownResponse
                if (response != null) {
                    val eventTypesCounts = response.eventTypesCounts
                    if (eventTypesCounts != null) {
                        for (eventTypeCount in eventTypesCounts) {
                            count += eventTypeCount.count ?: 0
                        }
                    }
                }

                binding.countText.text = count.toString()
            }

            else -> {
            }
        }
    }

}

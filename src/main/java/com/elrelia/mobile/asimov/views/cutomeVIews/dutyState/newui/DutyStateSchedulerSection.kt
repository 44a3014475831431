/*
 * Shows and edits a weekly duty schedule made of a start time, an end time and a set of selected
 * weekdays. On creation it loads the saved schedule or builds a default one. Every later change,
 * from a day button or a time-picker callback, updates the fields in memory and then saves the
 * whole schedule again through persistSchedule. Time picking is handed to the communicator, which
 * gets a copy of the current model and calls back timePickedACallback or timePickedBCallback.
 * setScheduleContainerVisibility redraws the day buttons and time text from the fields, so the
 * screen matches only after it is called.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.elrelia.mobile.asimov.DAL.Dal
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler
import com.elrelia.mobile.asimov.databinding.DutyStateSchedulerSectionViewBinding
import com.elrelia.mobile.asimov.utilities.DateUtils
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener
import com.elrelia.mobile.asimov.views.cutomeVIews.SquareButtonView

import java.util.Calendar
import java.util.Date

class DutyStateSchedulerSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * The host must set this before a time field is tapped; while it is null, taps on the begin or
     * end time do nothing.
     */
    var communicator: IPeripheralViewsActivityCommunicator? = null
    private val binding: DutyStateSchedulerSectionViewBinding =
        DutyStateSchedulerSectionViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var schedulerSelectedDays: MutableSet<String> = mutableSetOf()
    private var dal: Dal = Dal.getInstance()
    /**
     * setScheduleContainerVisibility maps list position i to the day key i.toString(), while the
     * click handler reads the key from each button's tag.
     */
    private val dayButtons = listOf<SquareButtonView>(binding.d1,
        binding.d2, binding.d3, binding.d4, binding.d5, binding.d6, binding.d7)
    /**
     * Runs when the picker returns a start time: it stores the new date and model, then saves the
     * schedule together with the current end time.
     */
    val timePickedACallback: (TimePickerModel) -> Unit = { timePickerModel ->
        schedulerStartTimeDate = timePickerModel.toDate()
        startTimeModel = timePickerModel
        persistSchedule(schedulerStartTimeDate, schedulerEndTimeDate)
    }
    val timePickedBCallback: (TimePickerModel) -> Unit =  { timePickerModel ->
        schedulerEndTimeDate = timePickerModel.toDate()
        endTimeModel = timePickerModel
        persistSchedule(schedulerStartTimeDate, schedulerEndTimeDate)
    }
    val schedulerBottomMostView: View
        get() = binding.textView11

    /**
     * Set in init, either from the saved schedule or by setDefaultTimeInDB, before anything reads
     * them; the time models are built from these dates right after.
     */
    private lateinit var schedulerStartTimeDate: Date
    private lateinit var schedulerEndTimeDate: Date
    private lateinit var startTimeModel: TimePickerModel
    private lateinit var endTimeModel: TimePickerModel


    init {
        val schedulerData = DutyStateScheduler.getSchedulerData()
        if (schedulerData != null) {
            schedulerStartTimeDate = schedulerData.startTime
            schedulerEndTimeDate = schedulerData.endTime
            // The saved set object is used directly, so later toggles change it, and persisting
            // writes it back under the current driver's id.
            schedulerSelectedDays = schedulerData.selectedDays
            persistSchedule(schedulerStartTimeDate, schedulerEndTimeDate)

        } else  {
            setDefaultTimeInDB()
        }

        val cal = Calendar.getInstance()
        cal.time = schedulerStartTimeDate
        // The hour is kept as 0-23, unpadded, with the meridian beside it; for 19:05 the model
        // holds "19", "5", "PM".
        startTimeModel = TimePickerModel((cal.get(Calendar.HOUR_OF_DAY).toString()),
            cal.get(Calendar.MINUTE).toString(), if(cal.get(Calendar.AM_PM) == 1) "PM" else "AM")

        val endCal = Calendar.getInstance()
        endCal.time = schedulerEndTimeDate
        endTimeModel = TimePickerModel(endCal.get(Calendar.HOUR_OF_DAY).toString(),
            endCal.get(Calendar.MINUTE).toString(), if (endCal.get(Calendar.AM_PM) == 1) "PM" else "AM")

        dayButtons.forEach {
            it.setOnClickListener(object : SingleTapOnClickListener() {
                override fun onSingleClick(v: View) {
                    // Each tap flips the day in the set and the button's selected state together,
                    // then saves at once.
                    val day: String = v.tag.toString()
                    if (schedulerSelectedDays.contains(day)) {
                        schedulerSelectedDays.remove(day)
                        v.isSelected = false
                    } else {
                        schedulerSelectedDays.add(day)
                        v.isSelected = true
                    }
                    checkBeginEndTimeBGColor()
                    persistSchedule(schedulerStartTimeDate, schedulerEndTimeDate)
                    AnalyticsAgent.getInstance().reportEvent("Duty_OnDuty_WeekDay_tap")
                }
            })
        }


        binding.scheduleBeginTvBg.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                // A copy is passed so the picker can edit it without changing startTimeModel; only
                // the callback replaces the stored model.
                communicator?.onTimePickerRequested(startTimeModel.copy(), schedulerStartTimeDate, timePickedACallback)
            }
        })

        binding.scheduleEndTvBg.setOnClickListener(object : SingleTapOnClickListener() {
            override fun onSingleClick(v: View) {
                communicator?.onTimePickerRequested(endTimeModel.copy(), schedulerEndTimeDate, timePickedBCallback)
            }
        })
        checkBeginEndTimeBGColor()
    }


    private fun checkBeginEndTimeBGColor() {
    }





    /**
     * Writes only when driver info is loaded, keyed by its userId; otherwise nothing is saved. Any
     * exception, including a missing userId, is printed and swallowed, so the fields in memory
     * stay changed even if the save fails.
     */
    private fun persistSchedule(beginDate : Date, endDate: Date) {
        try {
            val driverInfo: DriverInfo? = dal.driverInfo
            if (driverInfo != null) {
                val driverId: Int = driverInfo.userId!!.toInt()
                DutyStateScheduler.saveToDb(DutyStateScheduler(driverId ,beginDate, endDate, schedulerSelectedDays))
                dal.sendDutyModeUpdateIfNeeded(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The default is 07:00 to 19:00 on today's date for days "1" to "5"; seconds are set to zero.
     */
    private fun setDefaultTimeInDB() {
        schedulerStartTimeDate = Date()
        schedulerStartTimeDate.hours = 7
        schedulerStartTimeDate.minutes = 0
        schedulerStartTimeDate.seconds = 0

        schedulerEndTimeDate = Date()
        schedulerEndTimeDate.hours = 19
        schedulerEndTimeDate.minutes = 0
        schedulerEndTimeDate.seconds = 0

        schedulerSelectedDays.add("1")
        schedulerSelectedDays.add("2")
        schedulerSelectedDays.add("3")
        schedulerSelectedDays.add("4")
        schedulerSelectedDays.add("5")

        persistSchedule(schedulerStartTimeDate, schedulerEndTimeDate)
    }


    fun setScheduleContainerVisibility() {
        for (i in dayButtons.indices) {
            dayButtons[i].isSelected = schedulerSelectedDays.contains(i.toString())
        }

        val calA = Calendar.getInstance()
        val calB = Calendar.getInstance()
        calA.time = schedulerStartTimeDate
        calB.time = schedulerEndTimeDate

        // Here only the meridian of each model is refreshed, taken from the date's AM_PM field.
        startTimeModel.meridian = if (calA.get(Calendar.AM_PM) == 0) "AM" else "PM"
        endTimeModel.meridian = if(calB.get(Calendar.AM_PM) == 0) "AM" else "PM"

        binding.timePickerMinutesStart.text = "%02d".format(calA.get(Calendar.MINUTE))
        binding.timePickerMinutesEnd.text = "%02d".format(calB.get(Calendar.MINUTE))

        if (DateUtils.is24HourFormat()) {
            binding.timePickerHoursStart.setText(calA.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'))
            binding.timePickerHoursEnd.setText(calB.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0'))
            binding.timePickerAMPMStart.visibility = View.GONE
            binding.timePickerAMPMEnd.visibility = View.GONE
        } else {
            // In 12-hour mode Calendar.HOUR returns 0 for noon and midnight, which is shown as 12.
            // So 19:00 shows as "07" PM here, and as "19" with the AM/PM labels hidden in 24-hour
            // mode.
            var startHour = calA.get(Calendar.HOUR).toString()
            if (startHour == ("0")) startHour = "12"
            var endHour = calB.get(Calendar.HOUR).toString()
            if (endHour == "0") endHour = "12"

            binding.timePickerHoursStart.setText(startHour.padStart(2, '0'))
            binding.timePickerHoursEnd.setText(endHour.padStart(2, '0'))

            binding.timePickerAMPMStart.setText(startTimeModel.meridian)
            binding.timePickerAMPMEnd.setText(endTimeModel.meridian)

            binding.timePickerAMPMStart.visibility = View.VISIBLE
            binding.timePickerAMPMEnd.visibility = View.VISIBLE
        }
    }

}

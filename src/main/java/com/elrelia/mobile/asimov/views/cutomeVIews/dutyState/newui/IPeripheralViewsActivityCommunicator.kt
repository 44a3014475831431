/*
 * Declares what a hosting activity gives these views: inset values, time-picker display and
 * duty-state handling.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui

import androidx.core.graphics.Insets

import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum

import java.util.Date

/** A communicator between the peripheral views and their hosting activity */
interface IPeripheralViewsActivityCommunicator {
    val insetValue: Insets
    /**
     * Shows a picker for the given model and hands the chosen time to the callback.
     */
    fun onTimePickerRequested(
        beginOrEndTime: TimePickerModel,
        currentTimeNotModified: Date,
        timeChosedCallback: (TimePickerModel) -> Unit
    )

    fun onDutyStateSelected(state: MobileDutyStateEnum) {}

    fun cancelDriverNotInOnDutyStateNotification()
}

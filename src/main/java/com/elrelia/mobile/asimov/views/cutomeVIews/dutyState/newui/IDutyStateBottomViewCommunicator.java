/*
 * Declares three operations for an implementer: handling a chosen duty state, opening a time
 * picker, and cancelling a notification.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.newui;

import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IDutyStateBottomViewCommunicator {
    void onDutyStateSelected(MobileDutyStateEnum newState);

    /**
     * The callback is a Kotlin Function1 that receives a TimePickerModel and returns Unit.
     */
    void onTimePickerRequested(TimePickerModel timePickerModel, Date date, Function1<? super TimePickerModel, Unit> callback);

    void cancelDriverNotInOnDutyStateNotification();
}

/*
 * Passes system time-change and date-change broadcasts to Dal and ignores every other action.
 */
package com.elrelia.mobile.asimov.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elrelia.mobile.asimov.DAL.Dal

class DateOrTimeChangedReceiver(val dal: Dal) : BroadcastReceiver(){

    override fun onReceive(context: Context?, intent: Intent?) {

        // A null intent gives a null action, which matches neither constant, so it also returns
        // early.
        if (intent?.action != Intent.ACTION_TIME_CHANGED && intent?.action != Intent.ACTION_DATE_CHANGED)
            return

        dal.onDateOrTimeChangedBrEvent()
    }
}

/*
 * Registers a broadcast receiver on a context, choosing the registerReceiver overload by Android
 * version.
 */
package com.kontakt.sdk.android.common.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

abstract class BroadcastReceiverUtils {

    companion object {

        @JvmStatic
        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        fun registerReceiver(context: Context?, receiver: BroadcastReceiver?, intentFilter: IntentFilter) {
            // A null context or receiver raises IllegalStateException and nothing is registered.
            if (context == null) throw IllegalStateException("Required value was null.")
            if (receiver == null) throw IllegalStateException("Required value was null.")
            // From Android 13 (TIRAMISU) an export flag is passed, here RECEIVER_EXPORTED; older
            // versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, intentFilter)
            }
        }
    }
}

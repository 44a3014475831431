/*
 * Handles a single tap on the dialog's button by opening a settings screen chosen from the
 * dialog's cause code, then closes the dialog.
 */
package com.elrelia.mobile.asimov.runTimePermissions

import android.view.View

import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener

class OopsDialogClickListener(private val dialog: OopsDialogFragmentB): SingleTapOnClickListener(){
    override fun onSingleClick(v: View) {

        // Cause 10001 opens GPS settings, 10005 opens Bluetooth settings and any other value opens
        // app info. With no communicator set, nothing opens, but the dialog still closes.
        when (dialog.cause) {
            10001 -> {
                dialog.deviceSettingsCommunicator?.goToDeviceGPSSettings()
            }

            10005 -> {
                dialog.deviceSettingsCommunicator?.goToDeviceBTSettings()
            }

            else -> {
                dialog.deviceSettingsCommunicator?.goToAppInfoSettings()
            }
        }

        //dismiss
        dialog.dismiss()


    }

}

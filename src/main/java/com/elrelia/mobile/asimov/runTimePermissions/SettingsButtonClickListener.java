/*
 * Click handler for the settings button of an OopsDialogFragment: it picks a settings page from
 * the dialog's type, opens it through the fragment's settings navigator, then dismisses the
 * dialog.
 */
package com.elrelia.mobile.asimov.runTimePermissions;

import android.view.View;

import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

class SettingsButtonClickListener extends SingleTapOnClickListener {
    final OopsDialogFragment dialogFragment;

    SettingsButtonClickListener(OopsDialogFragment oopsDialogFragment) {
        this.dialogFragment = oopsDialogFragment;
    }

    @Override
    public void onSingleClick(View v) {
        // Type 10001 opens GPS settings, 10005 opens Bluetooth settings, and any other type falls
        // back to the app info page.
        switch (OopsDialogFragment.getDialogType(this.dialogFragment)) {
            case 10001:
                OopsDialogFragment.getSettingsNavigator(this.dialogFragment).goToDeviceGPSSettings();
                break;
            case 10005:
                OopsDialogFragment.getSettingsNavigator(this.dialogFragment).goToDeviceBTSettings();
                break;
            default:
                OopsDialogFragment.getSettingsNavigator(this.dialogFragment).goToAppInfoSettings();
                break;
        }
        // Dismissal runs after navigation in every branch.
        this.dialogFragment.dismiss();
    }
}

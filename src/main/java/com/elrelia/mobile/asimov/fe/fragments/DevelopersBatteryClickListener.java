/*
 * On a single tap, the listener hides the keyboard, reads three battery thresholds from the
 * dialog's text fields and passes them to the power manager, using defaults for fields left empty.
 */
package com.elrelia.mobile.asimov.fe.fragments;

import android.text.Editable;
import android.view.View;

import com.elrelia.mobile.asimov.be.services.powerManagment.GRPowerManager;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;

class DevelopersBatteryClickListener extends SingleTapOnClickListener
{
    final DevelopersBatteryDialog owner;

    DevelopersBatteryClickListener(DevelopersBatteryDialog developersBatteryDialog)
    {
        owner = developersBatteryDialog;
    }

    @Override
    public void onSingleClick(View v)
    {
        UiUtils.get().hideSoftKeyboard(v);
        // Defaults of 20, 15 and 11 apply to any field that is empty or not reached.
        int aboutToCriticalVal = 20;
        int veryLowVal = 15;
        int criticalVal = 11;
        // The fields are parsed in order inside one try, so with inputs "25", "x" and "9" the
        // result is 25, 15, 11, because the failure on the second field skips the third.
        try
        {
            Editable et = DevelopersBatteryDialog.getBinding(owner).aboutToCriticalET.getText();
            if (et != null)
            {
                String val = et.toString();
                if (!val.isEmpty())
                {
                    aboutToCriticalVal = Integer.parseInt(val);
                }
            }
            et = DevelopersBatteryDialog.getBinding(owner).veryLowET.getText();
            if (et != null)
            {
                String val = et.toString();
                if (!val.isEmpty())
                {
                    veryLowVal = Integer.parseInt(val);
                }
            }
            et = DevelopersBatteryDialog.getBinding(owner).criticalET.getText();
            if (et != null)
            {
                String val = et.toString();
                if (!val.isEmpty())
                {
                    criticalVal = Integer.parseInt(val);
                }
            }
        }
        catch (Exception e)
        {
            // on invalid input, keep the values parsed so far and the defaults for the rest
        }
        // This is reached even after a parse failure, and the three values are passed without any
        // check of their relative order.
        GRPowerManager.INSTANCE.setThresholdsFromDevelopers(aboutToCriticalVal, veryLowVal, criticalVal);
    }
}

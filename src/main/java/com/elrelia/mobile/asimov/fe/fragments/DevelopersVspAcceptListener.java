/*
 * Handles the accept tap in the VSP dialog: it parses the entered number, stores it in the
 * configuration and closes the dialog.
 */
package com.elrelia.mobile.asimov.fe.fragments;

import android.view.View;
import android.widget.EditText;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

class DevelopersVspAcceptListener extends SingleTapOnClickListener
{
    final DevelopersVspDialog owner;
    final EditText vspNumber;
    DevelopersVspAcceptListener(DevelopersVspDialog developersVspDialog, EditText editText)
    {
        owner = developersVspDialog;
        vspNumber = editText;
    }

    @Override
    public void onSingleClick(View v)
    {
        // Empty or non-numeric text is ignored: the configuration is not written and the dialog
        // stays open.
        int vsp;
        try
        {
            // Signed input parses too, so "-3" is stored as -3.
            vsp = Integer.parseInt(vspNumber.getText().toString());
        }
        catch (NumberFormatException e)
        {
            return;
        }
        // For input "7", the value 7 is written under "vspProfileNew" and synced before the dialog
        // is dismissed.
        Configurator.get().updateConfigurationAndSyncToDB("vspProfileNew",
                vsp);
        owner.dismiss();
    }
}

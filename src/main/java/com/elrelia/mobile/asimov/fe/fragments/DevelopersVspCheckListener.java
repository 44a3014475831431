/*
 * Links the VSP dialog's checkbox to its number field and accept button, enabling or disabling
 * both together as the check state changes.
 */
package com.elrelia.mobile.asimov.fe.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

class DevelopersVspCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final EditText vspNumber;
    final View acceptButton;
    final DevelopersVspDialog owner;

    DevelopersVspCheckListener(DevelopersVspDialog developersVspDialog, EditText editText, View button)
    {
        owner = developersVspDialog;
        vspNumber = editText;
        acceptButton = button;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        // Both views follow b, so unchecking turns off editing and acceptance at the same moment.
        vspNumber.setEnabled(b);
        acceptButton.setEnabled(b);
    }
}

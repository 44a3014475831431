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
        // Empty or non-numeric text throws NumberFormatException here, before the configuration is
        // written or the dialog dismissed.
        int vsp = Integer.parseInt(vspNumber.getText().toString());
        Configurator.get().updateConfigurationAndSyncToDB("vspProfileNew",
                vsp);
        owner.dismiss();
    }
}

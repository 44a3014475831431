/*
 * Builds the developer VSP dialog's view from its binding. It shows the stored profile number and
 * starts with the field and the accept button disabled. It then hands both views to the check-box
 * listener and the field alone to the accept listener, which act on them later.
 */
package com.elrelia.mobile.asimov.fe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.databinding.DevelopersVspDialogLayoutBinding;

/**
 * Developer option: the VSP profile number. The number can be edited and accepted only while
 * the check box is on; accepting stores it as "vspProfileNew".
 */
public class DevelopersVspDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DevelopersVspDialogLayoutBinding binding = DevelopersVspDialogLayoutBinding.inflate(inflater, container, false);
        // String.valueOf turns the stored integer into the field's text, so the dialog opens on
        // the value currently saved.
        binding.edittextVspProfile.setText(String.valueOf(Configurator.get().getInteger("vspProfileNew")));
        // The field and the button both start disabled, so the number cannot be changed or
        // accepted before the check box is touched.
        binding.edittextVspProfile.setEnabled(false);
        binding.acceptButton.setEnabled(false);
        binding.checkboxEnableEdit.setOnCheckedChangeListener(new DevelopersVspCheckListener(this, binding.edittextVspProfile, binding.acceptButton));
        binding.acceptButton.setOnClickListener(new DevelopersVspAcceptListener(this, binding.edittextVspProfile));
        return binding.getRoot();
    }
}

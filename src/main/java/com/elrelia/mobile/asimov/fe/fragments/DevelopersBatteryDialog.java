package com.elrelia.mobile.asimov.fe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elrelia.mobile.asimov.databinding.DevelopersBatteryDialogBinding;

/**
 * Developer option: the three battery thresholds (about to be critical, very low, critical) that
 * the power manager uses. Its button hands them to GRPowerManager.
 */
public class DevelopersBatteryDialog extends DialogFragment {

    private DevelopersBatteryDialogBinding binding;

    static DevelopersBatteryDialogBinding getBinding(DevelopersBatteryDialog dialog) {
        return dialog.binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DevelopersBatteryDialogBinding.inflate(inflater, container, false);
        binding.button.setOnClickListener(new DevelopersBatteryClickListener(this));
        return binding.getRoot();
    }
}

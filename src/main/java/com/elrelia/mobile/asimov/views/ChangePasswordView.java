package com.elrelia.mobile.asimov.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elrelia.mobile.asimov.databinding.ChangePasswordBinding;
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher;
import com.elrelia.mobile.asimov.screens.ChangePasswordScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.drive.R;

/**
 * Screen view for changing the password. It forwards input to ChangePasswordScreen and offers
 * setters the screen calls for field errors and the progress dialog.
 */
public class ChangePasswordView extends BaseScreenView<ChangePasswordScreen> {

    private ProgressBarHelper progressBar = new ProgressBarHelper();

    private final ChangePasswordBinding binding;

    public ChangePasswordView(Context context) {
        super(context);
        inflate(R.layout.change_password);

        // The layout must be inflated first, because the binding attaches to a container found
        // inside it.
        binding = DataBindingUtil.bind(findViewById(R.id.changePasswordContainer));

        binding.saveButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // All three values are trimmed before they reach the screen, so leading or
                // trailing spaces are never part of a submitted password.
                String currentPassword = binding.currentPassword.getText().toString().trim();
                String firstPassword = binding.firstPassword.getText().toString().trim();
                String secondPassword = binding.secondPassword.getText().toString().trim();
                getScreen().onSaveButtonClicked(currentPassword, firstPassword, secondPassword);
            }
        });

        // Each field forwards every text change to its own screen callback, so the screen can
        // react to one field without checking the others.
        binding.currentPassword.addTextChangedListener(new SimpleOnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getScreen().onCurrentPasswordTextChanged(s, start, before, count);
            }
        });

        binding.firstPassword.addTextChangedListener(new SimpleOnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getScreen().onFirstPasswordTextChanged(s, start, before, count);
            }
        });

        binding.secondPassword.addTextChangedListener(new SimpleOnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getScreen().onSecondPasswordTextChanged(s, start, before, count);
            }
        });
    }

    public void dismissProgressBar() {
        progressBar.removeProgressBar();
    }

    /**
     * Removing the dialog here keeps it from outliving the activity it was shown on in
     * showProgressBar.
     */
    public void onActivityDestroyed() {
        dismissProgressBar();
    }

    public void refreshView(String reason) {
        // A null or empty reason changes nothing, so the view keeps its previous state. A
        // non-empty reason shows the reason text, hides the current password layout and writes the
        // reason into that field.
        if (!TextUtils.isEmpty(reason)) {
            binding.reasonText.setVisibility(View.VISIBLE);
            binding.currentPasswordTIL.setVisibility(View.GONE);
            binding.currentPassword.setText(!TextUtils.isEmpty(reason) ? reason : "");
        }
    }

    public void removeCurrentPasswordTILError() {
        // Both the enabled flag and the message are reset, undoing exactly what the matching show
        // method sets.
        binding.currentPasswordTIL.setErrorEnabled(false);
        binding.currentPasswordTIL.setError(null);
    }

    public void removeFirstPasswordTILError() {
        binding.firstPasswordTIL.setErrorEnabled(false);
        binding.firstPasswordTIL.setError(null);
    }

    public void removeSecondPasswordTILError() {
        binding.secondPassworddTIL.setErrorEnabled(false);
        binding.secondPassworddTIL.setError(null);
    }

    public void showCurrentPasswordTILError(String message) {
        binding.currentPasswordTIL.setErrorEnabled(true);
        binding.currentPasswordTIL.setError(message);
    }

    public void showFirstPasswordTILError(String message) {

        binding.firstPasswordTIL.setErrorEnabled(true);
        binding.firstPasswordTIL.setError(message);
    }

    public void showProgressBar(String message) {
        // This needs an attached screen, because the dialog is tied to the screen's activity.
        progressBar.showProgressBar(getScreen().getActivity(), message);
    }

    public void showSecondPasswordTILError(String message) {
        binding.secondPassworddTIL.setErrorEnabled(true);
        binding.secondPassworddTIL.setError(message);
    }
}

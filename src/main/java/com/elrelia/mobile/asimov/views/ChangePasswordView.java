/*
 * Presents the change-password form and relays every tap and keystroke to ChangePasswordScreen,
 * which steers the view back through the public setters and the show, hide, enable and disable
 * methods. The constructor wires the listeners, then starts with both show buttons invisible, the
 * done button disabled and the inline loading indicator gone. refreshView has to be called before
 * the done tap, or the empty initial current password is sent. Two progress displays exist, the
 * inline loadingIndicator and a ProgressBarHelper dialog, and dismissProgressBar clears both.
 */
package com.elrelia.mobile.asimov.views;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.elrelia.mobile.asimov.databinding.ChangePasswordBinding;
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher;
import com.elrelia.mobile.asimov.screens.ChangePasswordScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;

/**
 * Screen view for changing the password: the new password twice, each with a show button. It
 * forwards input to ChangePasswordScreen, with the current (temporary) password the screen gave
 * through refreshView.
 */
public class ChangePasswordView extends BaseScreenView<ChangePasswordScreen> {

    /**
     * Only showProgressBar(String) puts up this helper's progress, with a message and the screen's
     * activity; dismissProgressBar removes it.
     */
    private ProgressBarHelper progressBar = new ProgressBarHelper();

    private final ChangePasswordBinding binding;
    /**
     * Starts as an empty string, so a done tap before refreshView sends "" as the current
     * password; once set, it stays until a later non-empty refreshView.
     */
    private String currentPassword = "";

    public ChangePasswordView(Context context) {
        super(context);
        binding = ChangePasswordBinding.inflate(LayoutInflater.from(context), this, true);

        binding.changePasswordDoneBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The new passwords are trimmed before they reach the screen, so leading or
                // trailing spaces are never part of a submitted password.
                setEnableDoneButton(false);
                // The button is disabled first, so a second submit cannot start until the screen
                // calls enableDoneButton.
                getScreen().onDoneButtonClicked(currentPassword, getFirstPasswordFieldContent().trim(), getSecondPasswordFieldContent().trim());
            }
        });

        // Each field forwards every text change to its own screen callback, so the screen can
        // react to one field without checking the other.
        binding.newpassword.addTextChangedListener(new SimpleOnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getScreen().onFirstPasswordTextChanged(s, start, before, count);
            }
        });

        binding.confirmPassword.addTextChangedListener(new SimpleOnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getScreen().onSecondPasswordTextChanged(s, start, before, count);
            }
        });

        binding.showFirstPassword.setOnClickListener(v -> togglePasswordShown(binding.newpassword));
        binding.showSecondPassword.setOnClickListener(v -> togglePasswordShown(binding.confirmPassword));
        // Invisible rather than gone, so the show buttons keep their layout space and the fields
        // do not shift when the screen reveals them.
        hideDisplauFirstPasswordButton();
        hideDisplaySecondPasswordButton();
        // Done stays off until the screen enables it.
        disableDoneButton();
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    private static void togglePasswordShown(EditText field) {
        // Only the exact TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD combination counts
        // as shown, so that combination becomes TYPE_TEXT_VARIATION_PASSWORD and any other type,
        // extra flags included, becomes visible.
        boolean shown = field.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        field.setInputType(InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
        // Puts the cursor back at the end of the text after the input type change, so typing
        // continues where it left off.
        field.setSelection(field.getText().length());
    }

    /**
     * Clears both displays, whichever of them is showing.
     */
    public void dismissProgressBar() {
        progressBar.removeProgressBar();
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Removes any progress this view put up when the activity is destroyed.
     */
    public void onActivityDestroyed() {
        dismissProgressBar();
    }

    /**
     * Takes the current password that the done button sends with the new one. A null or empty
     * value changes nothing.
     */
    public void refreshView(String reason) {
        if (!TextUtils.isEmpty(reason)) {
            currentPassword = reason;
        }
    }

    public String getFirstPasswordFieldContent() {
        return binding.newpassword.getText().toString();
    }

    public String getSecondPasswordFieldContent() {
        return binding.confirmPassword.getText().toString();
    }

    public void setNewPassword(String password) {
        binding.newpassword.setText(password);
    }

    public void setConfirmPassword(String password) {
        binding.confirmPassword.setText(password);
    }

    public void enableDoneButton() {
        setEnableDoneButton(true);
    }

    public void disableDoneButton() {
        setEnableDoneButton(false);
    }

    public void setEnableDoneButton(boolean enabled) {
        binding.changePasswordDoneBtn.setEnabled(enabled);
    }

    public void showDisplayFirstPasswordButton() {
        binding.showFirstPassword.setVisibility(View.VISIBLE);
    }

    public void hideDisplauFirstPasswordButton() {
        binding.showFirstPassword.setVisibility(View.INVISIBLE);
    }

    public void showDisplaySecondPasswordButton() {
        binding.showSecondPassword.setVisibility(View.VISIBLE);
    }

    public void hideDisplaySecondPasswordButton() {
        binding.showSecondPassword.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows only the inline indicator; the message overload below uses the helper instead.
     */
    public void showProgressBar() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    public void showProgressBar(String message) {
        progressBar.showProgressBar(getScreen().getActivity(), message);
    }
}

/*
 * Builds the forgot-password form from a layout and passes back-arrow and send taps to
 * ForgotPasswordScreen. The screen drives the view back through showProgressBar, dismissSpinner
 * and showForgotPasswordTILError, and onActivityDestroyed removes the spinner.
 */
package com.elrelia.mobile.asimov.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.screens.ForgotPasswordScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.drive.R;

public class ForgotPasswordView extends BaseScreenView<ForgotPasswordScreen> {
    private ProgressBarHelper progressBar;
    private TextInputEditText mForgotPasswordInput;
    private TextInputLayout mForgotPasswordTIL;

    public ForgotPasswordView(Context context) {
        super(context);
        final View mView = inflate(R.layout.forgot_password_layout);
        progressBar = new ProgressBarHelper();

        mForgotPasswordInput = mView.findViewById(R.id.forgotPasswordInput);

        int screenWidth = UiUtils.get().getScreenWidth(getContext());
        // Only a screen width of exactly 480 gets 14sp text; any other width, such as 720, gets
        // 18sp.
        if (screenWidth == 480) {
            mForgotPasswordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        else {
            mForgotPasswordInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        mForgotPasswordTIL = mView.findViewById(R.id.forgotPasswordTIL);
        mView.findViewById(R.id.backArrow).setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                getScreen().onBackArrowClicked();
            }
        });
        mView.findViewById(R.id.forgotPasswordSendButton).setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The entered text is trimmed, so surrounding spaces never reach the screen.
                getScreen().onForgotPasswordSendButtonClicked(mForgotPasswordInput.getText().toString().trim());
            }
        });
    }

    public void dismissSpinner() {
        progressBar.removeProgressBar();
    }

    public void onActivityDestroyed() {
        dismissSpinner();
    }

    public void showForgotPasswordTILError(String message) {
        // The error is enabled before the message is set; nothing in this view clears it again.
        mForgotPasswordTIL.setErrorEnabled(true);
        mForgotPasswordTIL.setError(message);
    }

    /**
     * Show the progress dialog
     */
    public void showProgressBar() {
        // Always shows the login-authenticating message, tied to the screen's activity.
        progressBar.showProgressBar(getScreen().getActivity(),
                getContext().getString(R.string.login_authenticating_message));
    }
}

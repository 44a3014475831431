/*
 * Drives the change-password screen: three password fields and a Save button. Save runs local
 * validation (fields filled, minimum length, matching new passwords, network available), shows a
 * blocking progress dialog and asks Dal to change the password. The outcome arrives later in
 * update on the UI thread: success clears the "changePassword" setting, sets "registered" and
 * leaves the screen once the user confirms, while failure maps the server's code to an error
 * message. The view also leaves when a RefreshTokenSuccessful update finds that a change is no
 * longer required. It registers for both update types in the constructor and in onResume, and
 * onPause unregisters it.
 */
package com.elrelia.mobile.asimov.views.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.Insets;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.ChangePasswordResponse;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.main.ChangePasswordScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.AlertHelper;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.UiUtils;

public class ChangePasswordView extends BaseScreenView<ChangePasswordScreen> implements DalUpdatableInterface, View.OnClickListener {
    public static final String CLASS_TAG = ChangePasswordView.class.getName();

    /**
     * These codes are matched against ChangePasswordResponse.getMessage() in update to pick the
     * error text shown.
     */
    public static final String OLD_PASSWORD_REUSE_ERROR = "10006";
    public static final String PASSWORD_STRUCTURE_INVALID = "10005";
    public static final String CURRENT_PASSWORD_IS_NOT_VALID = "10003";

    TextInputEditText currentPassword;
    TextInputEditText firstPassword;
    TextInputEditText secondPassword;
    TextInputLayout currentPasswordTIL;
    TextInputLayout firstPasswordTIL;
    TextInputLayout secondPassworddTIL;
    TextView reasonText;
    AppCompatButton saveButton;


    /**
     * Created anew on each Save that passes validation and dismissed in update, which assumes it
     * already exists when a ChangePassword result arrives.
     */
    private ProgressDialog mChangePasswordProgressBar;


    public ChangePasswordView(Context context, Insets insets) {
        super(context);
        View view = inflate(R.layout.change_password_fragment_layout);

        currentPassword = view.findViewById(R.id.currentPassword);
        firstPassword = view.findViewById(R.id.firstPassword);
        secondPassword = view.findViewById(R.id.secondPassword);
        currentPasswordTIL = view.findViewById(R.id.currentPasswordTIL);
        firstPasswordTIL = view.findViewById(R.id.firstPasswordTIL);
        secondPassworddTIL = view.findViewById(R.id.secondPassworddTIL);
        reasonText = view.findViewById(R.id.reasonText);
        saveButton = view.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);
        LinearLayout changePasswordContainer = (LinearLayout) view.findViewById(R.id.changePasswordContainer);
        // Only the top padding grows by the inset: 16 px of padding with a 24 px inset gives 40
        // px, and null insets add nothing.
        changePasswordContainer.setPadding(changePasswordContainer.getPaddingLeft(), changePasswordContainer.getPaddingTop() + (insets != null ? insets.top : 0),
                changePasswordContainer.getPaddingRight(), changePasswordContainer.getPaddingBottom());
        // Registration happens here and again in onResume. onPause removes this view from every
        // update type at once.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.ChangePassword, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this);
        initTextChangedListeners();
    }


    /**
     * The fields are read again inside validateInput, so the arguments are used only for the Dal
     * call.
     */
    private void changePassword(String currentPw, String newPw) {

        if (!validateInput()) {
            return;
        }
        UiUtils.get().hideSoftKeyboard(getRootView());
        mChangePasswordProgressBar = new ProgressDialog(getScreen().getActivity());
        mChangePasswordProgressBar.setIndeterminate(true);
        mChangePasswordProgressBar.setMessage(getContext().getString(R.string.please_wait));
        // Neither the back key nor an outside touch closes it; only update dismisses it, which
        // blocks a second Save while a request is pending.
        mChangePasswordProgressBar.setCancelable(false);
        mChangePasswordProgressBar.setCanceledOnTouchOutside(false);
        mChangePasswordProgressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        mChangePasswordProgressBar.show();
        Dal.getInstance().changePassword(currentPw, newPw);

    }

    /**
     * Each watcher clears its own field's error as soon as the user edits that field, so messages
     * set by validateInput disappear on the next keystroke.
     */
    private void initTextChangedListeners() {
        currentPassword.addTextChangedListener(new SimpleOnTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentPasswordTIL.setErrorEnabled(false);
                currentPasswordTIL.setError(null);
            }
        });

        firstPassword.addTextChangedListener(new SimpleOnTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                firstPasswordTIL.setErrorEnabled(false);
                firstPasswordTIL.setError(null);
            }
        });

        secondPassword.addTextChangedListener(new SimpleOnTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                secondPassworddTIL.setErrorEnabled(false);
                secondPassworddTIL.setError(null);
            }
        });
    }

    /**
     * Empty and length errors are flagged on all fields at once, then the method returns early.
     * For example, an empty current password and a new password shorter than MIN_PASS_LENGTH show
     * both errors, and the match and network checks never run.
     */
    private boolean validateInput() {
        boolean isInputValid = true;
        String currentPw = currentPassword.getText().toString();
        String newPw = firstPassword.getText().toString();
        String newPw2 = secondPassword.getText().toString();
        if (TextUtils.isEmpty(currentPw)) {
            currentPasswordTIL.setErrorEnabled(true);
            currentPasswordTIL.setError(getContext().getString(R.string.change_password_field_empty_error));
            isInputValid = false;
        }
        if (TextUtils.isEmpty(newPw)) {
            firstPasswordTIL.setErrorEnabled(true);
            firstPasswordTIL.setError(getContext().getString(R.string.change_password_field_empty_error));
            isInputValid = false;
        } else if (firstPassword.getText().toString().length() < com.elrelia.mobile.asimov.screens.ChangePasswordScreen.MIN_PASS_LENGTH) {
            firstPasswordTIL.setErrorEnabled(true);
            firstPasswordTIL.setError(getContext().getString(R.string.change_password_password_bad));
            isInputValid = false;
        }
        if (!isInputValid) return isInputValid;

        // A mismatch is reported only on the confirmation field.
        if (!newPw.equals(newPw2)) {
            //set error
            secondPassworddTIL.setErrorEnabled(true);
            secondPassworddTIL.setError(getContext().getString(R.string.change_password_passwords_do_not_match_error));
            return false;
        } else if (!NetworkUtils.get().isNetworkingAvailable()) {
            // The network check runs last and is shown as an alert rather than a field error.
            AlertHelper.ShowAlertOneButtonMessage(getScreen().getActivity(), null, getContext().getString(R.string.login_new_password_no_internet_error), null);
            return false;
        }
        return isInputValid;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Save is the only view this class registers itself as click listener for.
            case R.id.saveButton:
                changePassword(currentPassword.getText().toString(), firstPassword.getText().toString());
                break;

        }
    }


    public void onPause() {
        // One call removes this view from both update types registered above.
        Dal.getInstance().unregister(this);
    }

    public void onResume() {
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.ChangePassword, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.RefreshTokenSuccessful, this);
        // The toolbar's back arrow is routed to the screen's own back handling.
        getScreen().getHostingActivity().updateToolBarsByScreen(CLASS_TAG, new SimpleTopToolBarListener() {
            @Override
            public void onBackArrowPressed() {
                getScreen().handleBack();
            }
        });
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Results are delivered on the UI thread, so update can dismiss dialogs and show alerts
        // directly.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum dalDataTypeEnum, Object updatedValue) {
        if (dalDataTypeEnum == DalDataTypeEnum.ChangePassword) {
            ChangePasswordResponse result = (ChangePasswordResponse) updatedValue;
            if (result.isChanged()) {
                mChangePasswordProgressBar.dismiss();
                // These settings record that no change is pending; the RefreshTokenSuccessful
                // branch below reads the same "changePassword" key.
                Configurator.get().updateConfigurationAndSyncToDB("changePassword", false);
                Configurator.get().updateConfigurationAndSyncToDB("registered", true);
                AlertDialogHelper.get().makeOneButtonsDialog(getScreen().getActivity(), null, getContext().getString(R.string.change_password_success_message),
                        getContext().getString(R.string.ok_uppercase), (dialog, which) -> {
                            dialog.dismiss();
                            // The screen is left only after the user taps OK in the success
                            // dialog.
                            getScreen().handleBack();
                        }).show();

                Logger.d(CLASS_TAG, "Changed password successfully");
            } else {
                mChangePasswordProgressBar.dismiss();
                // This default is kept for PASSWORD_STRUCTURE_INVALID and for any code not listed
                // below.
                String message = getContext().getString(R.string.change_password_server_failed_error);

                switch (result.getMessage()) {
                    case PASSWORD_STRUCTURE_INVALID:
                        message = getContext().getString(R.string.change_password_server_failed_error);
                        break;
                    case OLD_PASSWORD_REUSE_ERROR:
                        message = getContext().getString(R.string.change_password_server_failed_password_reuse_error);
                        break;
                    case CURRENT_PASSWORD_IS_NOT_VALID:
                        message = getContext().getString(R.string.old_password_not_valid);
                        break;
                }
                // The alert's callback does nothing, so the user stays on the screen with the
                // fields unchanged and can retry.
                AlertHelper.ShowAlertOneButtonMessage(getScreen().getActivity(), "Error", message, () -> {
                });
            }
        } else if (dalDataTypeEnum == DalDataTypeEnum.RefreshTokenSuccessful) {
            //Leave the screen once a password change is no longer required
            boolean shouldChangePassword = Configurator.get().getBoolean("changePassword");
            // When the flag is still true, the screen stays open so the user must finish the
            // change.
            if (!shouldChangePassword) {
                getScreen().handleBack();
            }
        }
    }
}

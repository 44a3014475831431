/*
 * Screen that asks the server to reset the password for an entered email and reports the outcome
 * in a dialog. A send click checks connectivity and that the email isn't empty, then shows
 * progress and calls the Dal. The answer returns through update, which arrives only while the
 * screen is resumed, since onResume registers for ResetPassword and onPause unregisters. A
 * DalOutcomes answer counts as failure and anything else as sent, and both result dialogs navigate
 * back when acknowledged.
 */
package com.elrelia.mobile.asimov.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.activities.GatewayActivity;
import com.elrelia.mobile.asimov.core.networking.responses.DalOutcomes;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.screens.interfaces.ScreenFunctions;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.ForgotPasswordView;
import com.elrelia.mobile.drive.R;

public class ForgotPasswordScreen extends GRBaseScreen<ForgotPasswordView, GatewayActivity> implements DalUpdatableInterface, ScreenFunctions {
    public static final String CLASS_TAG = ForgotPasswordScreen.class.getName();
    private final UiUtils uiUtils;
    private final AlertDialogHelper alertDialogHelper;
    private Dal dal;
    private NetworkUtils networkUtils;

    public ForgotPasswordScreen(ScreenDependencyFactory screenDependencyFactory) {
        dal = screenDependencyFactory.getDal();
        networkUtils = screenDependencyFactory.getNetworkUtils();
        uiUtils = screenDependencyFactory.getUiUtils();
        alertDialogHelper = screenDependencyFactory.getAlertDialogHelper();
    }

    private void doForgotPasswordTask(String email) {
        // With no network, nothing is sent and only an alert is shown, and even that is skipped
        // when no dialog helper was supplied.
        if (networkUtils.isNetworkingAvailable()) {
            if (isInputValid(email)) {
                // The keyboard is hidden and progress shown before the request; update dismisses
                // the spinner once the answer arrives.
                uiUtils.hideSoftKeyboard(getActivity());
                getView().showProgressBar();
                dal.resetPasswordFacade(email);
            }

        } else if (alertDialogHelper != null) {
            alertDialogHelper.makeOneButtonsDialog(getActivity(), null, getActivity().getString(R.string.login_new_password_no_internet_error),
                    getHostingActivity().getString(R.string.ok_uppercase), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }


    /**
     * Only rejects an empty or null email, as judged by TextUtils.isEmpty, and shows the error on
     * the input field.
     */
    private boolean isInputValid(String email) {
        boolean isValid = true;

        if (TextUtils.isEmpty(email)) {
            getView().showForgotPasswordTILError(getActivity().getString(R.string.forgot_password_empty_field_error));
            isValid = false;
        }
        return isValid;
    }

    private void showError() {
        String errorMessage = getActivity().getString(R.string.reset_password_server_failed_error);
        if (alertDialogHelper != null) {
            alertDialogHelper.makeOneButtonsDialog(getActivity(), null, errorMessage,
                            getHostingActivity().getString(R.string.ok_uppercase), (dialogInterface, which) -> {
                                dialogInterface.dismiss();
                                getHostingActivity().goBack();
                            })
                    .show();
        }
    }

    @Override
    public String getClassTag() {
        return CLASS_TAG;
    }

    @Override
    public void onActivityDestroyed() {
        getView().onActivityDestroyed();
    }

    public void onBackArrowClicked() {
        getHostingActivity().goBack();
    }

    public void onForgotPasswordSendButtonClicked(String email) {
        doForgotPasswordTask(email);
    }

    @Override
    protected void onPause(Context originalContext) {
        // Unregisters this listener from the Dal, pairing with the registration in onResume so no
        // answer is handled while paused.
        dal.unregister(this);
        super.onPause(originalContext);
    }

    @Override
    protected void onResume(Context originatingContext) {
        super.onResume(originatingContext);
        ((GatewayActivity) getActivity()).handleTopToolBarByScreen(CLASS_TAG);
        // Registration is redone on each resume because onPause removes it.
        dal.registerForUpdates(DalDataTypeEnum.ResetPassword, this);
    }

    @Override
    protected void onShow(Context originatingContext) {
        super.onShow(originatingContext);
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // UiThread delivery lets update touch views and show dialogs directly.
        return DalCallbackReturnMethod.UiThread;
    }

    @Override
    public void update(DalDataTypeEnum type, Object extra) {
        // The spinner is dismissed for any update type, before the type is checked.
        getView().dismissSpinner();
        switch (type) {
            case ResetPassword:
                // Only a DalOutcomes object marks failure; any other extra, including null, is
                // treated as a successful send.
                if (extra instanceof DalOutcomes) {
                    showError();
                } else {//Email was sent successfully.
                    showNewPasswordWasSent();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected ForgotPasswordView createView(Context originalContext) {
        return new ForgotPasswordView(originalContext);
    }

    private void showNewPasswordWasSent() {
        String dialogMessage = getActivity().getString(R.string.login_new_password_sent_message);
        if (alertDialogHelper != null) {
            alertDialogHelper.makeOneButtonsDialog(getActivity(), null, dialogMessage,
                            getHostingActivity().getString(R.string.ok_uppercase), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    getHostingActivity().goBack();
                                }
                            })
                    .show();
        }
    }
}

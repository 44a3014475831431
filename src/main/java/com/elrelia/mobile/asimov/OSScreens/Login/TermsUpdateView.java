/*
 * Shows one non-cancelable terms-update dialog over a MainActivity and applies the driver's
 * choice. show uses an AtomicBoolean compare-and-set, so a call while the dialog is up only logs.
 * It remembers the activity and view model and wires a "here" link to the terms content. Agree
 * clears the pending notification, records approval in the DAL, restores the saved duty state and
 * calls cleanUp. Decline goes through a confirmation popup that logs out.
 */
package com.elrelia.mobile.asimov.OSScreens.Login;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.GatewayActivity;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.utilities.AlertHelper;
import com.elrelia.mobile.asimov.utilities.HtmlContentWebViewLoaderActivity;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;
import com.jaychang.st.SimpleText;

import java.util.concurrent.atomic.AtomicBoolean;

public class TermsUpdateView {

    private static TermsUpdateView mInstance;

    /**
     * True while a dialog is shown. cleanUp replaces it with null, and show and the agree handler
     * recreate it when they find null.
     */
    private AtomicBoolean isShowing = new AtomicBoolean(false);
    private AlertDialog confirmDialog;

    private MainActivity activity;
    private TermsViewModel viewModel;

    private TermsUpdateView() {
    }

    public static TermsUpdateView getInstance() {
        if (mInstance == null)
            mInstance = new TermsUpdateView();
        return mInstance;
    }

    /**
     * Releases the dialog and the references held for the given activity.
     */
    public void cleanUp(Activity activity) {
        // Only the activity that opened the dialog can release it. Calls from any other activity
        // change nothing.
        if (this.activity != null &&this.activity == activity) {
            Dialog dialog = confirmDialog;
            if (dialog != null && dialog.isShowing()) {
                Logger.log("TERMS", "Going to clean up TermsUpdateView...", Logger.INFO);
                confirmDialog.dismiss();
            }

            isShowing = null;
            viewModel = null;
            this.activity = null;
        }
    }

    public void show(final String content, final TermsViewModel viewModel, final MainActivity activity) {

        // Nothing is shown on a finishing activity, and the flag is left untouched.
        if(activity.isFinishing()){
            return;
        }
        if(isShowing == null) {
            isShowing = new AtomicBoolean(false);
        }
        // Only the caller that flips the flag from false to true builds the dialog. Later calls
        // while it is true reach the else branch and just log.
        if (isShowing.compareAndSet(false, true)) {
            Logger.log("TERMS", "Inside TermsUpdateView. Going to show popup...", Logger.INFO);
            this.activity = activity;
            this.viewModel = viewModel;
            try {
                View view = activity.getLayoutInflater().inflate(R.layout.terms_update_view, null);
                Button declineButton = (Button) view.findViewById(R.id.declineButton);
                Button agreeButton = (Button) view.findViewById(R.id.agreeButton);
                TextView bodyTextView = (TextView) view.findViewById(R.id.bodyTextView);

                confirmDialog = new AlertDialog.Builder(activity).setView(view).create();
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancelable off, back and outside taps do not close the dialog, so only
                // agree or decline ends it.
                confirmDialog.setCancelable(false);

                // set textview to have colored clickable words
                CharSequence complexText =
                        SimpleText.from(activity.getResources().getString(R.string.terms_update))
                                .first("here")
                                .textColor(R.color.c60)
                                .pressedTextColor(R.color.c60)
                                .onClick(bodyTextView, new OnTextClickListener() {
                                    @Override
                                    public void onClicked(CharSequence charSequence, Range range, Object o) {
                                        // Opens the content string passed to show in the HTML
                                        // viewer activity.
                                        HtmlContentWebViewLoaderActivity.loadThisAlready(activity, content);
                                    }
                                });
                bodyTextView.setText(complexText);

                declineButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeclinePopup();
                    }
                });

                agreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        TermsAndConditionsBackgroundHelper.get().setNotificationPendingInNotificationTray(false);
                        Dal.getInstance().updateDriverInfoShouldApproveTerms(false);
                        // The duty state to restore is stored as an ordinal under
                        // "currentDutyStateForTerms" and must be a valid MobileDutyStateEnum
                        // index.
                        Dal.getInstance().setDutyState(MobileDutyStateEnum.values()[Configurator.get().getInteger("currentDutyStateForTerms")]);
                        confirmDialog.dismiss();
                        // The flag may be null here if cleanUp has already run, so it is recreated
                        // before being reset to false. That lets the next show call proceed.
                        if(isShowing == null) {
                            isShowing = new AtomicBoolean(true);
                        }
                        isShowing.set(false);
                        activity.setIsTacFlowInProgress(false);
                        cleanUp(activity);
                    }
                });

                confirmDialog.show();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // Copies the shown window's attributes and overrides only the width. For example,
                // a 1080 px wide screen gives (int) 918.0 = 918 px.
                layoutParams.copyFrom(confirmDialog.getWindow().getAttributes());
                layoutParams.width = (int) (UiUtils.get().getScreenWidth(activity) * 0.85);
                confirmDialog.getWindow().setAttributes(layoutParams);

            } catch (Exception e) {
                Logger.log("TERMS", "Failed to show popup with exception: " + e.getMessage(), Logger.INFO);
            }
        } else {
            Logger.log("TERMS", "Inside TermsUpdateView. Will not show popup because isShowing is: " + isShowing.get(), Logger.INFO);
        }

    }

    public void showDeclinePopup() {
        // Confirming the decline dismisses the dialog and flags the driver as still needing to
        // approve terms. It then ends the terms flow on the stored activity, logs out and starts
        // the gateway activity.
        AlertHelper.showTermsDeclinePopup(activity, new AlertHelper.OneButtonCallback() {
            @Override
            public void positiveTapped() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                isShowing.set(false);
                Dal.getInstance().updateDriverInfoShouldApproveTerms(true);
                activity.setIsTacFlowInProgress(false);
                activity.logout("TermsUpdateView","User declined Terms and Conditions pop up... logging out...");
                activity.startActivity(GatewayActivity.generateIntent(Application.getContextFromApplicationClass()));
            }
        });

    }

}

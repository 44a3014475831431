/*
 * Static helpers that build Android AlertDialogs and forward button taps to one of three callback
 * interfaces declared at the bottom. Methods named show… or Show… display the dialog at once.
 * getAlertDialogWithTwoButtonsMessage, getAlertOneButtonMessage, getTwoButtonMessageDialog and
 * showVersionUpdate only create the dialog, and the caller must show it. Except in
 * showTermsDeclinePopup, a null callback is ignored. Views that exist only once a dialog is on
 * screen, such as its buttons or message text, are adjusted either after show() or inside an
 * OnShowListener. The three duty rationale popups share one layout whose "don't show again"
 * checkbox writes a Configurator flag.
 */
package com.elrelia.mobile.asimov.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

/**
 * Notes:
 * This class is deprecated.
 */
@Deprecated
public class AlertHelper {
    private static AtomicBoolean isUserUpdateAlertShowing = new AtomicBoolean(false);

    /**
     * Shows the dialog immediately with caller-supplied button texts. Both taps pass the dialog
     * and the button constant through to the callback. AlertDialog's default button handling then
     * dismisses the dialog, so the callback does not need to.
     */
    public static void showTwoButtonMessage(Context context, String title, String body, String positiveTxt, String negativeTxt, boolean isCancelable, TwoButtonCallbackWithDialog callback) {

        new AlertDialog.Builder(context).setCancelable(isCancelable).setTitle(title).setMessage(body).setPositiveButton(positiveTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.positiveTapped(dialog, which);
                }
            }
        }).setNegativeButton(negativeTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.negativeTapped(dialog, which);
                }

            }
        }).show();
    }

    /**
     * Uses the platform yes and cancel strings with the alert icon. Cancelable is left at the
     * builder default, so back or an outside tap closes the dialog without calling either callback
     * method.
     */
    public static void showTwoButtonMessage(Context context, String title, String body, TwoButtonCallback callback) {

        new AlertDialog.Builder(context).setTitle(title).setMessage(body).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.positiveTapped();
                }
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.negativeTapped();
                }

            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Not cancelable, so the single OK button is the only way out and positiveTapped is always
     * reached for a non-null callback.
     */
    public static void ShowAlertOneButtonMessage(Context context, String title, String body, OneButtonCallback callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(body).setCancelable(false).setPositiveButton(R.string.ok_uppercase, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.positiveTapped();
                }
            }

        });
        builder.show();
    }


    /**
     * Shows a hint with an image placed under the message, and an OK button that does nothing
     * beyond the default dismiss.
     */
    public static void ShowHintWithImage(Context context, String title, String body, int drawableId) {

        ImageView image = new ImageView(context);
        image.setImageResource(drawableId);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(body).setPositiveButton(R.string.ok_uppercase, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        }).setView(image);
        AlertDialog dlg = builder.show();

        // The message TextView is looked up only after builder.show() because the dialog's content
        // views are not inflated before it is shown.
        TextView messageText = (TextView) dlg.findViewById(android.R.id.message);
        messageText.setGravity(Gravity.CENTER);

    }

    /**
     * Lists stringlist through SingleLineViewAdapter. The listener receives the tapped row's index
     * as which, and the dialog closes after the tap.
     */
    public static void ShowList(Activity activity, String title, String[] stringlist, boolean showCancel, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(activity);
        builderSingle.setTitle(title);

        ArrayAdapter<String> arrayadapter = new SingleLineViewAdapter(activity, R.layout.simple_list, stringlist);

        builderSingle.setAdapter(arrayadapter, listener);

        // When showCancel is false, the list has no button and the dialog closes only by a row
        // tap, back or an outside tap.
        if (showCancel) {
            builderSingle.setNegativeButton(activity.getResources().getString(R.string.cancel_capitalized), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //  do nothing
                }
            });
        }
        final Dialog dialog = builderSingle.create();
        dialog.show();

        // Title divider and title are restyled after show() by looking up framework view ids by
        // name. If a lookup yields no view, the resulting exception is swallowed and the list
        // stays visible with default styling.
        try {
            int titleDividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View titleDivider = dialog.findViewById(titleDividerId);
            titleDivider.setBackgroundColor(activity.getResources().getColor(R.color.black));

            int textViewId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
            TextView tv = (TextView) dialog.findViewById(textViewId);
            tv.setTextColor(activity.getResources().getColor(R.color.black));
            tv.setTextSize(24f);
        } catch (Exception ignored) {

        }
    }



    /**
     * Same as ShowAlertOneButtonMessage but cancelable, with the info icon. A back press therefore
     * closes it without calling positiveTapped.
     */
    public static void ShowSuccessOneButtonMessage(Context context, String title, String body, OneButtonCallback callback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(body).setPositiveButton(R.string.ok_uppercase, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.positiveTapped();
                }
            }

        }).setIcon(android.R.drawable.ic_dialog_info);
        builder.show();
    }


    /**
     * Returns a two button alert whose negative button is handled without dismissing the dialog.
     */
    public static AlertDialog getAlertDialogWithTwoButtonsMessage(Context context, String title, String body, String positiveTxt, String negativeTxt, boolean cancelable, TwoButtonCallbackWithDialog callback) {

        // The negative button is given a null listener here only so that the button is created.
        // Its real handler is attached once the dialog is shown.
        AlertDialog alert = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(positiveTxt, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.positiveTapped(dialog, which);
                        }
                    }
                })
                .setNegativeButton(negativeTxt, null).create();

        // getButton returns the button only after the dialog has been shown. Replacing the View
        // click listener bypasses AlertDialog's auto-dismiss, so negativeTapped must dismiss the
        // dialog itself if it should close. The positive button still dismisses as usual.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button b = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callback != null) {
                            callback.negativeTapped(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            }
        });
        return alert;
    }

    /**
     * Returns a non-cancelable alert with a single OK button.
     */
    public static AlertDialog getAlertOneButtonMessage(Context context, String title, String body, OneButtonCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(body).setCancelable(false).setPositiveButton(R.string.ok_uppercase, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.positiveTapped();
                }
            }
        });
        // Returns the dialog unshown.
        return builder.create();
    }


    /**
     * Returns an alert with a positive and a negative button using the given texts.
     */
    public static AlertDialog getTwoButtonMessageDialog(Context context, String title, String body, String positiveTxt, String negativeTxt, boolean cancelable, TwoButtonCallbackWithDialog callback) {
        // Same buttons and callbacks as the first showTwoButtonMessage, but returns the dialog
        // unshown so the caller controls when it appears and can keep a reference to dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable).setTitle(title).setMessage(body).setPositiveButton(positiveTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.positiveTapped(dialog, which);
                }
            }
        }).setNegativeButton(negativeTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.negativeTapped(dialog, which);
                }

            }
        });
        return builder.create();
    }

    public static void showGeneralSingleButtonDialog(final Context context,
                                                     final String text,
                                                     final String title,
                                                     final OneButtonCallback callback) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(text);
        alertDialog.setMessage(title);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(context.getString(R.string.ok_uppercase), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null) {
                    callback.positiveTapped();
                }
            }
        });

        final AlertDialog alertDialog1 = alertDialog.create();
        // Recolours the OK text inside an OnShowListener because the positive button does not
        // exist until the dialog is shown.
        alertDialog1.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                Button buttonYes = alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE);
                buttonYes.setTextColor(ContextCompat.getColor(context, R.color.c3));

            }
        });
        alertDialog1.show();
    }

    /**
     * Off-duty explanation with a "don't show again" checkbox and a single got-it button wired to
     * the caller's listener.
     */
    public static void showOffDutyRationalPopup(Context context, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.alert_dialog_with_dont_show_again, null);
        CheckBox dontShowAgain = dialogLayout.findViewById(R.id.dontShowAgainTick);
        // Stores the inverse of the tick straight to the database. Ticking the box saves
        // offDutyShowRationalePopup as false, and unticking saves true, on every change.
        dontShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> Configurator.get().updateConfigurationAndSyncToDBNow("offDutyShowRationalePopup", !isChecked));

        String msg = context.getString(R.string.off_duty_popup_msg_a);
        // Masks off the alpha byte so only RGB remains for the HTML font tag. For example,
        // 0xFF336699 becomes 0x336699, which toHexString turns into "336699", giving "#336699".
        String colorMsg = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.duty_alert_popup_msg) & 0x00ffffff);
        String colorTitle = Integer.toHexString(ContextCompat.getColor(context, R.color.duty_alert_popup_title) & 0x00ffffff);
        builder.setMessage(Html.fromHtml("<font color='" + colorMsg + "'>" + msg + "</font>"));
        String title = context.getString(R.string.off_duty_popup_title);
        String colorTitleText = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.duty_alert_popup_title) & 0x00ffffff);
        builder.setTitle(Html.fromHtml("<font color='" + colorTitleText + "'>" + title + "</font>"));
        builder.setView(dialogLayout);
        builder.setPositiveButton(context.getString(R.string.got_it), dialogInterface);

        final AlertDialog dialog = builder.create();
        // Blocks outside taps in addition to the back press, so the got-it button is the only way
        // to close the popup.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false); // block hardware back so the user has to tap the button
        // Colours the got-it button once it exists, that is, after the dialog is shown.
        dialog.setOnShowListener(dialogInterfaceInstance -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.private_duty_alert_popup_green)));
        dialog.show();
    }

    /**
     * Same structure as showOffDutyRationalePopup, but writes passengerDutyShowRationalePopup and
     * uses the passenger texts.
     */
    public static void showPassengerDutyRationalePopup(Context context, DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.alert_dialog_with_dont_show_again, null);
        CheckBox dontShowAgain = dialogLayout.findViewById(R.id.dontShowAgainTick);
        dontShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> Configurator.get().updateConfigurationAndSyncToDBNow("passengerDutyShowRationalePopup", !isChecked));

        String msg = context.getString(R.string.passenger_duty_popup_text);
        String colorMsg = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.duty_alert_popup_msg) & 0x00ffffff);
        builder.setMessage(Html.fromHtml("<font color='" + colorMsg + "'>" + msg + "</font>"));
        String title = context.getString(R.string.passenger_duty_popup_title);
        String colorTitleText = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.duty_alert_popup_title) & 0x00ffffff);
        builder.setTitle(Html.fromHtml("<font color='" + colorTitleText + "'>" + title + "</font>"));
        builder.setView(dialogLayout);
        builder.setPositiveButton(context.getString(R.string.got_it), dialogInterface);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false); // block hardware back so the user has to tap the button
        dialog.setOnShowListener(dialogInterfaceInstance -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.private_duty_alert_popup_green)));
        dialog.show();
    }

    /**
     * Same structure as the other duty popups for privateDutyShowRationalePopup. dialogInterface
     * may be null.
     */
    public static void showPrivateDutyRationalePopup(Context context, @Nullable DialogInterface.OnClickListener dialogInterface) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.alert_dialog_with_dont_show_again, null);
        CheckBox dontShowAgain = dialogLayout.findViewById(R.id.dontShowAgainTick);
        dontShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> Configurator.get().updateConfigurationAndSyncToDBNow("privateDutyShowRationalePopup", !isChecked));

        String msg = context.getString(R.string.private_duty_popup_msg);
        String colorMsg = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.duty_alert_popup_msg) & 0x00ffffff);
        builder.setMessage(Html.fromHtml("<font color='" + colorMsg + "'>" + msg + "</font>"));
        String title = context.getString(R.string.private_duty_popup_title);
        String colorTitleText = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.duty_alert_popup_title) & 0x00ffffff);
        builder.setTitle(Html.fromHtml("<font color='" + colorTitleText + "'>" + title + "</font>"));
        builder.setView(dialogLayout);
        // With no caller listener, a fallback listener dismisses the dialog, so the got-it button
        // still closes the non-cancelable popup.
        if (dialogInterface != null) {
            builder.setPositiveButton(context.getString(R.string.got_it), dialogInterface);
        } else {
            builder.setPositiveButton(context.getString(R.string.got_it), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false); // block hardware back so the user has to tap the button
        dialog.setOnShowListener(dialogInterfaceInstance -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.private_duty_alert_popup_green)));
        dialog.show();
    }

    /**
     * Shows the terms message with a got-it button that only closes the dialog and a logout button
     * that calls callback.positiveTapped. The callback is invoked without a null check, so it must
     * not be null.
     */
    public static void showTermsDeclinePopup(Context context, OneButtonCallback callback) {

        DialogInterface.OnClickListener proceedListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        DialogInterface.OnClickListener blockListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.positiveTapped();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.term_popup_msg).setPositiveButton(R.string.got_it, proceedListener).setNegativeButton(R.string.logout, blockListener);
        builder.show();
    }

    public static AlertDialog showVersionUpdate(Context context, String extra) {
        try {
            final String appName = context.getString(R.string.googlePlay);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            // Get application name
            String alertTitle = null;
            // alertTitle stays null if the package lookup fails. String formatting then inserts
            // the text "null" into the download message.
            try {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                alertTitle = (String) packageManager.getApplicationLabel(applicationInfo);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            builder.setTitle(context.getResources().getString(R.string.newUpdateAvailable));
            // Not cancelable, so the update-now button is the only way to close the dialog.
            builder.setMessage(context.getResources().getString(R.string.downloadFor, alertTitle, appName)).setCancelable(false).setPositiveButton(context.getResources().getString(R.string.update_now), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        // Opens this package's store page through a market URI. If no activity can
                        // handle it, the exception is logged and the dialog is cancelled anyway.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
                        context.startActivity(intent);

                    } catch (Exception e) {
                        Logger.log("ForceUpdateDialog", "Failed to launch GooglePlay in Web Browser with exception: " + e.getMessage(), Logger.ERROR);
                    }
                    dialog.cancel();
                }
            });
            return builder.create();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            return null;
        }

    }


    /**
     * Single-button callback with no arguments; used by the OK-style dialogs.
     */
    public interface OneButtonCallback {

        void positiveTapped();
    }

    /**
     * Two-button callback that receives the dialog and the DialogInterface button constant, so
     * handlers can dismiss or inspect the dialog themselves.
     */
    public interface TwoButtonCallbackWithDialog {

        void positiveTapped(DialogInterface dialog, int which);

        void negativeTapped(DialogInterface dialog, int which);
    }

    /**
     * Two-button callback without arguments; used by the yes/cancel showTwoButtonMessage.
     */
    public interface TwoButtonCallback {

        void positiveTapped();

        void negativeTapped();
    }
}

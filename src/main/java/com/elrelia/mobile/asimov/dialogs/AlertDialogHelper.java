/*
 * Builds the app's dialogs, from plain AppCompat and framework alert dialogs to popups inflated
 * from view-binding layouts with rounded backgrounds and a shared animation style, and in some
 * cases shows them. Callers reach it through the lazily created instance from get() or through the
 * static present* shortcuts. Most factory methods return an unshown Dialog, or a bundle pairing
 * the dialog with its binding, so the caller decides when to show it and later destroy it. Button
 * taps go to the small listener interfaces declared here. The in-trip settings popup and the
 * language picker write user choices straight into Configurator, Persistence or the trip layers,
 * while most other builders leave the action to the caller's listener.
 */
package com.elrelia.mobile.asimov.dialogs;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models.EventType;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.UserConfigurationChangesHelper;
import com.elrelia.mobile.asimov.activities.GatewayActivity;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.di.DI;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserSettings;
import com.elrelia.mobile.asimov.database.Persistence;
import com.elrelia.mobile.asimov.databinding.CradleCalibrationPopupBinding;
import com.elrelia.mobile.asimov.databinding.DrivingScreenCManualEndTripPopupBinding;
import com.elrelia.mobile.asimov.databinding.MisconfigurationPopupBinding;
import com.elrelia.mobile.asimov.databinding.NewDrivingScreenCPopupDialogBinding;
import com.elrelia.mobile.asimov.databinding.NewuiDutystatePopupBinding;
import com.elrelia.mobile.asimov.databinding.NewuiErrorPopupBinding;
import com.elrelia.mobile.asimov.databinding.NewuiForgotPasswordPopupBinding;
import com.elrelia.mobile.asimov.databinding.NewuiTwoButtonsPopupBinding;
import com.elrelia.mobile.asimov.databinding.NewuiTwoButtonsPopupNoDmBinding;
import com.elrelia.mobile.asimov.dialogs.customDialogs.ElreliaAlertDialog;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.fe.listeners.SimpleOnTextWatcher;
import com.elrelia.mobile.asimov.managers.CriticalConditionsDBManager;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.services.SoundPoolService;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.Screen;
import com.elrelia.mobile.asimov.utilities.AlertHelper;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;
import com.elrelia.mobile.asimov.utilities.SingleLineViewAdapter;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.StringUtils;
import com.elrelia.mobile.asimov.utilities.UiUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.SwitchMultiButton;
import com.elrelia.mobile.asimov.views.cutomeVIews.drivingTips.DrivingTipsView;
import com.elrelia.sdk.drive.Drive;
import com.elrelia.sdk.drive.sdkWrapper.entities.tripState.TripState;
import com.elrelia.sdk.drive.sdkWrapper.enums.UserCommandManualTripEndReason;
import com.yariksoffice.lingver.Lingver;

import java.util.HashMap;
import java.util.Locale;

public class AlertDialogHelper {

    /**
     * Shared instance handed out by get(); kept in this static field after the first call.
     */
    private static AlertDialogHelper instance;

    /**
     * Private so that callers go through get() for the shared instance.
     */
    private AlertDialogHelper() {}

    /**
     * Creates the instance on the first call and returns the same object on later calls; no
     * locking surrounds the null check.
     */
    public static AlertDialogHelper get() {
        if (null == instance) {
            instance = new AlertDialogHelper();
        }

        return instance;
    }

    /**
     * Builds, without showing, a one-button alert asking the user to address configuration issues.
     * Its OK button dismisses it and then navigates to the notification center screen. Returns
     * null when the context is null, when its activity is finishing, or when building throws;
     * otherwise the caller must call show().
     */
    public static Dialog presentCriticalConditionAlert(Context context) {
        try {
            // The context is cast to Activity here, so a non-activity context throws
            // ClassCastException, which the catch below turns into a log line and a null return.
            if (context != null && !((Activity) context).isFinishing()) {
                String message = context.getString(R.string.please_address_your_configuration_issues);
                return get().makeOneButtonsDialog(
                        context,
                        null,
                        message,
                        context.getString(R.string.ok_uppercase),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // This cast to MainActivity runs only on the tap, after this
                                // method has returned and outside its try block, so the dialog has
                                // to be built from a MainActivity for the button to navigate.
                                Screen notificationCenterScreen = ((MainActivity) context)
                                        .getScreenByScreenClassTagName(ScreensType.NotificationCenter.getClassTag(), null);
                                ((MainActivity) context).goTo(notificationCenterScreen);
                            }
                        });
            }
        } catch (Exception e) {
            // Any failure while building is logged through FeatureLogger rather than propagated,
            // and the method then falls through to return null.
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "AlertDialogHelper", "Failed to show critical condition dialog with exception: " + e.getMessage(), 0);
        }
        return null;
    }

    /**
     * Builds, without showing, the new-UI single-button popup that tells the user they are in
     * off-duty mode. Returns null when the activity is null, finishing or destroyed.
     */
    public static Dialog presentOffDutyAlert(MainActivity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Dialog::dismiss matches OneButtonDialogClickListener.onPositiveClicked(Dialog), so
            // the OK button simply closes the popup.
            return get().makeNewUISingleButtonDialog(
                    activity,
                    activity.getContext().getString(R.string.ftue_duty_status_title),
                    activity.getContext().getString(R.string.currently_in_off_duty_mode),
                    Dialog::dismiss);
        }
        return null;
    }

    /**
     * Shows a one-button alert about poor GPS reception right away, then reports the
     * Dashboard_Manual_tripStart_PoorGPS analytics event. Nothing is returned. Any exception,
     * including the cast failing for a non-activity context, is logged and swallowed.
     */
    public static void presentPoorReceptionAlert(Context context) {
        try {
            if (context != null && !((Activity) context).isFinishing()) {
                String message = context.getString(R.string.gps_fixed_critical_condition_title);
                get().makeOneButtonsDialog(
                        context,
                        null,
                        message,
                        context.getString(R.string.ok_uppercase),
                        (dialog, which) -> dialog.dismiss()
                ).show();
                // Reached only after show() has returned without throwing, so the event is not
                // reported when the dialog could not be displayed.
                AnalyticsAgent.getInstance().reportEvent("Dashboard_Manual_tripStart_PoorGPS");
            }
        } catch (Exception e) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "AlertDialogHelper", "Failed to show critical condition: poor reception dialog with exception: " + e.getMessage(), 0);
        }
    }

    /**
     * Opens a list of the languages from UserSettings.Companion.getLanguages(), with a Cancel
     * button. Picking an entry sets the Lingver locale and stores the choice in the user settings.
     * It then refreshes the analytics properties, restarts sound playback and reloads the app
     * through GatewayActivity. Does nothing for a null activity.
     */
    public void showChangeLanguageUi(AppCompatActivity activity) {

        if (activity == null) return;

        get().showList(activity, activity.getString(R.string.change_language) + ":", UserSettings.Companion.getLanguages(), true, new DialogInterface.OnClickListener() {

            // Runs after the new locale is in place and reads the language back from Lingver, so
            // analytics see the value in effect. For example, a language of "fr" produces the
            // event Settings_fr_Language_tap and sets App_Language to "fr" as both a user and an
            // event super property. The activity restart comes last because it reloads the UI.
            private void applyLanguage() {
                String currentLanguage = Lingver.getInstance().getLanguage();
                AnalyticsAgent.getInstance().reportEvent(String.format("Settings_%s_Language_tap", currentLanguage));
                HashMap<String,Object> properties = new HashMap<>();
                properties.put("App_Language",currentLanguage);
                AnalyticsAgent.getInstance().addUserSuperProperty(properties);
                AnalyticsAgent.getInstance().addEventSuperProperty(properties);
                // Resets the flags held by CriticalConditionsDBManager before the activity reloads
                // under the new locale.
                CriticalConditionsDBManager.getInstance().revokeAtomicBooleansStateBeforeLocaleChange();
                initSoundOnLocaleChange();
                restartActivity();
            }

            // Stops and then starts the injected SoundPoolService so that playback is set up again
            // after the locale change; this is skipped when the injector returns no service.
            private void initSoundOnLocaleChange() {
                SoundPoolService soundPoolService = DI.getRootInjector().getInstance(SoundPoolService.class);
                if (soundPoolService != null) {
                    soundPoolService.stop();

                    soundPoolService.start();
                }
            }

            // Reloads through a fresh GatewayActivity intent built from the application context,
            // with SHOULD_SKIP_SPLASH set to true in its extras, and hands that intent to
            // UserConfigurationChangesHelper.
            private void restartActivity() {

                Bundle bundleFlag = new Bundle();
                bundleFlag.putBoolean("SHOULD_SKIP_SPLASH", true);
                Intent intent = GatewayActivity.generateIntent(Application.getContextFromApplicationClass());
                intent.putExtras(bundleFlag);

                UserConfigurationChangesHelper.get().doActivityReload(intent);
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // -1 is DialogInterface.BUTTON_POSITIVE. List item taps arrive as zero-based
                // positions and the Cancel button has its own listener, so only item selections
                // get past this check.
                if (which != -1) {
                    UserSettings.Companion companion = UserSettings.Companion;
                    // The position indexes both the language code array and the locale array.
                    // Tapping the third entry gives which = 2, which is used only if the code
                    // array holds at least three entries; a larger position is ignored.
                    if (which < companion.getLanguageCode().length) {
                        Locale newLocale = companion.getLanguageLocale()[which];
                        String newLanguageCulture = companion.getLanguageCode()[which];
                        // The locale is switched before the settings are written, so
                        // applyLanguage, which runs afterwards in either branch, reads the new
                        // language from Lingver.
                        Lingver.getInstance().setLocale(Application.getContextFromApplicationClass(), newLocale);
                        UserSettings userSettings = Persistence.get().getUserSettings();
                        if (userSettings != null) {
                            // applyLanguage runs from the callback handed to
                            // setAppCurrentLanguage, not directly after this call.
                            userSettings.setAppCurrentLanguage(newLanguageCulture, true, false, () -> {
                                applyLanguage();
                                return null;
                            });
                        } else {
                            // When no settings are stored, a new record is created with the
                            // language Lingver now reports and an override flag of "false". The
                            // record is saved and the language is applied straight away.
                            userSettings = new UserSettings();
                            userSettings.setLanguageCulture(Lingver.getInstance().getLanguage());
                            userSettings.setLanguageCultureOverride("false");

                            Persistence.get().saveOrUpdate(userSettings);
                            applyLanguage();
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds and shows a one-button general-error alert whose OK button dismisses it.
     */
    public void showGeneralErrorDialog(Context context) {
        makeOneButtonsDialog(
                context,
                null,
                context.getString(R.string.general_error),
                context.getString(R.string.ok_uppercase),
                ((dialog, which) -> {
                    dialog.dismiss();
                })
        ).show();
    }

    /**
     * Builds and shows a no-internet alert. The listener is null, but an AlertDialog button still
     * closes the dialog when tapped.
     */
    public void showNoNetworkErrorDialog(Context context){
        makeOneButtonsDialog(
                context,
                null,
                context.getString(R.string.support_screen_no_internet_connection),
                context.getString(R.string.ok_uppercase),
                null
        ).show();
    }

    /**
     * Shows a list dialog whose items are laid out by SingleLineViewAdapter using
     * R.layout.simple_list, and onClickListener receives the position of the tapped item. When
     * isShowNegativeButton is true, a Cancel button is added that only closes the dialog. The
     * title divider and the title text are restyled once the dialog is on screen.
     */
    public void showList(Activity activity, String title,String[] items,boolean isShowNegativeButton,DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);

        builder.setAdapter(new SingleLineViewAdapter(activity, R.layout.simple_list, items), onClickListener);
        if (isShowNegativeButton) {
            // The listener is empty because an AlertDialog button closes the dialog on its own.
            builder.setNegativeButton(R.string.cancel_capitalized, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // not needed
                }
            });
        }

        // show() has to come first: the title and divider views are created only when the dialog's
        // content is installed, and the lookups below would find nothing before that.
        AlertDialog dialog = builder.create();
        dialog.show();
        try {
            // Resolves framework view ids by name at run time. An unknown name gives 0, which
            // matches no view, and the null checks below then skip that step.
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);

            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(activity.getResources().getColor(R.color.black));
            }

            int textViewId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
            TextView tv = dialog.findViewById(textViewId);

            if (tv != null) {
                tv.setTextColor(activity.getResources().getColor(R.color.black));
            }

            if (tv != null) {
                // setTextSize(float) takes scaled pixels, so the title is drawn at 24sp.
                tv.setTextSize(24);
            }
        } catch (Exception e) {
            // A styling failure is only logged, because the list dialog is already showing at this
            // point.
            Logger.log(AlertDialogHelper.class.getSimpleName(), "Failed to create list dialog with exception: " + e.getMessage(), Logger.ERROR);
        }
    }

    /**
     * Builds an unshown one-button alert from string resource ids. It cannot be cancelled, so back
     * presses and outside taps do nothing and the positive button is the only way to close it.
     */
    public Dialog makeOneButtonsDialog(Context context, int title, int message, int btnMessage, DialogInterface.OnClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false).setTitle(title).setMessage(message).setPositiveButton(btnMessage, listener);

        return builder.create();
    }

    /**
     * String version of the one-button alert; returns null for a null context. A null or empty
     * button label falls back to the OK text, and a null or empty title removes the title area
     * entirely instead of leaving a blank strip.
     */
    public Dialog makeOneButtonsDialog(Context context, String title, String message, String btnMessage, DialogInterface.OnClickListener listener) {

        if (context == null) return null;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);
        builder.setMessage(message);
        if (TextUtils.isEmpty(btnMessage)) {
            btnMessage = context.getString(R.string.ok_uppercase);
        }
        builder.setPositiveButton(btnMessage, listener);

        AlertDialog dialog = builder.create();
        if (TextUtils.isEmpty(title)) {
            // The feature is requested on the created dialog before show(), while the window
            // feature can still change.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }

        return dialog;
    }


    /**
     * Resource-id two-button alert that cannot be cancelled. Pass -1 as the title to leave it
     * unset. Each button runs its listener and the dialog then closes.
     */
    public Dialog makeTwoButtonsDialog(Activity context,
                                       int title,
                                       int message,
                                       int posButtonText,
                                       DialogInterface.OnClickListener posOnClickListener,
                                       int negButtonText, DialogInterface.OnClickListener negOnClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false).setMessage(message).setPositiveButton(posButtonText, posOnClickListener).setNegativeButton(negButtonText, negOnClickListener);
        if(title != -1){
            builder.setTitle(title);
        }
        return builder.create();
    }

    /**
     * String version of the two-button builder; a null or empty title leaves the title unset.
     */
    public Dialog makeTwoButtonsDialog(Activity context,
                                       String title,
                                       String message,
                                       String posButtonText,
                                       DialogInterface.OnClickListener posOnClickListener,
                                       String negButtonText, DialogInterface.OnClickListener negOnClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false).setMessage(message).setPositiveButton(posButtonText, posOnClickListener).setNegativeButton(negButtonText, negOnClickListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }

    /**
     * Builds an unshown alert for declining the terms. OK has an empty listener and only closes
     * it. The logout-labelled negative button calls termsDeclineCallback.positiveTapped(), so the
     * callback must not be null when that button is tapped.
     */
    public AlertDialog makeTermsDeclinePopup(final Context currentActivity, final AlertHelper.OneButtonCallback termsDeclineCallback) {
        return new AlertDialog.Builder(currentActivity)
                .setMessage(R.string.term_decline_popup_msg)
                .setPositiveButton(R.string.ok_uppercase, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(R.string.logout, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        termsDeclineCallback.positiveTapped();
                    }
                })
                .create();
    }

    /**
     * Sets the dialog window width to 85% of the screen width reported by UiUtils; for example,
     * 1080 px gives (int)(1080 * 0.85) = 918 px. The current attributes are copied first, so the
     * height, gravity and the other settings stay unchanged.
     */
    public void setAlertDialogWidth(Context context, AlertDialog dialog) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = (int) (UiUtils.get().getScreenWidth(context) * 0.85);
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Callbacks for the three controls of the popup from getDrivingScreenManualEndTripDialog. Each
     * one receives that popup, so the implementer can dismiss it.
     */
    public interface ManualTripEndDialogActions {
        void onTripEndClicked(Dialog dialog);

        void onTripEndCancelClicked(Dialog dialog);

        void onTripEndWithOffDutyClicked(Dialog dialog);
    }

    /**
     * Callback for showOneButtonCustomDialogWithAnimation. It receives the dialog and the current
     * text of its landmark id field.
     */
    public interface OneButtonLandmarkDialogClickListener {
        void onButtonClicked(Dialog dialog, String landmarkId);
    }

    /**
     * Single-button callback used by the new-UI popups. The builders here that take it do not
     * dismiss on the tap themselves, so the implementation is expected to close the dialog.
     */
    public interface OneButtonDialogClickListener {
        void onPositiveClicked(Dialog dialog);

    }

    /**
     * Receives the new checked state of the duty-state popup's radio button after each tap.
     */
    public interface RadioButtonClickListener{
        void onRadioButtonClicked(boolean isActive);
    }


    /**
     * Pairs the forgot-password dialog with its binding so the caller can read the username field
     * and update the views. As a non-static inner class, each instance also keeps a reference to
     * the AlertDialogHelper that created it.
     */
    public class NewUiForgotPasswordBundle {
        public Dialog dialog;
        public NewuiForgotPasswordPopupBinding binding;

        public NewUiForgotPasswordBundle(Dialog dialog, NewuiForgotPasswordPopupBinding binding) {
            this.dialog = dialog;
            this.binding = binding;
        }
    }

    /**
     * Holds the large driving-screen popup and its binding. destroy() dismisses the dialog only if
     * it is showing and then drops both references, leaving the fields null.
     */
    public static class NewDrivingScreenCPopupDialogBundle {
        public Dialog dialog;
        public NewDrivingScreenCPopupDialogBinding binding;

        public NewDrivingScreenCPopupDialogBundle(Dialog dialog,
                                                  NewDrivingScreenCPopupDialogBinding binding) {
            this.dialog = dialog;
            this.binding = binding;
        }

        public void destroy() {
            if (this.dialog != null && this.dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            binding = null;
        }
    }

    /**
     * Result callback for the text input dialogs. inputValue gets the entered text when OK is
     * tapped, and canceled runs only when Cancel is tapped. A back press or an outside tap closes
     * these cancelable dialogs without calling either method.
     */
    public interface InputCallback {
        void inputValue(String input);

        void canceled();
    }

    /**
     * Shows a dialog with three numeric fields, hinted auth, app_api and mobile_server, and on OK
     * joins their trimmed values with commas in that order. Empty fields keep their slot, so
     * entering 443, nothing and 8080 gives "443,,8080".
     */
    public void showCustomPortNumbersInputDialog(Activity activity, String title, String message, @NonNull InputCallback inputCallback) {

        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        // Converts 16dp to pixels for the current density, for example 32 px on a 2.0 density
        // screen; the result is used as the left and right margin of each field.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());

        String[] hints = {"auth", "app_api", "mobile_server"};
        for (String hint : hints) {
            final EditText input = new EditText(activity);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            input.setLayoutParams(lp);
            input.getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.MULTIPLY);
            input.setHintTextColor(ContextCompat.getColor(activity, R.color.rank_board_rank_text_color));
            input.setHint(hint);
            layout.addView(input);
        }

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(layout)
                .setPositiveButton(activity.getResources().getString(R.string.ok_uppercase), (dialog, which) -> {
                    StringBuilder portNumbers = new StringBuilder();
                    // Each child is cast to EditText, which holds because the loop above adds only
                    // EditText views to the layout. A comma goes between fields and never after
                    // the last one.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        EditText editText = (EditText) layout.getChildAt(i);
                        portNumbers.append(editText.getText().toString().trim());
                        if (i < layout.getChildCount() - 1) {
                            portNumbers.append(",");
                        }
                    }
                    inputCallback.inputValue(portNumbers.toString());
                })
                .setNegativeButton(activity.getResources().getString(R.string.cancel_capitalized), (dialog, which) -> {
                    inputCallback.canceled();
                }).show();
    }

    /**
     * Shows a single-field input dialog with a phone keypad. On OK it passes the text, lower-cased
     * with the default locale, to inputCallback; Cancel calls canceled().
     */
    public void showAskInputDialog(Activity activity, String title, String message, String hint, @NonNull InputCallback inputCallback) {

        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_PHONE); // phone pad for easier numeric input

        LinearLayout layout = new LinearLayout(activity);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, 0, margin, 0);
        input.setLayoutParams(lp);

        layout.addView(input);
        input.getBackground().setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.MULTIPLY);

        Resources res = activity.getResources();
        input.setHintTextColor(ContextCompat.getColor(activity, R.color.rank_board_rank_text_color));
        input.setHint(hint);

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(layout)
                .setPositiveButton(res.getString(R.string.ok_uppercase), (dialog, which) -> {
                    // The text is not trimmed here, unlike in the port dialog, so surrounding
                    // spaces reach the callback.
                    String finalString = input.getText().toString().toLowerCase();
                    inputCallback.inputValue(finalString);
                })
                .setNegativeButton(res.getString(R.string.cancel_capitalized), (dialog, which) -> {
                    inputCallback.canceled();
                }).show();


    }

    public interface TextToSpeechPopupListener {

        void onTextToSpeechRequested(String text, String symbol);
    }

    /**
     * Builds an unshown plain Dialog from R.layout.text_to_speech_popup. Its button passes the
     * contents of the text field and the symbol field to the listener and does nothing when the
     * listener is null. The button does not close the dialog.
     */
    public Dialog createTextToSpeechDialog(Context context, @Nullable TextToSpeechPopupListener listener) {

        final View popupView = LayoutInflater.from(context).inflate(R.layout.text_to_speech_popup, null);

        Dialog textToSpeechDialog = new Dialog(context);
        textToSpeechDialog.setContentView(popupView);

        final EditText textToSpeechEditText = (EditText) popupView.findViewById(R.id.textToSpeech);
        final EditText locale = (EditText) popupView.findViewById(R.id.symbol);

        Button textToSpeechButton = (Button) popupView.findViewById(R.id.textToSpeechButton);
        textToSpeechButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    String text = textToSpeechEditText.getText().toString();
                    String symbol = locale.getText().toString();

                    listener.onTextToSpeechRequested(text, symbol);
                }
            }
        });

        return textToSpeechDialog;
    }

    /**
     * Builds a title-less dialog around R.layout.progress_bar that back presses and outside taps
     * cannot close; the caller shows it and must dismiss it.
     */
    public AlertDialog getAlertDialogWithProgressBar(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.progress_bar, null);

        ProgressBar progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        TextView progressNumber = (TextView) view.findViewById(R.id.progressNumber);

        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return alertDialog;
    }

    /**
     * Builds an unshown, non-cancelable dialog around an ElreliaAlertDialog view. Each button
     * first runs its optional listener and then dismisses the dialog, so callers do not dismiss it
     * themselves. An empty title hides the title view, and the window background is made
     * transparent so only the custom view's own shape shows.
     */
    public AlertDialog createGeneralDialog(Context mainActivity,
                                           String title, String body, String noBtnText, String yesBtnText,
                                           @Nullable SingleTapOnClickListener no, @Nullable SingleTapOnClickListener yes) {


        ElreliaAlertDialog elreliaAlertDialog = new ElreliaAlertDialog(mainActivity);
        AlertDialog  alertDialog = new AlertDialog.Builder(mainActivity)
                .setCancelable(false)
                .setView(elreliaAlertDialog).create();


        if (!TextUtils.isEmpty(title)) {
            elreliaAlertDialog.setTitle(title);
        } else {
            elreliaAlertDialog.hideTitle();
        }
        elreliaAlertDialog.setMessage(body);
        elreliaAlertDialog.setNegativeButtonText(noBtnText);
        elreliaAlertDialog.setPositiveButtonText(yesBtnText);
        // The wrappers capture alertDialog, which was created above, so dismissing from a tap
        // works at any time after this method returns.
        elreliaAlertDialog.setActionListeners(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (no != null)
                    no.onSingleClick(v);
                alertDialog.dismiss();
            }
        }, new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (yes != null)
                    yes.onSingleClick(v);
                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        return alertDialog;
    }

    /**
     * Resource-id version. It uses the same dismiss-after-callback wiring, but the title is always
     * set and the window background is left as the theme draws it.
     */
    public AlertDialog createGeneralDialog(Context mainActivity,
                                           int title, int body, int noBtnText, int yesBtnText,
                                           @Nullable SingleTapOnClickListener no, @Nullable SingleTapOnClickListener yes) {


        ElreliaAlertDialog elreliaAlertDialog = new ElreliaAlertDialog(mainActivity);
        AlertDialog  alertDialog = new AlertDialog.Builder(mainActivity)
                .setCancelable(false)
                .setView(elreliaAlertDialog).create();

        elreliaAlertDialog.setTitle(title);
        elreliaAlertDialog.setMessage(body);
        elreliaAlertDialog.setNegativeButtonText(noBtnText);
        elreliaAlertDialog.setPositiveButtonText(yesBtnText);
        elreliaAlertDialog.setActionListeners(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (no != null)
                    no.onSingleClick(v);
                alertDialog.dismiss();
            }
        }, new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (yes != null)
                    yes.onSingleClick(v);
                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        return alertDialog;
    }

    /**
     * Creates a multiple selection dialog.
     *
     * @param context                  the Calling context.
     * @param dialogTitle              the selection dialog's title.
     * @param items                    the items to select from.
     * @param alreadySelectedItemIndex the current selection index.
     * @param selectButtonText         the select button text.
     * @param negativeButtonText       the negative button text. no negative button if empty.
     * @param listener                 the OnClickListener instance to be notified when the
     *                                 select button is pressed.
     */
    public android.app.AlertDialog createMultipleSelectionDialog(final Activity context, final String dialogTitle, final CharSequence[] items,
                                                     final int alreadySelectedItemIndex, final String selectButtonText,
                                                     final String negativeButtonText, final DialogInterface.OnClickListener listener) {
        // A one-element array lets the item listener update the choice that the select-button
        // listener reads later. It starts at the preselected index.
        final int[] selection = {alreadySelectedItemIndex};
        android.app.AlertDialog alertDialog;

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(dialogTitle);
        // Tapping an item only records its position; the choice reaches the caller when the select
        // button is pressed. For example, with item 1 preselected, tapping item 3 and then Select
        // passes 3. If the user taps no item, the preselected index is passed unchanged, which is
        // -1 when none was preselected.
        builder.setSingleChoiceItems(items, selection[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selection[0] = which;
            }
        }).setPositiveButton(selectButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // The chosen item position is passed in the which argument in place of the
                    // button constant that the framework supplies.
                    listener.onClick(dialog, selection[0]);
                }
            }
        });

        if (!TextUtils.isEmpty(negativeButtonText)) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }


        alertDialog = builder.create();

        return alertDialog;
    }

    /**
     * The same general-error alert as showGeneralErrorDialog, but returned unshown.
     */
    public Dialog getGeneralErrorDialog(Context context){
        return makeOneButtonsDialog(
                context,
                null,
                context.getString(R.string.general_error),
                context.getString(R.string.ok_uppercase),
                ((dialog, which) -> {
                    dialog.dismiss();
                })
        );
    }

    /**
     * Returns the no-internet alert unshown. Its listener is null, so the button only closes it.
     */
    public Dialog getNoNetworkErrorDialog(Context context){
        return makeOneButtonsDialog(
                context,
                null,
                context.getString(R.string.support_screen_no_internet_connection),
                context.getString(R.string.ok_uppercase),
                null
        );

    }

    /**
     * Called after each change made through the sound, speaker, units or geofence controls of the
     * in-trip settings popup; the end-trip button does not call it.
     */
    public interface InTripSettingsPopupListener {
        void onTouched();
    }

    /**
     * Builds a one-line description of the SDK and app trip states for the log, for example "SDK
     * is trip active: [true] | App trip object is trip active: [false]". When either object is
     * null, a null notice takes that side's place.
     */
    private String getTripStateForLog(){

        String outLogMsg = "";

        // Native trip state
        TripState nativeTripState = Drive.INSTANCE.getNativeTripState();
        boolean isNativeSDKTripStarted = false;
        if (nativeTripState == null) {
            outLogMsg += "nativeTripState is null when tapping trip end button |";
        } else {
            isNativeSDKTripStarted = nativeTripState.getTripActive();
            outLogMsg += "SDK is trip active: [" + isNativeSDKTripStarted + "] |";
        }

        // App trip state
        Trip appTrip = Dal.getInstance().getTrip();
        boolean isAppTripStarted = false;
        if (appTrip == null) {
            outLogMsg += " App trip object is null when tapping trip end button";
        } else {
            isAppTripStarted = appTrip.isActive();
            outLogMsg += " App trip object is trip active: [" + isAppTripStarted + "]";
        }

        return outLogMsg;
    }

    private void inTripSettingsPopupAnalytics(final String property, final String value) {
        HashMap<String, Object> inTripSettingsPopupMap = new HashMap<>();
        inTripSettingsPopupMap.put(property, value);
    }

    /**
     * Builds and shows the in-trip settings popup with controls for safety sound mode, forced
     * speaker, distance units and optional geofence sounds, plus an end-trip button. Each control
     * writes its new value to Configurator when it changes and then calls listener.onTouched().
     * Back presses and outside taps cancel the popup. Returns the dialog already showing.
     */
    public android.app.AlertDialog getAndShowInTripSettingsPopup(final Context context, final InTripSettingsPopupListener listener) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        final View customLayout = LayoutInflater.from(context).inflate(R.layout.alert_dialog_in_trip_settings, null);

        final android.app.AlertDialog alertDialog;

        MaterialButtonToggleGroup soundAlertsSwitch = (MaterialButtonToggleGroup) customLayout.findViewById(R.id.soundAlertsSwitch);
        MaterialButton safetySoundToggleAlerts = customLayout.findViewById(R.id.safetySoundToggleAlerts);
        // The current state is applied before the listener is attached, so setting the initial
        // selection neither writes configuration nor calls the listener.
        setCurrentSafetyAlertSwitch(soundAlertsSwitch, safetySoundToggleAlerts);
        // The toggle group reports both the newly checked button and the one losing its check.
        // Only the checked event writes a new sound state, while onTouched and the analytics
        // helper run for both events.
        soundAlertsSwitch.addOnButtonCheckedListener((group, checkedId, isChecked) -> {

            if (isChecked) {
                if (checkedId == R.id.safetySoundToggleOn) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.On.getTypeId());
                    AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_SafetySoundAlert_On");
                }
                else if (checkedId == R.id.safetySoundToggleOff) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.Off.getTypeId());
                    Logger.log("Settings", String.format(Locale.ENGLISH, "Start trip sound disabled due to InTrip Settings, safety sound toggle off was clicked"), Logger.INFO);
                    // Turning safety sounds off also switches off the start-trip sound
                    // notification. Of the two writes, the later, immediate one stores false.
                    Configurator.get().updateConfigurationAndSyncToDB("isStartTripSoundNotification", Boolean.TRUE);
                    Configurator.get().updateConfigurationAndSyncToDBNow("isStartTripSoundNotification", Boolean.FALSE);
                    AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_SafetySoundAlert_Off");
                }
                else if (checkedId == R.id.safetySoundToggleAlerts) {
                    Configurator.get().updateConfigurationAndSyncToDBNow("soundEffectsState", SoundEffectsState.Alerts.getTypeId());
                    AnalyticsAgent.getInstance().reportEvent("InTrip_Settings_SafetySoundAlert_Alerts");
                }
            }

            if (listener != null) listener.onTouched();

            inTripSettingsPopupAnalytics("SoundAlerts_Tap", isChecked ? "Enabled" : "Disabled");
        });

        SwitchCompat alwaysUseSpeakerSwitch = (SwitchCompat) customLayout.findViewById(R.id.alwaysUseSpeakerSwitch);
        // The switch is set before its listener is added, so showing the saved value causes no
        // write.
        alwaysUseSpeakerSwitch.setChecked(Configurator.get().getBoolean("isForceDeviceSpeakerEnabled"));
        alwaysUseSpeakerSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Configurator.get().updateConfigurationAndSyncToDB("isForceDeviceSpeakerEnabled", isChecked);

            if (listener != null) listener.onTouched();

            inTripSettingsPopupAnalytics("DeviceSpeaker_Tap", isChecked ? "Enabled" : "Disabled");

        });

        SwitchMultiButton unitsSwitch = (SwitchMultiButton) customLayout.findViewById(R.id.unitsSwitch);
        // Tab 0 means miles and tab 1 means the other unit. A tap on tab 0 stores distanceInMiles
        // as true, and a tap on tab 1 stores false.
        int unitsSwitchButtonIndex = Configurator.get().getBoolean("distanceInMiles") ? 0 : 1;
        unitsSwitch.setSelectedTab(unitsSwitchButtonIndex);
        unitsSwitch.setOnSwitchListener((position, tabText) -> {
            Configurator.get().updateConfigurationAndSyncToDB("distanceInMiles", position == 0);

            if (listener != null) listener.onTouched();

            inTripSettingsPopupAnalytics("MeasurementType_Tap", position == 0 ? "Miles" : "KPH");
        });

        Group geoFenceGroup = (Group) customLayout.findViewById(R.id.geoFenceGroup);
        SwitchCompat geofenceSoundsSwitch;

        // The geofence sound controls are shown and wired only when landmarkEventsAddon is on.
        // Otherwise the group is hidden and only the speaker switch gets the themed colours.
        if (Configurator.get().getBoolean("landmarkEventsAddon")) {
            geoFenceGroup.setVisibility(View.VISIBLE);
            geofenceSoundsSwitch = (SwitchCompat) customLayout.findViewById(R.id.geofenceSoundsSwitch);
            geofenceSoundsSwitch.setChecked(Configurator.get().getBoolean("geofenceSoundEffects"));
            geofenceSoundsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Configurator.get().updateConfigurationAndSyncToDBNow("geofenceSoundEffects", isChecked);

                if (listener != null) listener.onTouched();

                inTripSettingsPopupAnalytics("GeofenceAlerts_Tap", isChecked ? "Enabled" : "Disabled");
            });

            setupSwitchColors(context, alwaysUseSpeakerSwitch, geofenceSoundsSwitch);
        } else {
            geoFenceGroup.setVisibility(View.GONE);
            setupSwitchColors(context, alwaysUseSpeakerSwitch);
        }

        builder.setView(customLayout);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);

        alertDialog.setOnShowListener(dialog -> {
            Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            okButton.setTextColor(ContextCompat.getColor(context, R.color.private_duty_alert_popup_green));
        });

        // Hidden when hideManualTripEndButton is set. Otherwise a tap logs the trip state, ends
        // the trip first in the app data layer and then in the SDK with ManualTripEnd as the
        // reason, and closes the popup.
        Button endTripBtn = customLayout.findViewById(R.id.endTripBtn);
        if (Configurator.get().getBoolean("hideManualTripEndButton")) {
            endTripBtn.setVisibility(View.GONE);
        } else {
            endTripBtn.setVisibility(View.VISIBLE);
            endTripBtn.setOnClickListener(v -> {

                // Log App and SDK trip state
                try {
                    // Logging is wrapped so that a failure while reading the trip state cannot
                    // stop the trip from being ended below.
                    String outLogMsg = getTripStateForLog();
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "AlertDialogHelper", "During trip end button click: " + outLogMsg, 0);
                } catch (Exception e) {
                    FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "AlertDialogHelper", "Exception during log operation during trip end button click: " + e.getMessage(), 0);
                }

                // The app layer is told before the SDK, and the popup is dismissed only after both
                // calls have returned.
                Dal.getInstance().onTripManuallyStopped();
                Drive.INSTANCE.tripFinished(UserCommandManualTripEndReason.ManualTripEnd);
                inTripSettingsPopupAnalytics("EndTrip_Tap", "Enabled");

                alertDialog.dismiss();
            });
        }

        alertDialog.show();

        return alertDialog;
    }

    /**
     * Hides the Alerts option when removeBeeperAddon is set, then checks the toggle button that
     * matches the current SoundEffectsState.
     */
    private void setCurrentSafetyAlertSwitch(MaterialButtonToggleGroup soundAlertsSwitch, MaterialButton safetySoundToggleAlerts) {
        if (Configurator.get().getBoolean("removeBeeperAddon"))
            safetySoundToggleAlerts.setVisibility(View.GONE);
        else
            safetySoundToggleAlerts.setVisibility(View.VISIBLE);

        SoundEffectsState currentSelectedState = SoundEffectsState.Companion.getCurrentSelectedState();

        switch (currentSelectedState) {
            case Alerts:
                soundAlertsSwitch.check(R.id.safetySoundToggleAlerts);
                break;
            case Off:
                soundAlertsSwitch.check(R.id.safetySoundToggleOff);
                break;
            case On:
                soundAlertsSwitch.check(R.id.safetySoundToggleOn);
                break;
        }

    }

    /**
     * Thin wrapper that passes one or more switches to UiUtils for colour setup.
     */
    private void setupSwitchColors(final Context context, SwitchCompat... switches) {
        UiUtils.get().setupSwitchColors(context, switches);
    }

    /**
     * Shows an alert with a "don't show again" checkbox from
     * R.layout.alert_dialog_with_dont_show_again. The checkbox listener is passed straight
     * through, so storing the choice is left to the caller. The title, message and button labels
     * are string resource ids. The dialog cannot be cancelled, so the user must pick a button to
     * leave it.
     */
    public  void showAlertWithDoNotShowAgain(final Activity context, final int messageId, final int titleId, final int confirmButtonId, final int negativeButtonId, final DialogInterface.OnClickListener positiveListener, final DialogInterface.OnClickListener negativeListener, final CompoundButton.OnCheckedChangeListener checkedChangeListener) {


        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        View checkBoxView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_with_dont_show_again, null);
        CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.dontShowAgainTick);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        String finalMessage = context.getString(messageId);
        builder.setTitle(context.getString(titleId));
        builder.setMessage(finalMessage);
        builder.setView(checkBoxView);
        builder.setPositiveButton(context.getString(confirmButtonId),
                positiveListener);
        builder.setNegativeButton(context.getString(negativeButtonId),
                negativeListener);

        final android.app.AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.setCancelable(false);

        // Button colours are set in the show listener because the buttons exist only once the
        // dialog is shown.
        alert.setOnShowListener(dialog -> {
            Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(ContextCompat.getColor(context, R.color.private_duty_alert_popup_green));

            Button negButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            negButton.setTextColor(ContextCompat.getColor(context, R.color.private_duty_alert_popup_green));

        });

        alert.show();
    }

    /**
     * Shows a non-cancelable dialog from a caller-supplied layout, which must contain agreeButton
     * and declineButton ids, and forwards taps on them to clickListener. Neither tap dismisses the
     * dialog here. Returns the dialog already showing.
     */
    public Dialog showTwoButtonsCustomDialogWithAnimation(Activity activity, int customLayoutId, TwoButtonsDialogClickListener clickListener) {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setView(customLayoutId);
        adb.setCancelable(false);

        Dialog dialog = adb.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // The dialog is shown before the lookups because the layout given to setView is inflated
        // only at show time, and findViewById returns null before that.
        dialog.show();

        dialog.findViewById(R.id.agreeButton).setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null) {
                    clickListener.onPositiveClicked(dialog);
                }
            }
        });

        dialog.findViewById(R.id.declineButton).setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickListener.onNegativeClicked(dialog);
            }
        });

        return dialog;
    }

    /**
     * Shows a non-cancelable dialog from a caller-supplied layout. When a listener is given, a tap
     * on actionButton passes the current landmarkIdET text to it. The layout must contain both
     * ids; with a null listener the button gets no handler.
     */
    public Dialog showOneButtonCustomDialogWithAnimation(Activity activity, int customLayoutId, OneButtonLandmarkDialogClickListener clickListener) {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setView(customLayoutId);
        adb.setCancelable(false);

        Dialog dialog = adb.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();

        if(clickListener!= null){
            View v = dialog.findViewById(R.id.actionButton);
            v.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View view) {
                    String landmarkId = ((TextInputEditText)dialog.findViewById(R.id.landmarkIdET)).getText().toString();
                    clickListener.onButtonClicked(dialog, landmarkId);
                }
            });
        }


        return dialog;
    }

    /**
     * Shows a cancelable dialog holding a DrivingTipsView and stretches its window to match the
     * parent in both directions. It then hands the view the dialog and the event category to
     * display.
     */
    public AlertDialog getAndShowDrivingTipDialog(Context context, EventType.EventTypeCategoryEnum category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        DrivingTipsView drivingTipsView = new DrivingTipsView(context);
        builder.setView(drivingTipsView);
        builder.setCancelable(true);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The width and height are changed after show() on a copy of the current attributes, so
        // the other window settings are kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(alertDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        alertDialog.getWindow().setAttributes(lp);

        drivingTipsView.setAlertDialogWrapper(alertDialog);
        drivingTipsView.refreshUi(category);

        return alertDialog;
    }

    /**
     * Builds an unshown, cancelable misconfiguration popup with a fixed width from
     * R.dimen.misconfig_popup_width and a wrap-content height. Its list gets a vertical
     * LinearLayoutManager but no adapter here; the caller fills it through the returned binding.
     * The close button dismisses the popup, and the optional dismiss listener runs on any
     * dismissal.
     */
    public MisconfigurationPopupBundle makeMisconfigurationPopupDialog(Context context, @Nullable DialogInterface.OnDismissListener onDismissListener){
        Dialog popupDialog = new Dialog(context);
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);

        // requestWindowFeature must run before setContentView, because Android throws when a
        // window feature is requested after content has been added.
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MisconfigurationPopupBinding binding = MisconfigurationPopupBinding
                .inflate(LayoutInflater.from(context));

        popupDialog.setContentView(binding.getRoot());
        // The transparent drawable is replaced at once by the rounded-corner resource on the next
        // line, and that resource is the background that remains.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        int width = context.getResources().getDimensionPixelSize(R.dimen.misconfig_popup_width);
        popupDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.misconfigPopupRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        binding.misconfigPopupCloseBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                popupDialog.dismiss();
            }
        });

        if (onDismissListener != null) {
            popupDialog.setOnDismissListener(onDismissListener);
        }

        return new MisconfigurationPopupBundle(popupDialog, binding);
    }

    /**
     * Returned by makeMisconfigurationPopupDialog. destroy() dismisses a showing dialog and nulls
     * both fields, so the bundle is not usable afterwards.
     */
    public static class MisconfigurationPopupBundle {
        public Dialog dialog;
        public MisconfigurationPopupBinding binding;

        public MisconfigurationPopupBundle(Dialog dialog, MisconfigurationPopupBinding binding) {
            this.dialog = dialog;
            this.binding = binding;
        }

        public void destroy(){
            if (this.dialog != null && this.dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            binding = null;
        }
    }

    /**
     * Builds an unshown new-UI two-button popup. isWithBackground decides whether back presses and
     * outside taps cancel it. isDarkMode picks the background, the positive button drawable and
     * the text colours. noNegativeButton hides the negative button, and a positive rightDrawable
     * is drawn at the start of the title. Taps go to clickListener, which must dismiss the dialog
     * itself.
     */
    public NewUiTwoButtonDialogBundle getNewUITwoButtonsDialog(Context mainActivity, String title, String body, String noBtnText, String yesBtnText,
                                                               @Nullable TwoButtonsDialogClickListener clickListener, boolean isWithBackground, boolean isDarkMode, boolean noNegativeButton, int rightDrawable) {
        Dialog popupDialog = new Dialog(mainActivity);
        popupDialog.setCancelable(isWithBackground);
        popupDialog.setCanceledOnTouchOutside(isWithBackground);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        NewuiTwoButtonsPopupBinding popupBinding = NewuiTwoButtonsPopupBinding.inflate(LayoutInflater.from(mainActivity));
        popupDialog.setContentView(popupBinding.getRoot());

        Drawable bgDrawable = isDarkMode ? ContextCompat.getDrawable(mainActivity, R.drawable.alert_dialog_bg_round_coreners_dm) :
                ContextCompat.getDrawable(mainActivity, R.drawable.alert_dialog_bg_round_coreners);

        popupDialog.getWindow().setBackgroundDrawable(bgDrawable);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        // A null or empty label keeps the layout's own text and button background; the themed
        // drawable is applied only together with a label.
        if (yesBtnText != null && !yesBtnText.isEmpty()) {
            popupBinding.popupPositiveBtn.setText(yesBtnText);
            Drawable btnBg = isDarkMode ? ContextCompat.getDrawable(mainActivity, R.drawable.duty_state_popup_btn_bg_rounded_dm) :
                    ContextCompat.getDrawable(mainActivity, R.drawable.duty_state_popup_btn_bg_rounded);
            popupBinding.popupPositiveBtn.setBackgroundDrawable(btnBg);

        }

        // The negative text colour changes only when a label is given, so an empty label also
        // keeps the layout's default colour.
        if (noBtnText != null && !noBtnText.isEmpty()) {
            popupBinding.popupNegativeBtn.setText(noBtnText);
            int textColor = isDarkMode ? Color.parseColor("#E6FFFFFF") : Color.parseColor("#005598");
            popupBinding.popupNegativeBtn.setTextColor(textColor);
        }

        if (!TextUtils.isEmpty(title)) {
            popupBinding.popupTitle.setText(title);
            popupBinding.popupTitle.setTextColor(isDarkMode ? Color.parseColor("#E6FFFFFF") : Color.parseColor("#002a4d"));
            popupBinding.popupTitle.setVisibility(View.VISIBLE);
        } else {
            popupBinding.popupTitle.setVisibility(View.GONE);
        }
        popupBinding.popupMessage.setText(body);

        popupBinding.popupMessage.setTextColor(isDarkMode ? Color.parseColor("#E6FFFFFF") : Color.parseColor("#002a4d"));
        // With a single button, the positive button gets 40dp margins on both sides, for example
        // 120 px at density 3.0. With both buttons, its start and end margins are set to 0.
        if (noNegativeButton) {
            popupBinding.popupNegativeBtn.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) popupBinding.popupPositiveBtn.getLayoutParams();
            int margin = (int) (mainActivity.getResources().getDisplayMetrics().density * 40);
            layoutParams.setMarginStart(margin);
            layoutParams.setMarginEnd(margin);
            popupBinding.popupPositiveBtn.setLayoutParams(layoutParams);
        } else {
            popupBinding.popupNegativeBtn.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) popupBinding.popupPositiveBtn.getLayoutParams();
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
            popupBinding.popupPositiveBtn.setLayoutParams(layoutParams);
        }

        final Dialog finalPopupDialog = popupDialog;
        popupBinding.popupPositiveBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
            }
        });

        popupBinding.popupNegativeBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (clickListener != null)
                    clickListener.onNegativeClicked(finalPopupDialog);
            }
        });

        // A resource id of 0 or below means no icon. Otherwise the drawable goes in the start slot
        // of the title's relative compound drawables, with the other slots empty.
        if (rightDrawable > 0) {
            popupBinding.popupTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(mainActivity.getDrawable(rightDrawable), null, null, null);
        } else {
            popupBinding.popupTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        }

        return new AlertDialogHelper.NewUiTwoButtonDialogBundle(popupDialog, popupBinding);
    }


    /**
     * Two-button popup bundle. Being a non-static inner class, it is created through an
     * AlertDialogHelper instance, as at the end of getNewUITwoButtonsDialog. destroy() dismisses a
     * showing dialog and clears both references.
     */
    public class NewUiTwoButtonDialogBundle {
        public Dialog dialog;
        public NewuiTwoButtonsPopupBinding binding;

        public NewUiTwoButtonDialogBundle(Dialog dialog, NewuiTwoButtonsPopupBinding binding) {
            this.dialog = dialog;
            this.binding = binding;
        }

        public void destroy(){
            if (this.dialog != null && this.dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            binding = null;
        }
    }

    /**
     * Bundle for the manual trip-end popup. Its destroy() likewise dismisses the dialog only when
     * showing and then nulls the dialog and the binding.
     */
    public static class DrivingScreenCManualTripEndDialogBundle {
        public Dialog dialog;
        public DrivingScreenCManualEndTripPopupBinding binding;

        public DrivingScreenCManualTripEndDialogBundle(Dialog dialog,
                                                       DrivingScreenCManualEndTripPopupBinding binding) {
            this.dialog = dialog;
            this.binding = binding;
        }

        public void destroy() {
            if (this.dialog != null && this.dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
            binding = null;
        }
    }

    /**
     * Builds an unshown manual trip-end popup. Its end-trip, end-with-off-duty and close controls
     * call the three ManualTripEndDialogActions methods, each guarded against a null listener.
     * isWithBackground decides whether back presses and outside taps cancel it. The window is 95%
     * of the display width, so 1080 px gives 1026 px.
     */
    public DrivingScreenCManualTripEndDialogBundle getDrivingScreenManualEndTripDialog(Context context,
                                                                                       ManualTripEndDialogActions clickListener,
                                                                                       boolean isWithBackground,
                                                                                       boolean isHideInactiveForTGraphs) {
        Dialog popupDialog = new Dialog(context);
        popupDialog.setCancelable(isWithBackground);
        popupDialog.setCanceledOnTouchOutside(isWithBackground);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DrivingScreenCManualEndTripPopupBinding popupBinding = DrivingScreenCManualEndTripPopupBinding.inflate(LayoutInflater.from(context));
        popupDialog.setContentView(popupBinding.getRoot());

        Window dialogWindow = popupDialog.getWindow();

        // The background, width and animation are set only when the dialog has a window.
        if (null != dialogWindow) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.driving_screen_c_trip_end_dialog_bg);

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final int widthPx = displayMetrics.widthPixels;
            final float widthPercentage = 0.95f;
            int width = (int) (widthPx * widthPercentage);

            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = width;
            dialogWindow.setAttributes(layoutParams);

            dialogWindow.getAttributes().windowAnimations = R.style.dialog_animation;
        }

        final Dialog finalPopupDialog = popupDialog;
        popupBinding.endTripButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onTripEndClicked(finalPopupDialog);
            }
        });

        popupBinding.endTripWithOffDuty.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onTripEndWithOffDutyClicked(finalPopupDialog);
            }
        });

        popupBinding.xToClose.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onTripEndCancelClicked(finalPopupDialog);
            }
        });

        return new DrivingScreenCManualTripEndDialogBundle(popupDialog,
                popupBinding);
    }

    /**
     * Builds an unshown, non-cancelable popup sized to 95% of the display width and 90% of its
     * height; for example, 1080×2340 px gives 1026×2106 px. The close button only calls the
     * optional listener, so dismissing the popup is left to that listener.
     */
    public NewDrivingScreenCPopupDialogBundle getNewDrivingScreenCPopupDialog(Context context,
                                                                             @Nullable OneButtonDialogClickListener clickListener) {
        Dialog popupDialog = new Dialog(context);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        NewDrivingScreenCPopupDialogBinding popupBinding = NewDrivingScreenCPopupDialogBinding.inflate(LayoutInflater.from(context));
        popupDialog.setContentView(popupBinding.getRoot());

        Window dialogWindow = popupDialog.getWindow();

        if (null != dialogWindow) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.new_driving_screen_c_pop_up_dialog_bg);

            final int widthPx = context.getResources().getDisplayMetrics().widthPixels;
            final int heightPx = context.getResources().getDisplayMetrics().heightPixels;

            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = (int) (widthPx * 0.95f);
            layoutParams.height = (int) (heightPx * 0.9f);
            dialogWindow.setAttributes(layoutParams);
        }

        final Dialog finalPopupDialog = popupDialog;
        popupBinding.closeButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
            }
        });

        return new NewDrivingScreenCPopupDialogBundle(popupDialog, popupBinding);
    }

    /**
     * Two-button callback for the new-UI and custom-layout popups; the builders here that take it
     * do not dismiss on either tap.
     */
    public interface TwoButtonsDialogClickListener {
        void onPositiveClicked(Dialog dialog);

        void onNegativeClicked(Dialog dialog);
    }

    /**
     * Shorthand for the full builder with the negative button shown and no title icon.
     */
    public NewUiTwoButtonDialogBundle getNewUITwoButtonsDialog(Context mainActivity, String title, String body, String noBtnText, String yesBtnText,
                                                               @Nullable TwoButtonsDialogClickListener clickListener, boolean isWithBackground, boolean isDarkMode) {
        return getNewUITwoButtonsDialog(mainActivity, title, body, noBtnText, yesBtnText, clickListener, isWithBackground, isDarkMode, false, 0);
    }

    /**
     * Builds an unshown, non-cancelable duty-state popup with a title, a message, a capitalised
     * "got it" button routed to clickListener, and a radio button whose checked state is tracked
     * here.
     */
    public Dialog getNewUIDutyStateDialog(Context mainActivity, String title, String body, @Nullable AlertDialogHelper.OneButtonDialogClickListener clickListener, @Nullable AlertDialogHelper.RadioButtonClickListener radioButtonClickListener) {
        Dialog popupDialog = new Dialog(mainActivity);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        NewuiDutystatePopupBinding popupBinding = NewuiDutystatePopupBinding.inflate(LayoutInflater.from(mainActivity));
        popupDialog.setContentView(popupBinding.getRoot());

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        popupBinding.popupTitle.setText(title);
        popupBinding.popupMessage.setText(body);
        popupBinding.popupPositiveBtn.setText(StringUtils.cap(mainActivity.getString(R.string.got_it)));

        final Dialog finalPopupDialog = popupDialog;
        popupBinding.popupPositiveBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
            }
        });

        // The radio state lives in a one-element array that starts unchecked, whatever the layout
        // says. Each tap flips it, so the first tap reports true and the second false, and the
        // button is set to match the stored value.
        final boolean[] isCurrentlyChecked = {false};
        popupBinding.radioButton.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                isCurrentlyChecked[0] = !isCurrentlyChecked[0];
                popupBinding.radioButton.setChecked(isCurrentlyChecked[0]);
                if (radioButtonClickListener != null) {
                    radioButtonClickListener.onRadioButtonClicked(isCurrentlyChecked[0]);
                }
            }
        });


        return popupDialog;
    }

    /**
     * Builds the two-button popup from the NoDm layout without dark-mode handling. The label,
     * title and callback rules are the same as in getNewUITwoButtonsDialog, without the
     * single-button and icon options.
     */
    public Dialog getNewUITwoButtonsDialogDm(Context mainActivity, String title, String body, String noBtnText, String yesBtnText,
                                             @Nullable TwoButtonsDialogClickListener clickListener, boolean isWithBackground) {
        Dialog popupDialog = new Dialog(mainActivity);
        popupDialog.setCancelable(isWithBackground);
        popupDialog.setCanceledOnTouchOutside(isWithBackground);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        NewuiTwoButtonsPopupNoDmBinding popupBinding = NewuiTwoButtonsPopupNoDmBinding.inflate(LayoutInflater.from(mainActivity));
        popupDialog.setContentView(popupBinding.getRoot());

        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        if (yesBtnText != null && !yesBtnText.isEmpty())
            popupBinding.popupPositiveBtn.setText(yesBtnText);

        if (noBtnText != null && !noBtnText.isEmpty())
            popupBinding.popupNegativeBtn.setText(noBtnText);

        if (!TextUtils.isEmpty(title)) {
            popupBinding.popupTitle.setText(title);
            popupBinding.popupTitle.setVisibility(View.VISIBLE);
        } else {
            popupBinding.popupTitle.setVisibility(View.GONE);
        }
        popupBinding.popupMessage.setText(body);

        final Dialog finalPopupDialog = popupDialog;
        popupBinding.popupPositiveBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
            }
        });

        popupBinding.popupNegativeBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (clickListener != null)
                    clickListener.onNegativeClicked(finalPopupDialog);
            }
        });


        return popupDialog;
    }

    /**
     * Builds an indeterminate ProgressDialog with the R.drawable.progress spinner. Back presses
     * and outside taps do not close it, so the caller must show it and later dismiss it.
     */
    public ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress));
        return mProgressDialog;
    }

    /**
     * Defaults the button label to the OK string and leaves the title without an icon.
     */
    public Dialog makeNewUISingleButtonDialog(Context context, String title, String message,
                                              @Nullable AlertDialogHelper.OneButtonDialogClickListener clickListener) {
        return makeNewUISingleButtonDialog(context, title, message, R.string.ok_uppercase, clickListener, 0);
    }

    /**
     * btnMessage is a string resource id and rightDrawable a drawable id. An empty title is made
     * INVISIBLE, so it keeps its space in the layout, unlike the two-button popup, which uses
     * GONE. The button calls the optional listener and does not dismiss the popup.
     */
    public Dialog makeNewUISingleButtonDialog(Context context, String title, String message, int btnMessage, @Nullable AlertDialogHelper.OneButtonDialogClickListener clickListener, int rightDrawable) {
        Dialog popupDialog = new Dialog(context);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);

        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NewuiErrorPopupBinding binding = NewuiErrorPopupBinding
                .inflate(LayoutInflater.from(context));

        popupDialog.setContentView(binding.getRoot());
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        if (title != null && !title.isEmpty()) {
            binding.popupTitle.setText(title);
            binding.popupTitle.setVisibility(View.VISIBLE);
            if (rightDrawable > 0) {
                binding.popupTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(rightDrawable), null, null, null);
            } else {
                binding.popupTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            binding.popupTitle.setVisibility(View.INVISIBLE);
        }
        binding.popupMessage.setText(message);
        binding.popupPositiveBtn.setText(context.getString(btnMessage));
        binding.popupPositiveBtn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.new_ui_success_popup_btn_bg_rounded));
        final Dialog finalPopupDialog = popupDialog;
        binding.popupPositiveBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
            }
        });

        return popupDialog;
    }

    /**
     * Cradle calibration popup with the same shape as the single-button popup, but with its own
     * layout, a plain string label and no icon option.
     */
    public Dialog makeNewUICradleCalibrationDialog(Context context, String title, String message, String btnMessage, @Nullable AlertDialogHelper.OneButtonDialogClickListener clickListener) {
        Dialog popupDialog = new Dialog(context);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);

        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CradleCalibrationPopupBinding binding = CradleCalibrationPopupBinding.inflate(LayoutInflater.from(context));

        popupDialog.setContentView(binding.getRoot());
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        if (title != null && !title.isEmpty()) {
            binding.popupTitle.setText(title);
            binding.popupTitle.setVisibility(View.VISIBLE);
        } else {
            binding.popupTitle.setVisibility(View.INVISIBLE);
        }
        binding.popupMessage.setText(message);
        binding.popupPositiveBtn.setText(btnMessage);
        binding.popupPositiveBtn.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.new_ui_success_popup_btn_bg_rounded));

        final Dialog finalPopupDialog = popupDialog;
        binding.popupPositiveBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
            }
        });

        return popupDialog;
    }

    /**
     * Non-cancelable error popup. The title is set even when empty, the button is fixed to the OK
     * text, and a tap goes only to the optional listener.
     */
    public Dialog makeNewUIErrorDialog(Context context, String title, String message,
                                       @Nullable AlertDialogHelper.OneButtonDialogClickListener clickListener) {
        Dialog popupDialog = new Dialog(context);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);

        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NewuiErrorPopupBinding binding = NewuiErrorPopupBinding.inflate(LayoutInflater.from(context));

        popupDialog.setContentView(binding.getRoot());
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        binding.popupTitle.setText(title);
        binding.popupMessage.setText(message);
        binding.popupPositiveBtn.setText(R.string.ok_uppercase);

        final Dialog finalPopupDialog = popupDialog;
        binding.popupPositiveBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
            }
        });

        return popupDialog;
    }

    /**
     * Builds an unshown, non-cancelable forgot-password popup. The send button's enabled state
     * follows whether the username field has text, and the clear button empties the field. The
     * returned bundle gives the caller access to the field.
     */
    public NewUiForgotPasswordBundle makeNewUIForgotPasswordDialog(Context context,
                                                                   @Nullable OneButtonDialogClickListener clickListener) {

        Dialog popupDialog = new Dialog(context);
        popupDialog.setCancelable(false);
        popupDialog.setCanceledOnTouchOutside(false);

        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NewuiForgotPasswordPopupBinding binding = NewuiForgotPasswordPopupBinding
                .inflate(LayoutInflater.from(context));

        popupDialog.setContentView(binding.getRoot());
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupDialog.getWindow().setBackgroundDrawableResource(R.drawable.alert_dialog_bg_round_coreners);
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;

        // setText("") also triggers the text watcher below, which hides the clear button; send is
        // disabled here directly as well.
        binding.clearUsername.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                binding.username.setText("");
                binding.popupPositiveBtn.setEnabled(false);
            }
        });

        binding.username.addTextChangedListener(new SimpleOnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Empty text disables send and hides the clear button with INVISIBLE, so it keeps
                // its space; any text enables send and shows the clear button.
                binding.popupPositiveBtn.setEnabled(!s.toString().isEmpty());
                binding.clearUsername.setVisibility(!s.toString().isEmpty() ? View.VISIBLE : View.INVISIBLE);

            }
        });

        final Dialog finalPopupDialog = popupDialog;
        binding.popupPositiveBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickListener != null)
                    clickListener.onPositiveClicked(finalPopupDialog);
                // Send is disabled right after the callback so repeated taps do not send again;
                // editing the username enables it again.
                binding.popupPositiveBtn.setEnabled(false);
            }
        });
        // The label is the support_send string lower-cased and then capitalised by
        // ExtensionsKt.capitalizeWord using Lingver's locale. Until the user types, the button's
        // enabled state is whatever the layout defines.
        binding.popupPositiveBtn.setText(ExtensionsKt.capitalizeWord(context.getString(R.string.support_send).toLowerCase(), Lingver.getInstance().getLocale()));
        return new NewUiForgotPasswordBundle(popupDialog, binding);
    }

    /**
     * Passing null as the button label makes makeOneButtonsDialog fall back to the OK text. The
     * dialog is returned unshown.
     */
    public Dialog makeNoInternetConnectionAvailableDialog(Context context) {
        return makeOneButtonsDialog(
                context,
                null,
                context.getString(R.string.login_new_password_no_internet_error),
                null,
                ((dialog, which) -> {
                    dialog.dismiss();
                })
        );

    }

}

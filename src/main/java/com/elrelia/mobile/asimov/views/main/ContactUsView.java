/*
 * The constructor inflates the form, fills the subject spinner, wires the date, time and send taps
 * through single-tap listeners and shows the current time. eventTime is the one shared value: the
 * pickers edit it, showEventTime displays it, and send passes it as the issue time. onResume
 * re-applies insets, sets the toolbar and takes the argument bundle once. send checks the message
 * and the network, then opens the case and handles the response code on the UI thread. The dialog
 * field tracks the latest dialog so onDestroyed can dismiss it.
 */
package com.elrelia.mobile.asimov.views.main;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.graphics.Insets;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.databinding.ContactUsBinding;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.interfaces.simpleInterfaces.SimpleTopToolBarListener;
import com.elrelia.mobile.asimov.screens.argumentBundles.ContactUsArgumentsBundle;
import com.elrelia.mobile.asimov.screens.main.ContactUsScreen;
import com.elrelia.mobile.asimov.singleActivityArch.magellan.BaseScreenView;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;
import com.elrelia.mobile.asimov.utilities.ProgressBarHelper;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.SupportUtils;
import com.elrelia.mobile.asimov.utilities.UiUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Support form: a subject, the date and time of the issue and a message. Sending opens a support
 * case (SupportUtils) with the app's logs attached. A bundle from a trip's safety event sets the
 * time to the event's and adds the event's details to the message.
 */
public class ContactUsView extends BaseScreenView<ContactUsScreen> {

    public static final String CLASS_TAG = ContactUsView.class.getName();

    private final ContactUsBinding binding;
    /**
     * Starts at the moment the view is created; the pickers change it in place.
     */
    private final Calendar eventTime = Calendar.getInstance();
    private final ProgressBarHelper progressBar = new ProgressBarHelper();
    /**
     * Kept after the screen drops its copy, so send can still append the event's text.
     */
    private ContactUsArgumentsBundle eventBundle;
    /**
     * Only the most recently shown dialog is kept; earlier ones are not tracked.
     */
    private Dialog dialog;

    public ContactUsView(Context context, Insets insets) {
        super(context);
        binding = ContactUsBinding.inflate(LayoutInflater.from(context), this, true);
        // Called again on each resume; it replaces the top padding rather than adding to it, so
        // the padding does not grow.
        applyInsets(insets);

        ArrayAdapter<CharSequence> subjects = ArrayAdapter.createFromResource(context, R.array.contact_us_subjects, android.R.layout.simple_spinner_item);
        subjects.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The chosen entry's text becomes the case subject in send.
        binding.spinner.setAdapter(subjects);

        binding.date.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDatePicker();
            }
        });
        binding.time.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                showTimePicker();
            }
        });
        binding.sendBtn.setOnClickListener(new SingleTapOnClickListener() {
            @Override
            public void onSingleClick(View v) {
                send();
            }
        });
        showEventTime();
    }

    private void applyInsets(Insets insets) {
        // Without insets the top padding becomes 0, not the layout's original value.
        int top = insets != null ? insets.top : 0;
        binding.contactUsContainer.setPadding(binding.contactUsContainer.getPaddingLeft(), top,
                binding.contactUsContainer.getPaddingRight(), binding.contactUsContainer.getPaddingBottom());
    }

    public void onResume(Insets insets) {
        applyInsets(insets);
        // With no hosting activity the toolbar update is skipped, but the bundle is still read.
        MainActivity activity = getScreen().getHostingActivity();
        if (activity != null) {
            activity.updateToolBarsByScreen(CLASS_TAG, new SimpleTopToolBarListener() {
                @Override
                public void onBackArrowPressed() {
                    getScreen().handleBack();
                }
            });
        }
        // The bundle is read once: the screen drops it after the form took it.
        ContactUsArgumentsBundle bundle = getScreen().getArgumentsBundle();
        if (bundle != null) {
            eventBundle = bundle;
            // A bundle without a time leaves eventTime at its current value.
            if (bundle.getEventTime() != null) {
                eventTime.setTime(bundle.getEventTime());
            }
            getScreen().clearArgumentsBundle();
        }
        // Runs on every resume so the labels match eventTime after a bundle changed it.
        showEventTime();
    }

    public void onDestroyed() {
        // Removes a progress bar still shown from a send that had not finished.
        progressBar.removeProgressBar();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showEventTime() {
        Date time = eventTime.getTime();
        // android.text.format.DateFormat follows the device's locale and 12/24-hour setting.
        binding.date.setText(DateFormat.getDateFormat(getContext()).format(time));
        binding.time.setText(DateFormat.getTimeFormat(getContext()).format(time));
    }

    private void showDatePicker() {
        DatePickerDialog picker = new DatePickerDialog(getContext(), (view, year, month, day) -> {
            // Only the date fields change; hour and minute stay. The month is 0-based on both
            // sides, so it passes straight through.
            eventTime.set(year, month, day);
            showEventTime();
        }, eventTime.get(Calendar.YEAR), eventTime.get(Calendar.MONTH), eventTime.get(Calendar.DAY_OF_MONTH));
        // An issue can only be reported for the past.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog = picker;
        picker.show();
    }

    private void showTimePicker() {
        dialog = new TimePickerDialog(getContext(), (view, hour, minute) -> {
            // Only the hour and minute change; the date and seconds stay as they were.
            eventTime.set(Calendar.HOUR_OF_DAY, hour);
            eventTime.set(Calendar.MINUTE, minute);
            showEventTime();
        }, eventTime.get(Calendar.HOUR_OF_DAY), eventTime.get(Calendar.MINUTE), DateFormat.is24HourFormat(getContext()));
        dialog.show();
    }

    private void send() {
        // Null text becomes "", and the trim makes a whitespace-only message fail the check below.
        String message = binding.editMessage.getText() != null ? binding.editMessage.getText().toString().trim() : "";
        if (TextUtils.isEmpty(message)) {
            binding.editMessageTIL.setError(getContext().getString(R.string.contact_us_message_empty_error));
            return;
        }
        // Clears an error left from an earlier empty attempt.
        binding.editMessageTIL.setError(null);
        if (!NetworkUtils.get().isNetworkingAvailable()) {
            // false keeps the user on the form after OK, so they can retry once they are online.
            showMessage(getContext().getString(R.string.support_screen_no_internet_connection), false);
            return;
        }
        UiUtils.get().hideSoftKeyboard(getRootView());
        // The message, a blank line (two CRLFs), then the bundle's string form.
        String description = eventBundle != null ? message + "\r\n\r\n" + eventBundle : message;
        String subject = String.valueOf(binding.spinner.getSelectedItem());
        progressBar.showProgressBar(getScreen().getActivity(), getContext().getString(R.string.please_wait));
        // Disabled until the response arrives, so a second tap cannot open a second case.
        binding.sendBtn.setEnabled(false);
        // post runs the result handling on the view's UI thread, where the progress bar and button
        // can be touched.
        SupportUtils.openSupportCase(getContext(), subject, description, eventTime.getTime(), false).done(code -> post(() -> {
            progressBar.removeProgressBar();
            binding.sendBtn.setEnabled(true);
            // Only 2xx counts as sent: 201 is success, while 404 or a null code is failure.
            boolean sent = code != null && code >= 200 && code < 300;
            showMessage(getContext().getString(sent ? R.string.contact_us_sent_message : R.string.contact_us_send_failed_message), sent);
        }));
    }

    private void showMessage(String message, boolean leaveWhenDone) {
        dialog = AlertDialogHelper.get().makeOneButtonsDialog(getContext(), null, message,
                getContext().getString(R.string.ok_uppercase), (d, which) -> {
                    d.dismiss();
                    // Only after a successful send does OK leave the screen; the null check covers
                    // a screen already gone.
                    if (leaveWhenDone && getScreen() != null) {
                        getScreen().handleBack();
                    }
                });
        dialog.show();
    }
}

/*
 * Shows a title, message and up to three buttons from texts kept in the fragment arguments.
 * newInstance packs the texts into a Bundle, onAttach picks up the host as listener, and
 * onCreateView fills the layout from the Bundle. setupButton wires each button to report its
 * DialogInterface constant. The listener is held only between onAttach and onDetach.
 */
package com.elrelia.mobile.asimov.fe.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elrelia.mobile.asimov.databinding.GeneralDialogLayoutBinding;

/**
 * A message with up to three buttons. A press goes to the hosting activity, when it is a
 * GeneralDialogListener, with the button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or
 * _NEUTRAL) and the tag the dialog was shown with; the listener decides whether it closes.
 */
public class GeneralMessageDialog extends DialogFragment {

    public interface GeneralDialogListener {
        void onDialogButtonClicked(@NonNull DialogFragment fragment, int button, String tag);
    }

    /**
     * These are the keys of the argument Bundle. The fragment manager restores arguments when it
     * recreates the dialog, so the texts survive that.
     */
    private static final String ARG_TITLE = "GeneralMessageDialog.title";
    private static final String ARG_MESSAGE = "GeneralMessageDialog.message";
    private static final String ARG_POSITIVE = "GeneralMessageDialog.positive";
    private static final String ARG_NEGATIVE = "GeneralMessageDialog.negative";
    private static final String ARG_NEUTRAL = "GeneralMessageDialog.neutral";

    private GeneralDialogListener listener;

    /**
     * A null or empty button text leaves that button out.
     */
    public static GeneralMessageDialog newInstance(String title, String message, String positive, String negative, String neutral) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_POSITIVE, positive);
        args.putString(ARG_NEGATIVE, negative);
        args.putString(ARG_NEUTRAL, neutral);
        GeneralMessageDialog dialog = new GeneralMessageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and each button then
        // only dismisses the dialog.
        listener = context instanceof GeneralDialogListener ? (GeneralDialogListener) context : null;
    }

    @Override
    public void onDetach() {
        // Cleared so a later button press falls back to dismiss instead of calling the detached
        // host.
        listener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GeneralDialogLayoutBinding binding = GeneralDialogLayoutBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        String title = args.getString(ARG_TITLE);
        binding.dialogTitle.setText(title);
        // The title and its divider are hidden together when the title is null or empty; the
        // message is set as given, without that check.
        binding.dialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.titleDivider.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.dialogMessage.setText(args.getString(ARG_MESSAGE));
        setupButton(binding.positiveButton, args.getString(ARG_POSITIVE), DialogInterface.BUTTON_POSITIVE);
        setupButton(binding.negativeButton, args.getString(ARG_NEGATIVE), DialogInterface.BUTTON_NEGATIVE);
        setupButton(binding.neutralButton, args.getString(ARG_NEUTRAL), DialogInterface.BUTTON_NEUTRAL);
        return binding.getRoot();
    }

    private void setupButton(android.widget.Button button, String text, int which) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        // which is captured per button, so each click reports its own constant. getTag() is the
        // tag the dialog was shown with, which lets one host tell several dialogs apart.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDialogButtonClicked(this, which, getTag());
            } else {
                dismiss();
            }
        });
    }
}

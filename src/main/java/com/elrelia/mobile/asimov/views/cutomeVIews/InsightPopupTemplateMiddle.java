/*
 * getInstance copies a notification's two texts into the fragment arguments, and onCreateView
 * reads them back into the views, so the texts survive the fragment being recreated. Both dismiss
 * paths go through dismissPopup.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.elrelia.mobile.asimov.databinding.InsightPopupTemplateMiddleBinding;
import com.elrelia.mobile.asimov.entities.NotificationEntity;
import com.elrelia.mobile.asimov.interfaces.InsightPopupStateListener;

/**
 * The insight popup with its text in the middle: the insight's header as the title and its body
 * as the footer. The close button and the backdrop dismiss it, and the state listener hears of it.
 */
public class InsightPopupTemplateMiddle extends DialogFragment {

    /**
     * Not kept in the arguments, so it is null after the fragment is recreated until
     * setStateListener is called again; dismissPopup checks for that.
     */
    private InsightPopupStateListener stateListener;

    public static InsightPopupTemplateMiddle getInstance(NotificationEntity insight) {
        InsightPopupTemplateMiddle popup = new InsightPopupTemplateMiddle();
        Bundle arguments = new Bundle();
        arguments.putString("headerText", insight.getHeaderText());
        arguments.putString("bodyText", insight.getBodyText());
        popup.setArguments(arguments);
        return popup;
    }

    public void setStateListener(InsightPopupStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        InsightPopupTemplateMiddleBinding binding = InsightPopupTemplateMiddleBinding.inflate(inflater, container, false);
        // A fragment created without arguments keeps whatever texts the layout defines.
        if (getArguments() != null) {
            binding.popUpTitle.setText(getArguments().getString("headerText"));
            binding.footer.setText(getArguments().getString("bodyText"));
        }
        binding.popupCloseButton.setOnClickListener(new DismissPopupClickListener(this));
        binding.obscura.setOnClickListener(new DismissPopupClickListener(this));
        return binding.getRoot();
    }

    void dismissPopup() {
        // Allowing state loss lets the popup close even after the activity has saved its state.
        // The listener then hears of the dismissal right away.
        dismissAllowingStateLoss();
        if (stateListener != null) {
            stateListener.onPopupDismissed();
        }
    }
}

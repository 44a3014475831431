/*
 * Shows a dialog with two tappable choices, business duty and personal duty, and reports the
 * tapped choice to a caller-supplied listener. show() inflates the layout, wires both choices to
 * onClick, opens the dialog at full width, then highlights the mode read from Configurator through
 * updateView. onClick maps the tapped view to a mode, notifies the listener, and dismisses the
 * dialog. The dialog and listener fields are shared between show and onClick, so show must run
 * before any click is delivered.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.V5DrivingModeType;

public class V5DutyDialogPopupView implements View.OnClickListener {

    private static final String TAG = V5DutyDialogPopupView.class.getName();

    /**
     * Callback through which the chosen mode leaves the dialog; it is called once per tap, before
     * the dialog is dismissed.
     */
    public interface DutyScheduleViewListener {
        void modeSet(V5DrivingModeType v5DrivingModeType);
    }

    RelativeLayout dutyOnView;
    ImageView dutyOnBackgroundImage;

    RelativeLayout dutyPersonalView;
    ImageView dutyPersonalBackgroundImage;

    private Dialog dialog;

    private DutyScheduleViewListener listener;

    /**
     * Clears the reference even when the dialog is not showing, so a later isShown() returns false
     * and a new show() builds a fresh dialog.
     */
    public void dismissDialog() {
        if(isShown()) dialog.dismiss();
        dialog = null;
    }

    public boolean isShown() {
        return (dialog != null) && dialog.isShowing();
    }

    @Override
    public void onClick(View v) {
        // Defaults to Business, so a click from any view whose id matches neither case still
        // reports Business.
        V5DrivingModeType mode = V5DrivingModeType.Business;

        switch (v.getId()) {
            case R.id.onDutyView:
                mode = V5DrivingModeType.Business;
                break;
            case R.id.personalDutyView:
                mode = V5DrivingModeType.Personal;
                break;
        }

        if(listener != null) {
            listener.modeSet(mode);
        }

        // Dismissal comes after the listener call, so the listener runs while the dialog is still
        // open.
        dismissDialog();
    }

    public void show(Activity activity, DutyScheduleViewListener newListener) {
        try {
            listener = newListener;

            LayoutInflater inflater = activity.getLayoutInflater();
            // Inflated with a null parent because the view is handed to the AlertDialog builder
            // rather than attached here.
            View dialogView = inflater.inflate(R.layout.v5_duty_states_selection_view, null);

            RelativeLayout container = dialogView.findViewById(R.id.container);
            LayoutTransition lt = container.getLayoutTransition();
            // Enables CHANGING animations so size changes inside the container animate, not only
            // views being added or removed.
            lt.enableTransitionType(LayoutTransition.CHANGING);

            dutyOnView = dialogView.findViewById(R.id.onDutyView);
            dutyOnView.setTag(MobileDutyStateEnum.OnDuty.toString());
            dutyPersonalView = dialogView.findViewById(R.id.personalDutyView);
            dutyPersonalView.setTag(MobileDutyStateEnum.Personal.toString());

            // Both choices share one handler, which tells them apart by view id, not by the tags
            // set above.
            dutyOnView.setOnClickListener(this::onClick);
            dutyPersonalView.setOnClickListener(this::onClick);

            dutyOnBackgroundImage = dutyOnView.findViewById(R.id.backgroundImageView);
            dutyPersonalBackgroundImage = dutyPersonalView.findViewById(R.id.backgroundImageView);

            TextView dutyOnText = dutyOnView.findViewById(R.id.dutyStateTextView);
            TextView dutyPersonalText = dutyPersonalView.findViewById(R.id.dutyStateTextView);

            dutyOnText.setText(R.string.on_duty_text);
            dutyPersonalText.setText(R.string.personal_duty_text);

            ImageView dutyOnImage = dutyOnView.findViewById(R.id.stateImageView);
            ImageView dutyPersonalImage = dutyPersonalView.findViewById(R.id.stateImageView);

            dutyOnImage.setImageResource(R.drawable.ic_duty_on_icon);
            dutyPersonalImage.setImageResource(R.drawable.ic_duty_personal_icon);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(dialogView);
            builder.setCancelable(true);

            dialog = builder.create();
            // The dialog is shown before its window is resized; the current attributes are copied
            // first so only the width is overridden to MATCH_PARENT.
            dialog.show();
            WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
            wmLayoutParams.copyFrom(dialog.getWindow().getAttributes());
            wmLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(wmLayoutParams);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }


        // The highlight reflects the stored duty state under this key, not the listener's last
        // choice; the integer is turned into a mode by getEnumType.
        int dutyState = Configurator.get().getInteger("v5CurrentDutyState");

        updateView(V5DrivingModeType.getEnumType(dutyState));
    }

    /**
     * Business makes only the on-duty background visible, Personal only the personal one, and
     * Unknown or Connecting hides both; any other mode leaves visibility unchanged.
     */
    public void updateView(V5DrivingModeType mode) {

        switch (mode) {
            case Business:
            {
                dutyOnBackgroundImage.setVisibility(View.VISIBLE);
                dutyPersonalBackgroundImage.setVisibility(View.INVISIBLE);
            }
            break;
            case Personal:
            {
                dutyOnBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPersonalBackgroundImage.setVisibility(View.VISIBLE);
            }
            break;
            case Unknown:
            case Connecting:
            {
                dutyOnBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPersonalBackgroundImage.setVisibility(View.INVISIBLE);
            }
            break;
        }
    }
}

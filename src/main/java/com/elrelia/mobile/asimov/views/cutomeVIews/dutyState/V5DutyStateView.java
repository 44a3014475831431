/*
 * Shows the current duty mode as a button-like view that switches between an icon-and-label
 * content area and a status text line. A V5DutyStatusModel, built with this view and Configurator,
 * is created only outside edit mode. onResume first shows Connecting, then either hands off to the
 * model when networking is available or falls back to Unknown. setState maps each mode to the
 * text, icon, visibility and click enablement of the view.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.OSScreens.Drawer.V5DutyStatusModel;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.enums.V5DrivingModeType;
import com.elrelia.mobile.asimov.utilities.NetworkUtils;

public class V5DutyStateView extends RelativeLayout {

    private V5DutyStatusModel v5DutyStatusModel;
    private ImageView dutyStateImageView;
    private TextView dutyStateTextView;
    private TextView syncText;
    private LinearLayout content;

    public V5DutyStateView(Context context) {
        this(context, null);
    }

    public V5DutyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public V5DutyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public V5DutyStateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflating with this view as the root attaches the layout's children directly, so the
        // findViewById calls below search the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.v5_duty_state_button, this);
        dutyStateImageView = findViewById(R.id.v5DutyStateImageView);
        dutyStateTextView = findViewById(R.id.v5DutyStateTextView);
        syncText=findViewById(R.id.syncText);
        content=findViewById(R.id.content);


        // In a layout editor preview the model is not created and stays null.
        if (!isInEditMode()) {
            this.v5DutyStatusModel = new V5DutyStatusModel(context, this, Configurator.get());
        }
    }

    public void onPause() {
    }

    public void onResume() {
        // Connecting also disables clicks, so the user cannot tap while the state is being
        // resolved.
        setState(V5DrivingModeType.Connecting);
        v5DutyStatusModel.disableClick();
        // With networking available, the model's onResume is left to produce the next state; the
        // model was given this view at construction.
        if(NetworkUtils.get().isNetworkingAvailable()) {
            if (this.v5DutyStatusModel != null) {
                this.v5DutyStatusModel.onResume();
            }
        }
        else{
            // Without networking, clicks are re-enabled and Unknown is shown, so the view does not
            // stay stuck on Connecting.
            v5DutyStatusModel.enableClick();
            setState(V5DrivingModeType.Unknown);
        }
    }


    /**
     * Business and Personal enable clicks, show the content and hide the status text; Connecting
     * and Unknown hide the content and show a status message, and of those two only Unknown keeps
     * clicks enabled.
     */
    public void setState(V5DrivingModeType state) {
        switch (state) {
            case Business:
                v5DutyStatusModel.enableClick();
                dutyStateTextView.setText(getContext().getString(R.string.duty_spinner_on_duty));
                dutyStateImageView.setImageResource(R.drawable.ic_duty_on_icon);
                    content.setVisibility(VISIBLE);
                    syncText.setVisibility(GONE);
                break;

            case Personal:
                v5DutyStatusModel.enableClick();
                dutyStateTextView.setText(getContext().getString(R.string.duty_spinner_private_duty));
                dutyStateImageView.setImageResource(R.drawable.ic_duty_personal_icon);
                    content.setVisibility(VISIBLE);
                    syncText.setVisibility(GONE);
                break;

            case Connecting:
                v5DutyStatusModel.disableClick();
                    content.setVisibility(GONE);
                    syncText.setText(getContext().getString(R.string.v5_duty_state_connecting));
                    syncText.setVisibility(VISIBLE);
                break;

            case Unknown:
                v5DutyStatusModel.enableClick();
                    content.setVisibility(GONE);
                    syncText.setText(getContext().getString(R.string.v5_duty_state_unknown));
                    syncText.setVisibility(VISIBLE);
                break;
        }
    }
}

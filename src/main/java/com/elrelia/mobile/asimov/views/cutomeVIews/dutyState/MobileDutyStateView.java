package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.databinding.MobileDutyStateButtonBinding;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;

/**
 * The settings row that shows the driver's current duty state (layout mobile_duty_state_button).
 * It shows the stored state when it is refreshed and again each time its screen resumes.
 */
public class MobileDutyStateView extends FrameLayout {

    private final MobileDutyStateButtonBinding binding;
    private DriverInfo driverInfo;

    public MobileDutyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MobileDutyStateButtonBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void refreshView(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
        binding.mobileDutyStateTextView.setText(MobileDutyStateEnum.getCurrentDutyMode().description());
    }

    public void onResume() {
        refreshView(driverInfo);
    }

    public void onPause() {
        // Nothing of its own runs while the screen is away.
    }
}

/*
 * A drop-down panel under the main top toolbar that offers the manual start-trip button, a
 * driver/vehicle view tab switcher, and shortcuts to the Safe Journey and DVIR screens.
 * determineAccessoriesVisibility reads Dal driver info and Configurator flags to decide which of
 * these sections appear and wires their click handlers; determineStartTripButtonFunctionality
 * recomputes whether a manual trip may start from duty state and Dal trip precondition errors.
 * setShouldShow fades the panel in or out and registers for GPS-provider and battery-critical Dal
 * updates only while visible, so update can repaint the start button. The host is expected to call
 * onResume, toggleVisibility and setTopArrowPointerX.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.activities.MainActivity;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.dialogs.AlertDialogHelper;
import com.elrelia.mobile.asimov.enums.AppApiQueryMode;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.enums.ScreensType;
import com.elrelia.mobile.asimov.managers.sdkExternalLogic.DriveSdkExternalLogicManager;
import com.elrelia.mobile.asimov.utilities.DeepLinkRouter;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.animation.ViewAnimationsHelper;
import com.elrelia.sdk.drive.Drive;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Accessorize entries in main top toolbar menu view
 */

public class TopToolBarDropDownArrowAccessoriseView extends RelativeLayout implements DalUpdatableInterface {
    public static final String TAG = TopToolBarDropDownArrowAccessoriseView.class.getSimpleName();
    /**
     * Performs the fade-in and fade-out used by setShouldShow.
     */
    private final ViewAnimationsHelper viewAnimationsHelper;
    private final Button startTrip;
    private final ImageView topArrowPointer;
    private final TabLayout tabLayout;
    private final TextView driverVehicleLabel, journeyLabel;
    private final Button safeJourneyButton;
    private final Button dvirForm;
    /**
     * Filled by determineStartTripButtonFunctionality from Dal and read by the start-trip click
     * handler to pick which alert to show.
     */
    private ArrayList<String> tripErrorsList = new ArrayList<>();
    /**
     * After determineStartTripButtonFunctionality finishes, true only when Dal reported no
     * precondition errors and the duty state is not OffDuty.
     */
    private boolean isReadyToStartManualTrip;
    private boolean isOffDuty;

    /**
     * Switches the app API query mode between the driver and vehicle views
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            AppApiQueryMode appApiQueryMode = AppApiQueryMode.getEnumType(tab.getPosition());
            AppApiQueryMode.setMode(appApiQueryMode);
            Dal.getInstance().onAppApiQueryModeChanged();
            switch (appApiQueryMode) {
                case Driver:
                    AnalyticsAgent.getInstance().reportEvent("Dashboard_SelectView_Driver_tap");
                    break;
                case Vehicle:
                    AnalyticsAgent.getInstance().reportEvent("Dashboard_SelectView_Vehicle_tap");
                    break;
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    public TopToolBarDropDownArrowAccessoriseView(Context context) {
        this(context, null);
    }

    public TopToolBarDropDownArrowAccessoriseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopToolBarDropDownArrowAccessoriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors funnel here, so the inflate, the view lookups and the first
     * visibility pass run exactly once per instance.
     */
    public TopToolBarDropDownArrowAccessoriseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflate(context, R.layout.top_toolbar_dropdown_accessorries_view, this);

        viewAnimationsHelper = new ViewAnimationsHelper(context);

        // The shadow cast by this elevation takes its shape from the CustomOutline set in
        // onSizeChanged.
        setElevation(80);

        startTrip = findViewById(R.id.startTrip);

        ViewGroup container = findViewById(R.id.container);

        topArrowPointer = findViewById(R.id.topArrowPointer);
        tabLayout = findViewById(R.id.topToolbarAccessoriesTabLayout);
        driverVehicleLabel = findViewById(R.id.selectedViewLabel);
        journeyLabel = findViewById(R.id.journeyLabel);

        safeJourneyButton = findViewById(R.id.safeJourney);

        dvirForm = findViewById(R.id.dvirForm);

        // Runs before the CHANGING transition is enabled on the container, so the initial
        // show/hide of sections is not animated.
        determineAccessoriesVisibility();
        container.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    /**
     * Re-run from onResume and toggleVisibility, so it must be repeatable: listeners are
     * reassigned rather than stacked, and each section is explicitly shown or hidden on every
     * pass. A null driverInfo hides the start button and the tab section and leaves the Safe
     * Journey and DVIR buttons as they were.
     */
    private void determineAccessoriesVisibility() {
        final DriverInfo driverInfo = Dal.getInstance().getDriverInfo();

        if (isValidToShowManualStartTripButton(driverInfo)) {
            // Paints the button enabled or disabled before it becomes visible, so its colour
            // matches the current preconditions.
            determineStartTripButtonFunctionality();
            startTrip.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Recomputed at tap time because GPS, battery or duty state may have changed
                    // since the panel was opened.
                    determineStartTripButtonFunctionality();
                    Logger.log(TAG, "User tapped on start manual trip!", Logger.ERROR);
                    if (isReadyToStartManualTrip) {
                        // Marks the start as manual in the SDK logic manager before the SDK is
                        // told a trip started and before the deep-link route runs.
                        DriveSdkExternalLogicManager.INSTANCE.setManualStartTripTapped(true);
                        Drive.INSTANCE.tripStarted();
                        doStartTrip();
                        AnalyticsAgent.getInstance().reportEvent("Dashboard_Manual_tripStart_tap");
                    } else {
                        Logger.log(TAG, String.format(Locale.ENGLISH, "Manual start trip aborted because isReadyToStartManualTrip is FALSE with errors: [%s]", tripErrorsList.toString()), Logger.ERROR);
                        if (isOffDuty) {
                            AlertDialogHelper.presentOffDutyAlert((MainActivity) getContext());
                        } else if (tripErrorsList.size() == 1 && tripErrorsList.get(0).equals("421")) {
                            AlertDialogHelper.presentPoorReceptionAlert(getContext());
                        } else {
                            // The helper may return null, in which case nothing is shown.
                            Dialog dialog = AlertDialogHelper.presentCriticalConditionAlert(getContext());
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                    // The panel is visible when its button is tapped, so this hides it whether the
                    // trip started or an alert was raised.
                    toggleVisibility();
                }
            });
            showOrHideManualStartTripSection(true);
        } else {
            showOrHideManualStartTripSection(false);
        }

        if (driverInfo != null && !driverInfo.isDriverOnly()) {
            // Syncs the selected tab to the stored query mode. Because select runs before the
            // listener is re-added, on the first pass this sync does not trigger the analytics
            // event.
            tabLayout.getTabAt(AppApiQueryMode.getCurrentApQueryModeOrdinal()).select();
            // Removing before adding keeps exactly one copy of the listener across repeated calls.
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            showOrHideDriverVehicleTabSection(true);
        } else {
            showOrHideDriverVehicleTabSection(false);
            // Driver-only users have no vehicle view, so this view drops any
            // AppApiQueryModeChanged subscription.
            Dal.getInstance().unregister(DalDataTypeEnum.AppApiQueryModeChanged, this);
        }

        if (driverInfo != null && driverInfo.isDriver() && !driverInfo.isV5User()) {
            if (Configurator.get().getBoolean("safeJourneyAddon")) {
                showOrHideSafeJourneyButton(true);
                safeJourneyButton.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        MainActivity mainActivity = (MainActivity) getContext();
                        if (mainActivity != null) {
                            // Hides the panel, which also unregisters its Dal updates, before
                            // navigating; the null check skips navigation but analytics is still
                            // reported.
                            setShouldShow(false);
                            mainActivity.goTo(mainActivity.getScreenByScreenClassTagName(ScreensType.SafeJourney.getClassTag()));
                        }

                        AnalyticsAgent.getInstance().reportEvent("Dashboard_SafeJourney_Form_tap");
                    }
                });
            } else {
                showOrHideSafeJourneyButton(false);
            }
            if (Configurator.get().getBoolean("dvirAddon")) {
                showOrHideDvirButton(true);
                dvirForm.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        MainActivity mainActivity = (MainActivity) getContext();
                        if (mainActivity != null) {
                            setShouldShow(false);
                            mainActivity.goTo(mainActivity.getScreenByScreenClassTagName(ScreensType.DVIR.getClassTag()));
                        }

                        AnalyticsAgent.getInstance().reportEvent("Dashboard_DVIR_Form_tap");
                    }
                });
            } else {

                showOrHideDvirButton(false);
            }
        }
    }

    private void determineStartTripButtonFunctionality() {
        // dutyUiState is stored as an integer in Configurator and mapped back to the enum here.
        MobileDutyStateEnum mobileDutyStateEnum = MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState"));
        isOffDuty = MobileDutyStateEnum.OffDuty == mobileDutyStateEnum;
        tripErrorsList = Dal.getInstance().tripPreconditionErrors();
        isReadyToStartManualTrip = tripErrorsList.size() > 0;

        // Example: with errors ["421"] and on duty, the button goes gray and the flag ends false;
        // with an empty list and not off duty, it goes green and the flag ends true.
        if (isReadyToStartManualTrip || isOffDuty) {
            setStartTripButtonDisabled();
        } else {
            setStartTripButtonEnabled();
        }
    }

    private boolean isValidToShowManualStartTripButton(DriverInfo driverInfo) {
        // The same driver and non-V5 check gates the Safe Journey and DVIR buttons below, plus a
        // config flag that can hide only this button.
        return driverInfo != null && driverInfo.isDriver() && !driverInfo.isV5User() && !Configurator.get().getBoolean("hideManualStartTripButton");
    }

    private void doStartTrip() {
        // Starts the trip through the deep-link router with no payload and false for its flag.
        DeepLinkRouter.getInstance().startTrip(null, false);
    }

    private void setStartTripButtonDisabled() {
        isReadyToStartManualTrip = false;
        startTrip.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray));
    }

    private void setStartTripButtonEnabled() {
        isReadyToStartManualTrip = true;
        // Leaves no stale errors for the click handler's log message once the button is green.
        tripErrorsList.clear();
        startTrip.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.manual_start_trip_green));
    }

    private void showOrHideDriverVehicleTabSection(boolean shouldShow) {
        if (shouldShow) {
            tabLayout.setVisibility(VISIBLE);
            driverVehicleLabel.setVisibility(VISIBLE);
        } else {
            tabLayout.setVisibility(GONE);
            driverVehicleLabel.setVisibility(GONE);
        }
    }

    private void showOrHideDvirButton(boolean shouldShow) {
        if (shouldShow) {
            dvirForm.setVisibility(VISIBLE);
        } else {
            dvirForm.setVisibility(GONE);
        }
        // The shared journey label follows each button: showing any button shows it, hiding one
        // only hides it if none of the three is still visible.
        showOrHideJourneyLabel(shouldShow);
    }

    private void showOrHideJourneyLabel(boolean shouldShow) {
        if (shouldShow) {
            journeyLabel.setVisibility(VISIBLE);
        } else {
            // Hides the label only when the start-trip, Safe Journey and DVIR buttons are all not
            // visible, so one remaining button keeps its heading.
            if (safeJourneyButton.getVisibility() != VISIBLE && dvirForm.getVisibility() != VISIBLE && startTrip.getVisibility() != VISIBLE) {
                journeyLabel.setVisibility(GONE);
            }
        }
    }

    private void showOrHideManualStartTripSection(boolean shouldShow) {
        if (shouldShow) {
            startTrip.setVisibility(VISIBLE);
        } else {
            startTrip.setVisibility(GONE);
        }
        showOrHideJourneyLabel(shouldShow);
    }

    private void showOrHideSafeJourneyButton(boolean shouldShow) {
        if (shouldShow) {
            safeJourneyButton.setVisibility(VISIBLE);
        } else {
            safeJourneyButton.setVisibility(GONE);
        }
        showOrHideJourneyLabel(shouldShow);
    }

    public void hideMe() {
        setShouldShow(false);
    }

    public void onResume() {
        // Re-evaluates driver info and config flags, which may have changed while the activity was
        // paused.
        determineAccessoriesVisibility();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change so the outline always matches the current bounds.
        setOutlineProvider(new CustomOutline(w, h));
    }

    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Update touches the start button, so Dal callbacks for this view are requested on the UI
        // thread.
        return DalCallbackReturnMethod.UiThread;
    }

    public void setShouldShow(boolean shouldShow) {
        if (shouldShow) {
            // The visibility guards make repeated calls no-ops, so Dal registrations are added
            // once per show and removed once per hide.
            if (getVisibility() != VISIBLE) {
                Dal.getInstance().registerForUpdates(DalDataTypeEnum.GpsProviderStateChange, this);
                Dal.getInstance().registerForUpdates(DalDataTypeEnum.BatteryCriticalStateForUI, this);
                determineStartTripButtonFunctionality();
                viewAnimationsHelper.fadeViewIn(this);
            }
        } else {
            if (getVisibility() == VISIBLE) {
                // Drops every Dal subscription this view holds, including any
                // AppApiQueryModeChanged one, not just the two registered above.
                Dal.getInstance().unregister(this);
                // Fades to GONE rather than INVISIBLE, so the hidden panel takes no layout space.
                viewAnimationsHelper.fadeViewOut(this, GONE);
            }
        }
    }

    public void setTopArrowPointerX(float x) {
        // shift the pointer 15 to the left of the given x position
        if (x != 0) {
            topArrowPointer.setX(x - 15);
        }
    }

    /**
     * toggle the visibility of the accessories view
     */
    public void toggleVisibility() {
        if (this.getVisibility() == VISIBLE) {
            setShouldShow(false);
        } else {
            // Rebuilds sections before showing, so config or driver changes made while hidden
            // appear at once.
            determineAccessoriesVisibility();
            determineStartTripButtonFunctionality();
            setShouldShow(true);
        }
    }

    /**
     * Refresh the start trip button when the GPS provider or battery critical state changes
     *
     * @param dalDataType - callback data type
     * @param data        - callback update object
     */
    @Override
    public void update(DalDataTypeEnum dalDataType, Object data) {
        // Only arrives while the panel is shown, since setShouldShow registers these two types on
        // show and unregisters on hide; other types are ignored.
        switch (dalDataType) {
            case GpsProviderStateChange:
            case BatteryCriticalStateForUI:
                determineStartTripButtonFunctionality();
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class CustomOutline extends ViewOutlineProvider {
        int width;
        int height;

        CustomOutline(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRect(0, 0, width, height);
        }
    }
}

/*
 * Shows a dialog where the user picks one of four duty states and, for some states, edits a weekly
 * on-duty schedule or toggles a personal calendar. show() first loads the stored schedule, or
 * writes a weekday 07:00 to 19:00 default. It then inflates the layout, binds the views to fields,
 * wires the listeners, opens the dialog and highlights the state stored under the "dutyUiState"
 * configuration key. A tap on a state tile goes through onClick, which tells the listener, re-runs
 * the matching select method to toggle visibility, and may close the dialog. Schedule edits change
 * the shared date and day fields and persist them through setSchedule.
 */
package com.elrelia.mobile.asimov.views.cutomeVIews.dutyState;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.networking.networkResponses.dutyStates.DutyStateElementsResponse;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.utilities.SingleTapOnClickListener;
import com.elrelia.mobile.asimov.utilities.UiUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no view references until show() runs, because every view field is assigned from the
 * inflated layout there. Calling any private helper first would dereference null fields.
 */
public class MobileDutyDialogPopupView implements View.OnClickListener {

    /**
     * Receives each state tap. It is set at the start of show(), so onClick depends on show()
     * having run.
     */
    private DutyScheduleViewListener listener;

    /**
     * The four tappable state tiles. show() tags each with its enum name so onClick can map a tile
     * back to a state.
     */
    private RelativeLayout dutyPersonalView;
    private RelativeLayout dutyOnView;
    private RelativeLayout dutyOffView;
    private RelativeLayout passengerView;
    private LinearLayout scheduleSwitchGroup;
    private LinearLayout scheduleSectionView;
    private LinearLayout calendarSwitchContainer;
    private View calendarObscura;
    private View calendarSwitchSeparator;

    /**
     * Highlight image inside each tile. VISIBLE marks the chosen state, INVISIBLE keeps the slot
     * for an available but unchosen state, and GONE drops it when the state is unavailable.
     */
    private ImageView dutyPersonalBackgroundImage;
    private ImageView dutyOnBackgroundImage;
    private ImageView dutyOffBackgroundImage;
    private ImageView dutyPassengerBackgroundImage;

    private Button schedulerStartTimeBtn;
    private Button schedulerEndTimeBtn;
    /**
     * Schedule window read and written by the time pickers. Only hours and minutes are compared
     * when one bound is checked against the other.
     */
    private Date schedulerEndTimeDate;
    private Date schedulerStartTimeDate;
    /**
     * Formats both time button labels in the form DateUtils provides.
     */
    private final DateFormat buttonTextsDateFormat = DateUtils.getTimeFormatter();
    /**
     * Ordered d1..d7. Its position, not the button tag, decides which day string
     * setScheduleContainerVisibility checks.
     */
    private final ArrayList<Button> schedulerDayButtons = new ArrayList<>();
    /**
     * Day strings for the schedule. show() may replace this with the stored set, and day taps then
     * add to or remove from it directly.
     */
    private Set<String> schedulerSelectedDays = new HashSet<>();
    private PersonalCalendarView personalCalendarView;

    private View view;
    private Dialog dialog;

    /**
     * Un-highlights a tile. Using INVISIBLE for an available state keeps the layout width stable,
     * while GONE hides a state the server did not offer.
     */
    private void deselectOffDuty() {
        if (isStateElementAvailable(MobileDutyStateEnum.OffDuty)) {
            dutyOffBackgroundImage.setVisibility(View.INVISIBLE);
        } else{
            dutyOffBackgroundImage.setVisibility(View.GONE);
        }
    }

    private void deselectOnDuty() {
        if (isStateElementAvailable(MobileDutyStateEnum.OnDuty)) {
            dutyOnBackgroundImage.setVisibility(View.INVISIBLE);
        } else{
            dutyOnBackgroundImage.setVisibility(View.GONE);
        }
    }

    private void deselectPassengerDuty() {
        if (isStateElementAvailable(MobileDutyStateEnum.Passenger)) {
            dutyPassengerBackgroundImage.setVisibility(View.INVISIBLE);
        } else{
            dutyPassengerBackgroundImage.setVisibility(View.GONE);
        }
    }

    private void deselectPersonalDuty() {
        if (isStateElementAvailable(MobileDutyStateEnum.Personal)) {
            dutyPersonalBackgroundImage.setVisibility(View.INVISIBLE);
        } else{
            dutyPersonalBackgroundImage.setVisibility(View.GONE);
        }
    }

    /**
     * Delegates to the static availability check, so the answer depends on the most recent
     * duty-state elements response.
     */
    private boolean isStateElementAvailable(MobileDutyStateEnum personal) {
        return DutyStateElementsResponse.isStateElementAvailable(personal);
    }

    /**
     * Each select method hides the other three highlights and then calls the showHide method for
     * the chosen tile, which sets both the tile and its highlight to VISIBLE.
     */
    private void selectOffDutyState() {
        deselectOnDuty();
        deselectPersonalDuty();
        deselectPassengerDuty();
        showHideOffDutyButton(true);
        showHideCalendarAndSwitch(false);
        showHideSchedulerAndSwitch(false);
        showHideCalendarObscure(false);
    }

    /**
     * Off duty, passenger and on duty all hide the calendar and its obscuring overlay.
     */
    private void selectOnDuty() {
        showHideOnDutyButton(true);
        deselectPersonalDuty();
        deselectPassengerDuty();
        deselectOffDuty();
        showHideCalendarAndSwitch(false);
        showHideCalendarObscure(false);

        // The schedule section follows Personal availability rather than OnDuty availability. The
        // schedule therefore appears only when a Personal state exists to fall back to.
        if (isStateElementAvailable(MobileDutyStateEnum.Personal)) {
            showHideSchedulerAndSwitch(true);
        } else {
            showHideSchedulerAndSwitch(false);
        }
    }

    private void selectPassengerDutyState() {
        deselectOnDuty();
        deselectPersonalDuty();
        showHidePassengerButton(true);
        deselectOffDuty();
        showHideCalendarAndSwitch(false);
        showHideSchedulerAndSwitch(false);
        showHideCalendarObscure(false);
    }

    /**
     * The overlay is shown before the calendar. When the calendar is displayed,
     * setCalendarVisibility runs last and can hide the overlay again if the calendar switch is on.
     */
    private void selectPersonalDuty() {
        deselectOnDuty();
        showHidePersonalButton(true);
        deselectPassengerDuty();
        deselectOffDuty();
        showHideSchedulerAndSwitch(false);
        showHideCalendarObscure(true);
        if (isStateElementAvailable(MobileDutyStateEnum.Personal)) {
            showHideCalendarAndSwitch(true);
        } else {
            showHideCalendarAndSwitch(false);
        }
    }

    /**
     * Enabled gives a fully opaque calendar over 180 ms with no overlay. Disabled fades it to 0.2
     * alpha over 150 ms and puts the overlay on top.
     */
    private void setCalendarVisibility() {
        if (Configurator.get().getBoolean("dutyStateCalendarSwitchEnabled")) {
            personalCalendarView.animate().alpha(1.0f).setDuration(180);
            calendarObscura.setVisibility(View.GONE);
        } else {
            personalCalendarView.animate().alpha(0.2f).setDuration(150);
            calendarObscura.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds today's date at 07:00:00 and 19:00:00 and marks days "1" to "5". The result is stored
     * right away, so a first-time user has a saved schedule before the layout is even inflated.
     */
    private void setDefaultTimeInDB() {
        schedulerStartTimeDate = new Date();
        schedulerStartTimeDate.setHours(7);
        schedulerStartTimeDate.setMinutes(0);
        schedulerStartTimeDate.setSeconds(0);

        schedulerEndTimeDate = new Date();
        schedulerEndTimeDate.setHours(19);
        schedulerEndTimeDate.setMinutes(0);
        schedulerEndTimeDate.setSeconds(0);

        schedulerSelectedDays.add("1");
        schedulerSelectedDays.add("2");
        schedulerSelectedDays.add("3");
        schedulerSelectedDays.add("4");
        schedulerSelectedDays.add("5");
        setSchedule(schedulerStartTimeDate, schedulerEndTimeDate);
    }

    /**
     * Persists the current window and the shared day set for the signed-in driver, then asks for a
     * duty-mode update. If there is no DriverInfo, nothing is saved.
     */
    private void setSchedule(Date startTime, Date endTime) {
        try {
            DriverInfo driverInfo = Dal.getInstance().getDriverInfo();
            if (driverInfo != null) {
                DutyStateScheduler schedule = new DutyStateScheduler(driverInfo.getUserId(), startTime, endTime, schedulerSelectedDays);
                DutyStateScheduler.saveToDb(schedule);
                Dal.getInstance().sendDutyModeUpdateIfNeeded(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-syncs the schedule UI from the fields. Button at position i is selected when the set
     * contains String.valueOf(i); for example, the default {"1".."5"} selects positions 1 to 5, d2
     * to d6.
     */
    private void setScheduleContainerVisibility() {
        for (int i = 0; i < schedulerDayButtons.size(); i++) {
            schedulerDayButtons.get(i).setSelected(schedulerSelectedDays.contains(String.valueOf(i)));
        }

        schedulerStartTimeBtn.setText(buttonTextsDateFormat.format(schedulerStartTimeDate));
        schedulerEndTimeBtn.setText(buttonTextsDateFormat.format(schedulerEndTimeDate));

        // When the scheduler switch is off, the section stays visible but is dimmed to 0.2 and its
        // children are disabled, so times and days cannot be edited.
        if (Configurator.get().getBoolean("dutyStateSchedulerSwitchEnabled")) {
            scheduleSectionView.animate().alpha(1.0f).setDuration(180);
            UiUtils.enableDisableViewGroup(scheduleSectionView, true);
        } else {
            scheduleSectionView.animate().alpha(0.2f).setDuration(150);
            UiUtils.enableDisableViewGroup(scheduleSectionView, false);
        }
    }

    /**
     * Uses view.getResources(), so it must run after the layout is inflated in show().
     */
    private void setupSwitchColors(SwitchCompat... switches) {
        // ColorStateList uses the first state spec that matches. Index 0 is unchecked and index 1
        // is checked, so the thumb is c9 off and c3 on, and the track is c11 off and c10 on.
        int[][] states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        int[] thumbColors = new int[]{
                view.getResources().getColor(R.color.c9),
                view.getResources().getColor(R.color.c3)
        };
        int[] trackColors = new int[]{
                view.getResources().getColor(R.color.c11),
                view.getResources().getColor(R.color.c10)
        };
        // Tints wrapped copies of each switch's thumb and track drawables with the same two lists.
        for (SwitchCompat s : switches) {
            DrawableCompat.setTintList(DrawableCompat.wrap(s.getThumbDrawable()), new ColorStateList(states, thumbColors));
            DrawableCompat.setTintList(DrawableCompat.wrap(s.getTrackDrawable()), new ColorStateList(states, trackColors));
        }
    }

    /**
     * First shows or hides each tile by availability, which also turns every available highlight
     * VISIBLE. The switch below then leaves only the stored state's highlight VISIBLE.
     */
    private void setupView() {
        showHideOnDutyButton(isStateElementAvailable(MobileDutyStateEnum.OnDuty));
        showHidePersonalButton(isStateElementAvailable(MobileDutyStateEnum.Personal));
        showHidePassengerButton(isStateElementAvailable(MobileDutyStateEnum.Passenger));
        showHideOffDutyButton(isStateElementAvailable(MobileDutyStateEnum.OffDuty));

        // Treats the stored integer as an ordinal of the enum. An out-of-range value throws here,
        // and show() catches it after the dialog is already open.
        MobileDutyStateEnum currentDutyState = MobileDutyStateEnum.values()[Configurator.get().getInteger("dutyUiState")];
        switch (currentDutyState) {
            case Personal:
                dutyOnBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPersonalBackgroundImage.setVisibility(View.VISIBLE);
                dutyPassengerBackgroundImage.setVisibility(View.INVISIBLE);
                dutyOffBackgroundImage.setVisibility(View.INVISIBLE);
                // Unlike selectPersonalDuty, this sets the overlay directly. The calendar call
                // after it can still clear the overlay through setCalendarVisibility.
                calendarObscura.setVisibility(View.VISIBLE);
                showHideSchedulerAndSwitch(false);
                showHideCalendarAndSwitch(isStateElementAvailable(MobileDutyStateEnum.Personal));
                break;
            case OffDuty:
                dutyOnBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPersonalBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPassengerBackgroundImage.setVisibility(View.INVISIBLE);
                dutyOffBackgroundImage.setVisibility(View.VISIBLE);
                calendarObscura.setVisibility(View.GONE);
                showHideSchedulerAndSwitch(false);
                showHideCalendarAndSwitch(false);
                break;
            case Passenger:
                dutyOnBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPersonalBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPassengerBackgroundImage.setVisibility(View.VISIBLE);
                dutyOffBackgroundImage.setVisibility(View.INVISIBLE);
                calendarObscura.setVisibility(View.GONE);
                showHideSchedulerAndSwitch(false);
                showHideCalendarAndSwitch(false);
                break;
            case OnDuty:
                dutyOnBackgroundImage.setVisibility(View.VISIBLE);
                dutyPersonalBackgroundImage.setVisibility(View.INVISIBLE);
                dutyPassengerBackgroundImage.setVisibility(View.INVISIBLE);
                dutyOffBackgroundImage.setVisibility(View.INVISIBLE);
                calendarObscura.setVisibility(View.GONE);
                // Same Personal-availability rule as selectOnDuty: the schedule shows only when
                // Personal is offered.
                showHideSchedulerAndSwitch(isStateElementAvailable(MobileDutyStateEnum.Personal));
                showHideCalendarAndSwitch(false);
                break;
        }
    }

    /**
     * Showing the calendar also re-applies the switch-driven dim state. Hiding it leaves the
     * overlay untouched, and callers set the overlay separately.
     */
    private void showHideCalendarAndSwitch(boolean show) {
        calendarSwitchContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        personalCalendarView.setVisibility(show ? View.VISIBLE : View.GONE);
        calendarSwitchSeparator.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show)
            setCalendarVisibility();
    }

    private void showHideCalendarObscure(boolean b) {
        calendarObscura.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Availability decides both the tile and its highlight together. A hidden state therefore
     * never leaves a stray highlight.
     */
    private void showHideOffDutyButton(boolean isDisplay) {
        dutyOffView.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        dutyOffBackgroundImage.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    private void showHideOnDutyButton(boolean isDisplay) {
        dutyOnView.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        dutyOnBackgroundImage.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    private void showHidePassengerButton(boolean isDisplay) {
        passengerView.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        dutyPassengerBackgroundImage.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    private void showHidePersonalButton(boolean isDisplay) {
        dutyPersonalView.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        dutyPersonalBackgroundImage.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing the schedule also refreshes day selection, time labels and the enabled state from
     * the current fields.
     */
    private void showHideSchedulerAndSwitch(boolean show) {
        scheduleSectionView.setVisibility(show ? View.VISIBLE : View.GONE);
        scheduleSwitchGroup.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show)
            setScheduleContainerVisibility();
    }

    /**
     * Only accepts an end strictly after the start, by hour and minute. With a start of 07:00,
     * picking 06:30 or 07:00 is ignored silently, while 07:01 updates the end and its label.
     */
    private void updateEndTime(int hour, int minutes) {
        if (hour < schedulerStartTimeDate.getHours() || (hour == schedulerStartTimeDate.getHours() && minutes <= schedulerStartTimeDate.getMinutes())) {
            return;
        }

        schedulerEndTimeDate.setHours(hour);
        schedulerEndTimeDate.setMinutes(minutes);
        schedulerEndTimeBtn.setText(buttonTextsDateFormat.format(schedulerEndTimeDate));
    }

    /**
     * Mirror rule: the start must be strictly before the end. With an end of 19:00, picking 19:00
     * is ignored and 18:59 is applied.
     */
    private void updateStartTime(int hour, int minutes) {
        if (hour > schedulerEndTimeDate.getHours() || (hour == schedulerEndTimeDate.getHours() && minutes >= schedulerEndTimeDate.getMinutes())) {
            return;
        }

        this.schedulerStartTimeDate.setHours(hour);
        this.schedulerStartTimeDate.setMinutes(minutes);
        this.schedulerStartTimeBtn.setText(buttonTextsDateFormat.format(schedulerStartTimeDate));
    }

    /**
     * Maps a state to its select method, which sets only visibility. Persisting the state is left
     * to the listener.
     */
    private void updateView(MobileDutyStateEnum stateModeType) {
        switch (stateModeType) {
            case OnDuty:
                selectOnDuty();
                break;
            case OffDuty:
                selectOffDutyState();
                break;
            case Personal:
                selectPersonalDuty();
                break;
            case Passenger:
                selectPassengerDutyState();
                break;
        }
    }


    // Dialog handling function
    // ----------------------------------------------

    public void dismissDialog() {
        // Closes the dialog only if it is showing, but always drops the reference. Afterwards
        // isShown() returns false until show() builds a new dialog.
        if (isShown()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public boolean isShown() {
        return (dialog != null && dialog.isShowing());
    }

    // View onClick function
    // ----------------------------------------------
    @Override
    public void onClick(View v) {
        // The stored state is read before the listener runs, so it holds the state that was active
        // before this tap.
        MobileDutyStateEnum currentState = MobileDutyStateEnum.values()[Configurator.get().getInteger("dutyUiState")];
        // The tile tag must be a name that valueOf accepts. show() tags each tile with its enum
        // constant for this reason.
        MobileDutyStateEnum selectedState = MobileDutyStateEnum.valueOf((String) v.getTag());
        // The listener gets the dialog along with the choice. Its boolean result is not used here.
        listener.modeSet(selectedState, dialog);
        updateView(selectedState);

        // The dialog stays open only while a schedule or calendar section can still be edited
        if ((!isStateElementAvailable(MobileDutyStateEnum.Personal) ||
                selectedState == MobileDutyStateEnum.OffDuty || selectedState == MobileDutyStateEnum.Passenger) ||
                (currentState == MobileDutyStateEnum.Personal && selectedState == MobileDutyStateEnum.Personal) ||
                (currentState == MobileDutyStateEnum.OnDuty && selectedState == MobileDutyStateEnum.OnDuty)) {
            dialog.dismiss();
        }
        // Sends one analytics event per chosen state, after the dialog may already be dismissed.
        switch (selectedState) {
            case OnDuty:
                AnalyticsAgent.getInstance().reportEvent("Settings_DutyMode_ChangedTo_OnDuty_tap");
                break;
            case OffDuty:
                AnalyticsAgent.getInstance().reportEvent("Settings_DutyMode_ChangedTo_Off_tap");
                break;
            case Personal:
                AnalyticsAgent.getInstance().reportEvent("Settings_DutyMode_ChangedTo_Personal_tap");
                break;
            case Passenger:
                AnalyticsAgent.getInstance().reportEvent("Settings_Duty_ChangedTo_Passenger");
                break;
        }
    }

    /**
     * Must be called from the UI thread with a live activity. Every step runs inside one try
     * block, so a failure partway leaves a partly built or unshown dialog and only prints the
     * error.
     */
    public void show(Activity activity, DutyScheduleViewListener l) {
        try {
            this.listener = l;
            // A stored schedule is copied into the fields and saved again through setSchedule.
            // With no stored schedule, the defaults are created and saved instead.
            DutyStateScheduler scheduleData = DutyStateScheduler.getSchedulerData();
            if (scheduleData != null) {
                schedulerStartTimeDate = scheduleData.getStartTime();
                schedulerEndTimeDate = scheduleData.getEndTime();
                schedulerSelectedDays = scheduleData.getSelectedDays();
                setSchedule(schedulerStartTimeDate, schedulerEndTimeDate);
            } else {
                setDefaultTimeInDB();
            }

            view = activity.getLayoutInflater().inflate(R.layout.mobile_duty_states_selection_view, null);
            SwitchCompat scheduleSwitch = view.findViewById(R.id.scheduleSwitch);
            // The checked state is set before the listener is attached, so loading the stored
            // value does not write the configuration back or send an update.
            scheduleSwitch.setChecked(Configurator.get().getBoolean("dutyStateSchedulerSwitchEnabled"));
            // On each toggle, the scheduler flag is saved at once, a duty-mode update is
            // requested, and the section's dim and enabled state is refreshed.
            scheduleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyStateSchedulerSwitchEnabled", isChecked);
                Dal.getInstance().sendDutyModeUpdateIfNeeded(0);
                setScheduleContainerVisibility();
                if (isChecked) {
                    AnalyticsAgent.getInstance().reportEvent("Duty_OnDuty_OnDutySchedule_On_tap");
                } else {
                    AnalyticsAgent.getInstance().reportEvent("Duty_OnDuty_OnDutySchedule_Off_tap");
                }
                Logger.log("DutyState", "OnDuty Scheduler switch enabled: [" + isChecked + "]", Logger.ERROR);
            });

            SwitchCompat personalCalendarSwitch = view.findViewById(R.id.calendarSwitch);
            personalCalendarSwitch.setChecked(Configurator.get().getBoolean("dutyStateCalendarSwitchEnabled"));
            // Same pattern for the personal calendar flag. The refresh only changes the calendar's
            // alpha and overlay.
            personalCalendarSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Configurator.get().updateConfigurationAndSyncToDBNow("dutyStateCalendarSwitchEnabled", isChecked);
                Dal.getInstance().sendDutyModeUpdateIfNeeded(0);
                setCalendarVisibility();
                if (isChecked)
                    AnalyticsAgent.getInstance().reportEvent("Duty_Personal_OnDutySchedule_on_tap");
                else
                    AnalyticsAgent.getInstance().reportEvent("Duty_Personal_OnDutySchedule_Off_tap");

                Logger.log("DutyState", "Personal Calendar switch enabled: [" + isChecked + "]", Logger.ERROR);
            });

            // These lookups run after the switch listeners are attached. This is fine because the
            // listeners only touch these fields when the user toggles a switch, and the fields are
            // assigned by then.
            scheduleSwitchGroup = view.findViewById(R.id.switchGroup);
            calendarSwitchContainer = view.findViewById(R.id.calendarSwitchContainer);
            calendarSwitchSeparator = view.findViewById(R.id.seperator3);
            calendarObscura = view.findViewById(R.id.calendarObscura);

            dutyOnView = view.findViewById(R.id.onDutyView);
            // The tag strings here are what onClick turns back into enum values.
            dutyOnView.setTag(MobileDutyStateEnum.OnDuty.toString());
            dutyOffView = view.findViewById(R.id.offDutyView);
            dutyOffView.setTag(MobileDutyStateEnum.OffDuty.toString());
            dutyPersonalView = view.findViewById(R.id.personalDutyView);
            dutyPersonalView.setTag(MobileDutyStateEnum.Personal.toString());
            passengerView = view.findViewById(R.id.passengerDutyView);
            passengerView.setTag(MobileDutyStateEnum.Passenger.toString());
            scheduleSectionView = view.findViewById(R.id.scheduleSectionView);
            personalCalendarView = view.findViewById(R.id.personalCalendarView);

            // All four tiles share this instance's onClick.
            dutyOnView.setOnClickListener(this::onClick);
            dutyOffView.setOnClickListener(this::onClick);
            dutyPersonalView.setOnClickListener(this::onClick);
            passengerView.setOnClickListener(this::onClick);

            // Each tile includes the same sub-layout, so the lookup is scoped to the tile to get
            // its own backgroundImageView and dutyStateTextView.
            dutyOnBackgroundImage = dutyOnView.findViewById(R.id.backgroundImageView);
            dutyOffBackgroundImage = dutyOffView.findViewById(R.id.backgroundImageView);
            dutyPersonalBackgroundImage = dutyPersonalView.findViewById(R.id.backgroundImageView);
            dutyPassengerBackgroundImage = passengerView.findViewById(R.id.backgroundImageView);

            TextView onDutyTextView = dutyOnView.findViewById(R.id.dutyStateTextView);
            onDutyTextView.setText(R.string.on_duty_text);
            TextView offDutyTextView = dutyOffView.findViewById(R.id.dutyStateTextView);
            offDutyTextView.setText(R.string.off_duty_text);
            TextView personalDutyTextView = dutyPersonalView.findViewById(R.id.dutyStateTextView);
            personalDutyTextView.setText(R.string.personal_duty_text);
            TextView passengerDutyTextView = passengerView.findViewById(R.id.dutyStateTextView);
            passengerDutyTextView.setText(R.string.passenger_duty_text);

            ((ImageView) dutyOnView.findViewById(R.id.stateImageView)).setImageResource(R.drawable.ic_duty_on_icon);
            ((ImageView) dutyOffView.findViewById(R.id.stateImageView)).setImageResource(R.drawable.ic_duty_off_icon);
            ((ImageView) dutyPersonalView.findViewById(R.id.stateImageView)).setImageResource(R.drawable.ic_duty_personal_icon);
            ((ImageView) passengerView.findViewById(R.id.stateImageView)).setImageResource(R.drawable.ic_duty_passenger);

            schedulerStartTimeBtn = view.findViewById(R.id.schedulerStartTime);
            schedulerEndTimeBtn = view.findViewById(R.id.schedulerEndTime);

            // On screens at most 480 pixels wide as UiUtils reports, the clock icons are removed
            // and the time text is shrunk to 13 so the labels fit.
            int screenWidth = UiUtils.get().getScreenWidth(activity);
            if (screenWidth <= 480) {
                view.findViewById(R.id.schedulerStartTimeBtnImg).setVisibility(View.GONE);
                view.findViewById(R.id.schedulerEndTimeBtnImg).setVisibility(View.GONE);
                schedulerStartTimeBtn.setTextSize(13f);
                schedulerEndTimeBtn.setTextSize(13f);
            }

            // Clearing is needed because the list is final and kept across calls. Without it, a
            // second show() would append seven more buttons and shift the index-based selection.
            schedulerDayButtons.clear();
            schedulerDayButtons.add(view.findViewById(R.id.d1));
            schedulerDayButtons.add(view.findViewById(R.id.d2));
            schedulerDayButtons.add(view.findViewById(R.id.d3));
            schedulerDayButtons.add(view.findViewById(R.id.d4));
            schedulerDayButtons.add(view.findViewById(R.id.d5));
            schedulerDayButtons.add(view.findViewById(R.id.d6));
            schedulerDayButtons.add(view.findViewById(R.id.d7));

            // Run after both switches are found and the view is inflated.
            setupSwitchColors(scheduleSwitch, personalCalendarSwitch);

            // Captured once per show(), so both time pickers use the clock format in effect when
            // the dialog opened.
            final boolean is24HourFormat = DateUtils.is24HourFormat();
            for (Button button : schedulerDayButtons) {
                button.setOnClickListener(new SingleTapOnClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Toggles the button, records its tag in the shared day set and saves the
                        // whole schedule. It then re-runs the stored state's select method, which
                        // re-applies selection by index through setScheduleContainerVisibility.
                        v.setSelected(!v.isSelected());
                        if (v.isSelected()) {
                            schedulerSelectedDays.add((String) v.getTag());
                        } else {
                            schedulerSelectedDays.remove(v.getTag());
                        }
                        setSchedule(schedulerStartTimeDate, schedulerEndTimeDate);
                        updateView(MobileDutyStateEnum.values()[Configurator.get().getInteger("dutyUiState")]);
                        AnalyticsAgent.getInstance().reportEvent("Duty_OnDuty_WeekDay_tap");
                    }
                });
            }

            schedulerStartTimeBtn.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The picker opens at the current start. After the update attempt the schedule
                    // is saved, even when updateStartTime rejected the time and nothing changed.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DialogTheme, (view1, hourOfDay, minute) -> {
                        updateStartTime(hourOfDay, minute);
                        setSchedule(schedulerStartTimeDate, schedulerEndTimeDate);
                    }, schedulerStartTimeDate.getHours(), schedulerStartTimeDate.getMinutes(), is24HourFormat);
                    // The button colors are set in the show listener because getButton returns the
                    // dialog's buttons only once the dialog has been created.
                    timePickerDialog.setOnShowListener(dialog -> {
                        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.c1));
                        timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.c1));
                    });
                    timePickerDialog.show();
                    AnalyticsAgent.getInstance().reportEvent("Duty_OnDuty_OnDutyBegin_changed");

                }
            });

            schedulerEndTimeBtn.setOnClickListener(new SingleTapOnClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Same flow for the end time, checked by updateEndTime against the current
                    // start.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DialogTheme, (view1, hourOfDay, minute) -> {
                        updateEndTime(hourOfDay, minute);
                        setSchedule(schedulerStartTimeDate, schedulerEndTimeDate);
                    }, schedulerEndTimeDate.getHours(), schedulerEndTimeDate.getMinutes(), is24HourFormat);
                    timePickerDialog.setOnShowListener(dialog -> {
                        timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.c1));
                        timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.c1));
                    });
                    timePickerDialog.show();
                    AnalyticsAgent.getInstance().reportEvent("Duty_OnDuty_BackToPersonal_changed");

                }
            });

            // The dialog can be cancelled by back or an outside tap, which bypasses onClick and
            // the listener.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setView(view);
            alertDialogBuilder.setCancelable(true);
            dialog = alertDialogBuilder.create();
            dialog.show();

            // Copies the dialog's current window attributes so that only the width changes to full
            // screen width.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);

            // Highlighting runs after the dialog is shown, once every view field has been
            // assigned.
            setupView();
        } catch (Exception e) {
            // Exceptions here include a bad "dutyUiState" ordinal from setupView. They are only
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * Callback for a state tap. It receives the selected state and the open dialog, and is called
     * before the view updates and before any dismissal.
     */
    public interface DutyScheduleViewListener {
        boolean modeSet(MobileDutyStateEnum selectedState, Dialog dialog);
    }
}

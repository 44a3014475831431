/*
 * Drives the drawer's duty-state indicator and the duty mode dialog. The constructor paints the
 * indicator from the stored "dutyUiState", registers with Dal for duty-state and trip-state
 * updates, and opens a MobileDutyDialogPopupView on tap. The dialog calls back into modeSet, which
 * asks Dal to change state, and Dal's DutyState update then repaints the indicator. The static
 * helpers read the same configuration to work out the effective mode, passing an on-duty choice
 * through the weekly schedule and a personal choice through calendar entries, and build text
 * describing both. unregisterFromDal closes the dialog and stops updates.
 */
package com.elrelia.mobile.asimov.OSScreens.Drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrelia.mobile.asimov.DAL.Dal;
import com.elrelia.mobile.asimov.DAL.DalCallbackReturnMethod;
import com.elrelia.mobile.asimov.DAL.DalDataTypeEnum;
import com.elrelia.mobile.asimov.DAL.DalUpdatableInterface;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.analytics.AnalyticsAgent;
import com.elrelia.mobile.asimov.analytics.MonitorMessageManager;
import com.elrelia.mobile.asimov.be.ed.processors.Trip;
import com.elrelia.mobile.asimov.core.database.Configurator;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.UserType;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateCalendar;
import com.elrelia.mobile.asimov.database.entities.commonDb.DutyStateScheduler;
import com.elrelia.mobile.asimov.enums.MobileDutyStateEnum;
import com.elrelia.mobile.asimov.utilities.AlertHelper;
import com.elrelia.mobile.asimov.utilities.DateUtils;
import com.elrelia.mobile.asimov.views.cutomeVIews.dutyState.MobileDutyDialogPopupView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MobileDutyStatusModel implements DalUpdatableInterface, MobileDutyDialogPopupView.DutyScheduleViewListener {
    private Context context;
    private TextView dutyStateTextView;
    private ImageView dutyStateImageView;
    private final RelativeLayout dutyStateContainer;
    private Configurator configurator;
    /**
     * Holds the last dialog opened. The click handler and dismissPopup check isShown on it, so
     * only one dialog is on screen at a time.
     */
    private MobileDutyDialogPopupView mobileDutyDialogPopupView;

    /**
     * Shows or hides the indicator from the driver's user type. NotInitialized, and Driver or
     * ManagerDriver when hidden, also stop Dal updates, so showing it again later needs
     * registerToDal. Manager and QuickLocator hide it but stay registered. The V5 check reads
     * Dal's own driver info, not the argument.
     */
    public void update(DriverInfo driverInfo) {
        UserType userType = driverInfo.getUserType();
        switch (userType) {
            case NotInitialized:
                // Hide duty status while the user type is not yet known
                dutyStateContainer.setVisibility(View.GONE);
                Dal.getInstance().unregister(this);
                break;
            case Driver:
            case ManagerDriver:
                // Display/hide duty status for driver based on the on/off duty addon flag
                if (Configurator.get().getBoolean("isOnOffDutyAddonEnabled") && (!this.isV5User())) {
                    dutyStateContainer.setVisibility(View.VISIBLE);
                } else {
                    dutyStateContainer.setVisibility(View.GONE);
                    Dal.getInstance().unregister(this);
                }
                break;
            case Manager:
            case QuickLocator:
                // Hide duty status for manager or quick locators
                dutyStateContainer.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void update(DalDataTypeEnum type, Object value) {

        switch (type) {
            case DutyState:
                // DutyState values arrive as an Integer used as an index into
                // MobileDutyStateEnum.values(), so the number sent must match the enum's
                // declaration order.
                updateDutyStateView(MobileDutyStateEnum.values()[(Integer) value]);
                break;
            case TripStateChange:
                Trip.TripStateChanged.TripChangeEnum tripChange = (Trip.TripStateChanged.TripChangeEnum) value;
                // A trip becoming ACTIVE or STARTED closes any open duty dialog; other trip
                // changes are ignored.
                switch (tripChange) {
                    case ACTIVE:
                    case STARTED:
                        dismissPopup();
                    default:
                        break;
                }
            default:
                break;
        }
    }

    public MobileDutyStatusModel(Context context, TextView dutyStateTextView, ImageView dutyStateImageView, RelativeLayout dutyStateContainer, Configurator configurator) {
        this.context = context;
        this.configurator = configurator;
        this.dutyStateTextView = dutyStateTextView;
        this.dutyStateImageView = dutyStateImageView;
        this.dutyStateContainer = dutyStateContainer;
        // The indicator is painted from the stored state before registering, so it is already
        // correct before Dal sends its first DutyState update.
        updateDutyStateView(MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState")));
        this.registerToDal();
        // Taps do nothing while a dialog is showing, so repeated taps open only one dialog. The
        // context is cast to Activity here, so this model must be built with an Activity context
        // or a tap throws ClassCastException.
        dutyStateContainer.setOnClickListener(view -> {
            if (mobileDutyDialogPopupView != null && mobileDutyDialogPopupView.isShown()) {
                return;
            }

            mobileDutyDialogPopupView = new MobileDutyDialogPopupView();
            mobileDutyDialogPopupView.show((Activity) context, MobileDutyStatusModel.this);
            AnalyticsAgent.getInstance().reportEvent("Settings_Duty_ModeChange_button_tap");
        });
    }

    private void dismissPopup() {
        if (mobileDutyDialogPopupView != null && mobileDutyDialogPopupView.isShown()) {
            mobileDutyDialogPopupView.dismissDialog();
        }
    }

    /**
     * Returns the effective mode. A stored OnDuty is replaced by the schedule's answer when the
     * scheduler switch is on, and a stored Personal by the calendar's answer when the calendar
     * switch is on. Any other stored state, or a switch that is off, returns the stored state
     * unchanged.
     */
    public static MobileDutyStateEnum getActualDutyMode() {

        MobileDutyStateEnum dutyStateEnum = MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState"));

        switch (dutyStateEnum) {
            case OnDuty:
                if (Configurator.get().getBoolean("dutyStateSchedulerSwitchEnabled")) {
                    return getModeAccordingToSchedule();
                }
                break;

            case Personal:
                if (Configurator.get().getBoolean("dutyStateCalendarSwitchEnabled")) {
                    return getModeAccordingToCalendar();
                }
                break;
        }

        return dutyStateEnum;
    }

    /**
     * Formats the entry attached to the calendar mode as "start date (start time) - end date (end
     * time)" using dd-MM-yyyy and HH:mm:ss. It returns null when that mode carries no entry. A
     * formatting failure is printed and leaves "N/A" for every part not yet formatted.
     */
    public static String getCalendarDescription() {
        String calendarDescription = "N/A";
        MobileDutyStateEnum modeAccordingToCalendar = MobileDutyStatusModel.getModeAccordingToCalendar();

        DutyStateCalendar calendar = (DutyStateCalendar) modeAccordingToCalendar.getBundle();

        if (calendar != null) {
            String startDateString = "N/A";
            String endDateString = "N/A";
            String startTimeString = "N/A";
            String endTimeString = "N/A";
            try {
                Date startDate = calendar.getStartDate();
                Date startTime = calendar.getStartTime();
                Date endDate = calendar.getEndDate();
                Date endTime = calendar.getEndTime();

                startDateString = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(startDate);
                endDateString = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(endDate);
                startTimeString = new SimpleDateFormat("HH:mm:ss", Locale.US).format(startTime);
                endTimeString = new SimpleDateFormat("HH:mm:ss", Locale.US).format(endTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            StringBuilder sb = new StringBuilder();
            sb.append(startDateString);
            sb.append(" (");
            sb.append(startTimeString);
            sb.append(") - ");
            sb.append(endDateString);
            sb.append(" (");
            sb.append(endTimeString);
            sb.append(")");

            calendarDescription = sb.toString();
        } else {
            calendarDescription = null;
        }
        return calendarDescription;
    }

    /**
     * Makes the same choice as getActualDutyMode but returns the server enum. A stored state not
     * listed in the switch falls back to the OnDuty server value.
     */
    public static int getDutyMode() {

        int dutyMode = MobileDutyStateEnum.OnDuty.getServerEnum();

        MobileDutyStateEnum dutyStateEnum = MobileDutyStateEnum.valueOf(Configurator.get().getInteger("dutyUiState"));

        switch (dutyStateEnum) {
            case OnDuty:
                if (Configurator.get().getBoolean("dutyStateSchedulerSwitchEnabled")) {
                    return getModeAccordingToSchedule().getServerEnum();
                } else {
                    return dutyStateEnum.getServerEnum();
                }

            case OffDuty:
                // Fall through
            case Passenger:
                return dutyStateEnum.getServerEnum();

            case Personal:
                if (Configurator.get().getBoolean("dutyStateCalendarSwitchEnabled")) {
                    return getModeAccordingToCalendar().getServerEnum();
                } else {
                    return dutyStateEnum.getServerEnum();
                }
            default:
                return dutyMode;
        }
    }

    /**
     * The first entry whose date range, ends included, contains today decides the result; later
     * entries are not checked. On the entry's first or last day the clock time is also tested. An
     * entry that starts and ends today gives Personal only between startTime and endTime, a start
     * day gives Personal only from startTime on, an end day only until endTime, and a day in
     * between gives Personal all day. No match, or a null or empty list, gives OnDuty.
     */
    public static MobileDutyStateEnum getModeAccordingToCalendar() {
        Date currentDateAndTime = new Date();
        // Midnight of today is used for the day-range tests, while the unmodified current time is
        // kept for the start and end time checks.
        Date currentDate = DateUtils.setMidnight(currentDateAndTime);

        List<DutyStateCalendar> calendarData = DutyStateCalendar.getCalendarData();

        if (calendarData != null && calendarData.size() > 0) {
            for (DutyStateCalendar calendar : calendarData) {
                Date startDate = calendar.getStartDate();
                Date endDate = calendar.getEndDate();
                Date startTime = calendar.getStartTime();
                Date endTime = calendar.getEndTime();
                if (DateUtils.isDateInBetweenIncludingEndPoints(currentDate, startDate, endDate)) {
                    // The current date lies within range or start date/end date, so we go one check deeper

                    if (org.apache.commons.lang.time.DateUtils.isSameDay(currentDate, startDate)
                            && org.apache.commons.lang.time.DateUtils.isSameDay(currentDate, endDate)) {
                        if (currentDateAndTime.before(startTime) || currentDateAndTime.after(endTime)) {
                            return MobileDutyStateEnum.OnDuty;
                        }
                        // Personal is returned with the matching entry attached as its bundle,
                        // which getCalendarDescription reads back.
                        return MobileDutyStateEnum.Personal.setBundle(calendar);

                    } else if (org.apache.commons.lang.time.DateUtils.isSameDay(currentDate, startDate)) {
                        if (currentDateAndTime.before(startTime)) {
                            return MobileDutyStateEnum.OnDuty;
                        }
                        return MobileDutyStateEnum.Personal.setBundle(calendar);
                    } else if (org.apache.commons.lang.time.DateUtils.isSameDay(currentDate, endDate)) {
                        if (currentDateAndTime.after(endTime)) {
                            return MobileDutyStateEnum.OnDuty;
                        }
                        return MobileDutyStateEnum.Personal.setBundle(calendar);
                    } else {
                        return MobileDutyStateEnum.Personal.setBundle(calendar);
                    }
                }
            }
            return MobileDutyStateEnum.OnDuty;
        } else {
            return MobileDutyStateEnum.OnDuty;
        }
    }


    /**
     * Produces text such as "08.00-17.00 M|W" for a schedule on days "1" and "3", if the formatter
     * yields 08:00 and 17:00. The order of the days follows the set's iteration order. With no
     * scheduler data it returns "NA".
     */
    public static String getDutyScheduleDescription() {
        try {
            DateFormat dateFormatter = DateUtils.get24HourTimeFormatter();

            DutyStateScheduler schedulerData = DutyStateScheduler.getSchedulerData();

            if (schedulerData != null) {
                Date fromTime = schedulerData.getStartTime();
                Date toTime = schedulerData.getEndTime();
                Set<String> selectedDays = schedulerData.getSelectedDays();

                StringBuilder dutyScheduleDesc = new StringBuilder();

                String fromString = dateFormatter.format(fromTime).replace(":", ".");
                String toString = dateFormatter.format(toTime).replace(":", ".");

                dutyScheduleDesc.append(fromString).append("-").append(toString).append(" ");

                if (selectedDays != null) {
                    for (String day : selectedDays) {
                        String dayString = "";
                        // Day codes "0" to "6" map to SU through ST; an unknown code still adds an
                        // empty piece followed by '|'.
                        if (day.equalsIgnoreCase("1")) {
                            dayString = "M";
                        } else if (day.equalsIgnoreCase("2")) {
                            dayString = "TU";
                        } else if (day.equalsIgnoreCase("3")) {
                            dayString = "W";
                        } else if (day.equalsIgnoreCase("4")) {
                            dayString = "TH";
                        } else if (day.equalsIgnoreCase("5")) {
                            dayString = "F";
                        } else if (day.equalsIgnoreCase("6")) {
                            dayString = "ST";
                        } else if (day.equalsIgnoreCase("0")) {
                            dayString = "SU";
                        }
                        dutyScheduleDesc.append(dayString).append("|");
                    }
                    // Removes the trailing '|'. An empty day set adds none, so lastIndexOf gives
                    // -1, deleteCharAt throws, and the catch returns "Empty Selection", as it does
                    // for any other exception.
                    dutyScheduleDesc.deleteCharAt(dutyScheduleDesc.lastIndexOf("|"));
                }

                return dutyScheduleDesc.toString();
            } else {
                return "NA";
            }
        } catch (Exception ex) {
            return "Empty Selection";
        }
    }

    /**
     * With no scheduler data the result is OnDuty. With data, OnDuty is returned only on a
     * selected day and within the time range. An unselected day, a time outside the range, or a
     * null or empty day set gives Personal.
     */
    private static MobileDutyStateEnum getModeAccordingToSchedule() {
        Date currentDateAndTime = new Date();

        // 0 = Sunday ... 6 = Saturday
        int currentDayOfWeek = currentDateAndTime.getDay();

        DutyStateScheduler schedulerData = DutyStateScheduler.getSchedulerData();

        if (schedulerData != null) {
            Date startTime = schedulerData.getStartTime();
            Date endTime = schedulerData.getEndTime();
            Set<String> selectedDays = schedulerData.getSelectedDays();

            if (selectedDays != null && !selectedDays.isEmpty()) {
                // Days are stored as strings, so the day number is turned into text before the
                // lookup: Tuesday, 2, matches "2".
                if (selectedDays.contains(String.valueOf(currentDayOfWeek))) {

                    // At this point, we know we are in on duty mode, and we are on a day that has an on-duty schedule. The only thing
                    // left to check is the time of day
                    if (DateUtils.timeOfDayIsInRangeOfTimes(currentDateAndTime, startTime, endTime)) {
                        return MobileDutyStateEnum.OnDuty;
                    } else {
                        return MobileDutyStateEnum.Personal;
                    }
                } else {
                    return MobileDutyStateEnum.Personal;
                }
            } else {
                return MobileDutyStateEnum.Personal;
            }
        } else {
            return MobileDutyStateEnum.OnDuty;
        }
    }


    private boolean isV5User() {

        return Dal.getInstance().getDriverInfo().isV5User();
    }

    /**
     * Each picked mode is passed to Dal.setDutyState, and a monitor event is sent only when that
     * call returns true. For OffDuty, Passenger and Personal, when the matching rationale flag is
     * on, a popup is shown and false is returned, telling the caller the dialog should not
     * disappear; the state is set either way. Otherwise it returns true.
     */
    @Override
    public boolean modeSet(MobileDutyStateEnum mode, Dialog dialog) {
        boolean dialogShouldDisappear = true;

        switch (mode) {

            case OnDuty:
                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.OnDuty)) {
                    MonitorMessageManager.getInstance().sendGeneralEvent("OnDuty");
                }
                break;

            case OffDuty:
                if (Configurator.get().getBoolean("offDutyShowRationalePopup")) {
                    AlertHelper.showOffDutyRationalPopup(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogShouldDisappear = false;
                }

                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.OffDuty)) {
                    MonitorMessageManager.getInstance().sendGeneralEvent("OffDuty", "Duty state is set to OFF DUTY | ");
                }
                break;

            case Passenger:
                if (Configurator.get().getBoolean("passengerDutyShowRationalePopup")) {
                    AlertHelper.showPassengerDutyRationalePopup(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogShouldDisappear = false;
                }

                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.Passenger)) {
                    MonitorMessageManager.getInstance().sendGeneralEvent("passenger");
                }
                break;

            case Personal:
                if (Configurator.get().getBoolean("privateDutyShowRationalePopup")) {
                    AlertHelper.showPrivateDutyRationalePopup(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialogShouldDisappear = false;
                }

                if (Dal.getInstance().setDutyState(MobileDutyStateEnum.Personal)) {
                    MonitorMessageManager.getInstance().sendGeneralEvent("Personal");
                }
                break;
        }
        return dialogShouldDisappear;
    }

    public void performManualShow() {
        if (dutyStateContainer != null) {
            // Goes through the container's click listener, so the same one-dialog guard applies.
            dutyStateContainer.performClick();
        }
    }

    //region DalUpdatableInterface Support

    public void registerToDal() {
        // Registers for both kinds handled in update(DalDataTypeEnum, Object); Dal.unregister in
        // update(DriverInfo) and in unregisterFromDal undoes this.
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.DutyState, this);
        Dal.getInstance().registerForUpdates(DalDataTypeEnum.TripStateChange, this);
    }


    @Override
    public DalCallbackReturnMethod returnCallbackMethod() {
        // Asks Dal to call update on the UI thread, which the view changes made there require.
        return DalCallbackReturnMethod.UiThread;
    }

    public void unregisterFromDal() {
        // The dialog is closed first, since once unregistered no trip update would close it.
        dismissPopup();
        Dal.getInstance().unregister(this);
    }

    //endregion

    public void updateDutyStateView(MobileDutyStateEnum mobileDutyStateEnum) {

        // Passenger text is upper-cased in code; a mode other than these four leaves the indicator
        // unchanged.
        if (mobileDutyStateEnum == MobileDutyStateEnum.OnDuty) {
            dutyStateTextView.setText(context.getString(R.string.duty_spinner_on_duty));
            dutyStateImageView.setImageResource(R.drawable.ic_duty_on_icon);
        } else if (mobileDutyStateEnum == MobileDutyStateEnum.OffDuty) {
            dutyStateTextView.setText(context.getString(R.string.duty_spinner_off_duty));
            dutyStateImageView.setImageResource(R.drawable.ic_duty_off_icon);
        } else if (mobileDutyStateEnum == MobileDutyStateEnum.Personal) {
            dutyStateTextView.setText(context.getString(R.string.duty_spinner_private_duty));
            dutyStateImageView.setImageResource(R.drawable.ic_duty_personal_icon);
        } else if (mobileDutyStateEnum == MobileDutyStateEnum.Passenger) {
            dutyStateTextView.setText(context.getString(R.string.passenger_duty_text).toUpperCase());
            dutyStateImageView.setImageResource(R.drawable.ic_duty_passenger);
        }
    }

}

/*
 * Duty states, each carrying a server code that differs from its ordinal. The current state is
 * stored in Configurator under "dutyUiState" as an ordinal, and getCurrentDutyMode and the
 * isCurrentUser checks read it that way. The "dutyStateUiElements" list decides which optional
 * states the UI offers. description() combines this constant with the stored current state and the
 * scheduler and calendar flags to build a log label.
 */
package com.elrelia.mobile.asimov.enums;

import android.text.TextUtils;

import com.elrelia.mobile.asimov.OSScreens.Drawer.MobileDutyStatusModel;
import com.elrelia.mobile.asimov.core.database.Configurator;

import java.util.List;

public enum MobileDutyStateEnum {
    OnDuty(0),
    OffDuty(-1),
    Personal(1),
    Passenger(2);

    // ------------------ Fields region  ------------------

    /**
     * Hint: Try to use {@link Bundle} if possible instead of object
     */
    private Object bundle;
    /**
     * Server code, not the ordinal: OffDuty is -1 here but has ordinal 1, and Personal is 1 here
     * but has ordinal 2. Mixing the two picks the wrong state.
     */
    private int serverEnum;

    // --------------- public methods region --------------

    MobileDutyStateEnum(int serverEnum) {
        this.serverEnum = serverEnum;
    }

    public static MobileDutyStateEnum getCurrentDutyMode() {
        // A stored value outside 0..3 throws ArrayIndexOutOfBoundsException instead of returning a
        // default.
        return MobileDutyStateEnum.values()[Configurator.get().getInteger("dutyUiState")];
    }

    public static MobileDutyStateEnum getEnumByServerEnum(int serverEnum) {
        // Linear search on server codes, so -1 gives OffDuty and 1 gives Personal. Any code not
        // listed falls through to null.
        for (MobileDutyStateEnum state : values()) {
            if (state.getServerEnum() == serverEnum) {
                return state;
            }
        }

        return null;
    }

    public static boolean hasOffDutyStateInUiElements() {
        final List<String> uiElements = Configurator.get().getList("dutyStateUiElements");
        // No list in the configuration means the optional state is not offered. The two methods
        // below follow the same rule.
        if (uiElements == null) {
            return false;
        }

        // List.contains uses String.equals, so an entry must match the constant name exactly:
        // "OffDuty" matches, "offduty" does not.
        return uiElements.contains(OffDuty.name());
    }

    public static boolean hasPassengerDutyStateInUiElements() {
        final List<String> uiElements = Configurator.get().getList("dutyStateUiElements");
        if (uiElements == null) {
            return false;
        }

        return uiElements.contains(Passenger.name());
    }

    public static boolean hasPersonalDutyStateInUiElements() {
        final List<String> uiElements = Configurator.get().getList("dutyStateUiElements");
        if (uiElements == null) {
            return false;
        }

        return uiElements.contains(Personal.name());
    }

    public static boolean isCurrentUserOffDuty() {
        // Compares with the ordinal, matching how getCurrentDutyMode indexes values().
        return Configurator.get().getInteger("dutyUiState")
            == OffDuty.ordinal();
    }

    public static boolean isCurrentUserOnDuty() {
        return Configurator.get().getInteger("dutyUiState")
            == MobileDutyStateEnum.OnDuty.ordinal();
    }

    public static boolean isCurrentUserPassengerMode() {
        return Configurator.get().getInteger("dutyUiState")
            == Passenger.ordinal();
    }

    public static boolean isCurrentUserPersonalMode() {
        return Configurator.get().getInteger("dutyUiState")
            == Personal.ordinal();
    }

    /**
     * Driver State
     */
    public static boolean isOnDuty(int driverState) {
        // Only the value 1 counts as not on duty. Every other value, including 0, 2 and negatives,
        // returns true.
        return driverState != 1;
    }

    public static boolean isPrivateMode(int driverState) {
        // Goes through valueOf(int), so only driverState 2 is private mode.
        return MobileDutyStateEnum.valueOf(driverState) == Personal;
    }

    public static MobileDutyStateEnum valueOf(int stateType) {
        // Unmatched values keep ordinal 0, so 1, 2 and 3 select OffDuty, Personal and Passenger,
        // and anything else, such as 0, -1 or 7, gives OnDuty. The last case needs no break
        // because nothing follows it.
        int ordinal = 0;
        switch (stateType) {
            case 1:
                ordinal = 1;
                break;
            case 2:
                ordinal = 2;
                break;
            case 3:
                ordinal = 3;
        }

        return MobileDutyStateEnum.values()[ordinal];
    }

    /**
     * Returns a meaningful description, like for logs and tags
     */
    public String description() {
        // For OnDuty and Personal the text depends on the stored current state, which is read
        // again here, so one constant can give different labels at different times.
        switch (this) {
            case OnDuty: {
                int dutyUiState = Configurator.get().getInteger("dutyUiState");
                // This throws for an out-of-range "dutyUiState", the same as getCurrentDutyMode.
                MobileDutyStateEnum currentStateEnum = MobileDutyStateEnum.values()[dutyUiState];
                switch (currentStateEnum) {
                    case OnDuty: {
                        boolean hasDutyStateSchedulerFlag = Configurator.get().getBoolean("dutyStateSchedulerSwitchEnabled");

                        // Example: with the scheduler switch on and current state OnDuty, the
                        // result is "OnDuty [With OnDuty Scheduler: <schedule text>]".
                        if ((hasDutyStateSchedulerFlag)) {
                            return String.format("OnDuty [With OnDuty Scheduler: %s]", MobileDutyStatusModel.getDutyScheduleDescription());
                        } else {
                            return "OnDuty";
                        }
                    }
                    case Personal: {
                        boolean hasDutyStateCalendarFlag = Configurator.get().getBoolean("dutyStateCalendarSwitchEnabled");

                        if ((hasDutyStateCalendarFlag)) {
                            String calendarDescription = MobileDutyStatusModel.getCalendarDescription();
                            if (!TextUtils.isEmpty(calendarDescription)) {
                                return String.format("Personal [With Calendar: %s]", calendarDescription);
                            } else {
                                // An empty or null calendar description still gives an
                                // OnDuty-prefixed label here. The Personal branch below falls back
                                // to plain "Personal" instead.
                                return "OnDuty [Personal Calendar Scheduler]";
                            }

                        } else {
                            return "Personal";
                        }
                    }

                    // A current state of OffDuty or Passenger gives an empty string.
                    default: {
                        return "";
                    }
                }
            }

            case OffDuty: {
                return "OffDuty";
            }

            case Personal: {
                int dutyUiState = Configurator.get().getInteger("dutyUiState");
                MobileDutyStateEnum currentStateEnum = MobileDutyStateEnum.values()[dutyUiState];
                switch (currentStateEnum) {
                    case OnDuty: {
                        // No scheduler switch is checked here, unlike the OnDuty branch above.
                        return String.format("Personal [With OnDuty Scheduler: %s]", MobileDutyStatusModel.getDutyScheduleDescription());
                    }
                    case Personal: {
                        String calendarDescription = MobileDutyStatusModel.getCalendarDescription();
                        if (!TextUtils.isEmpty(calendarDescription)) {
                            return String.format("Personal [With Calendar: %s]", calendarDescription);
                        } else {
                            return "Personal";
                        }
                    }

                    default: {
                        return "";
                    }
                }
            }

            case Passenger: {
                return "Passenger";
            }

            default: {
                return "";
            }
        }
    }

    public Object getBundle() {
        return bundle;
    }

    public int getServerEnum() {
        return serverEnum;
    }

    /**
     * Each enum constant is a single shared instance, so the stored payload is seen by every
     * holder of this constant until it is replaced. Returning this allows chaining.
     */
    public MobileDutyStateEnum setBundle(Object bundle) {
        this.bundle = bundle;
        return this;
    }
}

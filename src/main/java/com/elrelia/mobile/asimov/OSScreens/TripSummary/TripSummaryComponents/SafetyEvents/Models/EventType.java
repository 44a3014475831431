/*
 * Describes driver safety events for display: a plain holder of one event type's name, icon,
 * indicator color, safety level and id, plus two enum lookup tables. EventTypeCategoryEnum ties
 * each category number and event type id to a name string and a set of drawables. Its static
 * lookups first pick a constant by id or by category, then pick a yellow or red resource by
 * severity, where 3 gives red and other values mostly give yellow. EventTypeIDEnum maps raw event
 * type ids to category numbers and a supported flag. The marker getters read the
 * extremeEventsAddon flag from Configurator on every call.
 */
package com.elrelia.mobile.asimov.OSScreens.TripSummary.TripSummaryComponents.SafetyEvents.Models;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;

/**
 * Model for Safety Event Type.
 * Each Safety Event Type has a name, an icon, an indicator color, a safety level and an EventTypeId.
 */
public class EventType {


    /**
     * Ignores this instance's fields and returns the category's map marker (not its list icon) for
     * the severity, so the result depends only on the arguments; e.g. Braking with severity 3
     * gives the red braking marker.
     */
    public int getTypeIconDrawableResId(EventTypeCategoryEnum eventTypeCategoryEnum, int eventSeverity) {
        return eventTypeCategoryEnum.getDrawableResIdByEventSeverity(eventSeverity);
    }

    /**
     * Returns the icon stored at construction, whatever the severity of any event.
     */
    public int getTypeIconDrawableResId() {
        return typeIconDrawableResId;
    }


    /**
     * Each constant lists, in order: category number, event type id, name string resource,
     * dashboard icon, yellow and red list icons, yellow and red map markers, selected yellow and
     * red markers, and overlay icon; -1 marks a resource the constant lacks.
     */
    public enum EventTypeCategoryEnum {
        /**
         * None has only the no_events drawable for its dashboard and list icons; its markers and
         * overlay are all -1, so any marker lookup for it returns -1.
         */
        None(0, 0, R.string.no_safety_events,
                R.drawable.no_events,
                R.drawable.no_events,
                R.drawable.no_events,
                -1, -1,
                -1, -1, -1),
        Braking(1, 1, R.string.event_type_braking,
                R.drawable.newui_safety_event_braking,
                R.drawable.new_vec_braking_ic_yellow,
                R.drawable.new_vec_braking_ic_red,
                R.drawable.new_event_map_braking_yellow,
                R.drawable.new_event_map_braking_red,
                R.drawable.new_event_map_braking_yellow_chosen,
                R.drawable.new_event_map_braking_red_chosen, R.drawable.ui_overlay_event_braking_icn),

        Speeding(2, 19, R.string.event_type_speeding,
                R.drawable.newui_safety_event_speed,
                R.drawable.new_vec_speeding_yellow_ic,
                R.drawable.new_vec_speeding_red_ic,
                R.drawable.new_event_map_speeding_yellow,
                R.drawable.new_event_map_speeding_red,
                R.drawable.new_event_map_speeding_yellow_chosen,
                R.drawable.new_event_map_speeding_red_chosen, R.drawable.ui_overlay_event_speeding_icn),

        LaneHandling(3, 14, R.string.event_type_lane_handling,
                R.drawable.newui_safety_event_lane_handling,
                R.drawable.new_vec_lanehandle_yellow_ic,
                R.drawable.new_vec_lanehandle_red_ic,
                R.drawable.new_event_map_lanehandle_yellow,
                R.drawable.new_event_map_lanehandle_red,
                R.drawable.new_event_map_lanehandle_yellow_chosen,
                R.drawable.new_event_map_lanehandle_red_chosen, R.drawable.ui_overlay_event_lanehandling_icn),

        Acceleration(4, 2, R.string.event_type_accelerating,
                R.drawable.newui_safety_event_acceleration,
                R.drawable.new_vec_accelerating_yellow_ic,
                R.drawable.new_vec_accelerating_red_ic,
                R.drawable.new_event_map_acceleration_yellow,
                R.drawable.new_event_map_acceleration_red,
                R.drawable.new_event_map_acceleration_yellow_chosen,
                R.drawable.new_event_map_acceleration_red_chosen, R.drawable.ui_overlay_event_acceleration_icn),

        Cornering(5, 7, R.string.event_type_cornering,
                R.drawable.newui_safety_event_cornering,
                R.drawable.new_vec_cornering_yellow_ic,
                R.drawable.new_vec_cornering_red_ic,
                R.drawable.new_event_map_cornering_yellow,
                R.drawable.new_event_map_cornering_red,
                R.drawable.new_event_map_cornering_yellow_chosen,
                R.drawable.new_event_map_cornering_red_chosen, R.drawable.ui_overlay_event_cornering_icn),

        /**
         * Smoking is the first constant with category 9, so getEventTypeByCategoryId(9) returns it
         * rather than PhoneUsage, EyesClosed or the other category-9 entries; from here on
         * constants share categories and are told apart by event type id.
         */
        Smoking(9, 44, R.string.smoking,
                R.drawable.newui_safety_event_smoking,
                R.drawable.new_vec_smoking_yellow_ic,
                R.drawable.new_vec_smoking_red_ic,
                R.drawable.new_event_map_smoking_yellow,
                R.drawable.new_event_map_smoking_red,
                R.drawable.new_event_map_smoking_yellow_chosen,
                R.drawable.new_event_map_smoking_red_chosen, -1),
        SeatBelt(6, 51, R.string.no_seat_belt,
                R.drawable.newui_safety_event_seat_belt,
                R.drawable.new_vec_seatbelt_yellow_ic,
                R.drawable.new_vec_seatbelt_red_ic,
                R.drawable.new_event_map_seatbelt_yellow,
                R.drawable.new_event_map_seatbelt_red,
                R.drawable.new_event_map_seatbelt_yellow_chosen,
                R.drawable.new_event_map_seatbelt_red_chosen, -1),
        PhoneUsage(9, 43, R.string.phone_usage,
                R.drawable.newui_safety_event_phone_usage,
                R.drawable.new_vec_phone_usage_yellow_ic,
                R.drawable.new_vec_phone_usage_red_ic,
                R.drawable.new_event_map_phone_usage_yellow,
                R.drawable.new_event_map_phone_usage_red,
                R.drawable.new_event_map_phone_usage_yellow_chosen,
                R.drawable.new_event_map_phone_usage_red_chosen, -1),
        /**
         * PedestrianCollision is the first category-11 constant, so a lookup by category 11 alone
         * lands here, never on LaneDrift, Tailgating, ForwardCollision or ExtremeAcceleration.
         */
        PedestrianCollision(11, 50, R.string.pedestrian_warning,
                R.drawable.newui_safety_event_pedestrian_warning,
                R.drawable.new_vec_pedestrian_warning_yellow_ic,
                R.drawable.new_vec_pedestrian_warning_red_ic,
                R.drawable.new_event_map_pedestrian_warning_yellow,
                R.drawable.new_event_map_pedestrian_warning_red,
                R.drawable.new_event_map_pedestrian_warning_yellow_chosen,
                R.drawable.new_event_map_pedestrian_warning_red_chosen, -1),
        LaneDrift(11, 47, R.string.lane_drift,
                R.drawable.newui_safety_event_lane_drift,
                R.drawable.new_vec_lane_drift_yellow_ic,
                R.drawable.new_vec_lane_drift_red_ic,
                R.drawable.new_event_map_lane_drift_yellow,
                R.drawable.new_event_map_lane_drift_red,
                R.drawable.new_event_map_lane_drift_yellow_chosen,
                R.drawable.new_event_map_lane_drift_red_chosen, -1),
        Tailgating(11, 49, R.string.tailgating,
                R.drawable.newui_safety_event_tail_gating,
                R.drawable.new_vec_tail_gating_yellow_ic,
                R.drawable.new_vec_tail_gating_red_ic,
                R.drawable.new_event_map_tail_gating_yellow,
                R.drawable.new_event_map_tail_gating_red,
                R.drawable.new_event_map_tail_gating_yellow_chosen,
                R.drawable.new_event_map_tail_gating_red_chosen, -1),
        ForwardCollision(11, 48, R.string.forward_collision,
                R.drawable.newui_safety_event_forward_collision,
                R.drawable.new_vec_forward_collision_yellow_ic,
                R.drawable.new_vec_forward_collision_red_ic,
                R.drawable.new_event_map_forward_collision_yellow,
                R.drawable.new_event_map_forward_collision_red,
                R.drawable.new_event_map_forward_collision_yellow_chosen,
                R.drawable.new_event_map_forward_collision_red_chosen, -1),
        EyesClosed(9, 41, R.string.eyes_closed,
                R.drawable.newui_safety_event_eyes_closed,
                R.drawable.new_vec_eyes_closed_yellow_ic,
                R.drawable.new_vec_eyes_closed_red_ic,
                R.drawable.new_event_map_eyes_closed_yellow,
                R.drawable.new_event_map_eyes_closed_red,
                R.drawable.new_event_map_eyes_closed_yellow_chosen,
                R.drawable.new_event_map_eyes_closed_red_chosen, -1),
        DriverDistracted(9, 45, R.string.driver_distracted,
                R.drawable.newui_safety_event_distracted_driver,
                R.drawable.new_vec_driver_distracted_yellow_ic,
                R.drawable.new_vec_driver_distracted_red_ic,
                R.drawable.new_event_map_driver_distracted_yellow,
                R.drawable.new_event_map_driver_distracted_red,
                R.drawable.new_event_map_driver_distracted_yellow_chosen,
                R.drawable.new_event_map_driver_distracted_red_chosen, -1),
        Yawning(9, 46, R.string.yawing,
                R.drawable.newui_safety_event_yawning,
                R.drawable.new_vec_yawning_yellow_ic,
                R.drawable.new_vec_yawning_red_ic,
                R.drawable.new_event_map_yawning_yellow,
                R.drawable.new_event_map_yawning_red,
                R.drawable.new_event_map_yawning_yellow_chosen,
                R.drawable.new_event_map_yawning_red_chosen, -1),
        NoDriver(9, 42, R.string.no_driver,
                R.drawable.newui_safety_event_no_driver,
                R.drawable.new_vec_no_driver_yellow_ic,
                R.drawable.new_vec_no_driver_red_ic,
                R.drawable.new_event_map_no_driver_yellow,
                R.drawable.new_event_map_no_driver_red,
                R.drawable.new_event_map_no_driver_yellow_chosen,
                R.drawable.new_event_map_no_driver_red_chosen, -1),
        Distracted(9, 38, R.string.device_movement,
                R.drawable.newui_safety_event_braking,
                R.drawable.new_vec_device_mov_yellow_ic,
                R.drawable.new_vec_device_mov_red_ic,
                R.drawable.new_event_map_device_mov_yellow,
                R.drawable.new_event_map_device_mov_red,
                R.drawable.new_event_map_device_mov_yellow_chosen,
                R.drawable.new_event_map_device_mov_red_chosen, -1),
        /**
         * The two extreme entries and RestAlert pass the same red drawables in both the yellow and
         * red slots, so their icons and markers look the same at every severity.
         */
        ExtremeBraking(10, 24, R.string.rear_impact,
                R.drawable.newui_safety_event_extreme_event,
                R.drawable.new_vec_extreme_event_red_ic,
                R.drawable.new_vec_extreme_event_red_ic,
                R.drawable.new_event_map_extreme_event_red,
                R.drawable.new_event_map_extreme_event_red,
                R.drawable.new_event_map_extreme_event_red_chosen,
                R.drawable.new_event_map_extreme_event_red_chosen, -1),
        ExtremeAcceleration(11, 25, R.string.frontal_impact,
                R.drawable.newui_safety_event_extreme_event,
                R.drawable.new_vec_extreme_event_red_ic,
                R.drawable.new_vec_extreme_event_red_ic,
                R.drawable.new_event_map_extreme_event_red,
                R.drawable.new_event_map_extreme_event_red,
                R.drawable.new_event_map_extreme_event_red_chosen,
                R.drawable.new_event_map_extreme_event_red_chosen, -1),
        RestAlert(13, 52, R.string.rest_alert,
                R.drawable.newui_safety_event_restalert,
                R.drawable.new_vec_restalert_red_ic,
                R.drawable.new_vec_restalert_red_ic,
                R.drawable.new_event_map_restalert_red,
                R.drawable.new_event_map_restalert_red,
                R.drawable.new_event_map_restalert_red_chosen,
                R.drawable.new_event_map_restalert_red_chosen, -1);


        /**
         * Apart from the category number and event type id, these are Android resource ids, with
         * eventName holding a string resource. The fields are not final, and enum constants are
         * single shared instances, so any write to them is seen by every caller.
         */
        private int eventCategory, eventTypeId, eventName, dashboardIcon,
                yellowMarkerResId, redMarkerResId, uiOverlayEventIcon,
                eventIconYellow, eventIconRed, selectedRedMarkerResId, selectedYellowMarkerResId;

        /**
         * The parameter order differs from the field declaration order above; a new constant must
         * follow this list, where the list icons come before the markers.
         */
        EventTypeCategoryEnum(int category, int eventTypeId, int eventName, int dashboardIcon,
                              int eventIconYellow, int eventIconRed,
                              int yellowMarkerResid, int redMarkerResId,
                              int selectedYellowMarkerResid, int selectedRedMarkerResId, int uiOverlayEventReScId) {
            this.eventCategory = category;
            this.eventTypeId = eventTypeId;
            this.eventName = eventName;
            this.dashboardIcon = dashboardIcon;
            this.eventIconYellow = eventIconYellow;
            this.eventIconRed = eventIconRed;
            this.yellowMarkerResId = yellowMarkerResid;
            this.redMarkerResId = redMarkerResId;
            this.selectedYellowMarkerResId = selectedYellowMarkerResid;
            this.selectedRedMarkerResId = selectedRedMarkerResId;
            this.uiOverlayEventIcon = uiOverlayEventReScId;
        }

        /**
         * Linear scan in declaration order. Event type ids are distinct across the constants, so
         * at most one matches. An unknown id such as 3 returns null, which callers must handle.
         */
        public static EventTypeCategoryEnum getEventByEventTypeId(int eventTypeId) {
            for (EventTypeCategoryEnum eventType : EventTypeCategoryEnum.values()) {
                if (eventType.getEventTypeId() == eventTypeId) {
                    return eventType;
                }
            }
            return null;
        }

        /**
         * Returns the first constant in declaration order with that category, or null. Categories
         * 0 to 5 are unique, but 9 always yields Smoking and 11 always yields PedestrianCollision.
         * 6 yields SeatBelt, 10 ExtremeBraking and 13 RestAlert, while 7, 8 or 12 give null.
         */
        public static EventTypeCategoryEnum getEventTypeByCategoryId(int categoryId) {
            for (EventTypeCategoryEnum eventType : EventTypeCategoryEnum.values()) {
                if (eventType.eventCategory == categoryId)
                    return eventType;
            }
            return null;
        }

        /**
         * Categories above 5 are shared by several constants, so they are resolved by event type
         * id and the category value is then ignored. Categories 5 and below match by category
         * alone and ignore eventTypeId. E.g. (9, 43) gives PhoneUsage, (2, 99) gives Speeding and
         * (9, 99) gives null.
         */
        public static EventTypeCategoryEnum getEventTypeByCategoryIdTypeAndEventId(int category, int eventTypeId) {
            for (EventTypeCategoryEnum eventType : EventTypeCategoryEnum.values()) {
                if (category > 5) {
                    if (eventType.eventTypeId == eventTypeId)
                        return eventType;
                } else {
                    if (eventType.eventCategory == category)
                        return eventType;
                }
            }
            return null;
        }

        /**
         * Finds the constant by event type id, then picks its list icon: severity 3 gives the red
         * icon, while 0 to 2 and any other value, negative or above 3, give the yellow one. E.g.
         * (19, 3) gives the red speeding icon, and (3, 3) gives -1 because no constant has id 3.
         */
        public static int getTripSummaryAdapterEventIconAccordingToEventTypeAndSeverity(int eventTypeId, int severity) {
            EventTypeCategoryEnum eventType = getEventByEventTypeId(eventTypeId);
            if (eventType != null) {
                switch (severity) {
                    case 0:
                    case 1:
                    case 2:
                        return eventType.eventIconYellow;
                    case 3:
                        return eventType.eventIconRed;
                    default:
                        return eventType.eventIconYellow;
                }
            }
            return -1;
        }

        /**
         * Resolves the constant the same way as getEventTypeByCategoryIdTypeAndEventId, then
         * chooses a map marker by severity as the icon lookup above does. It reads the marker
         * fields directly, so unlike getYellowMarkerResId and getRedMarkerResId it never consults
         * the Configurator flag. It returns -1 when nothing matches, and also for category 0,
         * because None's markers are -1.
         */
        public static int getTripSummaryMiniMapIconAccordingToEventCategoryAndEventTypeAndSeverity(int category, int eventTypeId, int severity) {
            EventTypeCategoryEnum eventType = null;
            if (category > 5) {
                eventType = getEventByEventTypeId(eventTypeId);
            } else {
                eventType = getEventTypeByCategoryId(category);
            }
            if (eventType != null) {
                switch (severity) {
                    case 0:
                    case 1:
                    case 2:
                        return eventType.yellowMarkerResId;
                    case 3:
                        return eventType.redMarkerResId;
                    default:
                        return eventType.yellowMarkerResId;
                }
            }
            return -1;
        }

        public int getDashboardIcon() {
            return dashboardIcon;
        }

        /**
         * Same severity rule applied to the selected-state markers: 3 gives the selected red
         * marker, and every other value gives the selected yellow one.
         */
        public int getDrawableForSelectedMarkerResIdByEventSeverity(int eventSeverity) {
            int drawable;
            switch (eventSeverity) {
                case 0:
                case 1:
                case 2:
                    drawable = getSelectedYellowMarkerResId();
                    break;
                case 3:
                    drawable = getSelectedRedMarkerResId();
                    break;
                default:
                    drawable = getSelectedYellowMarkerResId();
                    break;
            }
            return drawable;
        }

        /**
         * Severities 0 to 2 give the yellow marker and 3 gives the red one. The default branch
         * returns the plain yellow marker.
         */
        public int getDrawableResIdByEventSeverity(int eventSeverity) {
            // Goes through the getters rather than the fields, so each call also reads the
            // extremeEventsAddon flag from Configurator.
            int drawable;
            switch (eventSeverity) {
                case 0:
                case 1:
                case 2:
                    drawable = getYellowMarkerResId();
                    break;
                case 3:
                    drawable = getRedMarkerResId();
                    break;
                default:
                    drawable = getYellowMarkerResId();
                    break;
            }
            return drawable;
        }

        public int getEventCategory() {
            return eventCategory;
        }

        /**
         * Unlike the other severity selectors, this has no fallback: only 2 yields the yellow icon
         * and 3 the red one. Severities 0, 1 and any other value return -1, so callers must be
         * ready for -1.
         */
        public int getEventIconForSafetyAdapterItemsBySeverity(int severity) {
            int drawable = -1;
            switch (severity) {
                case 2:
                    drawable = eventIconYellow;
                    break;
                case 3:
                    drawable = eventIconRed;
                    break;
            }
            return drawable;
        }

        public int getEventIconYellow() {
            return eventIconYellow;
        }

        public int getEventNameResId() {
            return eventName;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        /**
         * Returns a color resource id, not a resolved color; severity 3 maps to red and every
         * other value to yellow.
         */
        public int getIndicatorColorByEventSeverity(int eventSeverity) {
            int color;
            switch (eventSeverity) {
                case 0:
                case 1:
                case 2:
                    color = R.color.trueYellowColor;
                    break;
                case 3:
                    color = R.color.trueRedColor;
                    break;
                default:
                    color = R.color.trueYellowColor;
                    break;
            }
            return color;
        }

        public int getRedMarkerResId() {
            // The flag is fetched from Configurator on each call, not cached in the enum; the
            // value returned is this constant's redMarkerResId field.
            boolean isdoublePhaseFeature = Configurator.get().getBoolean("extremeEventsAddon");
            if (isdoublePhaseFeature) {
                if (eventTypeId == ExtremeBraking.eventTypeId) {
                    yellowMarkerResId = ExtremeBraking.redMarkerResId;
                } else if (eventTypeId == ExtremeAcceleration.eventTypeId) {
                    yellowMarkerResId = ExtremeAcceleration.redMarkerResId;
                }
            }
            return redMarkerResId;
        }

        public int getSelectedRedMarkerResId() {
            return selectedRedMarkerResId;
        }

        public int getSelectedYellowMarkerResId() {
            return selectedYellowMarkerResId;
        }

        /**
         * Only Braking, Speeding, LaneHandling, Acceleration and Cornering carry an overlay icon;
         * every other constant returns -1.
         */
        public int getUiOverlayIcon() {
            return uiOverlayEventIcon;

        }

        public int getYellowMarkerResId() {
            // Fetches the flag on each call; the value returned is this constant's
            // yellowMarkerResId field as it stands after the check.
            boolean isdoublePhaseFeature = Configurator.get().getBoolean("extremeEventsAddon");
            if (isdoublePhaseFeature) {
                if (eventTypeId == ExtremeBraking.eventTypeId) {
                    yellowMarkerResId = ExtremeBraking.yellowMarkerResId;
                } else if (eventTypeId == ExtremeAcceleration.eventTypeId) {
                    yellowMarkerResId = ExtremeAcceleration.yellowMarkerResId;
                }
            }
            return yellowMarkerResId;
        }
    }

    public int getEventTypeId() {
        return eventTypeId;
    }

    /**
     * These fields are set once in the constructor, and the class has no setters for them.
     */
    private int eventTypeId;
    private int indicatorStateColorResId;
    private int typeIconDrawableResId;
    private String typeName;
    private int safetyLevel;

    /**
     * The parameter order differs from the field order: the name comes first and the event type id
     * last.
     */
    public EventType(String eventTypeName, int eventTypeIconResId, int indicatorStateColorResId, int safetyLevel, int eventTypeId) {
        this.typeName = eventTypeName;
        this.typeIconDrawableResId = eventTypeIconResId;
        this.indicatorStateColorResId = indicatorStateColorResId;
        this.safetyLevel = safetyLevel;
        this.eventTypeId = eventTypeId;
    }

    public int getIndicatorStateColorResId() {
        return indicatorStateColorResId;
    }


    public int getSafetyLevel() {
        return safetyLevel;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Raw event type ids mapped to category numbers and a flag for whether the type is supported.
     * Categories 1 to 5 use the same numbers as the first five real constants of
     * EventTypeCategoryEnum. All turn-related ids share category 5.
     */
    public enum EventTypeIDEnum {
        TripEventTypeNone(0, 0, false),
        TripEventTypeBraking(1, 1),
        TripEventTypeAccelerating(2, 4),
        TripEventTypeBrakingIntoTurn(3, 5),
        TripEventTypeAccelerateIntoTurn(4, 5),
        TripEventTypeAccelerateWhileInTurn(5, 5),
        TripEventTypeSuddenBrakeInTurn(6, 5),
        TripEventTypeTurning(7, 5),
        TripEventTypeTurnWhileAccelerating(8, 5),
        TripEventTypeBrakingWhileInTurn(9, 5),
        TripEventTypeAccelerateWhileExitingTurn(10, 5),
        TripEventTypeBrakingWhileExitingTurn(11, 5),
        TripEventTypeLaneChange(12, 3),
        /**
         * Declared out of id order, but lookups scan every constant, so placement does not change
         * results. Its id 52 matches RestAlert's event type id in EventTypeCategoryEnum.
         */
        TripEventTypeRestAlertContinuousDriving(52, 12),
        TripEventTypeBypass(13, 3),
        TripEventTypeLaneHandling(14, 3),
        TripEventTypeTripStart(15, 0, false),
        TripEventTypeTripEnd(16, 0, false),
        TripEventTypeEstimatedTripStart(17, 0, false),
        TripEventTypeEstimatedTripEnd(18, 0, false),
        TripEventTypeSpeedAlert(19, 2),
        TripEventTypeCollisionSuspect(20, 0, false),
        TripEventTypeUTurn(21, 5),
        TripEventTypeBrakingDrivingForward(22, 1),
        TripEventTypeBrakingDrivingBackwards(23, 5),
        TripEventTypeCollisionSuspectBraking(24, 1),
        TripEventTypeCollisionSuspectAccelerating(25, 4),
        TripEventTypePostedSpeedHighway(26, 2),
        TripEventTypePostedSpeedCity(27, 2),
        /**
         * Passes true explicitly, which is the same result the two-argument constructor would
         * give.
         */
        TripEventTypeNoSeatbelt(30, 6, true),
        TripEventTypeBacking(31, 7, false),
        TripEventTypeHeadwayMonitoring(32, 2, false),
        TripEventTypeForwardCollision(33, 1, false),
        TripEventTypeLaneDeparture(34, 3, false),
        TripEventTypeUrbanForwardCollision(35, 1, false),
        TripEventTypePedestrianCollision(36, 8, false),
        TripEventTypeLandmarkFleetSpeed(37, 2),
        TripEventTypeMobileOutOfPosition(38, 9),
        TripEventTypeMobileScreenTouchDuringTrip(39, 9);

        private int eventTypeId, eventTypeCategory;
        private boolean isSupported;

        /**
         * Used by most constants; it marks the type as supported, while the three-argument form
         * lets a constant pass false.
         */
        EventTypeIDEnum(int eventTypeId, int eventTypeCategory) {
            this.eventTypeId = eventTypeId;
            this.eventTypeCategory = eventTypeCategory;
            this.isSupported = true;
        }

        EventTypeIDEnum(int eventTypeId, int eventTypeCategory, boolean isSupported) {
            this.eventTypeId = eventTypeId;
            this.eventTypeCategory = eventTypeCategory;
            this.isSupported = isSupported;
        }

        /**
         * Linear scan over all constants. Ids are distinct, so the first match is the only one.
         * Ids with no constant, such as 28, 29 or 40, return null.
         */
        public static EventTypeIDEnum getEventTypeIDEnumByTypeId(int typeId) {

            for (EventTypeIDEnum ev : EventTypeIDEnum.values()) {
                if (ev.eventTypeId == typeId) {
                    return ev;
                }
            }
            return null;
        }

        public int getEventTypeCategory() {
            return eventTypeCategory;
        }

        public int getEventTypeId() {
            return eventTypeId;
        }

        /**
         * Builds a lookup key from the numeric id, e.g. TripEventTypeSpeedAlert gives EventType19.
         */
        public String getEventTypeResKey() {
            return "EventType" + this.eventTypeId;
        }

        public boolean isSupported() {
            return isSupported;
        }


    }

}

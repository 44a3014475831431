/*
 * Classifies driving events by an integer category code. For each category it picks the text
 * resource, icon drawable, speed-view event type and sound to play. Constant bodies override
 * getEventIcon and getEventVoiceNotification. Each notification override first asks the base
 * method, which gives a severity beep only while SoundEffectsState reports the alerts setting.
 * Otherwise the override falls back to a category voice clip chosen by severity and, for turns, by
 * the sign of forceMaxY. getEnumByCategory maps a stored code back to the first constant declared
 * with it.
 */
package com.elrelia.mobile.asimov.domain;

import com.elrelia.mobile.asimov.OSScreens.DrivingScreen.components.SpeedView;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.enums.SoundEffectsState;
import com.elrelia.mobile.asimov.services.Sound;

public enum DrivingEventCategory {
    /**
     * Has no event type and inherits getEventIcon, so its icon id is 0; its notification can only
     * be a beep or null.
     */
    UNKNOWN(0, R.string.global_eventUnknown, null),
    /**
     * findIcon gets the same drawable for all three severities here, so the icon stays the same at
     * every severity.
     */
    BRAKING(2, R.string.global_eventBraking, SpeedView.EventType.Braking) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_braking_black, R.drawable.icon_braking_black, R.drawable.icon_braking_black, currentDrivingEvent);
        }

        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
                return Sound.VOICE_BRAKING_RED;
            } else {
                return Sound.VOICE_BRAKING_YELLOW;
            }
        }
    },
    ACCELERATION(3, R.string.global_eventAcceleration, SpeedView.EventType.Acceleration) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_acceleration_black, R.drawable.icon_acceleration_black, R.drawable.icon_acceleration_black, currentDrivingEvent);
        }

        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
                return Sound.VOICE_ACCELERATION_RED;
            } else {
                return Sound.VOICE_ACCELERATION_YELLOW;
            }
        }
    },
    /**
     * Shares code 5 with TURN_LEFT and TURN_RIGHT. Because it is declared first, getEnumByCategory
     * returns it for 5. Its direction is worked out from forceMaxY at each call.
     */
    TURNING(5, R.string.global_eventTurning, null) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            // A negative forceMaxY means a left turn; zero or positive counts as right.
            if (currentDrivingEvent.forceMaxY < 0) {
                return findIcon(R.drawable.icon_cornering_left_black, R.drawable.icon_cornering_left_black, R.drawable.icon_cornering_left_black, currentDrivingEvent);
            }
            return findIcon(R.drawable.icon_cornering_right_black, R.drawable.icon_cornering_right_black, R.drawable.icon_cornering_right_black, currentDrivingEvent);
        }
        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else if (currentDrivingEvent.forceMaxY < 0) {
                if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
                    return Sound.VOICE_TURN_LEFT_RED;
                } else {
                    return Sound.VOICE_TURN_LEFT_YELLOW;
                }
            } else if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
                return Sound.VOICE_TURN_RIGHT_RED;
            } else {
                return Sound.VOICE_TURN_RIGHT_YELLOW;
            }
        }

        // Overrides the one-argument lookup because mEventType is null for this constant; the
        // no-argument getNewEventType still returns null for TURNING.
        @Override
        public SpeedView.EventType getNewEventType(DrivingEventState currentDrivingEvent) {
            if (currentDrivingEvent.forceMaxY < 0) {
                return SpeedView.EventType.CorneringLeft;
            }
            return SpeedView.EventType.CorneringRight;
        }
    },
    /**
     * getEnumByCategory never returns this constant or TURN_RIGHT, because TURNING claims code 5
     * first; both are reached only by direct reference or by name.
     */
    TURN_LEFT(5, R.string.global_eventTurning, SpeedView.EventType.CorneringLeft) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_cornering_left_black, R.drawable.icon_cornering_left_black, R.drawable.icon_cornering_left_black, currentDrivingEvent);
        }

        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
                return Sound.VOICE_TURN_LEFT_RED;
            } else {
                return Sound.VOICE_TURN_LEFT_YELLOW;
            }
        }
    },
    TURN_RIGHT(5, R.string.global_eventTurning, SpeedView.EventType.CorneringRight) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_cornering_right_black, R.drawable.icon_cornering_right_black, R.drawable.icon_cornering_right_black, currentDrivingEvent);
        }

        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
                return Sound.VOICE_TURN_RIGHT_RED;
            } else {
                return Sound.VOICE_TURN_RIGHT_YELLOW;
            }
        }
    },
    /**
     * The voice clip is the same at every severity.
     */
    OVERSPEED(6, R.string.global_eventOverspeed, SpeedView.EventType.Speeding) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_speeding_black, R.drawable.icon_speeding_black, R.drawable.icon_speeding_black, currentDrivingEvent);
        }

        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else {
                return Sound.VOICE_OVERSPEED;
            }
        }
    },
    /**
     * Code 4 is declared after code 6, so codes do not follow declaration order; lookups match the
     * code, not the ordinal.
     */
    LANE_CHANGE(4, R.string.global_eventLineChanging, SpeedView.EventType.LaneHandling) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_lane_handling_black, R.drawable.icon_lane_handling_black, R.drawable.icon_lane_handling_black, currentDrivingEvent);
        }

        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
                return Sound.VOICE_LANE_CHANGE_RED;
            } else {
                return Sound.VOICE_LANE_CHANGE_YELLOW;
            }
        }
    },
    /**
     * Has no SpeedView event type, so getNewEventType returns null.
     */
    HIGH_RPM(7, R.string.global_eventHighRpm, null) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_high_rpm_black, R.drawable.icon_high_rpm_black, R.drawable.icon_high_rpm_black, currentDrivingEvent);
        }

        @Override
        public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {
            Sound voiceNotification = super.getEventVoiceNotification(currentDrivingEvent);
            if (voiceNotification != null) {
                return voiceNotification;
            } else {
                return Sound.VOICE_HIGH_RPM;
            }
        }
    },
    /**
     * Overrides no notification method. It beeps for YELLOW or RED only while alerts are on, and
     * is silent otherwise.
     */
    HIGH_RPM_CONTINUE(8, R.string.global_eventHighRpm, null) {
        @Override
        public int getEventIcon(DrivingEventState currentDrivingEvent) {
            return findIcon(R.drawable.icon_high_rpm_black, R.drawable.icon_high_rpm_black, R.drawable.icon_high_rpm_black, currentDrivingEvent);
        }
    };
    private final int textId;
    private int category;
    private SpeedView.EventType mEventType;

    /**
     * The base version ignores the event; only TURNING overrides it to choose a direction.
     */
    public SpeedView.EventType getNewEventType(DrivingEventState currentDrivingEvent) {
        return mEventType;
    }

    DrivingEventCategory(int category, int textId, SpeedView.EventType newEventType) {
        this.textId = textId;
        mEventType = newEventType;
        this.category = category;
    }

    public SpeedView.EventType getNewEventType() {
        return mEventType;
    }

    /**
     * Scans in declaration order and returns the first constant with the code. Unmatched codes,
     * such as 1, give UNKNOWN.
     */
    public static DrivingEventCategory getEnumByCategory(int category) {
        for (DrivingEventCategory drivingEventCategory : DrivingEventCategory.values()) {
            if (drivingEventCategory.category == category) {
                return drivingEventCategory;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns the red id for RED, the yellow id for YELLOW, and the default id for NONE or GREEN.
     */
    int findIcon(int drawableIdRed, int drawableIdYellow, int drawableIdDefault, DrivingEventState currentDrivingEvent) {
        if (currentDrivingEvent.severity == DrivingEventSeverity.RED) {
            return drawableIdRed;
        } else if (currentDrivingEvent.severity == DrivingEventSeverity.YELLOW) {
            return drawableIdYellow;
        }
        return drawableIdDefault;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Default for constants without an override; 0 is the value Android uses for no resource.
     */
    public int getEventIcon(DrivingEventState currentDrivingEvent) {
        return 0;
    }

    /**
     * Returns a beep only when the alerts sound state is active and severity is YELLOW or RED.
     * Otherwise it returns null, which each override takes as the signal to use its voice clip.
     */
    public Sound getEventVoiceNotification(DrivingEventState currentDrivingEvent) {

        if(SoundEffectsState.Companion.isCurrentStateAlerts()) {
            switch (currentDrivingEvent.severity) {
                case YELLOW:
                    return Sound.SAFETY_EVENT_YELLOW_BEEP;
                case RED:
                    return Sound.SAFETY_EVENT_RED_BEEP;
            }
        }
        return null;
    }

    public int getTextId() {
        return textId;
    }
}

/*
 * Ranks driving event severities NONE < GREEN < YELLOW < RED by an int value, and gives each level
 * the drawable and color resources used to show it. Each constant supplies its resources through
 * the abstract getters. For GREEN, YELLOW and RED the notification icon reads the blindProfile
 * configuration flag on every call and uses the default icon while it is set. valueOf(int) maps
 * stored values back to constants, falling back to NONE.
 */
package com.elrelia.mobile.asimov.domain;

import com.elrelia.mobile.asimov.R;

public enum DrivingEventSeverity {

    NONE(0) {
    	
    	// 0 stands for no drawable, because NONE has no glow effect.
    	private final int NO_RESOURCE=0;

        @Override
        public int getEventBackground() {
            // NONE uses the night event background and white text, rather than a colour-coded
            // background.
            return R.drawable.background_driving_view_event_night;
        }

        @Override
		public int getBackgroundGlowEffectBackground() {
			// NONE reuses GREEN's glow and event-view backgrounds.
			return R.drawable.background_event_view_green_glow;
		}

        @Override
        public int getEventTextColor() {
            return R.color.white;
        }

        @Override
        public int getGlowEffectBackground() {
            return NO_RESOURCE;
        }
        
        @Override
        public int getNotificationIcon() {
            return R.drawable.notification_icon_default;
        }

        @Override
        public int getBackgroundEventBackground() {
            return R.drawable.background_event_view_event_green;
        }
    },
    GREEN(1) {

        @Override
        public int getEventBackground() {
            return R.drawable.background_driving_view_event_green;
        }

        @Override
		public int getBackgroundGlowEffectBackground() {
			return R.drawable.background_event_view_green_glow;
		}

        @Override
        public int getEventTextColor() {
            return R.color.eventGreen;
        }

        @Override
        public int getGlowEffectBackground() {
            return R.drawable.background_driving_view_green_glow;
        }
        
        @Override
        public int getNotificationIcon() {
            // The flag is read on every call, so a change to blindProfile affects the next icon
            // lookup.
            if (com.elrelia.mobile.asimov.core.database.Configurator.get().getBoolean("blindProfile")) {
                return R.drawable.notification_icon_default;
            }
            return R.drawable.notification_icon_green;
        }

		@Override
		public int getBackgroundEventBackground() {
			return R.drawable.background_event_view_event_green;
		}
    },
    YELLOW(2) {

        @Override
        public int getEventBackground() {
            return R.drawable.background_driving_view_event_yellow;
        }

        @Override
		public int getBackgroundGlowEffectBackground() {
			return R.drawable.background_event_view_yellow_glow;
		}

        @Override
        public int getEventTextColor() {
            return R.color.eventYellow;
        }

        @Override
        public int getGlowEffectBackground() {
            return R.drawable.background_driving_view_yellow_glow;
        }

        @Override
        public int getNotificationIcon() {
            if (com.elrelia.mobile.asimov.core.database.Configurator.get().getBoolean("blindProfile")) {
                return R.drawable.notification_icon_default;
            }
            return R.drawable.notification_icon_yellow;
        }

		@Override
		public int getBackgroundEventBackground() {
			return R.drawable.background_event_view_event_yellow;
		}
    },
    RED(3) {
        @Override
        public int getEventBackground() {
            return R.drawable.background_driving_view_event_red;
        }

        @Override
        public int getBackgroundGlowEffectBackground() {
			return R.drawable.background_event_view_red_glow;
		}

        @Override
        public int getEventTextColor() {
            return R.color.eventRed;
        }

        @Override
        public int getGlowEffectBackground() {
            return R.drawable.background_driving_view_red_glow;
        }

        @Override
        public int getNotificationIcon() {
            if (com.elrelia.mobile.asimov.core.database.Configurator.get().getBoolean("blindProfile")) {
                return R.drawable.notification_icon_default;
            }
            return R.drawable.notification_icon_red;
        }

		@Override
		public int getBackgroundEventBackground() {
			return R.drawable.background_event_view_event_red;
		}
    };
    
    /**
     * Ordering key for higher and lower, and the value that valueOf(int) matches; each constant
     * has its own.
     */
    private final int value;
    
    private DrivingEventSeverity(int value) {
    	this.value = value;
    }

    public abstract int getEventBackground();
    
    public abstract int getBackgroundEventBackground();

    public abstract int getEventTextColor();

    public abstract int getGlowEffectBackground();
    
    public abstract int getBackgroundGlowEffectBackground();
    
    public abstract int getNotificationIcon();
    
    public int getValue() {
        return value;
    }

    /**
     * A strict comparison, so equal severities are neither higher nor lower. Example:
     * RED.higher(YELLOW) compares 3 > 2 and returns true.
     */
    public boolean higher(DrivingEventSeverity otherSeverity) {
        return this.value > otherSeverity.value;
    }

    public boolean lower(DrivingEventSeverity otherSeverity) {
        return this.value < otherSeverity.value;
    }
    
    /**
     * Unmatched ints, such as negatives or 4, return NONE rather than throwing.
     */
    public static DrivingEventSeverity valueOf(int i) {
        for (DrivingEventSeverity type : DrivingEventSeverity.values()) {
            if (type.value == i) {
                return type;
            }
        }
        return DrivingEventSeverity.NONE;
    }
}

/*
 * Maps each state of the OBD device connection to a status icon and a text resource for display.
 * Each constant overrides both abstract lookups. CONNECTED uses the green icon, CONNECTING uses
 * the yellow one, and the four other states use the red one. Only CONNECTING overrides
 * isProgressBarIcon to return true, which makes it the one state flagged for a progress-bar icon.
 */
package com.elrelia.mobile.asimov.domain;

import com.elrelia.mobile.asimov.R;

public enum OBDConnectionState {
    UNKNOWN {
        @Override
        public int getStateIconResourceId() {
            return R.drawable.icon_intro_status_red;
        }

        @Override
        public int getStateTextResourceId() {
            return R.string.obd_connection_state_unknown;
        }
        
    },
    
    /**
     * Shares the red icon with UNKNOWN and differs only in its text.
     */
    NO_DEVICES {
        @Override
        public int getStateIconResourceId() {
            return R.drawable.icon_intro_status_red;
        }

        @Override
        public int getStateTextResourceId() {
            return R.string.obd_connection_state_no_devices;
        }
        
    },
    
    CONNECTING {
        
        @Override
        public int getStateIconResourceId() {
            return R.drawable.icon_intro_status_yellow;
        }        

        @Override
        public int getStateTextResourceId() {
            return R.string.obd_connection_state_connecting;
        }
        
        @Override
        public boolean isProgressBarIcon() {
            return true;
        }        
    },
    
    CONNECTED {
        
        @Override
        public int getStateIconResourceId() {
            return R.drawable.icon_intro_status_green;
        }        

        @Override
        public int getStateTextResourceId() {
            return R.string.obd_connection_state_connected;
        }
    },
    
    /**
     * CONNECTION_CLOSED and CONNECTION_LOST also share the red icon, so callers can only tell them
     * apart by their text resources.
     */
    CONNECTION_CLOSED {
        @Override
        public int getStateIconResourceId() {
            return R.drawable.icon_intro_status_red;
        }

        @Override
        public int getStateTextResourceId() {
            return R.string.obd_connection_state_connection_closed;
        }
        
    },
    
    
    CONNECTION_LOST {
        @Override
        public int getStateIconResourceId() {
            return R.drawable.icon_intro_status_red;
        }

        @Override
        public int getStateTextResourceId() {
            return R.string.obd_connection_state_connection_lost;
        }
        
    };

    /**
     * Both lookups return Android resource ids (a string and a drawable), not the text or image
     * itself.
     */
    public abstract int getStateTextResourceId();    
    public abstract int getStateIconResourceId();
    
    /**
     * This default of false holds for every state except CONNECTING.
     */
    public boolean isProgressBarIcon() {
        return false;
    }
}

/*
 * Grades the current idle period of a trip as green, yellow or red, and gives a color resource for
 * each grade. valueOf takes TripState.currentIdlingTime in milliseconds, converts it to whole
 * seconds, and compares it with the yellow and red thresholds from Configurator. The central
 * threshold keys are used when idlingDetectionEnabledByCentral is set, and the local keys
 * otherwise. showCounter uses the same yellow threshold to decide when an idle counter should
 * appear.
 */
package com.elrelia.mobile.asimov.domain;

import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.core.database.Configurator;

public enum IdlingSeverity {
    GREEN {
        @Override
        public int getColor() {
            return R.color.white;
        }
    }, 
    YELLOW {
        @Override
        public int getColor() {
            return R.color.eventYellow;
        }
    },
    RED {
        @Override
        public int getColor() {
            return R.color.eventRed;
        }
    };
    
    public abstract int getColor();
    
    /**
     * If either threshold is -1, every idle time stays GREEN. The comparisons are strict: with
     * yellow 60 and red 120, 60 s is GREEN, 90 s and 120 s are YELLOW, and 121 s is RED.
     */
    public static IdlingSeverity valueOf(TripState state) {
        
        // Integer division drops the remainder, so 59,999 ms counts as 59 s.
        long idlingTimeInSeconds = state.currentIdlingTime / 1000;
        
        IdlingSeverity severity = GREEN;
        
        int yellowThreshold = getYellowThreshold();
        int redThreshold = getRedThreshold();
        
        if (yellowThreshold != -1 && redThreshold != -1) {
            if (idlingTimeInSeconds > redThreshold) {
                
                severity = RED;
                
            } else if (idlingTimeInSeconds > yellowThreshold) {
                
                severity = YELLOW;
            }
        }
        
        return severity;
    }
    
    /**
     * The result does not depend on which constant it is called on. With yellow 60 and
     * idlingStartShowThreshold 10, the counter shows from 50 s of idling.
     */
    public boolean showCounter(TripState state) {
        long idlingTimeInSeconds = state.currentIdlingTime / 1000;
        int startShowThreshold = Configurator.get().getInteger("idlingStartShowThreshold");
        int yellowThrashold = getYellowThreshold();
        
        return idlingTimeInSeconds >= yellowThrashold - startShowThreshold;
    }
    
    protected static int getRedThreshold() {
        int redThrasholdLocal = Configurator.get().getInteger("idlingLevelRedThreshold");
        if(Configurator.get().getBoolean("idlingDetectionEnabledByCentral")){
            int redThrasholdFromCentral = Configurator.get().getInteger("idlingLevelRedThresholdFromCentral");
            return redThrasholdFromCentral;
        }else {
            return redThrasholdLocal;
        }

    }
    
    protected static int getYellowThreshold() {
        int yellowThrasholdLocal = Configurator.get().getInteger("idlingLevelYellowThreshold");
        if(Configurator.get().getBoolean("idlingDetectionEnabledByCentral")){
            int yellowThrasholdFromCentral = Configurator.get().getInteger("idlingLevelYellowThresholdFromCentral");
            return yellowThrasholdFromCentral;
        }else {
            return yellowThrasholdLocal;
        }
    }
    
}

/*
 * Accelerometer sampling rates (1, 10 and 25) with a lookup from a numeric value back to the
 * constant.
 */
package com.elrelia.mobile.asimov.enums;

public enum AccelerometerDataFrequency {
    Low(1),Mid(10),High(25);
    private int frequency;

    AccelerometerDataFrequency(int frequency) {
        this.frequency = frequency;
    }

    public static AccelerometerDataFrequency typeByValue(int value){
        for(AccelerometerDataFrequency item : AccelerometerDataFrequency.values()){
            if(item.getFrequency() == value){
                return item;
            }
        }
        // Any value that matches no constant falls back to Mid; for example typeByValue(5) returns
        // Mid, not null.
        return AccelerometerDataFrequency.Mid;
    }

    public int getFrequency() {
        return frequency;
    }
}

/*
 * Landmark alert kinds with a fixed server type code and mutable play settings. The string helpers
 * compare against constant names ignoring case, not against the server code. Because enum
 * constants are singletons, values set through the setters are shared by every user of that
 * constant.
 */
package com.elrelia.mobile.asimov.enums;

public enum LandmarkAlertType{
    ApproachingToLandmark(1),
    EnteringLandmark(2),
    ExitingLandmark(3),
    ApproachingFromLandmark(4);

    private int serverType;
    /**
     * Both play settings start at 0 and hold only what the setters put there; the constructor sets
     * just serverType.
     */
    private int maxPlaysForEvent;
    private long timeIntervalBetweenPlaysInMS;

    /**
     * Matches the constant name ignoring case, so approachingtolandmark finds
     * ApproachingToLandmark; a null or unknown string returns null.
     */
    public static LandmarkAlertType getFromString(String value){
        for(LandmarkAlertType type : LandmarkAlertType.values()){
            if(type.name().equalsIgnoreCase(value)){
                return type;
            }
        }
        return null;
    }

    public static boolean isTypeApproachingFromLandmark(String value){
        // equalsIgnoreCase returns false for null, so these checks are false for a null value.
        return ApproachingFromLandmark.name().equalsIgnoreCase(value);
    }

    public static boolean isTypeApproachingToLandmark(String value){
        return ApproachingToLandmark.name().equalsIgnoreCase(value);
    }

    public static boolean isTypeEnteringLandmark(String value){
        return EnteringLandmark.name().equalsIgnoreCase(value);
    }

    public static boolean isTypeExitingLandmark(String value){
        return ExitingLandmark.name().equalsIgnoreCase(value);
    }


    public int getMaxPlaysForEvent() {
        return maxPlaysForEvent;
    }

    public int getServerType() {
        return serverType;
    }

    public long getTimeIntervalBetweenPlaysInMS() {
        return timeIntervalBetweenPlaysInMS;
    }

    /**
     * Changes the shared constant, so the new value applies to every later reader of this type.
     */
    public void setMaxPlaysForEvent(int maxPlaysForEvent) {
        this.maxPlaysForEvent = maxPlaysForEvent;
    }



    public void setTimeIntervalBetweenPlaysInMS(long timeIntervalBetweenPlaysInMS) {
        this.timeIntervalBetweenPlaysInMS = timeIntervalBetweenPlaysInMS;
    }


    LandmarkAlertType(int serverType) {
        this.serverType = serverType;
    }


}

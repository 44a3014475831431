/*
 * Maps the integer codes 0 to 6 of incoming message kinds to enum constants and back, through
 * fromInt and getInteger; each constant stores its code in type.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

public enum V5InMessageType {
    InMessageTypeReadParameters(0),
    InMessageTypeReadParameter(1),
    InMessageTypeWriteParameter(2),
    InMessageTypeVsp(3),
    InMessageTypeReadProfileVersion(4),
    InMessageTypeDownloadLogs(5),
    InMessageTypeRestartOrientation(6);

    private Integer type;

    V5InMessageType(Integer t) {
        type = t;
    }

    /**
     * Resolves a received code by exact match; any other value, such as 7 or -1, returns null, so
     * callers must check the result before using it.
     */
    public static V5InMessageType fromInt(int v) {
        switch(v) {
            case 0:
                return InMessageTypeReadParameters;
            case 1:
                return InMessageTypeReadParameter;
            case 2:
                return InMessageTypeWriteParameter;
            case 3:
                return InMessageTypeVsp;
            case 4:
                return InMessageTypeReadProfileVersion;
            case 5:
                return InMessageTypeDownloadLogs;
            case 6:
                return InMessageTypeRestartOrientation;
            default:
                return null;
        }
    }

    public Integer getInteger(){
        return type;
    }

}

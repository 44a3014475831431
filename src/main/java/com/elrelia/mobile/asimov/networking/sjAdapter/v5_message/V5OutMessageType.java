/*
 * Lists each outgoing message kind with the integer code held in its type field. Codes run from 0
 * to 27 with no gaps, in declaration order, so type equals ordinal() for every constant. Message
 * classes pass one of these constants to V5MessageBase's constructor.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.v5_message;

public enum V5OutMessageType {
    OutMessageTypeStart(0),
    OutMessageTypeEnd(1),
    OutMessageTypeManeuver(2),
    OutMessageTypeSpeedEnd(3),
    OutMessageTypeLog(4),
    OutMessageTypeGPS(5),
    OutMessageTypeEndStats(6),
    OutMessageTypeEngineStatus(7),
    OutMessageTypeReadParamsReply(8),
    OutMessageTypeReadParamReply(9),
    OutMessageTypeProfileVersionReply(10),
    OutMessageTypeVSPRpely(11),
    OutMessageTypeACK(12),
    OutMessageTypeWriteAck(13),
    OutMessageTypeDriverKey(14),
    OutMessageTypeMobileTampering(15),
    OutMessageTypeBatteryLevel(16),
    OutMessageTypeMonitoring(17),
    OutMessageTypeAggregatedGPS(18),
    OutMessageTypeTripMode(19),
    OutMessageTypeMobileSensors(20),
    DutyMode(21),
    RealTimeGPS(22),
    DvirForm(23),
    Analytics(24),
    RestAlert(25),
    IdlingEvent(26),
    IgnitionEvent(27);

    public int type;

    V5OutMessageType(Integer type) {
        this.type = type;
    }

}

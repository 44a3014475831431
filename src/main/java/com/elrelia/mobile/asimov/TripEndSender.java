/*
 * Contract for sending a saved trip-end record of type KillCommandDuringTripData.
 */
package com.elrelia.mobile.asimov;

public interface TripEndSender {
    void send(U2HMessagesRecoveryHandler.KillCommandDuringTripData data);
}

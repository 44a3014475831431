/*
 * Holds three integer commands for trip start, trip end and cradle setting, with copyTo to mirror
 * them onto another instance and reset to clear them.
 */
package com.elrelia.sdk.drive.sdkWrapper.jniCounterParts.sensorsProcessor.sensors

class UserCommands {
    // User commands
    var commandTripStart = 0 //      0:no2start/1:start-trip-regular-man/2-start-trip-regular-auto/4-auto-event-trip-modeTripTypeHeuristic
    var commandTripEnd = 0  //         0:no2end  /1:end-trip-regular-man/2-end-trip-regular-auto    /4-auto-event-trip-modeTripTypeHeuristic
    var commandSetCradle = 0    //  0.release /1:set-cradle             /2-silent

    fun copyTo(userCommands: UserCommands) {
        userCommands.commandTripStart = commandTripStart
        userCommands.commandTripEnd = commandTripEnd
        userCommands.commandSetCradle = commandSetCradle
    }

    /**
     * Sets all three to 0, which the field comments read as no start, no end and cradle release.
     */
    fun reset(){
        commandTripStart = 0
        commandTripEnd = 0
        commandSetCradle = 0
    }
}

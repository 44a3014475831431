/*
 * Holds the version and hardware type strings for playback metadata.
 */
package com.elrelia.mobile.asimov.services.automation;

public class PlaybackMetadata {

    String version;
    String hardwareType;

    public PlaybackMetadata(String version, String hardwareType) {
        this.version = version;
        this.hardwareType = hardwareType;
    }
}

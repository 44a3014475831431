package com.elrelia.mobile.asimov.enums;

/**
 * Help to determine from where we navigated to OthersContainerScreen
 */
public enum OthersContainerSource {
    /**
     * Spelled ScoreBoard, unlike OriginSource.Scoreboard, so their name() strings differ.
     */
    Search,
    ScoreBoard,
    LiveFleetInfoPopup
}

package com.elrelia.mobile.asimov.enums;

/**
 * Describes the state of the relevant screen from start of
 * request, to end of success or failure
 */
public enum ScreenMode {
    /**
     * Loading comes first; the screen then moves to EmptyState or DataAvailable.
     */
    Loading,
    EmptyState,
    DataAvailable
}

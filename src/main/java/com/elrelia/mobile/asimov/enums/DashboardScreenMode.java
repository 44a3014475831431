package com.elrelia.mobile.asimov.enums;

/** Represents Main Dash states: loading, empty state, data exists */
public enum DashboardScreenMode {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts later ones.
     */
    Loading,EmptyState,DataAvailable
}

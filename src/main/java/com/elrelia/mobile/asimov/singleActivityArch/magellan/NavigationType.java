package com.elrelia.mobile.asimov.singleActivityArch.magellan;

/**
 * How a navigation is shown. GO swaps the current screen for the new top of the back stack.
 */
public enum NavigationType {
    GO
}

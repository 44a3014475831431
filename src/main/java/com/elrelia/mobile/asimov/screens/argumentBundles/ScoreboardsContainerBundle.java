/*
 * Single-flag argument object for a scoreboards container screen, fixed at construction.
 */
package com.elrelia.mobile.asimov.screens.argumentBundles;

public class ScoreboardsContainerBundle {
    private boolean isSlb;
    public ScoreboardsContainerBundle(boolean isSlb) {
        this.isSlb = isSlb;
    }
    public boolean isSlb() {
        return isSlb;
    }
}

package com.elrelia.mobile.asimov.core.components;

/**
 * A logical block which holds the background workers and listeners for a specific feature.
 */
public interface Component {
    /**
     * Implementations set their own rules for repeated calls. AbstractComponent warns and ignores
     * a duplicate.
     */
    void start();
    void stop();
}

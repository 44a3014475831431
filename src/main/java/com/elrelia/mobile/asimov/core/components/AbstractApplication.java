package com.elrelia.mobile.asimov.core.components;

import androidx.multidex.MultiDexApplication;

/**
 * Initializes classes and components at app startup.
 * Extend for every application
 */
public abstract class AbstractApplication extends MultiDexApplication {

    /**
     * Initializes dependency injection; called from onCreate.
     * Implement for every application
     */
    protected abstract void initDI();

    @Override
    public void onCreate() {
        // This runs first so the base Application setup completes before initDI().
        super.onCreate();
        initDI();
    }
}

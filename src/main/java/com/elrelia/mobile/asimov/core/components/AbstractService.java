package com.elrelia.mobile.asimov.core.components;

import android.app.Service;
import android.content.Intent;

/**
 * Initializes DI when the service is created.
 * Extend for every service
 */
public abstract class AbstractService extends Service {

    /**
     * Initializes dependency injection; called from onCreate.
     * Implement for every service
     */
    protected abstract void initDI();

    @Override
    public void onCreate() {
        // Base setup runs before initDI(), and onCreate precedes onStartCommand and onBind, so
        // dependencies exist before either is called.
        super.onCreate();
        initDI();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}

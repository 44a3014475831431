/*
 * Gives the app one shared wrapper around the default SharedPreferences and ties this service's
 * preference-change listener to the component lifecycle. getSharedPreferences creates the
 * CachedSharedPreferences wrapper on first use and returns that same object afterwards. onStart
 * and onStop register and unregister the listener on it. internalInit runs once dependencies are
 * injected.
 */
package com.elrelia.mobile.asimov.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.inject.Inject;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.core.components.AbstractComponent;
import com.elrelia.mobile.asimov.core.events.BroadcastEventDispatcher;
import com.elrelia.mobile.asimov.core.events.BroadcastIntentListener;
import com.elrelia.mobile.asimov.core.services.ConfigurationService;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;

/**
 * @Description service to manage preferences
 */
public class PreferencesService extends AbstractComponent implements BroadcastIntentListener, SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Created on the first getSharedPreferences call and kept for the life of this service.
     */
    CachedSharedPreferences cachedSharedPreferences = null;

    @Inject
    BroadcastEventDispatcher broadcastEventDispatcher;

    @Inject
    ConfigurationService configurationService;

    @Override
    public void broadcastIntentReceived(Intent i)
    {

    }

    @Override
    protected boolean onStart()
    {
        getSharedPreferences(Application.getContextFromApplicationClass()).registerOnSharedPreferenceChangeListener(this);
        return true;
    }

    @Override
    protected boolean onStop()
    {
        getSharedPreferences(Application.getContextFromApplicationClass()).unregisterOnSharedPreferenceChangeListener(this);
        return true;
    }

    @Inject
    void internalInit() {
        try {
            firstStartInitialization();
        } catch (Throwable t) {
            t.printStackTrace(System.out);
            CrashReporter.reportCrash(t);
        }
    }

    /**
     * The context matters only on the first call. Later calls return the cached wrapper whatever
     * context is passed, which lets onStart and onStop act on the same object.
     */
    public SharedPreferences getSharedPreferences(Context context)
    {
        if (cachedSharedPreferences == null)
        {
            SharedPreferences defaultPrefForContext = PreferenceManager.getDefaultSharedPreferences(context);
            cachedSharedPreferences = new CachedSharedPreferences(defaultPrefForContext);
        }

        return cachedSharedPreferences;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
    }

    private void firstStartInitialization() {
    }
}

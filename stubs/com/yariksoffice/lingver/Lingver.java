// Stand-in for Lingver (com.yariksoffice.lingver, not served): sets the app's locale, keeps it in
// the app's shared preferences across starts, and applies it to the application and to each
// activity as it is created or when the configuration changes.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public class Lingver {
    private static final String PREFERENCES_NAME = "lingver_preference";
    private static final String KEY_LANGUAGE = "language_key";
    private static Lingver instance;

    private final SharedPreferences preferences;
    private Locale locale;

    private Lingver(Application application, Locale defaultLocale) {
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_LANGUAGE, null);
        locale = stored != null ? Locale.forLanguageTag(stored) : defaultLocale;
    }

    public static Lingver getInstance() {
        if (instance == null) throw new IllegalStateException("Lingver should be initialized first");
        return instance;
    }

    public static Lingver init(Application application, Locale defaultLocale) {
        Lingver lingver = new Lingver(application, defaultLocale);
        instance = lingver;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { lingver.apply(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override public void onConfigurationChanged(Configuration newConfig) { lingver.apply(application); }
            @Override public void onLowMemory() { }
        });
        lingver.apply(application);
        return lingver;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }

    public void setLocale(Context context, String language) {
        setLocale(context, new Locale(language));
    }

    public void setLocale(Context context, String language, String country) {
        setLocale(context, new Locale(language, country));
    }

    public void setLocale(Context context, Locale newLocale) {
        locale = newLocale;
        preferences.edit().putString(KEY_LANGUAGE, newLocale.toLanguageTag()).apply();
        apply(context);
        Context appContext = context.getApplicationContext();
        if (appContext != null && appContext != context) apply(appContext);
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

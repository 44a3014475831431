/*
 * Checks a caching wrapper around SharedPreferences. A read through the wrapper reflects each kind
 * of change: a write made through it, a write made straight to the wrapped store, and a clear.
 */
package com.elrelia.mobile.asimov.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CachedSharedPreferencesTest {

    @Test
    public void readsAreCachedUntilTheKeyChangesHereOrElsewhere() {
        SharedPreferences prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("test", Context.MODE_PRIVATE);
        CachedSharedPreferences cached = new CachedSharedPreferences(prefs);
        // The key is missing, so contains is false and getInt falls back to the default 7.
        assertFalse(cached.contains("n"));
        assertEquals(7, cached.getInt("n", 7));

        cached.edit().putInt("n", 1).apply();
        assertEquals(1, cached.getInt("n", 7));

        // Written to the wrapped prefs, not the wrapper. Reading 2 shows the wrapper picks up
        // changes it did not make itself.
        prefs.edit().putInt("n", 2).commit();
        assertEquals(2, cached.getInt("n", 7));

        // Clearing removes n, so the read falls back to the default 7 again.
        cached.edit().clear().commit();
        assertEquals(7, cached.getInt("n", 7));
    }
}

package com.elrelia.mobile.asimov.secure.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Makes the key that RealmUtils turns into the Realm encryption key, once per alias, and finds the
 * same key again on every later start. The key (32 random bytes as Base64, 44 characters) is kept
 * in the app's private SharedPreferences.
 */
public class KeyStoreKeyGenerator {
    private static final String PREFERENCES_NAME = "KeyStoreKeyGenerator";

    private final SharedPreferences preferences;
    private final String alias;

    private KeyStoreKeyGenerator(Context context, String alias) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.alias = alias;
    }

    public static KeyStoreKeyGenerator get(Context context, String alias) {
        return new KeyStoreKeyGenerator(context, alias);
    }

    /** The key of this alias, made and stored on the first call. */
    public String loadKeys() {
        synchronized (KeyStoreKeyGenerator.class) {
            String key = preferences.getString(alias, null);
            if (key == null) {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                key = Base64.encodeToString(bytes, Base64.NO_WRAP);
                preferences.edit().putString(alias, key).commit();
            }
            return key;
        }
    }
}

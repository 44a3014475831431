/*
 * Helpers for checking whether an Intent carries extras and for reading string, int or boolean
 * extras with a default.
 */
package com.elrelia.mobile.asimov.utilities;

import android.content.Intent;

public class IntentUtils {

    public static boolean hasExtras(Intent intent) { // Check if the activity was called with data
        if (intent == null) {
            return false;
        }

        // Null extras and an empty extras bundle both count as no data.
        if (intent.getExtras() == null) {
            return false;
        } else {
            return intent.getExtras().size() > 0;
        }
    }

    public static boolean hasExtras(Intent intent, String... arguments) { // Check if the activity was called with data
        // Returns true as soon as any one named key is present; passing no names gives false. The
        // intent must not be null.
        for (String argument : arguments) {
            if (intent.hasExtra(argument)) {
                return true;
            }
        }

        return false;
    }

    public static String getValue(Intent intent, String argument, String defaultValue) {
        // The default applies only when the key is absent; a key present with a null value returns
        // null.
        if (intent.hasExtra(argument)) {
            return intent.getStringExtra(argument);
        }
        return defaultValue;
    }
    public static int getValue(Intent intent, String argument, int defaultValue) {
        if (intent.hasExtra(argument)) {
            return intent.getIntExtra(argument,defaultValue);
        }
        return defaultValue;
    }
    public static boolean getValue(Intent intent, String argument, boolean defaultValue) {
        if (intent.hasExtra(argument)) {
            return intent.getBooleanExtra(argument,defaultValue);
        }
        return defaultValue;
    }
}

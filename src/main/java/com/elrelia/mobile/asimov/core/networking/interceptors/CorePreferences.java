package com.elrelia.mobile.asimov.core.networking.interceptors;

/**
 * Preferences belong to core
 */

public class CorePreferences {
}

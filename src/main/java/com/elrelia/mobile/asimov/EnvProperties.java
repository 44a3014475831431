package com.elrelia.mobile.asimov;

import android.content.res.Resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server URLs and service keys of the environment ("flavor") the app talks to: production,
 * mobile dev staging, or custom ports on a developer's machine, chosen on the login screen.
 *
 * Each value is a string resource, read through get(R.string.name). A setting, the system property
 * asimov.env.name, overrides it, so the start and the tests point the app at a server of their own;
 * in the staging flavor the setting or resource name_staging is read first. The custom flavor
 * builds the auth and app API URLs from the ports given, on the host of the setting
 * asimov.env.custom_host. The flavor the app starts in is the setting asimov.env.flavor, Prod by
 * default.
 */
public class EnvProperties {

    public static final String PROD = "Prod";
    public static final String MOBILE_DEV_STAGING = "MobileDevStaging";
    public static final String CUSTOM = "Custom";

    static final String SETTING_PREFIX = "asimov.env.";
    static final String STAGING_SUFFIX = "_staging";
    static final String FLAVOR_SETTING = SETTING_PREFIX + "flavor";
    static final String CUSTOM_HOST_SETTING = SETTING_PREFIX + "custom_host";
    /** The resources the custom ports stand for, in the order the port dialog asks for them. */
    static final String[] CUSTOM_PORT_KEYS = {"mobile_auth_url", "application_api_url"};

    private static volatile String currentFlavor = System.getProperty(FLAVOR_SETTING, PROD);
    private static volatile String customPorts = "";
    private static final Map<String, String> customValues = new ConcurrentHashMap<>();

    private EnvProperties() {
    }

    public static String get(int resId) {
        Resources resources = Application.getContextFromApplicationClass().getResources();
        String name = resources.getResourceEntryName(resId);
        String custom = customValues.get(name);
        if (custom != null) {
            return custom;
        }
        if (MOBILE_DEV_STAGING.equals(currentFlavor)) {
            String staging = System.getProperty(SETTING_PREFIX + name + STAGING_SUFFIX);
            int stagingId = resources.getIdentifier(name + STAGING_SUFFIX, "string", resources.getResourcePackageName(resId));
            if (staging != null) return staging;
            if (stagingId != 0) return resources.getString(stagingId);
        }
        String setting = System.getProperty(SETTING_PREFIX + name);
        return setting != null ? setting : resources.getString(resId);
    }

    public static String getCurrentFlavor() {
        return currentFlavor;
    }

    /**
     * The flavor as the environment badge shows it; the custom flavor with its ports.
     */
    public static String getCurrentFlavorForIndication() {
        return CUSTOM.equals(currentFlavor) ? CUSTOM + " " + customPorts : currentFlavor;
    }

    public static boolean isCurrentFlavorProduction() {
        return PROD.equals(currentFlavor);
    }

    public static void initMap4Prod() {
        customValues.clear();
        currentFlavor = PROD;
    }

    public static void initMap4MobileDevStaging() {
        customValues.clear();
        currentFlavor = MOBILE_DEV_STAGING;
    }

    /**
     * Takes the ports the dialog gives ("auth,app_api,mobile_server", any of them empty): each
     * port given makes its URL http://host:port/. An empty port keeps the URL of the setting or
     * resource.
     */
    public static void initWithIpAddress(String ports) {
        customValues.clear();
        String host = System.getProperty(CUSTOM_HOST_SETTING, "localhost");
        String[] values = ports == null ? new String[0] : ports.split(",", -1);
        for (int i = 0; i < CUSTOM_PORT_KEYS.length && i < values.length; i++) {
            String port = values[i].trim();
            if (!port.isEmpty()) {
                customValues.put(CUSTOM_PORT_KEYS[i], "http://" + host + ":" + port + "/");
            }
        }
        customPorts = ports == null ? "" : ports;
        currentFlavor = CUSTOM;
    }
}

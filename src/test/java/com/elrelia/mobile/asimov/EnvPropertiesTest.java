/*
 * Checks how EnvProperties picks a URL for a resource key. A system property named after the key
 * overrides the string resource, and a custom port list replaces the resource value while the
 * system property still wins. The settings live in static state, so tearDown restores them.
 */
package com.elrelia.mobile.asimov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvPropertiesTest {

    @After
    public void tearDown() {
        // Both this property and the flavor map are process-wide. Without the reset, a later test
        // would see the override or the custom ports.
        System.clearProperty("asimov.env.application_api_url");
        EnvProperties.initMap4Prod();
    }

    @Test
    public void settingsOverrideTheResourcesAndCustomPortsOverrideBoth() {
        String resource = Application.getContextFromApplicationClass().getString(R.string.mobile_auth_url);
        System.setProperty("asimov.env.application_api_url", "http://127.0.0.1:9999/");
        assertEquals(resource, EnvProperties.get(R.string.mobile_auth_url));
        assertEquals("http://127.0.0.1:9999/", EnvProperties.get(R.string.application_api_url));
        assertTrue(EnvProperties.isCurrentFlavorProduction());

        // The ports come comma-separated, with an empty middle entry. The first becomes
        // localhost:8081 for the auth URL, and the whole string is echoed in the flavor
        // indication.
        EnvProperties.initWithIpAddress("8081,,9000");
        assertFalse(EnvProperties.isCurrentFlavorProduction());
        assertEquals("http://localhost:8081/", EnvProperties.get(R.string.mobile_auth_url));
        assertEquals("http://127.0.0.1:9999/", EnvProperties.get(R.string.application_api_url));
        assertEquals("Custom 8081,,9000", EnvProperties.getCurrentFlavorForIndication());

        // A named flavor drops the custom ports, so the auth URL falls back to its resource again.
        EnvProperties.initMap4MobileDevStaging();
        assertEquals("MobileDevStaging", EnvProperties.getCurrentFlavor());
        assertEquals(resource, EnvProperties.get(R.string.mobile_auth_url));
    }
}

package com.elrelia.mobile.asimov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnvPropertiesTest {

    private static final String[] SETTINGS = {"asimov.env.mobile_auth_url", "asimov.env.application_api_url"};
    private final String[] saved = new String[SETTINGS.length];

    @Before
    public void setUp() {
        // An earlier test class may have pointed the app at its server replacement.
        for (int i = 0; i < SETTINGS.length; i++) {
            saved[i] = System.clearProperty(SETTINGS[i]);
        }
    }

    @After
    public void tearDown() {
        for (int i = 0; i < SETTINGS.length; i++) {
            if (saved[i] == null) System.clearProperty(SETTINGS[i]); else System.setProperty(SETTINGS[i], saved[i]);
        }
        EnvProperties.initMap4Prod();
    }

    @Test
    public void settingsOverrideTheResourcesAndCustomPortsOverrideBoth() {
        String resource = Application.getContextFromApplicationClass().getString(R.string.mobile_auth_url);
        System.setProperty("asimov.env.application_api_url", "http://127.0.0.1:9999/");
        assertEquals(resource, EnvProperties.get(R.string.mobile_auth_url));
        assertEquals("http://127.0.0.1:9999/", EnvProperties.get(R.string.application_api_url));
        assertTrue(EnvProperties.isCurrentFlavorProduction());

        EnvProperties.initWithIpAddress("8081,,9000");
        assertFalse(EnvProperties.isCurrentFlavorProduction());
        assertEquals("http://localhost:8081/", EnvProperties.get(R.string.mobile_auth_url));
        assertEquals("http://127.0.0.1:9999/", EnvProperties.get(R.string.application_api_url));
        assertEquals("Custom 8081,,9000", EnvProperties.getCurrentFlavorForIndication());

        EnvProperties.initMap4MobileDevStaging();
        assertEquals("MobileDevStaging", EnvProperties.getCurrentFlavor());
        assertEquals(resource, EnvProperties.get(R.string.mobile_auth_url));
    }
}

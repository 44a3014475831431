/*
 * Logs in through the auth API, saves the returned token, then asks the application API for the
 * current user and checks the first name. Both calls must reach a server that knows this login.
 */
package com.elrelia.mobile.asimov;

import static org.junit.Assert.assertEquals;

import com.elrelia.mobile.asimov.core.networking.AsimovRestClient;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo;
import com.elrelia.mobile.asimov.core.networking.responses.token.TokenResponse;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppTest;

/** Application.onCreate points the REST client at the servers that the settings name. */
@RunWith(RobolectricTestRunner.class)
public class EndPointsTest extends AppTest {

    @Test
    public void theAuthAndAppApisReachTheServerOfTheSettings() throws IOException {
        TokenResponse token = AsimovRestClient.getAuthApi().login("dana", "Drive123!", "password", "Lota", "").execute().body();
        // The token is stored before the application call. A Retrofit body() is null on an
        // unsuccessful response, so a failed login shows up here.
        TokenResponse.saveToDb(token);

        // Only the first list element is read, so an empty list fails with
        // IndexOutOfBoundsException rather than an assertion.
        List<DriverInfo> current = AsimovRestClient.AppApi().getCurrentUser().execute().body();
        assertEquals("Dana", current.get(0).getFirstName());
    }
}

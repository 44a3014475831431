/*
 * Starts the stub back end before each test and talks to it with java.net.http. call builds a
 * request with an optional bearer token and content type. login posts a form-encoded password
 * grant, token pulls access_token out of its reply, and getArray asserts a 200 before parsing a
 * JSON array. The tests check rejected and locked logins, token checks, trips by date span, period
 * and mode, and scores that change after a V5 trip upload.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server stand-in over plain HTTP: its login rule, a date and period filter, scores and ranks. */
public class StubServerTest {

    /**
     * Base URL returned by StubServer.start; the paths below are appended to it with no leading
     * slash.
     */
    private String base;

    @Before
    public void start() throws Exception { base = StubServer.start(0); }

    @After
    public void stop() { StubServer.stop(); }

    private HttpResponse<String> call(String method, String path, String body, String token, String type) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header("Authorization", "Bearer " + token);
        if (type != null) b.header("Content-Type", type);
        return HttpClient.newHttpClient().send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpResponse<String> login(String user, String password) throws Exception {
        return call("POST", "token", "UserName=" + user + "&Password=" + password + "&grant_type=password&client_id=Lota",
                null, "application/x-www-form-urlencoded");
    }

    private String token(String user, String password) throws Exception {
        return JsonParser.parseString(login(user, password).body()).getAsJsonObject().get("access_token").getAsString();
    }

    private JsonArray getArray(String path, String token) throws Exception {
        HttpResponse<String> r = call("GET", path, null, token, null);
        // The body is used as the failure message, so an unexpected status shows what the server
        // replied.
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonArray();
    }

    @Test
    public void loginChecksPasswordAndLaterCallsNeedALiveToken() throws Exception {
        HttpResponse<String> wrong = login("dana", "nope");
        // A wrong password gets 400 with invalid_grant, and the locked account fails with
        // user_locked even with its right password.
        assertEquals(400, wrong.statusCode());
        assertEquals("invalid_grant", JsonParser.parseString(wrong.body()).getAsJsonObject().get("error").getAsString());
        assertEquals("user_locked", JsonParser.parseString(login("rami", "Locked123!").body()).getAsJsonObject().get("error").getAsString());

        String token = token("dana", "Drive123!");
        assertEquals(101, getArray("api/users/current", token).get(0).getAsJsonObject().get("userId").getAsInt());
        // Without an Authorization header the same call is refused with 401.
        assertEquals(401, call("GET", "api/users/current", null, null, null).statusCode());

        // With a negative lifetime even a freshly issued token is refused with 401, so the expiry
        // check runs on every call.
        StubServer.state().tokenLifetimeMs = -1;
        assertEquals(401, call("GET", "api/users/current", null, token("dana", "Drive123!"), null).statusCode());
    }

    @Test
    public void tripHistoryKeepsOnlyTheAskedDatesOrPeriod() throws Exception {
        String token = token("dana", "Drive123!");
        LocalDate today = LocalDate.now();
        // The span from three days ago to yesterday, with tripModeType -1, yields two trips, the
        // second being 880001.
        JsonArray days = getArray("api/Driver/101/Trips/" + today.minusDays(3) + "/" + today.minusDays(1) + "?tripModeType=-1", token);
        assertEquals(2, days.size());
        assertEquals(880001L, days.get(1).getAsJsonObject().get("tripSessionId").getAsLong());

        // Period 1 yields three trips with 880003 first, and tripModeType=0 narrows the same
        // period to two.
        JsonArray week = getArray("api/Driver/101/Trips/1", token);
        assertEquals(3, week.size());
        assertEquals(880003L, week.get(0).getAsJsonObject().get("tripSessionId").getAsLong());
        assertEquals(2, getArray("api/Driver/101/Trips/1?tripModeType=0", token).size());
    }

    @Test
    public void scoresAndRanksComeFromTheStoredAndUploadedTrips() throws Exception {
        String token = token("omer", "Drive456!");
        JsonObject lior = getArray("api/Driver/103/Safety/Score/1", token).get(0).getAsJsonObject();
        assertEquals(64, lior.get("score").getAsInt());   // 4 red and 4 yellow events over 78.6 km
        assertEquals(3, lior.get("level").getAsInt());
        JsonObject north = getArray("api/Driver/Current/GamificationRankHierarchy", token).get(0).getAsJsonObject();
        // The requesting driver ranks second of two drivers in the first hierarchy entry returned.
        assertEquals(2, north.get("currentDriverPlace").getAsInt());
        assertEquals(2, north.get("ouDriversCount").getAsInt());

        // a trip uploaded through the V5 protocol from Dana's phone (unit 5001): one red maneuver
        String gps = "{\"latitude\":32085300,\"longitude\":34781800,\"speed\":5000,\"time\":\"%s +0000\"}";
        // Builds one batch for unit 5001, session 9, dated today in UTC. A type-0 message with a
        // GPS fix comes at 00:00:01, a type-2 message with category 1 and strength 2 at 00:05, and
        // a type-1 message with tripDistance 50 and an empty gps at 00:10.
        String batch = "{\"unitId\":5001,\"messages\":["
                + "{\"type\":0,\"sessionSN\":9,\"time\":\"" + LocalDate.now() + " 00:00:01 +0000\",\"gps\":" + String.format(gps, LocalDate.now() + " 00:00:01") + "},"
                + "{\"type\":2,\"sessionSN\":9,\"category\":1,\"strength\":2,\"time\":\"" + LocalDate.now() + " 00:05:00 +0000\"},"
                + "{\"type\":1,\"sessionSN\":9,\"tripDistance\":50,\"idlingTime\":0,\"time\":\"" + LocalDate.now() + " 00:10:00 +0000\",\"gps\":{}}]}";
        // Posted with the trip owner's own token, not the token used for the reads.
        assertEquals(200, call("POST", "sjadapter", batch, token("dana", "Drive123!"), "application/json").statusCode());
        JsonObject dana = getArray("api/Driver/101/Safety/Score/1", token).get(0).getAsJsonObject();
        // The upload raises driver 101's trips in period 1 from three to four, and the red event
        // brings the score below 95.
        assertEquals(4, getArray("api/Driver/101/Trips/1", token).size());
        assertTrue(dana.get("score").getAsInt() < 95);
    }
}

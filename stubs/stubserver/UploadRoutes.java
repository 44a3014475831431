/*
 * Stand-in for what the app sends: the V5 protocol batches (sjAdapter data server), the
 * mobile-server messages, the log server, duty changes, support and speed-correction cases,
 * expense requests, file uploads and video URLs. Uploaded trips, events and GPS points join the
 * trips that the other routes answer from. Part of the stubserver replacement.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.ServerState.Trip;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;

final class UploadRoutes {

    private UploadRoutes() {}

    /** Open trips by unit and trip serial number (sessionSN), as the V5 messages name them. */
    private static final Map<String, Trip> openTrips = new ConcurrentHashMap<>();

    static void register(ServerState s) {
        openTrips.clear();
        // V5: {"messages":[...],"unitId":n}; the answer carries the unit's pending commands
        on("POST", "/sjadapter", r -> {
            JsonObject batch = r.json().getAsJsonObject();
            long unit = batch.get("unitId").getAsLong();
            for (JsonElement m : batch.getAsJsonArray("messages")) v5(s, unit, m.getAsJsonObject());
            List<JsonObject> pending = s.v5Commands.remove(unit);
            return obj("result", "ok", "messages", pending == null ? List.of() : pending);
        });
        on("POST", "/messages", r -> {
            JsonObject batch = r.json().getAsJsonObject();
            Integer userId = s.driverOfUnit(batch.get("unitId").getAsLong());
            for (JsonElement e : batch.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                int type = m.get("type").getAsInt();
                if (type == 21 && userId != null && m.has("dutyStatus")) {  // MSDutyStateChange
                    s.user(userId).dutyStatus = m.get("dutyStatus").getAsInt();
                    s.record("dutyChanges", obj("userId", userId, "message", m));
                } else {
                    s.record(type == 23 ? "dvirForms" : type == 24 ? "analytics" : "mobileServer", obj("userId", userId, "message", m));
                }
            }
            return obj("result", "ok");
        });
        on("POST", "/logs", r -> {
            JsonObject batch = r.json().getAsJsonObject();
            for (JsonElement e : batch.getAsJsonArray("messages")) s.record("logs", obj("unitId", batch.get("unitId").getAsLong(), "message", e));
            return obj("result", "ok");
        });

        on("POST", "/api/users/current/DutyStatus", r -> {
            JsonObject b = r.json().getAsJsonObject();
            r.user.dutyStatus = b.get("dutyStatusType").getAsInt();
            s.record("dutyChanges", obj("userId", r.user.id, "message", b));
            return null;
        });
        on("GET", "/api/Driver/Current/DrivingMode", r -> obj("mode", r.user.drivingMode));
        on("POST", "/api/Driver/Current/DrivingMode", r -> {
            String mode = r.json().getAsJsonObject().get("mode").getAsString();
            if (!mode.matches("Business|Personal")) return StubServer.error(400, 400, "Unknown driving mode " + mode);
            r.user.drivingMode = mode.equals("Business") ? 1 : 2;
            s.record("dutyChanges", obj("userId", r.user.id, "drivingMode", mode));
            return null;
        });

        on("POST", "/api/Support/OpenCase", r -> {
            s.record("supportCases", obj("caseNumber", s.newId(), "userId", r.user.id, "case", r.json()));
            return null;
        });
        on("POST", "/api/Support/OpenSpeedCorrectionCase", r -> {
            JsonObject b = r.json().getAsJsonObject();
            if (s.trip(b.get("tripId").getAsLong()) == null) return StubServer.error(400, 400, "No such trip");
            int number = s.newId();
            s.record("speedCorrections", obj("caseNumber", number, "userId", r.user.id, "case", b));
            return obj("caseNumber", number);
        });
        on("POST", "/api/Trips/SendTripsExpense", r -> {
            List<Long> ids = new ArrayList<>();
            for (JsonElement t : r.json().getAsJsonObject().getAsJsonArray("trips")) {
                long id = t.getAsJsonObject().get("tripId").getAsLong();
                Trip trip = s.trip(id);
                if (trip == null || trip.driverId != r.user.id) return StubServer.error(400, 400, "Not a trip of this driver: " + id);
                ids.add(id);
            }
            s.record("expenseReports", obj("userId", r.user.id, "tripIds", ids, "email", r.user.email));
            return null;
        });
        on("POST", "/api/MobileTrip/UploadFile", r -> {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.text());
            String file = name.find() ? name.group(1) : "upload";
            s.record("files", obj("userId", r.user.id, "fileName", file, "size", r.body.length));
            return obj("fileName", file, "size", r.body.length);
        });
        on("POST", "/api/signed-urls", r -> {
            JsonObject b = r.json().getAsJsonObject();
            long eventId = b.get("eventId").getAsLong();
            boolean known = s.seed.trips.stream().anyMatch(t -> t.events.stream().anyMatch(e -> e.id == eventId));
            if (!known) return StubServer.error(404, 404, "No such event");
            long expires = System.currentTimeMillis() / 1000 + 3600;
            List<String> urls = new ArrayList<>();
            for (JsonElement p : b.getAsJsonArray("partialUrls")) urls.add(r.base + "videos/" + p.getAsString() + "?expires=" + expires);
            return obj("urls", urls);
        });
    }

    /** One V5 message: start, driver key, GPS, aggregated GPS, maneuver, trip mode and end build a trip; every message is kept. */
    private static void v5(ServerState s, long unit, JsonObject m) {
        s.record("v5", obj("unitId", unit, "message", m));
        String key = unit + ":" + (m.has("sessionSN") ? m.get("sessionSN").getAsInt() : 0);
        int type = m.get("type").getAsInt();
        synchronized (s) {
            Trip t = openTrips.get(key);
            if (type == 0) {
                Integer driver = s.driverOfUnit(unit);
                if (driver == null) throw new IllegalArgumentException("Unit " + unit + " has no driver");
                t = new Trip();
                t.id = s.newId();
                t.unitId = unit;
                t.driverId = driver;
                ServerState.Vehicle v = s.vehicleOfUnit(unit);
                t.vehicleId = v == null ? null : v.id;
                t.startTime = time(m);
                t.approvalState = m.has("approvalStatus") && !m.get("approvalStatus").isJsonNull() ? m.get("approvalStatus").getAsInt() : null;
                openTrips.put(key, t);
                s.seed.trips.add(t);
                point(t, m.getAsJsonObject("gps"), t.startTime);
                return;
            }
            if (t == null) return;  // not part of a trip this server saw start
            switch (type) {
                case 5: point(t, m.getAsJsonObject("gpsInfo"), time(m)); break;
                case 18: aggregated(t, m); break;
                case 19: t.tripMode = m.get("tripMode").getAsInt(); break;
                case 14: {  // driver key: the user id of the driver who drives; an unknown key leaves the unit's driver
                    ServerState.User u = s.user((int) m.get("driverKey").getAsLong());
                    if (u != null) t.driverId = u.id;
                    break;
                }
                case 2: {
                    ServerState.Event e = new ServerState.Event();
                    e.id = t.id * 100 + t.events.size() + 1;
                    e.typeId = m.get("category").getAsInt();
                    e.severity = m.has("strength") && m.get("strength").getAsInt() >= 2 ? 3 : 2;
                    e.speedKmh = m.has("enterSpeed") ? (int) m.get("enterSpeed").getAsDouble() : 0;
                    e.durationMs = m.has("duration") ? m.get("duration").getAsLong() : 0;
                    e.time = time(m);
                    JsonObject g = m.has("gps") ? m.getAsJsonObject("gps") : null;
                    double[] last = t.gps.isEmpty() ? new double[]{0, 0} : t.gps.get(t.gps.size() - 1);
                    e.lat = g != null && g.has("latitude") && g.get("latitude").getAsDouble() != 0 ? g.get("latitude").getAsDouble() / 1e6 : last[0];
                    e.lon = g != null && g.has("longitude") && g.get("longitude").getAsDouble() != 0 ? g.get("longitude").getAsDouble() / 1e6 : last[1];
                    t.events.add(e);
                    break;
                }
                case 1: {
                    point(t, m.getAsJsonObject("gps"), time(m));
                    t.idlingSeconds = m.has("idlingTime") ? (int) m.get("idlingTime").getAsLong() : 0;
                    double km = 0;
                    for (int i = 1; i < t.gps.size(); i++) {
                        km += AppRoutes.distanceKm(t.gps.get(i - 1)[0], t.gps.get(i - 1)[1], t.gps.get(i)[0], t.gps.get(i)[1]);
                    }
                    // the distance the GPS points cover, else the end message's tripDistance (hectometres)
                    t.distanceKm = t.gps.size() > 1 ? km : m.get("tripDistance").getAsDouble() / 10;
                    t.endTime = time(m);
                    openTrips.remove(key);
                    break;
                }
                default: break;
            }
        }
    }

    /** GPSInfo: degrees times 1E6, speed km/h times 100; an empty GPSInfo adds nothing. */
    private static void point(Trip t, JsonObject g, Date fallback) {
        if (g == null || !g.has("latitude") || g.get("latitude").getAsDouble() == 0) return;
        Date when = g.has("time") && !g.get("time").getAsString().isEmpty() ? parseTime(g.get("time").getAsString(), fallback) : fallback;
        t.gps.add(new double[]{g.get("latitude").getAsDouble() / 1e6, g.get("longitude").getAsDouble() / 1e6, when.getTime(),
                g.has("speed") ? g.get("speed").getAsDouble() / 100 : 0});
    }

    /** The anchor and each delta are in units of 1/latLGD and 1/lonLGD degree; timeGap in seconds. */
    private static void aggregated(Trip t, JsonObject m) {
        JsonObject a = m.getAsJsonObject("anchorGps");
        double latLgd = Math.max(1, m.get("latLGD").getAsInt()), lonLgd = Math.max(1, m.get("lonLGD").getAsInt());
        long lat = a.get("latitude").getAsLong(), lon = a.get("longitude").getAsLong();
        long when = parseTime(a.get("time").getAsString(), time(m)).getTime();
        t.gps.add(new double[]{lat / latLgd, lon / lonLgd, when, a.get("speed").getAsDouble() / 100});
        JsonArray deltas = m.has("deltas") && m.get("deltas").isJsonArray() ? m.getAsJsonArray("deltas") : new JsonArray();
        for (JsonElement e : deltas) {
            JsonObject d = e.getAsJsonObject();
            lat += d.get("latGap").getAsLong();
            lon += d.get("longGap").getAsLong();
            when += d.get("timeGap").getAsLong() * 1000;
            t.gps.add(new double[]{lat / latLgd, lon / lonLgd, when, d.get("speed").getAsDouble()});
        }
    }

    private static Date time(JsonObject m) {
        Date now = new Date();
        if (m.has("time") && !m.get("time").isJsonNull()) return parseTime(m.get("time").getAsString(), now);
        return m.has("timeStampUTC") && m.get("timeStampUTC").getAsLong() > 0 ? new Date(m.get("timeStampUTC").getAsLong()) : now;
    }

    /** "yyyy-MM-dd HH:mm:ss" then a zone as "+0200", "GMT+02:00" or "GMT". */
    static Date parseTime(String s, Date fallback) {
        Matcher z = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2})\\s*(?:GMT|UTC|Z)?([+-])?(\\d{2})?:?(\\d{2})?").matcher(s);
        if (!z.find()) return fallback;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        try {
            long utc = f.parse(z.group(1)).getTime();
            int offsetMin = z.group(2) == null ? 0 : (Integer.parseInt(z.group(3)) * 60 + Integer.parseInt(z.group(4) == null ? "0" : z.group(4)));
            return new Date(utc - ("-".equals(z.group(2)) ? -offsetMin : offsetMin) * 60_000L);
        } catch (java.text.ParseException e) {
            return fallback;
        }
    }
}

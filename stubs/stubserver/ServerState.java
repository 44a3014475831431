/*
 * Stand-in for the app's servers (auth, application API, V5 data server, mobile server, log
 * server): the state they keep. Seeded from seed.json beside this file; everything the app
 * uploads is added here and read back by later answers. Plain Java, written from the app's
 * client code only.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class ServerState {

    // ---- seed shapes (field names are the seed file's keys) ----
    public static final class Ou { public int id; public String name; public Integer parentId; }

    public static final class User {
        public int id; public String userName, password, firstName, lastName, email, phoneNumber, personalId, techId;
        public int userType, ouId, acceptedTermId, dutyStatus, drivingMode, fleetEliteTagLevel;
        public boolean isVirtualDriver, shouldChangePassword, isForbiddenChangePassword, locked, sso, inactive;
        public boolean isBlindProfile, requireAlwaysLocationPermission;
        public Map<String, String> settings = new LinkedHashMap<>();
        public Map<String, String> parameters = new LinkedHashMap<>();
        public Map<String, String> dynamicAttributes = new LinkedHashMap<>();
        boolean isDriver() { return userType == 1 || userType == 3; }
        String fullName() { return firstName + " " + lastName; }
    }

    public static final class Device {
        public int mobileDeviceInternalId; public String deviceId, deviceModel, mobileOsVersion, accelerometerType, associationMode;
        public Integer deviceTypeId, deviceOsTypeId, userId;
        public boolean btLeSupport, gyroSupport, proximitySupport, compassSupport, frontCameraSupport;
        public List<Map<String, Object>> btDevices = new ArrayList<>();
    }

    public static final class Beacon { public int id, major, minor, type, batteryLevel; public String uuid, shortcode; }

    public static final class Vehicle {
        public int id, ouId, vehicleIcon, coreParamId, speedKmh, heading; public long profileId;
        public String label, vin, registrationPlate, unitId, vehicleIdentifier, category;
        public Integer driverId; public double lat, lon; public boolean isMotorcycle;
        public Beacon beacon; public Map<String, String> parameters = new LinkedHashMap<>();
    }

    public static final class Event {
        public long id; public int typeId, severity, atMinute, speedKmh; public long durationMs;
        public double lat, lon; public Date time;
    }

    public static final class Trip {
        public long id; public int driverId; public Integer vehicleId; public long unitId;
        public int daysAgo, minutes, idlingSeconds, distractedSeconds, tripMode; public String start;
        public Integer approvalState; // TripApprovalStateEnum ordinal sent at trip start, null without one
        public double distanceKm; public boolean mobile; public String route;
        public List<Event> events = new ArrayList<>();
        public Date startTime, endTime; public final List<double[]> gps = new ArrayList<>(); // lat, lon, epoch ms, speed
    }

    public static final class Terms { public int termId; public String content; public boolean blockAutoTripStartUntilUserApproval; }

    public static final class Seed {
        public int tokenLifetimeSeconds = 86400;
        public Map<String, Integer> refreshTokens = new LinkedHashMap<>(); // issued earlier, e.g. in sign-in links
        public List<Ou> ous; public List<User> users; public List<Device> devices; public List<Vehicle> vehicles;
        public List<Trip> trips; public Map<String, List<double[]>> routes; public Terms terms; public Map<Integer, Integer> eventCategories;
        public JsonObject preferences, addons, idlingThresholds, psThresholds, distractionThresholds, dvirForm, meta,
                vsps, info, dynamicAttributesMetadata;
        public List<String> dutyStatuses; public List<JsonObject> landmarks, notifications, sounds, speedZones;
        public Map<String, String> rootParameters = new LinkedHashMap<>(), ouParameters = new LinkedHashMap<>();
    }

    /** What the app uploaded, by kind: V5 messages, mobile-server messages, logs, cases, forms, files ... */
    public final Map<String, List<Object>> uploads = new ConcurrentHashMap<>();
    /** Pending server-to-unit V5 commands, by unit id; answered on the unit's next post. */
    public final Map<Long, List<JsonObject>> v5Commands = new ConcurrentHashMap<>();
    public final Map<String, Object[]> accessTokens = new ConcurrentHashMap<>();  // token -> {userId, expiry ms}
    public final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    public final Map<Integer, String> fcmTokens = new ConcurrentHashMap<>();
    public long tokenLifetimeMs;
    public final Seed seed;
    private int nextId = 1_000_000;

    ServerState(Seed seed) {
        this.seed = seed;
        tokenLifetimeMs = seed.tokenLifetimeSeconds * 1000L;
        refreshTokens.putAll(seed.refreshTokens);
        for (Trip t : seed.trips) materialize(t);
        for (JsonObject n : seed.notifications) {
            n.addProperty("unixTimeStamp", System.currentTimeMillis() / 1000 - n.get("minutesAgo").getAsLong() * 60);
        }
    }

    static ServerState load() {
        try (InputStream in = ServerState.class.getResourceAsStream("seed.json")) {
            return new ServerState(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class));
        } catch (Exception e) {
            throw new IllegalStateException("stubserver seed.json", e);
        }
    }

    synchronized int newId() { return ++nextId; }

    synchronized void record(String kind, Object item) { uploads.computeIfAbsent(kind, k -> new ArrayList<>()).add(item); }

    /** Seed trips are given relative to today (daysAgo, start "HH:mm", minutes) and a named route to spread GPS points on. */
    private void materialize(Trip t) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -t.daysAgo);
        String[] hm = t.start.split(":");
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        t.startTime = c.getTime();
        t.endTime = new Date(t.startTime.getTime() + t.minutes * 60_000L);
        if (t.unitId == 0) t.unitId = t.mobile ? devicesOf(t.driverId).get(0).mobileDeviceInternalId : Long.parseLong(vehicle(t.vehicleId).unitId);
        List<double[]> route = seed.routes.get(t.route);
        for (int m = 0; m <= t.minutes; m++) {
            double[] p = along(route, (double) m / t.minutes);
            t.gps.add(new double[]{p[0], p[1], t.startTime.getTime() + m * 60_000L, t.distanceKm * 60 / t.minutes});
        }
        int i = 0;
        for (Event e : t.events) {
            e.id = t.id * 100 + (++i);
            double[] p = along(route, (double) e.atMinute / t.minutes);
            e.lat = p[0];
            e.lon = p[1];
            e.time = new Date(t.startTime.getTime() + e.atMinute * 60_000L);
        }
    }

    private static double[] along(List<double[]> route, double f) {
        double pos = f * (route.size() - 1);
        int i = Math.min((int) pos, route.size() - 2);
        double r = pos - i;
        double[] a = route.get(i), b = route.get(i + 1);
        return new double[]{a[0] + (b[0] - a[0]) * r, a[1] + (b[1] - a[1]) * r};
    }

    // ---- lookups ----
    public User user(int id) { return seed.users.stream().filter(u -> u.id == id).findFirst().orElse(null); }

    public User userByName(String name) { return seed.users.stream().filter(u -> u.userName.equalsIgnoreCase(name)).findFirst().orElse(null); }

    Ou ou(int id) { return seed.ous.stream().filter(o -> o.id == id).findFirst().orElse(null); }

    Vehicle vehicle(Integer id) { return id == null ? null : seed.vehicles.stream().filter(v -> v.id == id).findFirst().orElse(null); }

    public Trip trip(long id) { return seed.trips.stream().filter(t -> t.id == id).findFirst().orElse(null); }

    /** Gives a unit's addon list ("default": units without one of their own) the addon, named as the app needs it. */
    public void addAddon(String unit, int id, String name) {
        JsonObject addon = new JsonObject();
        addon.addProperty("id", id);
        addon.addProperty("name", name);
        seed.addons.getAsJsonObject(unit).getAsJsonArray("addons").add(addon);
    }

    List<Device> devicesOf(int userId) {
        return seed.devices.stream().filter(d -> d.userId != null && d.userId == userId).collect(Collectors.toList());
    }

    int rootOf(int ouId) { Ou o = ou(ouId); return o == null || o.parentId == null ? ouId : rootOf(o.parentId); }

    List<Ou> children(int ouId) { return seed.ous.stream().filter(o -> o.parentId != null && o.parentId == ouId).collect(Collectors.toList()); }

    /** The OU and all OUs below it. */
    List<Integer> subtree(int ouId) {
        List<Integer> ids = new ArrayList<>(List.of(ouId));
        for (Ou c : children(ouId)) ids.addAll(subtree(c.id));
        return ids;
    }

    List<User> drivers(int ouId, boolean sub) {
        List<Integer> ous = sub ? subtree(ouId) : List.of(ouId);
        return seed.users.stream().filter(u -> u.isDriver() && ous.contains(u.ouId)).collect(Collectors.toList());
    }

    /** The unit that sent a trip: a registered mobile device (its user drives) or a vehicle's unit. */
    Integer driverOfUnit(long unitId) {
        for (Device d : seed.devices) if (d.mobileDeviceInternalId == unitId) return d.userId;
        for (Vehicle v : seed.vehicles) if (String.valueOf(unitId).equals(v.unitId)) return v.driverId;
        return null;
    }

    Vehicle vehicleOfUnit(long unitId) {
        return seed.vehicles.stream().filter(v -> String.valueOf(unitId).equals(v.unitId)).findFirst().orElse(null);
    }

    boolean isMobileUnit(long unitId) { return seed.devices.stream().anyMatch(d -> d.mobileDeviceInternalId == unitId); }

    /** The first JSON object of a per-OU seed map, looked up from the OU towards the root. */
    JsonObject perOu(JsonObject map, int ouId) {
        for (Integer id = ouId; id != null; id = ou(id) == null ? null : ou(id).parentId) {
            if (map.has(String.valueOf(id))) return map.getAsJsonObject(String.valueOf(id));
        }
        return map.getAsJsonObject("default");
    }

    // ---- time ranges ----
    public static final class Range {
        final Date from, to;
        Range(Date from, Date to) { this.from = from; this.to = to; }
        boolean contains(Date d) { return d != null && !d.before(from) && !d.after(to); }
    }

    /** A day "yyyy-MM-dd" (to: its last moment) or a local time "yyyy-MM-ddTHH:mm:ss". */
    static Range dates(String from, String to) { return new Range(parse(from, false), parse(to, true)); }

    static Date parse(String s, boolean endOfDay) {
        try {
            if (s.length() <= 10) {
                Date d = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(s);
                return endOfDay ? new Date(d.getTime() + 86_400_000L - 1) : d;
            }
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(s.substring(0, 19));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("bad date " + s);
        }
    }

    /** Period type flags 1 week, 2 month, 4 quarter, 8 year, 16 cycle (four weeks): one range per flag, ending tomorrow. */
    static List<Range> periods(int flags) {
        int[][] days = {{1, 7}, {2, 30}, {4, 91}, {8, 365}, {16, 28}};
        long now = System.currentTimeMillis();
        List<Range> out = new ArrayList<>();
        for (int[] p : days) {
            if ((flags & p[0]) != 0) out.add(new Range(new Date(now - p[1] * 86_400_000L), new Date(now + 86_400_000L)));
        }
        return out;
    }

    static Range widest(int flags) { List<Range> r = periods(flags); return r.isEmpty() ? periods(1).get(0) : r.get(r.size() - 1); }

    // ---- trips and their figures ----
    synchronized List<Trip> trips(Predicate<Trip> scope, Range r) {
        return seed.trips.stream().filter(t -> t.endTime != null && r.contains(t.startTime) && scope.test(t))
                .sorted(Comparator.comparing((Trip t) -> t.startTime)).collect(Collectors.toList());
    }

    Predicate<Trip> byDriver(int id) { return t -> t.driverId == id; }

    Predicate<Trip> byVehicle(int id) { return t -> t.vehicleId != null && t.vehicleId == id; }

    Predicate<Trip> byOu(int ouId, boolean sub) {
        List<Integer> ous = sub ? subtree(ouId) : List.of(ouId);
        return t -> { User u = user(t.driverId); return u != null && ous.contains(u.ouId); };
    }

    /** Red events weigh 5 points, others 2; the score is 100 less the points per 100 km, never below 0. */
    static Integer score(List<Trip> trips) {
        if (trips.isEmpty()) return null;
        double km = 0, points = 0;
        for (Trip t : trips) {
            km += t.distanceKm;
            for (Event e : t.events) points += e.severity >= 3 ? 5 : 2;
        }
        return (int) Math.max(0, Math.round(100 - points * 100 / Math.max(km, 1)));
    }

    /** 0 no data, 1 green, 2 yellow, 3 red, by the OU's safety thresholds. */
    int level(Integer score, int ouId) {
        if (score == null) return 0;
        JsonObject p = perOu(seed.preferences, ouId);
        if (score < p.get("redSafetyThreshold").getAsInt()) return 3;
        return score < p.get("yellowSafetyThreshold").getAsInt() ? 2 : 1;
    }

    static int rateLevel(int rate, int yellow, int red, boolean any) { return !any ? 0 : rate >= red ? 3 : rate >= yellow ? 2 : 1; }

    static long drivingSeconds(List<Trip> ts) { return ts.stream().mapToLong(t -> (t.endTime.getTime() - t.startTime.getTime()) / 1000).sum(); }

    static double km(List<Trip> ts) { return ts.stream().mapToDouble(t -> t.distanceKm).sum(); }

    /** Entries with a score, best first; ties go to the longer distance. Each entry: {id, score}. */
    static List<int[]> rank(Map<Integer, List<Trip>> tripsById) {
        List<int[]> out = new ArrayList<>();
        Map<Integer, Double> kms = new HashMap<>();
        tripsById.forEach((id, ts) -> { Integer s = score(ts); if (s != null) { out.add(new int[]{id, s}); kms.put(id, km(ts)); } });
        out.sort(Comparator.comparingInt((int[] a) -> -a[1]).thenComparing(a -> -kms.get(a[0])));
        return out;
    }

    static int position(List<int[]> ranked, int id) {
        for (int i = 0; i < ranked.size(); i++) if (ranked.get(i)[0] == id) return i + 1;
        return 0;
    }

    List<int[]> rankDrivers(int ouId, Range r) {
        Map<Integer, List<Trip>> m = new LinkedHashMap<>();
        for (User u : drivers(ouId, true)) m.put(u.id, trips(byDriver(u.id), r));
        return rank(m);
    }

    List<int[]> rankVehicles(int ouId, Range r) {
        List<Integer> ous = subtree(ouId);
        Map<Integer, List<Trip>> m = new LinkedHashMap<>();
        for (Vehicle v : seed.vehicles) if (ous.contains(v.ouId)) m.put(v.id, trips(byVehicle(v.id), r));
        return rank(m);
    }

    List<int[]> rankOus(List<Ou> ous, Range r) {
        Map<Integer, List<Trip>> m = new LinkedHashMap<>();
        for (Ou o : ous) m.put(o.id, trips(byOu(o.id, true), r));
        return rank(m);
    }

    /** The newest point of the newest trip of a vehicle, or its parking place from the seed. */
    synchronized double[] lastPosition(Vehicle v) {
        Trip last = seed.trips.stream().filter(t -> t.vehicleId != null && t.vehicleId == v.id && !t.gps.isEmpty())
                .max(Comparator.comparing((Trip t) -> t.startTime)).orElse(null);
        return last == null ? new double[]{v.lat, v.lon, 0, 0} : last.gps.get(last.gps.size() - 1);
    }

    synchronized boolean moving(Vehicle v) {
        return seed.trips.stream().anyMatch(t -> t.vehicleId != null && t.vehicleId == v.id && t.endTime == null);
    }

    static <T> List<T> page(List<T> all, int pageNo, int pageSize, Map<String, Object> paging) {
        int size = Math.max(pageSize, 1);
        paging.put("pageNo", pageNo);
        paging.put("pageSize", pageSize);
        paging.put("totalRecordCount", all.size());
        paging.put("pageCount", (all.size() + size - 1) / size);
        int from = Math.min(pageNo * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    static <T> List<T> reversed(List<T> l, boolean reverse) { if (reverse) Collections.reverse(l); return l; }
}

/*
 * Stand-in for the app's application API, safety part: trip history and details, dashboard
 * figures (stats, scores, idling, distraction, compliance, event breakdown, level distribution)
 * by driver, vehicle or OU and by dates or period, ranks, entity search, live fleet and hotspots.
 * All computed from the trips in ServerState. Part of the stubserver replacement.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.ServerState.Range;
import stubserver.ServerState.Trip;
import stubserver.ServerState.User;
import stubserver.ServerState.Vehicle;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;

final class SafetyRoutes {

    private SafetyRoutes() {}

    private static final String DATE = "(\\d{4}-\\d{2}-\\d{2}[^/]*)";
    private static final String WHEN = "(?:" + DATE + "/" + DATE + "|(\\d+))";

    /** Whose trips a request is about: an OU (with or without sub-OUs), a driver or a vehicle. */
    static final class Scope {
        String kind, subject; int id, ouId; Predicate<Trip> trips;
    }

    private static Scope scope(ServerState s, StubServer.Req r) {
        Scope sc = new Scope();
        sc.kind = r.g(1);
        sc.id = r.gi(2);
        sc.subject = r.g(3) == null ? sc.kind : r.g(3);
        if (sc.kind.equalsIgnoreCase("OU")) {
            if (s.ou(sc.id) == null) throw new IllegalArgumentException("No such OU " + sc.id);
            sc.ouId = sc.id;
            sc.trips = s.byOu(sc.id, r.q("includeSubOus") == null || r.qb("includeSubOus"));
        } else if (sc.kind.equalsIgnoreCase("Driver")) {
            User u = s.user(sc.id);
            if (u == null) throw new IllegalArgumentException("No such driver " + sc.id);
            sc.ouId = u.ouId;
            sc.trips = s.byDriver(sc.id);
        } else {
            Vehicle v = s.vehicle(sc.id);
            if (v == null) throw new IllegalArgumentException("No such vehicle " + sc.id);
            sc.ouId = v.ouId;
            sc.trips = s.byVehicle(sc.id);
        }
        return sc;
    }

    private static List<Range> ranges(StubServer.Req r) {
        return r.g(4) != null ? List.of(ServerState.dates(r.g(4), r.g(5))) : ServerState.periods(Integer.parseInt(r.g(6)));
    }

    /** GET /api/{OU|Driver|Vehicle}/{id}/{metric}[/{Driver|Vehicle}]/{from}/{to} or /{period}: one answer per range, empty ones left out. */
    private static void metric(ServerState s, String kinds, String metric, BiFunction<Scope, Range, Object> f) {
        on("GET", "/api/(" + kinds + ")/(\\d+)/" + metric + "(?:/(Driver|Vehicle))?/" + WHEN + (metric.equals("Trips") ? "/Stats" : ""), r -> {
            Scope sc = scope(s, r);
            List<Object> out = new ArrayList<>();
            for (Range range : ranges(r)) { Object o = f.apply(sc, range); if (o != null) out.add(o); }
            return out;
        });
    }

    static void register(ServerState s) {
        metric(s, "OU|Driver", "Trips", (sc, r) -> {
            List<Trip> ts = s.trips(sc.trips, r);
            return obj("distanceMeters", Math.round(ServerState.km(ts) * 1000), "drivingSeconds", ServerState.drivingSeconds(ts),
                    "tripsCount", ts.size(), "dateFrom", r.from, "dateTo", r.to);
        });
        metric(s, "OU|Driver|Vehicle", "Safety/Score", (sc, r) -> score(s, sc, r));
        metric(s, "OU|Driver|Vehicle", "Idling/Rate", (sc, r) -> {
            List<Trip> ts = s.trips(sc.trips, r);
            long idle = ts.stream().mapToLong(t -> t.idlingSeconds).sum();
            int rate = rate(idle, ts);
            JsonObject th = s.perOu(s.seed.idlingThresholds, sc.ouId);
            return obj("level", ServerState.rateLevel(rate, th.get("yellowRateThreshold").getAsInt(), th.get("redRateThreshold").getAsInt(), !ts.isEmpty()),
                    "dateTo", r.to, "dateFrom", r.from, "rate", rate, "idlingTimeInSeconds", idle);
        });
        metric(s, "OU|Driver", "Distraction/Rate", (sc, r) -> distraction(s, sc, r));
        on("GET", "/api/(OU|Driver)/(\\d+)/ComplianceEvents(?:/(Driver))?/" + WHEN, r -> {
            Scope sc = scope(s, r);
            Range range = ranges(r).get(0);
            long rest = s.trips(sc.trips, range).stream().flatMap(t -> t.events.stream()).filter(e -> e.typeId == 52).count();
            return obj("distractionRate", distraction(s, sc, range), "restAlertCount", obj("restAlertCount", rest));
        });
        on("GET", "/api/(OU|Driver|Vehicle)/(\\d+)/Safety/EventsByTypeBreakdown(?:/(Driver|Vehicle))?/" + WHEN, r -> {
            Scope sc = scope(s, r);
            List<Integer> only = r.qs("eventTypeIds").stream().map(Integer::valueOf).collect(Collectors.toList());
            List<Object> out = new ArrayList<>();
            for (Range range : ranges(r)) {
                Map<Integer, Integer> counts = new java.util.TreeMap<>();
                s.trips(sc.trips, range).forEach(t -> t.events.stream().filter(e -> only.isEmpty() || only.contains(e.typeId))
                        .forEach(e -> counts.merge(e.typeId, 1, Integer::sum)));
                out.add(obj("eventTypesCounts", counts.entrySet().stream().map(e -> obj("eventTypeId", e.getKey(), "count", e.getValue())).collect(Collectors.toList()),
                        "dateFrom", StubServer.GSON.toJson(range.from).replace("\"", ""), "dateTo", StubServer.GSON.toJson(range.to).replace("\"", "")));
            }
            return out;
        });
        // events by type (with its category): how many, the worst level, the last one's time
        metric(s, "OU|Driver|Vehicle", "Safety/EventDistribution", (sc, r) -> {
            Map<Integer, long[]> byType = new java.util.TreeMap<>();
            s.trips(sc.trips, r).forEach(t -> t.events.forEach(e -> {
                long[] c = byType.computeIfAbsent(e.typeId, k -> new long[3]);
                c[0]++;
                c[1] = Math.max(c[1], e.severity);
                c[2] = Math.max(c[2], e.time.getTime());
            }));
            return obj("dateFrom", StubServer.GSON.toJson(r.from).replace("\"", ""), "dateTo", StubServer.GSON.toJson(r.to).replace("\"", ""),
                    "categoryEventsCount", byType.entrySet().stream().map(e -> obj("categoryId", s.seed.eventCategories.getOrDefault(e.getKey(), 0),
                            "eventTypeId", e.getKey(), "count", e.getValue()[0], "safetyLevel", e.getValue()[1], "lastEventAt", e.getValue()[2]))
                            .collect(Collectors.toList()));
        });
        metric(s, "OU", "Safety/LevelDistribution", (sc, r) -> {
            int[] counts = new int[4];
            boolean vehicles = sc.subject.equalsIgnoreCase("Vehicle");
            for (int[] e : vehicles ? s.rankVehicles(sc.ouId, r) : s.rankDrivers(sc.ouId, r)) counts[s.level(e[1], sc.ouId)]++;
            return obj("redCount", counts[3], "yellowCount", counts[2], "greenCount", counts[1], "dateFrom", r.from, "dateTo", r.to);
        });

        trips(s);
        ranks(s);
        fleet(s);
    }

    private static int rate(long seconds, List<Trip> ts) {
        long driving = ServerState.drivingSeconds(ts);
        return driving == 0 ? 0 : (int) Math.round(seconds * 100.0 / driving);
    }

    private static Map<String, Object> distraction(ServerState s, Scope sc, Range r) {
        List<Trip> ts = s.trips(sc.trips, r);
        long secs = ts.stream().mapToLong(t -> t.distractedSeconds).sum();
        int rate = rate(secs, ts);
        JsonObject th = s.perOu(s.seed.distractionThresholds, sc.ouId);
        return obj("rate", rate, "level", ServerState.rateLevel(rate, th.get("yellowRate").getAsInt(), th.get("redRate").getAsInt(), !ts.isEmpty()),
                "dateFrom", r.from, "dateTo", r.to, "distractedDrivingSeconds", secs);
    }

    /** Score of the scope's trips, and its place among the drivers (or vehicles) of its OU, or among sibling OUs. */
    private static Object score(ServerState s, Scope sc, Range r) {
        List<Trip> ts = s.trips(sc.trips, r);
        Integer score = ServerState.score(ts);
        if (score == null) return null;
        List<int[]> ranked;
        if (sc.kind.equalsIgnoreCase("OU")) {
            ServerState.Ou o = s.ou(sc.id);
            ranked = s.rankOus(o.parentId == null ? List.of(o) : s.children(o.parentId), r);
        } else {
            ranked = sc.kind.equalsIgnoreCase("Driver") ? s.rankDrivers(sc.ouId, r) : s.rankVehicles(sc.ouId, r);
        }
        return obj("score", score, "drivingDistanceInMeters", Math.round(ServerState.km(ts) * 1000), "position", ServerState.position(ranked, sc.id),
                "totalDriveTimeInMin", ServerState.drivingSeconds(ts) / 60, "level", s.level(score, sc.ouId), "teamSize", ranked.size(),
                "dateFrom", r.from, "dateTo", r.to);
    }

    private static void trips(ServerState s) {
        on("GET", "/api/(Driver|Vehicle)/(\\d+)()/Trips/" + WHEN, r -> {
            Scope sc = scope(s, r);
            Range range = r.g(4) != null ? ranges(r).get(0) : ServerState.widest(Integer.parseInt(r.g(6)));
            int mode = r.qi("tripModeType", -1);
            List<String> types = r.qs("deviceTypes");
            return s.trips(sc.trips, range).stream().filter(t -> mode == -1 || t.tripMode == mode)
                    .filter(t -> types.isEmpty() || types.contains(s.isMobileUnit(t.unitId) ? "Mobile" : "ElreliaUnit"))
                    .map(t -> history(s, t)).collect(Collectors.toList());
        });
        on("GET", "/api/Trips/(\\d+)/EventDetailes", r -> {
            Trip t = s.trip(Long.parseLong(r.g(1)));
            if (t == null) return StubServer.error(404, 404, "No such trip");
            List<Object> events = new ArrayList<>();
            for (ServerState.Event e : t.events) {
                int category = s.seed.eventCategories.getOrDefault(e.typeId, 0);
                // a speeding event (category 2) carries the posted speed limit where it happened (PostedSpeedLimit6, data type Speed)
                List<Object> properties = category != 2 ? List.of()
                        : List.of(obj("propertyType", 16, "dataType", 1, "value", String.valueOf(AppRoutes.speedLimitAt(s, e.lat, e.lon))));
                events.add(obj("eventId", e.id, "eventTime", e.time, "eventTypeId", e.typeId,
                        "eventCategoryId", category, "durationInMilliSec", e.durationMs,
                        "speedKmh", e.speedKmh, "heading", 0, "safetyLevel", e.severity, "eventShouldHaveVideo", false,
                        "lat", e.lat, "long", e.lon, "endLat", e.lat, "endLong", e.lon, "properties", properties, "eventVideos", List.of()));
            }
            String[] approval = {"NotSubmitted", "Approved", "Declined"};
            return obj("tripSessionId", t.id, "eventsDetails", events,
                    "locationsForMiniMap", t.gps.stream().map(p -> obj("lat", p[0], "long", p[1], "locationTime", new java.util.Date((long) p[2]),
                            "speedKmh", (int) p[3])).collect(Collectors.toList()),
                    "tripApprovalState", t.approvalState == null ? null : approval[t.approvalState]);
        });
        on("PUT", "/api/Trips/UpdateTripsTripMode", r -> {
            JsonObject b = r.json().getAsJsonObject();
            int mode = b.get("tripModeType").getAsInt();
            List<Trip> ts = new ArrayList<>();
            for (var id : b.getAsJsonArray("tripIds")) {
                Trip t = s.trip(id.getAsLong());
                if (t == null || t.driverId != r.user.id) return StubServer.error(400, 400, "Not a trip of this driver: " + id);
                ts.add(t);
            }
            ts.forEach(t -> t.tripMode = mode);
            return null;
        });
    }

    static Map<String, Object> history(ServerState s, Trip t) {
        User d = s.user(t.driverId);
        Vehicle v = s.vehicle(t.vehicleId);
        boolean reported = s.uploads.getOrDefault("expenseReports", List.of()).stream()
                .anyMatch(x -> ((List<?>) ((Map<?, ?>) x).get("tripIds")).contains(t.id));
        return obj("tripSessionId", t.id, "safetyLevel", s.level(ServerState.score(List.of(t)), d.ouId), "distanceInKm", t.distanceKm,
                "startTime", t.startTime, "endTime", t.endTime, "canGenerateExpenseReport", t.tripMode == 0 && !reported,
                "tripMode", t.tripMode, "vehicleName", v == null ? null : v.label, "driverName", d.fullName());
    }

    private static void ranks(ServerState s) {
        on("GET", "/api/Driver/Current/GamificationRankHierarchy", r -> {
            Range range = r.q("dateFrom") != null && r.q("dateTo") != null ? ServerState.dates(r.q("dateFrom"), r.q("dateTo")) : ServerState.periods(1).get(0);
            List<Object> out = new ArrayList<>();
            List<Integer> chain = new ArrayList<>();
            for (Integer id = r.user.ouId; id != null; id = s.ou(id).parentId) chain.add(id);
            for (int i = 0; i < chain.size(); i++) {
                int ouId = chain.get(i);
                Integer score = ServerState.score(s.trips(s.byOu(ouId, true), range));
                List<int[]> drivers = s.rankDrivers(ouId, range);
                out.add(obj("ouId", ouId, "ouName", s.ou(ouId).name, "ouSafetyLevel", s.level(score, ouId), "ouSafetyScore", score == null ? 0 : score,
                        "currentDriverPlace", ServerState.position(drivers, r.user.id), "ouDriversCount", drivers.size(), "ouClassification", chain.size() - 1 - i));
            }
            return out;
        });
        // sub-OUs ranked by this week's score; trend against the week before (0 up, 1 down, 2 same)
        // the rankboard's first page asks for OU -1: the top of the caller's hierarchy
        on("GET", "/api/OU/(-?\\d+)/GamificationDescendantsRanks", r -> {
            Range week = ServerState.periods(1).get(0);
            Range before = new Range(new java.util.Date(week.from.getTime() - 7 * 86_400_000L), week.from);
            List<Object> out = new ArrayList<>();
            for (int[] e : s.rankOus(s.children(r.gi(1) == -1 ? s.rootOf(r.user.ouId) : r.gi(1)), week)) {
                Integer prev = ServerState.score(s.trips(s.byOu(e[0], true), before));
                int trend = prev == null || prev == e[1] ? 2 : e[1] > prev ? 0 : 1;
                out.add(obj("ouId", e[0], "ouName", s.ou(e[0]).name, "ouSafetyLevel", s.level(e[1], e[0]), "ouScore", e[1],
                        "trend", trend, "hasDescendants", !s.children(e[0]).isEmpty()));
            }
            return out;
        });
        on("GET", "/api/OU/(\\d+)/MobileSearchEntities(V2)?", r -> {
            int ouId = r.gi(1);
            Range range = r.q("safetyStartDate") != null && !r.q("safetyStartDate").isEmpty()
                    ? ServerState.dates(r.q("safetyStartDate"), r.q("safetyEndDate")) : ServerState.periods(1).get(0);
            String term = r.q("term") == null ? "" : r.q("term").toLowerCase();
            List<Map<String, Object>> all = new ArrayList<>();
            if (r.qb("getOus")) for (int id : s.subtree(ouId).subList(1, s.subtree(ouId).size()))
                all.add(entity(s, id, s.ou(id).name, 0, true, s.byOu(id, true), id, range));
            if (r.qb("getDrivers")) for (User u : s.drivers(ouId, true))
                if ((!r.qb("getOnlyActive") || !u.inactive) && (r.q("driverDutyStatus") == null || r.q("driverDutyStatus").equals(u.dutyStatus == -1 ? "OffDuty" : "OnDuty")))
                    all.add(entity(s, u.id, u.fullName(), 1, !u.inactive, s.byDriver(u.id), u.ouId, range));
            if (r.qb("getVehicles")) for (Vehicle v : s.seed.vehicles)
                if (s.subtree(ouId).contains(v.ouId)) all.add(entity(s, v.id, v.label, 2, true, s.byVehicle(v.id), v.ouId, range));
            all.removeIf(e -> !String.valueOf(e.get("displayName")).toLowerCase().contains(term));
            String sortBy = String.valueOf(r.q("sortBy"));
            Comparator<Map<String, Object>> order = sortBy.equalsIgnoreCase("Score")
                    ? Comparator.comparingInt(e -> e.get("safetyScore") == null ? -1 : (Integer) e.get("safetyScore"))
                    : sortBy.equalsIgnoreCase("Distance") ? Comparator.comparingLong(e -> (Long) e.get("distanceIn100M"))
                    : Comparator.comparing(e -> String.valueOf(e.get("displayName")));
            all.sort(order);
            Map<String, Object> paging = new LinkedHashMap<>();
            List<Map<String, Object>> data = ServerState.page(ServerState.reversed(all, r.qb("reverse")), r.qi("pageNo", 0), r.qi("pageSize", 20), paging);
            return obj("data", data, "paging", paging);
        });
    }

    private static Map<String, Object> entity(ServerState s, int id, String name, int type, boolean active, Predicate<Trip> p, int ouId, Range r) {
        List<Trip> ts = s.trips(p, r);
        Integer score = ServerState.score(ts);
        return obj("id", id, "displayName", name, "safetyScore", score, "distanceIn100M", Math.round(ServerState.km(ts) * 10),
                "drivingSeconds", ServerState.drivingSeconds(ts), "entityType", type, "isActive", active,
                "safetyLevel", s.level(score, ouId), "idlingRate", rate(ts.stream().mapToLong(t -> t.idlingSeconds).sum(), ts));
    }

    private static Map<String, Object> live(ServerState s, Vehicle v) {
        double[] p = s.lastPosition(v);
        User d = v.driverId == null ? null : s.user(v.driverId);
        String time = p[2] == 0 ? null : StubServer.GSON.toJson(new java.util.Date((long) p[2])).replace("\"", "");
        return obj("driverFirstName", d == null ? "" : d.firstName, "driverLastName", d == null ? "" : d.lastName,
                "driverFullName", d == null ? null : d.fullName(), "driverId", d == null ? 0 : d.id, "driverOuId", v.ouId,
                "ouName", s.ou(v.ouId).name, "speedKmh", s.moving(v) ? (int) p[3] : 0, "vehicleId", v.id, "vehicleName", v.label,
                "updateTimeUtc", time, "location", obj("heading", v.heading, "latitude", p[0], "longitude", p[1]),
                "driverPhoneNumber", d == null ? null : d.phoneNumber, "vehicleStatus", s.moving(v) ? 1 : 0,
                "dutyStatus", d == null ? 0 : d.dutyStatus, "vehicleIcon", v.vehicleIcon);
    }

    private static void fleet(ServerState s) {
        on("GET", "/api/TrackedEntities", r -> {
            List<Integer> ous = s.subtree(r.user.ouId);
            boolean manager = r.user.userType == 2 || r.user.userType == 3;
            return obj("trackedVehicles", s.seed.vehicles.stream()
                    .filter(v -> manager ? ous.contains(v.ouId) : v.driverId != null && v.driverId == r.user.id)
                    .map(v -> live(s, v)).collect(Collectors.toList()));
        });
        on("GET", "/api/Vehicles/TrackV2/(\\d+)", r -> {
            Vehicle v = s.vehicle(r.gi(1));
            return v == null ? StubServer.error(404, 404, "No such vehicle") : live(s, v);
        });
        // events of the caller's OU in the widest period asked, gathered on a 0.01 degree grid
        on("GET", "/api/fleet/current/safety/hotspots/counters", r -> {
            Range range = ServerState.widest(r.qi("periodType", 1));
            Map<String, Map<String, int[]>> cells = new LinkedHashMap<>();
            Map<String, double[]> centers = new LinkedHashMap<>();
            for (Trip t : s.trips(s.byOu(s.rootOf(r.user.ouId), true), range)) {
                for (ServerState.Event e : t.events) {
                    String cell = Math.round(e.lat * 100) + ":" + Math.round(e.lon * 100);
                    centers.putIfAbsent(cell, new double[]{Math.round(e.lat * 100) / 100.0, Math.round(e.lon * 100) / 100.0});
                    int category = s.seed.eventCategories.getOrDefault(e.typeId, 0);
                    cells.computeIfAbsent(cell, k -> new LinkedHashMap<>())
                            .computeIfAbsent(category + ":" + e.severity, k -> new int[]{category, e.severity, 0})[2]++;
                }
            }
            return obj("hotspots", cells.entrySet().stream().map(c -> obj("lat", centers.get(c.getKey())[0], "lon", centers.get(c.getKey())[1],
                    "slices", c.getValue().values().stream().map(v -> obj("categoryMap", v[0], "severityMap", v[1], "count", v[2])).collect(Collectors.toList())))
                    .collect(Collectors.toList()));
        });
    }
}

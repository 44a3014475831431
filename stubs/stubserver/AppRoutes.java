/*
 * Stand-in for the app's application API (AppApi on application_api_url) and snap to road
 * (SnapToRoadApi): the user, OU, terms, settings, vehicles, devices, parameters, notifications,
 * landmarks and the other lookups the app makes. Part of the stubserver replacement.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.on;

/**
 * Every route is wired into StubServer through on and open by register, which must run before
 * requests arrive; each handler answers from the ServerState seed and the calling user (r.user).
 * Several handlers also change that state, such as term acceptance, settings, devices, user
 * parameters, notification exposure and FCM tokens, so later requests see the change. The geohash
 * helpers at the end group landmarks by cell for the landmark, geofence and speed-limit routes.
 */
final class AppRoutes {

    private AppRoutes() {}

    static void register(ServerState s) {
        on("GET", "/api/users/current", r -> List.of(driverInfo(s, r.user)));
        on("GET", "/api/users/current/ou", r -> ouInfo(s, r.user.ouId));
        on("GET", "/api/users/info/([^/]+)", r -> {
            ServerState.User u = s.seed.users.stream().filter(x -> r.g(1).equals(x.personalId)).findFirst().orElse(null);
            return u == null ? StubServer.error(404, 404, "No user with this personal id")
                    : obj("userId", u.id, "firstName", u.firstName, "lastName", u.lastName, "personalId", u.personalId);
        });
        on("GET", "/api/v3/ou/GetOuTree/(\\d+)", r -> ouTree(s, r.gi(1)));

        on("GET", "/api/users/terms", r -> obj("content", s.seed.terms.content, "termId", s.seed.terms.termId,
                "blockAutoTripStartUntilUserApproval", s.seed.terms.blockAutoTripStartUntilUserApproval));
        on("POST", "/api/users/terms", r -> {
            JsonObject b = r.json().getAsJsonObject();
            if ("Approved".equals(b.get("operationStatus").getAsString())) r.user.acceptedTermId = b.get("termId").getAsInt();
            s.record("terms", obj("userId", r.user.id, "request", b));
            return null;
        });

        // per-OU configuration from the seed
        on("GET", "/api/v2/users/current/ou/Prefernces", r -> List.of(s.perOu(s.seed.preferences, r.user.ouId)));
        on("GET", "/api/users/current/ou/Addons", r -> s.perOu(s.seed.addons, r.user.ouId).getAsJsonArray("addons"));
        on("GET", "/api/users/current/ou/idlingThresholds", r -> s.perOu(s.seed.idlingThresholds, r.user.ouId));
        on("GET", "/api/users/current/ou/PostedSpeedThresholds", r -> s.perOu(s.seed.psThresholds, r.user.ouId));
        on("GET", "/api/ou/current/AvailableDutyStatuses", r -> obj("availableStatuses", s.seed.dutyStatuses));
        on("GET", "/api/DriverForms", r -> s.perOu(s.seed.dvirForm, r.user.ouId));
        on("GET", "/api/Sounds", r -> obj("sounds", s.seed.sounds));
        // a vehicle safety profile travels as {"vspContent": Base64 of the zlib-packed profile XML}
        on("GET", "/api/VSP/(\\d+)", r -> s.seed.vsps.has(r.g(1)) ? obj("vspContent", vspContent(s.seed.vsps.getAsJsonObject(r.g(1))))
                : StubServer.error(404, 404, "No such profile"));
        on("GET", "/api/ElreliaInfo", r -> obj("supportPhoneNumber", s.seed.info.get("supportPhoneNumber").getAsString()));
        on("GET", "/api/MobileGeneralInfo", r -> obj("androidMinVersion", s.seed.info.get("androidMinVersion").getAsString()));
        on("GET", "/api/Versions/Latest", r -> obj("apiVersion", s.seed.info.get("apiVersion").getAsInt(), "appVersion", s.seed.info.get("appVersion").getAsString()));
        // the other servers are this one: V5 data server, log server, mobile server ("messages/")
        on("GET", "/api/V4/MobileMetaData", r -> {
            JsonObject m = s.seed.meta.deepCopy();
            m.addProperty("dataServerUrl", r.base + "sjadapter");
            m.addProperty("dataServerUrlFallback", r.base + "sjadapter");
            m.addProperty("logServerUrl", r.base + "logs");
            m.addProperty("logServerUrlFallback", r.base + "logs");
            m.addProperty("mobileServerUrl", r.base);
            m.addProperty("privacyUrl", r.base + "privacy");
            return m;
        });
        StubServer.open("GET", "/privacy", r -> s.seed.info.get("privacyHtml").getAsString());

        on("GET", "/api/MobileUserSettings/GetUserSettings", r -> obj("id", String.valueOf(r.user.id),
                "0", r.user.settings.getOrDefault("0", ""), "1", r.user.settings.getOrDefault("1", "")));
        on("PUT", "/api/MobileUserSettings/SetUserSettings", r -> {
            r.json().getAsJsonObject().getAsJsonObject("settings").entrySet().forEach(e -> r.user.settings.put(e.getKey(), e.getValue().getAsString()));
            return null;
        });
        on("GET", "/api/Users/Current/DynamicAttributes", r -> obj("userId", r.user.id, "dynamicAttributes",
                r.user.dynamicAttributes.entrySet().stream().map(e -> obj("attributeId", Integer.parseInt(e.getKey()), "value", e.getValue())).collect(Collectors.toList())));
        on("GET", "/api/DynamicAttributes", r -> {
            JsonObject m = s.seed.dynamicAttributesMetadata.deepCopy();
            m.addProperty("ouId", r.user.ouId);
            return m;
        });

        vehiclesAndDevices(s);
        parameters(s);
        notifications(s);
        maps(s);
    }

    static Map<String, Object> driverInfo(ServerState s, ServerState.User u) {
        boolean hasTrips = s.seed.trips.stream().anyMatch(t -> t.driverId == u.id);
        boolean ouHasTrips = s.seed.trips.stream().anyMatch(s.byOu(u.ouId, true));
        return obj("userId", u.id, "firstName", u.firstName, "lastName", u.lastName, "email", u.email,
                "phoneNumber", u.phoneNumber, "techId", u.techId, "personalId", u.personalId,
                "shouldChangePassword", u.shouldChangePassword, "sholudApproveTerms", u.acceptedTermId != s.seed.terms.termId,
                "driverHasSessionData", hasTrips, "managerHasSessionData", u.userType >= 2 && ouHasTrips,
                "userType", u.userType, "isBlindProfile", u.isBlindProfile, "aspnetUserId", "u-" + u.id,
                "isManager", u.userType == 2 || u.userType == 3, "isDriver", u.isDriver(), "isContractor", u.userType == 4,
                "isVirtualDriver", u.isVirtualDriver, "isLiveFleetEnabled", u.userType == 2 || u.userType == 3,
                "fleetEliteTagLevel", u.fleetEliteTagLevel, "requireAlwaysLocationPermission", u.requireAlwaysLocationPermission);
    }

    private static Map<String, Object> ouInfo(ServerState s, int ouId) {
        List<Integer> below = s.subtree(ouId);
        below.remove(0);
        return obj("rootOuId", s.rootOf(ouId), "ouId", ouId, "name", s.ou(ouId).name, "decendents", below);
    }

    private static Object ouTree(ServerState s, int ouId) {
        ServerState.Ou o = s.ou(ouId);
        if (o == null) return StubServer.error(404, 404, "No such OU");
        return obj("item", obj("ouId", o.id, "ouName", o.name, "parentId", o.parentId == null ? 0 : o.parentId),
                "children", s.children(ouId).stream().map(c -> ouTree(s, c.id)).collect(Collectors.toList()));
    }

    static Map<String, Object> vehicleInfo(ServerState.Vehicle v, boolean withProfile) {
        Map<String, Object> m = obj("id", v.id, "vin", v.vin, "label", v.label, "registrationPlate", v.registrationPlate,
                "vehicleIcon", v.vehicleIcon, "vehicleTypeCategory", obj("id", v.vehicleIcon, "name", v.category),
                "unitId", v.unitId, "coreParamId", v.coreParamId, "isMotorcycle", v.isMotorcycle,
                "useSensorsProcessorGravity", false, "gravityCorrectorV2Enabled", false,
                "vehicleIdentifier", v.vehicleIdentifier, "integrationID", "veh-" + v.id);
        if (withProfile) m.put("profileId", v.profileId);
        return m;
    }

    private static void vehiclesAndDevices(ServerState s) {
        on("GET", "/api/Users/Current/Vehicles", r -> s.seed.vehicles.stream()
                .filter(v -> v.driverId != null && v.driverId == r.user.id).map(v -> vehicleInfo(v, true)).collect(Collectors.toList()));
        on("GET", "/api/Vehicles", r -> s.seed.vehicles.stream()
                .filter(v -> r.qs("associatedUser").isEmpty() || (v.driverId != null && r.qs("associatedUser").contains(String.valueOf(v.driverId))))
                .filter(v -> r.qs("vehicleId").isEmpty() || r.qs("vehicleId").contains(String.valueOf(v.id)))
                .filter(v -> r.qs("vehicleIdentifier").isEmpty() || r.qs("vehicleIdentifier").contains(v.vehicleIdentifier))
                .map(v -> vehicleInfo(v, r.qb("includeProfileIdField"))).collect(Collectors.toList()));
        on("GET", "/api/Vehicles/(\\d+)/Parameters", r -> {
            ServerState.Vehicle v = s.vehicle(r.gi(1));
            if (v == null) return StubServer.error(404, 404, "No such vehicle");
            return v.parameters.entrySet().stream().filter(e -> r.qs("parameters").isEmpty() || r.qs("parameters").contains(e.getKey()))
                    .map(e -> obj("name", e.getKey(), "value", e.getValue())).collect(Collectors.toList());
        });
        on("GET", "/api/Vehicles/Beacons", r -> s.seed.vehicles.stream().filter(v -> v.beacon != null)
                .filter(v -> r.q("uuid") == null || v.beacon.uuid.equalsIgnoreCase(r.q("uuid")))
                .filter(v -> r.q("major") == null || v.beacon.major == r.qi("major", 0))
                .filter(v -> r.q("minor") == null || v.beacon.minor == r.qi("minor", 0))
                .map(v -> obj("id", v.beacon.id, "shortcode", v.beacon.shortcode, "type", v.beacon.type, "uuid", v.beacon.uuid,
                        "major", v.beacon.major, "minor", v.beacon.minor, "ouid", v.ouId, "status", 1,
                        "batteryLevel", v.beacon.batteryLevel, "deviceID", v.unitId, "vehicle", vehicleInfo(v, r.qb("includeProfileIdField"))))
                .collect(Collectors.toList()));

        on("GET", "/api/MobileDevices", r -> s.seed.devices.stream()
                .filter(d -> d.deviceId.equals(r.q("mobileUniqueDeviceId")))
                .filter(d -> r.q("mobileUniqueDeviceTypeId") == null || String.valueOf(d.deviceTypeId).equals(r.q("mobileUniqueDeviceTypeId")))
                .map(AppRoutes::device).collect(Collectors.toList()));
        // registering binds the device (a new unit, or the known one) to the caller
        on("POST", "/api/MobileDevices", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String id = b.get("mobileUniqueDeviceId").getAsString();
            ServerState.Device d = s.seed.devices.stream().filter(x -> x.deviceId.equals(id)).findFirst().orElse(null);
            if (d == null) {
                d = new ServerState.Device();
                d.deviceId = id;
                d.mobileDeviceInternalId = s.newId();
                synchronized (s) { s.seed.devices.add(d); }
            }
            d.userId = r.user.id;
            d.deviceTypeId = b.has("mobileUniqueDeviceTypeId") ? b.get("mobileUniqueDeviceTypeId").getAsInt() : null;
            d.deviceOsTypeId = b.has("deviceOsType") ? b.get("deviceOsType").getAsInt() : null;
            d.mobileOsVersion = str(b, "mobileOsVersion");
            d.deviceModel = str(b, "mobileDeviceModel");
            d.accelerometerType = str(b, "mobileAccelerometerType");
            d.btLeSupport = bool(b, "btLeSupport");
            d.gyroSupport = bool(b, "gyroSupport");
            d.proximitySupport = bool(b, "proximitySupport");
            d.compassSupport = bool(b, "compassSupport");
            d.frontCameraSupport = bool(b, "frontCameraSupport");
            return device(d);
        });
        on("GET", "/api/MobileDevices/([^/]+)/BTDevices", r -> deviceOf(s, r.g(1)).btDevices);
        on("POST", "/api/MobileDevices/([^/]+)/BTDevices", r -> {
            ServerState.Device d = deviceOf(s, r.g(1));
            d.btDevices = new ArrayList<>();
            r.json().getAsJsonObject().getAsJsonArray("devices").forEach(e -> d.btDevices.add(StubServer.GSON.fromJson(e, Map.class)));
            return null;
        });
        on("POST", "/api/MobileDevices/([^/]+)/VehicleAssociationMode", r -> {
            ServerState.Device d = deviceOf(s, r.g(1));
            d.associationMode = r.q("mobileDeviceMode");
            s.record("vehicleAssociationModes", obj("device", d.mobileDeviceInternalId, "mode", d.associationMode, "time", r.q("mobileModeChangeTimeUtc")));
            return null;
        });
    }

    private static ServerState.Device deviceOf(ServerState s, String id) {
        return s.seed.devices.stream().filter(d -> id.equals(d.deviceId) || id.equals(String.valueOf(d.mobileDeviceInternalId)))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("No such mobile device " + id));
    }

    private static Map<String, Object> device(ServerState.Device d) {
        return obj("accelerometerType", d.accelerometerType, "btLeSupport", d.btLeSupport, "compassSupport", d.compassSupport,
                "deviceId", d.deviceId, "deviceModel", d.deviceModel, "deviceOsTypeId", d.deviceOsTypeId, "deviceTypeId", d.deviceTypeId,
                "frontCameraSupport", d.frontCameraSupport, "gyroSupport", d.gyroSupport,
                "mobileDeviceInternalId", d.mobileDeviceInternalId, "mobileOsVersion", d.mobileOsVersion, "proximitySupport", d.proximitySupport);
    }

    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    private static boolean bool(JsonObject o, String k) { return o.has(k) && o.get(k).getAsBoolean(); }

    private static List<Map<String, Object>> params(Map<String, String> m, List<String> names) {
        return m.entrySet().stream().filter(e -> names.isEmpty() || names.contains(e.getKey()))
                .map(e -> obj("name", e.getKey(), "value", e.getValue())).collect(Collectors.toList());
    }

    private static void parameters(ServerState s) {
        on("GET", "/api/MobileParameters/GetMobileParameters", r -> {
            ServerState.User u = s.user(r.qi("userId", r.user.id));
            List<Map<String, Object>> vehicleParams = new ArrayList<>();
            for (String id : String.valueOf(r.q("vehicleIds")).split(",")) {
                ServerState.Vehicle v = id.matches("\\d+") ? s.vehicle(Integer.parseInt(id)) : null;
                if (v != null) vehicleParams.addAll(params(v.parameters, List.of()));
            }
            return obj("rootOuParameters", params(s.seed.rootParameters, List.of()), "ouParameters", params(s.seed.ouParameters, List.of()),
                    "userIdParameters", u == null ? List.of() : params(u.parameters, List.of()), "vehicleIdParameters", vehicleParams);
        });
        on("GET", "/api/MobileParameters/GetMobileParametersV2", r -> {
            List<Map<String, Object>> vehicleParams = new ArrayList<>();
            for (String id : r.qs("vehicleIds")) {
                ServerState.Vehicle v = id.matches("\\d+") ? s.vehicle(Integer.parseInt(id)) : null;
                if (v != null) vehicleParams.addAll(params(v.parameters, List.of()));
            }
            // the user's parameters in force: the root OU's, then the OU's, then the user's own (the app reads no other list)
            Map<String, String> user = new LinkedHashMap<>(s.seed.rootParameters);
            user.putAll(s.seed.ouParameters);
            user.putAll(r.user.parameters);
            return obj("userIdParameters", params(user, r.qs("userParameters")), "vehicleIdParameters", vehicleParams);
        });
        on("PUT", "/api/MobileParameters/SetUsersParameters", r -> {
            Map<String, String> values = new LinkedHashMap<>();
            r.json().getAsJsonObject().entrySet().forEach(e -> values.put(e.getKey(), e.getValue().getAsString()));
            List<String> ids = r.qs("userIds").isEmpty() ? List.of(String.valueOf(r.user.id)) : r.qs("userIds");
            for (String id : ids) {
                ServerState.User u = s.user(Integer.parseInt(id));
                if (u == null) return false;
                u.parameters.putAll(values);
            }
            return true;
        });
    }

    private static List<JsonObject> notificationsOf(ServerState s, ServerState.User u) {
        return s.seed.notifications.stream().filter(n -> n.get("userId").getAsInt() == u.id).collect(Collectors.toList());
    }

    private static JsonObject notification(JsonObject n) {
        JsonObject o = n.deepCopy();
        o.addProperty("timeStamp", StubServer.GSON.toJson(new Date(n.get("unixTimeStamp").getAsLong() * 1000)).replace("\"", ""));
        o.remove("userId");
        o.remove("minutesAgo");
        return o;
    }

    private static void notifications(ServerState s) {
        on("GET", "/api/users/notifications", r -> notificationsOf(s, r.user).stream().map(AppRoutes::notification).collect(Collectors.toList()));
        on("GET", "/api/users/unexposedNotificationsCountForUser", r -> obj("unexposedNotificationsCount",
                notificationsOf(s, r.user).stream().filter(n -> !n.get("exposed").getAsBoolean()).count()));
        on("PUT", "/api/users/notification", r -> {
            String id = r.json().getAsJsonObject().get("notificationId").getAsString();
            JsonObject n = notificationsOf(s, r.user).stream().filter(x -> x.get("notificationId").getAsString().equals(id)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("No such notification " + id));
            n.addProperty("exposed", true);
            return notification(n);
        });
        on("POST", "/api/v1/notifications/register", r -> {
            String token = r.json().getAsJsonObject().get("fcmToken").getAsString();
            s.fcmTokens.put(r.user.id, token);
            return obj("status", "Registered", "message", "", "registeredToken", token);
        });
        on("POST", "/api/v1/notifications/unregister", r -> {
            String token = r.json().getAsJsonObject().get("fcmToken").getAsString();
            boolean known = s.fcmTokens.remove(r.user.id, token);
            return obj("status", known ? "Unregistered" : "NotFound", "message", known ? "" : "Token was not registered");
        });
    }

    private static void maps(ServerState s) {
        // the app asks for a geohash cell by its centre: the landmarks whose centre (or first corner)
        // lies in that cell, with the cell's geohash (precision 5 for any other point)
        on("GET", "/api/v3/Landmarks", r -> {
            double lat = Double.parseDouble(r.q("lat")), lon = Double.parseDouble(r.q("long"));
            int length = 1;
            while (length < 5 && !isCellCentre(lat, lon, length)) length++;
            String cell = geohash(lat, lon, length);
            JsonArray out = new JsonArray();
            for (JsonObject l : s.seed.landmarks) {
                JsonObject c = l.has("center") ? l.getAsJsonObject("center") : l.getAsJsonArray("polygon").get(0).getAsJsonObject();
                if (geohash(c.get("lat").getAsDouble(), c.get("long").getAsDouble(), length).equals(cell)) out.add(l);
            }
            return obj("geoHash", cell, "landmarks", out);
        });
        // AppApi.getTripGeoFences asks for the base URL itself: geofences around the caller's landmarks
        on("GET", "/", r -> s.seed.landmarks.stream().filter(l -> l.has("center")).map(l -> {
            JsonObject c = l.getAsJsonObject("center");
            return obj("geoFenceType", 1, "hash", geohash(c.get("lat").getAsDouble(), c.get("long").getAsDouble(), 7));
        }).collect(Collectors.toList()));
        on("POST", "/api/PostedSpeed/GeoHashSpeedLimit", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                double lat = p.get("latitude").getAsDouble(), lon = p.get("longitude").getAsDouble();
                int limit = speedLimitAt(s, lat, lon);
                String[] dirs = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
                out.add(obj("speedLimit", limit, "geoHash", geohash(lat, lon, 7), "direction", dirs[Math.floorMod(Math.round(p.get("heading").getAsInt() / 45f), 8)]));
            }
            return out;
        });
        // no road network here: each point is answered as its own snapped point, in order
        StubServer.open("GET", "/v1/snapToRoads", r -> {
            List<Object> points = new ArrayList<>();
            String[] path = String.valueOf(r.q("path")).split("\\|");
            for (int i = 0; i < path.length; i++) {
                String[] ll = path[i].split(",");
                if (ll.length != 2) return new StubServer.Reply(400, obj("warningMessage", "Bad path point " + path[i]));
                // The Google Roads API returns a Place ID in placeId; this route puts the point's
                // 9-character geohash there instead, so two path points in the same cell of about
                // 5 m get the same value.
                points.add(obj("location", obj("latitude", Float.parseFloat(ll[0]), "longitude", Float.parseFloat(ll[1])),
                        "originalIndex", i, "placeId", geohash(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]), 9)));
            }
            return obj("snappedPoints", points);
        });
    }

    /** The posted speed limit at a point: the last seed speed zone that holds it, else the default. */
    static int speedLimitAt(ServerState s, double lat, double lon) {
        int limit = s.seed.info.get("defaultSpeedLimit").getAsInt();
        for (JsonObject z : s.seed.speedZones) {
            if (distanceKm(lat, lon, z.get("lat").getAsDouble(), z.get("lon").getAsDouble()) * 1000 <= z.get("radiusM").getAsDouble()) {
                limit = z.get("speedLimit").getAsInt();
            }
        }
        return limit;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The standard base-32 geohash of a point. */
    /** The profile's XML (its event tree, default settings), zlib-packed and Base64-encoded. */
    private static String vspContent(JsonObject vsp) {
        StringBuilder xml = new StringBuilder("<vsp id=\"" + vsp.get("id").getAsInt() + "\" name=\"" + vsp.get("name").getAsString() + "\">");
        eventNode(xml, "eventTree", vsp.getAsJsonObject("eventTree"));
        xml.append("<asimovSettings><vspLaneChange/><vspAcceleration/><vspBraking/><thresholdLevel/><vibrationThreshold/><calibrationPureEvent/></asimovSettings></vsp>");
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(xml.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        deflater.finish();
        byte[] buffer = new byte[64 * 1024];
        int length = deflater.deflate(buffer);
        return java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOf(buffer, length));
    }

    private static void eventNode(StringBuilder xml, String element, JsonObject node) {
        xml.append('<').append(element);
        for (String attribute : new String[]{"event", "group", "X", "Y", "redThreshold", "wdt"}) {
            if (node.has(attribute)) xml.append(' ').append(attribute).append("=\"").append(node.get(attribute).getAsInt()).append('"');
        }
        xml.append('>');
        if (node.has("children")) for (JsonElement child : node.getAsJsonArray("children")) eventNode(xml, child.getAsJsonObject().get("type").getAsString(), child.getAsJsonObject());
        xml.append("</").append(element).append('>');
    }

    /** Whether the point is the centre of its geohash cell of this length. */
    static boolean isCellCentre(double lat, double lon, int length) {
        double[] la = {-90, 90}, lo = {-180, 180};
        for (int bit = 0; bit < 5 * length; bit++) {
            double[] range = bit % 2 == 0 ? lo : la;
            double v = bit % 2 == 0 ? lon : lat, mid = (range[0] + range[1]) / 2;
            if (v >= mid) range[0] = mid; else range[1] = mid;
        }
        return Math.abs((la[0] + la[1]) / 2 - lat) < 1e-9 && Math.abs((lo[0] + lo[1]) / 2 - lon) < 1e-9;
    }

    static String geohash(double lat, double lon, int length) {
        String base32 = "0123456789bcdefghjkmnpqrstuvwxyz";
        double[] la = {-90, 90}, lo = {-180, 180};
        StringBuilder sb = new StringBuilder();
        boolean even = true;
        int bit = 0, ch = 0;
        while (sb.length() < length) {
            double[] range = even ? lo : la;
            double v = even ? lon : lat, mid = (range[0] + range[1]) / 2;
            if (v >= mid) { ch = (ch << 1) | 1; range[0] = mid; } else { ch <<= 1; range[1] = mid; }
            even = !even;
            if (++bit == 5) { sb.append(base32.charAt(ch)); bit = 0; ch = 0; }
        }
        return sb.toString();
    }
}

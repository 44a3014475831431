/*
 * DriveSdkCore: see drive_core.h. Thresholds come from the ContextConfiguration JSON the SDK
 * sends (coreParams, vsp, motionThreshold, sessionTimeoutInSec, ...); the fixed ones are the
 * app's own: MotionDetector (no motion below 4 km/h, speed invalid for 3 s gives unknown),
 * MotionManager (suspected motion after 1 s, motion after 3 s), ForceCalculator (130 force units
 * per g) and StaticDetector (per-axis deviation 0.035 over 2 s below 5 km/h is standing still).
 */
#define _GNU_SOURCE
#include "drive_core.h"

#include <locale.h>
#include <math.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NO_MOTION_KMH 4.0
#define INVALID_SPEED_TIMEOUT_SEC 3.0
#define SUSPECTED_START_SEC 1.0
#define START_SEC 3.0
#define GRAVITY 9.80665
#define FORCE_PER_G 130.0
#define GRAVITY_TIME_CONSTANT_SEC 5.0
#define STATIC_STD_LIMIT 0.035
#define STATIC_WINDOW_SEC 2.0
#define STATIC_MAX_KMH 5.0
#define STATIC_WINDOW_SIZE 512
#define ELASTIC_POINTS 8          /* an anchor and 7 deltas */
#define ELASTIC_SCALE 100000.0    /* latLGD / lonLGD: 1e-5 degree */
#define EARTH_RADIUS_M 6371000.0
#define MAX_EVENTS 16
#define COLLISION_WINDOW_SEC 3.0  /* the speed after a jolt is read this long after it */
#define DISTRACTION_ANGLE_DEG 30.0
#define DISTRACTION_MIN_SEC 2.0
#define DISTRACTION_MIN_KMH 15.0

enum { BRAKING = 0, ACCELERATING = 1, TURN_LEFT = 2, TURN_RIGHT = 3 };
enum { TRIP_IDLE, TRIP_SUSPECTED, TRIP_ACTIVE };

typedef struct {
    double motionThreshold, sessionTimeoutSec, locationAccuracyThreshold, sensitivity;
    double forceToStart, forceToEnd, maxEventDuration, minDurationBraking, minDurationDefault;
    double minHeadingChangeTurning, minSpeedChangeAccelerating, minSpeedChangeBraking;
    double minMaxSpeedAccelerating, minSpeedForEvent, minTimeBetweenSameEvents, minSpeedForDistance;
    double green[4], yellow[4], red[4];
    double collisionEnabled, collisionTrigger, collisionMinConfidence, collisionMinSeverity, collisionAlertMinConfidence;
    double distractedEnabled, idlingMode, idlingGraceSec, idlingPeriodicSec, postTripIdlingMaxSec;
} Config;

typedef struct { double lat, lon, timeSec, speed, heading; } Point;

typedef struct { int type; char *json; int logLevel; } Event;

struct DcCore {
    pthread_mutex_t lock;
    Config config;
    int tripManagerEnabled;
    double now;

    /* motion */
    int motion;
    double lastValidSpeedTime, lastSpeedKmh, motionSince;
    int lastBearingValid;
    double lastBearing;

    /* trip */
    int trip;
    double tripStart, belowSince, distance, lastAccuracy, lastLat, lastLon;
    int suspectedEnd, validGpsCount, havePosition;
    double lastPositionTimeMs;

    /* elastic GPS */
    Point elastic[ELASTIC_POINTS];
    int elasticCount;

    /* safety events */
    int gravityReady;
    double gravity[3], lastAccelTime;
    int inEvent, eventId;
    double eventStart, eventStartSpeed, eventStartBearing, eventMaxForce, eventMaxVertical, eventMaxSpeed;
    double eventLat, eventLon, lastEventTime[4];

    /* standstill */
    double window[STATIC_WINDOW_SIZE][4]; /* time, x, y, z */
    int windowStart, windowCount, standStill, activity;

    /* collision, distraction, idling */
    int inCollision, handling, idling;
    double collisionStart, collisionSpeedBefore, collisionPeak, collisionLat, collisionLon;
    double handlingSince, handlingMaxSpeed, handlingMaxTime, tripEndTime, stoppedSince, idlingReported;
    Point handlingStartPoint, handlingMaxPoint;
    double handlingStartDistance, handlingMaxDistance;

    Event events[MAX_EVENTS];
    int eventCount;
};

/* ---- configuration: a flat lookup of "key": value in the Gson JSON of ContextConfiguration ---- */

static double json_number(const char *json, const char *key, double fallback) {
    char pattern[96];
    const char *p;
    if (json == NULL) return fallback;
    snprintf(pattern, sizeof pattern, "\"%s\"", key);
    p = strstr(json, pattern);
    if (p == NULL) return fallback;
    p += strlen(pattern);
    while (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r') p++;
    if (*p++ != ':') return fallback;
    while (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r') p++;
    if (strncmp(p, "true", 4) == 0) return 1;
    if (strncmp(p, "false", 5) == 0) return 0;
    {
        char *end;
        double value = strtod(p, &end);
        return end == p ? fallback : value;
    }
}

static void read_config(Config *c, const char *json) {
    static const char *green[4] = {"greenBrakingThreshold", "greenAcceleratingThreshold", "greenTurnLeftThreshold", "greenTurnRightThreshold"};
    static const char *yellow[4] = {"yellowBrakingThreshold", "yellowAcceleratingThreshold", "yellowTurnLeftThreshold", "yellowTurnRightThreshold"};
    static const char *red[4] = {"redBrakingThreshold", "redAcceleratingThreshold", "redTurnLeftThreshold", "redTurnRightThreshold"};
    /* defaults: the Kotlin/Java defaults of ContextConfiguration, CoreParams and Vsp */
    static const double greenDefault[4] = {20, 20, 20, 20}, yellowDefault[4] = {21, 21, 21, 21}, redDefault[4] = {35, 30, 35, 35};
    int i;
    c->motionThreshold = json_number(json, "motionThreshold", 10.0);
    c->sessionTimeoutSec = json_number(json, "sessionTimeoutInSec", 600);
    c->locationAccuracyThreshold = json_number(json, "locationAccuracyThreshold", 2147483647.0);
    c->sensitivity = json_number(json, "accelerationSensitivityFactor", 100.0);
    c->forceToStart = json_number(json, "forceToStartEvent", 22.0);
    c->forceToEnd = json_number(json, "forceToEndEvent", 18.0);
    c->maxEventDuration = json_number(json, "maxEventDuration", 30.0);
    c->minDurationBraking = json_number(json, "minimumEventDurationBraking", 0.8);
    c->minDurationDefault = json_number(json, "minimumEventsDurationDefault", 1.0);
    c->minHeadingChangeTurning = json_number(json, "minimumHeadingChangeForTurning", 15.0);
    c->minSpeedChangeAccelerating = json_number(json, "minimumSpeedChangeForAccelerating", 9.0);
    c->minSpeedChangeBraking = json_number(json, "minimumSpeedChangeForBraking", 5.0);
    c->minMaxSpeedAccelerating = json_number(json, "minimumMaxSpeedForAccelerating", 15.0);
    c->minSpeedForEvent = json_number(json, "minimumSpeedForSafetyEvent", 5.0);
    c->minTimeBetweenSameEvents = json_number(json, "minimumTimeBetweenSameEvents", 5.0);
    c->minSpeedForDistance = json_number(json, "minSpeedForDistanceCalc", 5.0);
    for (i = 0; i < 4; i++) {
        c->green[i] = json_number(json, green[i], greenDefault[i]);
        c->yellow[i] = json_number(json, yellow[i], yellowDefault[i]);
        c->red[i] = json_number(json, red[i], redDefault[i]);
    }
    c->collisionEnabled = json_number(json, "collisionDetectionEnable", 1);
    c->collisionTrigger = json_number(json, "collisionDetectionTriggerThreshold", 7.0);
    c->collisionMinConfidence = json_number(json, "collisionDetectionMinimumConfidence", 20.0);
    c->collisionMinSeverity = json_number(json, "collisionDetectionMinimumSeverity", 5.0);
    c->collisionAlertMinConfidence = json_number(json, "minConfidenceForCollisionAlert", 20);
    c->distractedEnabled = json_number(json, "distractedDrivingAddonEnabled", 1);
    c->idlingMode = json_number(json, "idlingMode", 0);
    c->idlingGraceSec = json_number(json, "idlingGraceDuration", 120);
    c->idlingPeriodicSec = json_number(json, "idlingPeriodicNotificationTime", 0);
    c->postTripIdlingMaxSec = json_number(json, "postTripIdlingMaxTime", 300);
}

/* ---- events ---- */

/* JSON numbers need a '.' whatever locale the process runs in */
static locale_t c_locale;
static pthread_once_t c_locale_once = PTHREAD_ONCE_INIT;

static void make_c_locale(void) {
    c_locale = newlocale(LC_NUMERIC_MASK, "C", (locale_t) 0);
}

static locale_t use_c_locale(void) {
    pthread_once(&c_locale_once, make_c_locale);
    return uselocale(c_locale);
}

static void push_event(DcCore *core, int type, int logLevel, const char *format, ...) {
    char buffer[2048];
    va_list args;
    if (core->eventCount == MAX_EVENTS) return;
    va_start(args, format);
    vsnprintf(buffer, sizeof buffer, format, args);
    va_end(args);
    core->events[core->eventCount].type = type;
    core->events[core->eventCount].logLevel = logLevel;
    core->events[core->eventCount].json = strdup(buffer);
    core->eventCount++;
}

static void log_info(DcCore *core, const char *text) {
    push_event(core, DC_LOG, 800, "%s", text);
}

/* ---- geometry ---- */

static double distance_m(double lat1, double lon1, double lat2, double lon2) {
    double dLat = (lat2 - lat1) * M_PI / 180, dLon = (lon2 - lon1) * M_PI / 180;
    double a = sin(dLat / 2) * sin(dLat / 2) +
               cos(lat1 * M_PI / 180) * cos(lat2 * M_PI / 180) * sin(dLon / 2) * sin(dLon / 2);
    return 2 * EARTH_RADIUS_M * atan2(sqrt(a), sqrt(1 - a));
}

/* heading change in (-180, 180]: positive is clockwise, a right turn */
static double heading_change(double from, double to) {
    double d = fmod(to - from, 360.0);
    if (d > 180) d -= 360;
    if (d <= -180) d += 360;
    return d;
}

/* ---- motion (MotionDetector's hysteresis) ---- */

static void update_motion(DcCore *core, const DcInput *in) {
    int next = core->motion;
    if (in->speedValid) {
        core->lastValidSpeedTime = in->timeSec;
        core->lastSpeedKmh = in->speedKmh;
        if (core->motion == DC_NO_MOTION && in->speedKmh > core->config.motionThreshold) next = DC_IN_MOTION;
        else if (core->motion == DC_IN_MOTION && in->speedKmh < NO_MOTION_KMH) next = DC_NO_MOTION;
        else if (core->motion == DC_MOTION_UNKNOWN)
            next = in->speedKmh < (NO_MOTION_KMH + core->config.motionThreshold) / 2 ? DC_NO_MOTION : DC_IN_MOTION;
    } else if (in->timeSec - core->lastValidSpeedTime > INVALID_SPEED_TIMEOUT_SEC) {
        next = DC_MOTION_UNKNOWN;
    }
    if (next != core->motion) {
        core->motion = next;
        core->motionSince = in->timeSec;
    }
}

/* ---- standstill (StaticDetector's limits) ---- */

static void window_add(DcCore *core, double time, double x, double y, double z) {
    int index;
    if (core->windowCount == STATIC_WINDOW_SIZE) {
        core->windowStart = (core->windowStart + 1) % STATIC_WINDOW_SIZE;
        core->windowCount--;
    }
    index = (core->windowStart + core->windowCount) % STATIC_WINDOW_SIZE;
    core->window[index][0] = time;
    core->window[index][1] = x;
    core->window[index][2] = y;
    core->window[index][3] = z;
    core->windowCount++;
    while (core->windowCount > 0 && time - core->window[core->windowStart][0] > STATIC_WINDOW_SEC) {
        core->windowStart = (core->windowStart + 1) % STATIC_WINDOW_SIZE;
        core->windowCount--;
    }
}

/* 1 when the window spans most of its 2 s */
static int window_full(const DcCore *core) {
    int n = core->windowCount;
    return n >= 2 && core->window[(core->windowStart + n - 1) % STATIC_WINDOW_SIZE][0] - core->window[core->windowStart][0] >= STATIC_WINDOW_SEC * 0.75;
}

/* 1 when every axis deviates less than the limit over a full window */
static int window_static(const DcCore *core) {
    double sum[3] = {0, 0, 0}, squares[3] = {0, 0, 0};
    int i, axis, n = core->windowCount;
    if (!window_full(core)) return 0;
    for (i = 0; i < n; i++) {
        const double *sample = core->window[(core->windowStart + i) % STATIC_WINDOW_SIZE];
        for (axis = 0; axis < 3; axis++) {
            sum[axis] += sample[axis + 1];
            squares[axis] += sample[axis + 1] * sample[axis + 1];
        }
    }
    for (axis = 0; axis < 3; axis++) {
        double mean = sum[axis] / n, variance = squares[axis] / n - mean * mean;
        if (sqrt(variance > 0 ? variance : 0) >= STATIC_STD_LIMIT) return 0;
    }
    return 1;
}

/* standstill (STANDSTILL) and activity (ACTIVITY_DETECTED): from the accelerometer, and from the
   speed while it is known */
static void update_standstill(DcCore *core, const DcInput *in) {
    int i, still, activity;
    double last = core->windowCount > 0 ? core->window[(core->windowStart + core->windowCount - 1) % STATIC_WINDOW_SIZE][0] : in->timeSec - 1;
    if (in->accelSampleCount > 0) {
        /* the 100 Hz samples handed over once a second, spread evenly since the newest one kept */
        for (i = 0; i < in->accelSampleCount; i++)
            window_add(core, last + (in->timeSec - last) * (i + 1) / in->accelSampleCount,
                       in->accelSamples[3 * i], in->accelSamples[3 * i + 1], in->accelSamples[3 * i + 2]);
    } else if (in->accelValid) {
        window_add(core, in->timeSec, in->ax, in->ay, in->az);
    }
    still = window_static(core) && !(in->speedValid && in->speedKmh >= STATIC_MAX_KMH);
    if (still != core->standStill) {
        core->standStill = still;
        push_event(core, DC_STANDSTILL, 0, "{\"isStandStill\":%s}", still ? "true" : "false");
    }
    if (in->speedValid) activity = core->motion;
    else if (window_full(core)) activity = still ? DC_NO_MOTION : DC_IN_MOTION;
    else activity = DC_MOTION_UNKNOWN;
    if (activity != core->activity) {
        core->activity = activity;
        push_event(core, DC_ACTIVITY_DETECTED, 0, "{\"in_motion\":%d}", activity);
    }
}

/* ---- elastic GPS ---- */

static void flush_elastic(DcCore *core) {
    char deltas[1400];
    int i, used = 0;
    const Point *anchor = &core->elastic[0];
    if (core->elasticCount == 0) return;
    deltas[0] = 0;
    for (i = 1; i < core->elasticCount; i++) {
        const Point *p = &core->elastic[i], *q = &core->elastic[i - 1];
        used += snprintf(deltas + used, sizeof deltas - used,
                         "%s{\"heading\":%d,\"latGap\":%ld,\"lonGap\":%ld,\"speed\":%d,\"timeStampGap\":%ld}",
                         i > 1 ? "," : "", (int) lround(p->heading),
                         lround(p->lat * ELASTIC_SCALE) - lround(q->lat * ELASTIC_SCALE),
                         lround(p->lon * ELASTIC_SCALE) - lround(q->lon * ELASTIC_SCALE),
                         (int) lround(p->speed), lround(p->timeSec - q->timeSec));
    }
    push_event(core, DC_ELASTIC_GPS, 0,
               "{\"anchorHeading\":%d,\"anchorLat\":%ld,\"anchorLon\":%ld,\"anchorSpeed\":%d,\"anchorTimeStamp\":%ld,"
               "\"deltaLocations\":[%s],\"distance\":%.1f,\"latLGD\":%d,\"lonLGD\":%d,\"numOfGaps\":%d}",
               (int) lround(anchor->heading), lround(anchor->lat * ELASTIC_SCALE), lround(anchor->lon * ELASTIC_SCALE),
               (int) lround(anchor->speed), (long) anchor->timeSec, deltas, core->distance,
               (int) ELASTIC_SCALE, (int) ELASTIC_SCALE, core->elasticCount - 1);
    core->elasticCount = 0;
}

/* a new fix while a trip runs: odometer, valid GPS count and elastic points */
static void update_position(DcCore *core, const DcInput *in) {
    Point *p;
    if (!in->positionValid || in->positionTimeMs == core->lastPositionTimeMs) return;
    core->lastPositionTimeMs = in->positionTimeMs;
    if (in->accuracy > core->config.locationAccuracyThreshold) return;
    if (core->trip != TRIP_IDLE) {
        if (core->havePosition && in->speedValid && in->speedKmh >= core->config.minSpeedForDistance)
            core->distance += distance_m(core->lastLat, core->lastLon, in->latitude, in->longitude);
        core->validGpsCount++;
        p = &core->elastic[core->elasticCount++];
        p->lat = in->latitude;
        p->lon = in->longitude;
        p->timeSec = in->positionTimeMs / 1000;
        p->speed = in->speedValid ? in->speedKmh : 0;
        p->heading = in->bearingValid ? in->bearing : 0;
        if (core->elasticCount == ELASTIC_POINTS) flush_elastic(core);
    }
    core->havePosition = 1;
    core->lastLat = in->latitude;
    core->lastLon = in->longitude;
    core->lastAccuracy = in->accuracy;
}

/* ---- trip state machine ---- */

static void start_trip(DcCore *core, int code, int reason) {
    if (code == DC_SUSPECTED_TRIP_START) {
        core->trip = TRIP_SUSPECTED;
        core->tripStart = core->now;
        core->distance = 0;
        core->validGpsCount = 0;
        core->elasticCount = 0;
        core->belowSince = 0;
        core->suspectedEnd = 0;
    } else {
        core->trip = TRIP_ACTIVE;
    }
    push_event(core, code, 0, "{\"timeStamp\":%ld,\"latitude\":%.7f,\"longitude\":%.7f,\"tripStartReason\":\"%d\"}",
               (long) core->now, core->lastLat, core->lastLon, reason);
    log_info(core, code == DC_TRIP_START ? "Trip started" : "Suspected trip start");
}

static void end_trip(DcCore *core, int reason) {
    double below = core->belowSince > 0 ? core->now - core->belowSince : 0;
    double distance = core->distance;
    int validGps = core->validGpsCount;
    char text[64];
    flush_elastic(core);
    /* the state is reset before the end is reported, as the app expects */
    core->trip = TRIP_IDLE;
    core->tripEndTime = core->now;
    core->distance = 0;
    core->validGpsCount = 0;
    core->belowSince = 0;
    core->suspectedEnd = 0;
    core->inEvent = 0;
    push_event(core, DC_TRIP_END, 0,
               "{\"timeStamp\":%ld,\"latitude\":%.7f,\"longitude\":%.7f,\"confidence\":100.0,\"tripEndReason\":\"%d\","
               "\"tripDistance\":%.1f,\"validGPSCount\":%d,\"locationAccuracy\":%.1f,\"periodBelowSpeedThresholdSec\":%ld}",
               (long) core->now, core->lastLat, core->lastLon, reason, distance, validGps, core->lastAccuracy, (long) below);
    snprintf(text, sizeof text, "Trip ended, reason %d", reason);
    log_info(core, text);
}

static void update_trip(DcCore *core, const DcInput *in) {
    /* TripEndReason codes for UserCommandManualTripEndReason 1..3 and endTripRequested 1..3 */
    static const int manualEnd[4] = {0, 11, 16, 14}, requestedEnd[4] = {0, 7, 4, 18};
    double inMotionFor = core->motion == DC_IN_MOTION ? core->now - core->motionSince : 0;
    if (core->trip == TRIP_IDLE) {
        if (in->commandTripStart == 1) {
            start_trip(core, DC_SUSPECTED_TRIP_START, 1);
            start_trip(core, DC_TRIP_START, 1);
        } else if (inMotionFor >= SUSPECTED_START_SEC && in->startTripAllowed) {
            start_trip(core, DC_SUSPECTED_TRIP_START, 0);
        }
        return;
    }
    if (in->commandTripEnd >= 1 && in->commandTripEnd <= 3) {
        end_trip(core, manualEnd[in->commandTripEnd]);
        return;
    }
    if (in->endTripRequested >= 1 && in->endTripRequested <= 3) {
        end_trip(core, requestedEnd[in->endTripRequested]);
        return;
    }
    if (core->trip == TRIP_SUSPECTED && inMotionFor >= START_SEC) start_trip(core, DC_TRIP_START, 0);
    if (core->motion == DC_IN_MOTION) {
        core->belowSince = 0;
        if (core->suspectedEnd) {
            core->suspectedEnd = 0;
            push_event(core, DC_SUSPECTED_TRIP_END, 0, "{\"timeStamp\":%ld,\"latitude\":%.7f,\"longitude\":%.7f,\"isInSuspectedTripEndState\":false}",
                       (long) core->now, core->lastLat, core->lastLon);
        }
        return;
    }
    if (core->belowSince == 0) core->belowSince = core->now;
    if (core->trip == TRIP_ACTIVE && !core->suspectedEnd) {
        core->suspectedEnd = 1;
        push_event(core, DC_SUSPECTED_TRIP_END, 0, "{\"timeStamp\":%ld,\"latitude\":%.7f,\"longitude\":%.7f,\"isInSuspectedTripEndState\":true}",
                   (long) core->now, core->lastLat, core->lastLon);
    }
    if (core->now - core->belowSince >= core->config.sessionTimeoutSec)
        end_trip(core, core->trip == TRIP_ACTIVE ? 6 : 17);
}

/* ---- safety events: horizontal force from the accelerometer, kind from speed and heading ---- */

static void finish_safety_event(DcCore *core, const DcInput *in) {
    const Config *c = &core->config;
    double duration = core->now - core->eventStart;
    double endSpeed = core->lastSpeedKmh;
    double turn = in->bearingValid ? heading_change(core->eventStartBearing, in->bearing) : 0;
    int kind, category, type, severity;
    double minDuration = c->minDurationDefault, maxX = 0, maxY = 0;
    core->inEvent = 0;
    if (fabs(turn) >= c->minHeadingChangeTurning) {
        kind = turn < 0 ? TURN_LEFT : TURN_RIGHT;
        category = 5;
        type = turn < 0 ? 6 : 7;
        maxY = turn < 0 ? -core->eventMaxForce : core->eventMaxForce;
    } else if (core->eventStartSpeed - endSpeed >= c->minSpeedChangeBraking) {
        kind = BRAKING;
        category = 2;
        type = 3;
        minDuration = c->minDurationBraking;
        maxX = -core->eventMaxForce;
    } else if (endSpeed - core->eventStartSpeed >= c->minSpeedChangeAccelerating && core->eventMaxSpeed >= c->minMaxSpeedAccelerating) {
        kind = ACCELERATING;
        category = 3;
        type = 4;
        maxX = core->eventMaxForce;
    } else {
        return;
    }
    if (duration < minDuration) return;
    if (core->eventMaxForce >= c->red[kind]) severity = 3;
    else if (core->eventMaxForce >= c->yellow[kind]) severity = 2;
    else if (core->eventMaxForce >= c->green[kind]) severity = 1;
    else return;
    if (core->lastEventTime[kind] > 0 && core->eventStart - core->lastEventTime[kind] < c->minTimeBetweenSameEvents) return;
    core->lastEventTime[kind] = core->eventStart;
    push_event(core, DC_SAFETY_EVENT, 0,
               "{\"category\":\"%d\",\"type\":\"%d\",\"eventID\":%d,\"severity\":\"%d\",\"maxSpeed\":%.1f,"
               "\"maxX\":%.2f,\"maxY\":%.2f,\"maxZ\":%.2f,\"eventConfidence\":%.1f,\"gpsConfidence\":%d,"
               "\"longitude\":%.7f,\"latitude\":%.7f,\"heading\":%.1f,\"time\":%.3f,\"duration\":%.3f,"
               "\"startSpeed\":%.1f,\"endSpeed\":%.1f,\"label\":\"\"}",
               category, type, ++core->eventId, severity, core->eventMaxSpeed, maxX, maxY, core->eventMaxVertical,
               in->speedValid ? 100.0 : 50.0, (int) in->positionConfidence, core->eventLon, core->eventLat,
               core->eventStartBearing, core->eventStart, duration, core->eventStartSpeed, endSpeed);
}

static void update_safety(DcCore *core, const DcInput *in) {
    const Config *c = &core->config;
    double linear[3], up[3], norm, vertical, horizontal[3], force, verticalForce;
    int i;
    if (!in->accelValid) return;
    if (!core->gravityReady) {
        core->gravity[0] = in->ax;
        core->gravity[1] = in->ay;
        core->gravity[2] = in->az;
        core->gravityReady = 1;
        core->lastAccelTime = core->now;
        return;
    }
    linear[0] = in->ax - core->gravity[0];
    linear[1] = in->ay - core->gravity[1];
    linear[2] = in->az - core->gravity[2];
    norm = sqrt(core->gravity[0] * core->gravity[0] + core->gravity[1] * core->gravity[1] + core->gravity[2] * core->gravity[2]);
    for (i = 0; i < 3; i++) up[i] = norm > 0 ? core->gravity[i] / norm : 0;
    vertical = linear[0] * up[0] + linear[1] * up[1] + linear[2] * up[2];
    for (i = 0; i < 3; i++) horizontal[i] = linear[i] - vertical * up[i];
    force = sqrt(horizontal[0] * horizontal[0] + horizontal[1] * horizontal[1] + horizontal[2] * horizontal[2])
            / GRAVITY * FORCE_PER_G * c->sensitivity / 100;
    verticalForce = fabs(vertical) / GRAVITY * FORCE_PER_G * c->sensitivity / 100;

    /* gravity follows the device slowly, and stands still while a manoeuvre lasts */
    if (force < c->forceToEnd) {
        double dt = core->now - core->lastAccelTime, alpha = dt > 0 ? dt / (GRAVITY_TIME_CONSTANT_SEC + dt) : 0;
        core->gravity[0] += alpha * (in->ax - core->gravity[0]);
        core->gravity[1] += alpha * (in->ay - core->gravity[1]);
        core->gravity[2] += alpha * (in->az - core->gravity[2]);
    }
    core->lastAccelTime = core->now;

    if (core->trip == TRIP_IDLE) return;
    if (!core->inEvent) {
        if (force >= c->forceToStart && core->lastSpeedKmh >= c->minSpeedForEvent) {
            core->inEvent = 1;
            core->eventStart = core->now;
            core->eventStartSpeed = core->lastSpeedKmh;
            core->eventStartBearing = in->bearingValid ? in->bearing : 0;
            core->eventMaxForce = force;
            core->eventMaxVertical = verticalForce;
            core->eventMaxSpeed = core->lastSpeedKmh;
            core->eventLat = core->lastLat;
            core->eventLon = core->lastLon;
        }
        return;
    }
    if (force > core->eventMaxForce) core->eventMaxForce = force;
    if (verticalForce > core->eventMaxVertical) core->eventMaxVertical = verticalForce;
    if (core->lastSpeedKmh > core->eventMaxSpeed) core->eventMaxSpeed = core->lastSpeedKmh;
    if (force < c->forceToEnd || core->now - core->eventStart > c->maxEventDuration) finish_safety_event(core, in);
}

/* ---- cradle ---- */

static void set_cradle(DcCore *core, const DcInput *in) {
    /* the cradle is taken while the device rests in it: a steady accelerometer */
    int success = in->accelValid && window_static(core);
    push_event(core, DC_SET_CRADLE_STATUS, 0, "{\"setCradleSucceed\":%s}", success ? "true" : "false");
    if (success) push_event(core, DC_CRADLE_STATUS, 0, "{\"CradleStatus\":1}");
}

/* ---- collision (COLLISION 20, COLLISION_ALERT 26): a crash-level jolt, judged by the speed lost after it ---- */

static void collision_sample(DcCore *core, double x, double y, double z) {
    double dx = x - core->gravity[0], dy = y - core->gravity[1], dz = z - core->gravity[2];
    double g = sqrt(dx * dx + dy * dy + dz * dz) / GRAVITY;
    if (core->inCollision) {
        if (g > core->collisionPeak) core->collisionPeak = g;
    } else if (g >= core->config.collisionTrigger) {
        core->inCollision = 1;
        core->collisionStart = core->now;
        core->collisionSpeedBefore = core->lastSpeedKmh;
        core->collisionPeak = g;
        core->collisionLat = core->lastLat;
        core->collisionLon = core->lastLon;
    }
}

static void update_collision(DcCore *core, const DcInput *in) {
    const Config *c = &core->config;
    double lost, confidence;
    int i;
    if (!c->collisionEnabled || !core->gravityReady) return;
    for (i = 0; i < in->accelSampleCount; i++)
        collision_sample(core, in->accelSamples[3 * i], in->accelSamples[3 * i + 1], in->accelSamples[3 * i + 2]);
    if (in->accelSampleCount == 0 && in->accelValid) collision_sample(core, in->ax, in->ay, in->az);
    if (!core->inCollision || core->now - core->collisionStart < COLLISION_WINDOW_SEC) return;
    core->inCollision = 0;
    /* confidence: the share of the speed before the jolt that was lost in the seconds after it */
    lost = core->collisionSpeedBefore - core->lastSpeedKmh;
    confidence = core->collisionSpeedBefore > 0 && lost > 0 ? fmin(100, 100 * lost / core->collisionSpeedBefore) : 0;
    if (confidence < c->collisionMinConfidence) return;
    for (i = 0; i < 2; i++) {
        if (i == 1 && (core->collisionPeak < c->collisionMinSeverity || confidence < c->collisionAlertMinConfidence)) break;
        push_event(core, i == 0 ? DC_COLLISION : DC_COLLISION_ALERT, 0,
                   "{\"timeStamp\":%ld,\"latitude\":%.7f,\"longitude\":%.7f,\"speedBefore\":%.1f,\"speedAfter\":%.1f,"
                   "\"maxG\":%.2f,\"severity\":%.2f,\"confidence\":%.1f}",
                   (long) core->collisionStart, core->collisionLat, core->collisionLon, core->collisionSpeedBefore,
                   core->lastSpeedKmh, core->collisionPeak, core->collisionPeak, confidence);
    }
}

/* ---- distracted driving (DISTRACTED_DRIVING 4): the device turned away from its resting pose while the car moves ---- */

static void location_json(char *out, size_t size, const Point *p, double distance) {
    snprintf(out, size,
             "{\"speed\":{\"speed\":%.2f,\"status\":\"ValueStatusValid\"},\"heading\":{\"bearing\":%.1f,\"status\":\"ValueStatusValid\"},"
             "\"position\":{\"latitude\":%.7f,\"longitude\":%.7f,\"confidence\":100.0,\"status\":\"ValueStatusValid\"},"
             "\"timestamp\":{\"timeInSecSince1970\":%.3f,\"status\":\"ValueStatusValid\"},\"distance\":%.1f}",
             p->speed / 3.6, p->heading, p->lat, p->lon, p->timeSec, distance);
}

static void point_now(const DcCore *core, const DcInput *in, Point *p) {
    p->lat = core->lastLat;
    p->lon = core->lastLon;
    p->timeSec = core->now;
    p->speed = core->lastSpeedKmh;
    p->heading = in->bearingValid ? in->bearing : 0;
}

static void update_distraction(DcCore *core, const DcInput *in) {
    double norm, g, cosine;
    int handled, moving = core->trip == TRIP_ACTIVE && core->lastSpeedKmh >= DISTRACTION_MIN_KMH;
    char start[400], end[400], max[400];
    Point endPoint;
    if (!core->config.distractedEnabled || !in->accelValid || !core->gravityReady) return;
    norm = sqrt(in->ax * in->ax + in->ay * in->ay + in->az * in->az);
    g = sqrt(core->gravity[0] * core->gravity[0] + core->gravity[1] * core->gravity[1] + core->gravity[2] * core->gravity[2]);
    cosine = norm > 0 && g > 0 ? (in->ax * core->gravity[0] + in->ay * core->gravity[1] + in->az * core->gravity[2]) / (norm * g) : 1;
    handled = moving && cosine < cos(DISTRACTION_ANGLE_DEG * M_PI / 180);
    if (handled && !core->handling) {
        core->handling = 1;
        core->handlingSince = core->now;
        point_now(core, in, &core->handlingStartPoint);
        core->handlingMaxPoint = core->handlingStartPoint;
        core->handlingStartDistance = core->handlingMaxDistance = core->distance;
    } else if (handled && core->lastSpeedKmh > core->handlingMaxPoint.speed) {
        point_now(core, in, &core->handlingMaxPoint);
        core->handlingMaxDistance = core->distance;
    } else if (!handled && core->handling) {
        core->handling = 0;
        if (core->now - core->handlingSince < DISTRACTION_MIN_SEC) return;
        point_now(core, in, &endPoint);
        location_json(start, sizeof start, &core->handlingStartPoint, core->handlingStartDistance);
        location_json(end, sizeof end, &endPoint, core->distance);
        location_json(max, sizeof max, &core->handlingMaxPoint, core->handlingMaxDistance);
        push_event(core, DC_DISTRACTED_DRIVING, 0,
                   "{\"startTimeStamp\":%ld,\"endTimeStamp\":%ld,\"maxTimeStamp\":%ld,\"startLocation\":%s,"
                   "\"endLocation\":%s,\"maxSpeedLocation\":%s,\"duration\":%.1f}",
                   (long) core->handlingSince, (long) core->now, (long) core->handlingMaxPoint.timeSec, start, end, max,
                   core->now - core->handlingSince);
    }
}

/* ---- idling (IDLING 24): standing with the engine on, in a trip (mode 1) or up to postTripIdlingMaxTime after it (mode 2) ---- */

static void push_idling(DcCore *core, const DcInput *in, int status) {
    push_event(core, DC_IDLING, 0, "{\"duration\":%d,\"idlingStatus\":%d,\"speed\":%.1f,\"lat\":%.7f,\"long\":%.7f,\"heading\":%.1f}",
               (int) (core->now - core->stoppedSince), status, core->lastSpeedKmh, core->lastLat, core->lastLon,
               in->bearingValid ? in->bearing : 0.0);
}

static void update_idling(DcCore *core, const DcInput *in) {
    const Config *c = &core->config;
    int mode = (int) c->idlingMode, stopped = in->speedValid && in->speedKmh < NO_MOTION_KMH;
    int eligible = (mode == 1 && core->trip == TRIP_ACTIVE) ||
                   (mode == 2 && (core->trip == TRIP_ACTIVE || (core->tripEndTime > 0 && core->now - core->tripEndTime <= c->postTripIdlingMaxSec)));
    if (!eligible || !stopped) {
        if (core->idling) push_idling(core, in, 1);
        core->idling = 0;
        core->stoppedSince = 0;
        return;
    }
    if (core->stoppedSince == 0) core->stoppedSince = core->now;
    if (!core->idling && core->now - core->stoppedSince >= c->idlingGraceSec) {
        core->idling = 1;
        core->idlingReported = core->now;
        push_idling(core, in, 0);
    } else if (core->idling && c->idlingPeriodicSec > 0 && core->now - core->idlingReported >= c->idlingPeriodicSec) {
        core->idlingReported = core->now;
        push_idling(core, in, 2);
    }
}

/* ---- API ---- */

DcCore *dc_create(const char *configurationJson, int tripManagerEnabled) {
    DcCore *core = calloc(1, sizeof(DcCore));
    if (core == NULL) return NULL;
    locale_t previous = use_c_locale();
    pthread_mutex_init(&core->lock, NULL);
    read_config(&core->config, configurationJson);
    uselocale(previous);
    core->tripManagerEnabled = tripManagerEnabled;
    core->motion = DC_MOTION_UNKNOWN;
    core->activity = DC_MOTION_UNKNOWN;
    core->lastPositionTimeMs = -1;
    return core;
}

void dc_destroy(DcCore *core) {
    int i;
    if (core == NULL) return;
    for (i = 0; i < core->eventCount; i++) free(core->events[i].json);
    pthread_mutex_destroy(&core->lock);
    free(core);
}

void dc_set_configuration(DcCore *core, const char *configurationJson) {
    locale_t previous = use_c_locale();
    pthread_mutex_lock(&core->lock);
    read_config(&core->config, configurationJson);
    pthread_mutex_unlock(&core->lock);
    uselocale(previous);
}

void dc_set_trip_manager_enabled(DcCore *core, int enabled) {
    pthread_mutex_lock(&core->lock);
    core->tripManagerEnabled = enabled;
    pthread_mutex_unlock(&core->lock);
}

void dc_process(DcCore *core, const DcInput *input, DcEmit emit, void *context) {
    Event events[MAX_EVENTS];
    int i, count;
    locale_t previous = use_c_locale();
    pthread_mutex_lock(&core->lock);
    core->now = input->timeSec;
    update_motion(core, input);
    update_standstill(core, input);
    update_position(core, input);
    if (core->tripManagerEnabled) update_trip(core, input);
    update_safety(core, input);
    if (input->commandSetCradle == 1) set_cradle(core, input);
    update_collision(core, input);
    update_distraction(core, input);
    update_idling(core, input);
    count = core->eventCount;
    memcpy(events, core->events, sizeof(Event) * count);
    core->eventCount = 0;
    pthread_mutex_unlock(&core->lock);
    uselocale(previous);
    for (i = 0; i < count; i++) {
        if (emit != NULL) emit(context, events[i].type, events[i].json, events[i].logLevel);
        free(events[i].json);
    }
}

int dc_motion_state(DcCore *core) {
    int motion;
    pthread_mutex_lock(&core->lock);
    motion = core->motion;
    pthread_mutex_unlock(&core->lock);
    return motion;
}

void dc_trip_state_json(DcCore *core, char *buffer, int size) {
    locale_t previous = use_c_locale();
    pthread_mutex_lock(&core->lock);
    snprintf(buffer, size,
             "{\"time\":%.3f,\"tripStartTimestamp\":%.3f,\"tripActive\":%s,\"isSuspectedTrip\":%s,"
             "\"currentTripDurationSec\":%ld,\"currentTripDistance\":%.1f,\"periodBelowSpeedThresholdSec\":%ld,\"validGPSCount\":%d}",
             core->now, core->trip != TRIP_IDLE ? core->tripStart : 0.0,
             core->trip != TRIP_IDLE ? "true" : "false", core->trip == TRIP_SUSPECTED ? "true" : "false",
             core->trip != TRIP_IDLE ? (long) (core->now - core->tripStart) : 0L, core->distance,
             core->trip != TRIP_IDLE && core->belowSince > 0 ? (long) (core->now - core->belowSince) : 0L,
             core->validGpsCount);
    pthread_mutex_unlock(&core->lock);
    uselocale(previous);
}

/*
 * DriveSdkCore: the driving SDK's analysis core (libDriveSdkCore.so).
 *
 * It is fed one reading at a time (the SDK's SensorAllValues, 25 times a second, or once a second
 * in sensors-analysis-only mode) and answers with events: the code and JSON payload that
 * CoreToAppMessenger.handleEvent reads. It keeps the motion state, the trip state machine
 * (suspected start, start, suspected end, end), safety events, elastic GPS, standstill, the
 * cradle setting result, collisions, distracted driving and idling. libDriveSdkCoreJni.so is its JNI side.
 */
#ifndef DRIVE_CORE_H
#define DRIVE_CORE_H

/* Event codes, as in NativeReturnData */
enum {
    DC_LOG = 1,
    DC_SAFETY_EVENT = 2,
    DC_DISTRACTED_DRIVING = 4,
    DC_SUSPECTED_TRIP_START = 8,
    DC_TRIP_START = 9,
    DC_SUSPECTED_TRIP_END = 10,
    DC_TRIP_END = 11,
    DC_ELASTIC_GPS = 12,
    DC_ACTIVITY_DETECTED = 19,
    DC_SET_CRADLE_STATUS = 21,
    DC_CRADLE_STATUS = 22,
    DC_IDLING = 24,
    DC_STANDSTILL = 25,
    DC_COLLISION = 20,
    DC_COLLISION_ALERT = 26
};

/* MotionStateEnum ordinals */
enum { DC_NO_MOTION = 0, DC_IN_MOTION = 1, DC_MOTION_UNKNOWN = 2 };

/* One reading. Validity flags are SensorValueStatus == ValueStatusValid. */
typedef struct DcInput {
    double timeSec;              /* wall clock, seconds since 1970 */
    int speedValid;
    double speedKmh;
    int positionValid;
    double latitude, longitude;
    double positionTimeMs;       /* the fix's own time; a new fix has a new time */
    double accuracy;             /* metres */
    double positionConfidence;
    int bearingValid;
    double bearing;              /* degrees */
    int accelValid;
    double ax, ay, az;           /* m/s^2, device axes, gravity included */
    const float *accelSamples;   /* 100 Hz samples since the last reading: x,y,z triples */
    int accelSampleCount;
    int commandTripStart;        /* 1: manual start */
    int commandTripEnd;          /* UserCommandManualTripEndReason.cppValue, 0: none */
    int commandSetCradle;        /* 1: set cradle */
    int startTripAllowed;
    int endTripRequested;        /* 0: none, 1 passenger mode, 2 missing beacon, 3 detected beacon */
} DcInput;

typedef void (*DcEmit)(void *context, int eventType, const char *json, int logLevel);

typedef struct DcCore DcCore;

DcCore *dc_create(const char *configurationJson, int tripManagerEnabled);
void dc_destroy(DcCore *core);
void dc_set_configuration(DcCore *core, const char *configurationJson);
void dc_set_trip_manager_enabled(DcCore *core, int enabled);
/* Runs one step; the events it raises are handed to emit after the core's lock is released. */
void dc_process(DcCore *core, const DcInput *input, DcEmit emit, void *context);
int dc_motion_state(DcCore *core);
/* The TripState JSON, written into buffer (size bytes). */
void dc_trip_state_json(DcCore *core, char *buffer, int size);

#endif

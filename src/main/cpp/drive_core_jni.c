/*
 * DriveSdkCoreJni: the JNI side of DriveSdkCore (libDriveSdkCoreJni.so), loaded after it by
 * DriveSdkImpl.init. SensorsProcessor's natives drive one DcCore each (the handle is its address);
 * CoreToAppMessenger registers itself as the receiver of the core's events, which reach it through
 * doNativeCallback(NativeReturnData) with "eventType", "contextId" and, for logs, "logLevel".
 * AppToCoreMessenger only holds a handle: readings travel through SensorsProcessor.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>

#include "drive_core.h"

#define SENSORS "com/elrelia/sdk/drive/sdkWrapper/jniCounterParts/sensorsProcessor/sensors/"
#define RETURN_DATA "com/elrelia/sdk/drive/sdkWrapper/nativeUtils/NativeReturnData"

typedef struct { jobject messenger; } Messenger;

static pthread_mutex_t messengerLock = PTHREAD_MUTEX_INITIALIZER;
static Messenger *current;

/* ---- reading SensorAllValues ---- */

static jobject object_field(JNIEnv *env, jobject object, const char *name, const char *signature) {
    jclass type = (*env)->GetObjectClass(env, object);
    jfieldID field = (*env)->GetFieldID(env, type, name, signature);
    (*env)->DeleteLocalRef(env, type);
    return field == NULL ? NULL : (*env)->GetObjectField(env, object, field);
}

static jfieldID field_id(JNIEnv *env, jobject object, const char *name, const char *signature) {
    jclass type = (*env)->GetObjectClass(env, object);
    jfieldID field = (*env)->GetFieldID(env, type, name, signature);
    (*env)->DeleteLocalRef(env, type);
    return field;
}

static double double_field(JNIEnv *env, jobject object, const char *name) {
    jfieldID field = field_id(env, object, name, "D");
    return field == NULL ? 0 : (*env)->GetDoubleField(env, object, field);
}

static int int_field(JNIEnv *env, jobject object, const char *name) {
    jfieldID field = field_id(env, object, name, "I");
    return field == NULL ? 0 : (*env)->GetIntField(env, object, field);
}

/* SensorValue.status == ValueStatusValid (ordinal 0) */
static int is_valid(JNIEnv *env, jobject value) {
    jobject status = object_field(env, value, "status", "L" SENSORS "SensorValueStatus;");
    jclass enumType;
    jint ordinal;
    if (status == NULL) return 0;
    enumType = (*env)->FindClass(env, "java/lang/Enum");
    ordinal = (*env)->CallIntMethod(env, status, (*env)->GetMethodID(env, enumType, "ordinal", "()I"));
    (*env)->DeleteLocalRef(env, enumType);
    (*env)->DeleteLocalRef(env, status);
    return ordinal == 0;
}

/* the 100 Hz accelerometer samples (List<SensorSample>) as x,y,z triples; the caller frees them */
static float *accel_samples(JNIEnv *env, jobject values, int *count) {
    jobject list = object_field(env, values, "accelSensorsBuffer", "Ljava/util/List;");
    jclass listType;
    jmethodID size, get;
    float *samples;
    int i;
    *count = 0;
    if (list == NULL) return NULL;
    listType = (*env)->FindClass(env, "java/util/List");
    size = (*env)->GetMethodID(env, listType, "size", "()I");
    get = (*env)->GetMethodID(env, listType, "get", "(I)Ljava/lang/Object;");
    *count = (*env)->CallIntMethod(env, list, size);
    samples = *count > 0 ? malloc(sizeof(float) * 3 * *count) : NULL;
    if (samples == NULL) *count = 0;
    for (i = 0; i < *count; i++) {
        jobject sample = (*env)->CallObjectMethod(env, list, get, i);
        samples[3 * i] = (*env)->GetFloatField(env, sample, field_id(env, sample, "x", "F"));
        samples[3 * i + 1] = (*env)->GetFloatField(env, sample, field_id(env, sample, "y", "F"));
        samples[3 * i + 2] = (*env)->GetFloatField(env, sample, field_id(env, sample, "z", "F"));
        (*env)->DeleteLocalRef(env, sample);
    }
    (*env)->DeleteLocalRef(env, listType);
    (*env)->DeleteLocalRef(env, list);
    return samples;
}

static void read_input(JNIEnv *env, jobject values, DcInput *in) {
    jobject speed = object_field(env, values, "speed", "L" SENSORS "SensorSpeedValue;");
    jobject position = object_field(env, values, "position", "L" SENSORS "SensorPositionValue;");
    jobject bearing = object_field(env, values, "bearing", "L" SENSORS "SensorBearingValue;");
    jobject acceleration = object_field(env, values, "acceleration", "L" SENSORS "SensorAccelerationValue;");
    jobject commands = object_field(env, values, "userCommands", "L" SENSORS "UserCommands;");
    jobject logic = object_field(env, values, "externalLogic", "L" SENSORS "ExternalLogicValue;");
    jobject clock = object_field(env, values, "sensorsSystemClock", "L" SENSORS "SensorSystemClockValue;");
    jlong timestamp = (*env)->GetLongField(env, values, field_id(env, values, "timestamp", "J"));

    /* the wall clock of the reading: timestamp (ms), else the system clock value (s) */
    in->timeSec = timestamp > 0 ? timestamp / 1000.0 : double_field(env, clock, "timeInSecSince1970");
    in->speedValid = is_valid(env, speed);
    in->speedKmh = double_field(env, speed, "speed");
    in->positionValid = is_valid(env, position);
    in->latitude = double_field(env, position, "latitude");
    in->longitude = double_field(env, position, "longitude");
    in->positionTimeMs = double_field(env, position, "timestamp");
    in->accuracy = (*env)->GetFloatField(env, position, field_id(env, position, "accuracy", "F"));
    in->positionConfidence = double_field(env, position, "confidence");
    in->bearingValid = is_valid(env, bearing);
    in->bearing = double_field(env, bearing, "bearing");
    in->accelValid = is_valid(env, acceleration);
    in->ax = double_field(env, acceleration, "x");
    in->ay = double_field(env, acceleration, "y");
    in->az = double_field(env, acceleration, "z");
    in->commandTripStart = int_field(env, commands, "commandTripStart");
    in->commandTripEnd = int_field(env, commands, "commandTripEnd");
    in->commandSetCradle = int_field(env, commands, "commandSetCradle");
    in->startTripAllowed = (*env)->GetBooleanField(env, logic, field_id(env, logic, "isStartTripAllowed", "Z"));
    in->endTripRequested = int_field(env, logic, "isEndTripRequested");
    in->accelSamples = accel_samples(env, values, &in->accelSampleCount);

    (*env)->DeleteLocalRef(env, speed);
    (*env)->DeleteLocalRef(env, position);
    (*env)->DeleteLocalRef(env, bearing);
    (*env)->DeleteLocalRef(env, acceleration);
    (*env)->DeleteLocalRef(env, commands);
    (*env)->DeleteLocalRef(env, logic);
    (*env)->DeleteLocalRef(env, clock);
}

/* ---- events to CoreToAppMessenger ---- */

static void emit(void *context, int eventType, const char *json, int logLevel) {
    JNIEnv *env = context;
    jclass dataType, messengerType;
    jobject data, key, value, messenger = NULL;
    jmethodID setInteger, setString, callback;
    if ((*env)->ExceptionCheck(env)) return;
    pthread_mutex_lock(&messengerLock);
    if (current != NULL) messenger = (*env)->NewLocalRef(env, current->messenger);
    pthread_mutex_unlock(&messengerLock);
    if (messenger == NULL) return;

    dataType = (*env)->FindClass(env, RETURN_DATA);
    if (dataType == NULL) return;
    data = (*env)->NewObject(env, dataType, (*env)->GetMethodID(env, dataType, "<init>", "()V"));
    setInteger = (*env)->GetMethodID(env, dataType, "setDataIntegerField", "(Ljava/lang/String;I)V");
    setString = (*env)->GetMethodID(env, dataType, "setDataStringField", "(Ljava/lang/String;Ljava/lang/String;)V");

    key = (*env)->NewStringUTF(env, "eventType");
    (*env)->CallVoidMethod(env, data, setInteger, key, eventType);
    (*env)->DeleteLocalRef(env, key);
    key = (*env)->NewStringUTF(env, "contextId");
    value = (*env)->NewStringUTF(env, json);
    (*env)->CallVoidMethod(env, data, setString, key, value);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, value);
    if (eventType == DC_LOG) {
        key = (*env)->NewStringUTF(env, "logLevel");
        (*env)->CallVoidMethod(env, data, setInteger, key, logLevel);
        (*env)->DeleteLocalRef(env, key);
    }
    messengerType = (*env)->GetObjectClass(env, messenger);
    callback = (*env)->GetMethodID(env, messengerType, "doNativeCallback", "(L" RETURN_DATA ";)V");
    (*env)->CallVoidMethod(env, messenger, callback, data);
    (*env)->DeleteLocalRef(env, messengerType);
    (*env)->DeleteLocalRef(env, data);
    (*env)->DeleteLocalRef(env, dataType);
    (*env)->DeleteLocalRef(env, messenger);
}

/* ---- SensorsProcessor ---- */

#define CORE(handle) ((DcCore *) (intptr_t) (handle))

JNIEXPORT jlong JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_initJniCounterPart(
        JNIEnv *env, jobject self, jstring configurationJson, jboolean enableTripManagerModule) {
    const char *json = configurationJson == NULL ? NULL : (*env)->GetStringUTFChars(env, configurationJson, NULL);
    DcCore *core = dc_create(json, enableTripManagerModule);
    if (json != NULL) (*env)->ReleaseStringUTFChars(env, configurationJson, json);
    (void) self;
    return (jlong) (intptr_t) core;
}

JNIEXPORT void JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_nativeProcess(
        JNIEnv *env, jobject self, jobject sensorAllValues, jlong handle) {
    DcInput input = {0};
    (void) self;
    if (handle == 0 || sensorAllValues == NULL) return;
    read_input(env, sensorAllValues, &input);
    if (!(*env)->ExceptionCheck(env)) dc_process(CORE(handle), &input, emit, env);
    free((void *) input.accelSamples);
}

JNIEXPORT void JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_disposeCounterPart(
        JNIEnv *env, jobject self, jlong handle) {
    (void) env;
    (void) self;
    dc_destroy(CORE(handle));
}

JNIEXPORT jint JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_getIsInMotionState(
        JNIEnv *env, jobject self, jlong handle) {
    (void) env;
    (void) self;
    return handle == 0 ? DC_MOTION_UNKNOWN : dc_motion_state(CORE(handle));
}

JNIEXPORT jstring JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_nativeGetTripState(
        JNIEnv *env, jobject self, jlong handle) {
    char json[512];
    (void) self;
    if (handle == 0) return NULL;
    dc_trip_state_json(CORE(handle), json, sizeof json);
    return (*env)->NewStringUTF(env, json);
}

JNIEXPORT void JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_nativeSetTripManagerModuleEnabled(
        JNIEnv *env, jobject self, jlong handle, jboolean enabled) {
    (void) env;
    (void) self;
    if (handle != 0) dc_set_trip_manager_enabled(CORE(handle), enabled);
}

JNIEXPORT void JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_setNewConfiguration(
        JNIEnv *env, jobject self, jlong handle, jstring configurationJson) {
    const char *json;
    (void) self;
    if (handle == 0 || configurationJson == NULL) return;
    json = (*env)->GetStringUTFChars(env, configurationJson, NULL);
    dc_set_configuration(CORE(handle), json);
    (*env)->ReleaseStringUTFChars(env, configurationJson, json);
}

/* The core makes no network requests (NETWORK_REQUEST is never raised), so no answer is awaited. */
JNIEXPORT void JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_jniCounterParts_sensorsProcessor_SensorsProcessor_nativeHandleNetworkResponse(
        JNIEnv *env, jobject self, jstring response, jstring error, jstring requestId, jlong handle) {
    (void) env, (void) self, (void) response, (void) error, (void) requestId, (void) handle;
}

/* ---- CoreToAppMessenger: the receiver of the core's events ---- */

JNIEXPORT jlong JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_messengers_coreToApp_CoreToAppMessenger_initNativeCounterPart(JNIEnv *env, jobject self) {
    Messenger *messenger = malloc(sizeof(Messenger));
    if (messenger == NULL) return 0;
    messenger->messenger = (*env)->NewGlobalRef(env, self);
    pthread_mutex_lock(&messengerLock);
    current = messenger;
    pthread_mutex_unlock(&messengerLock);
    return (jlong) (intptr_t) messenger;
}

JNIEXPORT void JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_messengers_coreToApp_CoreToAppMessenger_disposeCounterPart(JNIEnv *env, jobject self, jlong handle) {
    Messenger *messenger = (Messenger *) (intptr_t) handle;
    (void) self;
    if (messenger == NULL) return;
    pthread_mutex_lock(&messengerLock);
    if (current == messenger) current = NULL;
    pthread_mutex_unlock(&messengerLock);
    (*env)->DeleteGlobalRef(env, messenger->messenger);
    free(messenger);
}

/* ---- AppToCoreMessenger ---- */

JNIEXPORT jlong JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_messengers_appToCore_AppToCoreMessenger_initNativeCounterPart(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    return (jlong) (intptr_t) malloc(1);
}

JNIEXPORT void JNICALL
Java_com_elrelia_sdk_drive_sdkWrapper_messengers_appToCore_AppToCoreMessenger_disposeCounterPart(JNIEnv *env, jobject self, jlong handle) {
    (void) env;
    (void) self;
    free((void *) (intptr_t) handle);
}

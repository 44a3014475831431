/*
 * jni-lib: the app's native key store (libjni-lib.so), loaded by Application. DBUtils keeps the
 * 64-byte Realm key in a file at the path it is given (a primary and a backup copy).
 * nativeO reads it, nativeG reads it or makes and stores a new one, nativePK stores the one given.
 */
#include <jni.h>
#include <stdio.h>

#define KEY_SIZE 64

static int read_key(const char *path, jbyte key[KEY_SIZE]) {
    FILE *file = fopen(path, "rb");
    size_t count;
    int extra;
    if (file == NULL) return 0;
    count = fread(key, 1, KEY_SIZE, file);
    extra = fgetc(file);
    fclose(file);
    return count == KEY_SIZE && extra == EOF;
}

static int write_key(const char *path, const jbyte *key, jsize size) {
    FILE *file = fopen(path, "wb");
    int ok;
    if (file == NULL) return 0;
    ok = fwrite(key, 1, size, file) == (size_t) size;
    return fclose(file) == 0 && ok;
}

static jbyteArray to_array(JNIEnv *env, const jbyte key[KEY_SIZE]) {
    jbyteArray array = (*env)->NewByteArray(env, KEY_SIZE);
    if (array != NULL) (*env)->SetByteArrayRegion(env, array, 0, KEY_SIZE, key);
    return array;
}

/* the stored key, or null when there is none or the file is not a key */
JNIEXPORT jbyteArray JNICALL
Java_com_elrelia_mobile_asimov_database_DBUtils_nativeO(JNIEnv *env, jobject self, jstring databasePath) {
    const char *path = (*env)->GetStringUTFChars(env, databasePath, NULL);
    jbyte key[KEY_SIZE];
    int found = read_key(path, key);
    (void) self;
    (*env)->ReleaseStringUTFChars(env, databasePath, path);
    return found ? to_array(env, key) : NULL;
}

/* the stored key; without one, a new random key is stored and returned (null if it can't be stored) */
JNIEXPORT jbyteArray JNICALL
Java_com_elrelia_mobile_asimov_database_DBUtils_nativeG(JNIEnv *env, jobject self, jstring databasePath) {
    const char *path = (*env)->GetStringUTFChars(env, databasePath, NULL);
    jbyte key[KEY_SIZE];
    int ok = read_key(path, key);
    (void) self;
    if (!ok) {
        FILE *random = fopen("/dev/urandom", "rb");
        ok = random != NULL && fread(key, 1, KEY_SIZE, random) == KEY_SIZE;
        if (random != NULL) fclose(random);
        ok = ok && write_key(path, key, KEY_SIZE);
    }
    (*env)->ReleaseStringUTFChars(env, databasePath, path);
    return ok ? to_array(env, key) : NULL;
}

/* stores the key; an IOException when the file can't be written */
JNIEXPORT void JNICALL
Java_com_elrelia_mobile_asimov_database_DBUtils_nativePK(JNIEnv *env, jobject self, jstring databasePath, jbyteArray databaseKey) {
    const char *path = (*env)->GetStringUTFChars(env, databasePath, NULL);
    jsize size = (*env)->GetArrayLength(env, databaseKey);
    jbyte *key = (*env)->GetByteArrayElements(env, databaseKey, NULL);
    int ok = write_key(path, key, size);
    (void) self;
    (*env)->ReleaseByteArrayElements(env, databaseKey, key, JNI_ABORT);
    if (!ok) {
        jclass io = (*env)->FindClass(env, "java/io/IOException");
        if (io != NULL) (*env)->ThrowNew(env, io, path);
    }
    (*env)->ReleaseStringUTFChars(env, databasePath, path);
}

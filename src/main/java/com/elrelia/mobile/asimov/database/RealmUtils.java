/*
 * Holds one process-wide Realm encryption key and hands it to Realm configurations, and bundles
 * Realm helpers for per-user files, file sizes, schema dumps, key diagnostics and sharing copies
 * of the app's databases. The key is resolved once, when get() first touches the lazy holder. The
 * constructor tries dbUtils.o(), then dbUtils.oBackup(), then getBomb(), which asks
 * KeyStoreKeyGenerator and falls back to dbUtils.g(). Every encrypted configuration built through
 * getEncryptedInstance, including getRealmForUser, uses that same in-memory bomb, and
 * logKeyDiagnostics compares it with the values dbUtils returns at call time.
 */
package com.elrelia.mobile.asimov.database;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.google.android.gms.common.util.Hex;
import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.R;
import com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching.PostedSpeedDB;
import com.elrelia.mobile.asimov.core.database.ConfigurationDB;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.secure.core.KeyStoreKeyGenerator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

public class RealmUtils {
    /**
     * Field initializers run before the constructor body, so this instance already exists when the
     * constructor calls it.
     */
    private final DBUtils dbUtils = new DBUtils();
    /**
     * Encryption key handed to every configuration from getEncryptedInstance; it is assigned only
     * in the constructor and only read afterwards.
     */
    private byte[] bomb;

    /**
     * Private so that instances come only from the lazy holder. The fallback order matters: a
     * non-null dbUtils.o() result wins outright. Otherwise a non-null dbUtils.oBackup() result is
     * used, passed to dbUtils.pk and reported so the recovery shows up in crash reports. getBomb
     * runs only when both are null.
     */
    private RealmUtils() {
        bomb = dbUtils.o();
        if (bomb == null) {
            byte[] backupKey = dbUtils.oBackup();
            if (backupKey != null) {
                bomb = backupKey;
                dbUtils.pk(backupKey);
                String realmKeyDiagnostics = "Recovered Realm encryption key from native backup file (primary key file was missing/corrupted)";
                CrashReporter.reportCrash(new Exception(realmKeyDiagnostics));
            } else {
                bomb = getBomb();
            }
        }
    }

    /**
     * Maps a Realm field type to the Java source text of the matching class literal, used by
     * printSchema's generated code; for example INTEGER yields "int.class", and any type without a
     * case keeps the default "RealmObject.class".
     */
    private String calcRealmNativeType(RealmFieldType fldType) {
        String res = "RealmObject.class";
        switch (fldType) {
            case INTEGER:
                res = "int.class";
                break;
            case BOOLEAN:
                res = "boolean.class";
                break;
            case STRING:
                res = "String.class";
                break;
            case BINARY:
                res = "byte[].class";
                break;
            case DATE:
                res = "Date.class";
                break;
            case FLOAT:
                res = "float.class";
                break;
            case DOUBLE:
                res = "double.class";
                break;
            case LIST:
                res = "RealmList.class";
                break;
        }
        return res;
    }

    /**
     * Copies oldFilePath byte for byte to outFileName in 1 KB chunks and returns the copy's
     * absolute path, or null when opening, reading or writing throws IOException; the loop stops
     * when read returns -1 at end of stream.
     */
    private String copyBundledRealmFile(String oldFilePath, String outFileName) {
        try {
            File file = new File(outFileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            FileInputStream fis = new FileInputStream(new File(oldFilePath));
            byte[] mBuffer = new byte[1024];
            int mLength;
            while ((mLength = fis.read(mBuffer)) > 0) {
                outputStream.write(mBuffer, 0, mLength);
            }
            outputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Entry point for the singleton; the first call triggers holder class initialization and with
     * it the key resolution in the constructor.
     */
    public static RealmUtils get() {
        return RealmUtilsLazyHolder.getInstance();
    }

    /**
     * Tries KeyStoreKeyGenerator first. A non-empty loaded string is turned into bytes in the
     * platform default charset, forced to 64 bytes (the length Realm requires for an encryption
     * key), passed to dbUtils.pk and returned. An empty or null result, or any exception (which is
     * also reported), falls back to dbUtils.g().
     */
    private byte[] getBomb() {
        Context context = Application.getContextFromApplicationClass();

        try {
            KeyStoreKeyGenerator keyStoreKeyGenerator = KeyStoreKeyGenerator.get(context, context.getPackageName());
            String keyFromKeyStore = keyStoreKeyGenerator.loadKeys();
            if (!TextUtils.isEmpty(keyFromKeyStore)) {
                // Arrays.copyOf pads or truncates: a 44-byte string becomes those 44 bytes
                // followed by 20 zero bytes, while a 100-byte string keeps only its first 64.
                byte[] keyFromKeyStoreCopyOf = Arrays.copyOf(keyFromKeyStore.getBytes(), 64);
                dbUtils.pk(keyFromKeyStoreCopyOf);
                return keyFromKeyStoreCopyOf;
            } else {
                return dbUtils.g();
            }
        } catch (Exception e) {
            String realmKeyDiagnostics = "Exception in getBomb: " + e.getMessage();
            CrashReporter.reportCrash(new Exception(realmKeyDiagnostics));
            return dbUtils.g();
        }
    }

    /**
     * Builds <external cache>/db/<dbName>, and mkdirs creates every segment of that path,
     * including dbName itself as a directory. Returns null when the device has no external cache
     * directory, which generateRealmDBFiles treats as nothing to export.
     */
    private File getExportableStorage(String dbName) {
        Context context = Application.getContextFromApplicationClass();
        File cache = context.getExternalCacheDir();
        if (cache != null) {
            cache = new File(cache.getPath() + File.separator + "db" + File.separator + dbName);
            cache.mkdirs();
            return cache;
        }
        return null;
    }

    /**
     * Opens a share chooser that carries one stream per exported Realm copy; when
     * generateRealmDBFiles returns null, nothing is shown.
     */
    public void exportDatabase(Context context) {
        ArrayList<Uri> list = generateRealmDBFiles();
        if (list != null) {
            Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE);
            share.setType("application/octet-stream");
            share.putExtra(Intent.EXTRA_SUBJECT, "DB Export");
            share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);

            context.startActivity(Intent.createChooser(share, "Export DB"));
        }
    }

    /**
     * Writes copies of the default, posted-speed, common and configuration Realms, in that order,
     * into the external cache. It returns one FileProvider content URI per copy, all under the
     * authority from R.string.file_provider_authority. Each Realm instance is closed right after
     * its copy is written.
     */
    public ArrayList<Uri> generateRealmDBFiles() {
        ArrayList<Uri> list = new ArrayList<>();
        Context context = Application.getContextFromApplicationClass();

        File defaultRealmFileCacheDir = getExportableStorage("defaultDbExport.realm");
        if (defaultRealmFileCacheDir == null) {
            return null;
        }
        Realm defaultRealm = Realm.getDefaultInstance();
        // writeCopyTo refuses an existing destination, so the leaf that getExportableStorage just
        // created as an empty directory, or an earlier export at that path, is removed first.
        if (defaultRealmFileCacheDir.exists()) {
            defaultRealmFileCacheDir.delete();
        }
        defaultRealm.writeCopyTo(defaultRealmFileCacheDir);
        defaultRealm.close();
        Uri pathUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), defaultRealmFileCacheDir);
        list.add(pathUri);

        Realm postedSpeedRealm = PostedSpeedDB.getRealm();
        File postedSpeedRealmFileCacheDir = getExportableStorage("postedSpeedDbExport.realm");
        if (postedSpeedRealmFileCacheDir.exists()) {
            postedSpeedRealmFileCacheDir.delete();
        }
        postedSpeedRealm.writeCopyTo(postedSpeedRealmFileCacheDir);
        postedSpeedRealm.close();
        pathUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), postedSpeedRealmFileCacheDir);
        list.add(pathUri);

        Realm commonRealm = CommonDB.getRealm();
        File commonRealmFileCacheDir = getExportableStorage("commonDbExport.realm");
        if (commonRealmFileCacheDir.exists()) {
            commonRealmFileCacheDir.delete();
        }
        commonRealm.writeCopyTo(commonRealmFileCacheDir);
        commonRealm.close();
        pathUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), commonRealmFileCacheDir);
        list.add(pathUri);

        Realm configurationRealm = ConfigurationDB.getConfigurationRealm();
        File configurationRealmFileCacheDir = getExportableStorage("ConfigurationDB.realm");
        if (configurationRealmFileCacheDir.exists()) {
            configurationRealmFileCacheDir.delete();
        }
        configurationRealm.writeCopyTo(configurationRealmFileCacheDir);
        configurationRealm.close();
        pathUri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), configurationRealmFileCacheDir);
        list.add(pathUri);

        return list;
    }

    /**
     * Sets bomb on the caller's builder, which changes the builder itself, then builds; every
     * Realm opened on the same file must use this same key to read it.
     */
    public RealmConfiguration getEncryptedInstance(RealmConfiguration.Builder builder) {
        builder.encryptionKey(bomb);
        return builder.build();
    }

    /**
     * Renders the key as lowercase hex, two characters per byte, so a 64-byte key gives 128
     * characters; returns a fixed message when bomb is null.
     */
    public String getKeyForDebug() {
        if (bomb != null) {
            return Hex.bytesToStringLowercase(bomb);
        } else {
            return "Key is empty";
        }
    }

    /**
     * The file name comes from the hash of the id's decimal text: userId 7 gives "7".hashCode() =
     * 55, so the file is "RealmUser55.realm". The file is compacted on open, stays at schema
     * version 0 with RealmUserMigration(0), and is encrypted with the shared key.
     */
    public Realm getRealmForUser(int userId) {
        final String realmFileName = "RealmUser" + String.valueOf(userId).hashCode() + ".realm";
        final RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder()
                .name(realmFileName)
                .compactOnLaunch()
                .schemaVersion(0L)
                .migration(new RealmUserMigration(0));
        return Realm.getInstance(get().getEncryptedInstance(realmConfigurationBuilder));
    }

    /**
     * Returns the Realm file's size in whole KB by integer division, e.g. 2,500 bytes gives 2, and
     * returns 0 if anything throws. The finally block closes the passed Realm in every case, so
     * the caller must not use it afterwards.
     */
    public int getSizeOfDb(Realm realm) {
        try {
            File file = new File(realm.getPath());
            long sizeInKB = file.length() / 1024;
            String fileSize = String.valueOf(sizeInKB);
            // Integer.parseInt throws for sizes above Integer.MAX_VALUE KB, and the catch turns
            // that into 0.
            return Integer.parseInt(fileSize);
        } catch (Exception e) {
            Logger.log("RealmUtils", "Failed to create file with exception: " + e.getMessage(), Logger.INFO);
            return 0;
        } finally {
            realm.close();
        }
    }

    /**
     * Logs diagnostic information about realm keys for debugging decryption issues.
     * This helps identify whether the issue is key storage, key retrieval, or key mismatch.
     *
     * @param context A descriptive context for the diagnostic output
     * @param exception The exception that triggered this diagnostic (optional, can be null)
     */
    public void logKeyDiagnostics(String context, Exception exception) {
        // dbUtils values are read fresh at call time, while bomb was fixed at construction, so the
        // comparisons show whether the stored values still agree with the key in use. Any failure
        // while building or reporting is swallowed and only logged, so callers in error paths get
        // no second exception.
        try {
            byte[] primaryKey = dbUtils.o();
            byte[] backupKey = dbUtils.oBackup();
            byte[] currentInMemoryKey = bomb;

            // Only presence and length are logged; the key material itself stays out of logs
            String primaryKeyState = primaryKey != null ? "<" + primaryKey.length + " bytes>" : "NULL";
            String backupKeyState = backupKey != null ? "<" + backupKey.length + " bytes>" : "NULL";
            String currentKeyState = currentInMemoryKey != null ? "<" + currentInMemoryKey.length + " bytes>" : "NULL";

            // Arrays.equals treats two nulls as equal, so a key missing on both sides reports
            // true.
            boolean primaryEqualsCurrent = java.util.Arrays.equals(primaryKey, currentInMemoryKey);
            boolean backupEqualsCurrent = java.util.Arrays.equals(backupKey, currentInMemoryKey);
            boolean primaryEqualsBackup = java.util.Arrays.equals(primaryKey, backupKey);

            String diagnostics = String.format(
                    "RealmKey Diagnostics for [%s]: primaryKey=%s, backupKey=%s, currentInMemoryKey=%s, " +
                            "primaryMatchesCurrent=%b, backupMatchesCurrent=%b, primaryMatchesBackup=%b",
                    context,
                    primaryKeyState,
                    backupKeyState,
                    currentKeyState,
                    primaryEqualsCurrent,
                    backupEqualsCurrent,
                    primaryEqualsBackup
            );

            Logger.log("RealmUtils", diagnostics, Logger.FILE_ONLY);
            CrashReporter.enhanceCrashWithLog(diagnostics);

            String crashMessage = "RealmDecryptionDiagnostics [" + context + "]: " + diagnostics;
            // This is reported as a crash even when nothing crashed; the passed exception becomes
            // the cause and may be null.
            CrashReporter.reportCrash(new Exception(crashMessage, exception));
        } catch (Exception e) {
            Logger.log("RealmUtils", "Failed to log key diagnostics: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }

    /**
     * Logs the schema at error level, sorted by class name so the output order is stable. It first
     * writes one summary line per class, then for each class a chained statement such as
     * schema.create("Foo").addField("id", int.class, FieldAttribute.PRIMARY_KEY), with one line
     * per further field and a closing semicolon.
     */
    public void printSchema(RealmSchema schema) {

        StringBuilder builder = new StringBuilder();
        Log.e("RealmObjectSchema", "schema:");
        Set<RealmObjectSchema> set = schema.getAll();
        ArrayList<RealmObjectSchema> myArrayList = new ArrayList<RealmObjectSchema>(set);
        Collections.sort(myArrayList, new Comparator<RealmObjectSchema>() {
            @Override
            public int compare(RealmObjectSchema lhs, RealmObjectSchema rhs) {
                return lhs.getClassName().compareTo(rhs.getClassName());
            }
        });

        for (RealmObjectSchema objSchema : myArrayList) {
            Log.e("RealmObjectSchema", "class = " + objSchema.getClassName() +
                    (objSchema.hasPrimaryKey() ? "; PK = " + objSchema.getPrimaryKey() : "") +
                    "; fields = " + objSchema.getFieldNames());
        }

        for (RealmObjectSchema objSchema : myArrayList) {
            // The builder is reused across classes, so it is cleared here to make each statement
            // start empty.
            builder.setLength(0);
            builder.append("schema.create(\"").append(objSchema.getClassName()).append("\")");
            for (String prop : objSchema.getFieldNames()) {
                builder.append(".addField(\"").append(prop)
                        .append("\", ").append(calcRealmNativeType(objSchema.getFieldType(prop)));
                if (objSchema.isPrimaryKey(prop)) {
                    builder.append(", FieldAttribute.PRIMARY_KEY)\n");
                } else {
                    builder.append(")\n");
                }
            }
            Log.e("RealmObjectSchema", builder.append(";").toString());
        }
    }

    /**
     * Initialization-on-demand holder: the JVM initializes this class once, on the first
     * getInstance call, so the constructor and its key lookup run once.
     */
    private static class RealmUtilsLazyHolder {
        private static final RealmUtils INSTANCE = new RealmUtils();

        static RealmUtils getInstance() {
            return INSTANCE;
        }
    }
}

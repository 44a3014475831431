/*
 * Builds one shared configuration for the encrypted Realm file named by REALM_NAME and hands out
 * Realm instances opened from it. The private constructor assembles a builder with the schema
 * version, the modules and the migration, and passes it to RealmUtils for the encrypted
 * configuration. It then opens the file once to initialise the primary key generator and only then
 * stores the configuration. getRealm goes through the synchronized getInstance, so the first
 * caller pays for opening the file and later callers reuse the stored configuration. Open failures
 * are logged and reported, not thrown.
 */
package com.elrelia.mobile.asimov.database;

import com.elrelia.mobile.asimov.core.networking.responses.RealmAsimovCoreModule;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.PrimaryKeyGeneratorForRealm;
import com.elrelia.mobile.asimov.v5.realm.RealmAsimovProtocolV5Module;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.util.Locale;

public class CommonDB {

    public static final String REALM_NAME = "CommonEncrypted.realm";

    private static CommonDB instance;

    private RealmConfiguration config;

    private CommonDB() {

        try {
            // Changing the module classes needs a higher schemaVersion and matching steps in
            // ElreliaRealmMigration, or Realm will not open an existing file with the new schema.
            RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .compactOnLaunch(new GRCompactOnLaunch())
                    .allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true)
                    .schemaVersion(61)
                    .modules(new RealmCommon(), new RealmAsimovCoreModule(), new RealmAsimovProtocolV5Module(), new RealmAsimov())
                    .migration(new ElreliaRealmMigration());

            RealmConfiguration openedConfig = RealmUtils.get().getEncryptedInstance(configBuilder);

            PrimaryKeyGeneratorForRealm primaryKeyGenerator = new PrimaryKeyGeneratorForRealm();

            Realm realm = Realm.getInstance(openedConfig);
            // The generator is seeded from an open instance of this same file before the
            // configuration is published, so it is ready before any caller can reach getRealm.
            primaryKeyGenerator.init(REALM_NAME, realm);


            realm.close();
            // config is assigned only after the open and the generator setup have succeeded, so
            // any exception above leaves it null.
            config = openedConfig;
            long dbSize = RealmUtils.get().getSizeOfDb(realm);
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "CommonDB", "CommonDB size: " + dbSize, 0);
        } catch (RealmFileException e) {
            // Only file errors get the key diagnostics, written before the same logging and crash
            // reporting that the generic branch below does.
            RealmUtils.get().logKeyDiagnostics(REALM_NAME, e);
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "CommonDB", "Failed to create Realm: " + REALM_NAME + " with exception: " + e.getMessage(), 0);
            String errorDescription = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, e.getMessage());
            CrashReporter.reportCrash(new Exception(errorDescription));

        } catch (Exception e) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Miscellaneous, "CommonDB", "Failed to create Realm: " + REALM_NAME + " with exception: " + e.getMessage(), 0);
            String errorDescription = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, e.getMessage());
            CrashReporter.reportCrash(new Exception(errorDescription));
        }
    }

    private static synchronized CommonDB getInstance() {
        if (instance == null || instance.config == null) {

            // The constructor catches every failure and only reports it, so an instance is still
            // stored. If opening failed, config stays null and the next call retries construction.
            instance = new CommonDB();
        }
        return instance;
    }

    public static Realm getRealm() {
        // Each call returns a new reference-counted Realm instance, which the caller must close on
        // the thread that obtained it.
        return Realm.getInstance(getInstance().config);
    }
}

/*
 * Holds the encrypted Realm database for configuration data as a lazily created singleton. The
 * private constructor builds the RealmConfiguration once, and getConfigurationRealm opens Realm
 * instances from it. Writes go through pushToDb, either on the caller's thread or queued on a
 * single background thread. Reads such as getConfiguration return detached copies, so the data
 * stays usable after the Realm is closed. deleteConfigurationDbRealm removes the database file and
 * drops the singleton, so the next getInstance builds a fresh configuration and executor.
 */
package com.elrelia.mobile.asimov.core.database;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.ConfiguratorDBMigrator;
import com.elrelia.mobile.asimov.database.RealmUtils;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLogger;
import com.elrelia.mobile.asimov.managers.newLogger.FeatureLoggerType;
import com.elrelia.mobile.asimov.utilities.ExtensionsKt;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmError;
import io.realm.exceptions.RealmFileException;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * We support encrypted local DB (Realm) for the configurator.
 */
public class ConfigurationDB {
    /**
     * File name of the Realm database; the constructor's configuration and the logged failure
     * messages both use it.
     */
    public static final String REALM_NAME = "ConfigurationDBEncrypted.realm";

    /**
     * Stays null if building the encrypted configuration threw in the constructor.
     */
    private RealmConfiguration config;

    private static ConfigurationDB instance;

    /**
     * Deferred pushes run one at a time on a single thread, in the order they were queued.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(1);

    /**
     * Builds the configuration with compaction on launch, the ConfiguratorDBMigrator for schema
     * changes, and only the classes listed in ConfigurationModule. Queries and writes on the UI
     * thread are allowed, so immediate pushes can run from the main thread. Failures are logged to
     * file and reported through CrashReporter but not rethrown, so the object is still created.
     */
    private ConfigurationDB() {
        try {
            RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .compactOnLaunch()
                    .allowQueriesOnUiThread(true)
                    .allowWritesOnUiThread(true)
                    .migration(new ConfiguratorDBMigrator())
                    .schemaVersion(83L)
                    .modules(new ConfigurationModule());

            // Use a local encryption key
            config = RealmUtils.get().getEncryptedInstance(realmConfigBuilder);

        } catch (RealmFileException rfe) {
            // A file exception first has key diagnostics logged for this Realm, then goes through
            // the same logging and reporting as other exceptions.
            RealmUtils.get().logKeyDiagnostics(REALM_NAME, rfe);
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + rfe.getMessage(), Logger.FILE_ONLY);
            String errorDetails = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, rfe.getMessage());
            CrashReporter.reportCrash(new Exception(errorDetails));
        } catch (Exception e) {
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + e.getMessage(), Logger.FILE_ONLY);
            String errorDetails = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, e.getMessage());
            CrashReporter.reportCrash(new Exception(errorDetails));
        }

    }

    /**
     * Pushes the model to the database.
     *
     * @param realmModelObj Concrete instance of <code>RealmObject</code> or something derived from it.
     */
    private void doPushToDb(final RealmObject realmModelObj) {
        // Try-with-resources closes the Realm after the transaction. insertOrUpdate replaces an
        // existing object with the same primary key or inserts a new one. Errors are only logged,
        // so callers of pushToDb cannot tell that a write failed.
        try (Realm configurationRealm = getConfigurationRealm()) {
            configurationRealm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(realmModelObj));
        } catch (Exception e) {
            Logger.log("ConfigurationDB", "Failed to push configuration to DB with exception: " + e, Logger.ERROR);
        }
    }

    /**
     * Acquires a Realm instance with a local encryption key.
     * Be sure to close this Realm instance when you are done with it!
     *
     * @return a Realm instance with a local encryption key.
     */
    public static Realm getConfigurationRealm() {
        // Each call opens a Realm instance that the caller must close. The first call also creates
        // the singleton and its configuration.
        return Realm.getInstance(getInstance().config);
    }

    static ConfigurationDB getInstance() {
        // The singleton is created on first use and again after deleteConfigurationDbRealm clears
        // it.
        if (instance == null) {
            instance = new ConfigurationDB();
        }
        return instance;
    }

    /**
     * Clears all objects of the given {@code modelClass} from the repository.
     *
     * @param modelClass Class type of the {@code RealmObject} to remove.
     */
    public void clearEntry(final Class modelClass) {
        try (Realm configurationRealm = getConfigurationRealm()) {
            // Removes every stored object of modelClass and leaves other classes untouched. A
            // failure is logged through FeatureLogger and not rethrown.
            configurationRealm.executeTransaction(transactionRealm -> transactionRealm.delete(modelClass));
        } catch (Exception e) {
            FeatureLogger.INSTANCE.log(FeatureLoggerType.Configurator, ExtensionsKt.getTAG(this),
                    "Failed to delete entry [" + modelClass.getSimpleName() + "] from realm with exception: " + e.getMessage(), 0);
        }
    }

    void deleteConfigurationDbRealm() {
        try {
            // Deletes the Realm file itself, unlike deleteDb, which empties the tables but keeps
            // the file. If deleteRealm throws a RealmError, the singleton and executor are left as
            // they were. Other exceptions are not caught here.
            Realm.deleteRealm(config);
            instance = null;
            // shutdown lets pushes already queued finish but refuses new ones on this object; the
            // next singleton gets its own executor.
            executorService.shutdown();
        } catch (RealmError privateException) {
            Logger.log("ConfigurationDB", "Failed to delete realm: " + privateException, Logger.ERROR);
        }
    }

    void deleteDb() {
        try (Realm configurationRealm = getConfigurationRealm()) {
            // deleteAll empties every class in this Realm's schema in one transaction.
            configurationRealm.executeTransaction(realm -> realm.deleteAll());
        } catch (Exception e) {
            Logger.log("ConfigurationDB", "Failed to clear DB with exception: " + e, Logger.ERROR);
        }
    }

    Configurator getConfiguration() {
        try (Realm realm = Realm.getInstance(config)) {
            Configurator configurator = realm.where(Configurator.class).findFirst();
            // Only the first Configurator row is read. It is copied out with copyFromRealm because
            // the Realm closes when the try block ends. The method returns null both when the
            // table is empty and when reading fails.
            return (configurator != null) ? realm.copyFromRealm(configurator) : null;
        } catch (Exception e) {
            Logger.log("ConfigurationDB", "Failed to retrieve Configuration Table from Realm DB with exception : " + e, Logger.ERROR);
            return null;
        }
    }

    void pushToDb(final RealmObject realmModelObj, boolean immediately) {
        // An immediate push blocks the caller until the write finishes. A deferred push returns at
        // once, and its write happens later on the single executor thread.
        if (immediately)
            doPushToDb(realmModelObj);
        else
            executorService.execute(() -> doPushToDb(realmModelObj));
    }
}

/*
 * Keeps one lazily created, process-wide holder for the encrypted Realm configuration used to
 * cache posted speeds, and hands out Realm instances opened with it. The constructor builds the
 * configuration: it compacts on launch, uses schema version 2, deletes the file instead of
 * migrating, and is limited to the RealmPostedSpeed module. Any failure is logged and reported,
 * and config is left null. getRealm opens a Realm with that configuration. If opening throws, it
 * deletes the file when a configuration exists, rebuilds the holder and opens one more time.
 */
package com.elrelia.mobile.asimov.be.ed.speed.posted_speed_caching;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.RealmUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.util.Locale;

public class PostedSpeedDB {
    public static final String REALM_NAME = "PostedSpeedEncrypted.realm";

    private static PostedSpeedDB instance;
    private RealmConfiguration config;

    private PostedSpeedDB() {
        try {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .compactOnLaunch()
                    .schemaVersion(2)
                    .deleteRealmIfMigrationNeeded()
                    .modules(new RealmPostedSpeed());

            // RealmUtils turns the builder into the finished encrypted configuration; if it
            // throws, config keeps its null default.
            config = RealmUtils.get().getEncryptedInstance(builder);
        } catch (RealmFileException ex) {
            // A RealmFileException first gets encryption key diagnostics, then takes the same log
            // and crash-report path as any other failure.
            RealmUtils.get().logKeyDiagnostics(REALM_NAME, ex);
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + ex.getMessage(), Logger.FILE_ONLY);
            String exceptionMsg = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, ex.getMessage());
            CrashReporter.reportCrash(new Exception(exceptionMsg));
        } catch (Exception ex) {
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + ex.getMessage(), Logger.FILE_ONLY);
            String exceptionMsg = String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, ex.getMessage());
            CrashReporter.reportCrash(new Exception(exceptionMsg));
        }
    }

    public static PostedSpeedDB getInstance() {
        if (instance == null) {
            instance = new PostedSpeedDB();
        }

        return instance;
    }

    /**
     * Being static and synchronized, the call locks the class, so two callers cannot run the
     * delete-and-rebuild path at the same time.
     */
    public synchronized static Realm getRealm() {
        PostedSpeedDB localInstance = getInstance();
        Realm realm;

        try {
            realm = Realm.getInstance(localInstance.config);
        } catch (Exception ex) {
            if (localInstance.config != null) {
                Realm.deleteRealm(localInstance.config);
            }
            // Replacing the singleton means later getInstance callers see the rebuilt
            // configuration.
            instance = new PostedSpeedDB();
            realm = Realm.getInstance(instance.config);
        }

        return realm;
    }

}

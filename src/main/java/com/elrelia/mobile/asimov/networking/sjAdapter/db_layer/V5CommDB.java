/*
 * Keeps one lazily built Realm configuration for the encrypted message store and opens Realm
 * instances from it to persist message objects. The private constructor builds the encrypted
 * configuration and opens the file once to initialise primary keys. getInstance rebuilds the
 * singleton whenever config is null, so a failure while building the configuration is retried on
 * the next call; push and getRealm both go through getInstance.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.db_layer;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.PrimaryKeyFactory;
import com.elrelia.mobile.asimov.database.RealmUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.exceptions.RealmFileException;

import java.util.Locale;

/**
 * <b>Service:</b>     DAO<br>
 * <b>Technology:</b>  Realm<br>
 * <b>Project:</b>     V5CommDB<br>
 */
public class V5CommDB {

    public static final String REALM_NAME = "V5CommDBEncrypted.realm";

    public final String TAG = "ELI_DEBUG";

    private RealmConfiguration config;
    private static V5CommDB instance;

    private V5CommDB() {
        try {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .compactOnLaunch()
                    .schemaVersion(1)
                    .migration(new V5CommDbMigration())
                    .modules(new RealmV5CommDB());

            config = RealmUtils.get().getEncryptedInstance(builder);

            // Open Realm once to initialize primary keys
            Realm realm = Realm.getInstance(config);
            PrimaryKeyFactory.init(realm);
            realm.close();

        } catch (RealmFileException rfe) {
            // A file error additionally logs encryption key diagnostics before the same logging
            // and crash report as the generic branch.
            RealmUtils.get().logKeyDiagnostics(REALM_NAME, rfe);
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + rfe.getMessage(), Logger.FILE_ONLY);
            CrashReporter.reportCrash(new Exception(String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, rfe.getMessage())));
        } catch (Exception ex) {
            Logger.log("Realm", "Failed to create Realm: " + REALM_NAME + " with exception: " + ex.getMessage(), Logger.FILE_ONLY);
            CrashReporter.reportCrash(new Exception(String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, ex.getMessage())));
        }
    }


    public static V5CommDB getInstance() {
        if (instance == null || instance.config == null)
            instance = new V5CommDB();

        return instance;
    }

    /**
     * Each call opens a new Realm instance, which the caller must close, as push does with
     * try-with-resources.
     */
    public static Realm getRealm() {
        return Realm.getInstance(getInstance().config);
    }

    public void push(RealmObject message) {
        try {
            try (Realm realm = getRealm()) {
                realm.executeTransaction(transactionRealm -> {
                    transactionRealm.copyToRealm(message);
                });
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller gets no sign that the message was
            // not stored.
            Logger.log("V5CommDB", " Failed to push message: " + message.getClass().getName() + " into realm with exception: " + e.getMessage(), Logger.FILE_ONLY);
        }
    }
}

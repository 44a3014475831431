/*
 * Lazily builds and caches one RealmConfiguration for the encrypted acceleration-calibration
 * database, and opens Realm instances from it. The constructor sets the file name, schema version
 * 6, the RealmCallibration module and RealmAccCalibMigration on a builder, then passes the builder
 * to RealmUtils to get the final configuration. If construction throws, the error is logged and
 * reported and config stays null. getInstance then rebuilds the singleton on its next call.
 */
package com.elrelia.mobile.asimov.be.ed.gfp.accCalibration;

import com.elrelia.mobile.asimov.Logger;
import com.elrelia.mobile.asimov.core.utilities.CrashReporter;
import com.elrelia.mobile.asimov.database.RealmCallibration;
import com.elrelia.mobile.asimov.database.RealmUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.util.Locale;

public class AccCalibrationDB {

    private static AccCalibrationDB instance;
    private RealmConfiguration config;
    public static final String REALM_NAME = "AccCalibrationEncrypted.realm";

    private AccCalibrationDB() {
        try{
            RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder()
                    .name(REALM_NAME)
                    .schemaVersion(6)
                    .modules(new RealmCallibration())
                    .migration(new RealmAccCalibMigration());

            config = RealmUtils.get().getEncryptedInstance(configBuilder);
            config.shouldDeleteRealmIfMigrationNeeded();
        } catch (RealmFileException e) {
            // A file error also gets key diagnostics logged for this Realm name, before the same
            // log and crash report as any other exception.
            RealmUtils.get().logKeyDiagnostics(REALM_NAME,e);
            Logger.log("Realm","Failed to create Realm: "+REALM_NAME+" with exception: "+e.getMessage(),Logger.FILE_ONLY);
            CrashReporter.reportCrash(new Exception(String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, e.getMessage())));
        } catch (Exception e){
            Logger.log("Realm","Failed to create Realm: "+REALM_NAME+" with exception: "+e.getMessage(),Logger.FILE_ONLY);
            CrashReporter.reportCrash(new Exception(String.format(Locale.ENGLISH, "Failed to create Realm [%s] with exception [%s]", REALM_NAME, e.getMessage())));
        }
    }

    public static AccCalibrationDB getInstance() {
        // A null config means the last construction failed, so a fresh attempt is made instead of
        // reusing the unusable instance.
        if (instance == null || instance.config == null) {
            instance = new AccCalibrationDB();
        }
        return instance;
    }

    public static Realm getRealm(){
        // Opens a new Realm instance on every call, and the caller is responsible for closing it.
        return Realm.getInstance(getInstance().config);
    }

}

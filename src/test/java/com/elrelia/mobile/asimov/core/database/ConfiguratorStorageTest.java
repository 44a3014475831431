/*
 * Checks that settings written by the app's own code are found in the stored configuration, and
 * that a settings file from an older schema is migrated when ConfigurationDB opens it. The first
 * test switches the live-coaching addon on through LiveCoachingManager and reads the flag straight
 * from ConfigurationDB. The second waits for ConfigurationDB's executor to drain. It then writes a
 * record with a schema-82 model into a separate encrypted Realm and moves that file over the
 * current settings file. Reading the configuration again must keep the old value and give the
 * newer field its default.
 */
package com.elrelia.mobile.asimov.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.database.RealmUtils;
import com.elrelia.mobile.asimov.managers.LiveCoachingManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppDriver;

/** The settings as the app keeps them in ConfigurationDB, read the way Configurator.get() reads them on a start. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguratorStorageTest {

    /** The settings as schema version 82 stored them, before beaconSeenSecondsVerifier. */
    static class Version82 {
        /**
         * A Realm model holding only these two fields, so the written file has the shape of schema
         * 82 and lacks beaconSeenSecondsVerifier.
         */
        public static class Configurator extends RealmObject {
            /**
             * id is never set, so the one record is stored under key 0.
             */
            @PrimaryKey
            int id;
            String driverName;
        }

        /**
         * Limits the version-82 Realm to this single class, so nothing of the current schema ends
         * up in the file.
         */
        @RealmModule(classes = {Configurator.class})
        public static class Module {
        }
    }

    @Test
    public void aSettingIsReadBackOnTheNextStart() {
        // onLogout runs first because the assertFalse below expects the addon flag to be off
        // before it is set.
        Configurator.get().onLogout();
        assertFalse(LiveCoachingManager.INSTANCE.isAddonEnabled());
        // The assertion below reads the result from ConfigurationDB under "liveCoachingAddon" and
        // not from LiveCoachingManager, so the setter must write through to storage.
        LiveCoachingManager.INSTANCE.setAddonEnabled(true);

        assertTrue(ConfigurationDB.getInstance().getConfiguration().getBoolean("liveCoachingAddon"));
    }

    @Test
    public void settingsOfAnOlderVersionAreMigratedWhenTheAppOpensThem() throws Exception {
        // The app's start queues its own writes of the settings: the file is replaced once they are done.
        ThreadPoolExecutor writes = (ThreadPoolExecutor) AppDriver.field(ConfigurationDB.class, "executorService", ConfigurationDB.getInstance());
        // Polls every 10 ms until no write is running and none is queued, so no pending write of
        // the app's start touches the settings file after it is replaced.
        while (writes.getActiveCount() > 0 || !writes.getQueue().isEmpty()) {
            Thread.sleep(10);
        }
        String path;
        // Only the file path is needed; try-with-resources closes this instance once the path is
        // read.
        try (Realm current = ConfigurationDB.getConfigurationRealm()) {
            path = current.getPath();
        }
        Version82.Configurator old = new Version82.Configurator();
        old.driverName = "Dana";
        // A different file name keeps this Realm apart from the open settings file until the move.
        RealmConfiguration.Builder version82 = new RealmConfiguration.Builder().name("settings82.realm")
                .schemaVersion(82).modules(new Version82.Module());
        // Encrypted through RealmUtils like the app's Realms, so ConfigurationDB can open the file
        // once it takes the settings file's place.
        try (Realm realm = Realm.getInstance(RealmUtils.get().getEncryptedInstance(version82))) {
            realm.executeTransaction(r -> r.insert(old));
            // REPLACE_EXISTING lets the move overwrite the current settings file at that path.
            Files.move(new File(realm.getPath()).toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        // Opening the replaced file from schema 82 is where the migration has to run.
        Configurator settings = ConfigurationDB.getInstance().getConfiguration();
        assertEquals("Dana", settings.getString("driverName"));
        // beaconSeenSecondsVerifier did not exist in version 82, so 30 must come from the
        // migration.
        assertEquals(30, settings.getInteger("beaconSeenSecondsVerifier").intValue());
        Configurator.get().persistConfigToDBNow();
    }
}

/*
 * Writes one message row under a version-0 schema into the queue's realm file, then reopens the
 * same file at schema version 1 through V5CommDbMigration and the app's RealmV5CommDB module. It
 * checks that the row survives with its id and JSON and that the new classTypeName field is unset.
 * The nested class copies the old table layout, and Version0Module limits the first open to that
 * class alone.
 */
package com.elrelia.mobile.asimov.networking.sjAdapter.db_layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.database.PrimaryKeyFactory;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A V5 message queue written at schema version 0, opened at version 1 through V5CommDbMigration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class V5CommDbMigrationTest {

    /** The message as version 0 stored it: no classTypeName yet. */
    public static class V5MessageWrapper extends RealmObject {
        /**
         * The primary key carries over the migration and is read back as 41 from the version-1
         * class.
         */
        @PrimaryKey
        long messageId;
        long unitId;
        String jsonString;
    }

    /**
     * Only this class goes into the version-0 realm, so the file holds the old message table and
     * nothing else.
     */
    @RealmModule(classes = {V5MessageWrapper.class})
    public static class Version0Module {
    }

    @Test
    public void aVersion0QueueKeepsItsMessagesWhenOpenedAtVersion1() {
        Realm.init(ApplicationProvider.getApplicationContext());
        V5MessageWrapper old = new V5MessageWrapper();
        old.messageId = 41;
        old.unitId = 7;
        old.jsonString = "{\"speed\":80}";
        // The file name matches the version-1 open below, so that open finds this schema and runs
        // the migration; try-with-resources closes this instance before it.
        try (Realm v0 = Realm.getInstance(new RealmConfiguration.Builder().name("V5CommDBEncrypted.realm")
                .schemaVersion(0).modules(new Version0Module()).build())) {
            v0.executeTransaction(r -> r.insert(old));
        }

        // The factory is reset before the migrated realm opens and is initialised with that opened
        // instance just after.
        PrimaryKeyFactory.reset();
        try (Realm v1 = Realm.getInstance(new RealmConfiguration.Builder().name("V5CommDBEncrypted.realm").schemaVersion(1)
                .migration(new V5CommDbMigration()).modules(new RealmV5CommDB()).build())) {
            PrimaryKeyFactory.init(v1);
            com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper message =
                    v1.where(com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper.class).findFirst();
            assertEquals(41, message.getMessageId());
            assertEquals("{\"speed\":80}", message.getJsonString());
            // Version 0 had no classTypeName, so the migrated row leaves it null.
            assertNull(message.getClassTypeName());
        }
    }
}

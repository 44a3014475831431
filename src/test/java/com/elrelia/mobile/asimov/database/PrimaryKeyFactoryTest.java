/*
 * Opens the V5 message Realm with the name, schema, migration, module and key built in config. It
 * checks that stored V5MessageWrapper rows survive a reopen and that PrimaryKeyFactory, once
 * re-initialized on the file, continues the keys from them. It also checks that opening the file
 * with another key fails with RealmFileException. PrimaryKeyFactory is used statically, so setUp
 * resets it before each test.
 */
package com.elrelia.mobile.asimov.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.networking.sjAdapter.db_layer.RealmV5CommDB;
import com.elrelia.mobile.asimov.networking.sjAdapter.db_layer.V5CommDbMigration;
import com.elrelia.mobile.asimov.networking.sjAdapter.v5_message.V5MessageWrapper;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.Sort;
import io.realm.exceptions.RealmFileException;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The V5 message queue's Realm, as V5CommDB opens it: messages kept in the file, keys going on from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrimaryKeyFactoryTest {

    /**
     * Realm requires a 64-byte encryption key. Filling it with a single byte value makes the two
     * values the tests pass give two different keys for the same file.
     */
    private static RealmConfiguration config(byte key) {
        byte[] bytes = new byte[64];
        Arrays.fill(bytes, key);
        return new RealmConfiguration.Builder().name("V5CommDBEncrypted.realm").schemaVersion(1)
                .migration(new V5CommDbMigration()).modules(new RealmV5CommDB()).encryptionKey(bytes).build();
    }

    @Before
    public void setUp() {
        Realm.init(ApplicationProvider.getApplicationContext());
        // PrimaryKeyFactory's state is static and would otherwise carry over from the previous
        // test.
        PrimaryKeyFactory.reset();
    }

    @Test
    public void storedMessagesAreFoundAgainAndKeysGoOnAfterTheRealmIsOpenedAgain() {
        Realm realm = Realm.getInstance(config((byte) 1));
        PrimaryKeyFactory.init(realm);
        realm.executeTransaction(r -> {
            r.insert(new V5MessageWrapper(7, "{\"a\":1}", "Start"));
            r.insert(new V5MessageWrapper(7, "{\"b\":2}", "End"));
        });
        realm.close();

        // The reset drops the in-memory counters, so the next key has to be recovered from the
        // reopened file.
        PrimaryKeyFactory.reset();
        try (Realm again = Realm.getInstance(config((byte) 1))) {
            PrimaryKeyFactory.init(again);
            // The message with the highest messageId is the one inserted last, so "End" is
            // expected.
            V5MessageWrapper last = again.where(V5MessageWrapper.class).sort("messageId", Sort.DESCENDING).findFirst();
            assertEquals(2, again.where(V5MessageWrapper.class).count());
            assertEquals("End", last.getClassTypeName());
            assertEquals("{\"b\":2}", last.getJsonString());
            // Two messages are stored, and the next key is expected to be 2, continuing past the
            // stored keys instead of restarting.
            assertEquals(2, PrimaryKeyFactory.nextKey(V5MessageWrapper.class));
        }
    }

    @Test
    public void aFileOpenedWithAnotherKeyFailsAsAFileError() {
        // The file is created with the first key, so the second open meets an existing file
        // encrypted differently.
        Realm.getInstance(config((byte) 1)).close();
        assertThrows(RealmFileException.class, () -> Realm.getInstance(config((byte) 2)));
    }
}

/*
 * Exercises Persistence against the app's Realms. The search history keeps the five newest
 * entries, newest first. An OU tree saved in the background replaces the earlier one and comes
 * back with its child linked. A default Realm written with a schema-52 model is migrated when
 * Persistence reads it. A key produced by RealmUtils is found again by new RealmUtils instances,
 * also after a file is deleted.
 */
package com.elrelia.mobile.asimov.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elrelia.mobile.asimov.Application;
import com.elrelia.mobile.asimov.core.networking.responses.applicationapi.OuEntity;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmModule;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's Realms as Application.onCreate sets them up: what is stored is found again after the Realm is opened anew. */
@RunWith(RobolectricTestRunner.class)
public class AppRealmTest {

    /** The default Realm as schema version 52 stored it: DriverInfo had no isLiveFleetEnabled yet. */
    public static class DriverInfo extends RealmObject {
        /**
         * One fixed primary key, as the old file holds a single driver record.
         */
        @PrimaryKey
        int id = 1;
        Integer userId;
        String firstName;
    }

    /**
     * These classes carry the simple names of the app's models, because Realm names its tables
     * after the class name and the migration works on those tables.
     */
    public static class MobileMetaDataV4 extends RealmObject {
        String supportEmail;
    }

    public static class Prefernces extends RealmObject {
        int redSafetyThreshold;
    }

    /**
     * Limits the schema-52 file to exactly these three tables.
     */
    @RealmModule(classes = {DriverInfo.class, MobileMetaDataV4.class, Prefernces.class})
    public static class Version52 {
    }

    @Test
    public void searchHistoryKeepsTheFiveLatestAndIsFoundAgainWhenTheRealmIsOpenedAnew() {
        // Six entities, one more than the history keeps.
        for (int id = 1; id <= 6; id++) {
            OuEntity entity = new OuEntity();
            entity.setId(id);
            entity.setDisplayName("Unit " + id);
            Persistence.get().saveOrUpdateSearchHistoryEntity(entity);
        }
        // Each call closes its Realm, so the file is read again here, as on the next start.
        List<Integer> ids = new ArrayList<>();
        for (OuEntity e : Persistence.get().getSafetyEntities()) {
            ids.add(e.getId());
        }
        // Saved in order 1 to 6; the newest comes first and id 1, the oldest, has been dropped, so
        // 6, 5, 4, 3, 2 remain.
        assertEquals(Arrays.asList(6, 5, 4, 3, 2), ids);
    }

    @Test
    public void theOuTreeSavedInTheBackgroundReplacesTheOldOneAndComesBackLinked() throws InterruptedException {
        saveTree("Fleet", "North");
        saveTree("Fleet 2", "South");

        // Read after the second save, so the root's name shows whether that save replaced the
        // first.
        OuHierarchyResponse stored = Persistence.get().getOuHierarchyTree();
        assertEquals("Fleet 2", stored.getOuInfo().getOuName());
        // The child must come back through the root's subOus link, not as a separate entry.
        assertEquals("South", stored.getSubOus().get(0).getOuInfo().getOuName());
    }

    private static void saveTree(String rootName, String childName) throws InterruptedException {
        OuHierarchyResponse root = new OuHierarchyResponse();
        root.setOuInfo(new OuHierarchyInfo());
        root.getOuInfo().setOuName(rootName);
        root.getOuInfo().setOuId(1); // each unit has its own id, the key of its info
        OuHierarchyResponse child = new OuHierarchyResponse();
        child.setOuInfo(new OuHierarchyInfo());
        child.getOuInfo().setOuName(childName);
        child.getOuInfo().setOuId(2);
        root.setSubOus(new RealmList<>(child));
        boolean[] saved = new boolean[1];
        // The save reports through callbacks; the error callback fails the test at once.
        Persistence.get().saveOuHierarchyTree(root, () -> saved[0] = true, e -> {
            throw new AssertionError(e);
        });
        // Up to 100 rounds of 20 ms. The main looper is idled in each round, because Robolectric
        // runs tasks posted there only when idled.
        for (int i = 0; i < 100 && !saved[0]; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(saved[0]);
    }

    @Test
    public void anOlderDefaultRealmIsMigratedWhenTheAppOpensIt() {
        // Deleting the current default Realm lets the schema-52 file be created under the same
        // name.
        new File(Application.getContextFromApplicationClass().getFilesDir(), Application.REALM_NAME).delete();
        DriverInfo driver = new DriverInfo();
        driver.userId = 17;
        driver.firstName = "Dana";
        RealmConfiguration.Builder version52 = new RealmConfiguration.Builder().name(Application.REALM_NAME)
                .schemaVersion(52).modules(new Version52());
        // Encrypted through RealmUtils so the app can open the file with its own configuration.
        try (Realm old = Realm.getInstance(RealmUtils.get().getEncryptedInstance(version52))) {
            old.executeTransaction(r -> r.insert(driver));
        }

        // Persistence opens the default Realm with the app's schema, which triggers the migration
        // from 52.
        com.elrelia.mobile.asimov.core.networking.responses.applicationapi.DriverInfo migrated = Persistence.get().getDriverInfo();
        assertNotNull(migrated);
        assertEquals(17, migrated.realmGet$userId().intValue());
        assertEquals("Dana", migrated.getFirstName());
        // isLiveFleetEnabled is absent from the schema-52 file, so this true value must be set
        // during migration.
        assertTrue(migrated.realmGet$isLiveFleetEnabled());
    }

    @Test
    public void theEncryptionKeyMadeOnceIsFoundAgainOnTheNextStarts() throws Exception {
        // The private constructor is made accessible so that each newInstance behaves like
        // RealmUtils on a fresh start.
        Constructor<RealmUtils> start = RealmUtils.class.getDeclaredConstructor();
        start.setAccessible(true);
        RealmConfiguration.Builder trips = new RealmConfiguration.Builder().name("trips.realm");
        OuEntity entity = new OuEntity();
        entity.setId(8);
        try (Realm realm = Realm.getInstance(start.newInstance().getEncryptedInstance(trips))) {
            realm.executeTransaction(r -> r.insert(entity));
        }

        RealmUtils next = start.newInstance();
        try (Realm realm = Realm.getInstance(next.getEncryptedInstance(trips))) {
            // The row written under the first instance's key opens and reads under the second
            // instance's key.
            assertEquals(8, realm.where(OuEntity.class).findFirst().getId());
        }
        // Without the primary copy of the key, a start still finds the same key.
        new File(Application.getContextFromApplicationClass().getFilesDir(), "MTripHistory.realm").delete();
        // A third instance, created after the delete, must report the same key as the second.
        assertEquals(next.getKeyForDebug(), start.newInstance().getKeyForDebug());
    }
}

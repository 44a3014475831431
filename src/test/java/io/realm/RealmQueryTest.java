package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.elrelia.mobile.asimov.entities.loginHistory.UserLoginHistory;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyInfo;
import com.elrelia.mobile.asimov.networking.networkResponses.ouHierarchy.OuHierarchyResponse;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The query rules that the app's Realm code relies on, on the app's own models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmQueryTest {
    private Realm realm;

    @Before
    public void setUp() {
        Realm.init(ApplicationProvider.getApplicationContext());
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("queries.realm").build());
        realm.executeTransaction(r -> {
            for (String[] login : new String[][]{{"dana", "30"}, {"avi", "10"}, {"noa", "20"}, {"eli", null}}) {
                UserLoginHistory h = new UserLoginHistory();
                h.setUserName(login[0]);
                h.setLastLoginTimeStamp(login[1] == null ? null : Long.valueOf(login[1]));
                r.insert(h);
            }
        });
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private List<String> names(List<UserLoginHistory> results) {
        String[] names = new String[results.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = results.get(i).getUserName();
        }
        return Arrays.asList(names);
    }

    @Test
    public void sortsDescendingWithNullLast_andFiltersByInOrNotAndRange() {
        RealmResults<UserLoginHistory> all = realm.where(UserLoginHistory.class).sort("lastLoginTimeStamp", Sort.DESCENDING).findAll();
        assertEquals(Arrays.asList("dana", "noa", "avi", "eli"), names(all));
        assertEquals(Arrays.asList("avi", "noa"), names(realm.where(UserLoginHistory.class)
                .in("userName", new String[]{"noa", "avi", "zed"}).sort("userName").findAll()));
        assertEquals(Arrays.asList("dana", "eli"), names(realm.where(UserLoginHistory.class)
                .equalTo("userName", "DANA", Case.INSENSITIVE).or().isNull("lastLoginTimeStamp").findAll()));
        assertEquals(Arrays.asList("dana", "noa"), names(realm.where(UserLoginHistory.class)
                .greaterThanOrEqualTo("lastLoginTimeStamp", 20).not().contains("userName", "x").findAll()));
        assertEquals(30L, realm.where(UserLoginHistory.class).max("lastLoginTimeStamp"));
    }

    @Test
    public void emptyQueriesGiveNullAndResultsFollowCommits() {
        RealmQuery<UserLoginHistory> none = realm.where(UserLoginHistory.class).equalTo("userName", "nobody");
        assertNull(none.findFirst());
        assertNull(none.max("lastLoginTimeStamp"));
        assertEquals(0, none.count());

        RealmResults<UserLoginHistory> all = realm.where(UserLoginHistory.class).findAll();
        realm.executeTransaction(r -> {
            for (UserLoginHistory h : all) {
                if (h.getLastLoginTimeStamp() == null) {
                    h.deleteFromRealm();
                }
            }
        });
        assertEquals(3, all.size());
    }

    @Test
    public void linkedObjectsComeBackLinkedAfterReopening_andDeletedOnesLeaveTheirLists() {
        OuHierarchyResponse root = new OuHierarchyResponse();
        root.setOuInfo(info(1, "Fleet"));
        OuHierarchyResponse child = new OuHierarchyResponse();
        child.setOuInfo(info(2, "North"));
        root.setSubOus(new RealmList<>(child));
        realm.executeTransaction(r -> r.insertOrUpdate(root));
        realm.close();

        realm = Realm.getInstance(new RealmConfiguration.Builder().name("queries.realm").build());
        assertEquals(2, realm.where(OuHierarchyResponse.class).count());
        OuHierarchyResponse stored = realm.where(OuHierarchyResponse.class).findFirst();
        assertEquals("North", stored.getSubOus().get(0).getOuInfo().getOuName());
        OuHierarchyResponse storedChild = realm.where(OuHierarchyResponse.class).findAll().get(1);
        assertSame(storedChild, stored.getSubOus().get(0));

        realm.executeTransaction(r -> storedChild.deleteFromRealm());
        assertTrue(stored.getSubOus().isEmpty());
        assertEquals(2, realm.where(OuHierarchyInfo.class).count());
    }

    private static OuHierarchyInfo info(int id, String name) {
        OuHierarchyInfo info = new OuHierarchyInfo();
        info.setOuId(id);
        info.setOuName(name);
        return info;
    }
}

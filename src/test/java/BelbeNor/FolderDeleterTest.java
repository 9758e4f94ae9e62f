/*
 * Checks FolderDeleter.deleteFolder on a small Realm tree built fresh before each test: folder A
 * holds folder B, which holds scan S, while folder C with scan T sits beside it. Deleting A inside
 * RealmManager.executeSafely must remove A, B and S, keep C and T, and leave exactly two records.
 */
package BelbeNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.common.realm.RealmManager;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deleting a folder removes its sub-folders and their scans from the document store, and nothing else. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FolderDeleterTest {
    @Before
    public void setUp() {
        // Realm has to be initialised with the application before the default instance can be
        // opened.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Clearing the store first keeps any records already in it from spoiling the count of
            // two checked later.
            r.deleteAll();
            r.copyToRealm(fold("A", null, true));
            r.copyToRealm(fold("B", "A", true));
            r.copyToRealm(fold("S", "B", false));
            r.copyToRealm(fold("C", null, true));
            r.copyToRealm(fold("T", "C", false));
        });
    }

    /**
     * Builds an unmanaged record whose title repeats its id; a null parent puts the entry at the
     * top of this tree.
     */
    private static RealmFoldBean fold(String id, String parent, boolean isFolder) {
        RealmFoldBean bean = new RealmFoldBean();
        bean.setId(id);
        bean.setTitle(id);
        bean.setFolderId(parent);
        bean.setFolder(isFolder);
        return bean;
    }

    private static RealmFoldBean find(String id) {
        return Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", id).findFirst();
    }

    @Test
    public void aFolderGoesWithItsSubFoldersAndScans() {
        assertTrue(RealmManager.executeSafely(realm -> FolderDeleter.deleteFolder(realm, "A", false)));
        for (String gone : new String[] {"A", "B", "S"}) {
            assertNull(gone + " is deleted", find(gone));
        }
        assertNotNull(find("C"));
        assertNotNull(find("T"));
        // Of the five records only C and T may remain.
        assertEquals(2, Realm.getDefaultInstance().where(RealmFoldBean.class).findAll().size());
    }
}

/*
 * Robolectric tests for the folder browser opened on one folder. Helpers seed folders, and
 * children with fixed create and update times. To read the visible row titles, they measure and
 * lay out the list at 720x1280. Other helpers create folders through the name popup and open a
 * row's operations popup through its check view. One test creates, renames and deletes child
 * folders, checking both the store and the list after each step. The other seeds two folders and a
 * document and checks the list order under the default sort and three sort choices.
 */
package com.elvivan.module.common.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The folder browser: create folders inside a folder (each shows at once), rename one, delete one; sort. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentInnerActivityTest {
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * Stores a folder with a random id and a title; its folderId is left unset.
     */
    private static String seedFolder(String title) {
        String id = UUID.randomUUID().toString();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, id);
            fold.setFolder(true);
            fold.setTitle(title);
        });
        return id;
    }

    /**
     * Returns the first bean whose field equals the value, or null when none matches.
     */
    private static RealmFoldBean stored(String field, String value) {
        return Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo(field, value).findFirst();
    }

    /**
     * Measures and lays out the list at a fixed 720x1280 so its child views exist. Only attached
     * children are read, so the result lists every row only while all rows fit in that size.
     */
    private static List<String> titles(DocumentInnerActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return titles;
    }

    private static void createFolder(DocumentInnerActivity screen, String title) throws Exception {
        screen.findViewById(R.id.iv_create_fold).performClick();
        ScreenWalker.settle();
        ((EditText) PopupFinder.view(screen, "edittext")).setText(title);
        ScreenWalker.show("common-docs-create-folder", screen);
        PopupFinder.view(screen, "tv_ok").performClick();
        ScreenWalker.settle();
    }

    /**
     * Calls titles first for its layout side effect, so getChildAt(row) has a view; row is an
     * index into the visible order.
     */
    private static void operationsOf(DocumentInnerActivity screen, int row) {
        titles(screen);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.getChildAt(row).findViewById(R.id.view_check_fold).performClick();
        ScreenWalker.settle();
    }

    @Test
    public void createRenameAndDeleteFoldersInAFolder() throws Exception {
        // The header shows "A", per the check below, even though the title extra carries a longer
        // location string.
        String parent = seedFolder("A");
        Intent intent = new Intent(ScreenWalker.app(), DocumentInnerActivity.class)
                .putExtra("currentId", parent).putExtra("title", "当前位置：所有文档/A");
        DocumentInnerActivity screen = Robolectric.buildActivity(DocumentInnerActivity.class, intent).setup().get();
        ScreenWalker.settle();
        assertEquals("A", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        createFolder(screen, "Zeta");
        createFolder(screen, "Alpha");
        RealmFoldBean zeta = stored("title", "Zeta");
        assertNotNull("the new folder is stored", zeta);
        assertEquals("each new folder shows at once", 2, titles(screen).size());
        assertEquals("inside the folder shown", parent, zeta.getFolderId());

        assertTrue(titles(screen).containsAll(List.of("Zeta", "Alpha")));
        ScreenWalker.show("common-docs-folder", screen);

        // Zeta's row is looked up by title, because this test does not depend on the list's order.
        operationsOf(screen, titles(screen).indexOf("Zeta"));
        ScreenWalker.show("common-docs-folder-operations", screen);
        PopupFinder.view(screen, "tv_rename").performClick();
        ScreenWalker.settle();
        ((EditText) PopupFinder.view(screen, "edittext")).setText("Beta");
        PopupFinder.view(screen, "tv_ok").performClick();
        ScreenWalker.settle();
        assertEquals("Beta", stored("id", zeta.getId()).getTitle());
        assertTrue(titles(screen).containsAll(List.of("Alpha", "Beta")));

        operationsOf(screen, titles(screen).indexOf("Alpha"));
        PopupFinder.view(screen, "tv_delete").performClick();
        ScreenWalker.settle();
        // Deleting removes the bean from the store, and the list then shows only Beta.
        assertNull("the deleted folder is gone from the store", stored("title", "Alpha"));
        assertEquals(List.of("Beta"), titles(screen));
    }

    /**
     * Seeds a child of parent with explicit create and update times, so sort results depend only
     * on these values.
     */
    private static void seedChild(String parent, String title, boolean folder, long created, long updated) {
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, UUID.randomUUID().toString());
            fold.setFolder(folder);
            fold.setTitle(title);
            fold.setFolderId(parent);
            fold.setCreateTime(created);
            fold.setUpdateTime(updated);
        });
    }

    /**
     * order is a row position in the sort popup's list. Per the assertions, 4 sorts by name, 0
     * puts the oldest created first and 1 the newest created first.
     */
    private static void sortBy(DocumentInnerActivity screen, int order) throws Exception {
        screen.findViewById(R.id.iv_order).performClick();
        ScreenWalker.settle();
        ScreenWalker.show("common-docs-sort", screen);
        PopupFinder.row((RecyclerView) PopupFinder.view(screen, "recycler_view"), order).performClick();
        ScreenWalker.settle();
    }

    @Test
    public void theSortChoiceOrdersFoldersThenDocuments() throws Exception {
        String parent = seedFolder("B");
        // Beta is created at 1000 and updated at 3000; Alpha is created at 2000 and updated at
        // 1000. Doc, a document, has the earliest creation (500) and the latest update (9000).
        seedChild(parent, "Beta", true, 1000, 3000);
        seedChild(parent, "Alpha", true, 2000, 1000);
        seedChild(parent, "Doc", false, 500, 9000);
        Intent intent = new Intent(ScreenWalker.app(), DocumentInnerActivity.class)
                .putExtra("currentId", parent).putExtra("title", "当前位置：所有文档/B");
        DocumentInnerActivity screen = Robolectric.buildActivity(DocumentInnerActivity.class, intent).setup().get();
        ScreenWalker.settle();
        // By default Beta (updated 3000) comes before Alpha (updated 1000). Doc is last despite
        // its update at 9000, because folders come first; it stays last under every sort below.
        assertEquals("newest change first, folders before documents", List.of("Beta", "Alpha", "Doc"), titles(screen));

        // By name gives Alpha, Beta. Created ascending gives Beta (1000), then Alpha (2000).
        // Created descending reverses that.
        sortBy(screen, 4);
        assertEquals("by name", List.of("Alpha", "Beta", "Doc"), titles(screen));
        sortBy(screen, 0);
        assertEquals("oldest created first", List.of("Beta", "Alpha", "Doc"), titles(screen));
        sortBy(screen, 1);
        assertEquals("newest created first", List.of("Alpha", "Beta", "Doc"), titles(screen));
    }
}

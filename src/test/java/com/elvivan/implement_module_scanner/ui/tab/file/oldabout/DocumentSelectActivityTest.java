/*
 * Drives the older document multi-select screen under Robolectric against the default Realm store.
 * seed writes folder and document records with their page records, and openFromFolder reaches the
 * select screen by clicking the folder screen's select button, then starting the intent that click
 * queued. Each test clicks through the screen and its popups, then checks the store. The tests
 * share the default Realm instance and ScreenWalker's queue of started intents, so the order
 * matters: seed first, open the folder screen next, and take the queued intent with nextStarted
 * before starting it. Deleting must empty the folder and finish the screen, and merging must go
 * through the order screen and leave one document that holds all pages.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The scanner module's multi-select screen, opened from a folder: select all and delete; merge two documents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentSelectActivityTest {

    /**
     * Creates one RealmFoldBean under a fresh random UUID inside a single transaction and returns
     * that id, so callers can nest documents by passing it as parent; other test classes reuse it.
     * pages adds that many RealmFileBean records, each with its own UUID and a path under a
     * directory that does not exist, so no image is read; pages 0 gives an empty list.
     */
    static String seed(String title, boolean folder, String parent, int pages) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, id);
            fold.setFolder(folder);
            // The item type follows the folder flag: 1 for a folder, 2 for a document.
            fold.setItemType(folder ? 1 : 2);
            fold.setTitle(title);
            fold.setFolderId(parent);
            RealmList<RealmFileBean> images = new RealmList<>();
            for (int i = 0; i < pages; i++) {
                RealmFileBean page = new RealmFileBean();
                page.setId(UUID.randomUUID().toString());
                page.setOriginalImage("/nowhere/" + title + i + ".jpg");
                // Adds the managed copy that the store returns, not the unmanaged page object
                // built above.
                images.add(r.copyToRealmOrUpdate(page));
            }
            fold.setImages(images);
        });
        return id;
    }

    /**
     * Counts records whose folderId is the given parent and whose isFolder is false, so the parent
     * itself (seeded with a null parent) and any subfolders are left out.
     */
    private static long documentsIn(String parent) {
        return Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderId", parent)
                .equalTo("isFolder", false).count();
    }

    /** Opens the select screen the way the folder screen does: its select button, through the route. */
    private static DocumentSelectActivity openFromFolder(String parent) throws Exception {
        // Set up before any screen starts, since the select button opens its screen through the
        // route.
        RouterContext.useThisTestsApplication();
        Intent inner = new Intent(ScreenWalker.app(), DocumentInnerActivity.class)
                .putExtra("currentId", parent).putExtra("title", "所有文档/P");
        Activity folder = ScreenWalker.start(inner);
        folder.findViewById(R.id.iv_select).performClick();
        ScreenWalker.settle();
        // nextStarted takes the intent the click queued; the select screen is not running until
        // ScreenWalker.start is called with it.
        Intent started = ScreenWalker.nextStarted();
        assertNotNull("the select button opens a screen", started);
        assertEquals(DocumentSelectActivity.class.getName(), started.getComponent().getClassName());
        return (DocumentSelectActivity) ScreenWalker.start(started);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void selectsAllAndDeletesTheDocumentsOfTheFolder() throws Exception {
        String parent = seed("P", true, null, 0);
        seed("Doc1", false, parent, 1);
        seed("Doc2", false, parent, 1);
        DocumentSelectActivity screen = openFromFolder(parent);
        // Nothing is selected when the screen opens, so the title shows a count of 0.
        assertEquals("已选择0项", title(screen));

        screen.findViewById(R.id.tv_select_all).performClick();
        // Select all picks both seeded documents, so the count becomes 2.
        assertEquals("已选择2项", title(screen));
        ScreenWalker.settle(); // lays the screen out again after the change, for its picture
        ScreenWalker.show("scanner-files-select", screen);
        screen.findViewById(R.id.tv_delete).performClick();
        ScreenWalker.settle();
        // The delete click opens a confirmation popup; its tv_submit view confirms, and the settle
        // that follows lets the deletion and the screen's finish run.
        PopupFinder.view(screen, "tv_submit").performClick();
        ScreenWalker.settle();

        assertEquals("both documents are gone from the store", 0, documentsIn(parent));
        assertTrue("an emptied list closes the screen", screen.isFinishing());
    }

    @Test
    public void mergesTwoDocumentsIntoOneAndDropsTheSources() throws Exception {
        String parent = seed("P", true, null, 0);
        // Two pages plus one page, so the merged document must hold 3.
        seed("Doc1", false, parent, 2);
        seed("Doc2", false, parent, 1);
        DocumentSelectActivity screen = openFromFolder(parent);
        screen.findViewById(R.id.tv_select_all).performClick();
        // tv_combine opens a popup whose tv_merge_delete choice merges and removes the sources, as
        // the final count of 1 shows.
        screen.findViewById(R.id.tv_combine).performClick();
        ScreenWalker.settle();
        PopupFinder.view(screen, "tv_merge_delete").performClick();
        ScreenWalker.settle();

        Intent started = ScreenWalker.nextStarted();
        assertNotNull("merging opens the order screen", started);
        FoldMergeRangeActivity range = (FoldMergeRangeActivity) ScreenWalker.start(started);
        assertEquals(2, range.selectedFolds.size());
        ScreenWalker.show("scanner-files-merge-range", range);
        range.findViewById(R.id.tv_merge).performClick();
        ScreenWalker.settle();

        // Looking up by folderId alone works only because the merge leaves one document under the
        // parent, which the next assertion checks; merged would be null if none were left.
        RealmFoldBean merged = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderId", parent).findFirst();
        assertEquals("only the merged document is left", 1, documentsIn(parent));
        assertEquals("it holds every page", 3, merged.getImages().size());
        // The shadow records the result the order screen set when it merged.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(range).getResultCode());
    }
}

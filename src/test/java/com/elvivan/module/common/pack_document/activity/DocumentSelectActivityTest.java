/*
 * Tests the multi-select screen over one folder. seedFolder and seedDocument write the Realm
 * records, and selectBoth opens DocumentSelectActivity on the folder and ticks both rows. Each
 * test then drives one bottom action through its popup. Merge continues into
 * FoldMergeRangeActivity and checks the new record and that both sources are gone. Move checks the
 * root intent, then starts the inner CopyMoveActivity by hand to complete the move. Delete
 * confirms the popup and checks that the records and rows are gone. The last test selects a single
 * document backed by a real JPEG and saves it to the album, shares it and renames it.
 */
package com.elvivan.module.common.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/** Multi-select in a folder: two documents merged into a new one (sources deleted), or handed on to copy/move; one shared, saved to the album and renamed; both deleted once confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentSelectActivityTest {
    /**
     * Runs before each test so that route-based navigation resolves against this test's
     * application.
     */
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * createObject needs a write transaction, so it runs inside one and uses the id as the primary
     * key. The title "项目" is reused later in the title extra of the copy/move test.
     */
    private static String seedFolder() {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean folder = realm.createObject(RealmFoldBean.class, id);
            folder.setFolder(true);
            folder.setTitle("项目");
        });
        return id;
    }

    /**
     * Creates a document inside the given folder with the given number of pages. Page i gets the
     * path "/pages/<title>-<i>.jpg" and the time time+i, so the last page is the newest. For
     * example, ("B", 2, 5000) gives B-0 at 5000 and B-1 at 5001.
     */
    private static String seedDocument(String folder, String title, int pages, long time) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean doc = new RealmFoldBean();
            doc.setId(id);
            doc.setTitle(title);
            doc.setFolder(false);
            doc.setFolderId(folder);
            doc.setUpdateTime(time);
            for (int i = 0; i < pages; i++) {
                RealmFileBean page = new RealmFileBean();
                page.setId(UUID.randomUUID().toString());
                page.setImage("/pages/" + title + "-" + i + ".jpg");
                page.setUpdateTime(time + i);
                doc.getImages().add(page);
            }
            realm.copyToRealmOrUpdate(doc);
        });
        return id;
    }

    /**
     * Precondition: the folder holds exactly two documents. Both check views are clicked, so the
     * title shows the count as "已选择2项". The returned screen has both rows selected.
     */
    private static DocumentSelectActivity selectBoth(String folder) throws Exception {
        Intent intent = new Intent(ScreenWalker.app(), DocumentSelectActivity.class).putExtra("foldId", folder);
        DocumentSelectActivity screen = Robolectric.buildActivity(DocumentSelectActivity.class, intent).setup().get();
        ScreenWalker.settle();
        RecyclerView list = screen.findViewById(R.id.rv_file);
        assertEquals(2, list.getAdapter().getItemCount());
        PopupFinder.row(list, 0).findViewById(R.id.view_check).performClick();
        PopupFinder.row(list, 1).findViewById(R.id.view_check).performClick();
        assertEquals("已选择2项", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ScreenWalker.show("common-docs-select", screen);
        return screen;
    }

    @Test
    public void twoDocumentsMergeIntoANewOneAndTheSourcesGo() throws Exception {
        String folder = seedFolder();
        String older = seedDocument(folder, "A", 1, 1000);
        String newer = seedDocument(folder, "B", 2, 5000);
        // A has one page at time 1000 and B has two pages at 5000 and 5001.
        DocumentSelectActivity screen = selectBoth(folder);

        screen.findViewById(R.id.tv_combine).performClick();
        ScreenWalker.show("common-docs-select-merge", screen);
        // The merge popup option that deletes the sources leads on to the merge order screen.
        PopupFinder.view(screen, "tv_merge_delete").performClick();
        Intent range = ScreenWalker.nextStarted();
        assertNotNull("the merge order screen opens", range);
        assertEquals(FoldMergeRangeActivity.class.getName(), range.getComponent().getClassName());

        // Robolectric records started intents instead of launching them, so the order screen is
        // started here from the captured intent.
        FoldMergeRangeActivity order = (FoldMergeRangeActivity) ScreenWalker.start(range);
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        ScreenWalker.show("common-docs-merge-order", order);
        order.findViewById(R.id.tv_merge).performClick();
        ((EditText) PopupFinder.view(order, "edittext")).setText("合并稿");
        ScreenWalker.show("common-docs-merge-name", order);
        PopupFinder.view(order, "tv_ok").performClick();
        ScreenWalker.settle();
        // Once the name is confirmed, the order screen finishes and returns RESULT_OK.
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());

        RealmFoldBean merged = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("title", "合并稿").findFirst();
        assertNotNull(merged);
        assertEquals("the merged document is in the same folder", folder, merged.getFolderId());
        // A's one page plus B's two pages gives 3.
        assertEquals(3, merged.getImages().size());
        // B-1 is the cover: it is B's newest page at time 5001, and B is the first document shown.
        assertEquals("the cover is the newest page of the first document shown", "/pages/B-1.jpg", merged.getCoverImage());
        // The option chosen above removes both source records.
        assertNull(Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", older).findFirst());
        assertNull(Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", newer).findFirst());
    }

    @Test
    public void bothSelectedAreHandedToCopyMoveAndMoved() throws Exception {
        String folder = seedFolder();
        String target = seedFolder();
        String a = seedDocument(folder, "C", 1, 1000);
        String b = seedDocument(folder, "D", 1, 2000);
        DocumentSelectActivity screen = selectBoth(folder);

        screen.findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.show("common-docs-select-copy-move", screen);
        PopupFinder.view(screen, "tv_move").performClick();
        // The move option opens the top-level copy/move screen, flagged with isRoot.
        Intent root = ScreenWalker.nextStarted();
        assertEquals(CopyMoveActivity.class.getName(), root.getComponent().getClassName());
        assertTrue(root.getBooleanExtra("isRoot", false));

        // the chosen folder's screen, as the top level opens it for a tapped folder
        Intent inside = new Intent(ScreenWalker.app(), CopyMoveActivity.class).putExtra("currentId", target)
                .putExtra("originId", root.getStringExtra("originId")).putExtra("isCopy", root.getBooleanExtra("isCopy", true))
                .putExtra("title", "当前位置：所有文档/项目");
        // The inner screen carries over the root intent's originId and isCopy, with the target
        // folder as currentId.
        CopyMoveActivity into = (CopyMoveActivity) ScreenWalker.start(inside);
        // The action button moves both selected documents, so each now records the target as its
        // folderId.
        into.findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.settle();
        assertEquals(target, Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", a).findFirst().getFolderId());
        assertEquals(target, Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", b).findFirst().getFolderId());
    }

    @Test
    public void bothSelectedAreDeletedOnceConfirmed() throws Exception {
        String folder = seedFolder();
        String a = seedDocument(folder, "F", 1, 1000);
        String b = seedDocument(folder, "G", 1, 2000);
        DocumentSelectActivity screen = selectBoth(folder);
        // Delete first shows a confirmation popup; nothing is removed until tv_ok is clicked.
        screen.findViewById(R.id.tv_delete).performClick();
        ScreenWalker.show("common-docs-select-delete", screen);
        PopupFinder.view(screen, "tv_ok").performClick();
        ScreenWalker.settle();
        assertNull(Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", a).findFirst());
        assertNull(Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", b).findFirst());
        // After deletion the list is refreshed and has no rows.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_file)).getAdapter().getItemCount());
    }

    @Test
    public void oneSelectedIsSavedToTheAlbumThenRenamed() throws Exception {
        String folder = seedFolder();
        // Writes a real 60x80 JPEG at quality 90 into the cache directory so that saving to the
        // album and sharing have a decodable file.
        java.io.File picture = new java.io.File(ScreenWalker.app().getCacheDir(), "page-" + UUID.randomUUID() + ".jpg");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(60, 80, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        String id = seedDocument(folder, "E", 1, 1000);
        // Points the document's only page at that file. Managed objects can only be changed inside
        // a write transaction.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.where(RealmFoldBean.class).equalTo("id", id).findFirst()
                .getImages().first().setOriginalImage(picture.getPath()));
        Intent intent = new Intent(ScreenWalker.app(), DocumentSelectActivity.class).putExtra("foldId", folder);
        DocumentSelectActivity screen = Robolectric.buildActivity(DocumentSelectActivity.class, intent).setup().get();
        ScreenWalker.settle();
        RecyclerView list = screen.findViewById(R.id.rv_file);
        // Only row 0 is ticked, so the single-item actions in the more popup apply to it.
        PopupFinder.row(list, 0).findViewById(R.id.view_check).performClick();

        screen.findViewById(R.id.tv_more).performClick();
        ScreenWalker.show("common-docs-select-more", screen);
        PopupFinder.view(screen, "tv_album").performClick();
        ScreenWalker.settle();
        try (android.database.Cursor album = screen.getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one image is in MediaStore after the save.
            assertEquals("the page goes into the album", 1, album.getCount());
        }

        screen.findViewById(R.id.tv_share).performClick();
        // The fourth row of the share popup's list is the one expected to start an image chooser.
        PopupFinder.row((RecyclerView) PopupFinder.view(screen, "rv_common"), 3).performClick();
        Intent chooser = ScreenWalker.awaitStarted();
        // An Android chooser wraps the actual send intent under EXTRA_INTENT; that wrapped intent
        // carries the type and stream.
        Intent images = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", images.getType());
        assertNotNull("its page is shared as an image", images.getParcelableExtra(Intent.EXTRA_STREAM));

        screen.findViewById(R.id.tv_more).performClick();
        PopupFinder.view(screen, "tv_rename").performClick();
        ((EditText) PopupFinder.view(screen, "edittext")).setText("发票");
        PopupFinder.view(screen, "tv_ok").performClick();
        ScreenWalker.settle();
        // The rename is written to Realm and also shown in the row without reopening the screen.
        assertEquals("发票", Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", id).findFirst().getTitle());
        assertEquals("发票", ((TextView) PopupFinder.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }
}

/*
 * Robolectric tests for the document page screen. Helpers write solid-colour JPEG pages to the
 * cache directory, seed a three-page document whose cover is its newest page, and open the screen
 * on that document's id. Tests drive select mode: checking pages, select all, delete, and a drag
 * made through the screen's private ItemTouchHelper callback. They also drive the share popup's
 * format list and the member-gated Word and text actions. Results are read back from Realm, the
 * started intents, MediaStore and the written files. The Word export test runs a loopback backend
 * with membership granted and restores the member flag and backend in finally.
 */
package com.elvivan.module.common.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import me.charity.core.aop.AdGateAspect;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A document's pages: select one and delete it (the cover moves on to the newest page left); share it; member-only exports. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text is drawn
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentDetailActivityTest {
    /**
     * Runs before every test, ahead of any screen being built.
     */
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * Fills a 120x160 ARGB bitmap with one colour and writes it as a JPEG at quality 90 to a
     * uniquely named cache file, returning the path. The 160-pixel height is what the long-image
     * test multiplies by three.
     */
    private static String page(int color) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        File file = new File(ScreenWalker.app().getCacheDir(), "page-" + UUID.randomUUID() + ".jpg");
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(file))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** A document of three pages; the newest page comes first. Returns its id; page paths in newest-first order in paths. */
    private static String seedDocument(String[] paths) throws Exception {
        String id = UUID.randomUUID().toString();
        long now = System.currentTimeMillis();
        // The colours differ only in red (0, 40, 80), so the three page files differ from one
        // another.
        for (int i = 0; i < 3; i++) paths[i] = page(Color.rgb(40 * i, 80, 120));
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean doc = new RealmFoldBean();
            doc.setId(id);
            doc.setTitle("合同");
            doc.setFolder(false);
            // The cover is paths[0], the page given the latest update time below.
            doc.setCoverImage(paths[0]);
            // Pages are added oldest first. updateTime is now - i*1000, so paths[0] gets now,
            // paths[1] gets now-1000 and paths[2] gets now-2000, giving a newest-first order of 0,
            // 1, 2.
            for (int i = 2; i >= 0; i--) {
                RealmFileBean file = new RealmFileBean();
                file.setId(UUID.randomUUID().toString());
                file.setImage(paths[i]);
                file.setOriginalImage(paths[i]);
                file.setUpdateTime(now - i * 1000L);
                doc.getImages().add(file);
            }
            // The document and its page beans are built unmanaged, then copied in with one call;
            // copyToRealmOrUpdate inserts the document or replaces it by primary key.
            realm.copyToRealmOrUpdate(doc);
        });
        return id;
    }

    /**
     * Opens the screen with only the document id and lets pending work settle before returning it.
     */
    private static DocumentDetailActivity open(String id) throws Exception {
        Intent intent = new Intent(ScreenWalker.app(), DocumentDetailActivity.class).putExtra("currentId", id);
        DocumentDetailActivity screen = Robolectric.buildActivity(DocumentDetailActivity.class, intent).setup().get();
        ScreenWalker.settle();
        return screen;
    }

    @Test
    public void aSelectedPageIsDeletedAndTheCoverMovesToTheNewestLeft() throws Exception {
        String[] paths = new String[3];
        String id = seedDocument(paths);
        DocumentDetailActivity screen = open(id);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        // Outside select mode the grid holds the three pages plus one tile for adding a page.
        assertEquals("three pages and the add tile", 4, grid.getAdapter().getItemCount());
        ScreenWalker.show("common-docs-pages", screen);

        screen.findViewById(R.id.iv_select).performClick();
        assertEquals("select mode drops the add tile", 3, grid.getAdapter().getItemCount());
        View first = PopupFinder.row(grid, 0);
        // Checking the first row, which is the newest page (paths[0]), makes the title show the
        // selected count.
        first.findViewById(R.id.view_check).performClick();
        assertEquals("已选择1项", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ScreenWalker.show("common-docs-pages-select", screen);

        screen.findViewById(R.id.tv_share).performClick(); // reads 删除 in select mode
        ScreenWalker.settle();
        // The reloaded document keeps two pages, none of them paths[0]. Its cover must become
        // paths[1], the next newest, and the grid counts just those two pages with no add tile.
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", id).findFirst();
        assertEquals(2, doc.getImages().size());
        for (RealmFileBean left : doc.getImages()) {
            assertTrue("the newest page is the one deleted", !paths[0].equals(left.getImage()));
        }
        assertEquals("the cover follows the newest page left", paths[1], doc.getCoverImage());
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void selectAllAfterTheOrderIsSavedSelectsEveryPage() throws Exception {
        // Selects all, cancels (which saves the order), then selects all again in a fresh select
        // mode. The title must count all three pages, so selection after the save still covers
        // every page.
        DocumentDetailActivity screen = open(seedDocument(new String[3]));
        screen.findViewById(R.id.iv_select).performClick();
        screen.findViewById(R.id.tv_select_all).performClick();
        screen.findViewById(R.id.tv_cancel).performClick();
        ScreenWalker.settle();
        screen.findViewById(R.id.iv_select).performClick();
        screen.findViewById(R.id.tv_select_all).performClick();
        assertEquals("已选择3项", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }

    /** In select mode a page dragged from first to second keeps that place once the order is saved; checked pages go into the album. */
    @Test
    public void aDraggedOrderIsSavedAndCheckedPagesGoToTheAlbum() throws Exception {
        String[] paths = new String[3];
        String id = seedDocument(paths);
        DocumentDetailActivity screen = open(id);
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        screen.findViewById(R.id.iv_select).performClick();
        ScreenWalker.settle();
        // itemTouchHelper is a private field, so it is read by reflection and cast to its
        // Callback. Calling onMove with the view holders of rows 0 and 1 stands in for a drag of
        // the first page onto the second.
        java.lang.reflect.Field helper = DocumentDetailActivity.class.getDeclaredField("itemTouchHelper");
        helper.setAccessible(true);
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) helper.get(screen)).onMove(grid,
                grid.getChildViewHolder(PopupFinder.row(grid, 0)), grid.getChildViewHolder(PopupFinder.row(grid, 1)));
        // Leaving select mode with cancel is the step that stores the dragged order.
        screen.findViewById(R.id.tv_cancel).performClick();
        ScreenWalker.settle();
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", id).findFirst();
        // The stored order is read back by updateTime, descending: it must now be paths[1],
        // paths[0], paths[2], with the cover following the new first page, paths[1].
        io.realm.RealmResults<RealmFileBean> shown = doc.getImages().sort("updateTime", io.realm.Sort.DESCENDING);
        assertEquals(paths[1], shown.get(0).getImage());
        assertEquals("the dragged page is second", paths[0], shown.get(1).getImage());
        assertEquals(paths[2], shown.get(2).getImage());
        assertEquals(paths[1], doc.getCoverImage());

        // Checks the new first row and saves it to the album. The query counts every row in the
        // external images table, so exactly one row means only the checked page was written.
        screen.findViewById(R.id.iv_select).performClick();
        PopupFinder.row(grid, 0).findViewById(R.id.view_check).performClick();
        screen.findViewById(R.id.tv_album).performClick();
        try (android.database.Cursor album = screen.getContentResolver().query(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals("one checked page in the album", 1, album.getCount());
        }
    }

    /**
     * Waits for the next started intent, requires it to be a chooser, and returns the share intent
     * wrapped in its EXTRA_INTENT.
     */
    private static Intent shared() throws InterruptedException {
        Intent intent = ScreenWalker.awaitStarted();
        assertNotNull("something is shared", intent);
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        return intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * format is a row position in the share popup's rv_common list. Per the assertions, 1 routes
     * Word, 2 shares a long image and 3 shares separate images.
     */
    private static Intent shareAs(DocumentDetailActivity screen, int format) throws Exception {
        screen.findViewById(R.id.tv_share).performClick();
        ScreenWalker.show("common-docs-pages-share", screen);
        PopupFinder.row((RecyclerView) PopupFinder.view(screen, "rv_common"), format).performClick();
        return shared();
    }

    /** PDF stays out: Robolectric has no natives behind android.graphics.pdf.PdfDocument, so PdfTask reports failure. */
    @Test
    public void theDocumentIsSharedAsALongImageAndAsImagesAgainAndAgain() throws Exception {
        String id = seedDocument(new String[3]);
        DocumentDetailActivity screen = open(id);

        Intent longImage = shareAs(screen, 2);
        assertEquals(Intent.ACTION_SEND, longImage.getAction());
        assertEquals("image/*", longImage.getType());
        String made = ((Uri) longImage.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
        assertTrue(made, made.startsWith("longImage_"));
        Bitmap joined = android.graphics.BitmapFactory.decodeFile(new File(AppStorageDirs.getDocumentTempDir(), made).getPath());
        assertEquals("three pages stacked", 3 * 160, joined.getHeight());

        // Sharing again from the same screen as separate images gives ACTION_SEND_MULTIPLE with
        // three streams.
        Intent images = shareAs(screen, 3);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, images.getAction());
        assertEquals(3, images.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void wordAndTextAreForMembersOnly() throws Exception {
        // Resets the gate first, so the first member-only route in this test is not dropped as a
        // repeat.
        AdGateAspect.aspectOf().reset();
        String id = seedDocument(new String[3]);
        DocumentDetailActivity screen = open(id);
        screen.findViewById(R.id.tv_share).performClick();
        // Row 1 of the share popup is Word; with no membership it starts MemberCenterActivity
        // instead.
        PopupFinder.row((RecyclerView) PopupFinder.view(screen, "rv_common"), 1).performClick();
        assertEquals("Word goes to the member centre", MemberCenterActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());

        // In select mode, with one page checked, the tv_word and tv_text buttons are gated the
        // same way.
        screen.findViewById(R.id.iv_select).performClick();
        PopupFinder.row((RecyclerView) screen.findViewById(R.id.recycler_view), 0).findViewById(R.id.view_check).performClick();
        AdGateAspect.aspectOf().reset(); // the router drops a repeat of the same route within its window
        screen.findViewById(R.id.tv_word).performClick();
        assertEquals(MemberCenterActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
        AdGateAspect.aspectOf().reset();
        screen.findViewById(R.id.tv_text).performClick();
        assertEquals("so does recognising text", MemberCenterActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }

    /** A member's two picked pages become one Word file of their text, read by the backend, kept under the name given. */
    @Test
    public void aMembersPagesAreExportedAsAWordFileOfTheirText() throws Exception {
        // touristBackend starts a loopback backend, and membership is granted there for the
        // current user token. The local member flag is set separately; the flag and the backend
        // are both restored in finally.
        backend.LoopbackBackend backend = ScreenWalker.touristBackend();
        try {
            backend.grantMembership(me.charity.core.net.NetPreferences.INSTANCE.getUserToken());
            com.elvivan.module.common.util.AppPrefs.setMember(true); // this test's own setting, as the member's sign-in makes it
            String id = UUID.randomUUID().toString();
            // textPage draws the given words onto an image page; the first page holds 合计金额 and the
            // second 甲方签字.
            String[] pages = {ScreenWalker.textPage("合计金额").getPath(), ScreenWalker.textPage("甲方签字").getPath()};
            Realm.getDefaultInstance().executeTransaction(realm -> {
                RealmFoldBean doc = realm.createObject(RealmFoldBean.class, id);
                doc.setTitle("合同");
                for (int i = 0; i < 2; i++) {
                    RealmFileBean file = realm.createObject(RealmFileBean.class, UUID.randomUUID().toString());
                    file.setImage(pages[i]);
                    // updateTime falls with i, so page 0 is the newer page and comes first.
                    file.setUpdateTime(System.currentTimeMillis() - i * 1000L);
                    doc.getImages().add(file);
                }
            });
            DocumentDetailActivity screen = open(id);
            screen.findViewById(R.id.iv_select).performClick();
            screen.findViewById(R.id.tv_select_all).performClick();
            screen.findViewById(R.id.tv_word).performClick();
            // Polls at most 100 times, 50 ms apart (about 5 seconds), settling each time, until
            // the RenameFolderXPopup is the front popup.
            for (int i = 0; i < 100 && !(PopupFinder.front(screen) instanceof com.elvivan.module.common.widget.dialog.RenameFolderXPopup); i++) {
                Thread.sleep(50);
                ScreenWalker.settle();
            }
            ((android.widget.EditText) PopupFinder.view(screen, "edittext")).setText("租赁合同");
            PopupFinder.view(screen, "tv_ok").performClick();
            com.elvivan.module.common.bean.RealmWordBean word = null;
            // Settles up to 100 times until a RealmWordBean with the typed title is stored; the
            // test fails below if none appears.
            for (int i = 0; i < 100 && word == null; i++) {
                ScreenWalker.settle();
                word = Realm.getDefaultInstance().where(com.elvivan.module.common.bean.RealmWordBean.class).equalTo("title", "租赁合同").findFirst();
            }
            assertNotNull("the Word file is kept under the name given", word);
            // createTime must fall within 600,000 ms (ten minutes) of now.
            assertTrue("with the time it was made, not 1970", System.currentTimeMillis() - word.getCreateTime() < 600_000);
            // A .docx file is a zip archive whose body is word/document.xml. Both pages' text must
            // be present there, with the first page's text before the second's.
            try (java.util.zip.ZipFile docx = new java.util.zip.ZipFile(word.getWordPath())) {
                String text = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
                assertTrue("the pages' text, in order: " + text, text.indexOf("合计金额") >= 0 && text.indexOf("合计金额") < text.indexOf("甲方签字"));
            }
        } finally {
            com.elvivan.module.common.util.AppPrefs.setMember(false);
            backend.stop();
        }
    }
}

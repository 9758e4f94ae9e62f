/*
 * Seeds a one-page scan in Realm, opens it the way its page list does, and exercises the page
 * viewer's save, share, export and text actions. Membership comes from a local backend that grants
 * the current user token, followed by a restart. Tests without that grant see the VIP centre
 * instead of the action. Outcomes are checked through the media store's image count, files in the
 * temp and document directories, Realm rows and the intents the viewer starts. Popups are found by
 * scanning the content view's children, and several checks poll because the work finishes only
 * after more than one settle.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.ui.tab.file.detail.pop.BottomAllAppsXPopup;
import com.elvivan.implement_module_scanner.utils.leohelp.ShadowPdfDocument;
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.pop.EverFileShareXPopup;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;

import io.realm.Realm;
import io.realm.RealmList;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.LoopbackBackend;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity;
import me.charity.core.net.NetPreferences;

/** The page viewer of a scanned document, opened from its page list: save to the album, share (with the watermark for non-VIP users), export and text extraction behind VIP. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentSingleDetailActivityTest {

    /**
     * Walks the content view's children from last to first, so the most recently added view of the
     * type is returned. It returns null when none is showing, which the polling loops rely on.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T popup(Activity screen, Class<T> type) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return (T) content.getChildAt(i);
            }
        }
        return null;
    }

    private static int albumCount(Activity screen) {
        // Counts every external image. The assertions of 1 and 2 assume the album starts empty in
        // each test.
        try (Cursor album = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return album.getCount();
        }
    }

    /** A one-page scan in the store, opened as its page list opens it (tapping the page). */
    private static DocumentSingleDetailActivity openPage() throws Exception {
        File page = new File(ScreenWalker.app().getCacheDir(), "page.png");
        // A plain white 400 by 400 page, so any non-white pixel later found in the shared copy
        // comes from the watermark.
        Bitmap white = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(page)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String foldId = UUID.randomUUID().toString();
        // The page and its fold are made in one transaction and linked through the fold's image
        // list, which the detail screen reads through the fold id passed as currentId.
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFileBean bean = r.createObject(RealmFileBean.class, UUID.randomUUID().toString());
            bean.setImage(page.getAbsolutePath());
            bean.setTitle("Page 1");
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, foldId);
            fold.setTitle("Scan");
            RealmList<RealmFileBean> images = new RealmList<>();
            images.add(bean);
            fold.setImages(images);
        });
        RouterContext.useThisTestsApplication();
        Intent intent = new Intent(ScreenWalker.app(), DocumentDetailActivity.class).putExtra("currentId", foldId);
        DocumentDetailActivity document = Robolectric.buildActivity(DocumentDetailActivity.class, intent).setup().get();
        ScreenWalker.settle();
        ScreenWalker.show("scanner-files-pages", document);
        // The click only queues the viewer's intent. It is read back and built as a new activity,
        // so the viewer gets exactly the extras the list passed.
        PopupFinder.row((RecyclerView) ScreenWalker.findByName(document.getWindow().getDecorView(), "recycler_view"), 0).performClick();
        Intent opened = ScreenWalker.nextStarted();
        assertEquals("tapping a page opens the page viewer", DocumentSingleDetailActivity.class.getName(), opened.getComponent().getClassName());
        DocumentSingleDetailActivity screen = Robolectric.buildActivity(DocumentSingleDetailActivity.class, opened).setup().get();
        ScreenWalker.settle();
        return screen;
    }

    @Test
    public void aPageIsSavedToTheAlbumAndSharedWithTheWatermarkWithoutVip() throws Exception {
        DocumentSingleDetailActivity screen = openPage();
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "tv_album").performClick();
        ScreenWalker.show("scanner-files-page-viewer-saved", screen);
        assertEquals("the page goes into the album", 1, albumCount(screen));

        ScreenWalker.findByName(screen.getWindow().getDecorView(), "txt_new_share").performClick();
        ScreenWalker.settle();
        EverFileShareXPopup share = popup(screen, EverFileShareXPopup.class);
        assertNotNull("the share sheet opens", share);
        ScreenWalker.show("scanner-files-page-share", screen);
        ScreenWalker.findByName(share, "btn_share_image").performClick();
        BottomAllAppsXPopup apps = null;
        // The app list appears only after the share work finishes, so the test settles up to 40
        // times and stops as soon as the popup is found.
        for (int i = 0; i < 40 && apps == null; i++) {
            ScreenWalker.settle();
            apps = popup(screen, BottomAllAppsXPopup.class);
        }
        assertNotNull("the app list opens", apps);
        ScreenWalker.show("scanner-files-page-share-apps", screen);

        // The shared copy is kept under the page's own file name in the temp directory.
        File marked = new File(AppStorageDirs.getTempFileDir(), "page.png");
        assertTrue("a watermarked copy is shared, not the page", marked.exists());
        Bitmap copy = BitmapFactory.decodeFile(marked.getAbsolutePath());
        // Samples the pixel 24 in from the right and bottom edges of the 400-pixel copy, that is
        // (376, 376). White there would mean no logo was drawn.
        assertNotEquals("the logo sits at the bottom right", Color.WHITE, copy.getPixel(400 - 20 - 4, 400 - 20 - 4));

        RecyclerView list = (RecyclerView) ScreenWalker.findByName(apps, "recycler_view");
        // Row 0 of the app list is the local save entry, so using it brings the album from one
        // image to two.
        PopupFinder.row(list, 0).performClick();
        ScreenWalker.settle();
        assertEquals("the local entry saves the watermarked copy", 2, albumCount(screen));
    }

    @Test
    public void pdfAndWordExportOpenTheVipCentreWithoutVip() throws Exception {
        DocumentSingleDetailActivity screen = openPage();
        // Clears earlier intents, so each intent read in the loop comes from that export tap.
        while (ScreenWalker.nextStarted() != null) { }

        for (String export : new String[]{"tv_pdf", "tv_word"}) {
            ScreenWalker.findByName(screen.getWindow().getDecorView(), export).performClick();
            ScreenWalker.settle();
            Intent vip = ScreenWalker.nextStarted();
            assertNotNull(export + " opens the VIP centre", vip);
            // Both exports open the VIP centre with the same Share origin tag.
            assertEquals("Share", vip.getStringExtra("orderFrom"));
        }
        // listFiles returns null when the directory does not exist, and that also counts as
        // nothing exported.
        File[] written = new File(storage.PathResolver.getDocumentDir()).listFiles((d, n) -> n.endsWith(".pdf") || n.endsWith(".doc"));
        assertTrue("nothing is exported", written == null || written.length == 0);
    }

    private static void tapExtractText(DocumentSingleDetailActivity screen) {
        while (ScreenWalker.nextStarted() != null) { }
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "tv_text").performClick();
        ScreenWalker.settle();
    }

    @Test
    public void extractTextOpensTheVipCentreForANonMemberAndTheTextJobForAMember() throws Exception {
        LoopbackBackend backend = ScreenWalker.touristBackend();
        try {
            ScreenWalker.restart(); // a tourist's start: the server switches mark no VIP
            tapExtractText(openPage());
            // For a non-member, the tap opens the VIP centre tagged OCR.
            assertEquals("OCR", ScreenWalker.nextStarted().getStringExtra("orderFrom"));

            // Membership is granted to the current token and is only picked up after the restart
            // that follows.
            backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
            ScreenWalker.restart(); // a member's start
            tapExtractText(openPage());
            assertEquals("the text job opens", OcrNewResultActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    /**
     * Runs with ShadowPdfDocument registered for the platform PDF class, then follows the export
     * through naming to the stored record and file.
     */
    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void withVipThePdfExportIsKeptUnderTheNameGiven() throws Exception {
        LoopbackBackend backend = ScreenWalker.touristBackend();
        try {
            backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
            ScreenWalker.restart(); // a member's start: the server switches mark the VIP
            DocumentSingleDetailActivity screen = openPage();
            while (ScreenWalker.nextStarted() != null) { }
            ScreenWalker.findByName(screen.getWindow().getDecorView(), "tv_pdf").performClick();
            RenameFolderXPopup rename = null;
            // Sleeping between settles gives work outside the main looper time to finish: 200
            // rounds of 20 ms allow about four seconds.
            for (int i = 0; i < 200 && rename == null; i++) {
                Thread.sleep(20);
                ScreenWalker.settle();
                rename = popup(screen, RenameFolderXPopup.class);
            }
            assertNotNull("the PDF is made and offered for naming", rename);
            ScreenWalker.show("scanner-files-page-pdf-name", screen);
            ((EditText) ScreenWalker.findByName(rename, "et_folder_name")).setText("合同");
            ScreenWalker.findByName(rename, "tv_submit").performClick();
            RealmWordBean pdf = null;
            for (int i = 0; i < 100 && pdf == null; i++) {
                ScreenWalker.settle();
                // The stored title is the name typed in plus the .pdf extension.
                pdf = Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("title", "合同.pdf").findFirst();
            }
            assertNotNull("the PDF is kept under the name given", pdf);
            assertEquals(2, pdf.getFileType());
            try (java.io.FileInputStream in = new java.io.FileInputStream(pdf.getWordPath())) {
                // The first four bytes, read as ISO-8859-1, must be the PDF header, so a real file
                // was written and not just a record.
                assertEquals("%PDF", new String(in.readNBytes(4), "ISO-8859-1"));
            }
            // After saving, the results list is expected to open.
            Intent results = ScreenWalker.awaitStarted();
            assertNotNull("the results list opens", results);
            assertTrue(results.getComponent().getClassName().endsWith("DocumentResultsActivity"));
        } finally {
            backend.stop();
        }
    }
}

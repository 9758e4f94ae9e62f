/*
 * Tests the single-page editor by building it directly with a PicEditCropBean whose sourcePath is
 * a generated page image, a function id choosing the mode, and an empty folder id. The page helper
 * draws 60x40 PNGs into the cache. The open helper builds the activity and settles four times. The
 * tap helper calls a list's item click listener by position and settles again, and shown reads the
 * bitmap on the main photo view. Tests inspect the bean's filter and HD paths, the shown bitmap,
 * started intents, Realm records and files in the document folders. A loopback backend made in
 * setUp answers the editor's requests and is stopped in tearDown.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.utils.leohelp.ShadowPdfDocument;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.implement_module_scanner.widget.dialog.RenameFolderXPopup;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;
import userinfo.UserInfoManager;

import backend.LoopbackBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The single-page editor as the crop pager opens it ("data", "mFunctionId", "folderId"): smart HD from the
 * backend, filters, rotation, handwriting erase through the backend, and the membership and points gates of
 * OCR and PDF export.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PicEditSingleActivityTest {
    /**
     * Assigned in setUp; tearDown checks it for null so that a failed setUp does not add a second
     * exception.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        // Membership is a static flag that two tests here switch on; resetting it keeps it from
        // leaking into later tests.
        UserInfoManager.setMember(false);
        if (backend != null) backend.stop();
    }

    /** A page photo: paper of the given colour, a black printed bar and, when inked, a blue pen stroke. */
    private static String page(int paper, boolean inked) throws Exception {
        // The bar covers x 5..54 and y 5..8, and the ink stroke covers y 25..28. So pixel (30,6)
        // is print, (30,26) is ink and (30,30) is bare paper, and the tests sample exactly these
        // points.
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(paper);
        for (int x = 5; x < 55; x++) {
            for (int y = 5; y < 9; y++) bmp.setPixel(x, y, Color.BLACK);
            if (inked) for (int y = 25; y < 29; y++) bmp.setPixel(x, y, Color.rgb(20, 40, 220));
        }
        // nanoTime keeps each page's file name distinct, so one test's page never overwrites
        // another's, and a saved record can be found by its source path.
        File file = new File(ScreenWalker.app().getCacheDir(), "page-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static PicEditSingleActivity open(String path) {
        // Defaults to TYPE_SCAN_DOCUMENT; most tests here open the editor in this mode.
        return open(path, CameraExActivity.TYPE_SCAN_DOCUMENT);
    }

    private static PicEditSingleActivity open(String path, int mode) {
        PicEditCropBean bean = new PicEditCropBean();
        bean.sourcePath = path;
        Intent intent = new Intent(ScreenWalker.app(), PicEditSingleActivity.class)
                .putExtra("data", bean)
                .putExtra("mFunctionId", mode)
                .putExtra("folderId", "");
        // setup() runs the activity through resume with the intent the crop pager would send.
        PicEditSingleActivity screen = Robolectric.buildActivity(PicEditSingleActivity.class, intent).setup().get();
        // The HD test reads gaoqingPath straight after open, so the backend's answer must have
        // landed within these settles.
        settleLong();
        return screen;
    }

    private static void settleLong() {
        // One settle can leave behind work that was posted by the work it ran; repeating it four
        // times lets a chain of that depth finish.
        for (int i = 0; i < 4; i++) ScreenWalker.settle();
    }

    @SuppressWarnings("unchecked")
    private static void tap(PicEditSingleActivity screen, String list, int position) {
        RecyclerView recycler = (RecyclerView) ScreenWalker.findByName(screen.getWindow().getDecorView(), list);
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) recycler.getAdapter();
        // Calls the adapter's listener with a throwaway view, bypassing touch and layout. The
        // position alone picks the item, so these tests depend on the order of the lists.
        adapter.getOnItemClickListener().onItemClick(adapter, new View(screen), position);
        settleLong();
    }

    private static Bitmap shown(PicEditSingleActivity screen) {
        // Assumes the photo view holds a BitmapDrawable; any other drawable type fails the cast.
        return ((BitmapDrawable) PicEditSingleActivity.getBinding(screen).photoView.getDrawable()).getBitmap();
    }

    @Test
    public void aFilterTapRendersAndStoresThePageInThatFilter() throws Exception {
        PicEditSingleActivity screen = open(page(Color.rgb(200, 60, 60), false));

        tap(screen, "filter_list", 5); // grey
        ScreenWalker.show("scanner-camera-edit-single", screen);
        PicEditCropBean bean = screen.mPicEditCropBean;
        // The list position and the stored filter type differ: tapping item 5 must record type 3
        // on the bean.
        assertEquals(3, bean.getFilterType());
        // Decodes the file written to filterPath and samples the bare-paper pixel at (30,30).
        int stored = BitmapFactory.decodeFile(bean.filterPath).getPixel(30, 30);
        // Grey here means the three channels agree within 2, which allows for rounding in the
        // conversion. The source paper (200,60,60) would miss by 140.
        assertTrue("the stored page is grey", Math.abs(Color.red(stored) - Color.blue(stored)) <= 2
                && Math.abs(Color.green(stored) - Color.blue(stored)) <= 2);
        int pixel = shown(screen).getPixel(30, 30);
        assertTrue("the page shown is grey", Math.abs(Color.red(pixel) - Color.blue(pixel)) <= 2);
    }

    @Test
    public void holdingCompareShowsTheUnfilteredPageUntilReleased() throws Exception {
        PicEditSingleActivity screen = open(page(Color.rgb(200, 60, 60), false));
        tap(screen, "filter_list", 5); // grey
        View compare = ScreenWalker.findByName(screen.getWindow().getDecorView(), "coupon_shown");
        android.widget.ImageView source = PicEditSingleActivity.getBinding(screen).photoViewSourceCompare;

        // Touch events go straight to the view. DOWN must show the unfiltered source overlay, and
        // UP must hide it again as INVISIBLE rather than GONE.
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, source.getVisibility());
        int pixel = ((BitmapDrawable) source.getDrawable()).getBitmap().getPixel(30, 30);
        // Red above 150 and green below 100 match the original (200,60,60) paper, which shows that
        // the overlay holds the image from before the filter.
        assertTrue("the page before its filter is red", Color.red(pixel) > 150 && Color.green(pixel) < 100);
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.INVISIBLE, source.getVisibility());
    }

    @Test
    public void rotateTurnsThePageAQuarterToTheLeft() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, false));

        tap(screen, "function_list", 0);
        // A quarter turn to the left is stored on the bean as -90 degrees.
        assertEquals(-90, screen.mPicEditCropBean.degree);
        Bitmap turned = shown(screen);
        // The turn swaps the 60x40 page's sides, giving 40 wide and 60 high.
        assertEquals(40, turned.getWidth());
        assertEquals(60, turned.getHeight());
    }

    @Test
    public void aTurnAfterAFilterIsSavedTurned() throws Exception {
        // Homework mode is used here, and the saved page is then found in Realm by its
        // originalImage.
        PicEditSingleActivity screen = open(page(Color.rgb(200, 60, 60), false), CameraExActivity.TYPE_HOMEWORK);
        String source = screen.mPicEditCropBean.sourcePath;

        tap(screen, "filter_list", 5); // grey
        tap(screen, "function_list", 0);
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "complite").performClick();
        RealmFileBean saved = null;
        // Polls up to 100 settles for the page record keyed by the source path. If it never
        // appears, saved stays null and getImage below throws a NullPointerException.
        for (int i = 0; i < 100 && saved == null; i++) {
            ScreenWalker.settle();
            saved = Realm.getDefaultInstance().where(RealmFileBean.class).equalTo("originalImage", source).findFirst();
        }
        Bitmap kept = BitmapFactory.decodeFile(saved.getImage());
        // The saved file is 40x60 rather than the source's 60x40, so the turn made after the
        // filter is kept in the stored image.
        assertEquals("the saved page is turned", 40, kept.getWidth());
        assertEquals(60, kept.getHeight());
    }

    @Test
    public void smartHdIsTheBackendsEnhancedPageAndIsShown() throws Exception {
        // a dull grey page: the HD answer stretches it to black print on white paper
        PicEditSingleActivity screen = open(page(Color.rgb(150, 150, 150), false));
        // No tap happens first: the HD result must already be in place once open has settled.
        PicEditCropBean bean = screen.mPicEditCropBean;

        assertNotNull("the HD picture is stored", bean.gaoqingPath);
        Bitmap hd = BitmapFactory.decodeFile(bean.gaoqingPath);
        // From the 150 grey paper, red at (30,30) must rise above 240, while the print at (30,6)
        // stays below 20.
        assertTrue("paper becomes white", Color.red(hd.getPixel(30, 30)) > 240);
        assertTrue("print stays black", Color.red(hd.getPixel(30, 6)) < 20);
        // Smart HD is recorded as filter type 7, and filterPath must also decode to white paper,
        // just as gaoqingPath does.
        assertEquals("smart HD is the page's filter", 7, bean.getFilterType());
        assertTrue(Color.red(shown(screen).getPixel(30, 30)) > 240);
        assertTrue("the page's filter image is the HD picture", Color.red(BitmapFactory.decodeFile(bean.filterPath).getPixel(30, 30)) > 240);
    }

    @Test
    public void handwritingEraseThroughTheBackendKeepsThePrint() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, true));

        // Position 4 of the function list is the handwriting erase item.
        tap(screen, "function_list", 4);
        Bitmap erased = BitmapFactory.decodeFile(screen.mPicEditCropBean.filterPath);
        // The stroke was (20,40,220), so blue minus red below 30 at (30,26) means the blue ink is
        // gone, while red below 40 at (30,6) means the black bar remains.
        assertTrue("the pen stroke is gone", Color.blue(erased.getPixel(30, 26)) - Color.red(erased.getPixel(30, 26)) < 30);
        assertTrue("the print stays", Color.red(erased.getPixel(30, 6)) < 40);
        assertEquals(View.VISIBLE, PicEditSingleActivity.getBinding(screen).photoView.getVisibility());
    }

    /**
     * Opens a fresh editor on each call and drains the intents started while opening it, so the
     * intent returned is the one from tapping position 1, the OCR item.
     */
    private static Intent ocrTapped() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, false));
        while (ScreenWalker.nextStarted() != null) { }
        tap(screen, "function_list", 1);
        return ScreenWalker.nextStarted();
    }

    @Test
    public void ocrOpensTheVipPageForANonMemberAndTheRecognitionForAMember() throws Exception {
        ScreenWalker.touristSession(backend);
        // The session is set before the restart, so the app starts again as that tourist.
        ScreenWalker.restart(); // a tourist's start: the server switches mark no VIP
        assertEquals("not a member: the VIP page opens", com.elvivan.module.common.pack_mine.activity.MemberCenterActivity.class.getName(),
                ocrTapped().getComponent().getClassName());

        // Grants membership on the backend for the current user token; the restart that follows
        // lets the app read the new status.
        backend.grantMembership(me.charity.core.net.NetPreferences.INSTANCE.getUserToken());
        ScreenWalker.restart(); // a member's start
        assertEquals("the text job opens", com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.OcrNewResultActivity.class.getName(),
                ocrTapped().getComponent().getClassName());
    }

    /**
     * Counts the .pdf files in the document dir; listFiles returns null when the folder does not
     * exist, and that counts as 0.
     */
    private static int pdfs() {
        File[] pdfs = new File(storage.PathResolver.getDocumentDir()).listFiles((d, n) -> n.endsWith(".pdf"));
        return pdfs == null ? 0 : pdfs.length;
    }

    @Test
    public void pdfExportOfANonMemberOpensTheVipPage() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, false));
        while (ScreenWalker.nextStarted() != null) { }
        // The count is compared before and after the tap, not against zero.
        int before = pdfs(); // the file store outlives a test

        // Position 2 of the function list is the PDF export item.
        tap(screen, "function_list", 2);
        Intent next = ScreenWalker.nextStarted();
        assertEquals("not a member: the VIP page opens", com.elvivan.module.common.pack_mine.activity.MemberCenterActivity.class.getName(),
                next.getComponent().getClassName());
        assertEquals("no PDF is written", before, pdfs());
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void aMembersCompleteInPdfModeWritesThePdfAndKeepsTheScan() throws Exception {
        // Only this test and the Excel test switch membership on, and tearDown switches it off
        // again.
        UserInfoManager.setMember(true); // the test's own call; nothing in the program grants membership
        PicEditSingleActivity screen = open(page(Color.WHITE, false), CameraExActivity.TYPE_SCAN_PDF);
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "complite").performClick();
        // Idling for one second gets past the 500 ms delay, with room to spare.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the export starts 500 ms on
        // Polls up to 200 times with 20 ms sleeps, about 4 s, for the rename popup; the sleeps
        // give work outside the main looper time to post it.
        for (int i = 0; i < 200 && !(PopupFinder.front(screen) instanceof RenameFolderXPopup); i++) {
            Thread.sleep(20);
            ScreenWalker.settle();
        }
        ((EditText) PopupFinder.view(screen, "et_folder_name")).setText("合同");
        // The name typed just before this tap becomes the PDF title that is looked up below.
        PopupFinder.view(screen, "tv_submit").performClick();
        RealmFoldBean kept = null;
        // Polls Realm for up to 100 settles for a folder of type TYPE_SCAN_PDF.
        for (int i = 0; i < 100 && kept == null; i++) {
            ScreenWalker.settle();
            kept = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderType", CameraExActivity.TYPE_SCAN_PDF).findFirst();
        }
        assertNotNull("the scan is kept as a PDF scan", kept);
        // Uses contains rather than equalTo because a repeated name can gain a suffix.
        RealmWordBean pdf = Realm.getDefaultInstance().where(RealmWordBean.class).contains("title", "合同").findFirst();
        // File.length returns 0 for a missing file as well, so this also fails when the path
        // points nowhere.
        assertTrue("the PDF is written under the name given", new File(pdf.getWordPath()).length() > 0);
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void startConvertingMakesTheWordFileUnderTheNameGivenAndKeepsTheScan() throws Exception {
        // Default document mode, on a page with two lines of text; the converted file must contain
        // the second line.
        PicEditSingleActivity screen = open(ScreenWalker.textPage("作业本", "合计金额").getAbsolutePath());
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "complite").performClick();
        // The same 4 s poll as in the PDF test, waiting for the naming popup.
        for (int i = 0; i < 200 && !(PopupFinder.front(screen) instanceof RenameFolderXPopup); i++) {
            Thread.sleep(20);
            ScreenWalker.settle();
        }
        assertTrue("the PDF of the page is converted at the backend and offered for naming", PopupFinder.front(screen) instanceof RenameFolderXPopup);
        ((EditText) PopupFinder.view(screen, "et_folder_name")).setText("作业");
        PopupFinder.view(screen, "tv_submit").performClick();
        RealmWordBean word = null;
        // Polls for up to 100 settles for a Word record whose title contains the typed name.
        for (int i = 0; i < 100 && word == null; i++) {
            ScreenWalker.settle();
            // the file store outlives the test: an earlier run's file makes it "作业(1).doc"
            word = Realm.getDefaultInstance().where(RealmWordBean.class).contains("title", "作业").findFirst();
        }
        assertNotNull("the Word file is kept under the name given", word);
        // Opened as a zip because a .docx keeps its body text in word/document.xml.
        try (ZipFile docx = new ZipFile(word.getWordPath())) {
            String text = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue("it holds the text read on the scanned page: " + text, text.contains("合计金额"));
        }
        // Besides the Word file, the scan itself must be stored as a document-type folder.
        assertNotNull("the scan is kept as a document", Realm.getDefaultInstance().where(RealmFoldBean.class)
                .equalTo("folderType", CameraExActivity.TYPE_SCAN_DOCUMENT).findFirst());
    }

    @Test
    public void theExcelExportIsTheBackendsTableOfThePageAndKeepsTheScan() throws Exception {
        UserInfoManager.setMember(true); // the test's own call; nothing in the program grants membership
        // The page holds two rows of text, a header and a data row, whose cells the sheet is
        // checked for below.
        PicEditSingleActivity screen = open(ScreenWalker.textPage("品名            数量", "钢管            12").getAbsolutePath(), CameraExActivity.TYPE_SCAN_EXCEL);
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "complite").performClick();
        for (int i = 0; i < 200 && !(PopupFinder.front(screen) instanceof RenameFolderXPopup); i++) {
            Thread.sleep(20);
            ScreenWalker.settle();
        }
        assertTrue("the table is offered for naming", PopupFinder.front(screen) instanceof RenameFolderXPopup);
        // The default name is accepted without typing a new one.
        PopupFinder.view(screen, "tv_submit").performClick();
        RealmFoldBean kept = null;
        for (int i = 0; i < 100 && kept == null; i++) {
            ScreenWalker.settle();
            kept = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderType", CameraExActivity.TYPE_SCAN_EXCEL).findFirst();
        }
        assertNotNull("the scan is kept as an Excel scan", kept);
        // Only files ending in _excel.xls in the scan document dir count. The newest by
        // lastModified is chosen because files from earlier runs remain. Collections.max throws if
        // the list is empty.
        File[] tables = new File(storage.PathResolver.getScanDocumentDir()).listFiles((d, n) -> n.endsWith("_excel.xls"));
        File table = java.util.Collections.max(java.util.Arrays.asList(tables), java.util.Comparator.comparingLong(File::lastModified));
        // The file is read as a zip workbook, with the first sheet's cells in
        // xl/worksheets/sheet1.xml.
        try (ZipFile xlsx = new ZipFile(table)) {
            String sheet = new String(xlsx.getInputStream(xlsx.getEntry("xl/worksheets/sheet1.xml")).readAllBytes(), "UTF-8");
            // Both the text cell and the number cell of the data row must appear in the sheet XML.
            assertTrue("the page's table rows are in it", sheet.contains("钢管") && sheet.contains("12"));
        }
    }
}

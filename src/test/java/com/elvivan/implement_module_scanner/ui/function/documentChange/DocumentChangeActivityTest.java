/*
 * Drives the document conversion screen under Robolectric against a loopback backend. Each test
 * writes a real input file, either a one-entry docx zip or a hand-built single-image PDF, and
 * records it in Realm as a shared-in file. It then opens the screen with intent extras naming that
 * file, presses the start button, and polls Realm until a converted RealmWordBean appears. Polling
 * goes through waitFor, which advances the main looper and sleeps so background conversion work
 * can progress. setUp resets the ScanConstants counters and tearDown clears membership and stops
 * the backend, because all of these outlive a single test.
 */
package com.elvivan.implement_module_scanner.ui.function.documentChange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.RealmOutFileUtils;
import app.routes.data.ScanConstants;
import backend.LoopbackBackend;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.ui.function.documentChange.finish.ChangeFinishFragment;
import com.elvivan.implement_module_scanner.ui.function.documentChange.fromwx.ChangeFromWxFragment;
import com.elvivan.implement_module_scanner.ui.function.documentChange.other.FileOtherAppAdapter;
import com.elvivan.implement_module_scanner.ui.function.documentChange.other.ChangeOtherAppFragment;
import com.elvivan.module.bean.arealm.RealmOutFileBean;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;
import me.charity.core.net.NetPreferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import userinfo.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Conversion: a Word file shared in from another app becomes a PDF for a member (a non-member is sent to log in), a
 * scanned PDF a Word file of the words on its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentChangeActivityTest {
    /**
     * Comes from ScreenWalker.touristBackend() in setUp and is stopped in tearDown; one test
     * grants membership through it.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // The tests assert that sessionCount is back to 0 after a conversion and stays 0 when a
        // non-member is refused, so a count left by an earlier test would break those checks.
        ScanConstants.sessionCount = 0;
        ScanConstants.lastPosition = 0;
    }

    @After
    public void tearDown() {
        UserInfoManager.setMember(false);
        backend.stop();
    }

    /**
     * Builds the smallest docx these tests need: a zip holding only word/document.xml, with one
     * w:p/w:r/w:t paragraph per argument, so docx(dir, "A", "B") gives two paragraphs. Text is
     * inserted as is, so callers pass text without XML special characters. Each call writes
     * report.docx in dir, replacing any earlier one.
     */
    private static File docx(File dir, String... paragraphs) throws Exception {
        StringBuilder body = new StringBuilder();
        for (String p : paragraphs) body.append("<w:p><w:r><w:t>").append(p).append("</w:t></w:r></w:p>");
        File file = new File(dir, "report.docx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + body + "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return file;
    }

    /** A PDF whose only page is a JPEG of the typed lines, its bytes as they are (poppler reads it without an xref table). */
    private static File scannedPdf(File dir, String... lines) throws Exception {
        // Page height is a 60 px margin plus 80 px per line, so two lines give a 900×220 bitmap.
        // Baselines fall at y = 80 + 80i, i.e. 80 and 160, which keeps 48 px text lines apart.
        Bitmap page = Bitmap.createBitmap(900, 60 + 80 * lines.length, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(48);
        for (int i = 0; i < lines.length; i++) new Canvas(page).drawText(lines[i], 40, 80 + 80 * i, paint);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG bytes can go into the PDF unchanged, declared with /DCTDecode below.
        page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // size fills the MediaBox and draw scales the unit image square to the whole page through
        // the cm matrix (width 0 0 height 0 0), so one image pixel is one PDF unit.
        String size = page.getWidth() + " " + page.getHeight(), draw = "q " + page.getWidth() + " 0 0 " + page.getHeight() + " 0 0 cm /Im0 Do Q";
        File file = new File(dir, "扫描件.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each stream's /Length must equal the bytes that follow it. draw.length() is right
            // because draw is ASCII, and jpeg.size() counts the raw JPEG written next. ISO-8859-1
            // maps every char to one byte.
            out.write(("%PDF-1.4\n1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n2 0 obj\n<< /Type /Pages /Kids [3 0 R] /Count 1 >>\nendobj\n"
                    + "3 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + size + "] /Resources << /XObject << /Im0 5 0 R >> >> /Contents 4 0 R >>\nendobj\n"
                    + "4 0 obj\n<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream\nendobj\n5 0 obj\n<< /Type /XObject /Subtype /Image /Width "
                    + page.getWidth() + " /Height " + page.getHeight() + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length "
                    + jpeg.size() + " >>\nstream\n").getBytes(StandardCharsets.ISO_8859_1));
            // The JPEG goes straight from its buffer to the file between the header text and the
            // trailer, so no byte passes through a String.
            jpeg.writeTo(out);
            out.write("\nendstream\nendobj\ntrailer\n<< /Root 1 0 R >>\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        return file;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(DocumentChangeActivity screen, Class<T> type) {
        // Returns the first fragment of that class the fragment manager holds. It fails the test
        // instead of returning null, so a missing tab shows at once.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Polls up to 60 rounds, each advancing the main looper 500 ms of virtual time and sleeping
     * 100 ms of real time for background threads. That is at most about 6 s of wall time and 30 s
     * of looper time. It returns quietly on timeout, so callers assert afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than laid-out children, because the list is never
        // attached; the adapter must be a BaseQuickAdapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static long converted(int fileType) {
        // Counts stored RealmWordBean rows by fileType; in these tests 2 is a produced PDF and 1 a
        // produced Word file.
        return Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("fileType", fileType).count();
    }

    /**
     * The conversion screen as a file shared in from another app opens it, its file listed; type 1: a Word file to
     * PDF, 2: a PDF to Word (the file's type has the conversion's number).
     */
    private static ActivityController<DocumentChangeActivity> handedOver(File file, int type) throws Exception {
        // The file is stored before the screen opens so the other-app page finds it when it loads.
        // Its type is the conversion number and its size a fixed "1KB".
        Realm.getDefaultInstance().executeTransaction(r ->
                RealmOutFileUtils.INSTANCE.addOutFile(file.getName(), file.getPath(), type, "1KB", r));
        // This helper uses file_from_type 2 for a shared-in file; the wx-tab test opens with 1 and
        // no file extras.
        Intent intent = new Intent(ScreenWalker.app(), DocumentChangeActivity.class)
                .putExtra("type", type).putExtra("file_from_type", 2)
                .putExtra("file_name_change", file.getName()).putExtra("file_path_change", file.getPath());
        ActivityController<DocumentChangeActivity> started = Robolectric.buildActivity(DocumentChangeActivity.class, intent).setup();
        ScreenWalker.settle();
        ChangeOtherAppFragment other = page(started.get(), ChangeOtherAppFragment.class);
        other.loadFiles(); // what its pull-to-refresh runs (the first refresh is posted to a list Robolectric never attaches)
        // Returns only once the file is listed, or after waitFor's full timeout.
        waitFor(() -> rows(other.getMBinding().recyclerView) > 0);
        return started;
    }

    @Test
    public void theHandedOverFileIsTickedWithItsStartButtonPressableUntilItConverts() throws Exception {
        ActivityController<DocumentChangeActivity> started = handedOver(docx(ScreenWalker.app().getCacheDir(), "Memo"), 1);
        ChangeOtherAppFragment other = page(started.get(), ChangeOtherAppFragment.class);
        FileOtherAppAdapter files = (FileOtherAppAdapter) other.getMBinding().recyclerView.getAdapter();
        // The page ticks the handed-over file asynchronously, so the selection is awaited before
        // asserting exactly one item is ticked.
        waitFor(() -> !files.getSelectedItems().isEmpty());
        assertEquals("the handed-over file is ticked", 1, files.getSelectedItems().size());
        assertTrue("开始转换 can be pressed", other.getMBinding().txtStart.isEnabled());
        ScreenWalker.show("scanner-files-change-start", started.get());

        // Membership is set before the press so this click begins a conversion. The button is then
        // disabled, and waiting for sessionCount to return to 0 lets the conversion end before
        // destroy.
        UserInfoManager.setMember(true);
        other.getMBinding().txtStart.performClick();
        assertFalse("greyed while it converts", other.getMBinding().txtStart.isEnabled());
        waitFor(() -> ScanConstants.sessionCount == 0);
        started.destroy();
    }

    @Test
    public void aMembersWordFileFromAnotherAppBecomesAPdfInTheFinishedList() throws Exception {
        File word = docx(ScreenWalker.app().getCacheDir(), "Quarterly report", "Sales rose");
        // Taken before the screen opens so stored times can be checked to be no earlier than the
        // test's start.
        long before = System.currentTimeMillis();
        ActivityController<DocumentChangeActivity> started = handedOver(word, 1);
        assertTrue("the shared file has the time it came", Realm.getDefaultInstance().where(RealmOutFileBean.class).findFirst().getUpdateTime() >= before);
        DocumentChangeActivity screen = started.get();
        ChangeOtherAppFragment other = page(screen, ChangeOtherAppFragment.class);
        ScreenWalker.show("scanner-files-change-other-app", screen);

        // The first press is as a non-member. The wait is expected to run all 60 rounds without a
        // result, and the following asserts confirm nothing was converted.
        other.getMBinding().txtStart.performClick();
        waitFor(() -> converted(2) > 0);
        assertEquals("a non-member's file is not converted", 0, converted(2));
        assertEquals("and no conversion runs", 0, ScanConstants.sessionCount);

        UserInfoManager.setMember(true);
        other.getMBinding().txtStart.performClick(); // the page has ticked the handed-over file
        waitFor(() -> converted(2) == 1);
        RealmWordBean pdf = Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("fileType", 2).findFirst();
        assertNotNull("the PDF is stored", pdf);
        assertEquals("report.pdf", pdf.getTitle());
        assertTrue("the PDF has the time it was made", pdf.getCreateTime() >= before && pdf.getUpdateTime() >= before);
        // Read as ISO-8859-1 so each byte is one char and the raw Tj text operators can be
        // searched.
        String text = new String(Files.readAllBytes(new File(pdf.getWordPath()).toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        assertTrue("it holds the document's text", text.contains("(Quarterly report) Tj") && text.contains("(Sales rose) Tj"));

        screen.findViewById(R.id.txt_finish).performClick();
        ChangeFinishFragment finished = page(screen, ChangeFinishFragment.class);
        RecyclerView list = finished.getMBinding().recyclerView;
        // the conversion pages tell the finished tab with event "6" (its first refresh is posted to a list Robolectric never attaches)
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.MessageEvent("6"));
        waitFor(() -> rows(list) > 0);
        assertEquals("the finished tab lists it", 1, rows(list));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls to the tab, for its picture
        ScreenWalker.show("scanner-files-change-finished", screen);
        started.destroy(); // its WeChat page leaves the event bus, which outlives the test, so another test's import is written once
    }

    @Test
    public void aMembersScannedPdfBecomesAWordFileOfTheWordsOnItsPage() throws Exception {
        UserInfoManager.setMember(true);
        // Type 2 asks for PDF to Word. Membership is set first so the first press converts; the
        // result is expected to be titled 扫描件.doc.
        ActivityController<DocumentChangeActivity> started = handedOver(scannedPdf(ScreenWalker.app().getCacheDir(), "Delivery note 7731", "Pallets 14 received"), 2);
        page(started.get(), ChangeOtherAppFragment.class).getMBinding().txtStart.performClick();
        waitFor(() -> converted(1) == 1);
        RealmWordBean word = Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("fileType", 1).findFirst();
        assertNotNull("the Word file is stored", word);
        assertEquals("扫描件.doc", word.getTitle());
        // The output is opened as a zip, and word/document.xml is searched for each line between >
        // and <, i.e. as a whole text run.
        try (ZipFile docx = new ZipFile(word.getWordPath())) {
            String text = new String(docx.getInputStream(docx.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue("it holds the page's words: " + text, text.contains(">Delivery note 7731<") && text.contains(">Pallets 14 received<"));
        }
        started.destroy();
    }

    @Test
    public void aMemberGrantedAtTheBackendConvertsOnceTheProgramStartsAgain() throws Exception {
        // Membership is granted only at the backend, for the token the session already holds. The
        // screen sees it only after the restart and main screen below, not through setMember.
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        ScreenWalker.restart(); // the program's start, then its main screen, which loads the session's user info
        ScreenWalker.start(new Intent(ScreenWalker.app(), com.elvivan.scan.entrance.activity.MainActivity.class));
        // Drains the started intents so the later assertNull sees only what the start press opens.
        while (ScreenWalker.nextStarted() != null) { }
        ActivityController<DocumentChangeActivity> started = handedOver(docx(ScreenWalker.app().getCacheDir(), "Memo"), 1);
        page(started.get(), ChangeOtherAppFragment.class).getMBinding().txtStart.performClick();
        assertNull("no VIP page", ScreenWalker.nextStarted());
        waitFor(() -> converted(2) == 1);
        assertEquals("the file is converted", 1, converted(2));
        started.destroy();
    }

    @Test
    public void theFilesTheWeChatMiniProgramHandsOverAreListedInItsTab() throws Exception {
        // Opened with only type 1 and file_from_type 1, no file name or path extras.
        DocumentChangeActivity screen = (DocumentChangeActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), DocumentChangeActivity.class)
                .putExtra("type", 1).putExtra("file_from_type", 1));
        screen.findViewById(R.id.txt_wx).performClick();
        ChangeFromWxFragment wx = page(screen, ChangeFromWxFragment.class);
        // The wx page takes its files from an event keyed CS_WX_1 whose JSON data array holds
        // name, url and size. The listed item is expected to keep the name as title and have file
        // type 1.
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.MessageEvent("CS_WX_1",
                "{\"data\":[{\"name\":\"合同.docx\",\"url\":\"https://wx.example/合同.docx\",\"size\":\"12KB\"}]}"));
        RecyclerView list = wx.getMBinding().recyclerView;
        waitFor(() -> rows(list) > 0);
        // The first data item is read as a RealmOutFileBean.
        RealmOutFileBean file = (RealmOutFileBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("合同.docx", file.getTitle());
        assertEquals("a Word file, to become a PDF", 1, file.getFileType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager scrolls to the tab, for its picture
        ScreenWalker.show("scanner-files-change-wx", screen);
    }
}

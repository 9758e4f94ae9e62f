/*
 * Opens OcrNewResultActivity through the ARouter route with one PicEditCropBean, whose source path
 * is either a rendered two-line text page or a missing file. Recognition goes to a fresh
 * LoopbackBackend whose base URL is written into RxHttpInit before each test. The settle, waitFor
 * and tap helpers advance the main looper so background answers and delayed steps can land. The
 * tests cover the editor text and its count, copy all in line and paragraph form, the failure
 * text, the Word export, the select mode's copy, and the proof-reading round trip.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The OCR result as the page editor and the OCR crop step open it (route /scanner/OcrResultActivity with
 * "cropBeans"): the page's drawn text is recognised by the backend and shows in the editor; copy all, export
 * to Word, the select mode's copy and the line-by-line proof-reading work on that text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's text is drawn
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OcrNewResultActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        // Port 0 lets the backend take any free port; its URL then replaces the HTTP client's base
        // URL so requests reach it.
        backend = LoopbackBackend.start(0);
        me.charity.core.net.RxHttpInit.baseUrl = backend.getBaseUrl();
        // the uploader lives for the process; drop credentials an earlier test's backend gave it
        java.lang.reflect.Field uploader = com.elvivan.module.common.util.OssUploader.class.getDeclaredField("sInstance");
        uploader.setAccessible(true);
        uploader.set(null, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Lets the screen run: queued work, background answers and timed steps (popup animations, delays). */
    private static void settle() {
        // Runs the queued work, then moves the clock 500 ms so popup animations and short delays
        // finish.
        ScreenWalker.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Settles up to 40 times and stops early once done holds. It never fails on its own; the
     * caller's assertion after it does.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) settle();
    }

    /**
     * Finds the view by its resource name under the decor view; the cast fails if that view is not
     * a TextView.
     */
    private static String text(Activity screen, String id) {
        return ((TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), id)).getText().toString();
    }

    private static void tap(Activity screen, String id) {
        ScreenWalker.findByName(screen.getWindow().getDecorView(), id).performClick();
        settle();
    }

    /** Opens the route with one page picture of two lines (or a missing file), as the page editor's OCR action does. */
    private static OcrNewResultActivity open(boolean pictureExists) throws Exception {
        // The missing-file name includes nanoTime so no file from an earlier test can exist at it.
        File file = pictureExists ? ScreenWalker.textPage("发票号码", "合计金额")
                : new File(ScreenWalker.app().getCacheDir(), "ocr-page-" + System.nanoTime() + ".png");
        PicEditCropBean bean = new PicEditCropBean();
        bean.sourcePath = file.getPath();
        ArrayList<PicEditCropBean> list = new ArrayList<>();
        list.add(bean);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cropBeans", list);
        // Drops leftover starts so the nextStarted after navigation returns the route's intent.
        while (ScreenWalker.nextStarted() != null) { }
        ARouter.getInstance().build("/scanner/OcrResultActivity").with(bundle).navigation(ScreenWalker.app());
        Intent intent = ScreenWalker.nextStarted();
        assertNotNull("the route opens a screen", intent);
        OcrNewResultActivity screen = (OcrNewResultActivity) ScreenWalker.start(intent);
        // tv_count fills on success and on failure alike, so both open(true) and open(false)
        // return once recognition has answered.
        waitFor(() -> !text(screen, "tv_count").isEmpty());
        return screen;
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) ScreenWalker.app().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theRecognisedLinesShowInTheEditorAndCopyAllTakesThem() throws Exception {
        OcrNewResultActivity screen = open(true);

        // The editor joins the lines with \n. The count is 8 because each of the two lines has
        // four characters.
        assertEquals("发票号码\n合计金额", text(screen, "rich_editor"));
        assertEquals("识别结果：共8字", text(screen, "tv_count"));
        ScreenWalker.show("scanner-camera-ocr-result", screen);
        tap(screen, "btn_copy_all");
        // Copy all joins lines with \r\n instead of the editor's \n.
        assertEquals("发票号码\r\n合计金额", clipboard());

        // In paragraph mode the two lines are joined with no separator, both in the editor and in
        // the copy.
        tap(screen, "btn_pagh"); // paragraphs: the lines of a block run on
        assertEquals("发票号码合计金额", text(screen, "rich_editor"));
        tap(screen, "btn_copy_all");
        assertEquals("发票号码合计金额", clipboard());
    }

    @Test
    public void aPageThatCannotBeUploadedShowsTheFailure() throws Exception {
        OcrNewResultActivity screen = open(false);

        // A missing file cannot be uploaded, so the count shows the failure text and skip_splash
        // stays GONE.
        assertEquals("识别结果：识别失败", text(screen, "tv_count"));
        assertEquals(View.GONE, ScreenWalker.findByName(screen.getWindow().getDecorView(), "skip_splash").getVisibility());
    }

    @Test
    public void exportWritesAWordFileAndOpensIt() throws Exception {
        OcrNewResultActivity screen = open(true);
        // Drops the starts made while opening, so the polling loop below only sees the export's
        // chooser.
        while (ScreenWalker.nextStarted() != null) { }

        tap(screen, "btn_export");
        Intent chooser = null;
        // Writing the file takes several settles, so the test polls for up to 20 of them until a
        // start appears.
        for (int i = 0; i < 20 && chooser == null; i++) {
            settle();
            chooser = ScreenWalker.nextStarted();
        }
        assertNotNull("the Word file is offered to open", chooser);
        // The chooser wraps an ACTION_VIEW intent in EXTRA_INTENT, and that intent's data must
        // point at a .docx file.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString().endsWith(".docx"));
    }

    @Test
    public void theSelectModeCopiesThePickedWords() throws Exception {
        OcrNewResultActivity screen = open(true);

        tap(screen, "btn_copy_mode");
        // Select mode's list is built later, so the test waits until recycler_view can be found.
        waitFor(() -> ScreenWalker.findByName(screen.getWindow().getDecorView(), "recycler_view") != null);
        ScreenWalker.show("scanner-camera-ocr-select", screen);
        tap(screen, "btn_select_all");
        tap(screen, "btn_copy_select");
        // In select mode the picked words are joined with a single space.
        assertEquals("发票号码 合计金额", clipboard());
    }

    @Test
    public void proofReadingHandsTheCorrectedLinesBack() throws Exception {
        OcrNewResultActivity screen = open(true);
        // Drops the starts made while opening, so the intent taken after the proofread tap is the
        // editor's.
        while (ScreenWalker.nextStarted() != null) { }

        tap(screen, "btn_proofread");
        Intent toEditor = ScreenWalker.nextStarted();
        assertNotNull(toEditor);
        OcrDetailEditorActivity editor = (OcrDetailEditorActivity) ScreenWalker.start(toEditor);
        TextView lines = (TextView) ScreenWalker.findByName(editor.getWindow().getDecorView(), "rich_editor");
        // The proof-reading editor gets the paragraph-joined text, with no line break.
        assertEquals("发票号码合计金额", lines.getText().toString());
        ScreenWalker.show("scanner-camera-ocr-proofread", editor);
        lines.setText("发票号码合计总额");
        // onRightClick saves the edit. The screen closes asynchronously, so the test waits for
        // isFinishing.
        editor.onRightClick(null);
        waitFor(editor::isFinishing);
        assertTrue("saving closes the proof-reading", editor.isFinishing());

        tap(screen, "btn_copy_all");
        // After the round trip, copy all shows the corrected second line and the \r\n line split
        // again.
        assertEquals("发票号码\r\n合计总额", clipboard());
    }
}

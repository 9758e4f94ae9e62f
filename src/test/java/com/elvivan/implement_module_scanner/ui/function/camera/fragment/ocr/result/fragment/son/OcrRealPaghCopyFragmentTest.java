/*
 * Drives the OCR result screen into its paragraph copy, with a loopback backend running. A picture
 * of text lines is written to a file and passed as a one-item crop list through the router to the
 * result screen. The test then taps copy mode and the paragraph button. Each tap goes through find
 * and tap, which look views up by resource name in the window's decor view and then let the main
 * looper run. After each copy, clipboard reads the copied text back.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.result.fragment.son;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The OCR result's paragraph copy (the select mode's paragraph button): the page's text shows as its paragraphs,
 * a tapped paragraph is copied alone, select all copies them all, done goes back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the page's text is drawn
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OcrRealPaghCopyFragmentTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Looks views up by their id name under the window's decor view, not by generated R ids.
     */
    private static View find(Activity screen, String id) {
        return ScreenWalker.findByName(screen.getWindow().getDecorView(), id);
    }

    private static void tap(Activity screen, String id) {
        find(screen, id).performClick();
        ScreenWalker.settle();
        // Runs half a second of fake main-looper time after the click, so posts delayed by the
        // click run before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) ScreenWalker.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads only the first clip item, so a copy of several paragraphs must arrive as one
        // joined text.
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void theParagraphsShowAndThePickedOnesAreCopied() throws Exception {
        File file = ScreenWalker.textPage("发票号码", "合计金额", "", "", "备注已付"); // the last far below: a paragraph of its own
        PicEditCropBean bean = new PicEditCropBean();
        bean.sourcePath = file.getPath();
        ArrayList<PicEditCropBean> list = new ArrayList<>();
        list.add(bean);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cropBeans", list);
        // Reads nextStarted until it returns null, so the intent read after navigation is the one
        // this navigation started.
        while (ScreenWalker.nextStarted() != null) { }
        ARouter.getInstance().build("/scanner/OcrResultActivity").with(bundle).navigation(ScreenWalker.app());
        Intent intent = ScreenWalker.nextStarted();
        assertNotNull(intent);
        Activity screen = ScreenWalker.start(intent);
        // Allows up to 40 settle rounds for tv_count to get text, taken here as the sign that
        // recognition has filled the page.
        for (int i = 0; i < 40 && ((TextView) find(screen, "tv_count")).getText().length() == 0; i++) ScreenWalker.settle();

        tap(screen, "btn_copy_mode");
        tap(screen, "btn_pargh_copy");
        RecyclerView paragraphs = (RecyclerView) find(screen, "recycler_view");
        // The two top lines join into one paragraph and the far line makes a second, so two rows.
        // The first row's text is the two lines run together with no separator.
        assertEquals(2, paragraphs.getAdapter().getItemCount());
        assertEquals("发票号码合计金额", ((TextView) ScreenWalker.findByName(paragraphs.getChildAt(0), "item")).getText().toString());

        // Only the second row is picked, so the copy below holds that paragraph alone.
        paragraphs.getChildAt(1).performClick();
        ScreenWalker.settle();
        ScreenWalker.show("scanner-camera-ocr-paragraphs", screen);
        tap(screen, "btn_copy_select");
        assertEquals("备注已付", clipboard());

        // Select all followed by copy joins every paragraph in list order, with a newline between
        // them.
        tap(screen, "btn_select_all");
        tap(screen, "btn_copy_select");
        assertEquals("发票号码合计金额\n备注已付", clipboard());

        tap(screen, "btn_save");
        assertEquals("done goes back to the editor", View.VISIBLE, find(screen, "edit_bar").getVisibility());
    }
}

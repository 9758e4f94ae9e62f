package com.elvivan.implement_module_scanner.ui.function.document.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The single-page editor as the crop pager opens it ("data", "mFunctionId", "folderId"): smart HD from the
 * backend, filters, rotation, handwriting erase through the backend, and the membership and points gates of
 * OCR and PDF export.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditSingleActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    /** A page photo: paper of the given colour, a black printed bar and, when inked, a blue pen stroke. */
    private static String page(int paper, boolean inked) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(paper);
        for (int x = 5; x < 55; x++) {
            for (int y = 5; y < 9; y++) bmp.setPixel(x, y, Color.BLACK);
            if (inked) for (int y = 25; y < 29; y++) bmp.setPixel(x, y, Color.rgb(20, 40, 220));
        }
        File file = new File(ScreenWalker.app().getCacheDir(), "page-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static PicEditSingleActivity open(String path) {
        PicEditCropBean bean = new PicEditCropBean();
        bean.sourcePath = path;
        Intent intent = new Intent(ScreenWalker.app(), PicEditSingleActivity.class)
                .putExtra("data", bean)
                .putExtra("mFunctionId", CameraExActivity.TYPE_SCAN_DOCUMENT)
                .putExtra("folderId", "");
        PicEditSingleActivity screen = Robolectric.buildActivity(PicEditSingleActivity.class, intent).setup().get();
        settleLong();
        return screen;
    }

    private static void settleLong() {
        for (int i = 0; i < 4; i++) ScreenWalker.settle();
    }

    @SuppressWarnings("unchecked")
    private static void tap(PicEditSingleActivity screen, String list, int position) {
        RecyclerView recycler = (RecyclerView) ScreenWalker.findByName(screen.getWindow().getDecorView(), list);
        BaseQuickAdapter<Object, ?> adapter = (BaseQuickAdapter<Object, ?>) recycler.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, new View(screen), position);
        settleLong();
    }

    private static Bitmap shown(PicEditSingleActivity screen) {
        return ((BitmapDrawable) PicEditSingleActivity.getBinding(screen).photoView.getDrawable()).getBitmap();
    }

    @Test
    public void aFilterTapRendersAndStoresThePageInThatFilter() throws Exception {
        PicEditSingleActivity screen = open(page(Color.rgb(200, 60, 60), false));

        tap(screen, "filter_list", 5); // grey
        PicEditCropBean bean = screen.mPicEditCropBean;
        assertEquals(3, bean.getFilterType());
        int stored = BitmapFactory.decodeFile(bean.filterPath).getPixel(30, 30);
        assertTrue("the stored page is grey", Math.abs(Color.red(stored) - Color.blue(stored)) <= 2
                && Math.abs(Color.green(stored) - Color.blue(stored)) <= 2);
        int pixel = shown(screen).getPixel(30, 30);
        assertTrue("the page shown is grey", Math.abs(Color.red(pixel) - Color.blue(pixel)) <= 2);
    }

    @Test
    public void rotateTurnsThePageAQuarterToTheLeft() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, false));

        tap(screen, "function_list", 0);
        assertEquals(-90, screen.mPicEditCropBean.degree);
        Bitmap turned = shown(screen);
        assertEquals(40, turned.getWidth());
        assertEquals(60, turned.getHeight());
    }

    @Test
    public void smartHdIsTheBackendsEnhancedPageAndIsShown() throws Exception {
        // a dull grey page: the HD answer stretches it to black print on white paper
        PicEditSingleActivity screen = open(page(Color.rgb(150, 150, 150), false));
        PicEditCropBean bean = screen.mPicEditCropBean;

        assertNotNull("the HD picture is stored", bean.gaoqingPath);
        Bitmap hd = BitmapFactory.decodeFile(bean.gaoqingPath);
        assertTrue("paper becomes white", Color.red(hd.getPixel(30, 30)) > 240);
        assertTrue("print stays black", Color.red(hd.getPixel(30, 6)) < 20);
        assertEquals("smart HD is the page's filter", 7, bean.getFilterType());
        assertTrue(Color.red(shown(screen).getPixel(30, 30)) > 240);
        assertTrue("the page's filter image is the HD picture", Color.red(BitmapFactory.decodeFile(bean.filterPath).getPixel(30, 30)) > 240);
    }

    @Test
    public void handwritingEraseThroughTheBackendKeepsThePrint() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, true));

        tap(screen, "function_list", 4);
        Bitmap erased = BitmapFactory.decodeFile(screen.mPicEditCropBean.filterPath);
        assertTrue("the pen stroke is gone", Color.blue(erased.getPixel(30, 26)) - Color.red(erased.getPixel(30, 26)) < 30);
        assertTrue("the print stays", Color.red(erased.getPixel(30, 6)) < 40);
        assertEquals(View.VISIBLE, PicEditSingleActivity.getBinding(screen).photoView.getVisibility());
    }

    @Test
    public void ocrWithoutMembershipOpensNoRecognition() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, false));
        while (ScreenWalker.nextStarted() != null) { }

        tap(screen, "function_list", 1);
        Intent next = ScreenWalker.nextStarted();
        assertTrue("no OCR result without membership",
                next == null || next.getComponent() == null || !next.getComponent().getClassName().contains("Ocr"));
    }

    @Test
    public void pdfExportWaitsForThePointsGate() throws Exception {
        PicEditSingleActivity screen = open(page(Color.WHITE, false));
        while (ScreenWalker.nextStarted() != null) { }

        tap(screen, "function_list", 2);
        assertNull("nothing opens while the points check refuses", ScreenWalker.nextStarted());
        File[] pdfs = new File(storage.PathResolver.getDocumentDir()).listFiles((d, n) -> n.endsWith(".pdf"));
        assertTrue("no PDF is written", pdfs == null || pdfs.length == 0);
        assertFalse(screen.isFinishing());
    }
}

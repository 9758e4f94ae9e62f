/*
 * Builds a one-page crop list, an empty file with an 8 by 8 crop square, and hands it to
 * PicEditorResultActivity as the cropList extra, as the crop step does. No LoopbackBackend is
 * started in this class. The test checks that the screen finishes and that the page's filterPath
 * stays null, meaning no page was built.
 */
package com.elvivan.implement_module_scanner.ui.function.scanresult;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Point;

import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result of a multi-page scan, opened by the crop step with its cropped pages. */
@RunWith(RobolectricTestRunner.class)
public class PicEditorResultActivityTest {

    @Test
    public void aRefusedScannerLicenceClosesTheResultWithoutBuildingPages() throws Exception {
        File shot = new File(ScreenWalker.app().getCacheDir(), "page.jpg");
        // Created so sourcePath names an existing file, though the file holds no image data.
        shot.createNewFile();
        PicEditCropBean page = new PicEditCropBean();
        page.sourcePath = shot.getAbsolutePath();
        // The four corners of an 8 by 8 square, clockwise from the top left.
        page.cropPoints = new Point[]{new Point(0, 0), new Point(8, 0), new Point(8, 8), new Point(0, 8)};
        ArrayList<PicEditCropBean> pages = new ArrayList<>();
        pages.add(page);
        Intent intent = new Intent(ScreenWalker.app(), PicEditorResultActivity.class).putExtra("cropList", pages);

        PicEditorResultActivity screen = Robolectric.buildActivity(PicEditorResultActivity.class, intent).setup().get();
        ScreenWalker.settle();

        assertTrue(screen.isFinishing());
        assertNull("no page was filtered", page.filterPath);
    }
}

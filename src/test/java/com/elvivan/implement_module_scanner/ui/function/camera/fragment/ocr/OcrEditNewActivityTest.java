/*
 * Passes one existing, empty cache file path as imagePaths to OcrEditNewActivity. Under
 * Robolectric the screen finishes during setup, prepares no crop beans and starts no recognition
 * screen.
 */
package com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The OCR step after the camera's OCR tab: without a scanner licence it closes and no recognition is opened. */
@RunWith(RobolectricTestRunner.class)
public class OcrEditNewActivityTest {

    @Test
    public void aRefusedScannerLicenceClosesTheOcrStep() throws Exception {
        File shot = new File(ScreenWalker.app().getCacheDir(), "ocr.jpg");
        // The file must exist at the path; the boolean result is ignored, so a file left by an
        // earlier run is fine.
        shot.createNewFile();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(shot.getAbsolutePath());
        Intent intent = new Intent(ScreenWalker.app(), OcrEditNewActivity.class).putExtra("imagePaths", paths);
        OcrEditNewActivity screen = Robolectric.buildActivity(OcrEditNewActivity.class, intent).setup().get();
        ScreenWalker.settle();

        assertTrue(screen.isFinishing());
        assertTrue("no page was prepared", screen.getCropBeans().isEmpty());
        assertNull("no recognition screen is opened", ScreenWalker.nextStarted());
    }
}

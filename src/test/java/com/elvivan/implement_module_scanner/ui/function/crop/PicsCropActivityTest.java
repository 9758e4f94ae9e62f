/*
 * Builds the crop activity through Robolectric with one empty cached file in the "imagePaths"
 * extra and runs queued work. It then checks three things: the screen finishes, no further
 * activity is started, and the file is still on disk. Nothing in the test grants a scanner
 * licence, so the refusal comes from the default test state.
 */
package com.elvivan.implement_module_scanner.ui.function.crop;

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

/** The crop step after the camera: without a scanner licence it closes without cropping or opening the result. */
@RunWith(RobolectricTestRunner.class)
public class PicsCropActivityTest {

    @Test
    public void aRefusedScannerLicenceClosesTheCropStep() throws Exception {
        File shot = new File(ScreenWalker.app().getCacheDir(), "shot.jpg");
        // An empty file is enough: the test only needs a path that exists, and afterwards it
        // checks that the path was not deleted.
        shot.createNewFile();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(shot.getAbsolutePath());
        Intent intent = new Intent(ScreenWalker.app(), PicsCropActivity.class).putExtra("imagePaths", paths);
        PicsCropActivity screen = Robolectric.buildActivity(PicsCropActivity.class, intent).setup().get();
        // Settling runs posted work, so a finish that happens asynchronously has already taken
        // place before the assertions.
        ScreenWalker.settle();

        assertTrue(screen.isFinishing());
        assertNull("no result screen is opened", ScreenWalker.nextStarted());
        assertTrue("the shot is kept", shot.exists());
    }
}

/*
 * Builds the crop pager with one empty picked file and the single-page flag, then runs queued
 * work. It checks that the activity finishes and starts nothing, in particular not the single-page
 * editor. Nothing here grants a scanner licence, so the refusal comes from the default test state.
 */
package com.elvivan.implement_module_scanner.ui.function.document.single;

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

/** The crop pager that a picked picture opens (as the folder and document tabs send it). */
@RunWith(RobolectricTestRunner.class)
public class PicEditActivityTest {

    @Test
    public void aRefusedScannerLicenceClosesThePagerWithoutTheEditor() throws Exception {
        File shot = new File(ScreenWalker.app().getCacheDir(), "picked.jpg");
        shot.createNewFile();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(shot.getAbsolutePath());
        Intent intent = new Intent(ScreenWalker.app(), PicEditActivity.class)
                .putExtra("imagePaths", paths).putExtra("isSingle", true);

        PicEditActivity screen = Robolectric.buildActivity(PicEditActivity.class, intent).setup().get();
        // Settling first lets a finish or start that is posted rather than run at once be seen by
        // the checks.
        ScreenWalker.settle();

        assertTrue(screen.isFinishing());
        assertNull("the single-page editor is not opened", ScreenWalker.nextStarted());
    }
}

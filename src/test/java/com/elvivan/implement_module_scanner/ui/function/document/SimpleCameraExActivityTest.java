/*
 * Drives the single-mode camera activity under Robolectric with native graphics on a fixed
 * 360x640dp screen. Both tests build the activity through the shared open helper, which drains the
 * main looper before returning. One test passes a path list with the document function and expects
 * the next button to return those same paths as an OK result. The other opens the camera for a
 * passport retake and expects a single mode tab with batch mode off. Views are found by name, and
 * each state is passed to ScreenWalker.show under a label.
 */
package com.elvivan.implement_module_scanner.ui.function.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.adapter.CameraTabAdapter;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/** The single-mode camera that other screens open for more pages or a retaken card side. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SimpleCameraExActivityTest {

    /**
     * setup() runs the activity from create through resume. A settle and then 500 ms of
     * main-looper idle let work posted with a delay run before the test reads any views.
     */
    private static SimpleCameraExActivity open(Intent intent) {
        SimpleCameraExActivity screen = Robolectric.buildActivity(SimpleCameraExActivity.class, intent).setup().get();
        ScreenWalker.settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return screen;
    }

    @Test
    public void nextHandsTheCollectedPagesBackToTheCaller() throws Exception {
        File page = new File(ScreenWalker.app().getCacheDir(), "page.jpg");
        page.createNewFile();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(page.getAbsolutePath());
        Intent intent = new Intent(ScreenWalker.app(), SimpleCameraExActivity.class)
                .putExtra("mFunctionId", CameraExActivity.FUNCTION_DOCUMENT)
                .putExtra("from", SimpleCameraExActivity.FROM_PATH_LIST)
                .putExtra("imagePaths", paths);
        SimpleCameraExActivity screen = open(intent);
        ScreenWalker.show("scanner-camera-simple-document", screen);
        // The all-functions panel is opened and shown before next is pressed, so the result is
        // checked with that panel up.
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "all_function").performClick();
        ScreenWalker.settle();
        ScreenWalker.show("scanner-camera-simple-all-functions", screen);

        ScreenWalker.findByName(screen.getWindow().getDecorView(), "layer_next").performClick();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result must carry the same list, under the same "imagePaths" key, that the caller
        // sent; assertEquals compares the list contents, not identity.
        assertEquals(paths, shadowOf(screen).getResultIntent().getStringArrayListExtra("imagePaths"));
    }

    @Test
    public void aCardRetakeShowsTheCardTypeAsItsOnlyMode() throws Exception {
        // No image paths are passed for a retake; the identify function, the passport sub id and
        // "editPosi" 0 are the only extras.
        Intent intent = new Intent(ScreenWalker.app(), SimpleCameraExActivity.class)
                .putExtra("mFunctionId", CameraExActivity.FUNCTION_IDENTIFY)
                .putExtra("subId", CameraExActivity.SUB_PASSPORT)
                .putExtra("editPosi", 0);
        SimpleCameraExActivity screen = open(intent);

        RecyclerView tabs = (RecyclerView) ScreenWalker.findByName(screen.getWindow().getDecorView(), "tab_list");
        // A count of exactly one means the mode tabs are narrowed to the card type, and the single
        // tab's title must be the passport label.
        assertEquals(1, tabs.getAdapter().getItemCount());
        assertEquals("护照", ((CameraTabAdapter) tabs.getAdapter()).getItem(0).getTitle());
        // With batch mode off, each press takes one picture rather than collecting several.
        assertTrue("a card is shot one side at a time", !screen.getCameraHelper().getBatchMode());
        ScreenWalker.show("scanner-camera-simple-card", screen);
        // The more button is pressed only after the assertions, so the last view shows the more
        // panel opened from this narrowed state.
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "more_text").performClick();
        ScreenWalker.settle();
        ScreenWalker.show("scanner-camera-simple-more", screen);
    }
}

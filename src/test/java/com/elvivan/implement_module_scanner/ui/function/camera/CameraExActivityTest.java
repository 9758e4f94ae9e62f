/*
 * Starts MainActivity against the tourist backend so it loads the ID-photo specs, then opens
 * CameraExActivity in TYPE_IDENTIFY_PHOTO mode. It checks that the spec list holds what was
 * loaded, that the shutter is hidden, and that the detail button's screen shows the spec's size.
 * The backend is stopped in finally so a failing assertion does not leave it running for later
 * tests.
 */
package com.elvivan.implement_module_scanner.ui.function.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** On a fresh install the camera's ID-photo mode lists the specs the scanner's main screen loaded, hides the shutter and hands a spec to its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraExActivityTest {

    @Test
    public void onAFreshInstallTheIdPhotoModeListsTheSpecsTheMainScreenLoaded() throws Exception {
        LoopbackBackend backend = ScreenWalker.touristBackend();
        try {
            ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class)); // the scanner's main screen loads the specs
            // Drops every start MainActivity queued, so the nextStarted after the detail click
            // returns that click's intent.
            while (ScreenWalker.nextStarted() != null) { }
            Intent intent = new Intent(ScreenWalker.app(), CameraExActivity.class)
                    .putExtra("mFunctionId", CameraExActivity.TYPE_IDENTIFY_PHOTO);
            CameraExActivity screen = Robolectric.buildActivity(CameraExActivity.class, intent).setup().get();
            ScreenWalker.settle();

            View root = screen.getWindow().getDecorView();
            RecyclerView specs = (RecyclerView) ScreenWalker.findByName(root, "recycler_view_ident");
            // Two specs come from the tourist backend's answer; the list stays empty if the main
            // screen has not loaded them first.
            assertEquals(2, specs.getAdapter().getItemCount());
            // INVISIBLE keeps the shutter's space in the layout, unlike GONE.
            assertEquals(View.INVISIBLE, ScreenWalker.findByName(root, "take_photo").getVisibility());
            ScreenWalker.show("scanner-camera-idphoto", screen);

            ScreenWalker.findByName(root, "btn_detail").performClick();
            Activity spec = ScreenWalker.start(ScreenWalker.nextStarted());
            assertEquals("the spec page gets the spec's size", "295*413px",
                    ((TextView) ScreenWalker.findByName(spec.getWindow().getDecorView(), "tv_size")).getText().toString());
        } finally {
            backend.stop();
        }
    }
}

/*
 * Starts the main screen against a loopback backend with a tourist session and checks the home
 * tab's two lists: the recommended tools and the common tools, both filled from the backend's
 * data. It then lays out the common list so its view holders exist, clicks the second tool, and
 * checks that the camera screen is queued with the expected function id.
 */
package com.elvivan.implement_module_scanner.ui.tab.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab lists the backend's own tools (recommended ones apart); a common tool opens its camera mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragmentTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend for each test, stopped in tearDown.
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A RecyclerView creates view holders only once it has been measured and laid out. The width
     * is fixed at 1080 px, the height is capped at 1920, and the layout then uses the measured
     * height.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    @Test
    public void theBackendsToolsFillTheHomeTabAndACommonToolOpensItsCameraMode() throws Exception {
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        ScreenWalker.settle();
        // Drains the intents queued while the main screen started, so the later nextStarted
        // returns only the tool's intent.
        while (ScreenWalker.nextStarted() != null) { }
        View root = main.getWindow().getDecorView();
        RecyclerView recommended = (RecyclerView) ScreenWalker.findByName(root, "rv_recommend");
        RecyclerView common = (RecyclerView) ScreenWalker.findByName(root, "rv_feature");
        // The backend's data gives 2 recommended and 8 common tools.
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals(8, common.getAdapter().getItemCount());
        ScreenWalker.show("scanner-files-home", main);

        layOut(common);
        // Position 1 is the second tool in the common list.
        common.findViewHolderForAdapterPosition(1).itemView.performClick(); // 拍照转PDF
        ScreenWalker.settle();
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the tool opens the camera", opened);
        assertEquals(CameraExActivity.class.getName(), opened.getComponent().getClassName());
        // Here the function id arrives as the string "6", while the tool tab's test reads it as an
        // int extra.
        assertEquals("6", opened.getStringExtra("mFunctionId"));
    }
}

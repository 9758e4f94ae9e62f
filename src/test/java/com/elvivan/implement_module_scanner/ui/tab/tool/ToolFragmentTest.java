/*
 * Starts the main screen against a loopback backend with a tourist session, switches to the tool
 * tab, and checks that the category list holds the backend's four categories. It lays out the
 * category list, then the inner tool list of the first category, so their view holders exist. It
 * then clicks the third tool and checks that the camera screen is queued with the scan-PDF
 * function id as an int.
 */
package com.elvivan.implement_module_scanner.ui.tab.tool;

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

/** The tool tab lists the backend's own tool categories; a tool opens its route with its parameters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ToolFragmentTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Unlike the home tab test's version, this lays out at the full 1920 px height rather than the
     * measured height.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aToolOfTheBackendsCategoriesOpensItsRouteWithItsParameters() throws Exception {
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        ScreenWalker.findByName(root, "tab_tool").performClick();
        ScreenWalker.settle();
        // Drains the intents from startup and the tab switch, so nextStarted later returns only
        // the tool's intent.
        while (ScreenWalker.nextStarted() != null) { }

        // The category list is the view with the id skip_splash in this layout.
        RecyclerView categoriesView = (RecyclerView) ScreenWalker.findByName(root, "skip_splash");
        assertEquals(4, categoriesView.getAdapter().getItemCount());
        ScreenWalker.show("scanner-files-tool", main);
        layOut(categoriesView);
        // Each category row holds its own tool list under rv_inner, which needs its own layout
        // pass before it has holders.
        RecyclerView tools = (RecyclerView) ScreenWalker.findByName(categoriesView.findViewHolderForAdapterPosition(0).itemView, "rv_inner");
        layOut(tools);
        // Position 2 is the third tool of the first category.
        tools.findViewHolderForAdapterPosition(2).itemView.performClick(); // 拍照转PDF
        ScreenWalker.settle();

        Intent opened = ScreenWalker.nextStarted();
        assertNotNull(opened);
        assertEquals(CameraExActivity.class.getName(), opened.getComponent().getClassName());
        // The tool tab passes the function id as an int, while the home tab's tool passes a
        // string.
        assertEquals(CameraExActivity.TYPE_SCAN_PDF, opened.getIntExtra("mFunctionId", -1));
    }
}

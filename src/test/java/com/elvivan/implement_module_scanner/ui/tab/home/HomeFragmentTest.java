package com.elvivan.implement_module_scanner.ui.tab.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.LoopbackBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab lists the backend's tools (recommended ones apart); AR asks a non-member to join first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragmentTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static JsonObject tool(String routePath, String realPath) {
        JsonObject tool = new JsonObject();
        tool.addProperty("routePath", routePath);
        tool.addProperty("routeRealPath", realPath);
        tool.addProperty("functionId", "1");
        return tool;
    }

    @Test
    public void theBackendsToolsFillTheHomeTab() throws Exception {
        JsonArray tools = new JsonArray();
        tools.add(tool("isTop=1/scanner/activity/CameraExActivity", "/scanner/activity/CameraExActivity"));
        tools.add(tool("/ar/activity/ARActivity", "/ar/activity/ARActivity"));
        backend.set("scene/9025", tools);

        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }
        View root = main.getWindow().getDecorView();
        RecyclerView recommended = (RecyclerView) ScreenWalker.findByName(root, "rv_recommend");
        RecyclerView common = (RecyclerView) ScreenWalker.findByName(root, "rv_feature");
        assertEquals(1, recommended.getAdapter().getItemCount());
        assertEquals(1, common.getAdapter().getItemCount());
        ScreenWalker.show("scanner-files-home", main);

    }
}

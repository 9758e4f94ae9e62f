/*
 * Builds an IdentBean whose routeParamId carries the spec as query parameters, opens
 * IdentDetailActivity with it, and reads the shown texts by view name. From a percent-encoded
 * description, wide=295,413, high=25,35 and file_max_size=30KB, the screen must show 蓝底,
 * 295*413px, 25x35mm and 30KB, plus one colour row per BgColor. Without high, the print-size text
 * must be empty.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.bean.BgColor;
import com.elvivan.implement_module_scanner.bean.IdentBean;
import com.elvivan.start.ScreenWalker;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/** The ID-photo spec screen shows the spec it is opened with: its size, print size, file limit and colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IdentDetailActivityTest {

    private static String text(IdentDetailActivity screen, String id) {
        return ((TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), id)).getText().toString();
    }

    @Test
    public void theSpecShowsItsSizesAndColours() throws Exception {
        IdentBean bean = new IdentBean();
        bean.setName("一寸");
        // Each comma pair becomes one text: wide 295,413 gives 295*413px and high 25,35 gives
        // 25x35mm.
        bean.setRouteParamId("/scanner/IdentDetailActivity?description=%E8%93%9D%E5%BA%95&wide=295,413&high=25,35&file_max_size=30KB");
        ArrayList<BgColor> colours = new ArrayList<>();
        // Two empty BgColor entries are enough, since only the row count is checked.
        colours.add(new BgColor());
        colours.add(new BgColor());
        bean.setBg_color(colours);
        Intent intent = new Intent(ScreenWalker.app(), IdentDetailActivity.class).putExtra("bean", bean);
        IdentDetailActivity screen = Robolectric.buildActivity(IdentDetailActivity.class, intent).setup().get();
        ScreenWalker.settle();

        assertEquals("蓝底", text(screen, "tv_description"));
        assertEquals("295*413px", text(screen, "tv_size"));
        assertEquals("25x35mm", text(screen, "tv_height"));
        assertEquals("30KB", text(screen, "tv_file_max_size"));
        RecyclerView colourList = (RecyclerView) ScreenWalker.findByName(screen.getWindow().getDecorView(), "rv_color");
        assertEquals(2, colourList.getAdapter().getItemCount());
        ScreenWalker.show("scanner-camera-idphoto-spec", screen);
    }

    @Test
    public void aSpecWithoutAPrintSizeLeavesItBlank() throws Exception {
        IdentBean bean = new IdentBean();
        bean.setName("一寸");
        // Only wide is given and high is absent, so tv_height must be the empty string.
        bean.setRouteParamId("/scanner/IdentDetailActivity?wide=295,413");
        // An empty colour list, so the list has no rows.
        bean.setBg_color(new ArrayList<>());
        Intent intent = new Intent(ScreenWalker.app(), IdentDetailActivity.class).putExtra("bean", bean);
        IdentDetailActivity screen = Robolectric.buildActivity(IdentDetailActivity.class, intent).setup().get();
        ScreenWalker.settle();
        assertEquals("", text(screen, "tv_height"));
    }
}

/*
 * Writes a 100×100 PNG of a coloured disc to the cache and opens the recognition screen through
 * its route with that path and a style string. It settles until the state text leaves 识别中, then
 * asserts on what it shows. A red disc must give one page naming 苹果, whose click opens
 * IdentifyDetailActivity with that name and description. A green disc must give the no-result
 * message. The backend from ScreenWalker.backend() is created before and stopped after each test.
 */
package com.elvivan.implement_module_scanner.ui.function.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.ui.function.identify.detail.IdentifyDetailActivity;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Object recognition as the camera's recognize mode opens it (route /scanner/activity/IdentifyResultActivity with
 * the shot and the style): the photo is uploaded, the backend ranks the fruits it knows by likeness, each answer
 * is a page, and a page opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IdentifyResultActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A photo of a round fruit of this colour, close up on a white table. */
    private static Bitmap fruitPhoto(int color) {
        // A radius-45 disc centred at 50,50 leaves a 5 px white border, so the fruit colour fills
        // most of the frame.
        Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(color);
        new Canvas(bmp).drawCircle(50, 50, 45, paint);
        return bmp;
    }

    private static String text(Activity screen, String id) {
        return ((TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), id)).getText().toString();
    }

    /** Opens the result as the camera does after a shot. */
    private static Activity recognise(Bitmap photo) throws Exception {
        // nanoTime in the name gives each shot its own file.
        File file = new File(ScreenWalker.app().getCacheDir(), "identify-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> shots = new ArrayList<>();
        shots.add(file.getPath());
        // Empties the queue of started intents so the next one read is the route's.
        while (ScreenWalker.nextStarted() != null) { }
        // The navigation's intent is read back with nextStarted and then started through
        // ScreenWalker.start.
        ARouter.getInstance().build("/scanner/activity/IdentifyResultActivity").withSerializable("imagePaths", shots)
                .withString("style", "templateId=7&type=fruit").navigation(ScreenWalker.app());
        Intent intent = ScreenWalker.nextStarted();
        assertNotNull("the route opens a screen", intent);
        Activity screen = ScreenWalker.start(intent);
        // Settles at most 40 times while the state still reads 识别中, stopping early once it
        // changes; the screen is returned either way.
        for (int i = 0; i < 40 && text(screen, "tv_state").equals("识别中"); i++) ScreenWalker.settle();
        return screen;
    }

    @Test
    public void aRedFruitIsKnownAndItsPageOpensItsDetail() throws Exception {
        Activity screen = recognise(fruitPhoto(Color.RED));

        assertEquals("识别到1个结果", text(screen, "tv_state"));
        ViewPager2 pages = (ViewPager2) ScreenWalker.findByName(screen.getWindow().getDecorView(), "view_pager");
        assertEquals(1, pages.getAdapter().getItemCount());
        TextView name = (TextView) ScreenWalker.findByName(pages, "txt_name");
        assertEquals("苹果", name.getText().toString());
        ScreenWalker.show("scanner-camera-identify-result", screen);

        ((View) name.getParent()).performClick();
        Intent toDetail = ScreenWalker.nextStarted();
        assertNotNull("a page opens its detail", toDetail);
        assertEquals(IdentifyDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = ScreenWalker.start(toDetail);
        assertEquals("苹果", text(detail, "tv_name"));
        assertEquals("蔷薇科苹果属的果实，果皮红色，果肉脆甜多汁", text(detail, "tv_des"));
        ScreenWalker.show("scanner-camera-identify-detail", detail);
    }

    @Test
    public void aPhotoLikeNothingKnownSaysSo() throws Exception {
        // Green is the colour this test expects to match nothing.
        Activity screen = recognise(fruitPhoto(Color.GREEN));

        assertEquals("未识别到物体，换个角度再试试", text(screen, "tv_state"));
    }
}

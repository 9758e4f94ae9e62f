/*
 * Tests the crop screen that sits between the counting camera and the count result. The first test
 * selects a material and opens the camera in scan-count mode. It calls the camera's private
 * onPhotoTaken with a white 200 by 100 PNG, then starts the crop screen from the resulting intent.
 * It turns the page and follows next_step to the result, checking that a readable image was
 * written. The second test makes main-thread Rx work wait on a TestScheduler, so it can show two
 * shots being compressed before any of that work runs. The selected material is static on
 * SmartCountFragment and is cleared after each test.
 */
package com.elvivan.implement_module_scanner.ui.function.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment;
import com.elvivan.module.bean.Material;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import storage.PathResolver;

/** The counting camera hands its shot to the crop page, which turns it and hands the cropped picture to the result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountCropActivityTest {

    @Before
    public void routeFromThisApp() throws Exception {
        RouterContext.useThisTestsApplication();
    }

    @After
    public void clearMaterial() {
        SmartCountFragment.Companion.setSelectedMaterial(null);
    }

    @Test
    public void theCountShotIsTurnedAndItsCropGoesToTheResult() throws Exception {
        Material steel = new Material();
        steel.setName("钢管");
        // Set before the camera opens; the crop screen's material_name later shows this name.
        SmartCountFragment.Companion.setSelectedMaterial(steel);
        File shot = new File(ScreenWalker.app().getCacheDir(), "count-shot.png");
        Bitmap bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent open = new Intent(ScreenWalker.app(), CameraExActivity.class)
                .putExtra("mFunctionId", CameraExActivity.TYPE_SCAN_COUNT);
        CameraExActivity camera = Robolectric.buildActivity(CameraExActivity.class, open).setup().get();
        ScreenWalker.settle();
        // the camera's saved-picture callback (Robolectric's capture session never saves one)
        Method taken = CameraExActivity.class.getDeclaredMethod("onPhotoTaken", String.class);
        // onPhotoTaken is private, so setAccessible is needed before invoking it.
        taken.setAccessible(true);
        taken.invoke(camera, shot.getPath());
        Intent next = ScreenWalker.nextStarted();
        assertEquals(CountCropActivity.class.getName(), next.getComponent().getClassName());

        CountCropActivity crop = (CountCropActivity) ScreenWalker.start(next);
        PicEditViewPagerAdapter pages = (PicEditViewPagerAdapter) ((ViewPager2) crop.findViewById(R.id.view_pager)).getAdapter();
        // Waits up to 100 rounds, each idling 50 ms of looper time and sleeping 20 ms, for the
        // pager to receive the shot.
        for (int i = 0; i < 100 && pages.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(1, pages.getItemCount());
        assertEquals("钢管", ((TextView) crop.findViewById(R.id.material_name)).getText().toString());
        ScreenWalker.show("scanner-camera-count-crop", crop);

        crop.findViewById(R.id.turn_right).performClick();
        // A single turn_right click leaves the first page's degree at 90.
        assertEquals("the page is turned a quarter", 90, pages.getData().get(0).degree);
        crop.findViewById(R.id.next_step).performClick();
        Intent result = ScreenWalker.nextStarted();
        assertEquals(CountResultActivity.class.getName(), result.getComponent().getClassName());
        // decodeFile gives null for a missing or unreadable file, so a bitmap here shows the
        // turned crop was written at imagePath.
        assertNotNull("the turned crop is written", BitmapFactory.decodeFile(result.getStringExtra("imagePath")));
    }

    /** Files that the picture compression wrote to the picture folder. */
    private static int compressed() {
        // Counts names starting with IMG_CMP_; list returns null when the folder does not exist,
        // which counts as zero.
        String[] names = new File(PathResolver.getPictureDir()).list((dir, name) -> name.startsWith("IMG_CMP_"));
        return names == null ? 0 : names.length;
    }

    @Test
    public void severalShotsAreReadWhileTheMainThreadIsFree() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[] {"count-one.png", "count-two.png"}) {
            File shot = new File(ScreenWalker.app().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // Blank bitmaps are enough, since only the compression and the page count are
                // checked.
                Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(shot.getPath());
        }
        TestScheduler main = new TestScheduler(); // the main thread's Rx work runs only when the test says
        // Every request for the main-thread scheduler now gets the test scheduler, whose actions
        // run only on triggerActions.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> main);
        try {
            // Counted before navigation because files from earlier runs may already be in the
            // folder.
            int before = compressed();
            ARouter.getInstance().build("/scanner/activity/CountCropActivity").withStringArrayList("imagePaths", paths)
                    .navigation(ScreenWalker.app());
            CountCropActivity crop = Robolectric.buildActivity(CountCropActivity.class, ScreenWalker.nextStarted()).setup().get();
            // Waits on the real clock without triggering the test scheduler, so a rise in the
            // count shows compression ran off the main thread.
            for (int i = 0; i < 200 && compressed() == before; i++) Thread.sleep(25);
            assertTrue("the shots are compressed without the main thread", compressed() > before);
            PicEditViewPagerAdapter pages = (PicEditViewPagerAdapter) ((ViewPager2) crop.findViewById(R.id.view_pager)).getAdapter();
            for (int i = 0; i < 200 && pages.getItemCount() == 0; i++) {
                // Now lets the queued main-thread work run until both pages appear.
                main.triggerActions();
                Thread.sleep(25);
            }
            assertEquals(2, pages.getItemCount());
        } finally {
            // Runs even when an assertion fails, so later tests get the normal main-thread
            // scheduler back.
            RxAndroidPlugins.reset();
        }
    }
}

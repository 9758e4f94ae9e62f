/*
 * Routes a 200 by 300 light grey shot to the crop screen for counting, as the camera would, then
 * checks its hand-off to the counting screen. A right turn followed by next must give
 * AutoCountActivity the path of a 300 by 200 picture and model type 3; undoing the turn after
 * going on must show the page unrotated once it is bound again; and a non-member's next opens the
 * member center unless the run is a teaching run. Membership is set within each test and reset to
 * false afterwards.
 */
package com.elvivan.autocount.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.autocount.R;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Counting, first step: the camera's shot is turned and handed, cropped, to the counting screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PicEditCountActivityTest {
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }

    @After
    public void notAMember() {
        // Resets membership so the true set by one test does not reach the next.
        AppPrefs.setMember(false);
    }

    /** The camera's hand-on (CameraActivity, counting mode): the route with the shot and the chosen model. */
    private static PicEditCountActivity open(boolean teach) throws Exception {
        File shot = new File(ScreenWalker.app().getCacheDir(), "count-shot.jpg");
        Bitmap bmp = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.LTGRAY);
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(shot))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(shot.getPath());
        // The route carries the shot's path in a list, model type 3 and the teach flag;
        // ScreenWalker.nextStarted then hands back the intent the route produced.
        ARouter.getInstance().build("/autocount/PicEditCountActivity").withStringArrayList("imagePaths", paths)
                .withInt("modelType", 3).withBoolean("isTeach", teach).navigation(ScreenWalker.app());
        Intent intent = ScreenWalker.nextStarted();
        assertNotNull("the route is registered", intent);
        PicEditCountActivity screen = (PicEditCountActivity) ScreenWalker.start(intent);
        // Gives the screen 100 rounds of about 20 ms to load the shot before the caller taps; the
        // loop checks no condition, so it always runs its full length.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return screen;
    }

    @Test
    public void aTurnedShotGoesOnCroppedAndTurned() throws Exception {
        AppPrefs.setMember(true); // counting is a member's feature; this test's own setting
        PicEditCountActivity screen = open(false);
        screen.findViewById(R.id.turn_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the turn's animation
        ScreenWalker.show("features-count-crop", screen);
        screen.findViewById(R.id.next_step).performClick();
        ScreenWalker.settle();
        Intent next = ScreenWalker.nextStarted();
        assertNotNull(next);
        assertEquals(AutoCountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("modelType", 0));
        // Decoding the handed file shows the page was written out; its size changing from 200 by
        // 300 to 300 by 200 is what proves the quarter turn.
        Bitmap handed = BitmapFactory.decodeFile(next.getStringExtra("filePath"));
        assertNotNull("the cropped page is written", handed);
        assertEquals("the page is turned a quarter", 300, handed.getWidth());
        assertEquals(200, handed.getHeight());
    }

    @Test
    public void aTurnUndoneAfterGoingOnShowsThePageUprightAgain() throws Exception {
        AppPrefs.setMember(true);
        PicEditCountActivity screen = open(false);
        screen.findViewById(R.id.turn_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.findViewById(R.id.next_step).performClick(); // the page goes on with its quarter turn
        ScreenWalker.settle();
        screen.findViewById(R.id.turn_left).performClick(); // back on the screen, the turn is undone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PicEditViewPagerAdapter pages = (PicEditViewPagerAdapter) ((ViewPager2) screen.findViewById(R.id.view_pager)).getAdapter();
        pages.notifyDataSetChanged(); // the pager binds the page again, as when it comes back into view
        ScreenWalker.settle();
        // A rotation of 0 means the view, bound again, keeps nothing of the quarter turn.
        assertEquals("the page shows upright", 0f, pages.getViewByPosition(0, R.id.cropimage).getRotation(), 0f);
    }

    @Test
    public void nonMembersCountOnlyInTheTeachingRun() throws Exception {
        AppPrefs.setMember(false);
        // Without membership and outside a teaching run, next leads to the member center instead
        // of counting.
        open(false).findViewById(R.id.next_step).performClick();
        ScreenWalker.settle();
        assertEquals("com.elvivan.module.common.pack_mine.activity.MemberCenterActivity",
                ScreenWalker.nextStarted().getComponent().getClassName());

        // open builds a fresh screen, this time in teaching mode, where next goes straight to
        // counting even without membership.
        open(true).findViewById(R.id.next_step).performClick();
        ScreenWalker.settle();
        assertEquals(AutoCountActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }
}

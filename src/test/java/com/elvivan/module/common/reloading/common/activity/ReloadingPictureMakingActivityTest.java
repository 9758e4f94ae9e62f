/*
 * Runs ReloadingPictureMakingActivity against a backend painting task and checks both outcomes.
 * making builds the activity with a template of id 301 and a task id. The success test creates a
 * task with newTask and advances the main looper in three-second steps until the success screen
 * starts. The failure test passes an id the backend does not know and expects the error message to
 * be shown.
 */
package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.ReloadingBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Making an AI picture: the painting task is polled until its picture is there, then the make-success page shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReloadingPictureMakingActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        // Clears the stored picture data, so each test's activity starts without a previous
        // result.
        AppPrefs.INSTANCE.setReloadingPictureData(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Passes the template (id 301, empty cover) as changeFaceBean and the task id as taskId, then
     * settles after setup.
     */
    private static Activity making(String taskId) {
        ReloadingBean template = new ReloadingBean();
        template.setId(301);
        template.setCover("");
        Intent intent = new Intent(ScreenWalker.app(), ReloadingPictureMakingActivity.class)
                .putExtra("changeFaceBean", template)
                .putExtra("taskId", taskId);
        Activity activity = Robolectric.buildActivity(ReloadingPictureMakingActivity.class, intent).setup().get();
        ScreenWalker.settle();
        return activity;
    }

    @Test
    public void thePaintingIsPolledUntilMadeAndTheSuccessPageGetsThePicture() throws Exception {
        String picture = backend.getBaseUrl() + "oss/made/301.jpg";
        Activity making = making(backend.newTask(2, picture));
        // Right after setup only the first answer has arrived, so no screen has started yet.
        assertNull("still painting after the first answer", ScreenWalker.nextStarted());
        ScreenWalker.show("common-face-making", making);

        Intent success = null;
        // Runs at most five rounds of three seconds of main-looper time, fifteen seconds in all,
        // and stops at the first started intent.
        for (int i = 0; i < 5 && success == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            ScreenWalker.settle();
            success = ScreenWalker.nextStarted();
        }
        assertNotNull(success);
        // Exactly two requests were made, and the second is a getPaintingProgress poll; so one
        // poll was enough to get the picture.
        assertEquals(2, backend.records().size());
        assertEquals("/index/Painting_make/getPaintingProgress", backend.records().get(1).get("path").getAsString());
        assertEquals(ReloadingPictureMakeSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen receives the backend's picture URL as imageUrl, and the making screen
        // finishes.
        assertEquals(picture, success.getStringExtra("imageUrl"));
        assertTrue(making.isFinishing());
        ScreenWalker.show("common-face-result", ScreenWalker.start(success));
    }

    @Test
    public void anUnknownPaintingTaskShowsTheFailure() throws Exception {
        // A task id the backend was never given must show error_message and start nothing.
        Activity making = making("999999");
        View message = ScreenWalker.findByName(making.getWindow().getDecorView(), "error_message");
        assertEquals(View.VISIBLE, message.getVisibility());
        ScreenWalker.show("common-face-making-failed", making);
        assertNull(ScreenWalker.nextStarted());
    }
}

/*
 * Drives the face-swap making screen against the loopback backend. making() starts the activity
 * with a task id and a template, and each test then watches what the screen starts or shows. The
 * first test advances the main looper's clock until the screen starts another activity, then
 * checks the number of requests, the target class and the video URL passed on. The second test
 * uses an id no task was created for and reads the error text.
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
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.ChangeFaceTaskBean;
import com.elvivan.module.common.bean.ReloadingBean;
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

/** Making a face-swap video: the task is polled until the video is made, then the success page opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReloadingVideoMakingActivityTest {
    /**
     * A fresh backend is taken before each test and stopped after it.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the screen and runs it through setup, then settles once so the answer to the first
     * request is handled before the caller asserts. The two extra keys must match the names the
     * activity reads. The template has id 101 and an empty cover.
     */
    private static Activity making(long taskId) {
        ChangeFaceTaskBean task = new ChangeFaceTaskBean();
        task.setTask_id(taskId);
        ReloadingBean template = new ReloadingBean();
        template.setId(101);
        template.setCover("");
        Intent intent = new Intent(ScreenWalker.app(), ReloadingVideoMakingActivity.class)
                .putExtra("changeFaceTaskBean", task)
                .putExtra("changeFaceBean", template);
        Activity activity = Robolectric.buildActivity(ReloadingVideoMakingActivity.class, intent).setup().get();
        ScreenWalker.settle();
        return activity;
    }

    @Test
    public void theTaskIsPolledUntilTheVideoIsMadeAndTheSuccessPageGetsIt() throws Exception {
        String video = backend.getBaseUrl() + "oss/made/101.mp4";
        // newTask returns the id as a string, which is parsed here. Its first argument, 3, matches
        // the three requests the test expects later.
        Activity making = making(Long.parseLong(backend.newTask(3, video)));
        assertNull("still making after the first answer", ScreenWalker.nextStarted());
        ScreenWalker.show("common-face-making", making);

        Intent success = null;
        // Each round moves the main looper 4 s ahead, so at most 10 rounds cover 40 s of simulated
        // polling. The loop stops at the first started intent.
        for (int i = 0; i < 10 && success == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            ScreenWalker.settle();
            success = ScreenWalker.nextStarted();
        }
        // On failure the message reports how many requests arrived and when the looper's next task
        // is due. That shows whether polling stopped or simply had not come round yet.
        assertNotNull("polled " + backend.records().size() + " times; next task at "
                + shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime(), success);
        // Every request the screen made is recorded, so exactly 3 means polling stopped once the
        // task was made.
        assertEquals("polled until made", 3, backend.records().size());
        assertEquals(ReloadingVideoMakeSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(video, success.getStringExtra("videoUrl"));
        assertTrue(making.isFinishing());
    }

    @Test
    public void anUnknownTaskShowsTheFailureWithTheServerCode() throws Exception {
        // No task was created with this id. The test checks only that the error view is visible,
        // that its text contains 400 and that nothing else is started.
        Activity making = making(424242L);
        View message = ScreenWalker.findByName(making.getWindow().getDecorView(), "error_message");
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(((TextView) message).getText().toString().contains("400"));
        ScreenWalker.show("common-face-making-failed", making);
        assertNull(ScreenWalker.nextStarted());
    }
}

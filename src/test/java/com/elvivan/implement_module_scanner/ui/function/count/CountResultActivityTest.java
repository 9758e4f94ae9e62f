/*
 * Exercises the count result screen with a loopback backend. countPhoto draws black boxes on a
 * white 240 by 160 PNG, opens the screen on it and polls until tv_count shows a count, so each
 * test starts from a finished count. The material to count with is static state on
 * SmartCountFragment. It is set either by selectSteelPipes or from a parsed catalog, and tearDown
 * clears it along with the catalog. From there the tests raise the sensitivity, feed back a manual
 * edit result, save to Realm, switch model through the popup, hand in an empty task, and cut off
 * the backend before a feedback upload.
 */
package com.elvivan.implement_module_scanner.ui.function.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment;
import com.elvivan.module.bean.CountResult;
import com.elvivan.module.bean.LocationiInfo;
import com.elvivan.module.bean.Material;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;

import androidx.recyclerview.widget.RecyclerView;
import com.elvivan.module.bean.BaseTaksBean;
import com.elvivan.module.bean.CountBean;
import com.elvivan.start.PopupFinder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/**
 * The count result: the photo is uploaded and the backend counts its objects; the sensitivity bar lets the
 * weaker finds in, the manual edit's marks are added, and save keeps the count as a record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountResultActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        RouterContext.useThisTestsApplication();
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Both statics outlive a test, so they are cleared to keep one test's material and catalog
        // out of the next.
        SmartCountFragment.Companion.setSelectedMaterial(null);
        SmartCountFragment.Companion.setCountBeans(null);
    }

    private static String count(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_count)).getText().toString();
    }

    /** Opens the result on a white photo with the given black boxes (left, top, right, bottom) and waits for the count. */
    private static CountResultActivity countPhoto(String name, int[]... boxes) throws Exception {
        Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int[] box : boxes) {
            // Right and bottom are exclusive: {20, 20, 50, 50} fills a 30 by 30 square.
            for (int y = box[1]; y < box[3]; y++) {
                for (int x = box[0]; x < box[2]; x++) photo.setPixel(x, y, Color.BLACK);
            }
        }
        File file = new File(ScreenWalker.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(ScreenWalker.app(), CountResultActivity.class).putExtra("imagePath", file.getPath());
        CountResultActivity screen = Robolectric.buildActivity(CountResultActivity.class, open).setup().get();
        // Up to 200 rounds of idling and 25 ms sleeps, about 5 seconds. A label ending in 个 is
        // taken as the sign that a count is shown.
        for (int i = 0; i < 200 && !count(screen).endsWith("个"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return screen;
    }

    /** The steel-pipe model, as the camera's count tab hands it on. */
    private static void selectSteelPipes() {
        Material steel = new Material();
        steel.setName("钢管");
        // The name set here is what the saved record's content holds, as checked after save.
        steel.setModelType("steel_pipe");
        SmartCountFragment.Companion.setSelectedMaterial(steel);
    }

    @Test
    public void theBackendCountsThePhotoAndTheCountIsSaved() throws Exception {
        selectSteelPipes();
        // three solid squares and one thin L (it fills little of its box: a weak find) on white
        CountResultActivity screen = countPhoto("count-photo.png", new int[] {20, 20, 50, 50}, new int[] {100, 30, 130, 60},
                new int[] {40, 100, 70, 130}, new int[] {160, 90, 166, 130}, new int[] {160, 124, 200, 130});
        // The L is {160, 90, 166, 130}, a 6 by 40 bar, plus {160, 124, 200, 130}, a 40 by 6 foot,
        // sharing the corner at 160 to 166, 124 to 130.
        assertEquals("the squares are counted at the usual sensitivity", "3个", count(screen));
        ScreenWalker.show("scanner-camera-count-result", screen);

        SeekBar sensitivity = screen.findViewById(R.id.seek_bar);
        sensitivity.setProgress(90);
        // The stop-tracking callback is called by hand because a programmatic setProgress is not a
        // touch drag.
        shadowOf(sensitivity).getOnSeekBarChangeListener().onStopTrackingTouch(sensitivity);
        assertEquals("a higher sensitivity lets the L in", "4个", count(screen));

        screen.findViewById(R.id.tv_manual_change).performClick();
        // Manual change starts the edit for a result, with all four current finds under list.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CountEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(4, ((ArrayList<?>) edit.getSerializableExtra("list")).size());
        ArrayList<CountResult> added = new ArrayList<>();
        added.add(new CountResult(new LocationiInfo(200, 20, 30, 30), "", 1.0));
        // Hands back one added mark as the edit screen's done would; added to the 4 finds it gives
        // 5.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", added));
        assertEquals("the hand-set mark is added", "5个", count(screen));

        screen.findViewById(R.id.tv_save).performClick();
        RealmFoldBean saved = null;
        // Polls settle rounds until a Realm record with folderType TYPE_COUNT appears.
        for (int i = 0; i < 100 && saved == null; i++) {
            ScreenWalker.settle();
            saved = Realm.getDefaultInstance().where(RealmFoldBean.class)
                    .equalTo("folderType", CameraExActivity.TYPE_COUNT).findFirst();
        }
        assertNotNull("the count is kept as a record", saved);
        assertEquals("钢管", saved.getContentStr());
        // Finds and hand-set marks are stored apart: countPoints holds the 4 found, newPoints the
        // 1 added.
        assertEquals(4, new JSONArray(saved.getImages().get(0).getCountPoints()).length());
        assertEquals(1, new JSONArray(saved.getImages().get(0).getNewPoints()).length());
        assertTrue(screen.isFinishing());
    }

    /** The model the backend's last count answer names. */
    private static String found(CountResultActivity screen) {
        // Gives an empty string when the last answer has no results, so the wait loop keeps
        // waiting instead of throwing.
        return screen.getCountResults().isEmpty() ? "" : screen.getCountResults().get(0).getName();
    }

    @Test
    public void changingTheModelCountsTheUploadedPhotoAgainWithIt() throws Exception {
        // A catalog with one category holding two materials; the test expects row 1 of the model
        // popup to be the second one, with modelType wood.
        List<CountBean> catalog = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"建材\",\"materials\":["
                + "{\"id\":\"11\",\"name\":\"钢管\",\"modelType\":\"steel_pipe\"},"
                + "{\"id\":\"12\",\"name\":\"木方\",\"modelType\":\"wood\"}]}]", new TypeToken<List<CountBean>>() { }.getType());
        SmartCountFragment.Companion.setCountBeans(catalog); // as the camera's count tab leaves it
        SmartCountFragment.Companion.setSelectedMaterial(catalog.get(0).getMaterials().get(0));
        CountResultActivity screen = countPhoto("count-model.png", new int[] {20, 20, 50, 50}, new int[] {100, 30, 130, 60});
        assertEquals("2个", count(screen));

        screen.findViewById(R.id.tv_change_mode).performClick();
        ScreenWalker.settle();
        ScreenWalker.show("scanner-camera-count-models", screen);
        PopupFinder.row((RecyclerView) PopupFinder.view(screen, "recycler_view"), 1).performClick();
        PopupFinder.view(screen, "confirm_view").performClick();
        // Waits until the recount's first result names wood, the chosen material's model type.
        for (int i = 0; i < 200 && !"wood".equals(found(screen)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("the photo is counted again with the chosen model", "wood", found(screen));
        assertEquals("共有木方", ((TextView) screen.findViewById(R.id.tv_model_type)).getText().toString());
        // The same two squares give the same count under the new model.
        assertEquals("2个", count(screen));
    }

    @Test
    public void aTaskWithNothingFoundShowsACountOfNone() throws Exception {
        selectSteelPipes();
        CountResultActivity screen = countPhoto("count-empty.png");
        // Called directly on the open screen after the real count has already run, replacing its
        // result with an empty task.
        screen.onTaskLoaded(new BaseTaksBean()); // the server's task when nothing was found: no result
        assertEquals("0个", count(screen));
    }

    @Test
    public void aFeedbackShotThatCannotBeUploadedEndsTheLoadingWithAMessage() throws Exception {
        selectSteelPipes();
        CountResultActivity screen = countPhoto("count-feedback.png", new int[] {20, 20, 50, 50});
        // Stopped after the count, so only the feedback upload fails.
        backend.stop(); // the upload cannot reach the server
        screen.findViewById(R.id.iv_feedback).performClick();
        ScreenWalker.settle();
        com.lxj.xpopup.core.BasePopupView loading = PopupFinder.front(screen);
        // Up to 300 rounds of 50 ms, about 15 seconds, because the upload retries before giving
        // up; a null popup means none was showing.
        for (int i = 0; i < 300 && loading != null && loading.isShow(); i++) { // the upload's retries
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the loading ends", loading == null || !loading.isShow());
        // The failure ends with this exact toast text.
        assertEquals("图片上传失败，请稍后再试", ScreenWalker.latestToast());
    }
}

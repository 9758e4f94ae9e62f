/*
 * Tests the camera screen's modes against a back camera added to the host device, with permissions
 * granted and the flash and grid settings reset in setUp. Pictures reach the screen through the
 * gallery: pick opens the picker and feeds chosen paths into the selector's result listener. The
 * tests then check which screen each mode starts and with which extras. Results from the editor
 * and the counting model list are fed back with receiveResult. The last test uses the backend's
 * own counting models and stops that backend itself.
 */
package com.elvivan.module.common.pack_camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.elvivan.autocount.count.PicEditCountActivity;
import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoActivity;
import com.elvivan.start.ScreenWalker;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import backend.LoopbackBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The camera screen: what it does with a picture in each mode (taken from the gallery), and the counting model list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraActivityTest {

    @Before
    public void aBackCamera() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        com.elvivan.module.common.util.AppPrefs.setCameraGridLine(false); // the settings outlive a test
        com.elvivan.module.common.util.AppPrefs.setCameraFlashStatus(0);
        // Lets the next gallery pick through, so the tests' pick calls reach the picker.
        ScreenWalker.allowNextPick();
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Adding the back camera before any screen opens gives CameraX a camera to bind.
        com.elvivan.start.HostDevice.addBackCamera();
        // CameraX keeps its provider for the process; one an earlier test started without this camera is dropped
        try {
            ProcessCameraProvider.getInstance(ScreenWalker.app()).get(5, TimeUnit.SECONDS).shutdownAsync().get(5, TimeUnit.SECONDS);
        } catch (Exception notStarted) {
            // it starts afresh with the screen
        }
    }

    /**
     * tabPos chooses the mode; across these tests 0 edits one picture, 1 shoots a continuous
     * batch, 2 recognises text, 3 counts and 4 measures area.
     */
    private static CameraActivity open(int tab) throws Exception {
        Intent intent = new Intent(ScreenWalker.app(), CameraActivity.class).putExtra("tabPos", tab);
        return (CameraActivity) ScreenWalker.start(intent);
    }

    /**
     * Saves a white 300 by 400 JPEG at quality 90 under a random name in the cache dir, so every
     * call yields a new path.
     */
    private static String picture() throws Exception {
        Bitmap bmp = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        File file = new File(ScreenWalker.app().getCacheDir(), "shot-" + UUID.randomUUID() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps the gallery button and picks the pictures as the picker reports them. */
    private static void pick(CameraActivity screen, String... paths) {
        // the picker ignores a call within 600 ms of the last one on its (here: still) clock
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The gallery button opens the picker, whose intent is recorded rather than run.
        screen.findViewById(R.id.tv_image).performClick();
        ScreenWalker.settle();
        Intent picker = ScreenWalker.nextStarted();
        assertNotNull("the gallery opens", picker);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String path : paths) picked.add(LocalMedia.generateLocalMedia(path, "image/jpeg"));
        // Hands the chosen media straight to the selector's result listener, as the picker would
        // on return.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ScreenWalker.settle();
    }

    /**
     * CameraX binds the back camera that the test adds. The shutter itself stays out: Robolectric's capture session
     * answers a capture request with no image and no result, so ImageCapture never saves; the tests below hand the
     * screen its picture through the gallery, which runs the same per-mode hand-on.
     */
    @Test
    public void theCameraBindsAndTheFlashAndGridChoicesAreKept() throws Exception {
        CameraActivity screen = open(0);
        ScreenWalker.show("common-docs-camera", screen);
        assertEquals(View.GONE, screen.findViewById(R.id.gridLineView).getVisibility());
        // One tap on the flash button sets the mode whose icon is main_icon_camera_flash3, and one
        // tap on the grid button turns the grid on.
        screen.findViewById(R.id.iv_flash).performClick();
        screen.findViewById(R.id.iv_grid).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gridLineView).getVisibility());

        // A second screen reads the stored choices, which is why setUp resets them before each
        // test.
        CameraActivity again = open(0);
        assertEquals("the grid stays on", View.VISIBLE, again.findViewById(R.id.gridLineView).getVisibility());
        assertEquals("the flash choice is kept", R.mipmap.main_icon_camera_flash3,
                shadowOf(((android.widget.ImageView) again.findViewById(R.id.iv_flash)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSinglePictureGoesToTheEditorAndAnEditedListComesBackQueued() throws Exception {
        CameraActivity screen = open(0);
        String path = picture();
        pick(screen, path);
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.elvivan.picedit.edit.PicEditActivity", edit.getComponent().getClassName());
        assertEquals(java.util.List.of(path), edit.getStringArrayListExtra("imagePaths"));
        // comeWhere 1 tells the editor it was opened from this camera.
        assertEquals(1, edit.getIntExtra("comeWhere", 0));

        ArrayList<String> edited = new ArrayList<>(java.util.List.of(picture(), picture()));
        // Returning two edited paths makes the screen hold them as a batch, whose count "2" shows
        // in msg_mutiple.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagePaths", edited));
        ScreenWalker.settle();
        assertEquals("the edited pages wait as a continuous batch", View.VISIBLE, screen.findViewById(R.id.group_mutiple).getVisibility());
        assertEquals("2", ((TextView) screen.findViewById(R.id.msg_mutiple)).getText().toString());
        ScreenWalker.show("common-docs-camera-batch", screen);
    }

    @Test
    public void anEditedListComesBackWithACropForEachPage() throws Exception {
        CameraActivity screen = open(0);
        pick(screen, picture());
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> edited = new ArrayList<>(java.util.List.of(picture(), picture()));
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagePaths", edited));
        ScreenWalker.settle();
        // The batch's next button hands the pages on with one crop entry per page.
        screen.findViewById(R.id.iv_mutiple_next).performClick();
        ScreenWalker.settle();
        Intent multi = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<PicEditCropBean> crops = multi.getParcelableArrayListExtra("compressCropList");
        assertEquals(2, crops.size());
    }

    @Test
    public void continuousPicturesAreCroppedAndHandedToTheMultiPageEditor() throws Exception {
        CameraActivity screen = open(1);
        pick(screen, picture(), picture());
        Intent edit = null;
        // Cropping the continuous pictures takes several settles, so the loop checks for the
        // started editor up to 20 times.
        for (int i = 0; i < 20 && edit == null; i++) {
            ScreenWalker.settle();
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
            edit = next == null ? null : next.intent;
        }
        assertNotNull("the multi-page editor opens", edit);
        assertEquals("com.elvivan.picedit.edit.PicEditMutipleActivity", edit.getComponent().getClassName());
        assertEquals(2, edit.getStringArrayListExtra("imagePaths").size());
        ArrayList<PicEditCropBean> crops = edit.getParcelableArrayListExtra("compressCropList");
        assertEquals(2, crops.size());
        // Each crop holds four corner points, and the filtered page's file exists on disk.
        assertEquals("corners found for each page", 4, crops.get(0).cropPoints.length);
        assertTrue("the filtered page is written", new File(crops.get(1).filterPath).isFile());
    }

    @Test
    public void countingTakesTheModelChosenInTheList() throws Exception {
        CameraActivity screen = open(3);
        pick(screen, picture());
        // Without a chosen model a picked picture starts nothing.
        assertEquals("no model, nothing counted", null, ScreenWalker.nextStarted());

        screen.findViewById(R.id.cons_count).performClick();
        Intent list = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.elvivan.autocount.count.CountModelListActivity", list.getComponent().getClassName());
        CountNumItemBean model = new CountNumItemBean();
        model.id = 21;
        model.title = "药片";
        // The list's result supplies model 21 and its path; the model's title appears at once, and
        // the id goes out later as modelType.
        shadowOf(screen).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("model", model).putExtra("modelPath", "/models/21.tflite"));
        assertEquals("药片", ((TextView) screen.findViewById(R.id.tv_count_model)).getText().toString());

        String path = picture();
        pick(screen, path);
        Intent count = ScreenWalker.nextStarted();
        assertEquals(PicEditCountActivity.class.getName(), count.getComponent().getClassName());
        assertEquals(21, count.getIntExtra("modelType", 0));
        assertEquals(java.util.List.of(path), count.getStringArrayListExtra("imagePaths"));
    }

    @Test
    public void areaTakesThePictureAndTextRecognitionIsForMembers() throws Exception {
        String path = picture();
        // Area mode passes the single picture as imagePath.
        pick(open(4), path);
        Intent area = ScreenWalker.nextStarted();
        assertEquals(AreaPhotoActivity.class.getName(), area.getComponent().getClassName());
        assertEquals(path, area.getStringExtra("imagePath"));

        CameraActivity textMode = open(2);
        ScreenWalker.show("common-docs-camera-text", textMode);
        // Text recognition sends a non-member to the member centre instead of processing the
        // picture.
        pick(textMode, picture());
        assertEquals(MemberCenterActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }

    /** On the backend's own counting models: the first is the default, and the camera opens without an error toast. */
    @Test
    public void countingStartsWithTheFirstModelTheServerLists() throws Exception {
        // Opens a backend serving its default counting models; the finally block stops it even
        // when an assertion fails.
        LoopbackBackend backend = ScreenWalker.backend();
        try {
            CameraActivity screen = open(3);
            ScreenWalker.settle();
            // Reading the latest toast catches a list-index failure while loading models, which
            // would show its message in a toast.
            String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            assertTrue("no error toast: " + toast, toast == null || !toast.contains("out of bounds"));
            String path = picture();
            pick(screen, path);
            Intent count = ScreenWalker.nextStarted();
            assertNotNull("the picture is counted with the default model", count);
            assertEquals(PicEditCountActivity.class.getName(), count.getComponent().getClassName());
            // With no model picked, counting uses the backend's first model, id 11.
            assertEquals("the backend's first model", 11, count.getIntExtra("modelType", 0));
        } finally {
            backend.stop();
        }
    }
}

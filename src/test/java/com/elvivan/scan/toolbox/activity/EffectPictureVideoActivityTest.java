/*
 * Exercises the AI photo effect screen against the loopback backend; setUp opens
 * EffectPictureVideoActivity with the picture-repair type as a user with no session. Tests press
 * start_change to check login and membership gating. They call the presenter's upload directly and
 * advance the main looper clock until the result page starts. They also check that the result page
 * saves the made picture, and that colouring, aging and gender swapping go through the photo
 * picker and send the chosen age or gender. Backend request records serve both as assertions and
 * as failure messages.
 */
package com.elvivan.scan.toolbox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import backend.LoopbackBackend;

import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.scan.toolbox.presenter.FaceDetectPresenter;
import com.elvivan.start.ScreenWalker;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.base.activity.BaseMvpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** AI photo effects: the member check in front, then upload, task polling and the result page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EffectPictureVideoActivityTest {
    private LoopbackBackend backend;
    /**
     * Opened in setUp; the multi-effect test replaces it with a new activity for each effect type.
     */
    private EffectPictureVideoActivity effect;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
        // Picture repair is the effect type the gating and polling tests run with.
        Intent intent = new Intent(ScreenWalker.app(), EffectPictureVideoActivity.class)
                .putExtra("effectType", EffectPictureVideoActivity.TYPE_PICTURE_REPAIR);
        effect = Robolectric.buildActivity(EffectPictureVideoActivity.class, intent).setup().get();
        ScreenWalker.settle();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A tourist session on the backend, as the app opens one at start (setup only). */
    private void touristSession() throws Exception {
        ScreenWalker.touristSession(backend);
    }

    private Intent clickStart() {
        // Reset before each press so the previous press's gate state cannot block this one.
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(effect.getWindow().getDecorView(), "start_change").performClick();
        ScreenWalker.settle();
        return ScreenWalker.nextStarted();
    }

    @Test
    public void startingAnEffectChecksMembershipAndANonMemberGoesToTheMemberCenter() throws Exception {
        ScreenWalker.show("shell-effect-video", effect);
        Intent login = clickStart();
        // With no session the check is refused and the login screen opens, while the effect screen
        // stays open.
        assertNotNull("without a session the check is refused and the login screen opens", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(effect.isFinishing());

        // After a tourist session exists, the same press sends the non-member to the member centre
        // instead.
        touristSession();
        Intent next = clickStart();
        assertNotNull(next);
        assertEquals(MemberCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUploadedPhotoIsPolledUntilDoneAndTheResultPageShowsIt() throws Exception {
        touristSession();
        // An 8 by 8 JPEG written to the cache directory is enough input for the upload.
        File photo = new File(effect.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Reads the private mPresenter field of BaseMvpActivity by reflection so the upload can be
        // started directly, without going through the picker.
        Field field = BaseMvpActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        ((FaceDetectPresenter) field.get(effect)).uploadForPeopleClear(photo.getPath());

        Intent result = null;
        // Up to 30 rounds, each settling and then advancing the main looper clock by 5 seconds so
        // scheduled polls fire; the loop stops at the first started intent, so at most 150 seconds
        // of looper time pass.
        for (int i = 0; i < 30 && result == null; i++) {
            ScreenWalker.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            result = ScreenWalker.nextStarted();
        }
        // Every requested path and the uploaded scan object are collected only to explain a
        // failure in the assertion message.
        StringBuilder asked = new StringBuilder();
        for (JsonObject r : backend.records()) asked.append(r.get("path").getAsString()).append(' ');
        assertNotNull("the finished task opens the result page; asked: " + asked + "; uploaded: "
                + backend.object("scan"), result);
        assertEquals(EffectPictureMakeResultActivity.class.getName(), result.getComponent().getClassName());
        String imageUrl = result.getStringExtra("imageUrl");
        // The made picture's URL must point into the backend's /oss/ storage, and the effect
        // screen must be finishing.
        assertTrue("the result is the uploaded photo's made picture: " + imageUrl, imageUrl != null && imageUrl.contains("/oss/"));
        assertTrue(effect.isFinishing());

        // Records the poll count, advances another 15 seconds of looper time, and expects the
        // count unchanged, showing that polling stopped once the task finished.
        int polls = taskPolls();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            ScreenWalker.settle();
        }
        assertEquals("the finished task is not asked for again", polls, taskPolls());
    }

    @Test
    public void theResultPageShowsTheEffectAndSavesThePictureToTheGallery() throws Exception {
        // The JPEG bytes are kept so the saved file can be compared byte for byte.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        backend.putObject("made.jpg", jpeg.toByteArray());
        Intent intent = new Intent(ScreenWalker.app(), EffectPictureMakeResultActivity.class)
                .putExtra("title", "老照片修复").putExtra("imageUrl", backend.getBaseUrl() + "oss/made.jpg");
        EffectPictureMakeResultActivity page = Robolectric.buildActivity(EffectPictureMakeResultActivity.class, intent).setup().get();
        android.view.View root = page.getWindow().getDecorView();
        assertEquals("老照片修复", ((android.widget.TextView) ScreenWalker.findByName(root, "tv_title")).getText().toString());
        ScreenWalker.show("shell-effect-result", page);

        AdGateAspect.aspectOf().reset();
        File dir = new File(com.elvivan.module.common.util.AppStorageDirs.getPictureDir());
        // Deletes earlier files whose names start with qy and end in .jpg, so the count of 1 can
        // only come from this save.
        File[] before = dir.listFiles((d, name) -> name.startsWith("qy") && name.endsWith(".jpg"));
        for (File old : before == null ? new File[0] : before) old.delete();
        ScreenWalker.findByName(root, "save_image").performClick();
        File[] saved = new File[0];
        // Settles up to 20 times until a matching file appears; a null directory listing keeps the
        // previous result.
        for (int i = 0; i < 20 && saved.length == 0; i++) {
            ScreenWalker.settle();
            File[] found = dir.listFiles((d, name) -> name.startsWith("qy") && name.endsWith(".jpg"));
            saved = found == null ? saved : found;
        }
        ScreenWalker.settle();
        assertEquals("the picture is saved to the gallery folder", 1, saved.length);
        org.junit.Assert.assertArrayEquals(jpeg.toByteArray(), java.nio.file.Files.readAllBytes(saved[0].toPath()));
        assertEquals("已保存到相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberColouringAgingOrSwappingGenderPicksAPhotoWhoseMadePictureOpensTheResultPage() throws Exception {
        touristSession();
        // Grants membership to the tourist token, so start_change leads on to the picker instead
        // of the member centre.
        backend.grantMembership(me.charity.core.net.NetPreferences.INSTANCE.getUserToken());
        shadowOf(ScreenWalker.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        File photo = new File(effect.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The endpoints and titles arrays are indexed by type - 2, so they assume
        // TYPE_PICTURE_COLOR is 2 and the three types run consecutively in this order.
        String[] endpoints = {"/index/face/pictureColorNew", "/index/face/peopleAgeNew", "/index/face/peopleSexNew"};
        String[] titles = {"照片上色", "时光相机", "异性的你"};
        for (int type = EffectPictureVideoActivity.TYPE_PICTURE_COLOR; type <= EffectPictureVideoActivity.TYPE_GENDER_CHANGE; type++) {
            Intent intent = new Intent(ScreenWalker.app(), EffectPictureVideoActivity.class).putExtra("effectType", type);
            // A new activity is built for each effect type.
            effect = Robolectric.buildActivity(EffectPictureVideoActivity.class, intent).setup().get();
            ScreenWalker.settle();
            ScreenWalker.allowNextPick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent picker = clickStart();
            // The time camera's age is set to 60, and gender change picks become_girl, before any
            // check.
            if (type == EffectPictureVideoActivity.TYPE_TIME_CAMERA) {
                ((android.widget.SeekBar) com.elvivan.start.PopupFinder.view(effect, "age_seek_bar")).setProgress(60);
            } else if (type == EffectPictureVideoActivity.TYPE_GENDER_CHANGE) {
                com.elvivan.start.PopupFinder.view(effect, "become_girl").performClick();
            }
            if (type != EffectPictureVideoActivity.TYPE_PICTURE_COLOR) {
                ScreenWalker.show("shell-effect-choice-" + type, effect);
            }
            // Colouring opens the picker on the first press. The other two show a choice popup
            // first, and its own start_change button opens the picker.
            if (type != EffectPictureVideoActivity.TYPE_PICTURE_COLOR) {
                assertNull("the choice comes first", picker);
                com.elvivan.start.PopupFinder.view(effect, "start_change").performClick();
                ScreenWalker.settle();
                picker = ScreenWalker.nextStarted();
            }
            assertNotNull("a member gets the photo picker", picker);
            assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
            java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
            picked.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg"));
            // Hands the photo straight to the selector's result listener, as if the user had
            // picked it in the picker.
            com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

            Intent result = null;
            // Up to 20 rounds of settling and one second of looper time, stopping at the first
            // started intent.
            for (int i = 0; i < 20 && result == null; i++) {
                ScreenWalker.settle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                result = ScreenWalker.nextStarted();
            }
            assertNotNull(titles[type - 2] + ": the made picture opens the result page", result);
            assertEquals(EffectPictureMakeResultActivity.class.getName(), result.getComponent().getClassName());
            assertEquals(titles[type - 2], result.getStringExtra("title"));
            assertTrue(result.getStringExtra("imageUrl"), result.getStringExtra("imageUrl").contains("/oss/"));
            JsonObject asked = null;
            for (JsonObject r : backend.records()) {
                // Keeps the params of the last request sent to this effect's endpoint.
                if (r.get("path").getAsString().equals(endpoints[type - 2])) asked = r.getAsJsonObject("params");
            }
            assertNotNull(endpoints[type - 2] + " is asked", asked);
            // Age 60 from the seek bar must arrive as "60", and become_girl must arrive as sex
            // "1".
            if (type == EffectPictureVideoActivity.TYPE_TIME_CAMERA) assertEquals("the chosen age is sent", "60", asked.get("age").getAsString());
            if (type == EffectPictureVideoActivity.TYPE_GENDER_CHANGE) assertEquals("the chosen gender is sent", "1", asked.get("sex").getAsString());
        }
    }

    /**
     * Counts the recorded requests to the task-result path, the polls the upload test compares
     * before and after.
     */
    private int taskPolls() {
        int polls = 0;
        for (JsonObject r : backend.records()) if (r.get("path").getAsString().equals("/index/face/get_image_reulst")) polls++;
        return polls;
    }
}

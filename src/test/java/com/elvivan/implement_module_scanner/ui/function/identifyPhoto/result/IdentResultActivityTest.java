/*
 * Drives the ID-photo flow against a LoopbackBackend. pickOnSpecScreen opens IdentDetailActivity
 * with the backend's own spec, hands a generated portrait to the picker's result listener, and
 * starts the IdentResultActivity intent that screen sends on. madePhoto then polls until the
 * ColorXpop colour popup is in front, which marks the photo as made. The tests then read pixels of
 * iv_photo_show through shown and corner. Each test gets a fresh backend in setUp, with storage
 * and media permissions granted, and called checks the backend's request records to prove which
 * endpoints were reached.
 */
package com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.elvivan.implement_module_scanner.bean.IdentBean;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.IdentDetailActivity;
import com.elvivan.implement_module_scanner.ui.function.identifyPhoto.result.pop.ColorXpop;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;

import backend.LoopbackBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * ID photo: the picked picture goes to the result screen, which has the person cut out and the face found
 * through the backend and shows them on the spec's first background colour; without membership the photo
 * carries the watermark and saving opens the purchase page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IdentResultActivityTest {
    /**
     * Assigned per test in setUp and stopped in tearDown; spec() builds its request from this
     * backend's base URL and called() reads its records.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        // Granted before any screen opens, so the gallery pick in pickOnSpecScreen does not stop
        // at a permission prompt.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        // Guarded because setUp can fail before backend is assigned.
        if (backend != null) backend.stop();
    }

    /** A person (a dark head over dark shoulders) on a white wall, as a JPEG file. */
    private static String portrait(int people) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(60, 40, 30));
        for (int i = 0; i < people; i++) {
            // Centres each person in an equal slice of the 600-pixel width. One person sits at
            // x=300; two sit at x=150 and x=450, so their 280-wide bodies span 10..290 and
            // 310..590 and never touch.
            float cx = 600f * (2 * i + 1) / (2 * people);
            canvas.drawCircle(cx, 260, 90, paint);
            canvas.drawRect(cx - 140, 380, cx + 140, 800, paint);
        }
        // The count is part of the name, so the one-person and two-person files do not overwrite
        // each other in the cache.
        File file = new File(ScreenWalker.app().getCacheDir(), "portrait-" + people + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /** The backend's own two-inch spec (blue, white and red backgrounds), as the scanner's main screen loads it (scene 9045). */
    private IdentBean spec() throws Exception {
        String answer = new String(new URL(backend.getBaseUrl() + "open/common/scene/material/list?sceneId=9045").openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The answer's data array is decoded as IdentBean[] and index 1 is taken; the name check
        // below fails at once if the backend's list order changes.
        IdentBean spec = new Gson().fromJson(JsonParser.parseString(answer).getAsJsonObject().get("data"), IdentBean[].class)[1];
        assertEquals("二寸", spec.getName());
        return spec;
    }

    /** Opens the spec screen, picks the picture from the gallery and starts the screen it hands on to. */
    private Activity pickOnSpecScreen(String picture) throws Exception {
        Intent intent = new Intent(ScreenWalker.app(), IdentDetailActivity.class).putExtra("bean", spec());
        IdentDetailActivity detail = Robolectric.buildActivity(IdentDetailActivity.class, intent).setup().get();
        ScreenWalker.settle();
        // allowNextPick, plus a one-second idle of the main looper, lets the picker's own time
        // guard pass before the button is clicked.
        ScreenWalker.allowNextPick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenWalker.findByName(detail.getWindow().getDecorView(), "btn_from_image").performClick();
        ScreenWalker.settle();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(ScreenWalker.app(), picture)); // path and real path, as the picker gives
        // Delivers the pick straight to the selector's result listener, the callback the gallery
        // itself would call.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ScreenWalker.settle();
        Intent next = null;
        // Drains every started intent and keeps the last one aimed at IdentResultActivity, so
        // earlier starts such as the picker's are skipped.
        for (Intent i = ScreenWalker.nextStarted(); i != null; i = ScreenWalker.nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(IdentResultActivity.class.getName())) next = i;
        }
        assertNotNull("the picked picture goes to the ID-photo result", next);
        assertEquals(picture, next.getStringExtra("result"));
        return ScreenWalker.start(next);
    }

    /**
     * True when any recorded request has exactly this path; with no records it returns false.
     */
    private static boolean called(LoopbackBackend backend, String path) {
        for (JsonObject record : backend.records()) {
            if (record.get("path").getAsString().equals(path)) return true;
        }
        return false;
    }

    /** Picks the portrait and waits for the colour choice that shows once the photo is made. */
    private Activity madePhoto() throws Exception {
        Activity screen = pickOnSpecScreen(portrait(1));
        BasePopupView popup = null;
        // Polls for up to 60 settles; no popup, or a popup other than ColorXpop, keeps the loop
        // going.
        for (int i = 0; i < 60 && !(popup instanceof ColorXpop); i++) {
            ScreenWalker.settle();
            popup = PopupFinder.front(screen);
        }
        assertTrue("the colour choice shows once the photo is made", popup instanceof ColorXpop);
        return screen;
    }

    private static Bitmap shown(Activity screen) {
        return ((BitmapDrawable) ((ImageView) ScreenWalker.findByName(screen.getWindow().getDecorView(),
                "iv_photo_show")).getDrawable()).getBitmap();
    }

    /**
     * Polls pixel (3,3) for up to 60 settles until it equals expected, then returns the last
     * reading either way. A caller's assertEquals therefore reports the colour actually shown
     * rather than just timing out.
     */
    private static int corner(Activity screen, int expected) {
        int pixel = shown(screen).getPixel(3, 3);
        for (int i = 0; i < 60 && pixel != expected; i++) {
            ScreenWalker.settle();
            pixel = shown(screen).getPixel(3, 3);
        }
        return pixel;
    }

    @Test
    public void thePersonIsCutOutOntoTheBackgroundWithTheWatermarkAndSavingNeedsMembership() throws Exception {
        Activity screen = madePhoto();
        assertTrue(called(backend, "/open/face/make/auth"));
        assertTrue(called(backend, "/open/face/hair/detect/key/points/ali"));

        Bitmap shown = ((BitmapDrawable) ((ImageView) ScreenWalker.findByName(screen.getWindow().getDecorView(),
                "iv_photo_show")).getDrawable()).getBitmap();
        // 413 by 579 pixels, not the portrait's 600 by 800, shows the result was produced at the
        // spec's size.
        assertEquals("the photo has the spec's size", 413, shown.getWidth());
        assertEquals(579, shown.getHeight());
        // Pixel (3,3) lies on the white wall in the source, so blue there proves the wall was
        // replaced by the spec's first colour.
        assertEquals("the wall became the chosen background", 0xFF438EDB, shown.getPixel(3, 3));
        // The centre, (206, 289) for a 413 by 579 photo, falls on the dark figure; low red and
        // blue show it was not painted over.
        int face = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue("the person stays", Color.red(face) < 120 && Color.blue(face) < 120);
        // the watermark covers the lower right quarter's top (from half a width above the bottom), over the person
        int marked = shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() - shown.getWidth() / 2 + 10);
        assertTrue("not a member: the photo carries the watermark", Color.red(marked) > 100);
        ScreenWalker.show("scanner-camera-idphoto-result", screen);

        PopupFinder.view(screen, "btn_save").performClick();
        ScreenWalker.settle();
        // Files whose names start with temp are left out, so scratch files do not count as a saved
        // photo.
        File frames = new File(files.StoragePaths.getRootPath(), "frames");
        String[] saved = frames.list((dir, name) -> !name.startsWith("temp"));
        assertTrue("nothing is saved without membership", saved == null || saved.length == 0);
        // Empties the queue of started intents, so the next nextStarted sees only what the share
        // tap starts.
        while (ScreenWalker.nextStarted() != null) { }
        PopupFinder.view(screen, "btn_share").performClick();
        ScreenWalker.settle();
        Intent shared = ScreenWalker.nextStarted();
        // Any start other than a chooser passes, so being sent elsewhere instead of sharing is
        // accepted.
        assertTrue("nothing is shared without membership", shared == null || !Intent.ACTION_CHOOSER.equals(shared.getAction()));
    }

    @Test
    public void aPictureWithTwoPeopleIsRefused() throws Exception {
        Activity screen = pickOnSpecScreen(portrait(2));
        // Polls for up to 40 settles for the refusal to finish the screen.
        for (int i = 0; i < 40 && !screen.isFinishing(); i++) ScreenWalker.settle();
        assertTrue("the screen closes with the message to take a single photo", screen.isFinishing());
        // Proves the two-person picture did reach the face key-points endpoint.
        assertTrue(called(backend, "/open/face/hair/detect/key/points/ali"));
    }

    /** Scrolls the front popup's list to a row (its rows fill the list's width) and taps it. */
    private static void tapRow(Activity screen, String list, int position) {
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) PopupFinder.view(screen, list);
        rows.scrollToPosition(position);
        // Needed because findViewHolderForAdapterPosition returns null until the list has been
        // laid out after the scroll.
        PopupFinder.row(rows, 0); // lays the list out
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void anotherColourBecomesTheBackgroundBehindThePerson() throws Exception {
        Activity screen = madePhoto();

        // Position 2 is the spec's third colour, red.
        tapRow(screen, "rv_color", 2);
        // corner waits for the redraw, so the red is read only once it has reached the corner.
        assertEquals("the third colour (red) becomes the background", 0xFFD9001B, corner(screen, 0xFFD9001B));
        int face = shown(screen).getPixel(shown(screen).getWidth() / 2, shown(screen).getHeight() / 2);
        assertTrue("the person stays in front", Color.red(face) < 120 && Color.blue(face) < 120);
    }
}

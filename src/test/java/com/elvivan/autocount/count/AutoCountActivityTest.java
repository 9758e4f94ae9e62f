/*
 * Builds 200-pixel white pictures with 40-pixel dark squares, opens the counting screen on them
 * against a loopback backend, and waits until the total text shows one mark per square. Taps are
 * turned from picture pixels into view coordinates through the photo view's displayed rectangle,
 * then checked against the total, the undo and redo buttons and the record that done saves. The
 * backend is created inside countPicture and stopped after each test.
 */
package com.elvivan.autocount.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.autocount.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.start.ScreenWalker;
import com.luck.picture.lib.photoview.PhotoView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Counting: the picture is uploaded, the backend's detection gives numbered marks, a tap adds or removes
 * a mark, undo and redo step through the edits, and done saves the record.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AutoCountActivityTest {
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }

    private LoopbackBackend backend;

    @After
    public void tearDown() {
        // The null check covers a test that fails before countPicture has created the backend.
        if (backend != null) backend.stop();
    }

    /** A dark square object of the given size on the picture. */
    private static void object(Bitmap bmp, int left, int top, int size) {
        // Fills a size-by-size square from (left, top); with size 40 and corner (120, 12) that is
        // x 120 to 159 and y 12 to 51, inside the 200-pixel picture.
        for (int y = top; y < top + size; y++) {
            for (int x = left; x < left + size; x++) bmp.setPixel(x, y, Color.DKGRAY);
        }
    }

    private static String total(AutoCountActivity screen) {
        return ((TextView) screen.findViewById(R.id.count_result_text)).getText().toString();
    }

    /**
     * The expected text is the all_count string followed by the number, so the comparison follows
     * whatever that resource holds.
     */
    private static String shows(AutoCountActivity screen, int count) {
        return screen.getString(R.string.all_count) + count;
    }

    /** A tap on the picture at image pixel (x, y) of the 200-px picture. */
    private static void tapImage(PhotoView photo, float x, float y) {
        RectF shown = photo.getDisplayRect();
        // Scales the picture pixel by the shown rectangle: if the 200-pixel picture is shown 720
        // wide from left 0, x 100 lands at view x 360.
        float vx = shown.left + shown.width() * x / 200f, vy = shown.top + shown.height() * y / 200f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, vx, vy, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, vx, vy, 0);
        photo.dispatchTouchEvent(down);
        photo.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // past the double-tap wait
    }

    /** Opens the count screen on a white picture with a 40px object at each (left, top) pair, once all are counted. */
    private AutoCountActivity countPicture(String name, int... corners) throws Exception {
        backend = ScreenWalker.backend();
        File picture = new File(ScreenWalker.app().getCacheDir(), name);
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        // corners must hold whole (left, top) pairs, read two numbers at a time.
        for (int i = 0; i < corners.length; i += 2) object(bmp, corners[i], corners[i + 1], 40);
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(picture))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(ScreenWalker.app(), AutoCountActivity.class)
                .putExtra("filePath", picture.getPath()).putExtra("modelType", 1);
        AutoCountActivity screen = Robolectric.buildActivity(AutoCountActivity.class, intent).setup().get();
        // Waits, for at most 200 rounds of about 25 ms, until the total reads corners.length / 2
        // marks, for example 2 for four numbers; on timeout the screen is returned anyway and the
        // caller's assertions fail.
        for (int i = 0; i < 200 && !shows(screen, corners.length / 2).equals(total(screen)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return screen;
    }

    @Test
    public void detectedMarksAreCountedAndTapsAddRemoveUndoAndRedo() throws Exception {
        // Squares at (10,10) and (120,12) leave the point (100,150) empty for a new mark, while
        // (30,30) lies inside the first square.
        AutoCountActivity screen = countPicture("count.png", 10, 10, 120, 12);
        assertEquals("the two objects on the picture are counted", shows(screen, 2), total(screen));

        PhotoView photo = screen.findViewById(R.id.crop_image);
        tapImage(photo, 100, 150); // empty place: a new mark
        assertEquals(shows(screen, 3), total(screen));
        // A new mark enables undo.
        assertTrue(screen.findViewById(R.id.cancel).isEnabled());
        ScreenWalker.show("features-count-result", screen);
        screen.findViewById(R.id.setting).performClick();
        ScreenWalker.settle();
        ScreenWalker.show("features-count-settings", screen);
        // Closes the settings pop-up opened above before the undo and redo taps.
        com.elvivan.start.PopupFinder.front(screen).dismiss();
        ScreenWalker.settle();

        screen.findViewById(R.id.cancel).performClick();
        assertEquals("undo takes the new mark away", shows(screen, 2), total(screen));
        assertTrue(screen.findViewById(R.id.resume).isEnabled());
        screen.findViewById(R.id.resume).performClick();
        assertEquals("redo puts it back", shows(screen, 3), total(screen));
        // Once the only undone edit is restored there is nothing left to redo, so redo turns
        // disabled.
        assertFalse(screen.findViewById(R.id.resume).isEnabled());

        tapImage(photo, 30, 30); // on the first detected object: its mark goes
        assertEquals(shows(screen, 2), total(screen));

        screen.findViewById(R.id.complite).performClick();
        ScreenWalker.settle();
        // Finds the saved record by folderType 2; findFirst takes the first match.
        RealmFoldBean saved = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderType", 2).findFirst();
        assertNotNull("the count is saved as a record", saved);
        // The one detection left and the one tapped mark are stored apart, countPoints holding the
        // first and newPoints the second.
        assertEquals(1, new JSONArray(saved.getImages().get(0).getCountPoints()).length());
        assertEquals(1, new JSONArray(saved.getImages().get(0).getNewPoints()).length());
        assertEquals("the detections are kept as found", 2, new JSONArray(saved.getImages().get(0).getRectPoints()).length());
        Intent next = ScreenWalker.nextStarted();
        assertNotNull(next);
        assertEquals("com.elvivan.scan.entrance.activity.MainActivity", next.getComponent().getClassName());
    }

    /** Marks are numbered row by row, left to right, though the row's right object sits a little higher. */
    @Test
    public void marksAreNumberedInReadingOrder() throws Exception {
        // Three squares: (10,16) and (120,10) share a row although the right one starts 6 pixels
        // higher, and (10,120) lies a row below; reading order puts (10,16) first and (120,10)
        // second.
        AutoCountActivity screen = countPicture("rows.png", 10, 16, 120, 10, 10, 120);
        screen.findViewById(R.id.complite).performClick();
        ScreenWalker.settle();
        RealmFoldBean saved = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderType", 2).findFirst();
        JSONArray marks = new JSONArray(saved.getImages().get(0).getCountPoints());
        // The 0.5 delta allows for coordinates saved as floating-point numbers.
        assertEquals("mark 1 is the top row's left object", 10, marks.getJSONObject(0).getDouble("left"), 0.5);
        assertEquals(120, marks.getJSONObject(1).getDouble("left"), 0.5);
    }
}

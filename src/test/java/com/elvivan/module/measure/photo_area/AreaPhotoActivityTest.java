/*
 * Drives the area-on-photo screen with synthetic taps on its area view. Corners are tapped, the
 * auto button closes the polygon, tapping one edge opens a length dialog, and the calculation
 * button measures. open writes a grey photo and starts the screen, drawSquare builds and closes a
 * square, and tap sends single touch events. One test follows the member path to a 4 m² result, a
 * saved record and the result screen. The others check that undo, redo, close and measure wait for
 * their conditions and that bad lengths are refused.
 */
package com.elvivan.module.measure.photo_area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.photo_area.activity.AreaPhotoActivity;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Area on a photo: tap a polygon, close it, calibrate one edge, measure; the result opens with the area. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AreaPhotoActivityTest {
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * Writes a 400 by 400 grey PNG into the cache directory and opens the area screen on it. The
     * fill check later looks for this grey through the polygon. settle runs after setup, before
     * any test reads the view's size.
     */
    private AreaPhotoActivity open() throws Exception {
        File photo = new File(ScreenWalker.app().getCacheDir(), "area.png");
        Bitmap bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.GRAY);
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(photo))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(ScreenWalker.app(), AreaPhotoActivity.class).putExtra("imagePath", photo.getPath());
        AreaPhotoActivity screen = Robolectric.buildActivity(AreaPhotoActivity.class, intent).setup().get();
        ScreenWalker.settle();
        return screen;
    }

    /**
     * Each tap is a single ACTION_UP with no down event before it. recycle returns the event to
     * the pool once it has been dispatched.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    /** Taps a square of side 2*half around the view's centre (edge 0 on top), then closes it. */
    private static float[] drawSquare(AreaPhotoActivity screen, AreaPhotoView view, float half) {
        // Corners go clockwise from the top-left, so the first two taps make edge 0 the top edge.
        // The auto button then closes the polygon. The centre is returned so callers can tap edges
        // relative to it.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        tap(view, cx - half, cy - half);
        tap(view, cx + half, cy - half);
        tap(view, cx + half, cy + half);
        tap(view, cx - half, cy + half);
        screen.findViewById(R.id.auto).performClick();
        return new float[]{cx, cy};
    }

    @Test
    public void squareWithOneCalibratedEdgeGivesItsAreaAndOpensTheResult() throws Exception {
        AppPrefs.setMember(true); // the calculation is a member's feature; this test's own setting
        AreaPhotoActivity screen = open();
        AreaPhotoView view = screen.findViewById(R.id.area_view);
        assertTrue("the photo view is laid out", view.getWidth() > 0 && view.getHeight() > 0);
        // The square's side is 2*half, a quarter of the view's shorter side. For a 400 px short
        // side, half is 50 and the square is 100 px across, well inside the view.
        float half = Math.min(view.getWidth(), view.getHeight()) / 8f;
        float[] c = drawSquare(screen, view, half);
        assertTrue(view.isClosed());
        ScreenWalker.show("features-area", screen);
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(shot));
        // The centre pixel lies inside the square, where the fill is drawn over the photo.
        int inside = shot.getPixel((int) c[0], (int) c[1]);
        // Blue above red shows the light blue tint. Red above 0x60 shows the grey still comes
        // through, so the fill is not opaque.
        assertTrue("the grey photo shows through the light blue fill", Color.blue(inside) > Color.red(inside) && Color.red(inside) > 0x60);

        // The tap lands on the top edge's midpoint, (cx, cy - half).
        tap(view, c[0], c[1] - half); // the top edge opens the length dialog
        ScreenWalker.settle();
        ((EditText) PopupFinder.view(screen, "et_num")).setText("2");
        ScreenWalker.show("features-area-length", screen);
        // The unit picker is opened for its screenshot; the result text later still reads in
        // metres.
        PopupFinder.view(screen, "unit").performClick();
        ScreenWalker.settle();
        ScreenWalker.show("features-area-unit", screen);
        PopupFinder.view(screen, "ok").performClick();
        ScreenWalker.settle();
        // Calibration makes the top edge 2 m long, so every side of the square is 2 m.
        assertTrue(view.isCalibrated());

        screen.findViewById(R.id.calculation_text).performClick();
        ScreenWalker.settle();
        // 4.0 is 2 m times 2 m. The 0.01 tolerance absorbs rounding in the pixel-to-metre scale.
        assertEquals(4.0, view.getArea(), 0.01);
        // nextStarted gives the intent the screen launched, or null when nothing was started,
        // which the next test relies on.
        Intent result = ScreenWalker.nextStarted();
        assertNotNull("the result screen opens once the record is saved", result);
        // The result text is the area with two decimals followed by the squared unit.
        assertEquals("4.00m²", result.getStringExtra("result"));
        assertTrue(new File(result.getStringExtra("result_image")).length() > 0);
        RealmFoldBean saved = Realm.getDefaultInstance().where(RealmFoldBean.class)
                .equalTo("id", result.getStringExtra("foldId")).findFirst();
        assertNotNull("the measurement is stored as a record", saved);
        // Area records are stored with folder type 3.
        assertEquals(3, saved.getFolderType());
        ScreenWalker.show("features-area-result", ScreenWalker.start(result));
    }

    @Test
    public void measuringWaitsForAClosedCalibratedPolygonAndAMember() throws Exception {
        // Membership is off here, so the last step ends at the member page instead of a result.
        AppPrefs.setMember(false);
        AreaPhotoActivity screen = open();
        AreaPhotoView view = screen.findViewById(R.id.area_view);
        View undo = screen.findViewById(R.id.cancel);
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        tap(view, cx - 40, cy - 40);
        tap(view, cx + 40, cy - 40);
        // After two points, undo is enabled but closing is not, because a polygon needs at least
        // three points.
        assertTrue(undo.isEnabled());
        assertFalse("two points cannot close", screen.findViewById(R.id.auto).isEnabled());
        // Undo removes the second point and enables redo. Redo puts the point back, so the
        // triangle built next keeps both of the first points.
        undo.performClick();
        assertTrue("an undone point can be redone", screen.findViewById(R.id.reset).isEnabled());
        screen.findViewById(R.id.reset).performClick();
        // The third point makes a triangle: (cx-40, cy-40), (cx+40, cy-40), (cx+40, cy+40).
        tap(view, cx + 40, cy + 40);
        screen.findViewById(R.id.auto).performClick();
        assertTrue(view.isClosed());

        screen.findViewById(R.id.calculation_text).performClick();
        ScreenWalker.settle();
        assertNull("an uncalibrated polygon is not measured", ScreenWalker.nextStarted());

        // (cx, cy - 40) is the midpoint of the triangle's top edge, the edge between the first two
        // points.
        tap(view, cx, cy - 40);
        ScreenWalker.settle();
        ((EditText) PopupFinder.view(screen, "et_num")).setText("1000");
        // The dialog stays open after a refused length, so the same field is reused for the
        // accepted value.
        PopupFinder.view(screen, "ok").performClick();
        assertFalse("a length above 999 is refused", view.isCalibrated());
        ((EditText) PopupFinder.view(screen, "et_num")).setText("1");
        PopupFinder.view(screen, "ok").performClick();
        ScreenWalker.settle();
        assertTrue(view.isCalibrated());

        screen.findViewById(R.id.calculation_text).performClick();
        ScreenWalker.settle();
        // a non-member is sent to the VIP center: nothing is measured
        assertEquals(0.0, view.getArea(), 0.0);
        // The only launch is the member center, identified by its class name.
        Intent vip = ScreenWalker.nextStarted();
        assertNotNull(vip);
        assertEquals("com.elvivan.module.common.pack_mine.activity.MemberCenterActivity", vip.getComponent().getClassName());
    }

    @Test
    public void aLoneDecimalPointIsRefusedAsALength() throws Exception {
        AreaPhotoActivity screen = open();
        AreaPhotoView view = screen.findViewById(R.id.area_view);
        // drawSquare with half = 40 builds an 80 px square, and its top edge is then tapped.
        float[] c = drawSquare(screen, view, 40);
        tap(view, c[0], c[1] - 40);
        ScreenWalker.settle();
        ((EditText) PopupFinder.view(screen, "et_num")).setText(".");
        // A lone "." holds no digits, so the edge stays uncalibrated.
        PopupFinder.view(screen, "ok").performClick();
        assertFalse("no number, no calibration", view.isCalibrated());
    }
}

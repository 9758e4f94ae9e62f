/*
 * Tests the on-screen ruler in landscape. moveBy and synthetic touch drags move its thumb, and the
 * value label must track getValue as centimetres. One test checks the label, the translucent blue
 * drawn over the moved part, and reset. Another checks that five physical centimetres of pixels
 * read 5.0 cm. The last checks that many half-pixel moves add up to the same value as one long
 * move.
 */
package com.elvivan.module.measure.ruler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvivan.module.measure.ruler.activity.RulerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The on-screen ruler: dragging shows the length in centimetres, reset goes back to zero. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class RulerActivityTest {
    @Test
    public void dragShowsCentimetresAndResetClearsThem() throws Exception {
        RulerActivity screen = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = screen.findViewById(com.elvivan.module.measure.R.id.rulerView);
        android.widget.TextView value = screen.findViewById(com.elvivan.module.measure.R.id.value);

        // moveBy shifts the thumb by a number of pixels. The label shows getValue divided by 10
        // with one decimal and "cm", so the value is kept in tenths of a centimetre.
        ruler.moveBy(200);
        assertTrue(ruler.getValue() > 0);
        assertEquals(String.format("%.1fcm", ruler.getValue() / 10), value.getText().toString());
        com.elvivan.start.ScreenWalker.show("features-ruler", screen);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        ruler.draw(new android.graphics.Canvas(shot));
        // x = 70 at mid height is a point the 200 px move has passed over. An alpha below 0xFF and
        // blue above red show a translucent blue over the scale.
        int blue = shot.getPixel(70, ruler.getHeight() / 2);
        assertTrue("the dragged part shows the ruler's blue and lets the scale through", android.graphics.Color.alpha(blue) < 0xFF && android.graphics.Color.blue(blue) > android.graphics.Color.red(blue));

        screen.findViewById(com.elvivan.module.measure.R.id.reset).performClick();
        // Reset brings the value to exactly zero, with no tolerance, and the label back to its
        // zero text.
        assertEquals(0f, ruler.getValue(), 0f);
        assertEquals(String.format("%.1fcm", 0f), value.getText().toString());
    }

    @Test
    public void fiveCentimetresOfScreenReadFiveCentimetres() throws Exception {
        RulerActivity screen = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = screen.findViewById(com.elvivan.module.measure.R.id.rulerView);
        android.widget.TextView value = screen.findViewById(com.elvivan.module.measure.R.id.value);
        // Pixels per centimetre come from the screen's horizontal dpi divided by 2.54 cm per inch.
        // Five times that, rounded to whole pixels, must still read 5.0 cm. Half a pixel of
        // rounding is far below the 0.05 cm that would change the first decimal.
        float pxPerCm = ruler.getResources().getDisplayMetrics().xdpi / 2.54f;
        ruler.moveBy(Math.round(5 * pxPerCm));
        assertEquals(String.format("%.1fcm", 5f), value.getText().toString());
    }

    /**
     * Every touch sits at mid height, so only x changes between events.
     */
    private static void touch(RulerView ruler, int action, float x) {
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t, action, x, ruler.getHeight() / 2f, 0);
        ruler.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aSlowDragMovesTheThumbAsFarAsAQuickOne() throws Exception {
        RulerActivity screen = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = screen.findViewById(com.elvivan.module.measure.R.id.rulerView);
        // The quick drag is one 40 px move, from x = 100 to x = 140.
        touch(ruler, android.view.MotionEvent.ACTION_DOWN, 100);
        touch(ruler, android.view.MotionEvent.ACTION_MOVE, 140);
        touch(ruler, android.view.MotionEvent.ACTION_UP, 140);
        float quick = ruler.getValue();
        screen.findViewById(com.elvivan.module.measure.R.id.reset).performClick();

        touch(ruler, android.view.MotionEvent.ACTION_DOWN, 100);
        // The slow drag reaches 140 in 80 steps of 0.5 px, and 80 × 0.5 = 40 px. The value must
        // match the quick drag exactly, with zero tolerance, so dropped fractional moves would
        // fail the test.
        for (int i = 1; i <= 80; i++) touch(ruler, android.view.MotionEvent.ACTION_MOVE, 100 + i * 0.5f);
        touch(ruler, android.view.MotionEvent.ACTION_UP, 140);
        assertTrue(quick > 0);
        assertEquals("half a pixel per move adds up", quick, ruler.getValue(), 0f);
    }
}

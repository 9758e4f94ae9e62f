/*
 * Checks the protractor view by sending raw touch events. drag moves the arm nearest its start
 * point, and the angle and its supplement are read from two text views found by resource name.
 * After the view is laid out at a fixed size, one drag sets the angle to 120°. The lock is then
 * turned on, and a second drag must leave the angle unchanged.
 */
package com.elvivan.module.measure.protractor;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The camera protractor: dragging an arm shows the angle and its supplement; locked, the arms stay put. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProtractorActivityTest {

    private static void touch(ProtractorView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the arm nearest (fromX, fromY) to (toX, toY). */
    private static void drag(ProtractorView view, float fromX, float fromY, float toX, float toY) {
        // Down picks the arm near the start point, the single move carries it to the end point,
        // and up releases it.
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void draggingAnArmMeasuresTheAngleAndLockHoldsIt() throws Exception {
        ProtractorActivity screen = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        ProtractorView protractor = (ProtractorView) ScreenWalker.findByName(screen.getWindow().getDecorView(), "protractorView");
        TextView angle = (TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), "text");
        TextView other = (TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), "text2");
        ScreenWalker.show("features-protractor", screen);
        // A 600 by 400 px layout puts the pivot at the middle of the bottom edge, (300, 400). Both
        // arms lie flat, which gives 180°.
        protractor.layout(0, 0, 600, 400); // centre at (300, 400)
        assertEquals("180.0°", angle.getText().toString());

        // The arm at 0° (right) moves to 60°: 200 px out from the centre at 60°.
        drag(protractor, 590, 399, 400, 400 - 173.205f);
        // The drag ends at (300 + 100, 400 - 173.205), an offset of (100, 173.205): 200 px long
        // and 60° above the right-hand side. The left arm stays at 180°, so the angle between the
        // arms is 180 - 60 = 120 and its supplement is 60.
        assertEquals("120.0°", angle.getText().toString());
        assertEquals("60.0°", other.getText().toString());

        ScreenWalker.findByName(screen.getWindow().getDecorView(), "tv_lock").performClick();
        // After the lock, this drag starts at the left arm's end and would lift it straight up,
        // yet the angle must stay at 120°.
        drag(protractor, 10, 399, 300, 100);
        assertEquals("locked arms do not move", "120.0°", angle.getText().toString());
    }
}

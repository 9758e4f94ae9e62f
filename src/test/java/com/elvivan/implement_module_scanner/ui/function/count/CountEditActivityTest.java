/*
 * Opens the manual count edit directly with a white 200 by 100 picture and two detected results.
 * It then drives the screen with one touch on count_view and clicks on cancel, resume and
 * complite. After each step it reads the total from count_result_text. The detected results count
 * in the total, but only the hand-set mark comes back in the result intent.
 */
package com.elvivan.implement_module_scanner.ui.function.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.CountResult;
import com.elvivan.module.bean.LocationiInfo;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/** The manual count edit: a tap adds a mark, undo and redo step through the marks, done hands them back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountEditActivityTest {

    @Before
    public void routeFromThisApp() throws Exception {
        RouterContext.useThisTestsApplication();
    }

    /**
     * Returns the whole label text, prefix included, so the assertions compare complete strings.
     */
    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.count_result_text)).getText().toString();
    }

    @Test
    public void aTapAddsAMarkThatUndoAndRedoStepThroughAndDoneHandsBack() throws Exception {
        File picture = new File(ScreenWalker.app().getCacheDir(), "count-edit.png");
        Bitmap bmp = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<CountResult> found = new ArrayList<>();
        found.add(new CountResult(new LocationiInfo(10, 10, 20, 20), "steel", 0.9));
        found.add(new CountResult(new LocationiInfo(60, 10, 20, 20), "steel", 0.8));
        Intent open = new Intent(ScreenWalker.app(), CountEditActivity.class)
                .putExtra("imagePath", picture.getPath()).putExtra("title", "拍照计数")
                .putExtra("list", found).putExtra("newList", new ArrayList<CountResult>());
        CountEditActivity screen = Robolectric.buildActivity(CountEditActivity.class, open).setup().get();
        assertEquals("总计数：2", total(screen));
        assertFalse(screen.findViewById(R.id.cancel).isEnabled());

        long t = SystemClock.uptimeMillis();
        // A lone ACTION_UP at 150, 60, with no down event before it, is enough to add a mark.
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150f, 60f, 0);
        screen.findViewById(R.id.count_view).dispatchTouchEvent(up);
        assertEquals("总计数：3", total(screen));
        ScreenWalker.show("scanner-camera-count-edit", screen);

        screen.findViewById(R.id.cancel).performClick();
        assertEquals("undo takes the mark away", "总计数：2", total(screen));
        // An undo enables resume; redoing the only undone step disables it again.
        assertTrue(screen.findViewById(R.id.resume).isEnabled());
        screen.findViewById(R.id.resume).performClick();
        assertEquals("redo puts it back", "总计数：3", total(screen));
        assertFalse(screen.findViewById(R.id.resume).isEnabled());

        screen.findViewById(R.id.complite).performClick();
        // The screen's result is read back from its shadow: RESULT_OK plus the list extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        ArrayList<CountResult> back = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("list");
        assertEquals("the hand-set mark goes back", 1, back.size());
        assertTrue(screen.isFinishing());
    }
}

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

        ruler.moveBy(200);
        assertTrue(ruler.getValue() > 0);
        assertEquals(String.format("%.1fcm", ruler.getValue() / 10), value.getText().toString());
        com.elvivan.start.ScreenWalker.show("features-ruler", screen);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        ruler.draw(new android.graphics.Canvas(shot));
        int blue = shot.getPixel(70, ruler.getHeight() / 2);
        assertTrue("the dragged part shows the ruler's blue and lets the scale through", android.graphics.Color.alpha(blue) < 0xFF && android.graphics.Color.blue(blue) > android.graphics.Color.red(blue));

        screen.findViewById(com.elvivan.module.measure.R.id.reset).performClick();
        assertEquals(0f, ruler.getValue(), 0f);
        assertEquals(String.format("%.1fcm", 0f), value.getText().toString());
    }

    @Test
    public void fiveCentimetresOfScreenReadFiveCentimetres() throws Exception {
        RulerActivity screen = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = screen.findViewById(com.elvivan.module.measure.R.id.rulerView);
        android.widget.TextView value = screen.findViewById(com.elvivan.module.measure.R.id.value);
        float pxPerCm = ruler.getResources().getDisplayMetrics().xdpi / 2.54f;
        ruler.moveBy(Math.round(5 * pxPerCm));
        assertEquals(String.format("%.1fcm", 5f), value.getText().toString());
    }
}

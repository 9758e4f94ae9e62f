/*
 * Checks the photo screen, which is given a file path in the imageUrl extra. One test writes a
 * real PNG, opens the screen and waits for the image view to get a drawable. Another opens the
 * screen with no extras and expects it to finish. The third points at a file that was never
 * written, presses save and waits for the failure toast.
 */
package com.elvivan.module.common.repair_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;

import com.elvivan.module.common.R;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/** The repaired photo: shown from its address; without an address the screen closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RepairPhotoActivityTest {
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        // Runs before each test so routing uses this test's application.
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    @Test
    public void theRepairedPhotoShows() throws Exception {
        File photo = new File(ScreenWalker.app().getCacheDir(), "repaired.png");
        // A 64 by 64 bitmap in one colour, written as a PNG at quality 100, gives the screen a
        // real image file to decode.
        Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.MAGENTA);
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(photo))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extra is a plain file path, not a URL with a scheme.
        Intent intent = new Intent(ScreenWalker.app(), RepairPhotoActivity.class).putExtra("imageUrl", photo.getPath());
        RepairPhotoActivity screen = Robolectric.buildActivity(RepairPhotoActivity.class, intent).setup().get();
        ImageView image = screen.findViewById(R.id.image);
        // Runs up to 200 rounds of idling the main looper plus a 20 ms sleep, about 4 s in all, so
        // work finishing on another thread can post back. The loop ends as soon as the drawable is
        // set.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("the photo shows", image.getDrawable());
        ScreenWalker.show("common-face-repair", screen);
    }

    @Test
    public void withoutAnAddressTheScreenCloses() {
        // The screen gets no intent extras at all, so imageUrl is absent.
        RepairPhotoActivity screen = Robolectric.buildActivity(RepairPhotoActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savingAPhotoThatDoesNotLoadSaysItFailed() throws Exception {
        // The file is only named, never written, so loading it must fail.
        File gone = new File(ScreenWalker.app().getCacheDir(), "gone.png");
        Intent intent = new Intent(ScreenWalker.app(), RepairPhotoActivity.class).putExtra("imageUrl", gone.getPath());
        RepairPhotoActivity screen = Robolectric.buildActivity(RepairPhotoActivity.class, intent).setup().get();
        screen.findViewById(R.id.savephoto).performClick();
        // Waits up to 100 rounds of about 20 ms for the latest toast to equal the failure text.
        // The assertion after the loop then makes a timeout fail with both texts shown.
        for (int i = 0; i < 100 && !"保存失败".equals(ScreenWalker.latestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("保存失败", ScreenWalker.latestToast());
    }
}

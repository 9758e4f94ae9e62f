package com.elvivan.implement_module_scanner.ui.function.cardscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import BelbeNor.PicEditPathHelper;
import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.start.PopupFinder;

import backend.LoopbackBackend;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** A card photo from the camera's card mode is sent to the backend's smart HD and the answer is shown as the card. */
@RunWith(RobolectricTestRunner.class)
public class LicenseResultActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        RouterContext.useThisTestsApplication();
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the card result as the camera's card mode does (the photo, type 0) and waits for the card. */
    private LicenseResultActivity openWithACardPhoto() throws Exception {
        File photo = new File(ScreenWalker.app().getCacheDir(), "card.png");
        Bitmap bmp = Bitmap.createBitmap(160, 100, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(photo.getPath());
        Intent intent = new Intent(ScreenWalker.app(), LicenseResultActivity.class)
                .putExtra("images", images).putExtra("type", 0);
        LicenseResultActivity screen = Robolectric.buildActivity(LicenseResultActivity.class, intent).setup().get();
        ImageView card = card(screen);
        for (int i = 0; i < 200 && card.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return screen;
    }

    private static ImageView card(LicenseResultActivity screen) {
        return (ImageView) ScreenWalker.findByName(screen.getWindow().getDecorView(), "iv_single");
    }

    @Test
    public void aSingleCardIsShownFromTheBackendsHdAnswer() throws Exception {
        LicenseResultActivity screen = openWithACardPhoto();

        ImageView card = card(screen);
        assertNotNull("the HD answer is shown", card.getDrawable());
        Bitmap shown = ((BitmapDrawable) card.getDrawable()).getBitmap();
        assertEquals(160, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals("recognised, not the photo put in its place", 0, screen.mEditCropBeans.get(0).isNeedClear);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFilterPickedInTheFilterPopupIsAppliedToTheCard() throws Exception {
        LicenseResultActivity screen = openWithACardPhoto();
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "toFilter").performClick();
        ScreenWalker.settle();
        RecyclerView filters = (RecyclerView) PopupFinder.view(screen, "rv_filter");
        PopupFinder.row(filters, 6).performClick(); // 黑白
        ScreenWalker.settle();

        PicEditCropBean bean = screen.mEditCropBeans.get(0);
        assertEquals("black-white", 4, bean.picEditFilterBean.type);
        assertTrue("the filtered card is written", new File(PicEditPathHelper.getFilterPath(bean, 1)).isFile());
    }
}

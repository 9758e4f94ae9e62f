/*
 * Checks the card result screen with a loopback backend. openWithACardPhoto writes a blue 160 by
 * 100 PNG and opens the screen with it under the extras images and type 0. It then polls until the
 * single card view has a drawable. Each test goes on from that state: to the filter popup, to a
 * retake through the single-mode camera and its album pick, or to export and save. setUp points
 * routing and utilcode at this test's application and starts the backend, and tearDown stops it.
 */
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

import android.Manifest;
import android.app.Activity;
import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import io.realm.Realm;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** A card photo from the camera's card mode is sent to the backend's smart HD and the answer is shown as the card; filter, retake, save and the export gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LicenseResultActivityTest {
    private LoopbackBackend backend;
    /**
     * Kept so the retake test can deliver the camera's returning intent to the same activity
     * through newIntent.
     */
    private ActivityController<LicenseResultActivity> controller;

    @Before
    public void setUp() throws Exception {
        RouterContext.useThisTestsApplication();
        com.blankj.utilcode.util.Utils.init(ScreenWalker.app()); // utilcode keeps the first test's application for the process
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the card result as the camera's card mode does (the photo, type 0) and waits for the card. */
    private LicenseResultActivity openWithACardPhoto() throws Exception {
        // A solid colour PNG whose size, 160 by 100, is what the shown card is later checked
        // against.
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
        // setup takes the activity through create, start and resume before the wait loop begins.
        controller = Robolectric.buildActivity(LicenseResultActivity.class, intent).setup();
        LicenseResultActivity screen = controller.get();
        ImageView card = card(screen);
        // Polls up to 200 times, about 5 seconds: the sleep gives work off the main thread time,
        // and the idle runs what it posts back. It returns even if no drawable arrived, and the
        // callers' assertions then fail.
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
        // The shown card keeps the size of the photo put in.
        assertEquals(160, shown.getWidth());
        assertEquals(100, shown.getHeight());
        assertEquals("recognised, not the photo put in its place", 0, screen.mEditCropBeans.get(0).isNeedClear);
        // No toast at all means no message was shown while the card was recognised.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFilterPickedInTheFilterPopupIsAppliedToTheCard() throws Exception {
        LicenseResultActivity screen = openWithACardPhoto();
        // Opens the filter popup, whose list is then reached through PopupFinder because it is not
        // inside the activity's window.
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "toFilter").performClick();
        ScreenWalker.settle();
        RecyclerView filters = (RecyclerView) PopupFinder.view(screen, "rv_filter");
        PopupFinder.row(filters, 6).performClick(); // 黑白
        ScreenWalker.settle();

        PicEditCropBean bean = screen.mEditCropBeans.get(0);
        assertEquals("black-white", 4, bean.picEditFilterBean.type);
        // The file under getFilterPath with 1 existing shows the filter was rendered to disk, not
        // only recorded on the bean.
        assertTrue("the filtered card is written", new File(PicEditPathHelper.getFilterPath(bean, 1)).isFile());
    }

    /**
     * Reads started intents until one targets className and returns it, or returns null when none
     * are left. Intents read before the match are consumed and lost.
     */
    private static Intent next(String className) {
        for (Intent i = ScreenWalker.nextStarted(); i != null; i = ScreenWalker.nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(className)) return i;
        }
        return null;
    }

    @Test
    public void aRetakenCardPhotoFromTheCameraIsRecognisedAgain() throws Exception {
        LicenseResultActivity screen = openWithACardPhoto();
        // Drains earlier intents so next finds the one the retake click starts.
        while (ScreenWalker.nextStarted() != null) { }
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "img_signle").performClick();
        Intent toCamera = next(SimpleCameraExActivity.class.getName());
        assertNotNull("retake opens the single-mode camera", toCamera);

        // the camera's album import: the picked picture goes back to this screen at once
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // The camera is started from the intent the retake produced, with the storage and
        // media-image permissions granted just before.
        Activity camera = ScreenWalker.start(toCamera);
        // Red and 100 by 140, so its width differs from the first card's 160 and the wait below
        // can tell the two apart.
        File retaken = new File(ScreenWalker.app().getCacheDir(), "card-retaken.png");
        Bitmap bmp = Bitmap.createBitmap(100, 140, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(retaken)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScreenWalker.allowNextPick();
        // A second of fake main-looper time lets the camera's startup posts run before input_image
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenWalker.findByName(camera.getWindow().getDecorView(), "input_image").performClick();
        ScreenWalker.settle();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(ScreenWalker.app(), retaken.getPath()));
        // Delivers the pick by calling the picture selector's stored result listener with the
        // retaken file as its only item.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ScreenWalker.settle();
        Intent back = next(LicenseResultActivity.class.getName());
        assertNotNull("the picture goes back to the card result", back);
        // Handing the picture back also finishes the camera.
        assertTrue(camera.isFinishing());

        // The returned intent goes to the card result that is already open, as it would for a
        // reused activity.
        controller.newIntent(back);
        ImageView card = card(screen);
        // Waits until the shown bitmap is 100 wide, the retaken picture's width. It relies on a
        // drawable being present all along, which the first card provides.
        for (int i = 0; i < 200 && ((BitmapDrawable) card.getDrawable()).getBitmap().getWidth() != 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(retaken.getPath(), screen.mEditCropBeans.get(0).sourcePath);
        Bitmap shown = ((BitmapDrawable) card.getDrawable()).getBitmap();
        assertEquals("the retaken card is shown", 100, shown.getWidth());
        assertEquals(140, shown.getHeight());
    }

    @Test
    public void saveKeepsTheCardUnderTheTitleShownWhileExportNeedsMembership() throws Exception {
        LicenseResultActivity screen = openWithACardPhoto();
        ScreenWalker.show("joins-card-result", screen);
        // Drains earlier intents so the next one read is the one the export click starts.
        while (ScreenWalker.nextStarted() != null) { }
        String shown = ((android.widget.TextView) ScreenWalker.findByName(screen.getWindow().getDecorView(), "title_view")).getText().toString();
        // Only the start of the title is fixed; the whole shown text is compared with the saved
        // record's title later.
        assertTrue("the title shown names the card type", shown.startsWith("通用证件"));

        ScreenWalker.findByName(screen.getWindow().getDecorView(), "toPdf").performClick();
        ScreenWalker.settle();
        Intent pay = ScreenWalker.nextStarted();
        assertNotNull("export without membership opens the purchase page", pay);
        // The purchase page gets its origin through the orderFrom extra.
        assertEquals("idcard", pay.getStringExtra("orderFrom"));
        // No record of folderType 9 exists yet, so the one found later was made by save, not by
        // export.
        assertEquals(0, Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderType", 9).count());

        ScreenWalker.findByName(screen.getWindow().getDecorView(), "complite").performClick();
        Intent main = null;
        // Saving may start other screens first. Each of up to 100 settle rounds checks the queue
        // for MainActivity, and next consumes any others.
        for (int i = 0; i < 100 && main == null; i++) {
            ScreenWalker.settle();
            main = next(MainActivity.class.getName());
        }
        assertNotNull("saving opens the document list", main);
        RealmFoldBean saved = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderType", 9).findFirst();
        assertNotNull("the card is kept as a record", saved);
        assertEquals("it is kept under the title shown", shown, saved.getTitle());
        // The document list opens on the saved record's id, passed as currentId.
        assertEquals(saved.getId(), main.getStringExtra("currentId"));
        assertEquals(1, saved.getImages().size());
        // The record's single image path points to a file on disk.
        assertTrue(new File(saved.getImages().get(0).getImage()).isFile());
    }
}

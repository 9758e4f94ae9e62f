/*
 * Robolectric tests of CameraExActivity's mode tabs. Each test opens the activity with an
 * mFunctionId, finds that mode's fragment by class in the fragment manager and inspects its list
 * or state. Shots are simulated by calling the private onPhotoTaken callback through reflection
 * with a temp file path; the test then checks which screen the next started intent targets and
 * what function id and image paths it carries. Counting choices live in ScannerStore and in
 * SmartCountFragment's companion, which outlive a single test, so they are cleared before each
 * one.
 */
package com.elvivan.implement_module_scanner.ui.function.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.ui.function.camera.adapter.LicenseAdapter;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.IdentifyFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.SmartCountFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.HomeWorkFragment;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.filescan.ScanDocumentFragment;
import com.elvivan.start.ScreenWalker;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import storage.ScannerStore;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import backend.LoopbackBackend;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.implement_module_scanner.ui.function.count.CountResultActivity;
import com.elvivan.start.PopupFinder;
import java.io.FileOutputStream;
import java.util.Arrays;

import com.elvivan.implement_module_scanner.ui.function.cardscan.LicenseResultActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.ocr.OcrEditNewActivity;
import com.elvivan.implement_module_scanner.ui.function.crop.PicsCropActivity;
import com.elvivan.start.RouterContext;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/** The camera's mode tabs: each opens its mode fragment (listing its kinds or counting material) and hands its shots to its next step. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraModesTest {

    @Before
    public void clearCountChoice() throws Exception {
        // The router is pointed at this test's application before the store and fragment state are
        // cleared.
        RouterContext.useThisTestsApplication();
        // An empty choice and an empty model cache stop a previous test's counting model from
        // being preselected.
        ScannerStore.INSTANCE.setSelectCountBean("");
        ScannerStore.INSTANCE.setCoutRedyJson("");
        SmartCountFragment.Companion.setSelectedMaterial(null);
    }

    /**
     * settle runs queued work, then idleFor moves the main looper clock 500 ms ahead so posts
     * delayed up to half a second also run before the tab is inspected.
     */
    private CameraExActivity open(int function) {
        Intent intent = new Intent(ScreenWalker.app(), CameraExActivity.class).putExtra("mFunctionId", function);
        CameraExActivity screen = Robolectric.buildActivity(CameraExActivity.class, intent).setup().get();
        ScreenWalker.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return screen;
    }

    /**
     * Returns the first added fragment of the given class. If the mode never added its fragment,
     * it throws an AssertionError that names the class.
     */
    private static <T extends Fragment> T mode(CameraExActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not a tab");
    }

    @Test
    public void theHomeworkTabListsBookPaperAndHandwritingEraseWithPaperChosen() throws Exception {
        CameraExActivity screen = open(CameraExActivity.TYPE_HOMEWORK);
        HomeWorkFragment homework = mode(screen, HomeWorkFragment.class);
        assertTrue(homework.isVisible());

        RecyclerView list = (RecyclerView) ScreenWalker.findByName(homework.requireView(), "license_recycler_view");
        LicenseAdapter adapter = (LicenseAdapter) list.getAdapter();
        // Three kinds; the one at index 1 is preselected and the one at index 2 is the handwriting
        // eraser.
        assertEquals(3, adapter.getItemCount());
        assertEquals("去手写", adapter.getItem(2).getTitle());
        assertTrue("the paper mode is chosen", adapter.getItem(1).isSelected());
        ScreenWalker.show("scanner-camera-homework", screen);
    }

    @Test
    public void theCardTabListsTheNineCardTypesWithTheIdCardChosen() throws Exception {
        CameraExActivity screen = open(CameraExActivity.TYPE_IDENTIFY);
        IdentifyFragment cards = mode(screen, IdentifyFragment.class);

        RecyclerView list = (RecyclerView) ScreenWalker.findByName(cards.requireView(), "license_recycler_view");
        LicenseAdapter adapter = (LicenseAdapter) list.getAdapter();
        // Nine card kinds, with index 1 preselected; the fragment's camera type must match that
        // choice, TYPE_ID_CARD.
        assertEquals(9, adapter.getItemCount());
        assertTrue("the ID card is chosen", adapter.getItem(1).isSelected());
        assertEquals(CameraExActivity.TYPE_ID_CARD, cards.getCameraType());
        ScreenWalker.show("scanner-camera-card", screen);
    }

    @Test
    public void onAFreshInstallTheCountTabChoosesTheFirstModelTheMainScreenLoadedAndTheResultCountsWithIt() throws Exception {
        LoopbackBackend backend = ScreenWalker.touristBackend();
        try {
            // The main screen fills the stored count models from the backend. The count tab then
            // picks the first material and stores it as JSON with id 11.
            ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class)); // the scanner's main screen loads the models
            CameraExActivity screen = open(CameraExActivity.TYPE_SCAN_COUNT);
            SmartCountFragment count = mode(screen, SmartCountFragment.class);

            TextView title = (TextView) ScreenWalker.findByName(count.requireView(), "count_text");
            assertEquals("钢管", title.getText().toString());
            assertTrue(ScannerStore.INSTANCE.getSelectCountBean().contains("\"id\":\"11\""));
            ScreenWalker.show("scanner-camera-count", screen);
            title.performClick();
            ScreenWalker.settle();
            assertTrue("the models to choose from", ScreenWalker.visibleTexts(PopupFinder.front(screen)).containsAll(Arrays.asList("建材", "医药", "木方")));
            ScreenWalker.show("scanner-camera-count-models", screen);

            // A 240x160 white picture with two 40x40 squares in the default Paint's black fill:
            // the squares at (20,20)-(60,60) and (120,40)-(160,80), so the expected count is 2.
            Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.WHITE);
            new Canvas(photo).drawRect(20, 20, 60, 60, new Paint());
            new Canvas(photo).drawRect(120, 40, 160, 80, new Paint());
            // Quality 100 is ignored for PNG, which is lossless; the file lives in the cache dir
            // so the result screen can read it by path.
            File file = new File(ScreenWalker.app().getCacheDir(), "count-photo.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            CountResultActivity result = (CountResultActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), CountResultActivity.class)
                    .putExtra("imagePath", file.getPath()));
            TextView counted = result.findViewById(com.elvivan.implement_module_scanner.R.id.tv_count);
            // Counting finishes in the background, so the test settles up to 100 times until the
            // text ends with the unit character, then asserts.
            for (int i = 0; i < 100 && !counted.getText().toString().endsWith("个"); i++) ScreenWalker.settle();
            assertEquals("the result counts with the chosen model", "2个", counted.getText().toString());
        } finally {
            backend.stop();
        }
    }

    /** The camera's saved-picture callback (Robolectric's capture session never saves one). */
    private static String shoot(CameraExActivity screen) throws Exception {
        // An empty file is enough here, because only its path reaches the callback.
        File shot = File.createTempFile("shot", ".jpg", ScreenWalker.app().getCacheDir());
        // Looked up by exact name and a single String parameter; renaming or changing the
        // callback's signature makes this throw NoSuchMethodException.
        Method taken = CameraExActivity.class.getDeclaredMethod("onPhotoTaken", String.class);
        taken.setAccessible(true);
        taken.invoke(screen, shot.getPath());
        return shot.getPath();
    }

    @Test
    public void eachScanTabHandsItsShotsToItsNextStep() throws Exception {
        // document in multiple mode: the shots are collected until "next"
        CameraExActivity screen = open(CameraExActivity.TYPE_SCAN_DOCUMENT);
        // Switches the document tab to multiple mode, which collects shots instead of starting the
        // crop step after each one.
        ScreenWalker.findByName(mode(screen, ScanDocumentFragment.class).requireView(), "multipe").performClick();
        ArrayList<String> shots = new ArrayList<>();
        shots.add(shoot(screen));
        shots.add(shoot(screen));
        ScreenWalker.show("scanner-camera-document", screen);
        assertNull("nothing opens while collecting", ScreenWalker.nextStarted());
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "layer_next").performClick();
        Intent crop = ScreenWalker.nextStarted();
        assertEquals(PicsCropActivity.class.getName(), crop.getComponent().getClassName());
        // List equality, so the crop step must receive the shots in the order they were taken.
        assertEquals(shots, crop.getSerializableExtra("imagePaths"));
        assertEquals(CameraExActivity.TYPE_SCAN_DOCUMENT, crop.getIntExtra("mFunctionId", 0));

        // image to PDF, Word and Excel: one shot goes to the crop step with the tab's function
        for (int function : new int[]{CameraExActivity.TYPE_SCAN_PDF, CameraExActivity.TYPE_SCAN_WORD, CameraExActivity.TYPE_SCAN_EXCEL}) {
            String shot = shoot(open(function));
            Intent next = ScreenWalker.nextStarted();
            assertEquals(PicsCropActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(function, next.getIntExtra("mFunctionId", 0));
            assertEquals(shot, ((ArrayList<?>) next.getSerializableExtra("imagePaths")).get(0));
        }

        // The OCR tab skips cropping and hands its shot straight to OcrEditNewActivity.
        String ocrShot = shoot(open(CameraExActivity.TYPE_SCAN_OCR));
        Intent ocr = ScreenWalker.nextStarted();
        assertEquals(OcrEditNewActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals(ocrShot, ((ArrayList<?>) ocr.getSerializableExtra("imagePaths")).get(0));
    }

    @Test
    public void aCardShotGoesToTheCardResultAsTheChosenCardType() throws Exception {
        CameraExActivity screen = open(CameraExActivity.TYPE_IDENTIFY);
        IdentifyFragment cards = mode(screen, IdentifyFragment.class);
        LicenseAdapter adapter = (LicenseAdapter) ((RecyclerView) ScreenWalker.findByName(cards.requireView(), "license_recycler_view")).getAdapter();
        // Calls the adapter's click listener directly at position 5 with a throwaway view, the
        // same as tapping that row.
        adapter.getOnItemClickListener().onItemClick(adapter, new android.view.View(screen), 5); // passport

        String shot = shoot(screen);
        Intent result = ScreenWalker.nextStarted();
        assertEquals(LicenseResultActivity.class.getName(), result.getComponent().getClassName());
        // The card result receives the chosen kind in "type" and the shots in "images", not in
        // mFunctionId and imagePaths.
        assertEquals(CameraExActivity.TYPE_PASSPORT, result.getIntExtra("type", -1));
        assertEquals(shot, ((ArrayList<?>) result.getSerializableExtra("images")).get(0));
    }
}

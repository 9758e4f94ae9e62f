/*
 * Robolectric tests that drive a generated photo through the crop screen PicEditActivity into
 * PicEditNextStepActivity, and check what ends up in the Realm store. The helpers form a chain:
 * photo() writes a JPEG, cropAndGoOn() opens the crop screen on it and returns the intent its next
 * button starts, and save() starts that intent, presses next again and returns the main-screen
 * intent. The tests then use that intent's currentId extra to read the saved RealmFoldBean from
 * Realm.getDefaultInstance(). The polling loops alternate between idling the main looper and
 * sleeping 25 ms, so work that finishes outside the looper has time to post back, up to 100 rounds
 * (2.5 s of sleep).
 */
package com.elvivan.picedit.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.picedit.R;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Picture edit: the crop screen hands the page on with its corners, the next step saves it as a document. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PicEditActivityTest {
    /**
     * Runs before every test, because each helper below starts screens that route through the
     * application, so routing must point at this test's app first.
     */
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * Returns the path of a fresh 400×600 JPEG in the app's cache directory, with a light
     * rectangle on a dark background so the crop screen has a page edge to work with.
     */
    private static String photo() throws Exception {
        Bitmap bmp = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.DKGRAY);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(bmp).drawRect(60, 80, 340, 520, white); // a sheet of paper on a dark table
        // The random UUID gives every call its own file, so the two calls in
        // takePhotoHandsBackEachPageOnce yield two distinct paths.
        File file = new File(ScreenWalker.app().getCacheDir(), "shot-" + UUID.randomUUID() + ".jpg");
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(file))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /** The camera's hand-on: the crop screen with the shot, then its "next" button. */
    private static Intent cropAndGoOn(String currentId) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo());
        // A null currentId makes the saved page a new top-level document, while a folder's id
        // makes it a document of that folder, as the second test checks.
        Intent intent = new Intent(ScreenWalker.app(), PicEditActivity.class)
                .putStringArrayListExtra("imagePaths", paths).putExtra("comeWhere", PicEditActivity.COME_WHERE_NEXT_STEP)
                .putExtra("currentId", currentId);
        PicEditActivity crop = Robolectric.buildActivity(PicEditActivity.class, intent).setup().get();
        // Runs all 100 rounds with no early exit, because nothing is polled for here; the crop
        // screen just gets a fixed time to load and detect the page before next is pressed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        ScreenWalker.show("features-picedit-crop", crop);
        crop.findViewById(R.id.next_step).performClick();
        ScreenWalker.settle();
        // nextStarted() yields the intent the crop screen started, or null if it started none,
        // which the assertion turns into a readable failure.
        Intent next = ScreenWalker.nextStarted();
        assertNotNull("next opens the edit step", next);
        assertEquals(PicEditNextStepActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Finishes the flow that cropAndGoOn began: starts the edit step from its intent, presses its
     * next button and waits for the main screen to be started.
     */
    private static Intent save(Intent next) throws Exception {
        PicEditNextStepActivity edit = (PicEditNextStepActivity) ScreenWalker.start(next);
        edit.findViewById(R.id.next_step).performClick();
        Intent main = null;
        // Stops as soon as an intent shows up; if none appears in 100 rounds, main stays null and
        // the following assertion fails with its message.
        for (int i = 0; i < 100 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            main = ScreenWalker.nextStarted();
        }
        assertNotNull("saving goes back to the main screen", main);
        assertEquals("com.elvivan.scan.entrance.activity.MainActivity", main.getComponent().getClassName());
        return main;
    }

    @Test
    public void aCroppedShotIsSavedAsANewDocument() throws Exception {
        Intent next = cropAndGoOn(null);
        // The crop screen passes the page under the "data" extra, and the corner array checked
        // below must have exactly four points.
        PicEditCropBean page = next.getParcelableExtra("data");
        assertNotNull(page);
        assertNotNull("the page carries its crop corners", page.cropPoints);
        assertEquals(4, page.cropPoints.length);

        Intent main = save(next);
        // The saved document is found by the id carried in the main-screen intent's currentId
        // extra.
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class)
                .equalTo("id", main.getStringExtra("currentId")).findFirst();
        assertNotNull("the new document is stored", doc);
        assertFalse(doc.isFolder());
        assertEquals(1, doc.getImages().size());
        assertTrue("the edited page is written", new File(doc.getImages().get(0).getImage()).length() > 0);
        // The first page's image path also serves as the document's cover.
        assertEquals(doc.getImages().get(0).getImage(), doc.getCoverImage());
    }

    @Test
    public void aShotTakenInAFolderBecomesADocumentOfThatFolder() throws Exception {
        String folder = UUID.randomUUID().toString();
        // The folder must exist in Realm before cropping, because its random id is passed as
        // currentId.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean fold = realm.createObject(RealmFoldBean.class, folder);
            fold.setFolder(true);
            fold.setTitle("票据");
        });
        Intent main = save(cropAndGoOn(folder));
        String docId = main.getStringExtra("currentId");
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", docId).findFirst();
        assertNotNull(doc);
        assertFalse(doc.isFolder());
        assertEquals(folder, doc.getFolderId());
        // The page goes into the new document, so the folder record's own image list stays empty.
        assertEquals("the folder itself holds no pages", 0,
                Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", folder).findFirst().getImages().size());
    }

    @Test
    public void theChosenFilterIsSavedWithThePage() throws Exception {
        Intent next = cropAndGoOn(null);
        PicEditNextStepActivity edit = (PicEditNextStepActivity) ScreenWalker.start(next);
        androidx.recyclerview.widget.RecyclerView filters = edit.findViewById(R.id.recyclerView);
        // Waits until the filter list has an adapter with at least one row, or until 100 rounds
        // have passed, before the count is checked.
        for (int i = 0; i < 100 && (filters.getAdapter() == null || filters.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("six filters are offered", 6, filters.getAdapter().getItemCount());
        com.elvivan.start.PopupFinder.row(filters, 0).performClick(); // "边缘化"
        ScreenWalker.settle();
        ScreenWalker.show("features-picedit-nextstep", edit);
        edit.findViewById(R.id.next_step).performClick();
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            main = ScreenWalker.nextStarted();
        }
        assertNotNull(main);
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class)
                .equalTo("id", main.getStringExtra("currentId")).findFirst();
        // Row 0 was clicked, so the stored type must equal entry 0 of
        // PicEditNextStepActivity.filterTypes.
        assertEquals("the page keeps the edge filter", PicEditNextStepActivity.filterTypes[0], doc.getImages().get(0).getType());
    }

    @Test
    public void takePhotoHandsBackEachPageOnce() throws Exception {
        // Two distinct photos with no currentId; the takephoto button should return exactly these
        // two pages, with no duplicates.
        ArrayList<String> paths = new ArrayList<>(java.util.List.of(photo(), photo()));
        Intent intent = new Intent(ScreenWalker.app(), PicEditActivity.class)
                .putStringArrayListExtra("imagePaths", paths).putExtra("comeWhere", PicEditActivity.COME_WHERE_NEXT_STEP);
        PicEditActivity crop = Robolectric.buildActivity(PicEditActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        crop.findViewById(R.id.takephoto).performClick();
        // The shadow reads the intent the crop screen passed to setResult; the pages sit in a
        // parcelable list named "data" inside a bundle extra also named "data".
        Intent result = shadowOf(crop).getResultIntent();
        assertNotNull(result);
        ArrayList<PicEditCropBean> pages = result.getBundleExtra("data").getParcelableArrayList("data");
        assertEquals("each page comes back once", 2, pages.size());
    }
}

/*
 * Robolectric tests for the multi-page editor PicEditMutipleActivity, started by class name with
 * the extras its callers pass. page() supplies each page as a white JPEG together with a
 * PicEditCropBean whose corners frame the whole image. One test saves two camera pages inside a
 * folder and checks Realm for a new document in that folder plus the main screen being started.
 * The other seeds a saved one-page document, adds a page through a faked camera result, then
 * removes one page, and follows the count shown in image_num. Both tests point routing at this
 * test's app and read Realm.getDefaultInstance().
 */
package com.elvivan.picedit.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.widget.TextView;

import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFileBean;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The multi-page editor as the camera opens it inside a folder: pages counted, next step saves a new document there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PicEditMutipleActivityTest {

    /**
     * Writes a white 200×300 JPEG named after name into the cache directory; calling it twice with
     * the same name overwrites the file, which is why the second test adds a UUID.
     */
    private static PicEditCropBean page(String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        File file = new File(ScreenWalker.app().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PicEditCropBean bean = new PicEditCropBean();
        bean.sourcePath = file.getPath();
        // The corners are the last pixel indices of the 200×300 image, going clockwise from the
        // top left: (0,0), (199,0), (199,299), (0,299), so the crop keeps the whole page.
        bean.cropPoints = new Point[]{new Point(0, 0), new Point(199, 0), new Point(199, 299), new Point(0, 299)};
        return bean;
    }

    @Test
    public void nextStepSavesTheShotsAsANewDocumentInTheFolder() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        // A random id keeps this folder apart from any other RealmFoldBean in the store.
        String folderId = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, folderId);
            fold.setFolder(true);
            fold.setTitle("Folder");
        });
        ArrayList<PicEditCropBean> pages = new ArrayList<>();
        pages.add(page("p1"));
        pages.add(page("p2"));
        ArrayList<String> paths = new ArrayList<>();
        // imagePaths lists the same files in the same order as the beans passed under
        // compressCropList.
        for (PicEditCropBean p : pages) paths.add(p.sourcePath);
        // The extras CameraActivity.openMutipleEditor gives the editor.
        Intent intent = new Intent().setClassName(ScreenWalker.app(), "com.elvivan.picedit.edit.PicEditMutipleActivity")
                .putStringArrayListExtra("imagePaths", paths).putExtra("currentId", folderId)
                .putParcelableArrayListExtra("compressCropList", pages).putExtra("nextType", 1);
        Activity screen = ScreenWalker.start(intent);
        // Two pages with the first one shown gives the counter "1/2".
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.image_num)).getText().toString());
        ScreenWalker.show("features-picedit-multi", screen);

        screen.findViewById(R.id.next_step).performClick();
        ScreenWalker.settle();

        // Saving must leave the folder record untouched: it stays a folder and keeps its title.
        RealmFoldBean folder = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", folderId).findFirst();
        assertTrue("the folder stays a folder", folder.isFolder());
        assertEquals("Folder", folder.getTitle());
        // The new document's id is chosen by the editor, so it is looked up by its folderId field
        // rather than by id.
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderId", folderId).findFirst();
        assertNotNull("a new document inside the folder", doc);
        assertEquals(2, doc.getImages().size());
        Intent next = ScreenWalker.nextStarted();
        assertNotNull(next);
        assertEquals("com.elvivan.scan.entrance.activity.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void aPageOfASavedDocumentIsDeletedAfterAnotherWasAdded() throws Exception {
        // A saved one-page document opened in the editor, a page added there through the camera.
        com.elvivan.start.RouterContext.useThisTestsApplication();
        // The bean's id is also used as the RealmFileBean primary key, so the stored file and the
        // page handed to the editor share one id.
        PicEditCropBean stored = page("stored-" + UUID.randomUUID());
        stored.id = UUID.randomUUID().toString();
        String docId = UUID.randomUUID().toString();
        // Builds a document with one file whose original and edited image both point at the same
        // source JPEG.
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean doc = r.createObject(RealmFoldBean.class, docId);
            doc.setTitle("Doc");
            RealmFileBean file = r.createObject(RealmFileBean.class, stored.id);
            file.setOriginalImage(stored.sourcePath);
            file.setImage(stored.sourcePath);
            doc.getImages().add(file);
        });
        ArrayList<PicEditCropBean> pages = new ArrayList<>(java.util.List.of(stored));
        // The extras DocumentDetailActivity gives the editor.
        Intent intent = new Intent().setClassName(ScreenWalker.app(), "com.elvivan.picedit.edit.PicEditMutipleActivity")
                .putStringArrayListExtra("imagePaths", new ArrayList<>(java.util.List.of(stored.sourcePath)))
                .putExtra("currentId", docId).putParcelableArrayListExtra("data", pages);
        Activity screen = ScreenWalker.start(intent);
        // After this click, the pager's position 1, just past the single page, holds the add-photo
        // item the test taps.
        screen.findViewById(R.id.right_btn).performClick();
        ScreenWalker.settle();
        // The first child of view_pager is cast to RecyclerView so its page holders can be reached
        // by adapter position.
        androidx.recyclerview.widget.RecyclerView pager =
                (androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup) screen.findViewById(R.id.view_pager)).getChildAt(0);
        pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.add_photo_layout).performClick();
        // Tapping add starts an activity for a result; that same intent is then used to feed back
        // a fake camera result.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<PicEditCropBean> added = new ArrayList<>(java.util.List.of(page("added-" + UUID.randomUUID())));
        // The camera result carries the new page under compressCropList, the same key the camera
        // uses in the first test.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("compressCropList", added));
        ScreenWalker.settle();
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.image_num)).getText().toString());
        // Removes the page at position 1, so the counter drops from two pages to one.
        pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove).performClick();
        ScreenWalker.settle();
        assertEquals("1/1", ((TextView) screen.findViewById(R.id.image_num)).getText().toString());
    }
}

/*
 * Exercises the multi-page editor as the documents tab reaches it. Each test gets a fresh loopback
 * tourist backend, with routing bound to this test's application. pickTwoPictures writes two white
 * PNGs, opens the main activity, switches to the file tab and drains the started intents. It then
 * feeds both pictures to the tab's picker listener and starts the editor from the intent that
 * follows. One test checks the pager and counter, saves, and finds the new folder in Realm through
 * the id in the next intent. The other taps the second function item and checks that the camera
 * intent carries both pages.
 */
package com.elvivan.implement_module_scanner.ui.function.document.mutify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.implement_module_scanner.bean.PicEditCropBean;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.implement_module_scanner.ui.function.document.SimpleCameraExActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentFragment;
import com.elvivan.implement_module_scanner.ui.tab.file.DocumentImageResultListener;
import com.elvivan.module.bean.arealm.RealmFileBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;
import com.luck.picture.lib.entity.LocalMedia;

import backend.LoopbackBackend;
import io.realm.Realm;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The multi-page editor as the documents tab opens it for several album pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicEditMutipleNewActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend is made for each test and stopped in tearDown.
        backend = ScreenWalker.touristBackend();
        RouterContext.useThisTestsApplication();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Writes a plain white 60x40 PNG under the given name in the cache dir and returns its
     * absolute path; calling it again with the same name overwrites the earlier file.
     */
    private static String picture(String name) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        File file = new File(ScreenWalker.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the pixels.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Two pictures picked from the album for the documents tab (the tab's picker listener); the screen this opens. */
    private static PicEditMutipleNewActivity pickTwoPictures() throws Exception {
        // The main activity is started directly from an explicit intent, not through a router
        // path.
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        ScreenWalker.findByName(main.getWindow().getDecorView(), "tab_file").performClick();
        ScreenWalker.settle();
        DocumentFragment tab = (DocumentFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocumentFragment).findFirst().get();
        // Empties the started-intent queue so that nextStarted below returns the editor's intent
        // and not one left over from starting the main screen.
        while (ScreenWalker.nextStarted() != null) { }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(picture("p1.png"), "image/png"));
        picked.add(LocalMedia.generateLocalMedia(picture("p2.png"), "image/png"));
        // Calls the tab's listener directly with the two pictures, skipping the album picker
        // screen.
        new DocumentImageResultListener(tab).onResult(picked);
        ScreenWalker.settle();
        // This assumes the first start after the picker result is the editor; any other activity
        // would fail the cast.
        return (PicEditMutipleNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
    }

    @Test
    public void twoPicturesAreShownAndSavedAsOneDocument() throws Exception {
        PicEditMutipleNewActivity editor = pickTwoPictures();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(editor.getWindow().getDecorView(), "view_pager");
        // The pager count is the pages plus one extra item, so 2 pictures give 3.
        assertEquals("two pages and the take-more page", 3, pager.getAdapter().getItemCount());
        // The counter reads the current page over the page total and does not count the extra
        // item: 1 of 2.
        assertEquals("1/2", ((TextView) ScreenWalker.findByName(editor.getWindow().getDecorView(), "page_indicator")).getText().toString());
        ScreenWalker.show("scanner-camera-edit-pages", editor);

        // Taken before saving: the folder's create and update times, written during the save, must
        // be at least this value.
        long before = System.currentTimeMillis();
        ScreenWalker.findByName(editor.getWindow().getDecorView(), "complite").performClick();
        // Completing ends in a start of the main activity whose "currentId" extra is the id of the
        // new folder.
        Intent next = ScreenWalker.awaitStarted();
        assertTrue(next.getComponent().getClassName().endsWith("ui.MainActivity"));
        // findFirst returns null when no folder has that id, which would make the next line fail
        // with a NullPointerException.
        RealmFoldBean fold = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", next.getStringExtra("currentId")).findFirst();
        assertEquals(2, fold.getImages().size());
        assertTrue("the document has the time it was made", fold.getCreateTime() >= before && fold.getUpdateTime() >= before);
        // A missing file also has length 0, so this check covers both an absent page image and an
        // empty one.
        for (RealmFileBean page : fold.getImages()) assertTrue(new File(page.getImage()).length() > 0);
    }

    @Test
    public void takeMoreHandsThePagesToTheCamera() throws Exception {
        PicEditMutipleNewActivity editor = pickTwoPictures();
        RecyclerView functions = (RecyclerView) ScreenWalker.findByName(editor.getWindow().getDecorView(), "function_list");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) functions.getAdapter();
        // Invokes the item click listener directly, so the test depends on take-more staying at
        // index 1 of the function list.
        adapter.getOnItemClickListener().onItemClick(adapter, functions, 1); // 继续拍摄
        Intent camera = ScreenWalker.nextStarted();
        assertTrue(camera.getComponent().getClassName().endsWith("SimpleCameraExActivity"));
        // The camera is opened with the FROM_PIC_EDIT_BUNDLE source and the current pages as
        // PicEditCropBean parcelables under "data"; both picked pages must be in that list.
        assertEquals(SimpleCameraExActivity.FROM_PIC_EDIT_BUNDLE, camera.getIntExtra("from", 0));
        ArrayList<PicEditCropBean> pages = camera.getParcelableArrayListExtra("data");
        assertEquals(2, pages.size());
    }
}

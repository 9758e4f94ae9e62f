/*
 * Robolectric tests of MainActivity, the screen with the four-tab pager. Most tests reach it the
 * way the app does: they seed a folder and a document into the default Realm, perform the move in
 * CopyMoveActivity, then start the MainActivity intent that the move queued. The two share tests
 * start MainActivity directly with file extras. A LoopbackBackend from ScreenWalker.touristBackend
 * is created before each test and stopped after it, so anything the screen reads from the server
 * comes from what the test set on that backend.
 */
package com.elvivan.implement_module_scanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonObject;

import backend.LoopbackBackend;
import io.realm.Realm;
import java.util.UUID;
import storage.ScannerStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The scanner module's main screen, reached as the folder move screen returns to it: four tabs,
 * the camera button, the exit question, the new user's coupon countdown, Word files shared in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    /**
     * Replaced for every test; the coupon test writes config/couponguide into it before the main
     * screen opens, so that value has to be set before openFromTheMoveScreen.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Creates one RealmFoldBean inside a transaction and returns its id. A folder gets item type 1
     * and title "folder", a document gets 2 and "document". Both start with an empty folder id, so
     * the move assertion can see the document's folder id change to the folder's id.
     */
    private static String seedFold(boolean folder) {
        // A fresh random UUID for each call keeps repeated seeding in the same Realm from
        // colliding on the primary key.
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, id);
            fold.setFolder(folder);
            fold.setItemType(folder ? 1 : 2);
            fold.setTitle(folder ? "folder" : "document");
            fold.setFolderId("");
        });
        return id;
    }

    /** Moves a document into a folder; the move screen then opens this main screen. */
    private MainActivity openFromTheMoveScreen() throws Exception {
        // The folder is the move target (currentId) and the document is what moves (originId);
        // swapping them would move the folder instead.
        String folder = seedFold(true), document = seedFold(false);
        Intent move = new Intent(ScreenWalker.app(), CopyMoveActivity.class)
                .putExtra("currentId", folder).putExtra("originId", document);
        CopyMoveActivity screen = (CopyMoveActivity) ScreenWalker.start(move);
        // The click performs the move; settling lets its queued work finish before Realm is read
        // back on the next line.
        ScreenWalker.findByName(screen.getWindow().getDecorView(), "tv_move_copy").performClick();
        ScreenWalker.settle();
        assertEquals("the document is in the folder", folder, Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", document).findFirst().getFolderId());
        // The move screen does not open MainActivity itself; it only queues the start, so the test
        // looks for that intent and starts it.
        Intent main = startedOf(MainActivity.class.getName());
        assertNotNull("the move screen returns to the main screen", main);
        return (MainActivity) ScreenWalker.start(main);
    }

    /**
     * Pulls started intents one at a time until one names the given class. Intents pulled before
     * the match, or ones without a component, are consumed and dropped. Returns null when
     * nextStarted runs out.
     */
    private static Intent startedOf(String className) {
        for (Intent next = ScreenWalker.nextStarted(); next != null; next = ScreenWalker.nextStarted()) {
            if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    @Test
    public void theMainScreenHasFourTabsAndItsCameraButtonOpensTheCamera() throws Exception {
        MainActivity main = openFromTheMoveScreen();
        View root = main.getWindow().getDecorView();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(root, "view_pager2");
        // Four pages in the pager; the tab clicks below rely on tab_tool mapping to page 2 and
        // tab_file to page 1.
        assertEquals(4, pager.getAdapter().getItemCount());
        ScreenWalker.show("scanner-files-main", main);

        ScreenWalker.findByName(root, "tab_tool").performClick();
        assertEquals(2, pager.getCurrentItem());
        ScreenWalker.findByName(root, "tab_file").performClick();
        assertEquals(1, pager.getCurrentItem());

        ScreenWalker.findByName(root, "btn_camera").performClick();
        Intent camera = startedOf(CameraExActivity.class.getName());
        assertNotNull(camera);
        // The -1 default tells a missing extra apart from any real function id.
        assertEquals(CameraExActivity.TYPE_SCAN_DOCUMENT, camera.getIntExtra("mFunctionId", -1));
    }

    @Test
    public void backReturnsToTheHomeTabAndThereAsksBeforeExiting() throws Exception {
        MainActivity main = openFromTheMoveScreen();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(main.getWindow().getDecorView(), "view_pager2");
        // Passing false skips the page animation so the current item changes at once, before back
        // is pressed.
        pager.setCurrentItem(3, false);
        // The first back from a non-home page only returns to page 0. The second back, now on page
        // 0, puts the exit question in the front window instead of closing.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());

        main.onBackPressed();
        ScreenWalker.settle();
        assertTrue(ScreenWalker.visibleTexts(ScreenWalker.front(main)).contains("是否退出App"));
        ScreenWalker.show("scanner-files-main-exit", main);
    }

    @Test
    public void aNewUsersCouponCountsDownFromTheServersMinutes() throws Exception {
        // Server countdown of 30 minutes. With newUser true and the stored count time reset to -1,
        // the countdown starts fresh from that value, and the minute text reads 29, one below the
        // configured 30.
        JsonObject coupon = new JsonObject();
        coupon.addProperty("countdown", 30);
        backend.set("config/couponguide", coupon);
        ScannerStore.setNewUser(true);
        ScannerStore.setCouponCountTime(-1L);

        MainActivity main = openFromTheMoveScreen();
        View root = main.getWindow().getDecorView();
        assertEquals(View.VISIBLE, ScreenWalker.findByName(root, "coupon_layout").getVisibility());
        assertEquals("29", ((TextView) ScreenWalker.findByName(root, "minute_text")).getText().toString());
        ScreenWalker.show("scanner-files-main-coupon", main);

        // Closing sets the layout to GONE, not INVISIBLE.
        ScreenWalker.findByName(root, "coupon_close_view").performClick();
        assertEquals(View.GONE, ScreenWalker.findByName(root, "coupon_layout").getVisibility());
    }

    @Test
    public void aWordFileSharedFromAnotherAppOffersItsImport() throws Exception {
        // Started directly with the three share extras; the offer is expected to show the file's
        // name taken from the path.
        Intent shared = new Intent(ScreenWalker.app(), MainActivity.class)
                .putExtra("out_path", "share/report.docx")
                .putExtra("out_type", "application/msword")
                .putExtra("out_real_path", "/sdcard/share/report.docx");
        MainActivity main = (MainActivity) ScreenWalker.start(shared);
        ScreenWalker.settle();
        assertTrue(ScreenWalker.visibleTexts(ScreenWalker.front(main)).contains("report.docx"));
        ScreenWalker.show("scanner-files-main-import-word", main);
    }

    @Test
    public void aSharedFileFromAFolderOffersItsOwnName() throws Exception {
        // Same as the previous test with a deeper path; only the last path segment is expected
        // among the visible texts.
        Intent shared = new Intent(ScreenWalker.app(), MainActivity.class)
                .putExtra("out_path", "Download/share/report.docx")
                .putExtra("out_type", "application/msword")
                .putExtra("out_real_path", "/sdcard/Download/share/report.docx");
        MainActivity main = (MainActivity) ScreenWalker.start(shared);
        ScreenWalker.settle();
        assertTrue(ScreenWalker.visibleTexts(ScreenWalker.front(main)).contains("report.docx"));
    }
}

/*
 * Seeds two converted files backed by real files. It then tells the running main shell that a Word
 * export finished by delivering a new intent with the scan-to-Word type. The shell switches its
 * pager to the documents tab and starts the results list. Tapping a result starts a chooser around
 * a view intent for that file. A loopback backend runs for each test and is stopped afterwards.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.implement_module_scanner.ui.function.camera.CameraExActivity;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;
import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The converted files, opened as the shell is told a Word export finished: newest first, a tapped one opens in a viewer app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentResultsActivityTest {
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
     * Writes a real file under the app's files dir and a row pointing at it. The title doubles as
     * the primary key, so each title may be seeded once per store.
     */
    private static void word(String title, long time) throws Exception {
        File file = new File(ScreenWalker.app().getFilesDir(), "words/" + title + ".docx");
        // Creates the words directory first, since Files.write does not create missing parent
        // directories.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), title.getBytes());
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmWordBean word = r.createObject(RealmWordBean.class, title);
            word.setTitle(title);
            word.setFolderId("");
            word.setWordPath(file.getAbsolutePath());
            word.setFileType(1);
            word.setUpdateTime(time);
        });
    }

    @Test
    public void aFinishedWordExportListsTheResultsAndOpensTheTappedOne() throws Exception {
        word("Older", 10);
        word("Newer", 20);
        // Built through Robolectric rather than started, so newIntent can be delivered to the same
        // instance later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ScreenWalker.settle();
        // Drains the intents started during setup, so the next read is the one the new intent
        // causes.
        while (ScreenWalker.nextStarted() != null) { }
        main.newIntent(new Intent().putExtra("type", CameraExActivity.TYPE_SCAN_WORD));
        ScreenWalker.settle();
        assertEquals("the documents tab", 1, ((ViewPager2) ScreenWalker.findByName(main.get().getWindow().getDecorView(), "view_pager2")).getCurrentItem());
        Intent opened = ScreenWalker.nextStarted();
        assertEquals(DocumentResultsActivity.class.getName(), opened.getComponent().getClassName());

        DocumentResultsActivity results = (DocumentResultsActivity) ScreenWalker.start(opened);
        // Times 20 and 10 put Newer first.
        assertEquals("Newer", results.adapter.getData().get(0).getTitle());
        ScreenWalker.show("scanner-files-results", results);
        RecyclerView list = results.findViewById(com.elvivan.implement_module_scanner.R.id.recycler_view);
        PopupFinder.row(list, 0).performClick();
        ScreenWalker.settle();
        Intent chooser = ScreenWalker.nextStarted();
        // The chooser wraps the real view intent under EXTRA_INTENT.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("Newer.docx"));
    }
}

/*
 * Reaches the imports list through the documents tab of the main shell and checks order,
 * selection, deletion, opening and sharing. Each test runs against a loopback backend started
 * before it and stopped after it. The first test deletes the newer of two imports after
 * confirmation and checks both the store and the list. The second writes a real file with no
 * extension and checks that tapping it and sharing it each start an intent.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;
import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The imported documents, opened from the documents tab: listed newest first; a ticked one is deleted once confirmed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentMyImportActivityTest {
    /**
     * Holds the backend for the current test so tearDown can stop it.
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

    @Test
    public void listsTheImportsNewestFirstAndDeletesTheTickedOne() throws Exception {
        // Times 10 and 20 make Newer the first row.
        String older = DocumentFolderActivityTest.imported("Older", "", 10);
        String newer = DocumentFolderActivityTest.imported("Newer", "", 20);
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        View tabs = main.getWindow().getDecorView();
        ScreenWalker.findByName(tabs, "tab_file").performClick();
        ScreenWalker.settle();
        // Drains the intents started while the tab opened, so the next read sees only what the
        // import entry starts.
        while (ScreenWalker.nextStarted() != null) { }
        ScreenWalker.findByName(tabs, "layer_outFile").performClick();
        ScreenWalker.settle();
        Intent opened = ScreenWalker.nextStarted();
        assertEquals(DocumentMyImportActivity.class.getName(), opened.getComponent().getClassName());

        DocumentMyImportActivity screen = (DocumentMyImportActivity) ScreenWalker.start(opened);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("Newer", screen.adapter.getData().get(0).getTitle());
        PopupFinder.row(list, 0).findViewById(R.id.view_check).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.operation_bar).getVisibility());
        ScreenWalker.settle(); // lays the screen out again after the change, for its picture
        ScreenWalker.show("scanner-files-my-import", screen);
        screen.findViewById(R.id.removefile).performClick();
        ScreenWalker.settle();
        // Remove opens a confirmation popup, and the delete is confirmed through its ok view.
        PopupFinder.view(screen, "tv_ok").performClick();
        ScreenWalker.settle();

        Realm realm = Realm.getDefaultInstance();
        // Only the ticked row is deleted: a count of 0 for Newer and 1 for Older, and Older now
        // leads the list.
        assertEquals(0, realm.where(RealmMyImportBean.class).equalTo("id", newer).count());
        assertEquals(1, realm.where(RealmMyImportBean.class).equalTo("id", older).count());
        assertEquals("Older", screen.adapter.getData().get(0).getTitle());
    }

    @Test
    public void anImportWhoseNameHasNoExtensionOpensAndShares() throws Exception {
        // Names carry the current nanosecond time so repeated runs don't clash with earlier files
        // or rows.
        java.io.File notes = new java.io.File(ScreenWalker.app().getCacheDir(), "notes-" + System.nanoTime());
        java.nio.file.Files.write(notes.toPath(), "plain words".getBytes());
        String title = "Notes-" + System.nanoTime();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmMyImportBean file = r.createObject(RealmMyImportBean.class, java.util.UUID.randomUUID().toString());
            file.setTitle(title);
            file.setFolderId("");
            // The path points at the real file just written, unlike the seeding helpers'
            // placeholder paths.
            file.setPath(notes.getPath());
            // The largest possible time makes this import the first row, whatever else the store
            // holds.
            file.setUpdateTime(Long.MAX_VALUE);
        });
        DocumentMyImportActivity screen = (DocumentMyImportActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), DocumentMyImportActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(title, screen.adapter.getData().get(0).getTitle());
        PopupFinder.row(list, 0).performClick();
        ScreenWalker.settle();
        org.junit.Assert.assertNotNull("the file opens", ScreenWalker.nextStarted());

        // The row is ticked first, as in the delete flow, before share is clicked.
        PopupFinder.row(list, 0).findViewById(R.id.view_check).performClick();
        screen.findViewById(R.id.sharefile).performClick();
        ScreenWalker.settle();
        org.junit.Assert.assertNotNull("the file is shared", ScreenWalker.nextStarted());
    }
}

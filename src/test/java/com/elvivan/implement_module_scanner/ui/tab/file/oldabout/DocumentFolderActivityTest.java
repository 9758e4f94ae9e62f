/*
 * Seeds the store with folders, scans, imports and converted files, then checks that the folder
 * screen shows only one folder's children: folders first, then the rest newest first. The static
 * helpers are shared by the other screen tests in this package. Each writes one row in its own
 * transaction and returns a fresh random id, and titles turns adapter rows into an ordered list
 * for assertions. After listing, the test taps a sub-folder and the select icon and checks the
 * intents those taps start.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.DocumentNewBean;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A folder of the document tab (new version): its folders, scans, imports and converted files; a sub-folder and the select screen open from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentFolderActivityTest {

    /**
     * Writes a scan or folder row: folders get item type 1, others 2. The tests pass an empty
     * parent for the top level, and time becomes the update time that the listing tests order by.
     */
    static String fold(String title, boolean folder, String parent, long time) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, id);
            fold.setFolder(folder);
            fold.setItemType(folder ? 1 : 2);
            fold.setTitle(title);
            fold.setFolderId(parent);
            fold.setUpdateTime(time);
        });
        return id;
    }

    static String imported(String title, String parent, long time) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmMyImportBean file = r.createObject(RealmMyImportBean.class, id);
            file.setTitle(title);
            file.setFolderId(parent);
            // Only the path string is set; no file is written there.
            file.setPath("/nowhere/" + title + ".pdf");
            file.setFileType(2);
            file.setUpdateTime(time);
        });
        return id;
    }

    static String converted(String title, String parent, long time) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmWordBean word = r.createObject(RealmWordBean.class, id);
            word.setTitle(title);
            word.setFolderId(parent);
            word.setWordPath("/nowhere/" + title);
            word.setFileType(1);
            word.setUpdateTime(time);
        });
        return id;
    }

    /**
     * Keeps the adapter's order, so equality checks assert order as well as content.
     */
    static List<String> titles(List<DocumentNewBean> rows) {
        List<String> titles = new ArrayList<>();
        for (DocumentNewBean row : rows) titles.add(row.getTitle());
        return titles;
    }

    @Test
    public void listsTheFolderNewestFirstAndOpensASubFolderAndTheSelectScreen() throws Exception {
        RouterContext.useThisTestsApplication();
        String parent = fold("Work", true, "", 1);
        String sub = fold("Sub", true, parent, 10);
        fold("Scan", false, parent, 200);
        imported("Import", parent, 300);
        converted("Report.doc", parent, 100);
        fold("Elsewhere", false, "", 400);

        Intent intent = new Intent(ScreenWalker.app(), DocumentFolderActivity.class)
                .putExtra("currentId", parent).putExtra("title", "Work");
        DocumentFolderActivity screen = (DocumentFolderActivity) ScreenWalker.start(intent);
        // Sub is a folder and leads; the rest follow by time: Import 300, Scan 200, Report.doc
        // 100. Elsewhere is newer but has an empty parent, so it is left out.
        assertEquals(List.of("Sub", "Import", "Scan", "Report.doc"), titles(screen.adapter.getData()));
        ScreenWalker.show("scanner-files-folder", screen);

        // Row 0 is Sub, per the order asserted above.
        screen.getMBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        ScreenWalker.settle();
        Intent opened = ScreenWalker.nextStarted();
        assertEquals(DocumentFolderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(sub, opened.getStringExtra("currentId"));

        screen.findViewById(R.id.iv_select).performClick();
        ScreenWalker.settle();
        Intent select = ScreenWalker.nextStarted();
        assertNotNull(select);
        assertEquals(DocumentSelectNewActivity.class.getName(), select.getComponent().getClassName());
        // The select screen receives the folder under a different key, foldId, from the one this
        // screen reads.
        assertEquals(parent, select.getStringExtra("foldId"));
    }
}

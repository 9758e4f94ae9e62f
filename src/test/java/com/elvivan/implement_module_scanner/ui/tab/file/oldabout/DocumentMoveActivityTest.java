/*
 * Opens the move-into screen by its router path with a folder id, and checks that it lists the top
 * level's non-folder items of all three kinds. Select-all updates the count on the move button.
 * The click then moves the scan, the import and the converted file into the folder and closes the
 * screen.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Move into" a folder, through its route (no compiled screen opens it): the top level's files
 * (not its folders) are listed, all are selected and moved into the folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentMoveActivityTest {

    @Test
    public void movesTheTopLevelsFilesIntoTheFolder() throws Exception {
        RouterContext.useThisTestsApplication();
        // Two folders and three files sit at the top level; only the files are listed, as asserted
        // below.
        String target = DocumentFolderActivityTest.fold("Target", true, "", 1);
        DocumentFolderActivityTest.fold("Other folder", true, "", 2);
        String scan = DocumentFolderActivityTest.fold("Scan", false, "", 30);
        String imported = DocumentFolderActivityTest.imported("Import", "", 20);
        String word = DocumentFolderActivityTest.converted("Report.doc", "", 10);

        ARouter.getInstance().build("/scanner/fragment/DocumentMoveActivity").withString("currentId", target).navigation(ScreenWalker.app());
        // The router's start is read back as an intent, and the screen is built from it.
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull(opened);
        DocumentMoveActivity screen = (DocumentMoveActivity) ScreenWalker.start(opened);
        // Order follows the update times 30, 20, 10, newest first, across the three kinds.
        assertEquals(java.util.List.of("Scan", "Import", "Report.doc"), DocumentFolderActivityTest.titles(screen.adapter.getData()));

        screen.findViewById(R.id.tv_select_all).performClick();
        TextView move = screen.findViewById(R.id.btn_move);
        // The label carries the number of selected rows, here all 3.
        assertEquals("移入(3)", move.getText().toString());
        ScreenWalker.settle(); // lays the screen out again after the change, for its picture
        ScreenWalker.show("scanner-files-move", screen);
        move.performClick();
        ScreenWalker.settle();

        Realm realm = Realm.getDefaultInstance();
        // Each kind lives in its own table, so each is checked by its own id.
        assertEquals(target, realm.where(RealmFoldBean.class).equalTo("id", scan).findFirst().getFolderId());
        assertEquals(target, realm.where(RealmMyImportBean.class).equalTo("id", imported).findFirst().getFolderId());
        assertEquals(target, realm.where(RealmWordBean.class).equalTo("id", word).findFirst().getFolderId());
        // The screen finishes itself after moving.
        assertTrue(screen.isFinishing());
    }
}

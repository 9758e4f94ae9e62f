/*
 * Drives the copy/move screen end to end. It seeds a folder holding one scan and one import, plus
 * an empty top-level target, then opens the folder, selects everything on the select screen and
 * picks move from its popup. The first copy/move screen lists the top level. Tapping the target
 * starts a second copy/move screen scoped to it, and confirming there rewrites both items' parent
 * id in the store. The parent ids and times given to the helpers decide which rows each screen
 * shows.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Copy/move (new version), opened from the multi-select screen: the chosen scan and import are moved into a top-level folder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CopyMoveNewActivityTest {

    @Test
    public void movesTheSelectedFilesIntoTheFolderPickedLevelByLevel() throws Exception {
        RouterContext.useThisTestsApplication();
        // Work and Target get an empty parent and so sit at the top level. Scan and Import get
        // Work's id, so only they appear inside Work, and they are what select-all picks up.
        String parent = DocumentFolderActivityTest.fold("Work", true, "", 1);
        String scan = DocumentFolderActivityTest.fold("Scan", false, parent, 30);
        String imported = DocumentFolderActivityTest.imported("Import", parent, 20);
        String target = DocumentFolderActivityTest.fold("Target", true, "", 5);

        DocumentFolderActivity folder = (DocumentFolderActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), DocumentFolderActivity.class)
                .putExtra("currentId", parent).putExtra("title", "Work"));
        folder.findViewById(R.id.iv_select).performClick();
        ScreenWalker.settle();
        DocumentSelectNewActivity select = (DocumentSelectNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        select.findViewById(R.id.tv_select_all).performClick();
        select.findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.settle();
        PopupFinder.view(select, "tv_move").performClick();
        ScreenWalker.settle();

        CopyMoveNewActivity top = (CopyMoveNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        List<String> folders = DocumentFolderActivityTest.titles(top.adapter.getData());
        // Compared as sets because only membership matters here; the scan is absent since it is
        // not a folder and does not sit at the top level.
        assertEquals("the top level's folders", Set.of("Work", "Target"), Set.copyOf(folders));
        ScreenWalker.show("scanner-files-copy-move", top);
        RecyclerView list = top.findViewById(R.id.recycler_view);
        // The row index is looked up from the listed titles, so the tap hits Target whatever order
        // the adapter uses.
        PopupFinder.row(list, folders.indexOf("Target")).performClick();
        ScreenWalker.settle();
        Intent deeper = ScreenWalker.nextStarted();
        // The deeper screen is scoped by the id it receives here, and the move below lands in that
        // folder.
        assertEquals(target, deeper.getStringExtra("currentId"));

        CopyMoveNewActivity inTarget = (CopyMoveNewActivity) ScreenWalker.start(deeper);
        inTarget.findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.settle();
        Realm realm = Realm.getDefaultInstance();
        assertEquals(target, realm.where(RealmFoldBean.class).equalTo("id", scan).findFirst().getFolderId());
        assertEquals(target, realm.where(RealmMyImportBean.class).equalTo("id", imported).findFirst().getFolderId());
        // Confirming the move ends by starting the main shell, read as the next started intent.
        assertEquals("the shell shows again", MainActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }
}

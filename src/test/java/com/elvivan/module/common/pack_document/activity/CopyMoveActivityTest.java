/*
 * Robolectric tests that drive the copy/move picker screens end to end against the default Realm
 * store. Helpers seed a loose document at the top level and find list rows by their shown name.
 * They also walk one full round: open the top level with the item as both origin and current id,
 * create a folder through the name popup, open that folder (which starts a second picker screen),
 * and press its action button. Each test then reads the store back to see where the item, or its
 * copy, ended up. One test starts the inside screen directly with two comma-joined origin ids, and
 * the last drives the scanner module's own picker through its adapter data.
 */
package com.elvivan.module.common.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Copy or move, as the folder browser's operation menu opens it: the top level lists the folders (one made
 * here too), a folder is opened, and the button moves or copies the item into it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CopyMoveActivityTest {
    /**
     * Runs before every test, ahead of any screen being built.
     */
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * Creates a document, not a folder, with a random UUID id at the top level, where folderId is
     * the empty string. Returns the id so a test can reload the bean with stored("id", ...).
     */
    private static String seedDocument(String title) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            // createObject takes the primary key as its second argument, so the id is fixed at
            // creation.
            RealmFoldBean doc = realm.createObject(RealmFoldBean.class, id);
            doc.setTitle(title);
            doc.setFolder(false);
            doc.setFolderId("");
        });
        return id;
    }

    /**
     * Returns the first bean whose field equals the value, or null when none matches. Test titles
     * carry random UUID suffixes, so a title match finds the bean made in that test.
     */
    private static RealmFoldBean stored(String field, String value) {
        return Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo(field, value).findFirst();
    }

    /** Taps the row showing this title. */
    private static void open(Activity screen, String title) {
        // Walks the adapter's item count rather than the child views. A null row view from
        // PopupFinder.row is skipped.
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = PopupFinder.row(list, i);
            if (row != null && title.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.performClick();
                ScreenWalker.settle();
                return;
            }
        }
        // Fails at the call site when no row shows the title, instead of returning with nothing
        // tapped.
        throw new AssertionError("no row " + title);
    }

    /** The top level (originId = currentId = the item), a new folder made there, opened, and the button pressed. */
    private static String intoNewFolder(String item, boolean copy, String folderTitle) throws Exception {
        // isRoot true, with originId and currentId both set to the item, matches how the operation
        // menu starts the picker. isCopy chooses which action the button runs.
        Intent root = new Intent(ScreenWalker.app(), CopyMoveActivity.class).putExtra("isRoot", true)
                .putExtra("originId", item).putExtra("currentId", item).putExtra("isCopy", copy);
        CopyMoveActivity top = Robolectric.buildActivity(CopyMoveActivity.class, root).setup().get();
        ScreenWalker.settle();
        // tv_new_fold opens a name popup; PopupFinder finds its edit text and OK button by id
        // name.
        top.findViewById(R.id.tv_new_fold).performClick();
        ((EditText) PopupFinder.view(top, "edittext")).setText(folderTitle);
        PopupFinder.view(top, "tv_ok").performClick();
        ScreenWalker.settle();
        RealmFoldBean folder = stored("title", folderTitle);
        assertNotNull(folder);

        ScreenWalker.show("common-docs-copy-move", top);
        open(top, folderTitle);
        // Tapping a folder row starts another CopyMoveActivity rather than reloading in place. The
        // started intent is captured and launched by ScreenWalker.
        Intent inside = ScreenWalker.nextStarted();
        assertEquals(CopyMoveActivity.class.getName(), inside.getComponent().getClassName());
        CopyMoveActivity target = (CopyMoveActivity) ScreenWalker.start(inside);
        // isCopy is carried into the inner screen: its button reads "复制" for copy and "移动" for
        // move.
        assertEquals(copy ? "复制" : "移动", ((TextView) target.findViewById(R.id.tv_move_copy)).getText().toString());
        ScreenWalker.show("common-docs-copy-move-into", target);
        target.findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.settle();
        // Finishing the operation starts another screen; only the presence of that intent is
        // checked here.
        Intent main = ScreenWalker.nextStarted();
        assertNotNull("done goes back to the main screen", main);
        return folder.getId();
    }

    @Test
    public void moveTakesTheItemIntoTheChosenFolder() throws Exception {
        String item = seedDocument("合同-" + UUID.randomUUID());
        String folder = intoNewFolder(item, false, "归档-" + UUID.randomUUID());
        assertEquals(folder, stored("id", item).getFolderId());
    }

    @Test
    public void aFolderMovedTogetherWithAnotherIsNotMovedIntoItself() throws Exception {
        String a = seedDocument("甲-" + UUID.randomUUID());
        String b = seedDocument("乙-" + UUID.randomUUID());
        // Turns a into a folder, while b stays a document.
        Realm.getDefaultInstance().executeTransaction(realm -> stored("id", a).setFolder(true));
        // Opens the picker inside a with both a and b as origin ids, as if both were being moved
        // into a.
        Intent inside = new Intent(ScreenWalker.app(), CopyMoveActivity.class).putExtra("isRoot", false)
                .putExtra("originId", a + "," + b).putExtra("currentId", a).putExtra("isCopy", false);
        ScreenWalker.start(inside).findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.settle();
        // a is both a moved item and the destination, and its folderId must stay empty; b,
        // meanwhile, must land in a.
        assertEquals("the folder stays at the top level", "", stored("id", a).getFolderId());
        assertEquals(a, stored("id", b).getFolderId());
    }

    @Test
    public void copyLeavesTheItemAndPutsACopyInTheFolder() throws Exception {
        String title = "发票-" + UUID.randomUUID();
        String item = seedDocument(title);
        String folder = intoNewFolder(item, true, "备份-" + UUID.randomUUID());
        // The copy leaves the original at the top level. A second bean with the same title and the
        // new folder's id must exist.
        assertEquals("the original stays at the top level", "", stored("id", item).getFolderId());
        RealmFoldBean copy = Realm.getDefaultInstance().where(RealmFoldBean.class)
                .equalTo("title", title).equalTo("folderId", folder).findFirst();
        assertNotNull("a copy is in the folder", copy);
    }

    /** The scanner's own move screen: a folder inside another is not offered, within that one, as a place to move it into. */
    @Test
    public void theScannerMoveScreenDoesNotOfferTheMovedFolderAsItsOwnDestination() throws Exception {
        // Uses the scanner module's own bean and screen classes: parent is a top-level folder, and
        // moved is a folder inside it.
        String parent = UUID.randomUUID().toString(), moved = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            com.elvivan.module.bean.arealm.RealmFoldBean outer = realm.createObject(com.elvivan.module.bean.arealm.RealmFoldBean.class, parent);
            outer.setTitle("父-" + parent);
            outer.setFolder(true);
            outer.setFolderId("");
            com.elvivan.module.bean.arealm.RealmFoldBean inner = realm.createObject(com.elvivan.module.bean.arealm.RealmFoldBean.class, moved);
            inner.setTitle("子-" + moved);
            inner.setFolder(true);
            inner.setFolderId(parent);
        });
        // as the folder's operation menu opens it: the folder is both origin and current id
        Intent root = new Intent(ScreenWalker.app(), com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity.class)
                .putExtra("isRoot", true).putExtra("originId", moved).putExtra("currentId", moved);
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity top =
                (com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity) ScreenWalker.start(root);
        // Finds parent's index in the adapter data so the matching row view can be tapped. If
        // parent is never found, get throws once row passes the end.
        int row = 0;
        while (!top.documentAdapter.getData().get(row).getId().equals(parent)) row++;
        PopupFinder.row((RecyclerView) ScreenWalker.findByName(top.getWindow().getDecorView(), "recycler_view"), row).performClick();
        ScreenWalker.settle();
        com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity inside =
                (com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        // The inner screen is open on parent, and none of the entries it offers may be the folder
        // being moved.
        assertEquals(parent, inside.currentId);
        for (com.elvivan.module.bean.arealm.RealmFoldBean offered : inside.documentAdapter.getData()) {
            org.junit.Assert.assertNotEquals("the moved folder is not offered", moved, offered.getId());
        }
    }
}

/*
 * Works the folder screen through its own create dialog and row operation popup, checking the
 * store after each step. One folder is seeded as the parent. Two folders are created through the
 * dialog and checked in the store and in the adapter, then one is deleted from its operation
 * popup. The helpers read the store by title and the adapter by row, so the titles used must be
 * unique within the test.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The scanner module's folder screen: creates folders in a folder, lists them from the store, deletes one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentInnerActivityTest {

    /**
     * Sets only the folder flag, item type 1 and title; parent and update time stay unset.
     */
    private static String seedFolder(String title) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, id);
            fold.setFolder(true);
            fold.setItemType(1);
            fold.setTitle(title);
        });
        return id;
    }

    private static RealmFoldBean stored(String title) {
        // Returns the first row with that title or null, which is what the deletion check relies
        // on.
        return Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("title", title).findFirst();
    }

    /** The rows the screen's list holds, by title. */
    private static List<String> titles(DocumentInnerActivity screen) {
        List<String> titles = new ArrayList<>();
        for (RealmFoldBean fold : screen.documentAdapter.getData()) {
            titles.add(fold.getTitle());
        }
        return titles;
    }

    /**
     * The dialog's views are looked up by resource name once it has settled; the name is typed and
     * then confirmed.
     */
    private static void createFolder(DocumentInnerActivity screen, String title) {
        screen.findViewById(R.id.iv_create_fold).performClick();
        ScreenWalker.settle();
        ((EditText) PopupFinder.view(screen, "et_name")).setText(title);
        PopupFinder.view(screen, "btn_confirm").performClick();
        ScreenWalker.settle();
    }

    @Test
    public void createsListsAndDeletesTheFoldersOfAFolder() throws Exception {
        String parent = seedFolder("A");
        Intent intent = new Intent(ScreenWalker.app(), DocumentInnerActivity.class)
                .putExtra("currentId", parent).putExtra("title", "所有文档/A");
        DocumentInnerActivity screen = Robolectric.buildActivity(DocumentInnerActivity.class, intent).setup().get();
        ScreenWalker.settle();
        // The extra holds a path ending in /A, and the toolbar shows A.
        assertEquals("A", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());

        createFolder(screen, "Zeta");
        createFolder(screen, "Alpha");
        RealmFoldBean zeta = stored("Zeta");
        assertNotNull("the new folder is stored", zeta);
        assertEquals("inside the folder shown", parent, zeta.getFolderId());
        List<String> shown = titles(screen);
        // Sorted because only which folders show is asserted, not their order.
        Collections.sort(shown);
        assertEquals("each new folder shows at once", List.of("Alpha", "Zeta"), shown);
        ScreenWalker.show("scanner-files-inner", screen);

        // The index comes from the live adapter, so it stays right whichever order the two new
        // rows take.
        screen.showFoldOperation(titles(screen).indexOf("Zeta")); // what the row's operation button opens
        ScreenWalker.settle();
        PopupFinder.view(screen, "tv_delete").performClick();
        ScreenWalker.settle();
        assertNull("the deleted folder is gone from the store", stored("Zeta"));
        // The row leaves the adapter as well as the store, without reopening the screen.
        assertEquals(List.of("Alpha"), titles(screen));
    }
}

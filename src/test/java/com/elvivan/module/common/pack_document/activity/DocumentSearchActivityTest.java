/*
 * Robolectric test of the document search screen. It seeds three Realm records whose titles share
 * a random key, types that key into the search box, and checks two things: the folder is listed
 * first, and tapping each row starts the screen that matches its kind, with the expected extras.
 * seed writes the records, shown reads the visible row titles in adapter order, and tap clicks a
 * row and returns the intent that ScreenWalker reports as started next. Clearing the box at the
 * end must empty the list again.
 */
package com.elvivan.module.common.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Search: typing lists matching folders before documents, and each kind opens its own screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentSearchActivityTest {
    /**
     * Runs before each test so that screens opened through the router resolve against this test's
     * application.
     */
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * Upserts one top-level record holding a single page. The folder flag and folder type decide
     * which screen a tap opens. Both ids are fresh UUIDs, so copyToRealmOrUpdate always inserts
     * rather than updates. Returns the record id so callers can compare it with intent extras.
     */
    private static String seed(String title, boolean folder, int type, String content) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean fold = new RealmFoldBean();
            fold.setId(id);
            fold.setTitle(title);
            fold.setFolder(folder);
            fold.setFolderType(type);
            fold.setUpdateTime(System.currentTimeMillis());
            RealmFileBean file = new RealmFileBean();
            file.setId(UUID.randomUUID().toString());
            file.setOriginalImage("/none.jpg");
            // The page content is what the height row's tap hands on: for type 4 with content
            // "161", the test expects a double extra of 161.0.
            file.setContentStr(content);
            fold.getImages().add(file);
            realm.copyToRealmOrUpdate(fold);
        });
        return id;
    }

    /**
     * Returns the row titles in adapter order. If the RecyclerView is not visible it returns an
     * empty list, so an empty search box and a search with no matches both compare equal to
     * List.of().
     */
    private static List<String> shown(DocumentSearchActivity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_content);
        List<String> titles = new ArrayList<>();
        if (list.getVisibility() != View.VISIBLE) return titles;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) PopupFinder.row(list, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return titles;
    }

    /**
     * Clicks one row, lets ScreenWalker settle, and returns the next started intent. The caller
     * checks that intent's target class and extras.
     */
    private static Intent tap(DocumentSearchActivity screen, int row) {
        PopupFinder.row((RecyclerView) screen.findViewById(R.id.rv_content), row).performClick();
        ScreenWalker.settle();
        return ScreenWalker.nextStarted();
    }

    @Test
    public void matchesListFoldersFirstAndOpenTheirScreens() throws Exception {
        // The key is "k" plus the first six characters of a UUID, for example "k3f2a9c", so that
        // only the three records seeded below contain it.
        String key = "k" + UUID.randomUUID().toString().substring(0, 6);
        String doc = seed("文档" + key, false, 0, "");
        String folder = seed("文件夹" + key, true, 0, "");
        String height = seed("高度" + key, false, 4, "161");
        DocumentSearchActivity screen = Robolectric.buildActivity(DocumentSearchActivity.class).setup().get();
        ScreenWalker.settle();
        assertEquals("an empty box lists nothing", List.of(), shown(screen));

        ((EditText) screen.findViewById(R.id.et_search)).setText(key);
        ScreenWalker.settle();
        List<String> titles = shown(screen);
        // Only the folder's position is pinned. The two documents may come back in either order,
        // so the loop below tells them apart by title.
        assertEquals(3, titles.size());
        assertEquals("folders come first", "文件夹" + key, titles.get(0));
        ScreenWalker.show("common-docs-search", screen);

        Intent opened = tap(screen, 0);
        assertEquals(DocumentInnerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(folder, opened.getStringExtra("currentId"));
        // The title extra is the location prefix followed by the folder's own title.
        assertEquals("当前位置：所有文档/文件夹" + key, opened.getStringExtra("title"));

        // Rows 1 and 2 are the two documents in whichever order the search returned them.
        for (int i = 1; i < 3; i++) {
            opened = tap(screen, i);
            assertNotNull(opened);
            if (titles.get(i).equals("文档" + key)) {
                assertEquals(DocumentDetailActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(doc, opened.getStringExtra("currentId"));
            } else {
                // The type-4 record opens a screen in another module, matched here by class name.
                // It receives the record id as foldId and the page content parsed as a double; the
                // delta of 0.0 demands exactly 161.0.
                assertEquals("com.elvivan.module.measure.height.activity.CameraMeasureResultActivity", opened.getComponent().getClassName());
                assertEquals(height, opened.getStringExtra("foldId"));
                assertEquals(161.0, opened.getDoubleExtra("height", 0), 0.0);
            }
        }

        ((EditText) screen.findViewById(R.id.et_search)).setText("");
        ScreenWalker.settle();
        assertEquals(List.of(), shown(screen));
    }
}

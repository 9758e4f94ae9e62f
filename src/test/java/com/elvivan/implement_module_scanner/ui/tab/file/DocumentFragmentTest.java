package com.elvivan.implement_module_scanner.ui.tab.file;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;
import io.realm.Realm;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The documents tab lists the folders and scans kept in the Realm stand-in (folders first), makes
 * a folder, remembers the chosen sort order and deletes a folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentFragmentTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String seed(String title, boolean folder) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, id);
            fold.setFolder(folder);
            fold.setItemType(folder ? 1 : 2);
            fold.setTitle(title);
            fold.setFolderId("");
        });
        return id;
    }

    private static long folders() {
        return Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("isFolder", true).count();
    }

    @Test
    public void theTabListsMakesSortsAndDeletesFolders() throws Exception {
        String folder = seed("合同", true);
        seed("发票", false);
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        ScreenWalker.findByName(root, "tab_file").performClick();
        ScreenWalker.settle();
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(root, "recycler_view");
        assertEquals(2, list.getAdapter().getItemCount());

        ScreenWalker.findByName(root, "iv_create_fold").performClick();
        ScreenWalker.settle();
        View popup = ScreenWalker.front(main);
        ((EditText) ScreenWalker.findByName(popup, "et_name")).setText("报告");
        ScreenWalker.findByName(popup, "btn_confirm").performClick();
        ScreenWalker.settle();
        assertEquals(2, folders());
        assertEquals(3, list.getAdapter().getItemCount());

        ScreenWalker.findByName(root, "iv_order").performClick();
        ScreenWalker.settle();
        PopupFinder.row((RecyclerView) PopupFinder.view(main, "recycler_view"), 4).performClick();
        ScreenWalker.settle();
        assertEquals("4", SPUtils.getInstance().getString("DOCUMENT_SORT"));

        DocumentFragment tab = (DocumentFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocumentFragment).findFirst().get();
        DocumentFragment.openDeleteFolderDialog(tab, folder);
        ScreenWalker.settle();
        ScreenWalker.findByName(ScreenWalker.front(main), "tv_submit").performClick();
        ScreenWalker.settle();
        assertEquals(1, folders());
    }
}

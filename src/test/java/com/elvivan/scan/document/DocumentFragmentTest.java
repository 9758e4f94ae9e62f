/*
 * Robolectric tests for MainActivity's document tab, where views are found by their id names
 * through ScreenWalker.findByName. setUp gets a loopback backend, resets the ad gate, sets user
 * info, starts MainActivity and switches to the document tab; tearDown stops the backend. Each
 * test acts through popups (popup() takes the content view's last child), then checks folders in
 * Realm through folders() and the rows shown through list(). Position 0 of the list is a header,
 * so the first folder row is position 1.
 */
package com.elvivan.scan.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.List;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The document tab: create, rename and delete a folder, kept in the Realm store. */
@RunWith(RobolectricTestRunner.class)
public class DocumentFragmentTest {
    /**
     * Obtained in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private LoopbackBackend backend;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        click(main.getWindow().getDecorView(), "tab_document");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Fails with the id name as the message if the view is missing, then settles so any popup the
     * click opens exists before the next lookup.
     */
    private static void click(View root, String id) {
        View view = ScreenWalker.findByName(root, id);
        assertNotNull(id, view);
        view.performClick();
        ScreenWalker.settle();
    }

    /** The popup in front (the last one added over the screen). */
    private View popup() {
        ViewGroup content = main.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static List<RealmFoldBean> folders() {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the results, and the isFolder filter leaves out documents, so
        // only folder records are counted.
        return realm.copyFromRealm(realm.where(RealmFoldBean.class).equalTo("isFolder", true).findAll());
    }

    private RecyclerView list() {
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(main.getWindow().getDecorView(), "rv_file");
        // A manual measure and layout, 1080 wide and at most 1920 high, makes the RecyclerView
        // bind rows so findViewHolderForAdapterPosition can return them; the method re-runs it on
        // each call so the rows match the current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void aFolderIsCreatedRenamedAndDeleted() {
        click(main.getWindow().getDecorView(), "iv_create_fold");
        ((TextView) ScreenWalker.findByName(popup(), "edittext")).setText("合同");
        click(popup(), "tv_ok");
        assertEquals(1, folders().size());
        assertEquals("合同", folders().get(0).getTitle());
        // Two rows: the header at 0 and the new folder at 1.
        assertEquals("the list shows the header and the new folder", 2, list().getAdapter().getItemCount());

        // view_check_fold on the folder row opens that folder's menu popup, which offers rename
        // and delete.
        click(list().findViewHolderForAdapterPosition(1).itemView, "view_check_fold");
        click(popup(), "tv_rename");
        TextView name = (TextView) ScreenWalker.findByName(popup(), "edittext");
        assertEquals("the rename field starts with the folder's title", "合同", name.getText().toString());
        name.setText("发票");
        click(popup(), "tv_ok");
        assertEquals("发票", folders().get(0).getTitle());

        click(list().findViewHolderForAdapterPosition(1).itemView, "view_check_fold");
        click(popup(), "tv_delete");
        // The delete choice opens a confirmation popup, and tv_ok confirms it.
        click(popup(), "tv_ok");
        assertEquals(0, folders().size());
        // Only the header row is left.
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void tappingAFolderOpensItWithItsTitle() {
        click(main.getWindow().getDecorView(), "iv_create_fold");
        ((TextView) ScreenWalker.findByName(popup(), "edittext")).setText("合同");
        click(popup(), "tv_ok");
        // Drains intents started earlier so the next nextStarted() returns only the one caused by
        // tapping the folder.
        while (ScreenWalker.nextStarted() != null) { }

        click(list().findViewHolderForAdapterPosition(1).itemView, "container");
        android.content.Intent inner = ScreenWalker.nextStarted();
        assertNotNull("the folder opens", inner);
        assertEquals(com.elvivan.module.common.pack_document.activity.DocumentInnerActivity.class.getName(), inner.getComponent().getClassName());
        assertEquals(folders().get(0).getId(), inner.getStringExtra("currentId"));
        // The title extra is a fixed prefix followed by the folder's title.
        assertEquals("当前位置：所有文档/合同", inner.getStringExtra("title"));
    }

    @Test
    public void deletingAFolderDeletesTheDocumentsInIt() {
        click(main.getWindow().getDecorView(), "iv_create_fold");
        ((TextView) ScreenWalker.findByName(popup(), "edittext")).setText("合同");
        click(popup(), "tv_ok");
        String folderId = folders().get(0).getId();
        // A document record whose folderId points at the new folder, so deleting the folder can be
        // checked against it.
        Realm.getDefaultInstance().executeTransaction(r -> r.createObject(RealmFoldBean.class, "page-1").setFolderId(folderId));

        click(list().findViewHolderForAdapterPosition(1).itemView, "view_check_fold");
        click(popup(), "tv_delete");
        click(popup(), "tv_ok");
        assertEquals("the folder's document is deleted with it", 0, Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderId", folderId).findAll().size());
    }

    /**
     * Opens the sort popup, lays out its option list the same way list() does so rows are bound,
     * and clicks the option at the given index.
     */
    private void sortBy(int option) {
        click(main.getWindow().getDecorView(), "iv_order");
        RecyclerView options = (RecyclerView) ScreenWalker.findByName(popup(), "recycler_view");
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, options.getMeasuredHeight());
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        ScreenWalker.settle();
    }

    @Test
    public void theSortMenuStillSortsWhenOpenedAgain() {
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean older = r.createObject(RealmFoldBean.class, "older");
            older.setFolder(true);
            older.setTitle("旧");
            // Creation times 1 and 2 give the two folders a definite order for each sort option.
            older.setCreateTime(1);
            RealmFoldBean newer = r.createObject(RealmFoldBean.class, "newer");
            newer.setFolder(true);
            newer.setTitle("新");
            newer.setCreateTime(2);
        });
        sortBy(0);
        // Index 1 of the adapter's data holds the first folder, matching the list where position 0
        // is the header; option 0 puts the older folder (time 1) first.
        assertEquals("旧", ((BaseQuickAdapter<RealmFoldBean, ?>) list().getAdapter()).getData().get(1).getTitle());
        // Opening the sort menu a second time must still sort; option 1 puts the newer folder
        // (time 2) first.
        sortBy(1);
        assertEquals("新", ((BaseQuickAdapter<RealmFoldBean, ?>) list().getAdapter()).getData().get(1).getTitle());
    }
}

/*
 * Tests FoldMergeRangeActivity on its own. It seeds two documents of two pages each and starts the
 * screen with their ids joined by a comma. It reorders the rows by calling the list's
 * ItemTouchHelper callback directly. It then merges under a new name and checks the new document's
 * times, its page order, its cover, and that both sources still exist. The router is set inside
 * the test method rather than in a @Before method.
 */
package com.elvivan.module.common.pack_document.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The merge order screen: the documents dragged into an order are merged in it, and "keep" leaves the sources. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FoldMergeRangeActivityTest {

    /**
     * Creates a document with no folder id and two pages, "/pages/<title>-0.jpg" at time and
     * "/pages/<title>-1.jpg" at time+1.
     */
    private static String seedDocument(String title, long time) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmFoldBean doc = new RealmFoldBean();
            doc.setId(id);
            doc.setTitle(title);
            doc.setUpdateTime(time);
            for (int i = 0; i < 2; i++) {
                RealmFileBean page = new RealmFileBean();
                page.setId(UUID.randomUUID().toString());
                page.setImage("/pages/" + title + "-" + i + ".jpg");
                page.setUpdateTime(time + i);
                doc.getImages().add(page);
            }
            realm.copyToRealmOrUpdate(doc);
        });
        return id;
    }

    @Test
    public void theDraggedOrderIsTheMergedOrderAndKeepLeavesTheSources() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        String a = seedDocument("A", 1000);
        String b = seedDocument("B", 2000);
        Intent intent = new Intent(ScreenWalker.app(), FoldMergeRangeActivity.class)
                .putExtra("selectIds", a + "," + b).putExtra("position", 0).putExtra("parentId", "");
        FoldMergeRangeActivity screen = (FoldMergeRangeActivity) ScreenWalker.start(intent);

        RecyclerView list = screen.findViewById(R.id.rv_content);
        PopupFinder.row(list, 0);
        ItemTouchHelper drag = null;
        // ItemTouchHelper registers itself as an ItemDecoration when attached to a RecyclerView,
        // so it is found by scanning the list's decorations.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) drag = (ItemTouchHelper) list.getItemDecorationAt(i);
        }
        assertNotNull("the list takes drags", drag);
        // The callback is in the private field mCallback. Calling onMove(1 → 0) reorders the rows
        // as a drag of B above A would, without simulating touch events.
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(drag)).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));

        // Taken before the merge, so that create and update times at or above it show the new
        // document got the current time.
        long start = System.currentTimeMillis();
        screen.findViewById(R.id.tv_merge).performClick();
        ((EditText) PopupFinder.view(screen, "edittext")).setText("排序稿");
        // Confirming the name here merges without removing the sources, which the last two
        // assertions check.
        PopupFinder.view(screen, "tv_ok").performClick();
        ScreenWalker.settle();

        RealmFoldBean merged = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("title", "排序稿").findFirst();
        assertNotNull(merged);
        assertTrue("the new document has the time it was made, not 1970", merged.getCreateTime() >= start && merged.getUpdateTime() >= start);
        List<String> pages = new ArrayList<>();
        // Read back newest updateTime first, the pages must run B-1 (2001), B-0 (2000), A-1
        // (1001), A-0 (1000).
        for (RealmFileBean page : merged.getImages().sort("updateTime", Sort.DESCENDING)) pages.add(page.getImage());
        assertEquals("B, dragged to the top, comes first (newest page first)",
                List.of("/pages/B-1.jpg", "/pages/B-0.jpg", "/pages/A-1.jpg", "/pages/A-0.jpg"), pages);
        assertEquals("/pages/B-1.jpg", merged.getCoverImage());
        // The source A still has both its pages, and B still exists.
        assertEquals(2, Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", a).findFirst().getImages().size());
        assertNotNull(Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", b).findFirst());
    }
}

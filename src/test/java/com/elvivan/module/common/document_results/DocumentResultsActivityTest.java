/*
 * Seeds converted Word documents as Realm rows that point at small files, then drives the results
 * list. The test checks newest-first order and opening a row. It then selects one row to share it,
 * selects a second to hide sharing, and deletes both through a confirm dialog. Started intents are
 * fetched with awaitStarted, and chooser intents are unwrapped to the intent they carry.
 */
package com.elvivan.module.common.document_results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivan.module.common.R;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The converted Word files: listed newest first, opened, one shared, the selected ones deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentResultsActivityTest {
    @org.junit.Before
    public void routeFromThisApp() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
    }


    /**
     * Writes a few bytes so the path names a real file, then stores a row with a random id, the
     * title, the path and the update time. It returns the id so the row can be looked up after
     * deletion.
     */
    private static String seedWord(String title, long time) throws Exception {
        File file = new File(ScreenWalker.app().getFilesDir(), title + ".docx");
        Files.write(file.toPath(), new byte[]{'P', 'K', 3, 4});
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            RealmWordBean word = new RealmWordBean();
            word.setId(id);
            word.setTitle(title);
            word.setWordPath(file.getPath());
            word.setUpdateTime(time);
            realm.copyToRealmOrUpdate(word);
        });
        return id;
    }

    private static Intent next() throws InterruptedException {
        return ScreenWalker.awaitStarted();
    }

    /**
     * A share or open may be wrapped in a chooser; the wrapped intent is then the one whose action
     * and type are checked.
     */
    private static Intent inner(Intent intent) {
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void wordFilesOpenShareAndDelete() throws Exception {
        // Update times 1000 and 2000 put 新报告 at row 0 when the list is sorted newest first.
        String older = seedWord("旧报告", 1000);
        String newer = seedWord("新报告", 2000);
        DocumentResultsActivity screen = Robolectric.buildActivity(DocumentResultsActivity.class).setup().get();
        ScreenWalker.settle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View first = PopupFinder.row(list, 0);
        assertEquals("newest first", "新报告", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        // A plain tap on the row opens the file as an msword view intent.
        first.performClick();
        Intent opened = next();
        assertNotNull("the Word file is opened", opened);
        assertEquals(Intent.ACTION_VIEW, inner(opened).getAction());
        assertEquals("application/msword", inner(opened).getType());

        // Tapping the row's item view selects it and shows the bottom bar with share and remove.
        first.findViewById(R.id.item).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottom_view).getVisibility());
        ScreenWalker.show("common-docs-word-results", screen);
        screen.findViewById(R.id.sharefile).performClick();
        Intent shared = next();
        assertNotNull("the selected file is shared", shared);
        assertEquals(Intent.ACTION_SEND, inner(shared).getAction());

        // Scrolling and asking PopupFinder for a row lays out the list, so position 1 has a view
        // to tick.
        list.scrollToPosition(1);
        PopupFinder.row(list, 0);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.view_check).performClick();
        // With two files ticked the share button hides, since sharing takes one file.
        assertEquals("one file at a time is shared", View.GONE, screen.findViewById(R.id.sharefile).getVisibility());
        screen.findViewById(R.id.removefile).performClick();
        // Removing asks for confirmation in a popup; its tv_ok deletes both rows and their
        // entries.
        PopupFinder.view(screen, "tv_ok").performClick();
        ScreenWalker.settle();
        assertNull(Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("id", older).findFirst());
        assertNull(Realm.getDefaultInstance().where(RealmWordBean.class).equalTo("id", newer).findFirst());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.bottom_view).getVisibility());
    }
}

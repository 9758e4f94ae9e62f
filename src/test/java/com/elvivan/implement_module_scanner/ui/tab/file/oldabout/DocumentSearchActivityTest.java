/*
 * Opens the older search by its router path and types a title into it. Two rows share that title,
 * one folder and one document, and a third row has a different title. The results hold only the
 * two matches, with the folder first. The document row starts the detail screen with its id, and
 * back finishes the search; a second test checks a match on part of a title.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The older search, through its route (no compiled screen opens it): the typed title's folders come before its documents; a document opens its pages; back closes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentSearchActivityTest {

    @Test
    public void findsTheTitleFoldersFirstAndOpensADocument() throws Exception {
        RouterContext.useThisTestsApplication();
        // The document is newer (30) than the same-titled folder (10), yet the folder is expected
        // first, so folders lead regardless of time.
        String document = DocumentFolderActivityTest.fold("合同", false, "", 30);
        DocumentFolderActivityTest.fold("合同", true, "", 10);
        DocumentFolderActivityTest.fold("发票", false, "", 20);

        ARouter.getInstance().build("/scanner/fragment/DocumentSearchActivity").navigation(ScreenWalker.app());
        DocumentSearchActivity search = (DocumentSearchActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        ((EditText) search.findViewById(R.id.search_input)).setText("合同");
        ScreenWalker.settle();
        // Collects each result's folder flag in adapter order: [true, false] means folder then
        // document, with the third title excluded.
        List<Boolean> folders = new ArrayList<>();
        for (RealmFoldBean row : search.documentAdapter.getData()) folders.add(row.isFolder());
        assertEquals(List.of(true, false), folders);
        ScreenWalker.show("scanner-files-search", search);

        // Row 1 is the document, per the order asserted above.
        PopupFinder.row((RecyclerView) search.findViewById(R.id.results_list), 1).performClick();
        ScreenWalker.settle();
        Intent detail = ScreenWalker.nextStarted();
        assertTrue(detail.getComponent().getClassName().endsWith("DocumentDetailActivity"));
        assertEquals(document, detail.getStringExtra("currentId"));

        search.findViewById(R.id.iv_back).performClick();
        assertTrue("back closes the search", search.isFinishing());
    }

    @Test
    public void partOfATitleFindsIt() throws Exception {
        RouterContext.useThisTestsApplication();
        // The stored title is longer than the typed text, so exactly one result means a match on
        // part of the title.
        DocumentFolderActivityTest.fold("合同2024", false, "", 30);
        ARouter.getInstance().build("/scanner/fragment/DocumentSearchActivity").navigation(ScreenWalker.app());
        DocumentSearchActivity search = (DocumentSearchActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        ((EditText) search.findViewById(R.id.search_input)).setText("合同");
        ScreenWalker.settle();
        assertEquals(1, search.documentAdapter.getData().size());
    }
}

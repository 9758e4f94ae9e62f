/*
 * Exercises the newer multi-select screen, reached from the folder screen's select button, against
 * the default Realm store and, for the Word export, a loopback backend. Records are seeded through
 * helpers of DocumentFolderActivityTest and DocumentSelectActivityTest, the folder screen is
 * started, and the intent its select button queues is taken with nextStarted and started. Deleting
 * must clear every kind of record under the folder and nothing outside it. Merging with the
 * keep-both choice adds one merged document and leaves the sources. Repeating a Word export under
 * one name must give a file of the same size.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elvivan.implement_module_scanner.R;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.module.bean.arealm.RealmWordBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Multi-select (new version), opened from a folder: select all and delete its scan, import and converted file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentSelectNewActivityTest {

    @Test
    public void selectsAllOfAFolderAndDeletesEveryKindOfFile() throws Exception {
        RouterContext.useThisTestsApplication();
        // The parent's id is passed as folderId to the three children below: one scan, one import
        // and one converted file, one of each record type.
        String parent = DocumentFolderActivityTest.fold("Work", true, "", 1);
        DocumentFolderActivityTest.fold("Scan", false, parent, 30);
        DocumentFolderActivityTest.imported("Import", parent, 20);
        DocumentFolderActivityTest.converted("Report.doc", parent, 10);
        // Seeded at the top level with an empty parent, outside the folder, so it shows that
        // deletion stays inside the folder.
        String kept = DocumentFolderActivityTest.fold("Other folder's scan", false, "", 40);

        DocumentFolderActivity folder = (DocumentFolderActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), DocumentFolderActivity.class)
                .putExtra("currentId", parent).putExtra("title", "Work"));
        folder.findViewById(R.id.iv_select).performClick();
        ScreenWalker.settle();
        DocumentSelectNewActivity screen = (DocumentSelectNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        TextView count = screen.findViewById(R.id.tv_selected_count);
        assertEquals("已选择0项", count.getText().toString());

        screen.findViewById(R.id.tv_select_all).performClick();
        // Select all covers the folder's three children across the three record types, so the
        // count reads 3.
        assertEquals("已选择3项", count.getText().toString());
        ScreenWalker.settle(); // lays the screen out again after the change, for its picture
        ScreenWalker.show("scanner-files-select-new", screen);
        screen.findViewById(R.id.tv_delete).performClick();
        ScreenWalker.settle();
        PopupFinder.view(screen, "tv_submit").performClick();
        ScreenWalker.settle();

        Realm realm = Realm.getDefaultInstance();
        // Each record type is queried by folderId on its own, since the screen lists scans,
        // imports and converted files from three Realm classes.
        assertEquals(0, realm.where(RealmFoldBean.class).equalTo("folderId", parent).count());
        assertEquals(0, realm.where(RealmMyImportBean.class).equalTo("folderId", parent).count());
        assertEquals(0, realm.where(RealmWordBean.class).equalTo("folderId", parent).count());
        assertEquals("another folder's file stays", 1, realm.where(RealmFoldBean.class).equalTo("id", kept).count());
        assertTrue("an emptied folder closes the screen", screen.isFinishing());
    }

    @Test
    public void mergingTwoDocumentsKeepsBothAndMakesOneWithAllTheirPages() throws Exception {
        RouterContext.useThisTestsApplication();
        // These records come from the other class's seed, which gives pages that can be merged.
        String parent = DocumentSelectActivityTest.seed("Work", true, "", 0);
        String first = DocumentSelectActivityTest.seed("Doc1", false, parent, 2);
        DocumentSelectActivityTest.seed("Doc2", false, parent, 1);
        DocumentFolderActivity folder = (DocumentFolderActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), DocumentFolderActivity.class)
                .putExtra("currentId", parent).putExtra("title", "Work"));
        folder.findViewById(R.id.iv_select).performClick();
        ScreenWalker.settle();
        DocumentSelectNewActivity screen = (DocumentSelectNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        screen.findViewById(R.id.tv_select_all).performClick();
        screen.findViewById(R.id.tv_combine).performClick();
        ScreenWalker.settle();
        // tv_merge_both is the choice that keeps the sources, unlike tv_merge_delete in the older
        // screen's test.
        PopupFinder.view(screen, "tv_merge_both").performClick();
        ScreenWalker.settle();

        FoldMergeRangeActivity range = (FoldMergeRangeActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        assertEquals("the order screen lists both documents", 2, range.selectedFolds.size());
        range.findViewById(R.id.tv_merge).performClick();
        ScreenWalker.settle();

        Realm realm = Realm.getDefaultInstance();
        // The merged document is found by a title that contains a fixed marker, since the parent
        // now holds three documents and findFirst by folderId alone could return a source.
        RealmFoldBean merged = realm.where(RealmFoldBean.class).equalTo("folderId", parent).contains("title", "合并文档").findFirst();
        assertEquals("the merged document holds both documents' pages", 3, merged.getImages().size());
        // Doc1 still has its 2 pages, so the merge added new records rather than moving pages out
        // of the sources.
        assertEquals("the sources stay", 2, realm.where(RealmFoldBean.class).equalTo("id", first).findFirst().getImages().size());
    }

    /** A second Word export of the same pages under the same name replaces the first file, not adds to it. */
    @Test
    public void aSecondWordExportUnderTheSameNameReplacesTheFirstFile() throws Exception {
        // A loopback backend with a tourist session; membership is granted for the current token
        // before the export starts.
        backend.LoopbackBackend backend = ScreenWalker.touristBackend();
        try {
            backend.grantMembership(me.charity.core.net.NetPreferences.INSTANCE.getUserToken());
            RouterContext.useThisTestsApplication();
            String parent = DocumentSelectActivityTest.seed("Work", true, "", 0);
            DocumentSelectActivityTest.seed("Doc1", false, parent, 1);
            DocumentFolderActivity folder = (DocumentFolderActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), DocumentFolderActivity.class)
                    .putExtra("currentId", parent).putExtra("title", "Work"));
            folder.findViewById(R.id.iv_select).performClick();
            ScreenWalker.settle();
            DocumentSelectNewActivity screen = (DocumentSelectNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
            // The export is expected in the picture directory under the given name plus .docx.
            java.io.File docx = new java.io.File(storage.PathResolver.getPictureDir() + "合同.docx");
            long[] sizes = new long[2];
            for (int round = 0; round < 2; round++) {
                // Resetting the modification time to 0 marks the file as not yet rewritten, and
                // the loop below waits for it to change; while the file does not exist yet,
                // lastModified already reads 0.
                docx.setLastModified(0);
                // The conversion of this one-page text image completes asynchronously, hence the
                // polling loop that follows.
                screen.startWordConversion(java.util.List.of(ScreenWalker.textPage("合计金额").getPath()), "合同");
                // Waits up to 100 rounds of 50 ms, about 5 seconds, settling the main looper each
                // round so the completion callbacks can run.
                for (int i = 0; i < 100 && docx.lastModified() == 0; i++) {
                    Thread.sleep(50);
                    ScreenWalker.settle();
                }
                sizes[round] = docx.length();
            }
            assertTrue("a Word file is made", sizes[0] > 0);
            // Equal sizes show that the second round replaced the file; adding to it would have
            // made the file larger.
            assertEquals("the second export holds one document", sizes[0], sizes[1]);
        } finally {
            // Stopped in finally, so a failed assertion still stops the backend.
            backend.stop();
        }
    }
}

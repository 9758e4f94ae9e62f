/*
 * Seeds titles of every kind, some inside a folder, and checks that the new search lists matches
 * only after text is typed. Matches show folders first, then the rest newest first.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.elvivan.start.ScreenWalker;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The document tab's search (new version): folders, scans, imports and converted files whose title holds the text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentSearchNewActivityTest {

    @Test
    public void findsTitlesHoldingTheTextInEveryKindOfFile() throws Exception {
        String folder = DocumentFolderActivityTest.fold("Tax folder", true, "", 1);
        // This scan sits inside the folder, yet the search from the top level finds it.
        DocumentFolderActivityTest.fold("Tax scan", false, folder, 20);
        DocumentFolderActivityTest.imported("Old tax form", "", 30);
        DocumentFolderActivityTest.converted("tax.doc", "", 10);
        DocumentFolderActivityTest.fold("Holiday", false, "", 40);

        // An empty current id opens the search at the top level, as the helpers' empty parent
        // marks it.
        Intent intent = new Intent(ScreenWalker.app(), DocumentSearchNewActivity.class).putExtra("currentId", "");
        DocumentSearchNewActivity screen = (DocumentSearchNewActivity) ScreenWalker.start(intent);
        assertTrue("nothing is listed before typing", screen.adapter.getData().isEmpty());

        ((EditText) ScreenWalker.findByName(screen.getWindow().getDecorView(), "search_input")).setText("ax");
        ScreenWalker.settle();
        // The folder leads; the others follow by time: 30, 20, 10. Every match holds a lowercase
        // ax, and Holiday holds none, so it is left out.
        assertEquals(List.of("Tax folder", "Old tax form", "Tax scan", "tax.doc"), DocumentFolderActivityTest.titles(screen.adapter.getData()));
        ScreenWalker.show("scanner-files-search-new", screen);

        ((EditText) ScreenWalker.findByName(screen.getWindow().getDecorView(), "search_input")).setText("Holi");
        ScreenWalker.settle();
        assertEquals(List.of("Holiday"), DocumentFolderActivityTest.titles(screen.adapter.getData()));
    }
}

/*
 * Seeds three handed-over files with different types and times and checks that the list orders
 * them newest first. Tapping the oldest row starts the conversion screen with a type and the
 * file's title. The tap also raises that file's update time above every other row.
 */
package com.elvivan.implement_module_scanner.ui.tab.file.oldabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvivan.module.bean.arealm.RealmOutFileBean;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The files other apps handed over, newest first; a row opens the conversion screen with that file as the newest. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentOutFileActivityTest {

    /**
     * The seeds pair type 1 with a .docx, 2 with a .pdf and 3 with a .xlsx title; each value is
     * stored as given.
     */
    private static String outFile(String title, int fileType, int fromWx, long time) {
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmOutFileBean file = r.createObject(RealmOutFileBean.class, id);
            file.setTitle(title);
            // Only a path string is set; no file is written there.
            file.setPath("/nowhere/" + title);
            file.setFileType(fileType);
            file.setFromWx(fromWx);
            file.setUpdateTime(time);
        });
        return id;
    }

    @Test
    public void listsTheHandedOverFilesAndOpensTheConversionOfOne() throws Exception {
        RouterContext.useThisTestsApplication();
        String pdf = outFile("contract.pdf", 2, 0, 100);
        outFile("sheet.xlsx", 3, 1, 300);
        outFile("letter.docx", 1, 0, 200);

        DocumentOutFileActivity screen = (DocumentOutFileActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), DocumentOutFileActivity.class));
        List<String> titles = new ArrayList<>();
        for (RealmOutFileBean file : screen.adapter.getData()) titles.add(file.getTitle());
        // Times 300, 200 and 100 give sheet, letter, contract.
        assertEquals(List.of("sheet.xlsx", "letter.docx", "contract.pdf"), titles);
        ScreenWalker.show("scanner-files-out-files", screen);

        // Position 2 is contract.pdf, the oldest, so the time change asserted below is visible.
        screen.getMBinding().recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        ScreenWalker.settle();
        Intent change = ScreenWalker.nextStarted();
        assertNotNull(change);
        assertEquals("com.elvivan.implement_module_scanner.ui.function.documentChange.DocumentChangeActivity", change.getComponent().getClassName());
        // The pdf was seeded with file type 2, and the extra carries 2.
        assertEquals("a PDF is turned into Word", 2, change.getIntExtra("type", 0));
        assertEquals("contract.pdf", change.getStringExtra("file_name_change"));
        // Above 300, the largest seeded time, means the tap moved this file to the front.
        assertTrue("it is now the newest, the one the conversion page picks",
                Realm.getDefaultInstance().where(RealmOutFileBean.class).equalTo("id", pdf).findFirst().getUpdateTime() > 300);
    }
}

/*
 * Drives the main screen's documents tab against Realm rows that the tests create themselves, with
 * a tourist backend made before each test and stopped after it. Each test seeds RealmFoldBean or
 * RealmMyImportBean rows, opens MainActivity, switches to the file tab and follows the UI through
 * popups and started activities. It then reads the outcome back from Realm, shared preferences or
 * the next started intent. Several flows only record an intent for the next screen, so the test
 * starts that intent itself and keeps acting on the activity it returns. Clicks are followed by
 * settling the main looper before any state is checked.
 */
package com.elvivan.implement_module_scanner.ui.tab.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elvivan.implement_module_scanner.R;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.implement_module_scanner.ui.function.document.mutify.PicEditMutipleNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.detail.DocumentDetailActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.CopyMoveNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSearchNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.DocumentSelectNewActivity;
import com.elvivan.implement_module_scanner.ui.tab.file.oldabout.FoldMergeRangeActivity;
import com.elvivan.module.bean.arealm.RealmFoldBean;
import com.elvivan.module.bean.arealm.RealmMyImportBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import backend.LoopbackBackend;
import io.realm.Realm;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The documents tab lists the folders and scans kept in the Realm stand-in (folders first), makes
 * a folder, remembers the chosen sort order and deletes a folder; a scan opens, is found, merged,
 * moved and deleted from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DocumentFragmentTest {
    /**
     * Made fresh in setUp and stopped in tearDown, so no test shares another's backend.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A folder or document kept as the app's editors, card result and merge keep it: no item type. */
    private static String seed(String title, boolean folder) {
        // A random UUID is the primary key, so equal titles never collide and the caller can find
        // the row again by the returned id.
        String id = UUID.randomUUID().toString();
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, id);
            fold.setFolder(folder);
            fold.setTitle(title);
            // An empty folder id puts the row at the top level, where the tab lists it.
            fold.setFolderId("");
        });
        return id;
    }

    private static long folders() {
        // Counts folder rows only, so seeded documents and merge results never affect the folder
        // assertions.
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
        // One folder and one document were seeded, so the adapter holds exactly two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        ScreenWalker.show("scanner-files-camera-guide", main);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // the camera guide over the tab closes
        ScreenWalker.show("scanner-files-documents", main);

        // Taken before the create tap, so the create and update times the app stamps on the new
        // folder can be bounded from below.
        long before = System.currentTimeMillis();
        ScreenWalker.findByName(root, "iv_create_fold").performClick();
        ScreenWalker.settle();
        View popup = ScreenWalker.front(main);
        ScreenWalker.show("scanner-files-documents-new-folder", main);
        ((EditText) ScreenWalker.findByName(popup, "et_name")).setText("报告");
        ScreenWalker.findByName(popup, "btn_confirm").performClick();
        ScreenWalker.settle();
        // The seeded folder plus the new one make two folders. The list grows from 2 to 3 rows
        // without the tab being reopened.
        assertEquals(2, folders());
        assertEquals(3, list.getAdapter().getItemCount());
        RealmFoldBean made = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("title", "报告").findFirst();
        assertTrue("the folder has the time it was made", made.getCreateTime() >= before && made.getUpdateTime() >= before);

        ScreenWalker.findByName(root, "iv_order").performClick();
        ScreenWalker.settle();
        ScreenWalker.show("scanner-files-documents-sort", main);
        // Picks row 4 of the sort popup; the choice is expected to be persisted in shared
        // preferences as the string "4".
        PopupFinder.row((RecyclerView) PopupFinder.view(main, "recycler_view"), 4).performClick();
        ScreenWalker.settle();
        assertEquals("4", SPUtils.getInstance().getString("DOCUMENT_SORT"));

        // The tab fragment is found by type among the activity's fragments, because the delete
        // dialog is opened through a static helper that takes the fragment and the folder id, not
        // through a tap.
        DocumentFragment tab = (DocumentFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocumentFragment).findFirst().get();
        DocumentFragment.openDeleteFolderDialog(tab, folder);
        ScreenWalker.settle();
        ScreenWalker.show("scanner-files-documents-delete", main);
        ScreenWalker.findByName(ScreenWalker.front(main), "tv_submit").performClick();
        ScreenWalker.settle();
        // Deleting the seeded folder leaves only the folder made above.
        assertEquals(1, folders());
    }

    private static MainActivity documentsTab() throws Exception {
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        ScreenWalker.findByName(main.getWindow().getDecorView(), "tab_file").performClick();
        ScreenWalker.settle();
        return main;
    }

    @Test
    public void aFoldersMoreMenuRenamesIt() throws Exception {
        String folder = seed("合同", true);
        MainActivity main = documentsTab();
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(main.getWindow().getDecorView(), "recycler_view");
        // Row 0 is the only seeded item. Its view_check_fold control opens the folder's menu,
        // whose rename entry is tapped next.
        ScreenWalker.findByName(PopupFinder.row(list, 0), "view_check_fold").performClick();
        ScreenWalker.settle();
        PopupFinder.view(main, "tv_rename").performClick();
        ScreenWalker.settle();
        ScreenWalker.show("scanner-files-documents-rename", main);
        ((EditText) PopupFinder.view(main, "et_folder_name")).setText("2024合同");
        PopupFinder.view(main, "tv_submit").performClick();
        ScreenWalker.settle();
        // The folder is looked up by its id, so this proves the same row was renamed and no new
        // one was made.
        assertEquals("2024合同", Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", folder).findFirst().getTitle());
    }

    /** The select screen that a document's check box on the tab opens, with that document ticked. */
    private static DocumentSelectNewActivity selectFromTab(MainActivity main, String title) throws Exception {
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(main.getWindow().getDecorView(), "recycler_view");
        DocumentFragment tab = (DocumentFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocumentFragment).findFirst().get();
        tab.loadData(); // as when the user comes back to the tab
        ScreenWalker.settle();
        // Drains intents that were already started, so the one read after the tap comes from that
        // tap.
        while (ScreenWalker.nextStarted() != null) { }
        int row = 0;
        while (!title.equals(((DocumentNewAdapter) list.getAdapter()).getData().get(row).getTitle())) row++;
        ScreenWalker.findByName(PopupFinder.row(list, row), "view_check").performClick();
        ScreenWalker.settle();
        // The tap only records the select screen's intent; starting it gives back the activity the
        // caller then drives.
        return (DocumentSelectNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
    }

    @Test
    public void savedDocumentsOpenAreFoundMergedMovedAndDeleted() throws Exception {
        RouterContext.useThisTestsApplication();
        String folder = seed("合同", true);
        String invoice = seed("发票", false);
        String receipt = seed("收据", false);
        MainActivity main = documentsTab();
        View root = main.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(root, "recycler_view");
        // One folder and two documents give three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        while (ScreenWalker.nextStarted() != null) { }
        // Row 2 is one of the documents, so tapping its container opens the page detail screen
        // rather than a folder.
        ScreenWalker.findByName(PopupFinder.row(list, 2), "container").performClick();
        ScreenWalker.settle();
        assertEquals("a document opens its pages", DocumentDetailActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());

        ScreenWalker.findByName(root, "top_search").performClick();
        ScreenWalker.settle();
        DocumentSearchNewActivity search = (DocumentSearchNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        ((EditText) ScreenWalker.findByName(search.getWindow().getDecorView(), "search_input")).setText("发票");
        ScreenWalker.settle();
        // Setting the search text alone filters the results. The first result must be the seeded
        // document with that title, checked by id.
        assertEquals(invoice, search.adapter.getData().get(0).getId());

        DocumentSelectNewActivity select = selectFromTab(main, "发票");
        // Select all, combine, the merge-both option and the range screen's merge button together
        // produce one merged document.
        select.findViewById(R.id.tv_select_all).performClick();
        select.findViewById(R.id.tv_combine).performClick();
        ScreenWalker.settle();
        PopupFinder.view(select, "tv_merge_both").performClick();
        ScreenWalker.settle();
        FoldMergeRangeActivity range = (FoldMergeRangeActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        range.findViewById(R.id.tv_merge).performClick();
        ScreenWalker.settle();
        Realm realm = Realm.getDefaultInstance();
        // Two seeded documents plus the merged one make three: the merge keeps its sources and
        // adds a new non-folder row.
        assertEquals("the merge is a new document beside them", 3, realm.where(RealmFoldBean.class).equalTo("isFolder", false).count());

        select = selectFromTab(main, "发票");
        select.findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.settle();
        PopupFinder.view(select, "tv_move").performClick();
        ScreenWalker.settle();
        CopyMoveNewActivity top = (CopyMoveNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        // Row 0 of the top-level move list is the seeded folder. Tapping it opens a second move
        // screen inside that folder, whose button confirms the move.
        PopupFinder.row((RecyclerView) top.findViewById(R.id.recycler_view), 0).performClick();
        ScreenWalker.settle();
        CopyMoveNewActivity inFolder = (CopyMoveNewActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        inFolder.findViewById(R.id.tv_move_copy).performClick();
        ScreenWalker.settle();
        // The moved document keeps its id; only its folder id changes, to the target folder's id.
        assertEquals(folder, realm.where(RealmFoldBean.class).equalTo("id", invoice).findFirst().getFolderId());

        select = selectFromTab(main, "收据");
        select.findViewById(R.id.tv_delete).performClick();
        ScreenWalker.settle();
        PopupFinder.view(select, "tv_submit").performClick();
        ScreenWalker.settle();
        // A count of zero by id shows the row was removed from Realm, not only hidden from the
        // list.
        assertEquals(0, realm.where(RealmFoldBean.class).equalTo("id", receipt).count());
    }

    @Test
    public void anImportedFileWithoutAnExtensionOpens() throws Exception {
        // A file with no extension is written under files/share, and a RealmMyImportBean row
        // pointing at it makes the tab list it as an imported file.
        File readme = new File(ScreenWalker.app().getFilesDir(), "share/README");
        readme.getParentFile().mkdirs();
        Files.write(readme.toPath(), "notes".getBytes());
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmMyImportBean file = r.createObject(RealmMyImportBean.class, UUID.randomUUID().toString());
            file.setTitle("说明");
            file.setPath(readme.getPath());
            file.setFolderId("");
        });
        MainActivity main = documentsTab();
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(main.getWindow().getDecorView(), "recycler_view");
        ScreenWalker.findByName(PopupFinder.row(list, 0), "container").performClick();
        ScreenWalker.settle();
        // Opening is judged by a copy named after the record's title appearing in the temp file
        // directory.
        assertTrue(new File(storage.PathResolver.tempFileDir() + "说明").exists());
    }

    /** Storage granted (the import buttons ask for it through the top activity). */
    private static void grantStorage() {
        com.blankj.utilcode.util.Utils.init(ScreenWalker.app());
        // Both the older storage permissions and the newer media and all-files ones are granted,
        // so whichever set the running API level checks is already held.
        Shadows.shadowOf(ScreenWalker.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void aPdfPickedOnThePhoneIsImported() throws Exception {
        File pdf = new File(ScreenWalker.app().getFilesDir(), "share/报价.pdf");
        pdf.getParentFile().mkdirs();
        // Only the PDF header bytes are written; the test checks the title and type recorded, not
        // any page content.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        grantStorage();
        MainActivity main = documentsTab();
        ScreenWalker.findByName(main.getWindow().getDecorView(), "import_file_btn").performClick();
        ScreenWalker.settle();
        // Row 1 of the import popup is expected to launch the system document picker for a result.
        PopupFinder.row((RecyclerView) PopupFinder.view(main, "recycler_view"), 1).performClick();
        ScreenWalker.settle();
        Intent picker = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        // The picker's result is delivered directly, carrying the file URI of the written PDF.
        Shadows.shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Settled several times so work queued during earlier rounds also runs before Realm is
        // read.
        for (int i = 0; i < 4; i++) ScreenWalker.settle();
        RealmMyImportBean imported = Realm.getDefaultInstance().where(RealmMyImportBean.class).findFirst();
        assertEquals("报价.pdf", imported.getTitle());
        assertEquals(2, imported.getFileType());
    }

    @Test
    public void albumPicturesPickedThroughTheImportButtonOpenTheMultiPageEditor() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"p1.jpg", "p2.jpg"}) {
            File photo = new File(ScreenWalker.app().getCacheDir(), name);
            // One byte per file is enough, because only the paths are checked at the editor.
            Files.write(photo.toPath(), new byte[]{1});
            paths.add(photo.getPath());
            picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg"));
        }
        grantStorage();
        MainActivity main = documentsTab();
        // Clears intents already started, so the next one read comes from the album pick.
        while (ScreenWalker.nextStarted() != null) { }
        ScreenWalker.findByName(main.getWindow().getDecorView(), "import_image_btn").performClick();
        ScreenWalker.settle();
        ScreenWalker.allowNextPick(); // the picker's double-tap guard: let a tap 1 s later pass
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        PopupFinder.row((RecyclerView) PopupFinder.view(main, "recycler_view"), 1).performClick(); // 从相册选择图片
        ScreenWalker.settle();
        assertEquals("the album picker opens", PictureSelectorSupporterActivity.class.getName(),
                ScreenWalker.nextStarted().getComponent().getClassName());

        // Calls the album picker's result listener directly with the prepared media, as if both
        // pictures had been chosen in the picker activity.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ScreenWalker.settle();
        Intent editor = ScreenWalker.nextStarted();
        assertEquals(PicEditMutipleNewActivity.class.getName(), editor.getComponent().getClassName());
        // The editor must receive the pictures' paths, in the order they were picked, under
        // imagePaths.
        assertEquals("with the picked pictures", paths, editor.getStringArrayListExtra("imagePaths"));
    }
}

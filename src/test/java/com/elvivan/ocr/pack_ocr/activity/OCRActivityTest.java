/*
 * Tests text recognition against a local backend, through the screens that lead to it and the
 * record saved when done is pressed. editStep draws a two-line sheet and runs it through the crop
 * screen into the edit step. The recognise button there opens OCR for members and the member
 * center otherwise. Other tests open OCR from the multi-page editor for a folder, directly on a
 * document's stored pages, or twice on one activity through a new intent. Recognition and saving
 * finish later, so the tests poll with idle until text or a launch appears.
 */
package com.elvivan.ocr.pack_ocr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.widget.TextView;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.ocr.R;
import com.elvivan.picedit.edit.PicEditActivity;
import com.elvivan.picedit.edit.PicEditNextStepActivity;
import com.elvivan.start.ScreenWalker;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Text recognition: picture edit's "recognise" button hands the page to OCR, the words the backend reads show, done saves them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text is drawn
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OCRActivityTest {
    private LoopbackBackend backend;

    @Before
    public void aBackend() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        // Each test gets its own backend. tearDown stops it and turns membership off, so a member
        // test leaves no member behind.
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
        AppPrefs.setMember(false);
    }

    /**
     * Alternates running the main looper's queued tasks with a 25 ms sleep, so work on other
     * threads can post results that the next round then runs. The wait is roughly times × 25 ms;
     * for example, 100 gives about 2.5 s.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** The camera's shot of a printed sheet (two lines), cropped, then picture edit's step with its filters. */
    private static PicEditNextStepActivity editStep() throws Exception {
        // A 400 by 600 dark grey frame holds a white sheet from (60, 80) to (340, 520). Two lines
        // of 36 px text sit at baselines 180 and 240, the same two lines the recognition test
        // expects back.
        Bitmap bmp = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.DKGRAY);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        Canvas canvas = new Canvas(bmp);
        canvas.drawRect(60, 80, 340, 520, white);
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setTextSize(36);
        canvas.drawText("发票号码", 90, 180, ink);
        canvas.drawText("合计128.00", 90, 240, ink);
        // A random name keeps each call's file apart in the shared cache directory.
        File file = new File(ScreenWalker.app().getCacheDir(), "ocr-" + UUID.randomUUID() + ".jpg");
        try (java.io.OutputStream out = new java.io.BufferedOutputStream(new FileOutputStream(file))) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        Intent intent = new Intent(ScreenWalker.app(), PicEditActivity.class)
                .putStringArrayListExtra("imagePaths", paths).putExtra("comeWhere", PicEditActivity.COME_WHERE_NEXT_STEP);
        // The crop screen gets 100 idles to load. Its next step button then launches the edit
        // step, which is started and given 40 idles.
        PicEditActivity crop = Robolectric.buildActivity(PicEditActivity.class, intent).setup().get();
        idle(100);
        crop.findViewById(com.elvivan.picedit.R.id.next_step).performClick();
        ScreenWalker.settle();
        PicEditNextStepActivity edit = (PicEditNextStepActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        idle(40);
        return edit;
    }

    @Test
    public void recognisedWordsShowAndAreSavedWithTheNewDocument() throws Exception {
        AppPrefs.setMember(true); // recognition is a member's feature; this test's own setting

        PicEditNextStepActivity edit = editStep();
        // change_char is the recognise button; with membership on, it launches OCR.
        edit.findViewById(com.elvivan.picedit.R.id.change_char).performClick();
        ScreenWalker.settle();
        Intent toOcr = ScreenWalker.nextStarted();
        assertNotNull("the recognise button opens OCR", toOcr);
        assertEquals(OCRActivity.class.getName(), toOcr.getComponent().getClassName());

        OCRActivity ocr = (OCRActivity) ScreenWalker.start(toOcr);
        TextView text = ocr.findViewById(R.id.editText);
        // Polls for up to 200 idles and stops as soon as any recognised text is shown.
        for (int i = 0; i < 200 && text.getText().length() == 0; i++) idle(1);
        // Each recognised line ends in a newline, the last one included.
        assertEquals("each recognised line shows", "发票号码\n合计128.00\n", text.getText().toString());
        ScreenWalker.show("features-ocr", ocr);
        // Output opens the export popup for its screenshot, and close dismisses it before done is
        // pressed.
        ocr.findViewById(R.id.output).performClick();
        ScreenWalker.settle();
        ScreenWalker.show("features-ocr-export", ocr);
        com.elvivan.start.PopupFinder.view(ocr, "close").performClick();

        ocr.findViewById(R.id.ocr_complite).performClick();
        Intent main = null;
        // The main screen's launch comes after saving, so it is polled for up to 100 idles.
        for (int i = 0; i < 100 && main == null; i++) {
            idle(1);
            main = ScreenWalker.nextStarted();
        }
        assertNotNull("done goes back to the main screen", main);
        assertEquals("com.elvivan.scan.entrance.activity.MainActivity", main.getComponent().getClassName());
        RealmFoldBean doc = null;
        // Scans every fold and keeps the last one whose first page's recognised text holds the
        // total line drawn by editStep.
        for (RealmFoldBean fold : Realm.getDefaultInstance().where(RealmFoldBean.class).findAll()) {
            if (fold.getImages().size() > 0 && fold.getImages().get(0).getRecognizeText() != null
                    && fold.getImages().get(0).getRecognizeText().contains("合计128.00")) {
                doc = fold;
            }
        }
        assertNotNull("the recognised words are stored with the new document", doc);
        // The saved page must point at a non-empty image file.
        assertTrue(new File(doc.getImages().get(0).getImage()).length() > 0);
    }

    @Test
    public void recognitionIsForMembers() throws Exception {
        AppPrefs.setMember(false);
        PicEditNextStepActivity edit = editStep();
        edit.findViewById(com.elvivan.picedit.R.id.change_char).performClick();
        ScreenWalker.settle();
        // Without membership, the recognise button launches the member center instead of OCR.
        Intent next = ScreenWalker.nextStarted();
        assertNotNull(next);
        assertEquals("com.elvivan.module.common.pack_mine.activity.MemberCenterActivity", next.getComponent().getClassName());
    }

    @Test
    public void pagesNotYetRecognisedAreSavedTooIntoTheFolder() throws Exception {
        String folderId = UUID.randomUUID().toString();
        // The folder record is made first; the new document must land in it through currentId.
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean fold = r.createObject(RealmFoldBean.class, folderId);
            fold.setFolder(true);
            fold.setTitle("Folder");
        });
        ArrayList<PicEditCropBean> pages = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = ScreenWalker.textPage(i == 0 ? "第一页" : "第二页");
            PicEditCropBean bean = new PicEditCropBean();
            bean.sourcePath = file.getPath();
            // The crop corners span a 640 by 140 px rectangle starting at the origin.
            bean.cropPoints = new Point[]{new Point(0, 0), new Point(639, 0), new Point(639, 139), new Point(0, 139)};
            pages.add(bean);
            paths.add(file.getPath());
        }
        // the multi-page editor opened for text recognition (nextType 2) in a folder
        Intent intent = new Intent().setClassName(ScreenWalker.app(), "com.elvivan.picedit.edit.PicEditMutipleActivity")
                .putStringArrayListExtra("imagePaths", paths).putExtra("currentId", folderId)
                .putParcelableArrayListExtra("compressCropList", pages).putExtra("nextType", 2);
        // The editor is started by its class name, and its next step button launches OCR.
        ScreenWalker.start(intent).findViewById(com.elvivan.picedit.R.id.next_step).performClick();
        ScreenWalker.settle();
        OCRActivity ocr = (OCRActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        TextView text = ocr.findViewById(R.id.editText);
        for (int i = 0; i < 200 && text.getText().length() == 0; i++) idle(1);
        // Only the first page is shown and read before done is pressed.
        assertEquals("第一页\n", text.getText().toString());

        ocr.findViewById(R.id.ocr_complite).performClick(); // the second page was never shown
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            idle(1);
            main = ScreenWalker.nextStarted();
        }
        assertNotNull(main);
        // The new document is found by the folder's id. Both pages must be stored, the unread one
        // included.
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("folderId", folderId).findFirst();
        assertNotNull("a new document in the folder", doc);
        assertEquals("both pages are kept", 2, doc.getImages().size());
    }

    /** A page photo of this text and its bean, as a document's page hands it to recognition. */
    private static PicEditCropBean page(String text, ArrayList<String> paths, String id) throws Exception {
        // The id ties the bean to a stored page record; the last test passes null because it has
        // no such record.
        File file = ScreenWalker.textPage(text);
        PicEditCropBean bean = new PicEditCropBean();
        bean.id = id;
        bean.sourcePath = file.getPath();
        paths.add(file.getPath());
        return bean;
    }

    @Test
    public void aDocumentsPagesRecognisedPastOneNotYetRecognisedAreSaved() throws Exception {
        String docId = UUID.randomUUID().toString();
        String[] fileIds = {UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        // A document with three empty page records whose ids the beans carry, so recognised text
        // can be written back to each page.
        Realm.getDefaultInstance().executeTransaction(r -> {
            RealmFoldBean doc = r.createObject(RealmFoldBean.class, docId);
            for (String fileId : fileIds) {
                RealmFileBean file = new RealmFileBean();
                file.setId(fileId);
                doc.getImages().add(file);
            }
        });
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<PicEditCropBean> pages = new ArrayList<>();
        pages.add(page("第一页", paths, fileIds[0]));
        pages.add(page("第二页", paths, fileIds[1]));
        pages.add(page("第三页", paths, fileIds[2]));
        // the document's detail screen opens recognition on its pages (fromType 1)
        Intent intent = new Intent(ScreenWalker.app(), OCRActivity.class).putStringArrayListExtra("imagePaths", paths)
                .putParcelableArrayListExtra("data", pages).putExtra("currentId", docId).putExtra("fromType", 1);
        OCRActivity ocr = (OCRActivity) ScreenWalker.start(intent);
        TextView text = ocr.findViewById(R.id.editText);
        for (int i = 0; i < 200 && text.getText().length() == 0; i++) idle(1);
        ocr.findViewById(R.id.right_btn).performClick(); // past the second page before it is read
        ocr.findViewById(R.id.right_btn).performClick();
        // Waits again for text, then 20 more idles so the third page's reply arrives before done
        // is pressed.
        for (int i = 0; i < 200 && text.getText().length() == 0; i++) idle(1);
        idle(20);

        ocr.findViewById(R.id.ocr_complite).performClick();
        Intent main = null;
        for (int i = 0; i < 100 && main == null; i++) {
            idle(1);
            main = ScreenWalker.nextStarted();
        }
        assertNotNull(main);
        RealmFoldBean doc = Realm.getDefaultInstance().where(RealmFoldBean.class).equalTo("id", docId).findFirst();
        // Pages one and three are checked by index; page two, which was skipped, is not asserted.
        assertTrue("the first page's words are saved", doc.getImages().get(0).getRecognizeText().contains("words"));
        assertTrue("the third page's words are saved", doc.getImages().get(2).getRecognizeText().contains("words"));
    }

    @Test
    public void aNewIntentsPagesAreRecognisedAfresh() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<PicEditCropBean> pages = new ArrayList<>();
        pages.add(page("第一页", paths, null));
        // The controller is kept so that the same activity can receive a new intent.
        org.robolectric.android.controller.ActivityController<OCRActivity> controller = Robolectric.buildActivity(OCRActivity.class,
                new Intent(ScreenWalker.app(), OCRActivity.class).putStringArrayListExtra("imagePaths", paths).putParcelableArrayListExtra("data", pages)).setup();
        TextView text = controller.get().findViewById(R.id.editText);
        for (int i = 0; i < 200 && text.getText().length() == 0; i++) idle(1);
        assertEquals("第一页\n", text.getText().toString());

        ArrayList<String> otherPaths = new ArrayList<>();
        ArrayList<PicEditCropBean> otherPages = new ArrayList<>();
        otherPages.add(page("第二页", otherPaths, null));
        controller.newIntent(new Intent(ScreenWalker.app(), OCRActivity.class).putStringArrayListExtra("imagePaths", otherPaths)
                .putParcelableArrayListExtra("data", otherPages));
        // Polls until the text equals the second page's line. The assertion fails if the first
        // page's words are still shown or have been added to.
        for (int i = 0; i < 200 && !text.getText().toString().equals("第二页\n"); i++) idle(1);
        assertEquals("the new page's words, not the old page's", "第二页\n", text.getText().toString());
    }
}

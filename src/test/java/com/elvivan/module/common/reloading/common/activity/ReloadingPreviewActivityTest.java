/*
 * Drives the template preview screen under Robolectric against a loopback backend: each test opens
 * or reaches a ReloadingPreviewActivity, taps views found by their id names, and checks the
 * intents the screens start and the requests the backend recorded. setUp prepares shared state
 * before any screen is built: the ad gate, the user info, the next pick and the permissions. open
 * clears the popups a first visit can show, so the tests start from the bare page. laidOut,
 * shownList and page lay lists and pagers out at fixed pixel sizes, so their view holders exist
 * before a click. asked polls the recorded requests, because uploads and requests finish off the
 * main thread.
 */
package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.LoopbackBackend;

import com.blankj.utilcode.util.Utils;
import com.elvivan.module.common.bean.ChangeFaceTaskBean;
import com.elvivan.module.common.bean.ReloadingBean;
import com.elvivan.module.common.bean.ReloadingMultitypeBean;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.pack_mine.activity.MyCollectionActivity;
import com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.module.common.reloading.ReloadingEntranceActivity;
import com.elvivan.module.common.reloading.common.adapter.ReloadingPreviewAdapter;
import com.elvivan.module.common.reloading.common.fragment.ReloadingRecommendListFragment;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.util.AppStorageDirs;
import com.elvivan.module.common.widget.dialog.ImmersivePreviewGuideXPopup;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.toolbox.ToolBoxFragment;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.net.NetPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Template preview: the member check before making, paging, a face checked and submitted for the face swap or AI painting, collecting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReloadingPreviewActivityTest {
    /**
     * Set from ScreenWalker in every setUp and stopped in tearDown. Tests seed answers on it with
     * set, and read what the screens asked through records and object.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        // blankj's utils keep an earlier test's Application too; their top activity is where the face popups open
        Utils.init(ScreenWalker.app());
        // Reset here and again in open, in tapMake and before each later button, so every gated
        // tap starts from a reset gate.
        AdGateAspect.aspectOf().reset();
        // Every test starts with no user info. The tests that need a session call touristSession
        // themselves, so the first half of the member test reaches the login screen.
        AppPrefs.applyUserInfo(false, null);
        ScreenWalker.allowNextPick();
        // Camera and storage are granted up front, so no runtime permission request sits in the
        // flows under test.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void touristSession() throws Exception {
        ScreenWalker.touristSession(backend);
    }

    /**
     * The default preview: one template with id 201 and api type 3.
     */
    private static Activity preview() throws Exception {
        return open(template(201, 3));
    }

    /**
     * The smallest bean the preview is given: id, a fixed title, an empty image and the api type.
     * The tests pass 3 for the face-swap pages and 4 for the painting test.
     */
    private static ReloadingBean template(long id, int apiType) {
        ReloadingBean template = new ReloadingBean();
        template.setId(id);
        template.setTitle("特效头像");
        template.setImage("");
        template.setApi_type(apiType);
        return template;
    }

    /**
     * Wraps the one template as a single-page list with reloadingType 4 and startPosition 0, the
     * same extras other tests pass by hand. It opens through open(Intent), so the first-visit
     * popups are cleared.
     */
    private static Activity open(ReloadingBean template) throws Exception {
        ArrayList<ReloadingMultitypeBean> pages = new ArrayList<>();
        pages.add(new ReloadingMultitypeBean(template));
        return open(new Intent(ScreenWalker.app(), ReloadingPreviewActivity.class)
                .putExtra("reloadingMultitypeBeanList", pages)
                .putExtra("reloadingType", 4)
                .putExtra("startPosition", 0));
    }

    /**
     * Measures the view exactly at 1080 by 1600 pixels, lays it out at the origin and settles, so
     * a RecyclerView or pager inside has a size and binds its holders. An unlaid list has no
     * holder to find. The cast is unchecked, so the caller's type must match the view.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
        return (T) view;
    }

    /** The list of the shown page (a fragment of this type) of a screen, its pagers laid out. */
    private static RecyclerView shownList(FragmentActivity screen, Class<? extends Fragment> type) {
        // Lays out the screen's pager, if it has one, so its pages are attached before the
        // fragments are searched.
        View screenPager = ScreenWalker.findByName(screen.getWindow().getDecorView(), "view_pager2");
        if (screenPager != null) laidOut(screenPager);
        // Breadth-first walk over every fragment. The list is a copy, so child fragments can be
        // appended while it is read by index. Example: top fragment A with children B and C gives
        // the visit order A, B, C, and B's children come after C.
        List<Fragment> fragments = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            View pager = f.getView() == null ? null : ScreenWalker.findByName(f.getView(), "view_pager2");
            if (pager != null) laidOut(pager);
            // Only a resumed instance counts, so an off-screen pager page of the same type is
            // passed over. Its recycler_view is returned laid out, or the fragment's root when it
            // has none.
            if (type.isInstance(f) && f.isResumed()) {
                View list = ScreenWalker.findByName(f.getView(), "recycler_view");
                return laidOut(list != null ? list : f.getView());
            }
            fragments.addAll(f.getChildFragmentManager().getFragments());
        }
        // Reached when no resumed fragment of the type exists at any depth.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The first of the backend's own templates, as a user opens it: the toolbox's 视频换脸, then a tap on it in the 推荐 tab. */
    private static Activity previewOfTheFirstTemplate() throws Exception {
        AppPrefs.setChangeFaceLottieShow(false);
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        // Switches to the tools tab.
        ScreenWalker.findByName(main.getWindow().getDecorView(), "tab_tools").performClick();
        ScreenWalker.settle();
        // Empties the queue of started intents, so a screen MainActivity started on its own is not
        // taken below for the one the tool tap opens.
        while (ScreenWalker.nextStarted() != null) { }
        RecyclerView sections = shownList(main, ToolBoxFragment.class);
        ScreenWalker.show("shell-toolbox-face-swap", main);
        // The first section's inner list holds the video tools. It is laid out itself, so each
        // tool position has a holder to click.
        RecyclerView videoTools = laidOut(ScreenWalker.findByName(sections.findViewHolderForAdapterPosition(0).itemView, "rv_inner"));
        // Every tool whose visible text contains 视频换脸 is clicked, not only the first match.
        for (int i = 0; i < videoTools.getAdapter().getItemCount(); i++) {
            View tool = videoTools.findViewHolderForAdapterPosition(i).itemView;
            if (ScreenWalker.visibleTexts(tool).contains("视频换脸")) tool.performClick();
        }
        ScreenWalker.settle();
        // The click only records the entrance intent; the entrance activity is started from it
        // here.
        FragmentActivity entrance = (FragmentActivity) ScreenWalker.start(ScreenWalker.nextStarted());
        assertEquals(ReloadingEntranceActivity.class, entrance.getClass());
        // Taps the first item of the resumed 推荐 list. Its intent is then awaited and opened
        // through open, so this preview's popups are cleared too.
        shownList(entrance, ReloadingRecommendListFragment.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        return open(ScreenWalker.awaitStarted());
    }

    private static Activity open(Intent intent) throws Exception {
        // Reset before the build, so gate state from earlier taps does not reach this screen.
        AdGateAspect.aspectOf().reset();
        Activity activity = Robolectric.buildActivity(ReloadingPreviewActivity.class, intent).setup().get();
        ScreenWalker.settle();
        // Drains intents started while the screen came up, so the nextStarted in tapMake sees only
        // what its tap started.
        while (ScreenWalker.nextStarted() != null) { }
        // the first visit's course: the user closes it
        View close = PopupFinder.front(activity) == null ? null : ScreenWalker.findByName(PopupFinder.front(activity), "xpopup_close");
        if (close != null) {
            ScreenWalker.show("common-face-course", activity);
            close.performClick();
        }
        ScreenWalker.settle();
        // under it, the swipe guide: the user taps it away
        if (PopupFinder.front(activity) instanceof ImmersivePreviewGuideXPopup) {
            ScreenWalker.show("common-face-guide", activity);
            PopupFinder.front(activity).getPopupImplView().performClick();
            ScreenWalker.settle();
        }
        return activity;
    }

    /**
     * Returns the first intent started by the make tap, or null when the tap only opened a popup;
     * addFace relies on the null case. The gate is reset first, so repeated taps in one test each
     * start from a reset gate.
     */
    private static Intent tapMake(Activity preview) {
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(page(preview), "start_change_face").performClick();
        ScreenWalker.settle();
        return ScreenWalker.nextStarted();
    }

    /** The shown template's page. */
    private static View page(Activity preview) {
        // Always returns the holder at adapter position 0. That is the shown page while the tests
        // open at startPosition 0, and the assertion fails when no holder is bound there.
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(preview.getWindow().getDecorView(), "view_pager2");
        // ViewPager2 keeps its pages in a RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(0);
        assertNotNull("the template's page is shown", page);
        return page.itemView;
    }

    /**
     * The same tap is made twice. Without a session the check is refused and LoginActivity starts.
     * After touristSession the tourist is no member, so MemberCenterActivity starts.
     */
    @Test
    public void makingAsANonMemberOpensTheMemberCenterAndWithoutASessionTheLoginScreen() throws Exception {
        Activity failed = preview();
        Intent login = tapMake(failed);
        assertNotNull("without a session the check is refused and the login screen opens", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The refused check leaves the preview open under the login screen.
        assertFalse(failed.isFinishing());

        touristSession();
        Intent gate = tapMake(preview());
        assertNotNull(gate);
        assertEquals(MemberCenterActivity.class.getName(), gate.getComponent().getClassName());
    }

    /** A collection preview asks for the next page of its own kind when its last page shows. */
    @Test
    public void theLastPageOfACollectionPreviewAppendsTheNextPage() {
        // The next page as the backend answers it: templates 301 to 303 in collection 9, the same
        // collection as the two opened pages.
        com.google.gson.JsonArray more = new com.google.gson.JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 301 + i);
            o.addProperty("collection_id", 9);
            o.addProperty("image", "");
            more.add(o);
        }
        backend.set("collections/4", more);
        ArrayList<ReloadingMultitypeBean> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ReloadingBean template = new ReloadingBean();
            template.setId(201 + i);
            template.setCollection_id(9);
            template.setImage("");
            pages.add(new ReloadingMultitypeBean(template));
        }
        // hasNextPage is true, so reaching the last page is expected to ask for more.
        Intent intent = new Intent(ScreenWalker.app(), ReloadingPreviewActivity.class)
                .putExtra("pageFrom", 3).putExtra("reloadingType", 4).putExtra("hasNextPage", true)
                .putExtra("reloadingMultitypeBeanList", pages).putExtra("startPosition", 0);
        // Built directly rather than through open, so the popups are left alone; only the paging
        // and the request are checked.
        Activity preview = Robolectric.buildActivity(ReloadingPreviewActivity.class, intent).setup().get();
        ScreenWalker.settle();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(preview.getWindow().getDecorView(), "view_pager2");
        RecyclerView shown = (RecyclerView) pager.getChildAt(0);
        // Page 1 is the last of the two opened pages, and reaching it asks for more. Position 3
        // exists only once the three fetched templates are appended (2 + 3 = 5 pages, positions 0
        // to 4), because ViewPager2 clamps a position past the end. Each move settles twice and
        // lays the list out again, so the new page binds.
        for (int position : new int[]{1, 3}) {
            pager.setCurrentItem(position, false);
            ScreenWalker.settle();
            ScreenWalker.settle();
            shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            shown.layout(0, 0, 1080, 1920);
        }
        // Only the newest record is checked, so the paging request must be the last thing the
        // screen asked. Its type 4 echoes the reloadingType extra.
        JsonObject asked = backend.records().get(backend.records().size() - 1);
        assertEquals("/index/memberupgrade/previewPageVdAndTpnew", asked.get("path").getAsString());
        assertEquals("the preview's own kind", "4", asked.getAsJsonObject("params").get("type").getAsString());
    }

    /** A shorter list given to the shown preview replaces its pages: the dropped ones go. */
    @Test
    public void aShorterListReplacesThePagesOfTheShownPreview() throws Exception {
        // Opens pages 201 to 203. setData then gets a list with only 201, so pages 202 and 203
        // must leave the pager.
        ArrayList<ReloadingMultitypeBean> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) pages.add(new ReloadingMultitypeBean(template(201 + i, 3)));
        Activity preview = open(new Intent(ScreenWalker.app(), ReloadingPreviewActivity.class)
                .putExtra("reloadingMultitypeBeanList", pages).putExtra("reloadingType", 4).putExtra("startPosition", 0));
        // page lays the list out, once so all three pages are bound before the data changes and
        // once after it.
        page(preview);
        ((ReloadingPreviewActivity) preview).getReloadingPreviewAdapter().setData(new ArrayList<>(pages.subList(0, 1)));
        page(preview);
        ScreenWalker.settle();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(preview.getWindow().getDecorView(), "view_pager2");
        // Counts the attached child views rather than the adapter's items, so a page left attached
        // after the change would fail it.
        assertEquals("only the one page is left", 1, ((RecyclerView) laidOut(pager.getChildAt(0))).getChildCount());
    }

    /** After earlier pages are put in front, the star of the shown page still names that page. */
    @Test
    public void theStarOfAShownPageNamesThatPageAfterEarlierPagesArePutInFront() throws Exception {
        // One page, 201, is opened and its view is kept. addItems with true then puts 200 in
        // front, moving 201 from position 0 to 1.
        Activity preview = open(template(201, 3));
        View shown = page(preview);
        ReloadingPreviewAdapter adapter = ((ReloadingPreviewActivity) preview).getReloadingPreviewAdapter();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // record the clicked position.
        int[] starred = {-1};
        // The listener is a Kotlin function type, so the lambda returns Unit.INSTANCE.
        adapter.setOnCollectionClickListener(position -> { starred[0] = position; return kotlin.Unit.INSTANCE; });
        adapter.addItems(new ArrayList<>(Arrays.asList(new ReloadingMultitypeBean(template(200, 3)))), true);
        ScreenWalker.settle();
        // The star on the view kept from before the insert must report 201's new position 1.
        // Position 0, taken at the first bind, would name 200.
        ScreenWalker.findByName(shown, "video_collection").performClick();
        assertEquals(201, adapter.getItem(starred[0]).getReloadingBean().getId());
    }

    /** The n-th request the backend got at this path (uploads and requests run off the main thread). */
    private JsonObject asked(String path, int n) throws InterruptedException {
        // Rescans every record each round, counting matches from zero, for at most 200 rounds with
        // a settle between them. For n = 2 the second match is returned as soon as two are
        // recorded. If n is never reached, the test fails with the path and n in the message.
        for (int i = 0; i < 200; i++) {
            int seen = 0;
            for (JsonObject r : backend.records()) {
                if (path.equals(r.get("path").getAsString()) && ++seen == n) return r;
            }
            ScreenWalker.settle();
        }
        throw new AssertionError("the backend was not asked " + path + " " + n + " times");
    }

    /** The next screen the program opens, once the backend's answers are in. */
    private static Intent opened() {
        return ScreenWalker.awaitStarted();
    }

    /** A picture on a white ground, with a dark figure on it or not. */
    private static String picture(boolean person) throws Exception {
        // A 200 by 260 white bitmap. With person true, a rectangle 60 pixels wide (x 70 to 130, y
        // 40 down to the bottom edge) is drawn with a default Paint, which fills in black.
        Bitmap bmp = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        if (person) new Canvas(bmp).drawRect(70, 40, 130, 260, new Paint());
        // nanoTime gives each call its own file, so two pictures in one test do not overwrite each
        // other.
        File file = new File(ScreenWalker.app().getCacheDir(), "face-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The gallery was opened: the picker reports this picture. */
    private static void pickInGallery(String path) {
        // The gallery intent is only checked, never run. The result goes straight to the listener
        // in the shared SelectorProviders config, so the gallery must have been opened first, as
        // the assertion checks.
        assertNotNull("the gallery opens", ScreenWalker.nextStarted());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(path, "image/png"));
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ScreenWalker.settle();
    }

    /** The face row's add tile: choose the gallery, close the compliance notice, pick the picture. */
    private static void addFace(Activity preview, String path) throws Exception {
        // tapMake's intent is discarded; each step below works on the popup the step before it
        // opened, and pickInGallery then expects the gallery intent.
        tapMake(preview);
        ScreenWalker.show("common-face-choice", preview);
        choose(preview, "start_gallery");
        ScreenWalker.show("common-face-warning", preview);
        choose(preview, "xpopup_close");
        pickInGallery(path);
    }

    /** Taps the view in the front popup once the popups' animations have run, and lets them close. */
    private static void choose(Activity preview, String idName) {
        // Robolectric's main looper runs delayed tasks only when time is advanced, so one
        // simulated second is given before and after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupFinder.view(preview, idName).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenWalker.settle();
    }

    /**
     * Face swap on the backend's first template: a face from the gallery is uploaded and checked (a picture without a
     * person is refused and not added); making with it uploads it and submits the task; the making screen polls it
     * until the video is made (the face over the template's video), which 保存视频 saves and the paid call show sets.
     */
    @Test
    public void aCheckedFaceFromTheGalleryMakesAVideoThatIsSavedAndSetAsCallShow() throws Exception {
        // Runs as a tourist with no membership granted.
        touristSession();
        Activity preview = previewOfTheFirstTemplate();
        // The face row on the first page; its count is the faces plus the add tile.
        RecyclerView faces = (RecyclerView) ScreenWalker.findByName(page(preview), "user_avatar_recycler_view");
        assertEquals("only the add tile", 1, faces.getAdapter().getItemCount());

        addFace(preview, picture(false));
        // Waits for the first detection request, then settles so the refusal reaches the row,
        // which still holds only the add tile.
        asked("/index/face/getImageDetectionnew", 1);
        ScreenWalker.settle();
        assertEquals("a picture without a person is refused", 1, faces.getAdapter().getItemCount());

        addFace(preview, picture(true));
        // The second detection carries the image URL the check ran on. Below, that URL finds the
        // uploaded object.
        String checked = asked("/index/face/getImageDetectionnew", 2).getAsJsonObject("params").get("image").getAsString();
        ScreenWalker.settle();
        assertEquals("the checked face joins the row", 2, faces.getAdapter().getItemCount());
        ScreenWalker.show("common-face-preview", preview);
        // The regex strips everything up to the bucket segment and any query string, leaving the
        // object key. Example: a URL ending in /BUCKET/faces/a.png?x=1 gives faces/a.png.
        assertNotNull("it was uploaded before the check", backend.object(checked.replaceAll("^.*?/" + LoopbackBackend.BUCKET + "/|\\?.*$", "")));

        // This tap submits the task. Its intent may be started at once, or only once the answer is
        // in, when opened picks it up.
        Intent making = tapMake(preview);
        JsonObject submit = asked("/index/face/submitFaceTaskSpecial", 1).getAsJsonObject("params");
        // 101 is the first template's id, the same id as templates/101.mp4 and the call-show path
        // checked at the end.
        assertEquals("101", submit.get("video_id").getAsString());
        if (making == null) making = opened();
        assertNotNull("the making screen opens", making);
        assertEquals(ReloadingVideoMakingActivity.class.getName(), making.getComponent().getClassName());
        ChangeFaceTaskBean task = (ChangeFaceTaskBean) making.getSerializableExtra("changeFaceTaskBean");
        // Ids of 1000 and up come from the backend, so the serialized bean carries the server's
        // task.
        assertTrue("the backend's task", task.getTask_id() >= 1000);

        ScreenWalker.start(making);
        Intent made = null;
        // At most 10 rounds of 4 simulated seconds each, so the making screen's polling gets up to
        // 40 seconds before the success screen must have started.
        for (int i = 0; i < 10 && made == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            ScreenWalker.settle();
            made = ScreenWalker.nextStarted();
        }
        assertNotNull("the video is made", made);
        assertEquals(ReloadingVideoMakeSuccessActivity.class.getName(), made.getComponent().getClassName());
        byte[] video = backend.object(made.getStringExtra("videoUrl").replaceAll("^.*?/" + LoopbackBackend.BUCKET + "/", ""));
        // Bytes 4 to 7 of an MP4 hold the ftyp box type, read as ASCII.
        assertEquals("an MP4", "ftyp", new String(video, 4, 4, StandardCharsets.US_ASCII));
        assertFalse("not the template's video", Arrays.equals(backend.object("templates/101.mp4"), video));
        Activity success = ScreenWalker.start(made);
        ScreenWalker.show("common-face-made", success);
        // Reset before each tap below, so the save and the call show each start from a reset gate.
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(success.getWindow().getDecorView(), "save_video").performClick();
        Intent saved = ScreenWalker.awaitStarted();
        assertEquals(ReloadingVideoSaveSuccessActivity.class.getName(), saved.getComponent().getClassName());
        assertArrayEquals("保存视频 puts it on the device", video, Files.readAllBytes(new File(saved.getStringExtra("videoPath")).toPath()));

        AdGateAspect.aspectOf().reset();
        // A new success screen is started from the same intent for the call show.
        ScreenWalker.findByName(ScreenWalker.start(made).getWindow().getDecorView(), "set_call_show").performClick();
        SetCallShowPayActivity pay = (SetCallShowPayActivity) ScreenWalker.start(ScreenWalker.awaitStarted());
        pay.paySuccess(); // stands for the pay SDK's report of a payment
        assertEquals(SetCallShowSuccessActivity.class.getName(), ScreenWalker.awaitStarted().getComponent().getClassName());
        // The paid call show writes the video to the ringtone video path for template 101, byte
        // for byte.
        assertArrayEquals("the call show plays it", video, Files.readAllBytes(new File(AppStorageDirs.getRingtoneVideoPath(101L)).toPath()));
    }

    /** AI painting for a member: the picked picture is checked, and the painting task goes to the making screen. */
    @Test
    public void aMembersPictureIsCheckedAndSubmittedForAnAiPainting() throws Exception {
        touristSession();
        // Comes after touristSession, so the token the membership is granted to already exists.
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        Activity preview = open(template(203, 4));
        // Unlike addFace, no compliance notice is closed: the gallery button leads straight to the
        // picker.
        tapMake(preview);
        choose(preview, "start_gallery");
        pickInGallery(picture(true));
        asked("/index/face/getImageDetectionnew", 1);
        // The detection request comes first; the painting submit then sends template 203 as id.
        JsonObject submit = asked("/index/Painting_make/submitPaintingTemplate", 1).getAsJsonObject("params");
        assertEquals("203", submit.get("id").getAsString());
        Intent making = opened();
        assertNotNull("the making screen opens", making);
        assertEquals(ReloadingPictureMakingActivity.class.getName(), making.getComponent().getClassName());
        assertNotNull("with the painting task to poll", making.getStringExtra("taskId"));
    }

    /** 我的收藏 (its first tab: video face). */
    private static FragmentActivity myCollection() {
        // Built fresh on each call, so the second count reads the list as fetched after the
        // uncollect.
        FragmentActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ScreenWalker.settle();
        return collections;
    }

    /**
     * The star collects the template at the backend, and 我的收藏 lists it; a second tap uncollects it and 我的收藏 is
     * empty again; the list that opened the preview is told.
     */
    @Test
    public void theStarCollectsATemplateForMyCollectionAndASecondTapUncollectsIt() throws Exception {
        touristSession();
        Activity preview = previewOfTheFirstTemplate();
        // The first tap on the star collects: addCollection with temp_id 101.
        ScreenWalker.findByName(page(preview), "video_collection").performClick();
        JsonObject add = asked("/index/memberupgrade/addCollection", 1).getAsJsonObject("params");
        assertEquals("101", add.get("temp_id").getAsString());
        ScreenWalker.settle();
        // The preview sets RESULT_OK, which is how the list that opened it is told.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        FragmentActivity collections = myCollection();
        RecyclerView collected = shownList(collections, CollectionVideoFaceListFragment.class);
        assertEquals(1, collected.getAdapter().getItemCount());
        assertTrue(ScreenWalker.visibleTexts(collected.findViewHolderForAdapterPosition(0).itemView).contains("视频换脸1"));
        ScreenWalker.show("common-face-collected", collections);

        // A second tap on the same page's star sends delCollection instead of addCollection.
        ScreenWalker.findByName(page(preview), "video_collection").performClick();
        JsonObject del = asked("/index/memberupgrade/delCollection", 1).getAsJsonObject("params");
        assertEquals("101", del.get("temp_id").getAsString());
        assertEquals("the same kind both times", add.get("type").getAsString(), del.get("type").getAsString());
        // A new 我的收藏 screen, built after the uncollect, lists nothing.
        assertEquals(0, shownList(myCollection(), CollectionVideoFaceListFragment.class).getAdapter().getItemCount());
    }
}

/*
 * Checks VideoFaceFragment inside ReloadingEntranceActivity. Its specials, category tabs and first
 * tab's template list must come from the type-1 backend paths, and tapping a special must open
 * ReloadingSpecialDetailsActivity. A second test calls showTabList with an empty list and expects
 * no tabs. setUp turns off the change-face Lottie preference before either activity is built.
 */
package com.elvivan.module.common.reloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.module.common.reloading.common.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.module.common.reloading.common.fragment.ReloadingListFragment;
import com.elvivan.module.common.reloading.face.fragment.VideoFaceFragment;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.frame.tablayout.SlidingTabExLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Face-swap browsing: the video-face page's specials, category tabs and template list from the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReloadingEntranceActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        // Set before the activity is built so that both tests start with this preference off.
        AppPrefs.setChangeFaceLottieShow(false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a type-1 item with the same string as both name and title, and empty image and cover
     * fields.
     */
    private static JsonObject item(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("title", name);
        o.addProperty("type", 1);
        o.addProperty("image", "");
        o.addProperty("cover", "");
        o.addProperty("width", 720);
        o.addProperty("height", 1280);
        return o;
    }

    private static JsonArray list(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /**
     * Casts the view to RecyclerView, which throws if it is not one. Width is exact, height is at
     * most 1920, and the list is laid out at its measured height; no settle follows.
     */
    private static RecyclerView laidOut(View view) {
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Searches the activity's fragments and one level of their children. It returns the first
     * instance of the type in manager order, or null if there is none.
     */
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        return null;
    }

    @Test
    public void theVideoFacePageShowsSpecialsTabsAndTemplatesAndASpecialOpensItsDetails() throws Exception {
        backend.set("facespecial/banners/1", list(item(5, "夏日专题")));
        // Categories 11 and 12 become two tabs; the first tab's id, 11, is carried both by its
        // list fragment and by its request.
        backend.set("facespecial/categories/1", list(item(11, "热门"), item(12, "搞笑")));
        backend.set("facespecial/videos/1", list(item(101, "模板一"), item(102, "模板二"), item(103, "模板三")));

        FragmentActivity entrance = Robolectric.buildActivity(ReloadingEntranceActivity.class).setup().get();
        ScreenWalker.settle();
        VideoFaceFragment videoFace = find(entrance, VideoFaceFragment.class);
        assertNotNull(videoFace);
        View page = videoFace.getView();
        RecyclerView specials = laidOut(ScreenWalker.findByName(page, "special_recycler_view"));
        assertEquals(1, specials.getAdapter().getItemCount());
        assertEquals(2, ((SlidingTabExLayout) ScreenWalker.findByName(page, "sliding_tab_layout")).getTabCount());

        View tabs = ScreenWalker.findByName(page, "view_pager2");
        // The pager is laid out by hand at 1600 pixels and settled, so that its first tab's list
        // fragment resumes.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
        ReloadingListFragment templates = null;
        for (Fragment f : videoFace.getChildFragmentManager().getFragments()) {
            if (f instanceof ReloadingListFragment && f.isResumed()) templates = (ReloadingListFragment) f;
        }
        assertNotNull("the first tab shows its template list", templates);
        ScreenWalker.show("common-face-entrance", entrance);
        assertEquals(11L, templates.requireArguments().getLong("tabId"));
        JsonObject asked = null;
        // The first getVideoList record is kept and later ones are skipped. That first request
        // must be for cid 11 on page 1.
        for (JsonObject r : backend.records()) {
            if (asked == null && "/index/facespecial/getVideoList".equals(r.get("path").getAsString())) asked = r;
        }
        assertNotNull("the tab asks for its templates", asked);
        assertEquals("11", asked.getAsJsonObject("params").get("cid").getAsString());
        assertEquals("1", asked.getAsJsonObject("params").get("page").getAsString());

        // Row 0 is the single special, id 5, and tapping it must start its details screen.
        specials.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent details = ScreenWalker.nextStarted();
        assertNotNull(details);
        assertEquals(ReloadingSpecialDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void anEmptyCategoryListLeavesTheVideoFacePageWithoutTabs() throws Exception {
        // Seeds an empty category list, then calls showTabList directly with an empty list; the
        // tab layout must end with zero tabs.
        backend.set("facespecial/categories/1", list());
        FragmentActivity entrance = Robolectric.buildActivity(ReloadingEntranceActivity.class).setup().get();
        ScreenWalker.settle();
        VideoFaceFragment videoFace = find(entrance, VideoFaceFragment.class);
        videoFace.showTabList(new java.util.ArrayList<>());
        assertEquals(0, ((SlidingTabExLayout) ScreenWalker.findByName(videoFace.getView(), "sliding_tab_layout")).getTabCount());
    }
}

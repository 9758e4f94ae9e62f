/*
 * Exercises EffectAvatarFragment inside EffectEntranceActivity against the backend. The first test
 * seeds the type-4 banner, category, video and special paths, lays out the specials list and the
 * tab pager, and checks the counts and the first category's getVideoList request. It then taps the
 * special and starts the details screen, which must request collectionDetails for id 7. The second
 * test seeds nothing and uses the backend's own templates: it taps the first one and checks the
 * preview intent's page list and start position.
 */
package com.elvivan.module.common.reloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.ReloadingBean;
import com.elvivan.module.common.bean.ReloadingMultitypeBean;
import com.elvivan.module.common.reloading.common.activity.ReloadingPreviewActivity;
import com.elvivan.module.common.reloading.common.activity.ReloadingSpecialDetailsActivity;
import com.elvivan.module.common.reloading.common.fragment.ReloadingListFragment;
import com.elvivan.module.common.reloading.effect.EffectAvatarFragment;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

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

/** Effect avatars: the page's specials, tabs and templates (type 4); a special opens its details, which ask for its templates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EffectEntranceActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Ids run from firstId, so items(41, 2) gives categories 41 and 42, and items(7, 1) gives a
     * single special with id 7; every item carries type 4.
     */
    private static JsonArray items(long firstId, int count) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", firstId + i);
            o.addProperty("name", "item" + (firstId + i));
            o.addProperty("type", 4);
            o.addProperty("cover", "");
            o.addProperty("image", "");
            o.addProperty("width", 720);
            o.addProperty("height", 1280);
            a.add(o);
        }
        return a;
    }

    /**
     * Lays the view out at full width and the given height, then settles. It returns the view cast
     * to RecyclerView, or null otherwise, so callers that ignore the result can pass the pager as
     * well.
     */
    private static RecyclerView laidOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        ScreenWalker.settle();
        return view instanceof RecyclerView ? (RecyclerView) view : null;
    }

    /**
     * The latest request the backend recorded; it throws IndexOutOfBoundsException if no request
     * was made.
     */
    private static JsonObject lastAsked(LoopbackBackend backend) {
        List<JsonObject> records = backend.records();
        return records.get(records.size() - 1);
    }

    @Test
    public void theEffectPageListsType4AndASpecialOpensItsTemplatesAndThePreview() throws Exception {
        // The single banner has id 7, which matches the seeded special/7 path and the specialId
        // checked after the tap.
        backend.set("facespecial/banners/4", items(7, 1));
        backend.set("facespecial/categories/4", items(41, 2));
        backend.set("facespecial/videos/4", items(401, 3));
        backend.set("facespecial/special/7", items(701, 4));

        FragmentActivity entrance = Robolectric.buildActivity(EffectEntranceActivity.class).setup().get();
        ScreenWalker.settle();
        EffectAvatarFragment effect = null;
        for (Fragment f : entrance.getSupportFragmentManager().getFragments()) {
            if (f instanceof EffectAvatarFragment) effect = (EffectAvatarFragment) f;
        }
        assertNotNull(effect);
        View page = effect.getView();
        // The specials list gets 400 pixels of height; the tab pager further down gets 1600.
        RecyclerView specials = laidOut(ScreenWalker.findByName(page, "special_recycler_view"), 400);
        assertEquals(1, specials.getAdapter().getItemCount());
        // The two seeded categories, 41 and 42, become two tabs.
        assertEquals(2, ((SlidingTabExLayout) ScreenWalker.findByName(page, "sliding_tab_layout")).getTabCount());
        laidOut(ScreenWalker.findByName(page, "view_pager2"), 1600);
        ReloadingListFragment templates = null;
        for (Fragment f : effect.getChildFragmentManager().getFragments()) {
            if (f instanceof ReloadingListFragment && f.isResumed()) templates = (ReloadingListFragment) f;
        }
        assertNotNull("the first effect tab shows its templates", templates);
        ScreenWalker.show("common-face-effect", entrance);
        // The resumed first tab must have made the latest request: getVideoList with type 4 and
        // the first category's id, 41, as cid.
        JsonObject asked = lastAsked(backend);
        assertEquals("/index/facespecial/getVideoList", asked.get("path").getAsString());
        assertEquals("4", asked.getAsJsonObject("params").get("type").getAsString());
        assertEquals("41", asked.getAsJsonObject("params").get("cid").getAsString());

        specials.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        Intent details = ScreenWalker.nextStarted();
        assertEquals(ReloadingSpecialDetailsActivity.class.getName(), details.getComponent().getClassName());
        // specialId carries the tapped special's id, 7; 0 is the fallback if the extra were
        // missing.
        assertEquals(7L, details.getLongExtra("specialId", 0L));

        Activity special = ScreenWalker.start(details);
        org.junit.Assert.assertFalse("the special's id arrives, so the details stay open", special.isFinishing());
        // Once the details screen has started, its collectionDetails call for id 7 is the latest
        // record.
        asked = lastAsked(backend);
        assertEquals("/index/facespecial/collectionDetails", asked.get("path").getAsString());
        assertEquals("7", asked.getAsJsonObject("params").get("id").getAsString());
    }

    /** On the backend's own templates: a tapped template opens its preview, the backend's page of its kind around it. */
    @Test
    public void aTappedTemplateOpensItsPreview() throws Exception {
        // No paths are seeded here, so every list comes from the backend's own data.
        FragmentActivity entrance = Robolectric.buildActivity(EffectEntranceActivity.class).setup().get();
        ScreenWalker.settle();
        Fragment effect = null;
        for (Fragment f : entrance.getSupportFragmentManager().getFragments()) {
            if (f instanceof EffectAvatarFragment) effect = f;
        }
        // The effect fragment is assumed to be found; laying out its pager lets the first tab
        // resume.
        laidOut(ScreenWalker.findByName(effect.getView(), "view_pager2"), 1600);
        ReloadingListFragment templates = null;
        for (Fragment f : effect.getChildFragmentManager().getFragments()) {
            if (f instanceof ReloadingListFragment && f.isResumed()) templates = (ReloadingListFragment) f;
        }
        // The resumed list fragment's recycler is laid out so that row 0 has a bound view holder
        // to click.
        RecyclerView list = laidOut(ScreenWalker.findByName(templates.getView(), "recycler_view"), 1600);
        assertTrue("the first tab lists the backend's templates", list.getAdapter().getItemCount() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for the started screen, because the tap first makes a previewPage request.
        Intent preview = ScreenWalker.awaitStarted();
        // The previewPage request is the latest record; its id param is compared below with the
        // bean at startPosition.
        assertEquals("/index/facespecial/previewPage", lastAsked(backend).get("path").getAsString());
        assertNotNull("the preview opens", preview);
        assertEquals(ReloadingPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // reloadingMultitypeBeanList is a serialized list of ReloadingMultitypeBean. startPosition
        // indexes into it and defaults to -1, which would make the get call throw.
        List<?> pages = (List<?>) preview.getSerializableExtra("reloadingMultitypeBeanList");
        ReloadingBean shown = ((ReloadingMultitypeBean) pages.get(preview.getIntExtra("startPosition", -1))).getReloadingBean();
        assertEquals("it starts at the tapped template", lastAsked(backend).getAsJsonObject("params").get("id").getAsLong(), shown.getId());
        assertTrue("an effect template", shown.getTitle().startsWith("特效头像"));
    }
}

/*
 * Tests two mine screens against a LoopbackBackend that is created before each test and stopped
 * after it. The backend's request records let the tests check the paths and params the screens
 * sent. order() drives the pay flow and returns the last recorded request. laidOut gives a
 * RecyclerView a fixed width so it can be counted. The member center test makes two unpaid orders
 * with different payment paths. The collection test checks the tab count and the request made by
 * the resumed video-face tab.
 */
package com.elvivan.module.common.pack_mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.frame.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Mine screens of the common module: the member center's packages and an unpaid order; my collection's tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MemberCenterActivityTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // Cleared before each test so that no gate state from an earlier test carries over.
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds one list item with the name also used as the title, string prices "68" and "98", and
     * empty cover and image.
     */
    private static JsonObject entry(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("title", name);
        o.addProperty("salesprice", "68");
        o.addProperty("original_price", "98");
        o.addProperty("cover", "");
        o.addProperty("image", "");
        return o;
    }

    /**
     * The cast throws if the view is not a RecyclerView. The list is measured at exactly 1080 wide
     * and at most 1920 tall, then laid out at its measured height.
     */
    private static RecyclerView laidOut(View view) {
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Pays with the agreement confirmed; the order the backend answers stays unpaid. */
    private JsonObject order(Activity center) throws Exception {
        // start_pay opens the agreement dialog. It is the last child added to the content view,
        // and its tv_ok confirms the dialog and places the order.
        ScreenWalker.findByName(center.getWindow().getDecorView(), "start_pay").performClick();
        ScreenWalker.settle();
        ScreenWalker.show("common-docs-member-pay", center);
        ViewGroup content = center.findViewById(android.R.id.content);
        ScreenWalker.findByName(content.getChildAt(content.getChildCount() - 1), "tv_ok").performClick();
        // Five rounds of a 200 ms sleep followed by a settle, about one second in all, leave time
        // for the answer from the other thread.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200); // the Alipay SDK answers from its own thread
            ScreenWalker.settle();
        }
        // Returns the most recent request; an empty record list would throw here.
        List<JsonObject> orders = backend.records();
        return orders.get(orders.size() - 1);
    }

    /** On the backend's own packages: a WeChat and an Alipay order, both left unpaid. */
    @Test
    public void thePackagesComeFromTheBackendAndAnUnpaidOrderLeavesNoMembership() throws Exception {
        Activity center = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        ScreenWalker.settle();
        View root = center.getWindow().getDecorView();
        // The backend supplies three packages.
        assertEquals(3, laidOut(ScreenWalker.findByName(root, "package_recycler_view")).getAdapter().getItemCount());
        ScreenWalker.show("common-docs-member", center);

        JsonObject wechat = order(center);
        // The first order uses the default payment option, which posts to the wxpay path.
        assertEquals("/index/order/wxpay", wechat.get("path").getAsString());
        // Switches the payment option; the package selection is untouched, so the second order
        // should carry the same goodsId.
        ScreenWalker.findByName(root, "ali_pay_layout").performClick();
        JsonObject alipay = order(center);
        assertEquals("/index/order/alipay", alipay.get("path").getAsString());
        assertEquals("the same package both times", wechat.getAsJsonObject("params").get("goodsId"), alipay.getAsJsonObject("params").get("goodsId"));
        assertFalse("unpaid: the member center stays", center.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
        // With both orders unpaid, the user is not a member.
        assertFalse(AppPrefs.isVipUser());
    }

    @Test
    public void myCollectionShowsFourTabsAndTheCollectedVideoFaces() {
        JsonArray collected = new JsonArray();
        collected.add(entry(101, "模板一"));
        collected.add(entry(102, "模板二"));
        // Serves the two items under the key "collections/1".
        backend.set("collections/1", collected);

        FragmentActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ScreenWalker.settle();
        assertEquals(4, ((SlidingTabLayout) ScreenWalker.findByName(collection.getWindow().getDecorView(), "sliding_tab_layout")).getTabCount());
        View pages = ScreenWalker.findByName(collection.getWindow().getDecorView(), "view_pager2");
        // Gives the pager an exact 1080x1600 size so that it lays out its current page.
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
        CollectionVideoFaceListFragment videoFaces = null;
        // Keeps the resumed CollectionVideoFaceListFragment; if several match, the last one wins.
        for (Fragment f : collection.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionVideoFaceListFragment && f.isResumed()) videoFaces = (CollectionVideoFaceListFragment) f;
        }
        assertNotNull(videoFaces);
        // The last recorded request is the one the video-face tab made, with type "1" and page
        // "1".
        JsonObject asked = backend.records().get(backend.records().size() - 1);
        assertEquals("the video-face tab asks for the user's collection", "/index/memberupgrade/collectionListnew", asked.get("path").getAsString());
        assertEquals("1", asked.getAsJsonObject("params").get("type").getAsString());
        assertEquals("1", asked.getAsJsonObject("params").get("page").getAsString());
    }
}

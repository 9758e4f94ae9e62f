/*
 * Drives the main screen's home tab under Robolectric against a loopback backend, seeding banner
 * and tool lists, then pressing tools and checking which activity intent each press produces. Each
 * test builds MainActivity, lets pending work settle, and drains every intent started during
 * launch, so later nextStarted calls return only what a press started. setUp resets the ad gate
 * aspect and stores no user info, which gives the non-member path the gating assertions expect.
 * clickTool lays a list out at a fixed size so its view holders exist before the click.
 */
package com.elvivan.scan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.LoopbackBackend;

import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.mine.WebViewActivity;
import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;
import com.elvivan.start.HostDevice;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhpan.bannerview.BannerViewPager;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The home tab: banners and tool grids from the backend; a tool opens its screen; AR sits behind the VIP gate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostDevice.UnsupportedArCore.class)
public class HomeFragmentTest {
    /**
     * A fresh backend per test, taken from ScreenWalker in setUp and stopped in tearDown.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        // Clears the shared aspect's state so gate decisions from an earlier test cannot leak into
        // this one.
        AdGateAspect.aspectOf().reset();
        // Starts every test with no user info applied, the non-member state the VIP gate
        // assertions rely on.
        AppPrefs.applyUserInfo(false, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds a one-tool array whose jump_url carries the route path as its routePath query
     * parameter, with need_jump 1. The second test switches a copy to need_jump 2 to get a web
     * page instead. For example, passing /tools/ToolsMd5Activity yields a jump URL ending in
     * routePath=/tools/ToolsMd5Activity.
     */
    private static JsonArray tools(String title, String routePath) {
        JsonObject tool = new JsonObject();
        tool.addProperty("id", 1);
        tool.addProperty("image", "");
        tool.addProperty("title", title);
        tool.addProperty("need_jump", 1);
        tool.addProperty("jump_url", "https://app.local/jump?routePath=" + routePath);
        JsonArray list = new JsonArray();
        list.add(tool);
        return list;
    }

    /**
     * Shorthand for a list expected to hold exactly one tool, pressing position 0.
     */
    private static Intent clickFirstTool(Activity main, String listId) {
        return clickTool(main, listId, 0, 1);
    }

    private static Intent clickTool(Activity main, String listId, int position, int count) {
        // Reset before every press, so a gate decision from the previous click cannot change what
        // this one starts.
        AdGateAspect.aspectOf().reset();
        RecyclerView list = (RecyclerView) ScreenWalker.findByName(main.getWindow().getDecorView(), listId);
        // Measures at exactly 1080 px wide and at most 1920 px tall, then lays out at the measured
        // height. Without a layout pass the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Checks the item count before looking up a holder, so a wrong backend list fails with the
        // list id in the message rather than as a null holder.
        assertEquals(listId + " shows the backend's tools", count, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        // The press goes to the child named content inside the item, not to the item view itself.
        ScreenWalker.findByName(holder.itemView, "content").performClick();
        ScreenWalker.settle();
        // Returns the next started intent, or null when the press started nothing.
        return ScreenWalker.nextStarted();
    }

    @Test
    public void bannersAndToolsComeFromTheBackendAndAToolOpensItsScreen() throws Exception {
        JsonObject banner = new JsonObject();
        banner.addProperty("id", 7);
        banner.addProperty("image", "");
        banner.addProperty("url", "https://app.local/banner");
        banner.addProperty("need_jump", 2);
        JsonArray banners = new JsonArray();
        banners.add(banner);
        backend.set(LoopbackBackend.BANNERS, banners);
        backend.set(LoopbackBackend.TOOL_FEATURED, tools("MD5修改", "/tools/ToolsMd5Activity"));
        backend.set(LoopbackBackend.TOOL_RECOMMEND, tools("AR测距", "/ar/ARActivity"));

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        // Empties the queue of intents started during launch.
        while (ScreenWalker.nextStarted() != null) { }
        BannerViewPager<?> bannerView = (BannerViewPager<?>) ScreenWalker.findByName(main.getWindow().getDecorView(), "banner_view_pager");
        assertEquals(1, bannerView.getData().size());
        ScreenWalker.show("shell-home", main);

        Intent opened = clickFirstTool(main, "rv_feature");
        assertNotNull("the tool opens its screen", opened);
        assertEquals(ToolsMd5Activity.class.getName(), opened.getComponent().getClassName());

        // The recommend list's AR tool: with setUp's non-member state the press yields the member
        // centre rather than the AR screen.
        Intent gate = clickFirstTool(main, "rv_recommend");
        assertNotNull("AR stays closed to a non-member, who is sent to the VIP centre", gate);
        assertEquals(MemberCenterActivity.class.getName(), gate.getComponent().getClassName());
    }

    @Test
    public void aToolWithoutARouteOpensNothingAllToolsOpensTheToolboxTabAndAPageOpensTheWebView() throws Exception {
        // Three featured tools: one with an empty route, one routing to /all/all, and a deep copy
        // of the first changed to need_jump 2 with a page URL. The copy is deep so that editing it
        // leaves the first tool unchanged.
        JsonArray featured = tools("坏数据", "");
        featured.addAll(tools("全部", "/all/all"));
        JsonObject page = featured.get(0).getAsJsonObject().deepCopy();
        page.addProperty("need_jump", 2);
        page.addProperty("jump_url", "https://app.local/page");
        featured.add(page);
        backend.set(LoopbackBackend.TOOL_FEATURED, featured);
        // The controller is kept so the all-tools intent can be delivered to this same activity
        // with newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }

        assertNull("no route, no screen", clickTool(main, "rv_feature", 0, 3));
        Intent all = clickTool(main, "rv_feature", 1, 3);
        assertNotNull(all);
        assertEquals(MainActivity.class.getName(), all.getComponent().getClassName());
        // The default of -1 makes a missing tabPos extra fail rather than pass as 0.
        assertEquals("the toolbox tab", 3, all.getIntExtra("tabPos", -1));
        ActivityInfo declared = main.getPackageManager().getActivityInfo(all.getComponent(), 0);
        // Reads the declared launch mode; singleTask is why the test delivers the intent with
        // newIntent instead of starting a second MainActivity.
        assertEquals("the running main screen takes it (onNewIntent)", ActivityInfo.LAUNCH_SINGLE_TASK, declared.launchMode);
        controller.newIntent(all);
        ScreenWalker.settle();
        ViewPager2 pages = (ViewPager2) ScreenWalker.findByName(main.getWindow().getDecorView(), "view_pager2");
        // After newIntent the pager must have moved to page 3, matching the tabPos extra.
        assertEquals("全部工具 shows the tools tab", 3, pages.getCurrentItem());
        assertNull("and opens no member centre again", ScreenWalker.nextStarted());
        ScreenWalker.show("shell-all-tools", main);
        // The third tool, with need_jump 2, opens WebViewActivity and passes its jump_url as the
        // url extra.
        Intent web = clickTool(main, "rv_feature", 2, 3);
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.local/page", web.getStringExtra("url"));
    }

    @Test
    public void theArShortcutWithTheCameraAllowedSendsANonMemberToTheVipCentreNotToAr() throws Exception {
        // Grants the camera up front, so the shortcut press gets past any permission request to
        // the membership check.
        org.robolectric.Shadows.shadowOf(ScreenWalker.app()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }
        View shortcut = ScreenWalker.findByName(main.getWindow().getDecorView(), "iv_scan_measure");
        shortcut.performClick();
        ScreenWalker.settle();
        Intent gate = ScreenWalker.nextStarted();
        assertNotNull("a non-member is sent to the VIP centre, not to AR", gate);
        assertEquals(MemberCenterActivity.class.getName(), gate.getComponent().getClassName());

        AppPrefs.setMember(true); // this test's own setting, as a member's sign-in makes it
        // A second reset, so the gate state left by the first press does not affect the member's
        // press.
        AdGateAspect.aspectOf().reset();
        shortcut.performClick();
        ScreenWalker.settle();
        // The class's Config installs HostDevice.UnsupportedArCore as a shadow, so even a member
        // gets a toast and no AR screen.
        assertNull("on a phone without ARCore support AR does not open", ScreenWalker.nextStarted());
        assertEquals("设备不支持AR", ScreenWalker.latestToast());
    }
}

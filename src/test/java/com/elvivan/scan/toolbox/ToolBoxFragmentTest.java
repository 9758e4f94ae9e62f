/*
 * Drives the toolbox tab of MainActivity under Robolectric. Its outer list holds backend sections,
 * and each row holds a title and an inner RecyclerView of tools. pressTool seeds one section
 * holding one tool, checks the row and presses the tool. Tests then read the next started intent
 * or the latest toast. One test relies on the backend's unseeded default list, and another builds
 * the ARCore download popup directly and feeds it a file that is not a package.
 */
package com.elvivan.scan.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.ArCoreApkBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.dialog.DownloadArcoreApkXPopup;
import com.elvivan.module.measure.level.LevelActivity;
import com.elvivan.module.measure.protractor.ProtractorActivity;
import com.elvivan.module.measure.ruler.activity.RulerActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;
import com.elvivan.start.HostDevice;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.XPopup;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The toolbox tab: its sections and tools from the backend; a tool opens its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = HostDevice.UnsupportedArCore.class)
public class ToolBoxFragmentTest {
    /**
     * Created per test in setUp and stopped in tearDown.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A fixed 1080 px wide layout pass, needed before holders can be looked up by adapter
     * position.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The toolbox tab with one section holding this tool; presses the tool. */
    private void pressTool(String title, String routePath) throws Exception {
        // A tool whose jump_url carries the route path as routePath, with need_jump 1 marking a
        // route jump.
        JsonObject tool = new JsonObject();
        tool.addProperty("id", 3);
        tool.addProperty("title", title);
        tool.addProperty("image", "");
        tool.addProperty("need_jump", 1);
        tool.addProperty("jump_url", "https://app.local/jump?routePath=" + routePath);
        JsonArray tools = new JsonArray();
        tools.add(tool);
        // The section shape TOOL_ALL is given: an id, a title, and its tools under data.
        JsonObject section = new JsonObject();
        section.addProperty("id", 1);
        section.addProperty("title", "视频工具");
        section.add("data", tools);
        JsonArray sections = new JsonArray();
        sections.add(section);
        backend.set(LoopbackBackend.TOOL_ALL, sections);

        RecyclerView list = toolboxTab();
        // Exactly one section row, the seeded one.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("视频工具", ((TextView) ScreenWalker.findByName(row, "tv_title")).getText().toString());
        RecyclerView inner = (RecyclerView) ScreenWalker.findByName(row, "rv_inner");
        // The inner list is laid out on its own so its single holder exists before the press.
        layout(inner);
        assertEquals(1, inner.getAdapter().getItemCount());
        // Here the item view itself takes the click.
        inner.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
    }

    /** The main screen's toolbox tab, pressed and laid out: its list of sections. */
    private static RecyclerView toolboxTab() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        ScreenWalker.findByName(main.getWindow().getDecorView(), "tab_tools").performClick();
        ScreenWalker.settle();
        // Drains the intents started during launch and the tab switch, so tests see only what
        // their own press starts.
        while (ScreenWalker.nextStarted() != null) { }

        RecyclerView list = null;
        // Takes the ToolBoxFragment's root view as the section list; the cast requires that root
        // to be a RecyclerView. If several such fragments exist, the last one wins.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToolBoxFragment) list = (RecyclerView) fragment.getView();
        }
        assertNotNull("the toolbox tab is there", list);
        ScreenWalker.show("shell-toolbox", main);
        layout(list);
        return list;
    }

    @Test
    public void theToolListComesFromTheBackendAndAToolOpensItsScreen() throws Exception {
        pressTool("链接转文字", "/tools/ToolsLinkToTextActivity");

        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the tool opens its screen", opened);
        assertEquals(ToolsLinkToTextActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theBackendsMeasuringToolsOpenRulerLevelAndProtractor() throws Exception {
        // Row 2 of the backend's default section list is expected to be the measuring tools.
        View row = toolboxTab().findViewHolderForAdapterPosition(2).itemView; // the backend's own list, unseeded
        assertEquals("测量工具", ((TextView) ScreenWalker.findByName(row, "tv_title")).getText().toString());
        RecyclerView inner = (RecyclerView) ScreenWalker.findByName(row, "rv_inner");
        layout(inner);
        String[] names = {"尺子", "水平仪", "量角器"};
        Class<?>[] screens = {RulerActivity.class, LevelActivity.class, ProtractorActivity.class};
        for (int i = 0; i < names.length; i++) {
            // The measuring tools sit at inner positions 3 to 5, matched in order to the names and
            // screens arrays.
            View tool = inner.findViewHolderForAdapterPosition(3 + i).itemView;
            assertEquals(names[i], ((TextView) ScreenWalker.findByName(tool, "tv_name")).getText().toString());
            tool.performClick();
            ScreenWalker.settle();
            Intent opened = ScreenWalker.nextStarted();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Starts each opened screen and checks it is not finishing right away.
            assertFalse(names[i] + " stays open", ScreenWalker.start(opened).isFinishing());
        }
    }

    @Test
    public void aMembersArToolOnAPhoneWithoutArCoreSupportSaysSo() throws Exception {
        // Camera permission and membership both set, so the press reaches the ARCore check, which
        // the UnsupportedArCore shadow answers as unsupported.
        org.robolectric.Shadows.shadowOf(ScreenWalker.app()).grantPermissions(android.Manifest.permission.CAMERA);
        AppPrefs.setMember(true); // this test's own setting, as a member's sign-in makes it
        pressTool("AR测距", "/ar/ARActivity");

        assertNull("AR does not open", ScreenWalker.nextStarted());
        assertEquals("设备不支持AR", ScreenWalker.latestToast());
    }

    @Test
    public void aDownloadedFileThatIsNoPackageTellsThePopupsListener() throws Exception {
        // Storage permissions are granted so the popup goes on to the download itself.
        org.robolectric.Shadows.shadowOf(ScreenWalker.app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The stored object is a few text bytes, not an installable package.
        backend.putObject("apk/arcore.apk", "no package".getBytes());
        ArCoreApkBean apk = new ArCoreApkBean();
        // The download URL is the backend base URL, then the bucket name, then the object key
        // stored above.
        apk.setApk_file(backend.getBaseUrl() + LoopbackBackend.BUCKET + "/apk/arcore.apk");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        DownloadArcoreApkXPopup popup = new DownloadArcoreApkXPopup(main);
        popup.setArCoreApkBean(apk);
        // A one-element array so the anonymous listener can record the failure from inside its
        // callback.
        boolean[] failed = {false};
        popup.setOnMessageClickListener(new DownloadArcoreApkXPopup.DownloadListener() {
            @Override
            public void onSuccess() { }

            @Override
            public void onFailure() { failed[0] = true; }
        });
        new XPopup.Builder(main).asCustom(popup).show();
        ScreenWalker.settle();
        ScreenWalker.findByName(popup, "tv_download").performClick();
        // Settles up to 40 times, stopping once the download error toast appears, which bounds the
        // wait for the download to finish.
        for (int i = 0; i < 40 && !"下载安装包出错，请稍后重试".equals(ScreenWalker.latestToast()); i++) ScreenWalker.settle();

        assertEquals("下载安装包出错，请稍后重试", ScreenWalker.latestToast());
        assertTrue("the popup's listener hears of the failed download", failed[0]);
    }
}

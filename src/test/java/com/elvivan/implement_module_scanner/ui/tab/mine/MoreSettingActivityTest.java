/*
 * Opens the settings screen from the main screen's mine tab, against a loopback backend with a
 * tourist session, and checks its rows: the user agreement, the filing page, the update check's
 * toast, and logout clearing the stored token. pressSettingsOnTheMineTab switches tabs, drains
 * queued intents, and returns the intent the settings bar queues, which the tests then start
 * themselves. The second test logs out through settings and then expects the mine tab's login
 * entry to open a screen.
 */
package com.elvivan.implement_module_scanner.ui.tab.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.scan.entrance.activity.AgreementActivity;
import com.elvivan.scan.mine.WebViewActivity;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;
import me.charity.core.net.NetPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The mine tab's settings: the agreements, the update check, the filing page and logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreSettingActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        // blankj's utils (ToastHelper's toasts) keep an earlier test's Application
        Utils.init(ScreenWalker.app());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The latest toast's text: blankj's toasts (ToastHelper) carry it in their own view. */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast, or a toast without a custom view, this falls back to the text Robolectric
        // recorded; otherwise it joins the visible texts of the toast's view.
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return String.join("", ScreenWalker.visibleTexts(toast.getView()));
    }

    /** Opens the main screen's Mine tab and presses its settings bar: the intent that the press starts. */
    private static Intent pressSettingsOnTheMineTab(View tabs) {
        ScreenWalker.findByName(tabs, "tab_mine").performClick();
        ScreenWalker.settle();
        // Drains the intents from startup and the tab switch, so the return value is the settings
        // bar's own intent, or null if the bar started nothing.
        while (ScreenWalker.nextStarted() != null) { }
        ScreenWalker.findByName(tabs, "bar_setting").performClick();
        return ScreenWalker.nextStarted();
    }

    @Test
    public void theMineTabsSettingsOpenAgreementsCheckForUpdatesShowTheFilingPageAndLogOut() throws Exception {
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        View tabs = main.getWindow().getDecorView();
        Intent settingsIntent = pressSettingsOnTheMineTab(tabs);
        assertNotNull(settingsIntent);
        assertEquals(MoreSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        MoreSettingActivity settings = (MoreSettingActivity) ScreenWalker.start(settingsIntent);
        View root = settings.getWindow().getDecorView();
        ScreenWalker.show("scanner-files-more-setting", settings);
        ScreenWalker.findByName(root, "user_agreement").performClick();
        Intent agreement = ScreenWalker.nextStarted();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The int extra type tells the agreement screen which agreement to show, here 1; -1 is
        // only the default for a missing extra.
        assertEquals(1, agreement.getIntExtra("type", -1));

        ScreenWalker.findByName(root, "layer_beian").performClick();
        Intent filing = ScreenWalker.nextStarted();
        assertEquals(WebViewActivity.class.getName(), filing.getComponent().getClassName());
        // The filing row opens the web view screen with its address in the url extra.
        assertEquals("https://beian.miit.gov.cn", filing.getStringExtra("url"));

        ScreenWalker.findByName(root, "app_update").performClick();
        ScreenWalker.settle();
        // The update check ends in a toast; latestToast reads its text however the toast was
        // built.
        assertEquals("已经是最新版本", latestToast());

        // The tourist session leaves a token, and the logout button, whose id is
        // btn_permission_set, empties it.
        assertFalse(NetPreferences.INSTANCE.getUserToken().isEmpty());
        ScreenWalker.findByName(root, "btn_permission_set").performClick();
        ScreenWalker.settle();
        assertEquals("", NetPreferences.INSTANCE.getUserToken());
    }

    @Test
    public void afterLoggingOutTheMineTabsLoginOpensTheLoginPage() throws Exception {
        MainActivity main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        View tabs = main.getWindow().getDecorView();
        MoreSettingActivity settings = (MoreSettingActivity) ScreenWalker.start(pressSettingsOnTheMineTab(tabs));
        ScreenWalker.findByName(settings.getWindow().getDecorView(), "btn_permission_set").performClick();
        ScreenWalker.settle();
        // Drains whatever logout queued, so the later check sees only the intent from the login
        // click.
        while (ScreenWalker.nextStarted() != null) { }

        // tabs is the main screen's decor view, still attached after the settings screen logged
        // out.
        ScreenWalker.findByName(tabs, "tv_login").performClick();
        ScreenWalker.settle();
        assertNotNull("the logged-out user is sent to log in", ScreenWalker.nextStarted());
    }
}

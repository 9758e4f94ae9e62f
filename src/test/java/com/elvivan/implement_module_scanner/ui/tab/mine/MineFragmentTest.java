/*
 * Checks the mine tab of the main screen against a loopback backend with a tourist session, one
 * backend per test. mineTab starts the main screen, switches to the mine tab and drains the
 * startup intents, and keeps the screen in main for popup lookups and screenshots. startedBy
 * clicks a row and collects every intent it queued. The tests cover the member card and its rows
 * after membership is granted, the non-member card, cancelling the account (checked by a direct
 * request to the backend), and the avatar loaded from a local file.
 */
package com.elvivan.implement_module_scanner.ui.tab.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import backend.LoopbackBackend;
import me.charity.core.net.NetPreferences;
import userinfo.UserInfoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The scanner shell's mine tab: the member card from the backend's user info, its rows, and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFragmentTest {
    private LoopbackBackend backend;
    /**
     * Set by mineTab; tests read it only after calling mineTab.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Each call starts a new main screen. Draining nextStarted afterwards keeps later checks from
     * seeing intents from startup or the tab switch.
     */
    private View mineTab() throws Exception {
        main = (MainActivity) ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        ScreenWalker.findByName(root, "tab_mine").performClick();
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }
        return root;
    }

    private static String text(View root, String id) {
        return ((TextView) ScreenWalker.findByName(root, id)).getText().toString();
    }

    /** The screens a tap on the row opens. */
    private static String startedBy(View row) {
        row.performClick();
        ScreenWalker.settle();
        StringBuilder started = new StringBuilder();
        for (Intent next = ScreenWalker.nextStarted(); next != null; next = ScreenWalker.nextStarted()) {
            // Intents without a component are written with their toString. The names are joined
            // with spaces, so callers check the result with contains.
            started.append(next.getComponent() == null ? next.toString() : next.getComponent().getClassName()).append(' ');
        }
        return started.toString();
    }

    @Test
    public void aMemberSeesTheCardWithItsExpiryAndTheRowsOpenTheirPages() throws Exception {
        // Granted before mineTab, so the card is drawn from a member's user info.
        backend.grantMembership(NetPreferences.INSTANCE.getUserToken());
        View root = mineTab();
        assertEquals("超级会员", text(root, "vip_title"));
        assertEquals("2099-12-31 到期", text(root, "vip_desc"));
        assertEquals("查看权益", text(root, "open_vip"));
        ScreenWalker.show("scanner-files-mine-member", main);

        String vip = startedBy(ScreenWalker.findByName(root, "open_vip"));
        assertTrue(vip, vip.contains("MemberCenterActivity")); // the program's VIP page
        String help = startedBy(ScreenWalker.findByName(root, "contact_service"));
        assertTrue(help, help.contains("CSContactServiceActivity")); // what the help route opens
        assertTrue(startedBy(ScreenWalker.findByName(root, "bar_setting")).contains(MoreSettingActivity.class.getName()));
    }

    @Test
    public void aNonMemberIsOfferedMembershipAndCancellingTheAccountClosesItAtTheBackend() throws Exception {
        // The token is read before cancelling, because the backend is queried with it afterwards.
        String token = NetPreferences.INSTANCE.getUserToken();
        View root = mineTab();
        assertEquals("开通超级会员", text(root, "vip_title"));
        assertEquals("开通会员", text(root, "open_vip"));

        ScreenWalker.findByName(root, "logoff").performClick();
        ScreenWalker.settle();
        assertEquals("是否注销账号", ((TextView) PopupFinder.view(main, "tv_message")).getText().toString());
        ScreenWalker.show("scanner-files-mine-logoff", main);
        PopupFinder.view(main, "tv_submit").performClick();
        ScreenWalker.settle();

        // Asks the backend's user info endpoint directly with the old token, without going through
        // the app.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.getBaseUrl() + "open/common/user/getUserInfo").openConnection();
        http.setRequestProperty("token", token);
        try (InputStream in = http.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Any reply without code 200 counts as the account being closed.
            assertTrue("the account is gone: " + reply, !reply.contains("\"code\":200"));
        }
    }

    @Test
    public void theAvatarShowsTheUsersHeadPicture() throws Exception {
        // A 40 by 30 PNG is written to the cache directory, and its path is set as the head image
        // URL before the tab opens.
        File head = new File(ScreenWalker.app().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserInfoManager.setUserHeadImgUrl(head.getPath());
        ImageView avatar = (ImageView) ScreenWalker.findByName(mineTab(), "user_avatar");
        // The image loads asynchronously, so up to 20 settles give it time before the drawable is
        // checked.
        for (int i = 0; i < 20 && avatar.getDrawable() == null; i++) {
            ScreenWalker.settle();
        }
        assertNotNull("the head picture is shown", avatar.getDrawable());
    }
}

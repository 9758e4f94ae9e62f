/*
 * Signs a phone user in on the loopback backend over plain HTTP before each test and applies the
 * returned user data to AppPrefs, then drives the mine tab of MainActivity. Tests press the
 * logout, account deletion, customer service, agreement and VIP bars. They check AppPrefs, the
 * session token held in NetPreferences, the started intents, and the backend's getMember answer
 * for a token. post and memberCode call the backend directly rather than through the app, so
 * server-side state can be checked apart from the screen. frontPopup treats the last child of the
 * content frame as the open confirmation popup.
 */
package com.elvivan.scan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScreenWalker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.net.NetPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab of a phone user: profile from the backend, and logging out to a tourist session. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The leading + is sent as %2B in the form body, because an unencoded + in form data decodes
     * as a space.
     */
    private static final String MOBILE = "+8613700000000";
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
        AdGateAspect.aspectOf().reset();
        // The captcha request must come first: it is what gives lastSmsCode a code for this
        // number, and the login call needs that code.
        post("index/login/get_captcha_v2", "mobile=" + MOBILE.replace("+", "%2B"));
        JsonObject user = post("index/login/login", "mobile=" + MOBILE.replace("+", "%2B") + "&code=" + backend.lastSmsCode(MOBILE));
        // Parses the data member of the login reply into a UserInfoBean and applies it with true,
        // the logged-in counterpart of the false used by the other test classes.
        AppPrefs.applyUserInfo(true, new Gson().fromJson(user.get("data"), UserInfoBean.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Signs in on the backend as the login screen would (setup only). */
    private JsonObject post(String path, String form) throws Exception {
        // The paths passed in have no leading slash, so the base URL is expected to end with one.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        // With doOutput set, HttpURLConnection sends a POST once the output stream is opened.
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so a failed sign-in aborts setup instead
        // of returning a body.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The code the backend answers for a request made with this session token. */
    private int memberCode(String token) throws Exception {
        // A plain GET with the token header. The 401 checked later is the JSON code field: an HTTP
        // 401 status would make getInputStream throw.
        HttpURLConnection http = (HttpURLConnection) new URL(backend.getBaseUrl() + "index/member/getMember").openConnection();
        http.setRequestProperty("token", token);
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
        }
    }

    /**
     * Builds MainActivity, drains the intents started during launch and presses tab_mine,
     * returning the decor view for further lookups.
     */
    private static View mineTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }
        View root = main.getWindow().getDecorView();
        click(root, "tab_mine");
        return root;
    }

    private static View frontPopup(View root) {
        // The last child of the content frame is the view added most recently, which is where
        // these tests find the confirmation popup.
        ViewGroup content = root.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void click(View root, String id) {
        View view = ScreenWalker.findByName(root, id);
        assertNotNull(id, view);
        view.performClick();
        ScreenWalker.settle();
    }

    @Test
    public void aPhoneUserSeesTheProfileAndLoggingOutLeavesATouristSession() {
        // This test never reads started intents, so unlike mineTab it does not drain them.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        View root = main.getWindow().getDecorView();
        click(root, "tab_mine");
        assertEquals(MOBILE, ((android.widget.TextView) ScreenWalker.findByName(root, "user_name")).getText().toString());
        assertEquals("a phone user can log out", View.VISIBLE, ScreenWalker.findByName(root, "quit_login").getVisibility());

        click(root, "quit_login");
        ViewGroup content = main.findViewById(android.R.id.content);
        // Confirms in the popup that the logout press put in front.
        click(content.getChildAt(content.getChildCount() - 1), "tv_ok");

        // isLogin stays true after logout, because a tourist session replaces the phone session
        // instead of leaving the app signed out.
        assertTrue("logging out starts a tourist session", AppPrefs.isLogin());
        assertTrue(AppPrefs.isTourist());
        assertEquals("", AppPrefs.getUserMobile());
        assertFalse(AppPrefs.isVipUser());
        assertEquals("the tab shows the tourist", View.GONE, ScreenWalker.findByName(root, "quit_login").getVisibility());
        // Only checks that the shown name is no longer the number, not what the tourist's name is.
        assertFalse(MOBILE.equals(((android.widget.TextView) ScreenWalker.findByName(root, "user_name")).getText().toString()));
    }

    @Test
    public void deletingTheAccountEndsItOnTheBackendAndStartsATouristSession() throws Exception {
        // The phone token is captured before deletion so the backend can be asked about it
        // afterwards.
        String phoneToken = NetPreferences.INSTANCE.getUserToken();
        assertEquals(200, memberCode(phoneToken));
        View root = mineTab();
        click(root, "logoff");
        View popup = frontPopup(root);
        assertTrue("the popup asks before deleting", ScreenWalker.visibleTexts(popup).toString().contains("确认注销你的账号吗"));
        click(popup, "tv_ok");

        // The old token now gets code 401 in the response body, while the token read again
        // afterwards belongs to the new tourist session.
        assertEquals("the backend no longer knows the deleted account", 401, memberCode(phoneToken));
        assertTrue(AppPrefs.isTourist());
        assertEquals("the new tourist session works", 200, memberCode(NetPreferences.INSTANCE.getUserToken()));
    }

    @Test
    public void customerServiceOpensTheHelpPageWithTheSessionTokenAndATouristLogsInOnTheLoginScreen() throws Exception {
        JsonObject page = new JsonObject();
        page.addProperty("url", "https://help.local");
        // Sets the customer_service backend entry to an object holding only the help page URL.
        backend.set("customer_service", page);
        View root = mineTab();
        click(root, "contact_service");
        android.content.Intent web = ScreenWalker.nextStarted();
        assertNotNull("customer service opens a page", web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("联系客服", web.getStringExtra("title"));
        // The URL must be the help page followed by /#/?token= with the current session token,
        // then an ampersand before further parameters. The assertion message shows the actual URL.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("https://help.local/#/?token=" + NetPreferences.INSTANCE.getUserToken() + "&"));

        // Switches to a tourist session and rebuilds the tab, since the login bar is checked as a
        // tourist.
        ScreenWalker.touristSession(backend);
        root = mineTab();
        click(root, "tv_login");
        android.content.Intent login = ScreenWalker.nextStarted();
        assertNotNull("without one-key login the login screen opens", login);
        assertEquals(com.elvivan.scan.entrance.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theAgreementBarsOpenTheirAgreementsAndOpenVipOpensTheVipCenter() {
        View root = mineTab();
        String[] bars = {"user_agreement", "privacy_agreement"};
        // Bar index type - 1 is pressed, and the started AgreementActivity must carry that type: 1
        // for the user agreement and 2 for privacy. The default of 0 makes a missing extra fail.
        for (int type = 1; type <= 2; type++) {
            // Each bar press is preceded by a reset so the previous press's gate state does not
            // block it.
            AdGateAspect.aspectOf().reset();
            click(root, bars[type - 1]);
            android.content.Intent page = ScreenWalker.nextStarted();
            assertNotNull(bars[type - 1], page);
            assertEquals(com.elvivan.scan.entrance.activity.AgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(type, page.getIntExtra("type", 0));
        }
        AdGateAspect.aspectOf().reset();
        click(root, "open_vip");
        android.content.Intent vip = ScreenWalker.nextStarted();
        assertNotNull(vip);
        assertEquals(com.elvivan.module.common.pack_mine.activity.MemberCenterActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void cancellingTheLogoutOrTheDeletionKeepsThePhoneSession() throws Exception {
        String phoneToken = NetPreferences.INSTANCE.getUserToken();
        View root = mineTab();
        click(root, "quit_login");
        // Each popup is dismissed with tv_cancel, and the gate is reset between the two flows.
        click(frontPopup(root), "tv_cancel");
        AdGateAspect.aspectOf().reset();
        click(root, "logoff");
        click(frontPopup(root), "tv_cancel");

        // Nothing changed: still a phone user with the same number and token, and the backend
        // still answers 200 for that token.
        assertFalse(AppPrefs.isTourist());
        assertEquals(MOBILE, AppPrefs.getUserMobile());
        assertEquals(phoneToken, NetPreferences.INSTANCE.getUserToken());
        assertEquals("the account is kept", 200, memberCode(phoneToken));
    }
}

/*
 * Opens the Mine tab's help screens through the user operate service and the chat helper on a
 * tourist backend, and checks each screen's class and behavior. The settings rows start pages with
 * type 1 and type 2. The FAQ, feedback and subscription pages load URLs that carry the current
 * token. The feedback page's submit handler starts the chat with the form's mobile and reason, and
 * the subscription page's service handler opens the contact page. The chat closes itself when
 * opened this way. Bridge handlers are called directly, read from the web view's private handler
 * map.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.net.response.RequestHeaderStore;
import backend.LoopbackBackend;

import com.elvivan.start.ScreenWalker;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import servicecenter.IServiceCenterExtKt;

/** The Mine tab's help screens as the user service opens them: settings rows, FAQ, feedback, subscriptions, chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSMineHelpScreensTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Takes the next started intent, asserts that it targets the expected screen, and starts it; a
     * missing or different intent fails the test here.
     */
    private static Activity opened(Class<?> screen) throws Exception {
        Intent intent = ScreenWalker.nextStarted();
        assertNotNull("the user service opens " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return ScreenWalker.start(intent);
    }

    private static BridgeWebView web(Activity page) {
        return (BridgeWebView) ScreenWalker.findByName(page.getWindow().getDecorView(), "web_view");
    }

    /**
     * The URL the web view loaded most recently, read from Robolectric's WebView shadow.
     */
    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) web(page)).getLastLoadedUrl();
    }

    /**
     * BridgeWebView keeps its registered handlers in a private map field named handlers.
     * Reflection reads that map so a test can call a JS-bridge handler the way the page would;
     * getDeclaredField throws if no field has that name.
     */
    @SuppressWarnings("unchecked")
    private static BridgeHandler handler(Activity page, String name) throws Exception {
        Field handlers = BridgeWebView.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        return ((Map<String, BridgeHandler>) handlers.get(web(page))).get(name);
    }

    /**
     * A plain activity, passed wherever the service needs an Activity.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theSettingsRowsOpenTheAgreementAndPrivacyPages() throws Exception {
        IServiceCenterExtKt.getUserOperateService().openUserCenter(host());
        Activity page = opened(CSSetUpActivity.class);
        View root = page.getWindow().getDecorView();
        assertTrue(ScreenWalker.visibleTexts(root).contains("设置"));
        ScreenWalker.show("service-settings", page);
        ScreenWalker.findByName(root, "user_agreement").performClick();
        // getIntExtra falls back to 0, so a missing type extra fails this check. The agreement row
        // must pass 1 and the privacy row 2.
        assertEquals(1, ScreenWalker.nextStarted().getIntExtra("type", 0));
        ScreenWalker.findByName(root, "user_privacy").performClick();
        assertEquals(2, ScreenWalker.nextStarted().getIntExtra("type", 0));
    }

    @Test
    public void theFaqPageLoadsWithTheAccountsToken() throws Exception {
        IServiceCenterExtKt.getUserOperateService().startToWebViewPage(ScreenWalker.app(), 5, null);
        Activity page = opened(CSCommonProblemActivity.class);
        ScreenWalker.show("service-faq", page);
        String url = loadedUrl(page);
        // The token is matched with & on both sides, so it must appear as a whole query value in
        // the middle of the query string, not at its end.
        assertTrue(url, url.contains("#/faq?") && url.contains("&token=" + RequestHeaderStore.getUserTokenOrCached() + "&"));
    }

    @Test
    public void aSubmittedFeedbackOpensTheServiceChatWithTheFormsMobile() throws Exception {
        IServiceCenterExtKt.getUserOperateService().initUserService(ScreenWalker.app());
        Activity page = opened(CSContactServiceActivity.class);
        assertTrue(ScreenWalker.visibleTexts(page.getWindow().getDecorView()).contains("联系客服"));
        ScreenWalker.show("service-contact", page);
        String url = loadedUrl(page);
        assertTrue(url, url.contains("#/feedback?") && url.contains("&token=" + RequestHeaderStore.getUserTokenOrCached() + "&"));

        // Calls the handler with the JSON the page would send, passing null as the callback.
        handler(page, "submitFeedbackSuc").handler("{\"userMobile\":\"13800000000\",\"refundReason\":\"重复扣费\"}", null);
        Intent chat = ScreenWalker.nextStarted();
        assertEquals(CSServiceIMActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000000", chat.getStringExtra("userMobile"));
        assertEquals("重复扣费", chat.getStringExtra("reason"));
    }

    @Test
    public void theSubscriptionPageLoadsWithTheAccountAndItsServiceButtonOpensHelp() throws Exception {
        IServiceCenterExtKt.getUserOperateService().openSubscribePage(host());
        Activity page = opened(CSSubscribeManagerActivity.class);
        ScreenWalker.show("service-subscriptions", page);
        String url = loadedUrl(page);
        assertTrue(url, url.contains("#/subscription?") && url.contains("&token=" + RequestHeaderStore.getUserTokenOrCached() + "&"));

        // Called with an empty payload, this handler starts the contact page.
        handler(page, "handleCustomerService").handler("", null);
        assertEquals(CSContactServiceActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theServiceChatClosesWhenNoChatIsAvailable() throws Exception {
        // Opened with a mobile number, true and a null last argument; the chat page is expected to
        // be finishing right after it starts.
        servicechat.ContactServiceChatKt.openContactServiceIM("13800000000", true, null);
        Activity page = opened(CSServiceIMActivity.class);
        assertTrue(page.isFinishing());
    }
}

/*
 * Drives the report page end to end as a tourist against a loopback backend. The user service
 * opens the page, and the test calls the page's upload bridge handler directly. It then hands a
 * generated picture to the picker's result listener and polls the web view's evaluated script
 * until the picture's address comes back. The pick allowance and storage permissions from setUp
 * must be in place before the bridge call, and the backend is stopped after each test.
 */
package com.elvivan.implement_module_servicecenter.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;

import backend.LoopbackBackend;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.elvivan.start.ScreenWalker;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import servicecenter.IServiceCenterExtKt;

/** The report page: the page asks for a picture, the picked one is uploaded and its address handed back to the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSUserReportActivityTest {
    /**
     * Made fresh in setUp and stopped in tearDown; the last assertion reads the uploaded object
     * back from it.
     */
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        ScreenWalker.allowNextPick();
        // Both storage permissions are granted before the page opens, so the gallery start
        // asserted later does not depend on a permission grant.
        shadowOf(ScreenWalker.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPictureThePagePicksIsUploadedAndItsAddressGoesBackToThePage() throws Exception {
        // With 6 as its argument, the call is expected to start CSUserReportActivity, and the next
        // asserts check the started intent rather than the route.
        IServiceCenterExtKt.getUserOperateService().startToWebViewPage(ScreenWalker.app(), 6, null);
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull("the user service opens the report page", opened);
        assertEquals(CSUserReportActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = ScreenWalker.start(opened);
        BridgeWebView web = (BridgeWebView) ScreenWalker.findByName(page.getWindow().getDecorView(), "web_view");
        // The loaded address must carry the #/inform? route, so a page pointing at any other web
        // route fails here.
        assertTrue(shadowOf((WebView) web).getLastLoadedUrl().contains("#/inform?"));
        ScreenWalker.show("service-report", page);

        // The bridge's handler map is a private field, so reflection fetches it to call
        // handleUploadImage the way the page's script would, without running any JavaScript.
        Field handlers = BridgeWebView.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        // the picker ignores a call within 600 ms (clock time) of its last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((Map<String, BridgeHandler>) handlers.get(web)).get("handleUploadImage").handler("", null);
        ScreenWalker.settle();
        assertNotNull("the gallery opens", ScreenWalker.nextStarted());
        // A 120 by 160 red PNG is written to a cache file so the picker gets a real image;
        // System.nanoTime in the name keeps repeated runs from reusing a file.
        Bitmap bmp = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        File file = new File(ScreenWalker.app().getCacheDir(), "report-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(file.getPath(), "image/png"));
        // Calling the result listener the picker registered hands it the picked list as if it had
        // been chosen in the gallery, so this step follows the gallery call above.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        String sent = null;
        // The upload finishes later, so up to 40 settle rounds poll the last evaluated script
        // until it mentions handleGetImageUrl, because earlier scripts may be other bridge
        // traffic.
        for (int i = 0; i < 40 && (sent == null || !sent.contains("handleGetImageUrl")); i++) {
            ScreenWalker.settle();
            sent = shadowOf((WebView) web).getLastEvaluatedJavascript();
        }
        assertNotNull("the page gets the picture's address", sent);
        assertTrue(sent, sent.contains("handleGetImageUrl"));
        // JSON-escaped slashes are undone first, then only the path after /BUCKET/ is kept, up to
        // a quote, question mark or backslash. For example, ...\/B\/img\/x.png"... becomes
        // img/x.png, with B as the bucket. If nothing matches, replaceAll returns the whole script
        // and the object lookup fails.
        String key = sent.replace("\\/", "/").replaceAll("(?s)^.*?/" + LoopbackBackend.BUCKET + "/([^\"?\\\\]*).*$", "$1");
        assertNotNull("the picture was uploaded: " + key, backend.object(key));
    }
}

/*
 * Builds the counting demo's result screen from a bean that carries a name, a mark count and a
 * picture URL, then taps its right-hand satisfaction icon and starts the activity that tap
 * launched. It then reads the URL the new page's web view loaded. Order matters here: the click is
 * settled before the next started intent is read, and that intent must be started before its web
 * view can be found.
 */
package com.elvivan.implement_module_scanner.ui.function.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.elvivan.implement_module_scanner.bean.CountNumDemoBean;
import com.elvivan.implement_module_scanner.ui.function.camera.fragment.count.falsemake.CountFalseMakeResultActivity;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/** "Not satisfied" on the counting demo's result opens the feedback page with the demo's picture, for a non-member. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebViewCountActivityTest {

    @Test
    public void theDemoResultsFeedbackOpensTheFeedbackPageWithItsPicture() throws Exception {
        RouterContext.useThisTestsApplication();
        CountNumDemoBean bean = new CountNumDemoBean();
        bean.setName("钢管");
        bean.setMark_num("12");
        bean.setFalse_image("http://127.0.0.1/oss/demo.jpg");
        Intent intent = new Intent(ScreenWalker.app(), CountFalseMakeResultActivity.class).putExtra("bean", bean);
        CountFalseMakeResultActivity demo = Robolectric.buildActivity(CountFalseMakeResultActivity.class, intent).setup().get();
        // The view is found by its resource entry name, not by id. Settling afterwards lets the
        // work the click queued run before the started intent is read.
        ScreenWalker.findByName(demo.getWindow().getDecorView(), "iv_satisfaction_right").performClick();
        ScreenWalker.settle();

        Intent opened = ScreenWalker.nextStarted();
        assertEquals(WebViewCountActivity.class.getName(), opened.getComponent().getClassName());
        WebViewCountActivity page = (WebViewCountActivity) ScreenWalker.start(opened);
        ScreenWalker.show("scanner-camera-count-feedback", page);
        WebView web = (WebView) ScreenWalker.findByName(page.getWindow().getDecorView(), "web_view");
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must carry the feedback route's member flag and theme colour. It must also end
        // with the bean's picture URL and the default tab, so the picture given to the bean
        // travels unchanged into the query.
        assertTrue(url, url.contains("/#/feedbackScan?isMember=1&themeColor=3799FF"));
        assertTrue(url, url.endsWith("&image=http://127.0.0.1/oss/demo.jpg&defaultTab=1"));
    }
}

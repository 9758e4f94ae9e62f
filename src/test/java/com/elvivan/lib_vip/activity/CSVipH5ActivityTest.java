/*
 * Starts the member H5 page with a url, a member id and an order source. It then reads from the
 * WebView's shadow the url that was last loaded.
 */
package com.elvivan.lib_vip.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The member H5 page loads its url with the order source and the member id appended. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CSVipH5ActivityTest {
    @Test
    public void thePageLoadsItsUrlWithTheOrderSourceAndMember() throws Exception {
        // Routing must point at this test's application before the screen starts.
        RouterContext.useThisTestsApplication();
        CSVipH5Activity page = (CSVipH5Activity) ScreenWalker.start(new Intent(ScreenWalker.app(), CSVipH5Activity.class)
                .putExtra("webUrl", "https://h5.example/#/member/entrance")
                .putExtra("memberId", "7")
                .putExtra("orderFrom", "mine"));
        WebView web = (WebView) ScreenWalker.findByName(page.getWindow().getDecorView(), "bridge_web_view");
        ScreenWalker.show("service-vip-h5", page);
        // The page appends memberEntrance from orderFrom and memberShipId from memberId as query
        // parameters, so "mine" and "7" give ?memberEntrance=mine&memberShipId=7 after the given
        // url.
        assertEquals("https://h5.example/#/member/entrance?memberEntrance=mine&memberShipId=7", shadowOf(web).getLastLoadedUrl());
    }
}

/*
 * Runs SchemeProcessActivity on view intents with different query strings. Each test checks which
 * activities it starts and that it finishes itself. A shared helper builds and settles the
 * activity, and each test then reads the started intents, the latest first.
 */
package com.elvivan.implement_module_servicecenter.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import backend.LoopbackBackend;

import com.elvivan.implement_module_servicecenter.mine.activity.CSCommonProblemActivity;
import com.elvivan.lib_common_new.bean.SchemeInfoBean;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScreenWalker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A deep link opens the app's main screen, then the page it names with the link's details; a link naming no page opens just the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeProcessActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The class is set on an ACTION_VIEW intent so Robolectric builds the scheme activity with the
     * link as its data; settling afterwards lets the starts it posts happen before the test reads
     * them.
     */
    private static Activity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(ScreenWalker.app(), SchemeProcessActivity.class);
        Activity scheme = Robolectric.buildActivity(SchemeProcessActivity.class, intent).setup().get();
        ScreenWalker.settle();
        return scheme;
    }

    @Test
    public void aLinkOpensMainThenItsPageWithTheLinksGoods() {
        // routePath names the page to open, and goods_id and image_url are expected back as fields
        // of the SchemeInfoBean extra.
        Activity scheme = open("app://scheme?routePath=/servicecenter/mine/CommonProblemActivity&goods_id=5&image_url=x.png");
        Intent page = ScreenWalker.nextStarted(); // the latest first: the linked page, then main under it
        assertEquals(CSCommonProblemActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
        // The page gets its details as one serializable bean, and goods_id=5 comes back as the
        // string "5".
        SchemeInfoBean info = (SchemeInfoBean) page.getSerializableExtra("schemeInfoBean");
        assertEquals("5", info.getGoodsId());
        assertEquals("x.png", info.getImageUrl());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void aLinkNamingNoPageOpensOnlyMain() {
        Activity scheme = open("app://scheme?goods_id=5");
        assertNotNull("the main screen opens", ScreenWalker.nextStarted());
        // A null second read shows that only main was started, with no page after it.
        assertNull(ScreenWalker.nextStarted());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void aLinkWithAWordForIsUninstallStillOpensMain() {
        // The link has isUninstall=true and no routePath, and it still has to lead to main; this
        // test does not check for a second start.
        Activity scheme = open("app://scheme?isUninstall=true");
        assertNotNull("the main screen opens", ScreenWalker.nextStarted());
        assertTrue(scheme.isFinishing());
    }
}

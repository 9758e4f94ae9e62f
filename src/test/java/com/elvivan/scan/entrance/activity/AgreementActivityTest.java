/*
 * Opens AgreementActivity with each "type" extra and reads its title and tv_content text to see
 * which article the backend served. open builds and sets up the activity with the extra, then
 * settles pending work so the backend answer reaches the page before content reads it. ARTICLES
 * and TITLES are read in parallel at index type minus one, so types 1 to 4 map to indexes 0 to 3.
 */
package com.elvivan.scan.entrance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import backend.LoopbackBackend;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The agreement page: its "type" picks the title and the article that the backend serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AgreementActivityTest {
    /**
     * Backend article keys in the order of types 1 to 4; each must stay at the same index as its
     * title in TITLES.
     */
    private static final String[] ARTICLES = {"getUserYhxy", "getUserYsxy", "getGoodsSubAgreement", "getGoodsUseAgreement"};
    private static final String[] TITLES = {"用户协议", "隐私声明", "自动续费协议", "用户使用协议"};
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Activity open(int type) {
        Intent intent = new Intent(ScreenWalker.app(), AgreementActivity.class).putExtra("type", type);
        Activity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        ScreenWalker.settle();
        return page;
    }

    private static String content(Activity page) {
        // Finds the view by its resource name, not an id, and returns its current text, so an
        // empty string means nothing was loaded into it.
        return ((TextView) ScreenWalker.findByName(page.getWindow().getDecorView(), "tv_content")).getText().toString();
    }

    @Test
    public void eachTypeShowsItsAgreementAndAnUnknownTypeLoadsNothing() throws Exception {
        for (String article : ARTICLES) {
            // Gives every article a marker text naming its own key, so each page's content can be
            // matched to the exact key it requested.
            backend.set("article/" + article, new JsonPrimitive("<p>text of " + article + "</p>"));
        }
        for (int type = 1; type <= 4; type++) {
            Activity page = open(type);
            assertTrue(TITLES[type - 1], ScreenWalker.visibleTexts(page.getWindow().getDecorView()).contains(TITLES[type - 1]));
            assertTrue(content(page), content(page).contains("text of " + ARTICLES[type - 1]));
            ScreenWalker.show("shell-agreement-" + type, page);
        }
        // Type 0 is outside 1 to 4, so the content stays empty even though every article is set
        // above.
        assertEquals("", content(open(0)));
    }

    /** The Mine tab's 用户协议 and 隐私政策 (types 1 and 2) show the texts the backend holds from its start. */
    @Test
    public void theUserAgreementAndPrivacyPagesShowTheBackendsTexts() throws Exception {
        Activity agreement = open(1);
        assertTrue(content(agreement), content(agreement).contains("欢迎使用本应用"));
        ScreenWalker.show("shell-agreement-default", agreement);
        Activity privacy = open(2);
        assertTrue(content(privacy), content(privacy).contains("我们只收集功能所需的信息"));
    }
}

package com.elvivan.module.common.reloading.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import backend.LoopbackBackend;

import com.elvivan.module.common.bean.ReloadingBean;
import com.elvivan.module.common.bean.ReloadingMultitypeBean;
import com.elvivan.module.common.pack_mine.activity.MemberCenterActivity;
import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.scan.entrance.activity.LoginActivity;
import com.elvivan.start.ScreenWalker;

import java.util.ArrayList;

import me.charity.core.aop.AdGateAspect;
import me.charity.core.net.RxHttpInit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Template preview: making an effect avatar asks the member check first; a non-member goes to the member center. */
@RunWith(RobolectricTestRunner.class)
public class ReloadingPreviewActivityTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LoopbackBackend.start(0);
        RxHttpInit.baseUrl = backend.getBaseUrl();
        com.elvivan.start.RouterContext.useThisTestsApplication();
        AdGateAspect.aspectOf().reset();
        AppPrefs.applyUserInfo(false, null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void touristSession() throws Exception {
        ScreenWalker.touristSession(backend);
    }

    private static Activity preview() {
        ReloadingBean template = new ReloadingBean();
        template.setId(201);
        template.setTitle("特效头像");
        template.setImage("");
        template.setApi_type(3);
        ArrayList<ReloadingMultitypeBean> pages = new ArrayList<>();
        pages.add(new ReloadingMultitypeBean(template));
        Intent intent = new Intent(ScreenWalker.app(), ReloadingPreviewActivity.class)
                .putExtra("reloadingMultitypeBeanList", pages)
                .putExtra("reloadingType", 4)
                .putExtra("startPosition", 0);
        Activity activity = Robolectric.buildActivity(ReloadingPreviewActivity.class, intent).setup().get();
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }
        return activity;
    }

    private static Intent tapMake(Activity preview) {
        AdGateAspect.aspectOf().reset();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(preview.getWindow().getDecorView(), "view_pager2");
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(0);
        assertNotNull("the template's page is shown", page);
        ScreenWalker.findByName(page.itemView, "start_change_face").performClick();
        ScreenWalker.settle();
        return ScreenWalker.nextStarted();
    }

    @Test
    public void makingAsANonMemberOpensTheMemberCenterAndWithoutASessionTheLoginScreen() throws Exception {
        Activity failed = preview();
        Intent login = tapMake(failed);
        assertNotNull("without a session the check is refused and the login screen opens", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(failed.isFinishing());

        touristSession();
        Intent gate = tapMake(preview());
        assertNotNull(gate);
        assertEquals(MemberCenterActivity.class.getName(), gate.getComponent().getClassName());
    }

    /** A collection preview asks for the next page of its own kind when its last page shows. */
    @Test
    public void theLastPageOfACollectionPreviewAppendsTheNextPage() {
        com.google.gson.JsonArray more = new com.google.gson.JsonArray();
        for (int i = 0; i < 3; i++) {
            com.google.gson.JsonObject o = new com.google.gson.JsonObject();
            o.addProperty("id", 301 + i);
            o.addProperty("collection_id", 9);
            o.addProperty("image", "");
            more.add(o);
        }
        backend.set("collections/4", more);
        ArrayList<ReloadingMultitypeBean> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ReloadingBean template = new ReloadingBean();
            template.setId(201 + i);
            template.setCollection_id(9);
            template.setImage("");
            pages.add(new ReloadingMultitypeBean(template));
        }
        Intent intent = new Intent(ScreenWalker.app(), ReloadingPreviewActivity.class)
                .putExtra("pageFrom", 3).putExtra("reloadingType", 4).putExtra("hasNextPage", true)
                .putExtra("reloadingMultitypeBeanList", pages).putExtra("startPosition", 0);
        Activity preview = Robolectric.buildActivity(ReloadingPreviewActivity.class, intent).setup().get();
        ScreenWalker.settle();
        ViewPager2 pager = (ViewPager2) ScreenWalker.findByName(preview.getWindow().getDecorView(), "view_pager2");
        RecyclerView shown = (RecyclerView) pager.getChildAt(0);
        for (int position : new int[]{1, 3}) {
            pager.setCurrentItem(position, false);
            ScreenWalker.settle();
            ScreenWalker.settle();
            shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            shown.layout(0, 0, 1080, 1920);
        }
        com.google.gson.JsonObject asked = backend.records().get(backend.records().size() - 1);
        assertEquals("/index/memberupgrade/previewPageVdAndTpnew", asked.get("path").getAsString());
        assertEquals("the preview's own kind", "4", asked.getAsJsonObject("params").get("type").getAsString());
    }
}

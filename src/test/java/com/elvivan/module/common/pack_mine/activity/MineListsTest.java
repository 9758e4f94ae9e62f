package com.elvivan.module.common.pack_mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.module.common.pack_mine.fragment.CollectionVideoFaceListFragment;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.ScreenWalker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import me.charity.core.aop.AdGateAspect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Mine tab's bars open the user's collections and bought call shows / wallpapers, and each
 * screen lists what the backend holds (templates carry a multi-face array, as the server sends it).
 */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest {
    private LoopbackBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = ScreenWalker.touristBackend();
        AdGateAspect.aspectOf().reset();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static JsonArray templates(int count) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", 500 + i);
            o.addProperty("collection_id", 900 + i);
            o.addProperty("title", "模板" + i);
            o.addProperty("cover", "");
            o.addProperty("video", "");
            o.addProperty("width", 720);
            o.addProperty("height", 1280);
            JsonObject face = new JsonObject();
            face.addProperty("id", "f" + i);
            face.addProperty("image", "");
            JsonArray faces = new JsonArray();
            faces.add(face);
            o.add("template_face_array", faces);
            a.add(o);
        }
        return a;
    }

    /** Opens the Mine tab of the program's main screen, taps the bar and starts the screen it opens. */
    private static FragmentActivity openFromMine(String bar) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenWalker.settle();
        while (ScreenWalker.nextStarted() != null) { }
        View root = main.getWindow().getDecorView();
        ScreenWalker.findByName(root, "tab_mine").performClick();
        ScreenWalker.settle();
        AdGateAspect.aspectOf().reset();
        ScreenWalker.findByName(root, bar).performClick();
        ScreenWalker.settle();
        Intent opened = ScreenWalker.nextStarted();
        assertNotNull(bar + " opens a screen", opened);
        return (FragmentActivity) ScreenWalker.start(opened);
    }

    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
        return view;
    }

    @Test
    public void myCollectionShowsTheCollectedTemplates() throws Exception {
        backend.set("collections/1", templates(2));
        FragmentActivity collections = openFromMine("bar_face_collect");
        assertEquals(MyCollectionActivity.class, collections.getClass());
        laidOut(ScreenWalker.findByName(collections.getWindow().getDecorView(), "view_pager2"));
        for (Fragment f : collections.getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionVideoFaceListFragment && f.isResumed()) {
                assertEquals(2, ((RecyclerView) laidOut(ScreenWalker.findByName(f.getView(), "recycler_view"))).getAdapter().getItemCount());
                return;
            }
        }
        throw new AssertionError("the video-face tab is not shown");
    }

    @Test
    public void callShowManagementListsTheBoughtCallShowsAndOpensTheRemake() throws Exception {
        backend.set("purchased/1", templates(3));
        FragmentActivity manage = openFromMine("bar_phone_call");
        assertEquals(CallShowManageActivity.class, manage.getClass());
        RecyclerView list = (RecyclerView) laidOut(ScreenWalker.findByName(manage.getWindow().getDecorView(), "recycler_view"));
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        assertEquals("its video is not on the device", RemakeCallShowActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }

    @Test
    public void wallpaperManagementListsTheBoughtWallpapersAndOpensTheRemake() throws Exception {
        backend.set("purchased/2", templates(2));
        FragmentActivity manage = openFromMine("bar_phone_paper");
        assertEquals(WallPagerManageActivity.class, manage.getClass());
        RecyclerView list = (RecyclerView) laidOut(ScreenWalker.findByName(manage.getWindow().getDecorView(), "recycler_view"));
        assertEquals(2, list.getAdapter().getItemCount());
        AdGateAspect.aspectOf().reset();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ScreenWalker.settle();
        assertEquals(RemakeWallPagerActivity.class.getName(), ScreenWalker.nextStarted().getComponent().getClassName());
    }
}

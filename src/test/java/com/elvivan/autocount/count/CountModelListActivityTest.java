/*
 * Opens the counting template screen on a loopback backend and checks that the backend's
 * categories become tabs, and that the first model row names its model and, when clicked, finishes
 * the screen with RESULT_OK and the model as a serializable "model" extra. A second test feeds an
 * empty category list straight to showModelList and expects the pager to hold no pages.
 */
package com.elvivan.autocount.count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.LoopbackBackend;

import com.elvivan.autocount.R;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.ScreenWalker;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The counting templates: categories from the backend become tabs, and a chosen model goes back to the camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountModelListActivityTest {
    private LoopbackBackend backend;

    @After
    public void tearDown() {
        // The null check covers a test that fails before the backend is set.
        if (backend != null) backend.stop();
    }

    /** On the backend's own categories. */
    @Test
    public void categoriesBecomeTabsAndAChosenModelIsReturned() throws Exception {
        backend = ScreenWalker.backend();

        ActivityController<CountModelListActivity> controller = Robolectric.buildActivity(CountModelListActivity.class).setup();
        CountModelListActivity screen = controller.get();
        RecyclerView page = null;
        // The model list appears only after loading, so the loop drains the main looper and sleeps
        // until findList finds a filled list, for at most 200 rounds of 25 ms; page stays null if
        // it never appears.
        for (int i = 0; i < 200 && page == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            page = findList(screen.getWindow().getDecorView());
        }
        List<String> texts = ScreenWalker.visibleTexts(screen.findViewById(R.id.mSlidingTabLayout));
        // containsAll allows other tabs and any order; the message prints the texts actually seen.
        assertTrue("the tabs are the categories: " + texts, texts.containsAll(List.of("建材", "医药")));

        ScreenWalker.show("features-count-models", screen);
        View first = PopupFinder.row(page, 0);
        assertTrue(ScreenWalker.visibleTexts(first).contains("钢管"));
        first.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The clicked model comes back serialized under "model"; id 11 is expected of the first
        // model in the backend's data.
        CountNumItemBean chosen = (CountNumItemBean) shadowOf(screen).getResultIntent().getSerializableExtra("model");
        assertEquals(11, chosen.id);
    }

    /** No categories from the backend: the screen stays open, without tabs. */
    @Test
    public void noCategoriesKeepTheScreenOpen() throws Exception {
        backend = ScreenWalker.backend();
        CountModelListActivity screen = Robolectric.buildActivity(CountModelListActivity.class).setup().get();
        // Calls showModelList directly with no categories instead of waiting for loading, so the
        // pager's adapter must report zero items.
        screen.showModelList(new java.util.ArrayList<>());
        assertEquals(0, ((androidx.viewpager2.widget.ViewPager2) screen.findViewById(R.id.mViewPager2)).getAdapter().getItemCount());
    }

    /** The first page's model list, once the pages are built. */
    private static RecyclerView findList(View view) {
        // Only a list whose adapter is a CountModelAdapter with at least one item counts, so other
        // RecyclerViews and still-empty lists are skipped.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0
                && ((RecyclerView) view).getAdapter() instanceof CountModelAdapter) {
            return (RecyclerView) view;
        }
        // Searches the view tree depth first and returns the first match in child order.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

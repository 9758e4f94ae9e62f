/*
 * Opens the guide screen with two GuidePageBean entries, each holding only a video URL, and walks
 * it with the next_step button. The button's label must change on the last page, and pressing it
 * there must start MainActivity and finish the guide. Views are found by resource name inside the
 * current page's view, which page() locates after laying the pager out by hand.
 */
package com.elvivan.implement_module_scanner.ui.function.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.elvivan.implement_module_scanner.ui.function.guide.fragment.GuidePageVideoFragment;

import com.elvivan.implement_module_scanner.ui.MainActivity;
import com.elvivan.module.bean.GuidePageBean;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScreenWalker;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

/** The scanner's video guide: next pages through the videos; the last page's button opens the main page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanGuideActivityTest {

    /** The view of the page in front, after laying the pager out. */
    private static View page(Activity guide) {
        // The pager is measured and laid out at a fixed 1080×1600 and then settled. The front page
        // is the GuidePageVideoFragment whose getIndex equals the pager's getCurrentItem.
        View pager = ScreenWalker.findByName(guide.getWindow().getDecorView(), "view_pager2");
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1600);
        ScreenWalker.settle();
        int current = ((ViewPager2) pager).getCurrentItem();
        for (Fragment f : ((FragmentActivity) guide).getSupportFragmentManager().getFragments()) {
            if (f instanceof GuidePageVideoFragment && ((GuidePageVideoFragment) f).getIndex() == current) return f.getView();
        }
        // The message lists the fragments present, to show which page is missing.
        throw new AssertionError("no page " + current + " among " + ((FragmentActivity) guide).getSupportFragmentManager().getFragments());
    }

    private static View view(Activity guide, String name) {
        // Searches only the front page's view tree, so each call re-lays out the pager and finds
        // the current page afresh.
        return ScreenWalker.findByName(page(guide), name);
    }

    @Test
    public void nextPagesThroughTheVideosAndTheLastOpensTheMainPage() throws Exception {
        RouterContext.useThisTestsApplication();
        ArrayList<GuidePageBean> pages = new ArrayList<>();
        // Two pages: one press reaches the last page and a second press leaves the guide.
        for (int i = 0; i < 2; i++) {
            GuidePageBean bean = new GuidePageBean();
            bean.setFile("https://cdn.example/guide/" + i + ".mp4");
            pages.add(bean);
        }
        Activity guide = ScreenWalker.start(new Intent(ScreenWalker.app(), ScanGuideActivity.class).putExtra("guide_pages", pages));
        ScreenWalker.show("scanner-camera-guide", guide);

        assertEquals("下一页", ((TextView) view(guide, "next_step")).getText().toString());
        view(guide, "next_step").performClick();
        ScreenWalker.settle();
        assertEquals("立即使用", ((TextView) view(guide, "next_step")).getText().toString());
        // On the last page experlence_immediately stays hidden and next_step carries the final
        // label.
        assertEquals(View.GONE, view(guide, "experlence_immediately").getVisibility());

        view(guide, "next_step").performClick();
        ScreenWalker.settle();
        // The second press must have started MainActivity and put the guide into finishing.
        Intent next = ScreenWalker.nextStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}

/*
 * Navigates through ARouter to the rich-text route with HTML under "content", starts the captured
 * intent, and checks two things: the TextView shows the paragraph and link text separated by a
 * blank line, and it holds exactly one URLSpan with the anchor's href.
 */
package com.elvivan.module.common.pack_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elvivan.module.common.R;
import com.elvivan.start.ScreenWalker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rich-text page: the HTML handed over under "content" shows as text with its links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RichTextActivityTest {
    @Test
    public void theHandedOverHtmlShowsWithItsLink() throws Exception {
        com.elvivan.start.RouterContext.useThisTestsApplication();
        // The navigation is recorded rather than launched, so the intent is taken from
        // ScreenWalker and started by hand.
        ARouter.getInstance().build("/common/mine/RichTextActivity")
                .withString("content", "<p>会员协议</p><a href=\"https://example.org/terms\">条款</a>").navigation();
        Intent intent = ScreenWalker.nextStarted();
        assertNotNull("the route opens the page", intent);
        RichTextActivity screen = (RichTextActivity) ScreenWalker.start(intent);

        ScreenWalker.show("common-docs-rich-text", screen);
        TextView text = screen.findViewById(R.id.rich_text_view);
        // The paragraph ends in a blank line before the link text; trim removes any trailing
        // newlines from the rendering.
        assertEquals("会员协议\n\n条款", text.getText().toString().trim());
        // Collects link spans over the whole text; only the anchor should produce one.
        URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://example.org/terms", links[0].getURL());
    }
}

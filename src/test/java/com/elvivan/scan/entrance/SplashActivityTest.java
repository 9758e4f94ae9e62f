/*
 * Robolectric tests of the app's first start from the launcher intent: the splash agreement popup,
 * accepting it, refusing it with the retain popup as a second chance, the agreement links, and the
 * tourist session. Popup views are found by id name through ScreenWalker and PopupFinder, and
 * screens started in turn are read with ScreenWalker.nextStarted() and opened with
 * ScreenWalker.start(). Consent and login state are checked in AppPrefs. Every test except the
 * tourist one points routing at this test's app first, either directly or through
 * refuseAgreement().
 */
package com.elvivan.scan.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvivan.module.common.util.AppPrefs;
import com.elvivan.module.common.widget.dialog.UserRetainXPopup;
import com.elvivan.scan.entrance.activity.AgreementActivity;
import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.MainActivity;
import com.elvivan.start.PopupFinder;
import com.elvivan.start.RouterContext;
import com.elvivan.start.ScannerShowApp;
import com.elvivan.start.ScreenWalker;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import me.charity.core.aop.AdGateAspect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest {

    @Test
    public void launcherShowsAgreementThenAcceptLeadsToMainTabs() throws Exception {
        RouterContext.useThisTestsApplication();
        assertTrue(ScreenWalker.app() instanceof ScannerShowApp);
        RouterContext.useThisTestsApplication(); // an earlier test class of this graphics mode may have met ARouter first
        Intent launch = ScreenWalker.launcherIntent();
        // The launcher intent must resolve to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = ScreenWalker.start(launch);
        // front(splash) is the popup currently shown over the splash, where the accept button is
        // looked up.
        View accept = ScreenWalker.findByName(ScreenWalker.front(splash), "tv_ok");
        assertNotNull("the agreement popup shows its accept button on first start", accept);
        accept.performClick();
        ScreenWalker.settle();

        Intent next = ScreenWalker.nextStarted();
        assertNotNull("accepting opens the next screen", next);
        // The guide appears only on a first run; otherwise accepting opens the main screen
        // directly.
        if (GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            // first run: the guide comes first; its "next" on the last page opens the main screen
            GuideActivity guide = (GuideActivity) ScreenWalker.start(next);
            // At most four page turns (i from 0 to 3); because next is assigned in the condition,
            // the loop ends before turning a page once the guide has started another screen.
            for (int i = 0; i <= 3 && (next = ScreenWalker.nextStarted()) == null; i++) {
                guide.goToNextPage();
                ScreenWalker.settle();
            }
            assertNotNull("the guide leads on", next);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = ScreenWalker.start(next);
        View root = main.getWindow().getDecorView();
        // All five bottom tabs must exist and be visible on the main screen.
        for (String tab : new String[] {"tab_home", "tab_document", "tab_scan", "tab_tools", "tab_mine"}) {
            View view = ScreenWalker.findByName(root, tab);
            assertNotNull(tab, view);
            assertEquals(tab, View.VISIBLE, view.getVisibility());
        }
    }

    /** First start, up to the agreement popup, with its refusal shown (the retain popup). */
    private static Activity refuseAgreement() throws Exception {
        // Resets the ad gate and starts the splash from the launcher, then presses tv_quit on the
        // agreement popup; the retain popup must come to the front and nothing may be started.
        RouterContext.useThisTestsApplication();
        AdGateAspect.aspectOf().reset();
        Activity splash = ScreenWalker.start(ScreenWalker.launcherIntent());
        PopupFinder.view(splash, "tv_quit").performClick();
        ScreenWalker.settle();
        assertTrue("a refusal offers a second chance", PopupFinder.front(splash) instanceof UserRetainXPopup);
        assertNull("nothing opens while the user refuses", ScreenWalker.nextStarted());
        return splash;
    }

    @Test
    public void theAgreementsLinkOpensTheUserAgreementAndAgreeingAfterARefusalGoesOn() throws Exception {
        RouterContext.useThisTestsApplication();
        Activity splash = ScreenWalker.start(ScreenWalker.launcherIntent());
        CharSequence text = ((TextView) PopupFinder.view(splash, "agreement_content")).getText();
        // The agreement text must hold exactly two clickable links; clicking the first is checked
        // to open AgreementActivity with type 1.
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("the user agreement and the privacy statement", 2, links.length);
        links[0].onClick(PopupFinder.view(splash, "agreement_content"));
        ScreenWalker.settle();
        Intent page = ScreenWalker.nextStarted();
        assertNotNull(page);
        assertEquals(AgreementActivity.class.getName(), page.getComponent().getClassName());
        // Defaulting to 0 means a missing type extra fails this check.
        assertEquals(1, page.getIntExtra("type", 0));

        // A second splash is started in the same test, this time refused once before agreeing.
        splash = refuseAgreement();
        PopupFinder.view(splash, "tv_ok").performClick();
        ScreenWalker.settle();
        // Agreeing in the retain popup stores the consent in AppPrefs and carries the start on to
        // the guide.
        assertTrue(AppPrefs.isAcceptAgreement());
        Intent next = ScreenWalker.nextStarted();
        assertNotNull("agreeing in the retain popup goes on with the start", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingTwiceClosesTheAppWithoutConsent() throws Exception {
        Activity splash = refuseAgreement();
        // exit_app in the retain popup finishes the splash without storing consent and starts no
        // screen.
        PopupFinder.view(splash, "exit_app").performClick();
        ScreenWalker.settle();
        assertTrue("leaving closes the screens", splash.isFinishing());
        assertFalse(AppPrefs.isAcceptAgreement());
        assertNull(ScreenWalker.nextStarted());
    }

    @Test
    public void aNewUsersFirstStartOpensATouristSessionAndTheMainScreenNoLogin() throws Exception {
        // The backend is stopped in the finally block, so it is released even when an assertion
        // fails.
        backend.LoopbackBackend server = ScreenWalker.backend();
        try {
            Activity splash = ScreenWalker.start(ScreenWalker.launcherIntent());
            PopupFinder.view(splash, "tv_ok").performClick();
            ScreenWalker.settle();
            // Accepting must leave a session that is both logged in and a tourist, with a
            // non-empty device code.
            assertTrue("a tourist session for this device", AppPrefs.isLogin() && AppPrefs.isTourist());
            assertFalse(AppPrefs.getDeviceCode().isEmpty());

            // Drains intents from the splash so the loop below sees only what the main screen
            // starts.
            while (ScreenWalker.nextStarted() != null) { }
            ScreenWalker.start(new Intent(ScreenWalker.app(), MainActivity.class));
            // Checks every intent the main screen starts until none are left; none may point to a
            // class whose name ends in LoginActivity.
            for (Intent next = ScreenWalker.nextStarted(); next != null; next = ScreenWalker.nextStarted()) {
                assertFalse("the member check opens no login", next.getComponent().getClassName().endsWith("LoginActivity"));
            }
        } finally {
            server.stop();
        }
    }
}

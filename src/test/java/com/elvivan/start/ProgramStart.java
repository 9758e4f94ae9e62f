package com.elvivan.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elvivan.scan.entrance.activity.GuideActivity;
import com.elvivan.scan.entrance.activity.MainActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.elvivan.implement_module_scanner.utils.leohelp.ShadowPdfDocument;

/**
 * Starts the program as a person would: the manifest's Application and launcher activity, then
 * every screen the program itself opens, printing each one and saving its picture under
 * target/screens/. As a first-time user it accepts the agreement popup, presses "next" on each guide page, and
 * presses each of the main screen's five tabs.
 * The backend replacement runs on loopback meanwhile. Run it with: mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 * (the pom leaves it out of plain test runs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {ShadowPdfDocument.class, HostDevice.UnsupportedArCore.class})
public class ProgramStart {
    private static final int MAX_SCREENS = 12;

    @Test
    public void run() throws Exception {
        System.out.println("[start] application " + ScreenWalker.app().getClass().getName());
        // the app's backend, replaced on loopback; the program's requests go to it
        backend.LoopbackBackend server = backend.LoopbackBackend.start(0);
        me.charity.core.net.RxHttpInit.baseUrl = server.getBaseUrl();
        // the phone's camera, and the permissions its user grants when asked (the PDF natives and ARCore on a phone it does not support: the shadows above)
        HostDevice.addBackCamera();
        HostDevice.grantAskedPermissions();
        System.setProperty(com.elvivan.scan.toolbox.presenter.OcrPresenter.OCR_URL_PROPERTY, server.getBaseUrl()); // the toolbox's text recognition too
        Intent next = ScreenWalker.launcherIntent();
        Set<String> seen = new HashSet<>();
        int index = 0;
        while (next != null && index < MAX_SCREENS) {
            Activity activity = ScreenWalker.start(next);
            ScreenWalker.show(++index, activity);
            View accept = ScreenWalker.findByName(ScreenWalker.front(activity), "tv_ok");
            if (accept != null && seen.add("accept")) {
                System.out.println("[start] pressing the agreement's accept button");
                accept.performClick();
                ScreenWalker.settle();
                ScreenWalker.show(++index, activity);
            }
            next = ScreenWalker.nextStarted();
            // the guide: "next" on each page, as a new user presses it, until the program opens the main screen
            for (View button; next == null && activity instanceof GuideActivity && index < MAX_SCREENS
                    && (button = shown(activity.getWindow().getDecorView(), "tv_next")) != null; ) {
                System.out.println("[start] pressing the guide's " + ((TextView) button).getText());
                button.performClick();
                ScreenWalker.settle();
                next = ScreenWalker.nextStarted();
                if (next == null) {
                    ScreenWalker.show(++index, activity);
                }
            }
            if (activity instanceof MainActivity) {
                // what the main screen opens at its start (member centre, login) comes first; then its five tabs
                for (; next != null && next.getComponent() != null && index < MAX_SCREENS; next = ScreenWalker.nextStarted()) {
                    ScreenWalker.show(++index, ScreenWalker.start(next));
                }
                for (String tab : new String[]{"tab_home", "tab_document", "tab_scan", "tab_tools", "tab_mine"}) {
                    System.out.println("[start] pressing the main screen's " + tab);
                    ScreenWalker.findByName(activity.getWindow().getDecorView(), tab).performClick();
                    ScreenWalker.settle();
                    Intent opened = ScreenWalker.nextStarted();
                    ScreenWalker.show(++index, opened == null ? activity : ScreenWalker.start(opened));
                }
                next = ScreenWalker.nextStarted();
            }
            if (next == null) {
                System.out.println("[start] " + activity.getClass().getSimpleName() + " stays; nothing more was opened");
            } else if (next.getComponent() == null) {
                System.out.println("[start] opened without a component: " + next);
                next = null;
            }
        }
    }

    /** The view with this id name that lies on the screen (not on a pager's page beside it), or null. */
    private static View shown(View view, String idName) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view == ScreenWalker.findByName(view, idName) && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.elvivan.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a person would: the manifest's Application and launcher activity, then
 * every screen the program itself opens, printing each one and saving its picture under
 * target/screens/. Only the agreement popup's accept button is pressed (as a first-time user must).
 * The backend replacement runs on loopback meanwhile. Run it with: mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 * (the pom leaves it out of plain test runs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {
    private static final int MAX_SCREENS = 12;

    @Test
    public void run() throws Exception {
        System.out.println("[start] application " + ScreenWalker.app().getClass().getName());
        // the app's backend, replaced on loopback; the program's requests go to it
        backend.LoopbackBackend server = backend.LoopbackBackend.start(0);
        me.charity.core.net.RxHttpInit.baseUrl = server.getBaseUrl();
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
            if (next == null) {
                System.out.println("[start] " + activity.getClass().getSimpleName() + " stays; nothing more was opened");
            } else if (next.getComponent() == null) {
                System.out.println("[start] opened without a component: " + next);
                next = null;
            }
        }
    }
}

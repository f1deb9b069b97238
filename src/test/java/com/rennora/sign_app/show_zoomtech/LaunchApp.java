/*
 * Diagnostic run rather than a check. It asserts nothing, and prints the visible texts of the
 * launcher screen and then of the player so that a run can be read by eye.
 */
package com.rennora.sign_app.show_zoomtech;

import static com.rennora.sign_app.show_zoomtech.AppTestSupport.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a device does, from the manifest's launcher entry, prints
 * what the start screen shows, taps Listen and prints what the player shows.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        resetAppState();
        // This launcher activity is built only for printing; openPlayer launches a fresh one to
        // reach the player.
        Activity start = launch();
        System.out.println("== " + start.getClass().getSimpleName() + ": " + texts(start.getWindow().getDecorView()));
        Activity player = openPlayer();
        System.out.println("== " + player.getClass().getSimpleName() + ": " + texts(player.getWindow().getDecorView()));
    }
}

/*
 * Robolectric tests of the start screen's buttons. Each test taps a view on a freshly launched
 * activity. It then checks the intent that was started, read from the shadow's queue of started
 * activities, and whether the screen finished. setUp resets app state and launches the screen
 * through AppTestSupport, and assertShareChooser holds the checks on the share intent.
 */
package com.rennora.sign_app.show_zoomtech;

import static com.rennora.sign_app.show_zoomtech.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.R;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    Activity start;

    @Before
    public void setUp() throws Exception {
        resetAppState();
        start = launch();
    }

    @Test
    public void startScreenOpensAndTheNoteSpinsAgainOnATap() throws Exception {
        // A second activity is built here, apart from start, to check which class the launcher
        // creates and what animation it starts with.
        Activity opened = launcher().create().get();
        assertTrue(opened instanceof shoof_firest_run_activitysplashy);
        View note = opened.findViewById(R.id.img_note);
        Animation spin = note.getAnimation();
        assertTrue(spin instanceof RotateAnimation);
        note.performClick();
        assertTrue(note.getAnimation() instanceof RotateAnimation);
        // assertNotSame proves the tap starts a new RotateAnimation rather than leaving the first
        // one attached.
        assertNotSame(spin, note.getAnimation());
    }

    @Test
    public void listenOpensThePlayerAndClosesTheStartScreen() {
        start.findViewById(R.id.txt_start_lsitn).performClick();
        // The screen must finish as well as start the player; getNextStartedActivity takes the
        // oldest queued intent.
        assertTrue(start.isFinishing());
        assertEquals(showf_the_rootActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOffersTheAppNameAndItsStoreLink() {
        start.findViewById(R.id.txt_share_start).performClick();
        assertShareChooser(start);
    }

    /**
     * The share intent is wrapped in a chooser, so the ACTION_SEND intent is read from the
     * chooser's EXTRA_INTENT.
     */
    static void assertShareChooser(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String name = from.getString(R.string.app_name);
        assertEquals(name, send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the app name, two spaces, then the store link; any change to the spacing
        // fails the match.
        assertEquals(name + "  https://play.google.com/store/apps/details?id=com.rennora.sign_app.show_zoomtech",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreListing() {
        start.findViewById(R.id.liner_start_rate_app).performClick();
        // Only the data string is checked, not the intent's action.
        assertEquals("market://details?id=com.rennora.sign_app.show_zoomtech",
                shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsClosesTheScreenAndOpensTheDeveloperPage() {
        start.findViewById(R.id.txt_start_mor_app).performClick();
        assertTrue(start.isFinishing());
        // The page id comes from the devloper_home string resource.
        assertEquals("https://play.google.com/store/apps/developer?id=" + start.getString(R.string.devloper_home),
                shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyPolicyOpensOnBothScreens() throws Exception {
        start.findViewById(R.id.text_police).performClick();
        assertEquals(start.getString(R.string.policy_url), shadowOf(start).getNextStartedActivity().getDataString());

        // The player opened by openPlayer must open the same policy_url string, read here from the
        // start screen's resources.
        Activity player = openPlayer();
        player.findViewById(R.id.text_police).performClick();
        assertEquals(start.getString(R.string.policy_url), shadowOf(player).getNextStartedActivity().getDataString());
    }
}

/*
 * Robolectric tests of the rating prompt shown when the player opens. No prompt appears on the
 * first launch and one appears on the second. Yes or no ends the prompts for good, while cancel
 * only defers them to the next launch. Launch counts carry over between openPlayer calls within a
 * test, and each answer is confirmed by its toast.
 */
package com.rennora.sign_app.show_zoomtech;

import static com.rennora.sign_app.show_zoomtech.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    @Before
    public void setUp() throws Exception {
        resetAppState();
    }

    showf_the_rootActivity player;

    AlertDialog promptOnLaunch() throws Exception {
        // Clears the previous dialog, so one left from an earlier launch is not mistaken for this
        // launch's prompt.
        ShadowAlertDialog.reset();
        player = openPlayer();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Null when this launch showed no prompt.
        return prompt != null && prompt.isShowing() ? prompt : null;
    }

    void answer(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        idle();
    }

    @Test
    public void theSecondLaunchAsksAndYesOpensTheStoreAndEndsThePrompts() throws Exception {
        assertNull(promptOnLaunch());
        AlertDialog prompt = promptOnLaunch();
        assertNotNull(prompt);
        answer(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Yes event", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.rennora.sign_app.show_zoomtech",
                shadowOf(player).getNextStartedActivity().getDataString());
        assertNull(promptOnLaunch());
    }

    @Test
    public void cancelAsksAgainNextLaunchWhileNoEndsThePrompts() throws Exception {
        promptOnLaunch();
        // Cancelling gives no answer, so the third launch asks again.
        promptOnLaunch().cancel();
        idle();
        assertEquals("Cancel event", ShadowToast.getTextOfLatestToast());

        answer(promptOnLaunch(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("No event", ShadowToast.getTextOfLatestToast());
        assertNull(promptOnLaunch());
    }
}

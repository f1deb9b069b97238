/*
 * Robolectric tests of the player screen against the shared AppUtils state. They cover the bundled
 * clips in the row list, the horizontal strip and the pager; playing and stopping from pages, rows
 * and the stop button; next and previous wrapping around; seeking by holding buttons and by the
 * bar; and phone calls interrupting playback. playTrack starts a polling thread that reads
 * AppUtils.mediaPlayer, so each test ends by releasing the player and draining the main looper.
 * Several tests swap in MediaPlayer subclasses that throw, as a device's player does in a bad
 * state.
 */
package com.rennora.sign_app.show_zoomtech;

import static com.rennora.sign_app.show_zoomtech.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rennora.sign_app.show_zoom.TrackAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.res.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    showf_the_rootActivity player;

    @Before
    public void setUp() throws Exception {
        resetAppState();
        player = openPlayer();
    }

    // the polling thread that playTrack starts posts while a clip plays: no test leaves one playing
    @After
    public void tearDown() throws Exception {
        AppUtils.releaseMediaPlayer();
        // The pause gives the polling thread time to post anything pending. idle then runs those
        // posts now, so none of them lands in the next test.
        Thread.sleep(50);
        idle();
    }

    // the pager's pages hold views with the same ids: look under the player's own controls
    String text(int id) {
        View controls = player.findViewById(R.id.funpane_anchor);
        return ((TextView) controls.findViewById(id)).getText().toString();
    }

    View pagerPage(int position) {
        ViewPager pager = player.findViewById(R.id.hicvp);
        // A page's title is the file name without digits and extension. For example, "01 Morning
        // Bell.mp3" becomes " Morning Bell", keeping the leading space.
        String title = player.playlistAdapter.tracks.get(position).getFileName()
                .replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", "");
        // Only pages the pager has instantiated are its children, so a page far from the current
        // one is not found and the search throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.title)).getText().toString().equals(title)) {
                return page;
            }
        }
        throw new AssertionError("no page for " + title);
    }

    @Test
    public void everyBundledClipIsListedInBothListsAndThePager() {
        assertEquals(3, AppUtils.tracks.size());
        Track first = AppUtils.tracks.get(0);
        assertEquals(CLIPS[0], first.getFileName());
        assertEquals(player.getString(R.string.artist_name), first.getArtist());
        assertEquals(3, first.getDuration());
        // Durations are whole seconds, so the 4075 ms clip reads 4.
        assertEquals(4, AppUtils.tracks.get(2).getDuration());

        RecyclerView list = player.findViewById(R.id.tracks);
        RecyclerView strip = player.findViewById(R.id.recycl_horizontal);
        assertTrue(list.getAdapter() instanceof TrackAdapter);
        assertSame(list.getAdapter(), strip.getAdapter());
        assertEquals(3, list.getAdapter().getItemCount());
        View row = row(list, 1);
        assertEquals(" Soft Chime", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("00:02", ((TextView) row.findViewById(R.id.duration)).getText().toString());
        assertEquals(3, ((ViewPager) player.findViewById(R.id.hicvp)).getAdapter().getCount());

        // Tapping the list itself toggles its selected state.
        list.performClick();
        assertTrue(list.isSelected());
        list.performClick();
        assertFalse(list.isSelected());
    }

    @Test
    public void aPagerPagePlaysItsTrackAndStopsItOnTheNextTap() throws Exception {
        // Playing from a page also shows the control panel and fills in its duration from the
        // playing track.
        pagerPage(0).performClick();
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        assertTrue(AppUtils.tracks.get(0).isPlaying());
        assertEquals("00:03", text(R.id.duration));
        assertEquals(View.VISIBLE, player.findViewById(R.id.funpane_anchor).getVisibility());

        pagerPage(0).performClick();
        // Stopping from a page releases the player and leaves AppUtils.mediaPlayer null, rather
        // than just pausing it.
        assertNull(AppUtils.mediaPlayer);
        assertFalse(AppUtils.tracks.get(0).isPlaying());
        // The wait and idle let posted updates run before the track name is read.
        Thread.sleep(50);
        idle();
        assertEquals(" Morning Bell", text(R.id.txt_track_name));
    }

    @Test
    public void aListRowPlaysItsTrackAndStopsItOnTheNextTap() {
        RecyclerView list = player.findViewById(R.id.tracks);
        row(list, 2).findViewById(R.id.ib_play_circle).performClick();
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        assertTrue(AppUtils.tracks.get(2).isPlaying());
        assertEquals(2, AppUtils.selectedIndex);
        // The row is looked up again, so the check reads the view as rebound after the track
        // started.
        assertEquals(R.drawable.shoof_pausee,
                shadowOf(((ImageView) row(list, 2).findViewById(R.id.ib_play_circle)).getDrawable()).getCreatedFromResId());

        row(list, 2).findViewById(R.id.ib_play_circle).performClick();
        assertNull(AppUtils.mediaPlayer);
        assertFalse(AppUtils.tracks.get(2).isPlaying());
    }

    @Test
    public void stopButtonPausesAPlayingTrackAndOtherwiseRestartsTheSelectedOne() {
        ImageView stop = player.findViewById(R.id.stop_all);
        // Set to match playTrack's index, because the stop button's restart uses selectedIndex.
        AppUtils.selectedIndex = 1;
        player.playTrack(1);
        // While a track plays, stop pauses without releasing: the player stays and paused is set.
        stop.performClick();
        assertFalse(AppUtils.mediaPlayer.isPlaying());
        assertTrue(player.paused);
        assertEquals(R.drawable.shoof_pig_play, shadowOf(stop.getDrawable()).getCreatedFromResId());

        // A second tap restarts the selected track and swaps back to the pause drawable. The last
        // tap pauses it again, so the test ends with nothing playing.
        stop.performClick();
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        assertTrue(AppUtils.tracks.get(1).isPlaying());
        assertEquals(R.drawable.shoof_big_paus, shadowOf(stop.getDrawable()).getCreatedFromResId());
        stop.performClick();
    }

    @Test
    public void nextAndPreviousWrapAroundAndAFinishedClipMovesOn() {
        View stop = player.findViewById(R.id.stop_all);
        // Starting at the last index, next wraps to 0, and previous then wraps from 0 back to 2.
        AppUtils.selectedIndex = 2;
        player.findViewById(R.id.next_main).performClick();
        assertEquals(0, AppUtils.selectedIndex);
        assertTrue(AppUtils.tracks.get(0).isPlaying());
        player.findViewById(R.id.previous_main).performClick();
        assertEquals(2, AppUtils.selectedIndex);
        assertSame(AppUtils.tracks.get(2), AppUtils.currentTrack);

        stop.performClick();
        // Completion fires on the paused player at index 2 and still moves on, wrapping to 0 and
        // playing it.
        shadowOf(AppUtils.mediaPlayer).invokeCompletionListener();
        assertEquals(0, AppUtils.selectedIndex);
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        stop.performClick();
    }

    @Test
    public void aPlayerThatCannotPauseIsStillReleasedAndTheNextTrackPlays() {
        // on a device, a player that is idle, stopped or has failed throws on pause
        MediaPlayer failed = new MediaPlayer() {
            @Override
            public void pause() {
                throw new IllegalStateException();
            }
        };
        // Installed as the current player, so next must release it despite the throw.
        AppUtils.mediaPlayer = failed;
        player.findViewById(R.id.next_main).performClick();
        // END is the shadow's state after release, which shows the failed player was released
        // before the next track started.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(failed).getState());
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        player.findViewById(R.id.stop_all).performClick();
    }

    @Test
    public void aPlayerReleasedWhileThePollingThreadReadsItRestartsPlaybackOnTheUiThread() throws Exception {
        // Play and pause first, so a real track is selected, then let pending posts run.
        player.playTrack(0);
        player.findViewById(R.id.stop_all).performClick();
        Thread.sleep(50);
        idle();
        // a track change is releasing the player while the polling thread reads it: on a device,
        // a released player throws
        AppUtils.mediaPlayer = new MediaPlayer() {
            @Override
            public boolean isPlaying() {
                throw new IllegalStateException();
            }
        };
        Throwable[] uncaught = new Throwable[1];
        // The activity itself is the polling Runnable. Running it on a plain thread with this
        // handler records anything it fails to catch.
        Thread poll = new Thread(player);
        poll.setUncaughtExceptionHandler((thread, error) -> uncaught[0] = error);
        poll.start();
        poll.join();
        assertNull(uncaught[0]);
        // the restart waits for the UI thread
        shadowOf(Looper.getMainLooper()).runOneTask();
        // After the posted task runs, a new player is playing.
        assertTrue(AppUtils.mediaPlayer.isPlaying());
        player.findViewById(R.id.stop_all).performClick();
    }

    /**
     * Presses a button and keeps it down for the given number of 30 ms steps of looper time, then
     * releases it. The hold's repeats run as posted tasks, so advancing the looper clock is what
     * drives them.
     */
    void hold(View button, int ticks) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int i = 0; i < ticks; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(30));
        }
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // the next tick finds the button released and ends the chain
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    @Test
    public void holdingForwardSeeksForwardHoldingRewindSeeksBackAndTheBarSeeks() {
        player.playTrack(2);
        player.findViewById(R.id.stop_all).performClick();
        // 2000 ms sits midway in the 4075 ms clip, leaving room to move either way.
        AppUtils.mediaPlayer.seekTo(2000);
        idle();

        hold(player.findViewById(R.id.forward_main), 3);
        int forward = AppUtils.mediaPlayer.getCurrentPosition();
        assertTrue("forward moved to " + forward, forward > 2000);

        // each hold starts again from the smallest step
        hold(player.findViewById(R.id.rewind_main), 3);
        // Rewind is expected to undo the forward hold exactly, so three ticks of each must cover
        // the same distance.
        assertEquals(2000, AppUtils.mediaPlayer.getCurrentPosition());

        SeekBar bar = player.findViewById(R.id.progress);
        // The listener is called directly, as a user drag would call it. Progress 1 is expected to
        // seek to 1000 ms, so the bar counts in seconds.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1, true);
        idle();
        assertEquals(1000, AppUtils.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void aCallStopsPlaybackWhichResumesAfterItUnlessTheUserStoppedIt() {
        TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
        player.playTrack(0);
        // A ringing call releases the player, and returning to idle restarts playback.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertNull(AppUtils.mediaPlayer);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(AppUtils.mediaPlayer.isPlaying());

        // After the user pauses, a call still releases the player, but the return to idle does not
        // restart it.
        player.findViewById(R.id.stop_all).performClick();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull(AppUtils.mediaPlayer);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(AppUtils.mediaPlayer);
    }

    @Test
    public void backReleasesThePlayerAndClosesTheApp() {
        player.playTrack(0);
        // Back is expected to release the player as well as finish, so no playback outlives the
        // screen.
        player.onBackPressed();
        assertNull(AppUtils.mediaPlayer);
        assertTrue(player.isFinishing());
    }
}

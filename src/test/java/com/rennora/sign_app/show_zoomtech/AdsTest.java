/*
 * Robolectric tests of ad gating in the player. They cover the banner and interstitial at start,
 * the daily play cap kept in a per-day preferences file, the remote Firebase switch under
 * songs_app/andromotwo/is_active, and canShowAd's check of the unit id and the load count. Each
 * test starts from resetAppState and a player opened through the launcher, because AppUtils holds
 * state for the whole process.
 */
package com.rennora.sign_app.show_zoomtech;

import static com.rennora.sign_app.show_zoomtech.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.res.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    showf_the_rootActivity player;

    @Before
    public void setUp() throws Exception {
        resetAppState();
        player = openPlayer();
    }

    @Test
    public void theBannerLoadsAndAnInterstitialShowsOnATrackChange() {
        assertEquals(View.VISIBLE, player.findViewById(R.id.on_top_firest).getVisibility());
        assertTrue(player.interstitialAd.isLoaded());

        // A track change is expected to leave adPendingResume set and pendingAd cleared.
        player.findViewById(R.id.next_main).performClick();
        assertTrue(player.adPendingResume);
        assertFalse(player.pendingAd);
        // once closed, the next one is requested
        assertTrue(player.interstitialAd.isLoaded());
        // Stops the track that next started, so no playback outlives the test.
        player.findViewById(R.id.stop_all).performClick();
    }

    @Test
    public void todaysPlaysSwitchAdsOffAtTheCap() throws Exception {
        // Opens its own player instead of relying on the one from setUp, because it needs the
        // controller in order to pause and resume.
        Activity start = launch();
        start.findViewById(R.id.liner_start_listn).performClick();
        ActivityController<showf_the_rootActivity> controller = follow(start, showf_the_rootActivity.class);
        player = controller.get();
        String today = player.todayKey();
        // Seeds today's count at one short of maxAdLoads, so the single play below must reach the
        // cap exactly.
        player.getSharedPreferences(today, Context.MODE_PRIVATE).edit()
                .putInt("is_thift", AppUtils.maxAdLoads - 1).commit();
        // today's count is read again on resume
        controller.pause().resume();
        assertTrue(AppUtils.adsEnabled);
        RecyclerView list = player.findViewById(R.id.tracks);
        // One play from the list goes through onPlaybackRefresh. The assertions below expect that
        // play to raise the stored count to maxAdLoads, switch ads off and hide the banner.
        row(list, 0).findViewById(R.id.ib_play_circle).performClick();
        player.findViewById(R.id.stop_all).performClick();

        assertEquals(AppUtils.maxAdLoads, player.getSharedPreferences(today, Context.MODE_PRIVATE).getInt("is_thift", 0));
        assertFalse(AppUtils.adsEnabled);
        assertEquals(View.GONE, player.findViewById(R.id.on_top_firest).getVisibility());
        assertFalse(AppUtils.canShowAd(player.getString(R.string.ful_music)));
    }

    @Test
    public void theRemoteSwitchTurnsAdsOff() throws Exception {
        DatabaseReference isActive = FirebaseDatabase.getInstance().getReference()
                .child("songs_app").child("andromotwo").child("is_active");
        // The test expects each write to reach AppUtils.adsEnabled before setValue returns.
        isActive.setValue(true);
        assertTrue(AppUtils.adsEnabled);
        isActive.setValue(false);
        assertFalse(AppUtils.adsEnabled);

        // a later start reads the switch as it stands
        AppUtils.adsEnabled = true;
        openPlayer();
        assertFalse(AppUtils.adsEnabled);
    }

    @Test
    public void onlyThePublishersAndTestUnitsAreShownAndOnlyBelowTheCap() {
        // One id is expected to pass and one with a different publisher part to fail. Reaching the
        // cap then fails even the accepted id.
        assertTrue(AppUtils.canShowAd("ca-app-pub-3940256099942544/1033173712"));
        assertFalse(AppUtils.canShowAd("ca-app-pub-1111111111111111/2222222222"));
        AppUtils.adLoadCount = AppUtils.maxAdLoads;
        assertFalse(AppUtils.canShowAd("ca-app-pub-3940256099942544/1033173712"));
    }
}

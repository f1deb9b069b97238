package com.rennora.sign_app.show_zoomtech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import app.res.R;

/**
 * Process-wide shared state. The player, track list, selection and ad switches are static, so
 * every screen sees the same values.
 */
public class AppUtils {
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public static List<Track> tracks = new ArrayList<>();
    public static boolean adsEnabled = true;
    public static int selectedIndex = 0;
    public static int adLoadCount = 0;
    public static int maxAdLoads = 5;
    public static Track currentTrack;
    private static String publisherId = "YOUR_PUBLISHER_ID";

    public static ArrayList<String> adUnitIds = new ArrayList<>();

    public static ArrayList<AppItem> apps = new ArrayList<>();

    /**
     * One instance is shared by every click animation. With damping 0.2 and frequency 10, it ends
     * about 0.006 above 1 at input 1.
     */
    public static DampedCosineInterpolator dampedInterpolator = new DampedCosineInterpolator(0.2, 10.0);

    @SuppressLint("ResourceType")
    public static Animation getClickAnimation(Context context) {
        // Each call loads a new Animation instance, already set to the shared interpolator.
        Animation animation = AnimationUtils.loadAnimation(context, R.animator.milkshake);
        animation.setInterpolator(dampedInterpolator);
        return animation;
    }

    /**
     * Appends on each call, so calling it twice lists every id twice.
     */
    public static void loadAdUnitIds() {
        adUnitIds.add("ca-app-pub-YOUR_PUBLISHER_ID/YOUR_AD_UNIT_ID_1");
        adUnitIds.add("ca-app-pub-YOUR_PUBLISHER_ID/YOUR_AD_UNIT_ID_2");
        adUnitIds.add("ca-app-pub-YOUR_PUBLISHER_ID/YOUR_AD_UNIT_ID_3");
        adUnitIds.add("ca-app-pub-YOUR_PUBLISHER_ID/YOUR_AD_UNIT_ID_4");
    }

    // ads load only while enabled, below the load cap, and for this publisher's or Google's test units
    public static boolean canShowAd(String adUnitId) {
        // The cap and the on/off switch are checked before any unit id, so they apply to every
        // unit.
        if (adLoadCount >= maxAdLoads) {
            return false;
        }
        if (!adsEnabled) {
            return false;
        }
        if (adUnitId.contains("ca-app-pub-YOUR_PUBLISHER_ID") && adUnitId.contains(publisherId)) {
            return true;
        } else if (adUnitId.contains("ca-app-pub-YOUR_PUBLISHER_ID")) {
            return true;
        }
        if (adUnitId.contains("3940256099942544")) {
            return true;
        }
        return false;

    }

    /**
     * After a full run, mediaPlayer is null until it is reassigned. A player that can't pause or
     * stop (idle, stopped or failed) is still reset and released; any other exception is
     * swallowed, and the remaining steps are skipped.
     */
    public static void releaseMediaPlayer() {
        try {

            try {
                mediaPlayer.pause();
                mediaPlayer.stop();
            } catch (IllegalStateException notPlaying) {
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception ex) {

        }
    }
}

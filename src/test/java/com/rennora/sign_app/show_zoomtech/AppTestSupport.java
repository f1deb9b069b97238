/*
 * Each test calls resetAppState first, then launch or openPlayer. follow picks up the Intent an
 * activity has just started and builds that activity, and row and texts read the resulting views.
 * Clips are registered with the Robolectric shadows by their offset in the package, so code that
 * opens the same asset later finds the registered durations.
 */
package com.rennora.sign_app.show_zoomtech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device does, from the manifest's launcher entry, and stands in for the
 * device's decoder: under Robolectric no codec reads the clips, so each bundled clip is given its
 * real duration.
 */
public class AppTestSupport {

    /** The bundled clips and their real durations in ms, in the asset listing's order. */
    static final String[] CLIPS = {"01 Morning Bell.mp3", "02 Soft Chime.mp3", "03 Night Alarm.mp3"};
    /**
     * Parallel to CLIPS by index. The app shows them in whole seconds, for example 3056 as 3.
     */
    static final int[] DURATIONS = {3056, 2063, 4075};

    /** Clears the process-wide state that one test's activities leave in AppUtils. */
    static void resetAppState() throws Exception {
        // A fresh player replaces any player an earlier test left released or null.
        AppUtils.mediaPlayer = new MediaPlayer();
        AppUtils.tracks.clear();
        AppUtils.adsEnabled = true;
        AppUtils.selectedIndex = 0;
        AppUtils.adLoadCount = 0;
        AppUtils.currentTrack = null;
        AppUtils.adUnitIds.clear();
        // Clears the whole Firebase tree, so a remote switch set in one test does not reach the
        // next.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        // a clip's data source is keyed by its offset in the package, as a decoder would see it
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (int i = 0; i < CLIPS.length; i++) {
            AssetFileDescriptor fd = assets.openFd("file_show/" + CLIPS[i]);
            // Built from the same string the transform yields, so the metadata and media info
            // below match the app's lookups.
            DataSource source = DataSource.toDataSource("apk@" + fd.getStartOffset());
            ShadowMediaMetadataRetriever.addMetadata(source,
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(DURATIONS[i]));
            // The second MediaInfo argument is the preparation delay; 0 makes prepare complete at
            // once.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(DURATIONS[i], 0));
            // Only the offset is needed, so the descriptor is closed straight away.
            fd.close();
        }
    }

    /** Builds the activity that the manifest names as the launcher, as a device starts it. */
    static ActivityController<? extends Activity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves through the package manager, so the tests follow whatever activity the manifest
        // marks as launcher instead of naming a class.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, main);
    }

    static Activity launch() throws Exception {
        // setup drives create, start, post-create, resume and visible in that order.
        return launcher().setup().get();
    }

    /** Starts the activity that the given one has just started. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the Intent from the queue, so each started activity can
        // be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(expected, next).setup();
    }

    /** From the launcher, taps Listen and opens the player it starts. */
    static showf_the_rootActivity openPlayer() throws Exception {
        Activity start = launch();
        start.findViewById(app.res.R.id.liner_start_listn).performClick();
        showf_the_rootActivity player = follow(start, showf_the_rootActivity.class).get();
        // Runs tasks posted during start-up, so the player's lists and data are ready before a
        // test reads them.
        idle();
        return player;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out at a given size, so that each of its rows is bound. */
    static View row(RecyclerView list, int position) {
        // 1080 by 4000 px is tall enough for every row these tests use to be laid out and bound.
        // Without measure and layout, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Every text shown under a view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown also checks the parents, so text under a hidden or gone parent is skipped and
        // only what a user would see is collected.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Walks depth-first in child order, so the texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}

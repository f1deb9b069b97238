/*
 * Lists the audio files bundled in the "file_show" assets folder, plays them through the one
 * MediaPlayer held in AppUtils, and can copy a chosen file to external storage and make it the
 * default ringtone, notification or alarm sound. Playback always goes through playTrack. It may
 * show a pending interstitial, mark the selected track, recreate the player, and start a
 * background thread (run) that polls the position and pushes it to the views on the UI thread. The
 * track list, the playing index and the player are static AppUtils state that this class shares
 * with its adapters, which call back through the PlaybackListener methods. A counter kept per
 * calendar day in SharedPreferences turns ads off once it reaches AppUtils.maxAdLoads. A Firebase
 * value can also turn them off. Phone call state stops playback and restarts it when the call
 * ends.
 */
package com.rennora.sign_app.show_zoomtech;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.res.R;
import app.res2.DrawableResources;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kobakei.ratethisapp.RateThisApp;
import com.rennora.sign_app.show_zoom.TrackAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adapters report taps through the PlaybackListener callbacks (onTrackPlay, onTrackStop,
 * onTrackSelected, onPlaybackRefresh). The Runnable side is the progress-polling loop in run(),
 * which playTrack starts on a new Thread after each start.
 */
public class showf_the_rootActivity extends AppCompatActivity
        implements PlaybackListener, Runnable{

    /**
     * Milliseconds jumped by the next seek tick. Each press of rewind or forward resets it to 0,
     * and SeekRunnable grows it by 50 per tick, so the jumps speed up the longer the button is
     * held.
     */
    public int seekStep;
    AppListAdapter categoryAdapter;
    AdsListAdapter moreAppsAdapter;
    ValueEventListener valueListener;
    /**
     * Root of the default Realtime Database, read at field initialisation. adSwitchRef below is
     * derived from it.
     */
    DatabaseReference
            databaseRef = FirebaseDatabase.getInstance().getReference();
    // the remote switch for ads: the listener is added and removed at this one path
    DatabaseReference adSwitchRef = databaseRef.child("songs_app").child("andromotwo");
    ImageView previousButton;
    ImageView nextButton;
    ImageView stopButton;
    ImageView rewindButton;
    ImageView forwardButton;
    ImageView shareButton;
    RecyclerView horizontalRecycler;
    HorizontalInfiniteCycleViewPager cyclePager;
    RecyclerView moreAppsRecycler;
    TrackAdapter trackAdapter;
    TrackPagerAdapter playlistAdapter;
    SlidingPaneLayout slidingPanel;
    LinearLayout progressPane;
    LinearLayout controlPane;
    TextView artistText;
    TextView trackText;
    TextView timeText;
    private TextView durationText;
    RecyclerView trackRecycler;
    SeekBar progressBar;
    /**
     * Position last chosen for the ringtone dialog. onRequestPermissionsResult uses it to reopen
     * the dialog for the same track. Playback itself follows AppUtils.selectedIndex.
     */
    int selectedIndex = 0;
    RecyclerView categoryRecycler;
    boolean paused = false;
    /**
     * Set by playTrack and cleared by the stop button. When a call ends (CALL_STATE_IDLE),
     * playback restarts only while this is true.
     */
    boolean resumeOnCallEnd;
    private AdView bannerAd;
    // Refreshes the now-playing views on the UI thread
    Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            // startProgressThread runs this on a new Thread, so in that case the views are updated
            // through runOnUiThread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshNowPlaying();
                    }
                });
            } else {
                refreshNowPlaying();
            }
        }
    };
    InterstitialAd interstitialAd;
    boolean stopped = false;
    /**
     * Set after an interstitial is shown. Together with stopped, it lets onResume count one play
     * when the user comes back from the ad.
     */
    boolean adPendingResume = false;
    /**
     * Asks the next playTrack to try the interstitial. Cleared once an ad is shown or when the
     * daily limit is reached.
     */
    boolean pendingAd;
    /**
     * Starts true. onCreate clears it before the first onResume, and onResume skips all of its
     * work whenever it is true.
     */
    boolean resumeReady = true;
    /**
     * Title shown by refreshNowPlaying. playTrack sets it before it starts the thread that reads
     * it.
     */
    String currentTitle;
    private Button callButton;
    private Button notifyButton;
    private Button clockButton;
    private Button allButton;
    private BottomDialog bottomDialog;
    PhoneStateListener phoneListener;
    /**
     * Track indexes toggled by clicks on trackRecycler, keyed by AppUtils.selectedIndex at click
     * time.
     */
    private SparseBooleanArray selectedTracks = new SparseBooleanArray();
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void applyTransparentWindow(Activity activity) {

        if (Build.VERSION.SDK_INT >= 21) {
            Drawable background = activity.getResources().getDrawable(R.drawable.gradient_3fun);
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }
    @Override
    public void onTrackPlay( int index, boolean newTrack) {

        pendingAd = newTrack;
        artistText.setText("");

        durationText.setText(DateUtils.formatElapsedTime(AppUtils.tracks.get(index).getDuration()));
        playTrack(index);
    }
    @Override
    public void onTrackStop(int index) {

        // With select false, updateSelection clears the playing flag on every track, not only on
        // this index.
        updateSelection(index,false);
        AppUtils.releaseMediaPlayer();
    }
    @Override
    public void onTrackSelected(final int position) {
        selectedIndex = position;
        showBottomDialog(position);
    }
    private void showBottomDialog(final int position) {
        // A new dialog is built on each call. The first three buttons each pass exactly one true
        // flag to setAsRingtone; the fourth only dismisses.
        bottomDialog =
                new BottomDialog(this, 0,
                        0, R.layout.shoof_bootom_dialog,
                        R.style.Theme_dialog, Gravity.BOTTOM,
                        R.style.pop_anim_style);

        callButton = bottomDialog.findViewById(R.id.btn_set_call);
        notifyButton = bottomDialog.findViewById(R.id.btn_set_notify);
        clockButton = bottomDialog.findViewById(R.id.btn_set_clock);
        allButton = bottomDialog.findViewById(R.id.btn_set_all);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsRingtone(position,true,false,false);
            }
        });
        notifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsRingtone(position,false,true,false);
            }
        });
        clockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsRingtone(position,false,false,true);

            }
        });
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();

    }
    void setAsRingtone(int position,boolean call,boolean notification,boolean clock){

        // On API 23 and up two gates must pass. If the storage permission is missing,
        // checkStoragePermission has already shown its dialog and returns false. If the app may
        // not write system settings, the system screen for that is opened instead. In both cases
        // nothing is copied, and the user has to tap again after granting.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkStoragePermission()) {
                return;
            }
            if(!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getBaseContext().getPackageName()));
                startActivity(intent);
                return;
            }
        }
        copyAudioToMedia(AppUtils.tracks.get(position).getFileName(),call,notification,clock);

    }
    @Override
    public void onPlaybackRefresh() {
        // Each refresh reported by an adapter counts toward the daily limit and rechecks it.
        incrementPlayCount();
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.shoof_menunavigation9_layout);
        final List<Track> items = new ArrayList<>();
        applyTransparentWindow(this);
        moreAppsAdapter = new AdsListAdapter(this, AppCatalog.getApps());
        // Runs the rating-dialog setup first, so that dialog may appear over the layout being
        // built.
        setupExitDialog();
        slidingPanel = findViewById(R.id.SlidingPanel);
        slidingPanel.setParallaxDistance(100);
        slidingPanel.setSliderFadeColor(ContextCompat.getColor(this, android.R.color.transparent));
        if((getString(R.string.devloper_home)!=null)) {
            if ((getString(R.string.devloper_home).contains("nova"))) {
                Toast.makeText(getBaseContext(), " اسم المطور نوفا يرجى تغيير الاسم", Toast.LENGTH_LONG).show();
            }
        }
        moreAppsRecycler = findViewById(R.id.recycle_more_app_nav);
        // Attached here and detached in onDestroy or as soon as the remote switch reads inactive.
        setupDatabaseListener();
        moreAppsRecycler.setHasFixedSize(true);
        moreAppsRecycler.setItemViewCacheSize(20);
        moreAppsRecycler.setDrawingCacheEnabled(true);
        moreAppsRecycler.setNestedScrollingEnabled(false);
        moreAppsRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        RecyclerView.LayoutManager moreAppsLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        moreAppsRecycler.setLayoutManager(moreAppsLayoutManager);
        moreAppsRecycler.setAdapter(moreAppsAdapter);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.app_name));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.shoof_mymenu);

        }
        // OFFHOOK and RINGING both stop and release the player. IDLE replays
        // AppUtils.selectedIndex from the start, but only while resumeOnCallEnd is true.
        phoneListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        onTrackStop(AppUtils.selectedIndex);
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        if(resumeOnCallEnd) {
                            playTrack(AppUtils.selectedIndex);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        onTrackStop(AppUtils.selectedIndex);
                        break;
                    default:
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };

        TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if(mgr != null) {
            // Unregistered with LISTEN_NONE in onDestroy.
            mgr.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        bannerAd = findViewById(R.id.on_top_firest);
        TextView policyText = findViewById(R.id.text_police);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.policy_url))));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.policy_url))));
                }
            }
        });
        final TextView moreAppsText = findViewById(R.id.txtMore_centers);
        moreAppsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(showf_the_rootActivity.this, showf_last_more_centers.class);
                startActivity(intent);
            }
        });
        // The banner is loaded only when canShowAd allows its unit and the daily counter is still
        // below the limit.
        loadBanner(bannerAd);
        categoryAdapter =
                new AppListAdapter(this, AppCatalog.getApps());
        categoryRecycler = findViewById(R.id.recycl_ceatgoriz);
        categoryRecycler.setItemViewCacheSize(20);
        categoryRecycler.setDrawingCacheEnabled(true);
        categoryRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        RecyclerView.LayoutManager categoryLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryRecycler.setLayoutManager(categoryLayoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
        shareButton= findViewById(R.id.fab_share);
        horizontalRecycler = findViewById(R.id.recycl_horizontal);
        horizontalRecycler.setItemViewCacheSize(20);
        horizontalRecycler.setDrawingCacheEnabled(true);
        horizontalRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        RecyclerView.LayoutManager horizontalLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        horizontalRecycler.setLayoutManager(horizontalLayoutManager);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AppUtils.getClickAnimation(showf_the_rootActivity.this));
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Message body: the app name followed by the store page address built from this
                // package name.
                String body = getString(R.string.app_name)+"  "+"https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(sendIntent, "مشاركه عبر"));
            }
        });
        cyclePager = findViewById(R.id.hicvp);
        stopButton=findViewById(R.id.stop_all);
        forwardButton=findViewById(R.id.forward_main);
        rewindButton=findViewById(R.id.rewind_main);
        nextButton=findViewById(R.id.next_main);
        previousButton=findViewById(R.id.previous_main);
        // Runs before any of the canShowAd checks that follow.
        AppUtils.loadAdUnitIds();
        stopButton.setOnClickListener(new View.OnClickListener() {
            // Works as play/pause. While playing, it pauses and shows the play icon. Otherwise it
            // releases the player, clears every playing flag and starts AppUtils.selectedIndex
            // again through playTrack, so playback restarts from the beginning of the track, not
            // from where it paused.
            @Override
            public void onClick(View v) {
                resumeOnCallEnd=false;
                v.startAnimation(AppUtils.getClickAnimation(showf_the_rootActivity.this));
                if (AppUtils.mediaPlayer != null &&  AppUtils.mediaPlayer.isPlaying()) {
                    progressPane.setVisibility(View.GONE);
                    AppUtils.mediaPlayer.pause();
                    stopButton.setImageResource(R.drawable.shoof_pig_play);
                    paused = true;
                } else {
                    progressPane.setVisibility(View.GONE);
                try{
                    stopButton.setImageResource(R.drawable.shoof_big_paus);
                    AppUtils.releaseMediaPlayer();
                    updateSelection(0, false);
                    playTrack(AppUtils.selectedIndex);
                }catch (Exception e){
                }

                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAd=true;
                v.startAnimation(AppUtils.getClickAnimation(showf_the_rootActivity.this));

                // Wraps to the first track. With 3 tracks, index 2 gives 2 + 1 <= 2, which is
                // false, so the index becomes 0.
                AppUtils.selectedIndex = (AppUtils.selectedIndex + 1 <= AppUtils.tracks.size()-1) ? AppUtils.selectedIndex + 1 : 0;
                AppUtils.currentTrack = AppUtils.tracks.get(AppUtils.selectedIndex);
                playTrack(AppUtils.selectedIndex);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAd=true;
                v.startAnimation(AppUtils.getClickAnimation(showf_the_rootActivity.this));

                int previousIndex = AppUtils.selectedIndex- 1;
                // Wraps to the last track. With 3 tracks, index 0 gives -1, so the index becomes
                // 2.
                AppUtils.selectedIndex = (previousIndex < 0) ? AppUtils.tracks.size()-1 : previousIndex;
                AppUtils.currentTrack = AppUtils.tracks.get(AppUtils.selectedIndex);
                playTrack(AppUtils.selectedIndex);
            }
        });
        // Lets every later onResume run its ad and counter work.
        resumeReady=false;

        // The touch starts a chain of seek ticks on ACTION_DOWN, from the smallest step, and
        // ACTION_UP clears the flag that keeps the chain going. Returning false leaves the event
        // to the view's normal handling.
        forwardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.startAnimation(AppUtils.getClickAnimation(showf_the_rootActivity.this));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                    seekingForward = true;
                    seekStep = 0;
                    // Starts the tick chain at once. SeekRunnable reposts itself every 30 ms until
                    // the flag is cleared.
                    handler.post(new SeekRunnable());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setPressed(false);
                    if ((event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) && seekingForward) {
                        seekingForward = false;
                    }
                }
                return false;
            }
        });
        rewindButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.startAnimation(AppUtils.getClickAnimation(showf_the_rootActivity.this));
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setPressed(true);
                    seekingBack = true;
                    seekStep = 0;
                    handler.post(new SeekRunnable());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setPressed(false);
                    if ((event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) && seekingBack) {
                        seekingBack = false;
                    }
                }
                return false;
            }
        });

        // The ad is loaded and given a listener only when canShowAd allows its unit. After it
        // closes, a new one is loaded so the next pendingAd can be served.
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ful_music));
        if((AppUtils.canShowAd(interstitialAd.getAdUnitId()))) {
            final AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    showf_the_rootActivity.this.interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        controlPane = findViewById(R.id.funpane_anchor);
        progressPane = findViewById(R.id.fun_linerprogresstimemain);
        timeText = findViewById(R.id.time);
        progressBar = findViewById(R.id.progress);
        durationText = findViewById(R.id.duration);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar counts seconds (run() sets its max to duration / 1000), so multiplying
                // by 1000 gives milliseconds. The fromUser check keeps the progress updates posted
                // by run() from seeking the player again.
                if (AppUtils.mediaPlayer != null && fromUser) {
                    AppUtils.mediaPlayer.seekTo(progress * 1000);
                }
            }
        });
        // Copies the current contents of the shared AppUtils.tracks into a separate list for the
        // pager.
        items.addAll(loadTracks());
        playlistAdapter = new TrackPagerAdapter(items, this.getBaseContext(), this);
        // The second loadTracks clears and refills AppUtils.tracks and returns that shared list
        // itself. The recycler adapter therefore works on the live list that updateSelection
        // edits, while the pager works on the copy.
        trackAdapter = new TrackAdapter(loadTracks(), this.getBaseContext(), this);
        artistText = findViewById(R.id.txt_arstist_name);
        trackText = findViewById(R.id.txt_track_name);
        trackRecycler = findViewById(R.id.tracks);
        trackRecycler.setNestedScrollingEnabled(false);
        assert trackRecycler != null;
        trackRecycler.setLayoutManager(new LinearLayoutManager(this));
        trackRecycler.setAdapter(trackAdapter);
        // Stays hidden until the first playTrack makes it visible.
        controlPane.setVisibility(View.INVISIBLE);
        trackRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the current index to the set, or removes it if it is already there, then
                // mirrors that state on the view.
                if (selectedTracks.get(AppUtils.selectedIndex, false)) {
                    selectedTracks.delete(AppUtils.selectedIndex);
                } else {
                    selectedTracks.put(AppUtils.selectedIndex, true);
                }

                v.setSelected(selectedTracks.get(AppUtils.selectedIndex, false));
            }
        });
        horizontalRecycler.setAdapter(trackAdapter);
        cyclePager.setAdapter(playlistAdapter);

    }
    private void updateSelection(final int index, final boolean select) {
        // Compares file names case-insensitively. Every track whose file name matches the one at
        // index gets the select value, and all others get false, so select false clears every
        // flag. Any exception, such as an index out of range, stops the pass silently with the
        // flags partly updated and the adapter not notified.
        try {
            for (int i = 0; i < AppUtils.tracks.size(); i++) {
                if (AppUtils.tracks.get(i)
                        .getFileName()
                        .equalsIgnoreCase(AppUtils.tracks.get(index).getFileName())) {
                    if (select) {
                        AppUtils.tracks.get(i).setPlaying(true);
                    } else {
                        AppUtils.tracks.get(i).setPlaying(false);
                    }
                } else {
                    AppUtils.tracks.get(i).setPlaying(false);
                }
            }
            trackAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
    public void startProgressThread() {
        // The new thread only posts refreshNowPlaying to the UI thread and then ends.
        try {
            new Thread(updateRunnable).start();
        } catch (Exception e) {
        }
    }
    @Override
    protected void onDestroy() {
        // Resets the static counter and ad switch, then unregisters both the phone listener and
        // the Firebase listener. A null or illegal-state failure in any of these steps skips the
        // rest.
        super.onDestroy();
        try {
            AppUtils.adLoadCount = 0;
            AppUtils.adsEnabled = true;
            pendingAd = true;
            TelephonyManager mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            }
            adSwitchRef.removeEventListener(valueListener);
        }catch (NullPointerException | IllegalStateException exception){}
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the interstitial, counts one play if an ad was shown and the activity stopped
        // in between, and then rereads today's counter.
        if (resumeReady) {
            return;
        }
        if (interstitialAd != null && interstitialAd.getAdUnitId() != null) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        if (adPendingResume && stopped) {
            incrementPlayCount();
            adPendingResume = false;
            stopped = false;
        }
        checkPlayLimit();
        stopped = false;
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Tells onResume that the activity left the foreground, for example behind a full-screen
        // ad.
        stopped = true;
    }
    private void refreshNowPlaying() {
        trackText.setText(currentTitle);
        stopButton.setImageResource(R.drawable.shoof_big_paus);
        // Re-evaluates the banner each time a track starts, so it is hidden as soon as the limit
        // or the remote switch disables ads.
        loadBanner(bannerAd);
    }
    void checkPlayLimit() {

        String keyWord = "is_thift";
        // The preferences file is named after today's date, so each new day reads a missing key
        // and starts from the default 0.
        AppUtils.adLoadCount = getSharedPreferences(todayKey(), Context.MODE_APPEND).getInt(keyWord, 0);
        Log.e(keyWord, AppUtils.adLoadCount + "");
        Log.e("get_time_now", todayKey());
        // At or above the limit, ads are switched off for the rest of the session, the banner is
        // hidden, and the count is written back by handleLimitReached.
        if (AppUtils.adLoadCount >= AppUtils.maxAdLoads) {
            pendingAd = false;
            AppUtils.adsEnabled = false;
            updateBanner(bannerAd);
            handleLimitReached();
        }
    }
    @Override
    public void onBackPressed() {
        // Releases the shared player and finishes every activity in this task, not only this one.
        super.onBackPressed();
        AppUtils.releaseMediaPlayer();
        finishAffinity();
        finish();

    }
    private void showInterstitial() {
        // All three conditions must hold. After showing, pendingAd is cleared and adPendingResume
        // is set, so the return to this activity is counted once in onResume.
        if (AppUtils.canShowAd(interstitialAd.getAdUnitId())
                && interstitialAd.isLoaded() && pendingAd) {
            interstitialAd.show();
            pendingAd = false;
            adPendingResume = true;
        }
    }
    String todayKey() {

        // Built as day-month-year with dashes and no zero padding. One is added to the month
        // because Calendar.MONTH counts from 0, so each calendar day gets its own preferences
        // file.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int date = cal.get(Calendar.DAY_OF_MONTH);

        return date + "-" + month + "-" + year;
    } void updateBanner(final AdView adView) {
        // Destroys and hides the banner when canShowAd rejects its unit, or when ads are off or
        // the counter has reached the limit. Otherwise it makes the banner visible and loads a new
        // request. A banner with no unit id is left untouched.
        if(adView!=null) {
            if (adView.getAdUnitId() != null) {
                if (!AppUtils.canShowAd(adView.getAdUnitId())) {
                    adView.destroy();
                    adView.setVisibility(View.GONE);
                    if (trackAdapter != null) {
                        trackAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                if ((AppUtils.adsEnabled && !(AppUtils.adLoadCount >= AppUtils.maxAdLoads))) {
                    final AdRequest bannerRequest
                            = new AdRequest.Builder()
                            .build();
                    if ((AppUtils.canShowAd(adView.getAdUnitId()))) {
                        adView.setVisibility(View.VISIBLE);
                        adView.loadAd(bannerRequest);
                    }
                } else {
                    bannerAd.destroy();
                    bannerAd.setVisibility(View.GONE);
                    if (trackAdapter != null) {
                        trackAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    void handleLimitReached() {

        // Writes the counter under today's file with commit, which is synchronous, so the limit
        // survives a restart on the same day. It then disables ads and refreshes the adapter and
        // the banner.
        if (AppUtils.adLoadCount >= AppUtils.maxAdLoads) {
            SharedPreferences.Editor editor = getSharedPreferences(todayKey(), Context.MODE_PRIVATE).edit();
            editor.putInt("is_thift", AppUtils.adLoadCount);
            editor.commit();

            pendingAd = false;
            AppUtils.adsEnabled = false;
            if (trackAdapter != null) {
                trackAdapter.notifyDataSetChanged();
                if (bannerAd != null) {
                    updateBanner(bannerAd);
                }
            }
        }
    }
    void incrementPlayCount() {

        // Increments the shared counter, saves it, and then lets checkPlayLimit reread the stored
        // value. With maxAdLoads 3 and a stored 2: 3 is written, 3 is read back, and 3 >= 3
        // switches ads off.
        AppUtils.adLoadCount++;
        String keyWord = "is_thift";
        SharedPreferences.Editor editor = getSharedPreferences(todayKey(), Context.MODE_PRIVATE).edit();
        editor.putInt(keyWord, AppUtils.adLoadCount);
        editor.commit();
        checkPlayLimit();
    }


    private void loadBanner(AdView bannerAd) {

        updateBanner(bannerAd);
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens or closes the navigation pane. The method returns true for every
        // item, including items it does not handle.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                if (slidingPanel.isOpen()) {
                    slidingPanel.closePane();
                } else {
                    slidingPanel.openPane();
                }
            }
        }
        return true;
    }
    public void onFabClick(View view) {
    }
    public boolean checkStoragePermission() {
        // Returns false right away while the explanation dialog is open. The real request, with
        // request code 1, is made only when the user taps OK, and its answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23){
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("","Permission is granted");
                return true;
            } else {

                new AlertDialog.Builder(this)
                        .setTitle(" السماح للتطبيق")
                        .setMessage("يتطلب منح التطبيق تخزين الملف الصوتي في هاتفك لاستخدامها كنغمة ")
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (Build.VERSION.SDK_INT >= 23){
                                    ActivityCompat.requestPermissions(showf_the_rootActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            }
                        })
                        .setNegativeButton("no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                Log.e("","Permission is revoked");
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.e("","Permission is granted");
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to the first permission in the result, whatever the request code. If writing
        // system settings is also allowed, the dialog reopens for selectedIndex; if not, the
        // system screen for that setting is opened.
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
            Log.e("","Permission: "+permissions[0]+ "was "+grantResults[0]);
            if (Build.VERSION.SDK_INT >= 23) {
                if(Settings.System.canWrite(this)) {
                    showBottomDialog(selectedIndex);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getBaseContext().getPackageName()));
                    startActivity(intent);
                }

            }
        }

    }
    void setupDatabaseListener() {

        valueListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                if (snapshot.exists()) {
                    boolean isActive
                            = snapshot.child("is_active").getValue().equals(true);
                    if (!isActive) {
                        AppUtils.adsEnabled = false;
                        adSwitchRef.removeEventListener(valueListener);
                    }
                }
            }
        };
        adSwitchRef.addValueEventListener(valueListener);
    }
    public List<Track> loadTracks() {
        // Clears and refills the shared AppUtils.tracks. Each track's index is its position in the
        // asset listing, and its duration is converted from milliseconds to whole seconds, so
        // 185400 ms becomes 185. An IOException ends the scan and keeps the tracks read so far.
        // The shared list itself is returned.
        AppUtils.tracks.clear();
        try {
            String[] list = getAssets().list("file_show");
            if(list.length>0){
                int track_index=0;
                for (String file_name : list) {
                    AssetFileDescriptor descriptor = getAssets().openFd("file_show/" + file_name);
                    long start = descriptor.getStartOffset();
                    long end = descriptor.getLength();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(descriptor.getFileDescriptor(), start, end);
                    String duration=retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    int durationMs=Integer.parseInt(duration);
                    Log.e("media_dur=",""+durationMs);
                    retriever.release();
                    descriptor.close();

                    AppUtils.tracks.add(new Track(track_index,DrawableResources.stack_over,
                            file_name,getString(R.string.artist_name),durationMs/1000));
                    track_index++;
                    Log.e("file_name",file_name);
                }
            }
        } catch (IOException e) {

        }
        return AppUtils.tracks;
    }
    /**
     * One seek tick. It adds 50 ms to seekStep, seeks that far from the current position, and
     * reposts itself after 30 ms while the matching flag is set. Ten ticks, about 300 ms of
     * holding, move 50 + 100 + ... + 500 = 2750 ms. Any exception, such as a null player, ends the
     * chain because nothing is reposted.
     */
    class SeekRunnable implements Runnable {
        @Override
        public void run() {
            try {
                if (seekingForward) {
                    seekStep += 50;
                    AppUtils.mediaPlayer.seekTo(AppUtils.mediaPlayer.getCurrentPosition() + seekStep);
                    handler.postDelayed(new SeekRunnable(), 30);
                } else if (seekingBack) {
                    seekStep += 50;
                    AppUtils.mediaPlayer.seekTo(AppUtils.mediaPlayer.getCurrentPosition() - seekStep);
                    handler.postDelayed(new SeekRunnable(), 30);
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Created with the main thread's looper during construction, so every seek tick runs on the UI
     * thread.
     */
    private Handler handler = new Handler();
    private boolean seekingForward = false;
    private boolean seekingBack = false;
    /**
     * Copies the asset to a folder on external storage, registers the copy in MediaStore with the
     * chosen ringtone, notification and alarm flags, and makes it the default sound for one type.
     */
    void copyAudioToMedia(String filename,boolean call,boolean notification,boolean alarm){

        File file = new File(Environment.getExternalStorageDirectory(),"/myRingtonFolder/Audio/");
        if (!file.exists()) {
            // Creates the target folder and any missing parents before the copy.
            file.mkdirs();
        }
        String ringtonePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/myRingtonFolder/Audio/";
        File newSoundFile = new File(ringtonePath + "/", filename);
        ContentResolver contentResolver = getContentResolver();
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            byte[] buffer = new byte[1024];
            inputStream = this.getBaseContext().getAssets().open("file_show/" + filename);
            outputStream = new FileOutputStream(newSoundFile);
            int read = 0;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            outputStream.close();
            inputStream.close();

        } catch (IOException e) {
            // nothing is registered or set from a copy that failed
            Log.e("t==", e.toString());
            return;
        }
        ContentValues content = new ContentValues();
        content.put(MediaStore.MediaColumns.DATA, newSoundFile.getAbsolutePath());
        content.put(MediaStore.MediaColumns.TITLE,filename);
        content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        // The size is read after the copy.
        content.put(MediaStore.MediaColumns.SIZE, newSoundFile.length());
        content.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        content.put(MediaStore.Audio.Media.IS_RINGTONE,call);
        content.put(MediaStore.Audio.Media.IS_NOTIFICATION, notification );
        content.put(MediaStore.Audio.Media.IS_ALARM, alarm);
        content.put(MediaStore.Audio.Media.IS_MUSIC, true);

        //Insert it into the database

        Uri newUri = contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(newSoundFile.getAbsolutePath()), content);

        // Ringtone is the default. A true notification flag replaces it, and a true alarm flag
        // replaces both, because alarm is checked last.
        int notificationType = RingtoneManager.TYPE_RINGTONE;

        String settingName = Settings.System.RINGTONE;
        if(notification){
            settingName = Settings.System.NOTIFICATION_SOUND;
            notificationType = RingtoneManager.TYPE_NOTIFICATION;
        }
        if(alarm){
            settingName = Settings.System.ALARM_ALERT;
            notificationType = RingtoneManager.TYPE_ALARM;
        }
        try {
            // The new entry is set both through RingtoneManager and in the system settings key.
            // Anything thrown here, including a null entry from the insert, is only logged, and
            // the success toast is skipped.
            RingtoneManager.setActualDefaultRingtoneUri(
                        this, notificationType,newUri);
            Settings.System.putString(contentResolver,
                        settingName, newUri.toString());
            Toast.makeText(this, "تم بنجاح", Toast.LENGTH_SHORT).show();
        } catch (Throwable t) {
            Log.e("t==", t.toString());
        }

      }
    public void playTrack(final int index) {
        // The polling thread restarts playback through here: views are touched on the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playTrack(index);
                }
            });
            return;
        }
        // The interstitial, if any, is shown before the new track starts.
        showInterstitial();
        resumeOnCallEnd=true;
        currentTitle = AppUtils.tracks.get(index).getTitle();
        // Starts the title refresh before the player is prepared.
        startProgressThread();
        controlPane.setVisibility(View.VISIBLE);
        progressPane.setVisibility(View.VISIBLE);
        updateSelection(index, true);
        controlPane.setVisibility(View.VISIBLE);
        // The old player is always released, and a new one is made whenever the shared reference
        // is null afterwards.
        AppUtils.releaseMediaPlayer();

        if(AppUtils.mediaPlayer==null){
            AppUtils.mediaPlayer = new MediaPlayer();

        }

        // When a track ends, the index advances and wraps to 0 after the last track. If the list
        // changed and the index is out of range, it also falls back to track 0.
        AppUtils.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {

                    if(AppUtils.selectedIndex<AppUtils.tracks.size()-1){
                        AppUtils.selectedIndex++;
                    }else{
                        AppUtils.selectedIndex=0;
                    }
                    AppUtils.currentTrack= AppUtils.tracks.get(AppUtils.selectedIndex);
                    playTrack(AppUtils.selectedIndex);
                } catch (IndexOutOfBoundsException e) {
                    AppUtils.selectedIndex = 0;
                    AppUtils.currentTrack= AppUtils.tracks.get(AppUtils.selectedIndex);
                    playTrack(0);
                } catch (Exception e) {
                }
            }
        });

        AssetFileDescriptor assetFileDescriptor = null;

        try {
            assetFileDescriptor = this.getAssets().openFd("file_show/" + AppUtils.tracks.get(index).getFileName());

            long start = assetFileDescriptor.getStartOffset();
            long end = assetFileDescriptor.getLength();
            try {
                if(AppUtils.mediaPlayer==null){
                    AppUtils.mediaPlayer=new MediaPlayer();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build();
                    AppUtils.mediaPlayer.setAudioAttributes(audioAttributes);
                } else {

                    AppUtils.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                }
                // Start offset and length restrict playback to this file's slice inside the packed
                // asset data.
                AppUtils.mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),start,end);

                // prepare is synchronous on the UI thread. Any failure is only logged, which
                // leaves the player unstarted, so the polling thread started below returns at
                // once.
                AppUtils.mediaPlayer.prepare();
                AppUtils.mediaPlayer.start();
                AppUtils.mediaPlayer.getAudioSessionId();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // the player holds its own copy of the descriptor once the data source is set
            assetFileDescriptor.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts the polling loop in run() for the track just started.
        new Thread(this).start();

    }
    @Override
    public void run() {
        try {

            if (AppUtils.mediaPlayer == null || !AppUtils.mediaPlayer.isPlaying()) {
                return;
            }
            int currentPosition = AppUtils.mediaPlayer.getCurrentPosition();
            final int duration = AppUtils.mediaPlayer.getDuration();


            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setMax(duration / 1000);
                    durationText.setText(DateUtils.formatElapsedTime(duration / 1000));
                }
            });

            while (AppUtils.mediaPlayer != null && AppUtils.mediaPlayer.isPlaying() && currentPosition < duration) {
                try {
                    currentPosition = AppUtils.mediaPlayer.getCurrentPosition();
                    final int position = currentPosition;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {


                                progressBar.setProgress(position / 1000);
                                timeText.setText(DateUtils.formatElapsedTime(position / 1000));

                                if (position < -10) {
                                    playTrack( AppUtils.selectedIndex);

                                }
                            } catch (Exception exception) {
                                AppUtils.releaseMediaPlayer();

                            }
                        }
                    });

                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // Releases the player after a null or index error. If the release itself
                    // fails, playback restarts and the loop ends.
                    try {
                        AppUtils.releaseMediaPlayer();
                    } catch (NullPointerException e2) {

                        playTrack( 0);
                        break;

                    } catch (IllegalStateException illegal){

                        playTrack( AppUtils.selectedIndex);
                        Log.e("illegal_errror==", illegal.toString());
                        break;
                    } catch (Exception er) {
                        playTrack( 0);
                        Log.e("eeeerrrorlast==", er.toString());
                        break;

                    }

                } catch (Exception e) {
                    // Any other error restarts from track 0. If that restart throws, the matching
                    // handler tries again and ends the loop.
                    try {
                        playTrack( 0);
                        Log.e("eeeerrror==", e.getMessage());
                    } catch (NullPointerException e2) {

                        playTrack( 0);
                        break;
                    } catch (IllegalStateException el) {

                        playTrack( AppUtils.selectedIndex);
                        Log.e("illegal_errror==", el.toString());
                        break;
                    } catch (Exception er) {

                        playTrack( 0);
                        Log.e("eeeerrrorlast==", er.toString());
                        break;
                    }
                }

            }

        } catch (NullPointerException e) {


            // Errors outside the loop restart playback: track 0 in most cases, or the current
            // track after an IllegalStateException.
            playTrack( 0);

        }catch (IllegalStateException el) {
            playTrack( AppUtils.selectedIndex);
            Log.e("illegal_errror==", el.toString());
        } catch (Exception e) {
            playTrack( 0);
            Log.e("eeeerrrorlast==", e.toString());
        }
    }
    void setupExitDialog() {

        // The two values are the library's install-day and launch-count thresholds. onCreate
        // records this launch before the library checks whether the rating dialog is due.
        RateThisApp.init(new RateThisApp.Config(2, 2));

        RateThisApp.onCreate(this);

        RateThisApp.showRateDialogIfNeeded(this);

        // Each answer in the rating dialog only shows a short toast.
        RateThisApp.setCallback(new RateThisApp.Callback() {
            @Override
            public void onCancelClicked() {
                Toast.makeText(showf_the_rootActivity.this, "Cancel event", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onYesClicked() {
                Toast.makeText(showf_the_rootActivity.this, "Yes event", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoClicked() {
                Toast.makeText(showf_the_rootActivity.this, "No event", Toast.LENGTH_SHORT).show();
            }
        });
    }
}

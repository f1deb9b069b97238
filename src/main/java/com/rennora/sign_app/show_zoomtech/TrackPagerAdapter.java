/*
 * Builds one ViewPager page per Track, showing its title, artist and duration, with a play or
 * pause icon chosen from the track's playing flag. Clicking a page flips that flag and stores the
 * position and track in AppUtils.selectedIndex and AppUtils.currentTrack. It then rebuilds every
 * page through notifyDataSetChanged and tells the PlaybackListener to play or stop. The track list
 * is shared with the caller by reference, so flags set here are visible to whoever owns it.
 */
package com.rennora.sign_app.show_zoomtech;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.skyfishjy.library.RippleBackground;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.List;

import app.res.R;

class TrackPagerAdapter extends PagerAdapter {

    Context context;
    PlaybackListener listener;
    List<Track> tracks;
    private LayoutInflater inflater;

    public TrackPagerAdapter(
            List<Track> songs, Context context, PlaybackListener listener) {
        // Built once from the constructor context and reused for every page.
        this.inflater = LayoutInflater.from(context);

        this.context = context;
        this.listener = listener;
        tracks = songs;
    }

    // removes a page that left the pager
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // page count
    @Override
    public int getCount() {
        return tracks.size();
    }

    // every page is rebuilt when the data changes
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate each live page, which is
        // how a flipped playing flag reaches the icons; the cost is a full rebuild on each click.
        return POSITION_NONE;
    }

    // builds the page for one track
    @Override
    public Object instantiateItem(final ViewGroup collection, final int position) {


        // Not attached here; addView at the end of this method adds it to the pager.
        View view = inflater.inflate(R.layout.shoof_content_list_item, collection, false);

        final RippleBackground rippleContent = view.findViewById(R.id.content);
        TextView titleView = view.findViewById(R.id.title);
        TextView artistView = view.findViewById(R.id.artist);
        TextView durationView = view.findViewById(R.id.duration);
        // Captured for the click listener, which reads the flag at click time rather than when the
        // page was built.
        final Track current = tracks.get(position);
        final ImageView playButton = view.findViewById(R.id.ib_play_circle);
        final VuMeterView vumeter = view.findViewById(R.id.vumeter);

        if (tracks.get(position).isPlaying()) {
            titleView.setTextColor(Color.BLACK);

            rippleContent.startRippleAnimation();

            vumeter.setVisibility(View.VISIBLE);
        } else {

            vumeter.setVisibility(View.INVISIBLE);
            titleView.setTextColor(Color.WHITE);
        }

        vumeter.setVisibility(View.VISIBLE);

        titleView.setText(current.getTitle());
        artistView.setText(current.getArtist());
        // Duration is in seconds: 185 shows as 03:05, and 3725 as 1:02:05.
        durationView.setText(DateUtils.formatElapsedTime(current.getDuration()));

        if (current.isPlaying()) {

            playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.shoof_pausee));
        } else {

            playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.shoof_music_icons));
        }

        titleView.setTextColor(Color.WHITE);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                v.startAnimation(AppUtils.getClickAnimation(context));


                // Written on every click, whether the track starts or stops.
                AppUtils.selectedIndex = position;

                vumeter.setVisibility(View.VISIBLE);

                if (current.isPlaying()) {


                    playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.shoof_music_icons));

                    // The flag is set before notifyDataSetChanged so the rebuilt page draws the
                    // new state; the listener hears about it last.
                    tracks.get(position).setPlaying(false);

                    notifyDataSetChanged();

                    AppUtils.currentTrack = tracks.get(position);

                    listener.onTrackStop(position);
                } else {

                    playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.shoof_pausee));

                    tracks.get(position).setPlaying(true);

                    notifyDataSetChanged();

                    AppUtils.currentTrack = tracks.get(position);

                    listener.onTrackPlay(position, true);
                }


            }
        });


        // The view is its own key: isViewFromObject() matches it by identity and destroyItem()
        // removes it by that same reference.
        collection.addView(view, 0);

        return view;
    }

    // whether the page view belongs to the given key
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}

/*
 * RecyclerView adapter that renders each Track as a row showing title, artist, an mm:ss duration
 * and a play or pause icon chosen from the track's playing flag. Taps are not carried out here.
 * The play control records the row in the shared AppUtils.selectedIndex and currentTrack, then
 * hands stop or play to the PlaybackListener. The other control forwards the position to
 * onTrackSelected. The adapter never toggles isPlaying itself, so a row's icon only changes after
 * the listener updates the track and the row is bound again.
 */
package com.rennora.sign_app.show_zoom;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennora.sign_app.show_zoomtech.AppUtils;
import com.rennora.sign_app.show_zoomtech.PlaybackListener;
import com.rennora.sign_app.show_zoomtech.Track;

import java.util.List;

import app.res.R;

/**
 * One row per track. The play control plays or stops the track as a pager page does; the second
 * control opens the ringtone dialog for it. The playing flags are the listener's to set.
 */
public class TrackAdapter extends RecyclerView.Adapter<TrackAdapter.TrackViewHolder> {

    /**
     * Stored as given, not copied, so later changes to the list show once the adapter is notified
     * of them.
     */
    private List<Track> tracks;
    private Context context;
    private PlaybackListener listener;

    public TrackAdapter(List<Track> tracks, Context context, PlaybackListener listener) {
        this.tracks = tracks;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shoof_row_track, parent, false);
        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, final int position) {
        final Track track = tracks.get(position);
        holder.titleView.setText(track.getTitle());
        holder.artistView.setText(track.getArtist());
        // formatElapsedTime takes seconds, so getDuration is read as seconds here: a duration of 2
        // formats as 00:02, which is what PlayerTest expects for the 2063 ms clip.
        holder.durationView.setText(DateUtils.formatElapsedTime(track.getDuration()));
        holder.playButton.setImageDrawable(context.getResources().getDrawable(
                track.isPlaying() ? R.drawable.shoof_pausee : R.drawable.shoof_music_icons));

        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before either branch, so the listener and later next, previous or stop
                // actions treat the tapped row as the current one.
                AppUtils.selectedIndex = position;
                AppUtils.currentTrack = track;
                // The flag captured when the row was bound decides the branch: a playing track is
                // stopped and any other is played.
                if (track.isPlaying()) {
                    listener.onTrackStop(position);
                } else {
                    // each play counts toward today's ad limit
                    listener.onPlaybackRefresh();
                    listener.onTrackPlay(position, true);
                }
            }
        });
        holder.ringtoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed on; the listener looks up the track itself.
                listener.onTrackSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Finds each child view once when the holder is created, so binding a recycled row does no
     * lookups.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, artistView, durationView;
        ImageView playButton;
        Button ringtoneButton;

        public TrackViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            artistView = itemView.findViewById(R.id.artist);
            durationView = itemView.findViewById(R.id.duration);
            playButton = itemView.findViewById(R.id.ib_play_circle);
            ringtoneButton = itemView.findViewById(R.id.btn_set_ringtone);
        }
    }
}

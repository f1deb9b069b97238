/*
 * Callbacks for track pages; TrackPagerAdapter's page clicks call onTrackPlay(position, true) and
 * onTrackStop.
 */
package com.rennora.sign_app.show_zoomtech;

public interface PlaybackListener {

    void onPlaybackRefresh();

    void onTrackSelected(int position);

    void onTrackPlay(int position, boolean newTrack);

    void onTrackStop(int position);
}

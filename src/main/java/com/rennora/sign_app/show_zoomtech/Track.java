package com.rennora.sign_app.show_zoomtech;

public class Track {

    private String artist;
    private long durationSeconds;
    private String fileName;
    private boolean playing;


    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean isPlaying) {
        this.playing = isPlaying;
    }

    public Track() {
    }

    /**
     * id and image are not stored. title becomes the file name, which the pager strips of
     * digits and extension before showing it.
     */
    public Track(int id, int image, String title, String artist, long duration) {
        this.artist = artist;
        this.durationSeconds = duration;
        this.fileName = title;
    }


    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return durationSeconds;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * The file name with every digit dropped, then only its last extension: "01 My Song.mp3" shows
     * as " My Song", and "03 Song2.v1.mp3" as " Song.v".
     */
    public String getTitle() {
        return fileName.replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", "");
    }


}

package com.norbelor.socialdownloader.models;

/**
 * A saved song: its title, its second line and the path it plays from.
 */
public final class SongInfo {
    private final String songName;
    /**
     * Holds the second line shown under the title, whatever it is.
     */
    private final String artistName;
    private final String songUrl;

    /**
     * All three values are set only here and never change.
     */
    public SongInfo(String songName, String artistName, String songUrl) {
        this.songName = songName;
        this.artistName = artistName;
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public String getArtistName() {
        return artistName;
    }

    public String getSongUrl() {
        return songUrl;
    }
}

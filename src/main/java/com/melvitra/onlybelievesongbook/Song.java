/*
 * Holds one song's title, lyrics and hymn number, set in the constructor and read through getters.
 */
package com.melvitra.onlybelievesongbook;

public class Song {

    String title;
    String lyrics;
    int hymnNum;

    public Song(String title, String lyrics, int hymnNum) {
        this.title = title;
        this.lyrics = lyrics;
        this.hymnNum = hymnNum;
    }

    public String getTitle() {
        return title;
    }

    public String getLyrics() {
        return lyrics;
    }

    public int getHymnNum() {
        return hymnNum;
    }

}

/*
 * A song of the anchor's music list: its id, name and artist, and how far its download is (0 to
 * 100).
 */
package model;

/**
 * A song of the music list (fastjson reads it from the music search reply).
 */
public class SongInfo {

    private String id;
    private String name;
    private String artist;
    private int progress;

    /** Returns the song's id. */
    public String getId() {
        return id;
    }

    /** Sets the song's id. */
    public void setId(String id) {
        this.id = id;
    }

    /** Returns the song's name. */
    public String getName() {
        return name;
    }

    /** Sets the song's name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Returns the artist. */
    public String getArtist() {
        return artist;
    }

    /** Sets the artist. */
    public void setArtist(String artist) {
        this.artist = artist;
    }

    /** Returns the download progress, 0 to 100. */
    public int getProgress() {
        return progress;
    }

    /** Sets the download progress, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = progress;
    }
}

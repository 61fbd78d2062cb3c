/*
 * The anchor's background music list: a bottom sheet under its title listing the songs saved in
 * the app's music folder (one file per song, named by the song), or a note while none is saved.
 * Saved songs are complete (progress 100); a tap plays one, which hands its file path to the music
 * callback (the room then shows the lyric panel) and closes the sheet. The delete button removes
 * the song's file.
 */
package com.nornelio.live.music;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.live.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.SongInfo;

public class LiveMusicDialogFragment extends AbsDialogFragment implements LiveMusicAdapter.OnItemActionListener {

    private MusicCallback musicCallback;
    private LiveMusicAdapter adapter;

    /** Sets the callback told which song to play. */
    public void setMusicCallback(MusicCallback musicCallback) {
        this.musicCallback = musicCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_music;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    /** Full width at the bottom, sliding up. */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LiveMusicAdapter(mContext);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setSongs(loadSavedSongs(mContext));
        showEmptyNote(adapter.getItemCount());
    }

    /** Shows the note that no song is saved while the list has none. */
    private void showEmptyNote(int songCount) {
        findViewById(R.id.music_empty).setVisibility(songCount == 0 ? View.VISIBLE : View.GONE);
    }

    /** Lists the song files of the music folder as complete songs. */
    static List<SongInfo> loadSavedSongs(Context context) {
        List<SongInfo> songs = new ArrayList<>();
        File[] files = musicDir(context).listFiles();
        if (files == null) {
            return songs;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            SongInfo song = new SongInfo();
            song.setId(name);
            song.setName(dot > 0 ? name.substring(0, dot) : name);
            song.setArtist("");
            song.setProgress(100);
            songs.add(song);
        }
        return songs;
    }

    /** The folder the songs are saved in. */
    static File musicDir(Context context) {
        return new File(context.getFilesDir(), "music");
    }

    /** A song not saved yet cannot be played from this list. */
    @Override
    public void onPlay(SongInfo song) {
    }

    /** Plays a saved song: hands its path to the callback and closes the sheet. */
    @Override
    public void onReplay(SongInfo song) {
        if (musicCallback != null) {
            musicCallback.onMusicSelected(new File(musicDir(mContext), song.getId()).getAbsolutePath());
        }
        dismiss();
    }

    /** Deletes the song's file; the adapter has already removed its row. */
    @Override
    public void onDelete(String songId, int songCount) {
        File file = new File(musicDir(mContext), songId);
        if (file.isFile()) {
            file.delete();
        }
        showEmptyNote(songCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    /** Told which song to play. */
    public interface MusicCallback {
        void onMusicSelected(String path);
    }
}

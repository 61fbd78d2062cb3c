/*
 * Shows a list of songs where each row has a progress control and a delete button revealed by
 * sliding the row sideways. Each row's views carry their row position as a tag, and two shared
 * click listeners read that tag to call play, replay or delete on the OnItemActionListener. When
 * play starts, the song id is mapped to its row in positionMap, so updateProgress can later find
 * that row and redraw it with a payload. All binding goes through the payload overload of
 * onBindViewHolder. The adapter is also the slide callback for an ItemSlideHelper that it installs
 * on its RecyclerView.
 */
package com.nornelio.live.music;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.custom.ItemSlideHelper;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.R;
import com.nornelio.live.custom.MusicProgressTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.SongInfo;

public class LiveMusicAdapter extends RecyclerView.Adapter<LiveMusicAdapter.MusicViewHolder>
        implements ItemSlideHelper.OnSlideListener {

    private RecyclerView recyclerView;

    private Context context;
    private List<SongInfo> songs;
    private OnItemActionListener listener;
    private LayoutInflater inflater;

    /**
     * Song id to row position, recorded when playback of a song starts; cleared by setSongs, and
     * an entry is dropped once that song's progress reaches 100.
     */
    private HashMap<String, Integer> positionMap;
    private View.OnClickListener playClickListener;
    private View.OnClickListener deleteClickListener;

    public interface OnItemActionListener {
        void onPlay(SongInfo song);

        void onReplay(SongInfo song);
        //删除
        void onDelete(String songId, int songCount);
    }

    public LiveMusicAdapter(Context context) {
        this.context = context;
        songs = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        positionMap = new HashMap<>();
        playClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                if (object == null || listener == null) {
                    return;
                }

                // The tag is the adapter position that bind last set on this view.
                int position = (int) object;
                SongInfo songInfo = songs.get(position);
                // Only 100 (replay) and 0 (play) act, so clicks at any progress in between are
                // ignored.
                if (songInfo.getProgress() == 100) {
                    listener.onReplay(songInfo);
                } else if (songInfo.getProgress() == 0){
                    positionMap.put(songInfo.getId(), position);
                    listener.onPlay(songInfo);
                }
            }
        };
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                if (object == null) {
                    return;
                }
                int position = (int) object;

                SongInfo songInfo = songs.get(position);
                // Remove first, then notify, so the size read below and the size sent to onDelete
                // are already the new size; deleting the last song reports 0.
                songs.remove(position);
                for (Map.Entry<String, Integer> entry : positionMap.entrySet()) {
                    if (entry.getValue() > position) {
                        entry.setValue(entry.getValue() - 1);
                    }
                }
                notifyItemRemoved(position);
                // Rebinding the rows from the removed position onward with a payload refreshes
                // their position tags and separator line without resetting name and artist text.
                notifyItemRangeChanged(position, songs.size() - position, "payload");
                if (position > 0 && position == songs.size()) {
                    notifyItemChanged(position - 1, "payload");
                }
                if (listener != null) {
                    listener.onDelete(songInfo.getId(), songs.size());
                }
            }
        };
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is used; null means a full bind with text.
        Object object = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(songs.get(position), position, object);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicViewHolder(inflater.inflate(R.layout.item_live_music, parent, false));
    }

    public void release() {

        if (songs != null) {
            songs.clear();
        }

        if (positionMap != null) {
            positionMap.clear();
        }
        context = null;
        listener = null;
        playClickListener = null;
        deleteClickListener = null;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        this.recyclerView = recyclerView;

        // The helper calls back into this adapter (findViewUnder, getSlideWidth and the rest) to
        // find and slide the touched row.
        ItemSlideHelper musicSlideHelper = new ItemSlideHelper(context, this);
        recyclerView.addOnItemTouchListener(musicSlideHelper);
    }

    @Override
    public View findViewUnder(float x, float y) {
        return recyclerView.findChildViewUnder(x, y);
    }

    @Override
    public int getSlideWidth(RecyclerView.ViewHolder viewHolder) {
        // Rows slide open by 60dp, the width revealed for the delete button.
        return DensityUtils.dp2px(60);
    }

    @Override
    public boolean isSlideEnabled() {
        return true;
    }

    @Override
    public void onSlideReset(RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View view) {
        if (recyclerView != null && view != null) {
            return recyclerView.getChildViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Stored positions refer to the old list, so the map is cleared; entries are copied, so later
     * changes to the caller's list don't reach the adapter.
     */
    public void setSongs(List<SongInfo> songs) {
        positionMap.clear();
        this.songs.clear();
        this.songs.addAll(songs);
        notifyDataSetChanged();
    }

    //更新指定音乐的进度
    public void updateProgress(String songId, int progress) {
        // An empty map means no song has been started, so there is no row to update.
        if (TextUtils.isEmpty(songId) || positionMap == null || positionMap.size() == 0 || songs == null || songs.size() == 0) {
            return;
        }

        Integer position = positionMap.get(songId);
        if (position == null || position < 0 || position >= songs.size()) {
            return;
        }

        SongInfo songInfo = songs.get(position);
        // The id is checked again because positions can shift after a delete, and a stale entry
        // must not update a different song's row.
        if (songInfo == null || !songId.equals(songInfo.getId())) {
            return;
        }
        songInfo.setProgress(progress);
        notifyItemChanged(position, "payload");
        // After completion the mapping is removed, so further progress for this id is ignored.
        if (progress == 100) {
            positionMap.remove(songId);
        }
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView artistView;
        MusicProgressTextView progressView;
        View lineView;
        View deleteView;

        public MusicViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.music_name);
            artistView = itemView.findViewById(R.id.artist);
            progressView = itemView.findViewById(R.id.ptv);
            progressView.setOnClickListener(playClickListener);
            lineView = itemView.findViewById(R.id.line);
            deleteView = itemView.findViewById(R.id.btn_delete);
            deleteView.setOnClickListener(deleteClickListener);
        }

        void bind(SongInfo songInfo, int position, Object object) {

            // With a payload only progress, tags and the separator change, so name and artist stay
            // as bound.
            if (object == null) {
                nameView.setText(songInfo.getName());
                artistView.setText(songInfo.getArtist());
            }

            progressView.setTag(position);
            deleteView.setTag(position);

            // The last row hides its separator; INVISIBLE keeps its space so row heights stay the
            // same.
            if (position == songs.size() - 1) {
                if (lineView.getVisibility() == View.VISIBLE) {
                    lineView.setVisibility(View.INVISIBLE);
                }
            } else {
                if (lineView.getVisibility() != View.VISIBLE) {
                    lineView.setVisibility(View.VISIBLE);
                }
            }

            progressView.setProgress(songInfo.getProgress());
        }
    }
}

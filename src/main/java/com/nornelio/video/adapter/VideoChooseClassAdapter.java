/*
 * The video categories to choose from. It loads the list itself as soon as it is attached, marks
 * the category of the given id as the current one, and hands a tapped category and its position
 * to the load listener.
 */
package com.nornelio.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.VideoClassBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.video.R;

import java.util.Arrays;

import api.VideoHttpApi;

/**
 * Items, inflater, loadListener and setItems come from RefreshAdapter; this adapter adds its own
 * loading and the current-category mark.
 */
public class VideoChooseClassAdapter extends RefreshAdapter<VideoClassBean> {

    /**
     * Id of the category the video has now, 0 for none.
     */
    private final int videoClassId;

    public VideoChooseClassAdapter(Context context, int videoClassId) {
        super(context);
        this.videoClassId = videoClassId;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The categories are requested on every attach, so reattaching fetches them again and
        // setItems replaces the old list.
        VideoHttpApi.getVideoClassList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code or missing info keeps the current list; no error handler is
                // given, so a failed request changes nothing.
                if (code == 0 && info != null) {
                    // Arrays.toString joins the info strings as "[a, b]", so each string, one JSON
                    // object, becomes one element of a JSON array: {"id":"3"} and {"id":"5"} give
                    // [{"id":"3"}, {"id":"5"}].
                    setItems(JSON.parseArray(Arrays.toString(info), VideoClassBean.class));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_video_choose_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    /**
     * Holder is an inner class so bind can read videoClassId and the tap can read the current
     * items and loadListener.
     */
    private class Holder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView checked;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            checked = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(v -> {
                // The position is read at tap time; NO_POSITION, while the row is being removed,
                // or no listener makes the tap do nothing.
                int pos = getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && loadListener != null) {
                    loadListener.onItemClick(items.get(pos), pos);
                }
            });
        }

        void bind(VideoClassBean bean) {
            name.setText(bean.getName());
            // The id is compared as text: videoClassId 5 becomes "5" and marks the category whose
            // id is "5". INVISIBLE keeps the mark's space, so unmarked rows stay aligned with the
            // marked one.
            checked.setVisibility(String.valueOf(videoClassId).equals(bean.getId()) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

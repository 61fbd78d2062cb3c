/*
 * The report reasons of a video, one row each, then a footer with an optional remark and the
 * submit button. A tap on a reason makes it the one chosen (a second tap on it clears the choice).
 * Submit hands the chosen reason, or null when none is chosen, and the remark to the listener.
 */
package com.nornelio.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.video.R;
import com.nornelio.video.bean.VideoReportBean;

import java.util.List;

public class VideoReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REASON = 0;
    private static final int TYPE_FOOT = 1;

    private final LayoutInflater inflater;
    private final List<VideoReportBean> list;
    private int checkedPosition = -1;
    private OnReportTypeSelectedListener reportTypeListener;

    public VideoReportAdapter(Context context, List<VideoReportBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Sets who receives the reason and remark on submit.
     */
    public void setReportTypeListener(OnReportTypeSelectedListener reportTypeListener) {
        this.reportTypeListener = reportTypeListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position < list.size() ? TYPE_REASON : TYPE_FOOT;
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            return new FootHolder(inflater.inflate(R.layout.item_video_report_foot, parent, false));
        }
        return new ReasonHolder(inflater.inflate(R.layout.item_video_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReasonHolder) {
            ((ReasonHolder) holder).bind(list.get(position), position);
        }
    }

    private class ReasonHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView checked;

        ReasonHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            checked = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                int old = checkedPosition;
                checkedPosition = pos == old ? -1 : pos;
                if (old >= 0) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(pos);
            });
        }

        void bind(VideoReportBean bean, int position) {
            name.setText(bean.getName());
            checked.setVisibility(position == checkedPosition ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private class FootHolder extends RecyclerView.ViewHolder {
        FootHolder(View itemView) {
            super(itemView);
            EditText remark = itemView.findViewById(R.id.edit);
            itemView.findViewById(R.id.btn_report).setOnClickListener(v -> {
                if (reportTypeListener != null) {
                    VideoReportBean bean = checkedPosition >= 0 ? list.get(checkedPosition) : null;
                    reportTypeListener.onReportTypeSelected(bean, remark.getText().toString().trim());
                }
            });
        }
    }

    /**
     * Receives the chosen reason (null when none is chosen) and the remark when the user submits.
     */
    public interface OnReportTypeSelectedListener {
        void onReportTypeSelected(VideoReportBean bean, String reportRemark);
    }
}

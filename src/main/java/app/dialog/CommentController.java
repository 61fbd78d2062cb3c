/*
 * The comment list of a short video, built inside a container of the comment dialog: the number
 * of comments, the comments (name and text) and a "say something" bar. The bar opens the video
 * screen's input dialog for a new comment; tapping a comment opens it as a reply to that comment.
 * The comments come from the main API a page at a time (Video.getComments); refresh reloads them
 * after a comment was sent.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.video.R;
import com.nornelio.video.activity.AbsVideoCommentActivity;
import com.nornelio.video.bean.VideoCommentBean;

import java.util.ArrayList;
import java.util.List;

import api.VideoHttpApi;

/**
 * Shows and loads the comments of a video.
 */
public class CommentController {

    private final Context context;
    private final ViewGroup root;
    private final List<VideoCommentBean> comments = new ArrayList<>();
    private TextView countView;
    private RecyclerView listView;
    private String videoId;
    private String videoUser;

    /** Creates the controller that fills {@code root}. */
    public CommentController(Context context, ViewGroup root) {
        this.context = context;
        this.root = root;
    }

    /** Builds the views inside the container. */
    public void init() {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setClickable(true);
        int pad = dp(12);

        countView = new TextView(context);
        countView.setPadding(pad, pad, pad, pad);
        countView.setGravity(Gravity.CENTER);
        column.addView(countView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new CommentAdapter());
        column.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        TextView inputBar = new TextView(context);
        inputBar.setPadding(pad, pad, pad, pad);
        inputBar.setTextColor(Color.GRAY);
        inputBar.setText(R.string.video_comment_hint);
        inputBar.setOnClickListener(v -> openInput(null));
        column.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showCount();
    }

    /** Sets the video and its owner. */
    public void setVideoInfo(String videoId, String videoUser) {
        this.videoId = videoId;
        this.videoUser = videoUser;
    }

    /** Loads the first page of comments. */
    public void loadData() {
        if (videoId == null) {
            return;
        }
        VideoHttpApi.getComments(videoId, 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info == null) {
                    return;
                }
                comments.clear();
                for (String item : info) {
                    VideoCommentBean bean = JSON.parseObject(item, VideoCommentBean.class);
                    if (bean != null) {
                        comments.add(bean);
                    }
                }
                if (listView != null) {
                    listView.getAdapter().notifyDataSetChanged();
                }
                showCount();
            }
        });
    }

    /** Loads the comments again (after one was sent). */
    public void refresh() {
        loadData();
    }

    /** Cancels the loading and lets go of the views. */
    public void release() {
        VideoHttpApi.cancel("getVideoComments");
        root.removeAllViews();
        listView = null;
        countView = null;
    }

    private void showCount() {
        if (countView != null) {
            countView.setText(context.getString(R.string.video_comment_count, comments.size()));
        }
    }

    /** Opens the video screen's input for a new comment, or for a reply to {@code reply}. */
    private void openInput(VideoCommentBean reply) {
        if (!(context instanceof AbsVideoCommentActivity)) {
            return;
        }
        VideoCommentBean target = new VideoCommentBean();
        target.setVideoId(videoId);
        String name = "";
        if (reply == null) {
            target.setUid(videoUser);
        } else {
            target.setId(reply.getId());
            target.setUid(reply.getUid());
            name = reply.getUserNiceName();
        }
        String hint = reply == null ? context.getString(R.string.video_comment_hint)
                : context.getString(R.string.video_comment_reply, name);
        ((AbsVideoCommentActivity) context).showInputDialog(false, name, hint, target);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Rows of the comment list: the author's name over the text. */
    private class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int pad = dp(12);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final VideoCommentBean bean = comments.get(position);
            ((TextView) holder.itemView).setText(bean.getUserNiceName() + "\n" + bean.getContent());
            holder.itemView.setOnClickListener((View v) -> openInput(bean));
        }

        @Override
        public int getItemCount() {
            return comments.size();
        }
    }
}

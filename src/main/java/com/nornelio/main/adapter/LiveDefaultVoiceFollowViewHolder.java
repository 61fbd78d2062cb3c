/*
 * A list row holder that fills a live-room card from a LiveBean with a cover image, the anchor
 * grade, the title, the nickname and a count, then limits the nickname view's width. The
 * constructor finds the views and works out the widths once from the screen width. bind runs for
 * each position and stores the index as the row's tag, so the shared click listener passed in can
 * find the item.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.custom.GradeView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

public class LiveDefaultVoiceFollowViewHolder extends RecyclerView.ViewHolder {
    private ImageView cover;
    private TextView numView;
    private TextView nameView;
    private TextView titleView;
    private GradeView gradeView;
    Context context;
    private String source;

    private FrameAvatar avatar1;
    private FrameAvatar avatar2;
    private FrameAvatar avatar3;

    private int maxNameWidth;
    private int itemWidth;
    private int horizontalGap = DensityUtils2.dp2px(11);

    public LiveDefaultVoiceFollowViewHolder(@NonNull View itemView, Context c, View.OnClickListener ic, String source) {
        super(itemView);

        this.context = c;
        this.avatar3 = itemView.findViewById(R.id.avatar_3);
        this.avatar2 = itemView.findViewById(R.id.avatar_2);
        this.avatar1 = itemView.findViewById(R.id.avatar_1);
        this.source = source;
        this.cover = itemView.findViewById(R.id.cover);
        this.nameView = itemView.findViewById(R.id.name);
        this.titleView = itemView.findViewById(R.id.title);
        this.numView = itemView.findViewById(R.id.num);
        this.gradeView = itemView.findViewById(R.id.type);
        if (ic != null) {
            itemView.setOnClickListener(ic);
        }

        // With source "liveHolderExplore" the width is split into three columns less 30dp, and
        // otherwise into two columns less 20dp. Either way it is capped at 400px: a 1080px screen
        // at density 3 gives (1080-60)/2 = 510, which becomes 400.
        if("liveHolderExplore".equals(source)){
            this.itemWidth = (DensityUtils2.getScreenWidth(c) - DensityUtils2.dp2px(30)) / 3 ;
        }else {
            this.itemWidth = (DensityUtils2.getScreenWidth(c) - DensityUtils2.dp2px(20)) / 2 ;
        }
        if (this.itemWidth > 400) this.itemWidth = 400;

        // The name limit is always half the screen less 15dp, whatever the source.
        this.maxNameWidth = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(15)) / 2;
    }

    void bind(LiveBean bean, int index) {
        itemView.setTag(index);
        String uiCover = bean.getAvatar();

        if (TextUtils.isEmpty(uiCover)) {
        }
        ImageLoader.loadSmall(context, uiCover, cover);

        gradeView.setLiveGrade(bean.getLevelAnchor());

        // An empty title is cleared explicitly, because a recycled holder would otherwise keep the
        // previous row's text.
        if (TextUtils.isEmpty(bean.getTitle())) {
            titleView.setText("");
        } else {
            titleView.setText(bean.getTitle());
        }
         /*
        用户昵称
         */
        if (!TextUtils.isEmpty(bean.getUserNiceName())) {
            nameView.setText(bean.getUserNiceName());
        } else {
            nameView.setText("");
        }
        numView.setText(bean.getNums());

        // 72dp is kept beside the name, and horizontalGap (11dp) is added on top of it when
        // checking the limit.
        int gapWidth = DensityUtils2.dp2px(11 + 61);
        int w = (int) nameView.getPaint().measureText(nameView.getText().toString());
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
        // The measured text width is kept unless text plus both gaps would exceed maxNameWidth.
        // For example, with maxNameWidth 500, gap 216, horizontalGap 33 and text 300, the sum 549
        // is over 500, so the width becomes 500-33-216 = 251.
        lp.width = w + gapWidth + horizontalGap > maxNameWidth ? maxNameWidth - horizontalGap - gapWidth : w;
    }
}

/*
 * Holds and fills one live-room card: cover, avatar, nickname, title, viewer count, two identity
 * badges, a red-pack marker and a multi marker. The constructor looks up every child view once,
 * caps the badge widths and works out pixel widths from the screen width and the page type. bind
 * then copies one LiveBean into those views and sizes the name view against those widths. The same
 * holder serves several lists, and the pageType string changes both the sizing and whether badges
 * appear at all.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.MyRelativeLayout5;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveBean;

import app.imageloader.ImageLoader;

public class LiveBeanDefaultViewHolder extends RecyclerView.ViewHolder {

    Context context;
    ImageView cover;
    ImageView avatar;
    TextView nameView;
    TextView titleView;
    TextView numView;
    MyRelativeLayout5 liveRoot;
    GradeView typeView;
    ImageView identityView;
    ImageView redPackView;
    ImageView redView;
    View multiView;
    ViewGroup playContainer;
    /**
     * Taken from redView's background in the constructor, so that background must be an
     * AnimationDrawable or the cast throws.
     */
    AnimationDrawable redAnimation;

    ImageView identityView1;
    private int imageWidth;

    private int nameMaxWidth;
    /**
     * Horizontal padding allowance around the name text; bind's width check subtracts it.
     */
    private int textPadding = DensityUtils.dp2px(11);
    private String pageType;

    public LiveBeanDefaultViewHolder(@NonNull View itemView, Context context, View.OnClickListener clickListener, String pageType) {
        super(itemView);
        this.context = context;
        this.pageType = pageType;
        liveRoot = itemView.findViewById(R.id.item_home_live_mr);
        playContainer = itemView.findViewById(R.id.play_container);
        cover = itemView.findViewById(R.id.cover);
        avatar = itemView.findViewById(R.id.avatar);
        nameView = itemView.findViewById(R.id.name);
        titleView = itemView.findViewById(R.id.title);
        numView = itemView.findViewById(R.id.num);
        typeView = itemView.findViewById(R.id.type);
        identityView = itemView.findViewById(R.id.img_identity);
        redPackView = itemView.findViewById(R.id.red_pack);
        redView = itemView.findViewById(R.id.img_red);
        multiView = itemView.findViewById(R.id.view_multi);
        identityView1 = itemView.findViewById(R.id.img_identity_1);
        redAnimation = (AnimationDrawable)redView.getBackground();
        // Each badge is limited to half of the screen width minus 30dp. For example, on a 1080px
        // screen where 30dp is 90px, that is 495px.
        identityView.setMaxWidth((DensityUtils.getScreenWidth(this.context) - DensityUtils.dp2px(30)) / 2);
        identityView1.setMaxWidth((DensityUtils.getScreenWidth(this.context) - DensityUtils.dp2px(30)) / 2);
        if(clickListener != null){
            itemView.setOnClickListener(clickListener);
        }
        // Explore pages fit three cards per row with 30dp of total spacing; other pages fit two
        // with 20dp. The result is then capped at 400px. For example, a 1440px screen where 20dp
        // is 60px gives 690, which is clamped to 400.
        if ("liveHolderExplore".equals(pageType)) {
            imageWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(30)) / 3;
        } else {
            imageWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(20)) / 2;
        }

        if (imageWidth > 400) {
            imageWidth = 400;
        }

        // Upper bound for the name area, used with the 72dp reserve and textPadding at the end of
        // bind.
        nameMaxWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(15)) / 2;
    }

    void bind(LiveBean data, int pos){
        itemView.setTag(pos);
        // 加载封面图
        ImageLoader.loadPlaceImage(context, data.getAvatar(),cover);
        if (!TextUtils.isEmpty(data.getAvatar())) {
            ImageLoader.loadWithWidth(context, data.getAvatar(), 600, avatar);
        }

        // Only type 4 shows the multi marker; any other type hides it, so a recycled card is
        // reset.
        multiView.setVisibility((data.getType() == 4) ?  View.VISIBLE : View.GONE);
        // Explore cards never show badges. Elsewhere each badge shows only when its URL is
        // non-empty, and every branch sets the visibility explicitly so a recycled holder does not
        // keep the previous card's badge.
        if (!"liveHolderExplore".equals(pageType)) {
            if(TextUtils.isEmpty(data.getIdentity())){
                identityView.setVisibility(View.GONE);
            }else{
                ImageLoader.loadUrl(context, data.getIdentity(), identityView);
                identityView.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(data.getIdentity_1())){
                identityView1.setVisibility(View.GONE);
            }else{
                ImageLoader.loadUrl(context, data.getIdentity_1(), identityView1);
                identityView1.setVisibility(View.VISIBLE);
            }
        } else {
            identityView.setVisibility(View.GONE);
            identityView1.setVisibility(View.GONE);
        }

        // 直播标题
        if (TextUtils.isEmpty(data.getTitle())){
            titleView.setText("");
        }else{
            titleView.setText(data.getTitle());
        }

        if(!TextUtils.isEmpty(data.getUserNiceName())){
            nameView.setText(data.getUserNiceName());
        }else{
            nameView.setText("");
        }
        numView.setText(data.getNums());

        // Only the exact string "1" shows the red-pack icon; null, empty or any other value hides
        // it.
        if (!TextUtils.isEmpty(data.getRed()) && data.getRed().equals("1")){
            redPackView.setVisibility(View.VISIBLE);
        }else{
            redPackView.setVisibility(View.GONE);
        }

        // Measures the rendered nickname in pixels after the text is set. If that width plus the
        // 72dp reserve and the padding exceeds nameMaxWidth, the width becomes nameMaxWidth minus
        // padding and reserve; otherwise it matches the text. For example, on a 1080px screen at
        // 3x, nameMaxWidth is 517, the reserve is 216 and the padding is 33, so a 300px name gives
        // 549 > 517 and the width becomes 268.
        int nameWidth = (int)nameView.getPaint().measureText(nameView.getText().toString());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)nameView.getLayoutParams();
        int reserve = DensityUtils.dp2px(72);
        params.width = (reserve + nameWidth + textPadding > nameMaxWidth) ? nameMaxWidth - textPadding - reserve : nameWidth;
    }
}

/*
 * Binds one live-room card, shared by several lists that identify themselves through the source
 * string. "liveHolderExplore" gets a three-per-row card width and hidden identity badges; any
 * other source gets a two-per-row width and shows badges from the bean. The constructor finds
 * views, caps badge widths and precomputes widths. bind fills images and text, toggles the multi
 * and red-packet markers, and then sizes the name view so the name and a badge fit within half the
 * screen.
 */
package com.nornelio.main.adapter;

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
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;

import app.imageloader.ImageLoader;

public class LiveDefaultViewHolder extends RecyclerView.ViewHolder {

    /**
     * Three-per-row for explore and two-per-row otherwise, capped at 400 pixels. For example, on a
     * 1080-pixel screen where dip2px(30) returns 90, the explore width is (1080 - 90) / 3 = 330.
     */
    private int cardWidth;
    /**
     * Half of the screen width after subtracting dip2px(15); the upper bound for the name plus
     * badge.
     */
    private int halfWidth;
    /**
     * The gap between the name and the badge, used in the name-width calculation.
     */
    private int margin = DensityUtils.dip2px(11);
    Context context;
    private String source;

    MyRelativeLayout5 itemLayout;
    ViewGroup playContainer;
    ImageView coverView;
    ImageView avatarView;
    TextView nameView;
    TextView titleView;
    TextView numView;
    GradeView typeView;

    ImageView identityView;

    ImageView redPackView;
    ImageView redView;

    View multiView;
    ImageView identityView1;
    AnimationDrawable redAnimation;

    public LiveDefaultViewHolder(@NonNull View view, Context context, View.OnClickListener clickListener, String source) {
        super(view);
        this.context = context;
        this.source = source;

        itemLayout = view.findViewById(R.id.item_home_live_mr);
        playContainer = view.findViewById(R.id.play_container);
        coverView = view.findViewById(R.id.cover);
        avatarView = view.findViewById(R.id.avatar);
        nameView = view.findViewById(R.id.name);
        titleView = view.findViewById(R.id.title);
        numView = view.findViewById(R.id.num);
        typeView = view.findViewById(R.id.type);
        identityView = view.findViewById(R.id.img_identity);
        redPackView = view.findViewById(R.id.red_pack);
        redView = view.findViewById(R.id.img_red);
        multiView = view.findViewById(R.id.view_multi);
        identityView1 = view.findViewById(R.id.img_identity_1);

        // img_red's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        redAnimation = (AnimationDrawable) redView.getBackground();
        // Each badge is capped at half of the screen width minus dip2px(30).
        identityView.setMaxWidth((DensityUtils.getScreenWidth(this.context) - DensityUtils.dip2px(15 * 2)) / 2);
        identityView1.setMaxWidth((DensityUtils.getScreenWidth(this.context) - DensityUtils.dip2px(15 * 2)) / 2);
        // A null listener leaves the card without a click handler.
        if (clickListener != null) {
            view.setOnClickListener(clickListener);
        }
        if ("liveHolderExplore".equals(source)) {
            cardWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(15 * 2)) / 3;
        } else {
            cardWidth = (DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(10 * 2)) / 2;
        }
        if (cardWidth > 400) {
            cardWidth = 400;
        }
        halfWidth = (DensityUtils.getScreenWidth(this.context) - DensityUtils.dip2px(15)) / 2;
    }

    void bind(LiveBean bean, int position) {
        // The position tag is what LiveDefaultAdapter's click listener reads.
        itemView.setTag(position);
        // The cover and the avatar both come from getAvatar. The cover gets a 600 width suffix
        // only when the URL is non-empty; otherwise the empty value goes straight to the
        // placeholder loader.
        String coverUrl = bean.getAvatar();
        if (!TextUtils.isEmpty(coverUrl)) {
            coverUrl = ImageLoader.withWidthSuffix(coverUrl, 600);
        }
        ImageLoader.loadPlainPlaceImage(context, coverUrl, coverView);
        String userAvatar = bean.getAvatar();
        if (!TextUtils.isEmpty(userAvatar)) {
            ImageLoader.loadWithWidth(context, userAvatar, 600, avatarView);
        } else {
            avatarView.setImageDrawable(null);
        }

        // The multi marker shows only for type 4.
        multiView.setVisibility(bean.getType() == 4 ? View.VISIBLE : View.GONE);

        // Explore cards always hide both badges; other sources show each badge only when its URL
        // is non-empty.
        if (!"liveHolderExplore".equals(source)) {
            if (TextUtils.isEmpty(bean.getIdentity())) {
                identityView.setVisibility(View.GONE);
            } else {
                ImageLoader.loadUrl(context, bean.getIdentity(), identityView);
                identityView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(bean.getIdentity_1())) {
                identityView1.setVisibility(View.GONE);
            } else {
                ImageLoader.loadUrl(context,bean.getIdentity_1(),identityView1);
                identityView1.setVisibility(View.VISIBLE);
            }
        } else {
            identityView.setVisibility(View.GONE);
            identityView1.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(bean.getTitle())) {
            titleView.setText("");
        } else {
            titleView.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getUserNiceName())) {
            nameView.setText(bean.getUserNiceName());
        } else {
            nameView.setText("");
        }
        numView.setText(bean.getNums());

        // The red-packet icon shows only when red is exactly "1".
        if (!TextUtils.isEmpty(bean.getRed()) && bean.getRed().equals("1")) {
            redPackView.setVisibility(View.VISIBLE);
        } else {
            redPackView.setVisibility(View.GONE);
        }

        int identityWidth = DensityUtils.dip2px(72);
        // Measured after the name text is set, so it reflects the current bean.
        int nameWidth = (int) nameView.getPaint().measureText(nameView.getText().toString());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) nameView.getLayoutParams();
        // If the name plus the 72dp badge and margin would exceed halfWidth, the name is shrunk to
        // leave room. For example, with halfWidth 500, a badge of 216 and a margin of 33, a
        // 300-pixel name gives 549 > 500, so the width becomes 500 - 33 - 216 = 251. Otherwise the
        // name keeps its measured width.
        params.width = (nameWidth + identityWidth + margin) > halfWidth ? halfWidth - margin - identityWidth : nameWidth;
    }
}

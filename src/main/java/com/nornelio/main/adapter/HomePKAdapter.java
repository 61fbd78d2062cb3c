/*
 * Lists PK matches. Each row shows two users side by side with avatar, user number and nickname,
 * plus a progress bar comparing their gift totals. bind reads both sides from the PKBean and turns
 * the totals into a bar position. It also wires each avatar to report a click through
 * PKClickListener, with a flag telling which side was tapped. The constructor derives pixel sizes
 * once from the screen width and fixed dp values, and all rows share them.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.DrawableTextView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;
import com.nornelio.main.bean.PKBean;
import com.nornelio.main.bean.PKChildBean;

public class HomePKAdapter  extends RefreshAdapter<PKBean> {

    private final int itemWidth;
    private final int cardWidth;
    private final int smallSpacing;
    private final int bottomSpacing;
    private final int progressMargin;
    private final int rowHeight;
    private final int nameOffset;
    private final int narrowSpacing;
    private final int gapWidth;
    private PKClickListener listener;

    public HomePKAdapter(Context context) {
        super(context);
        // Example: at 3 px per dp on a 1080 px screen, 12 dp is 36 px, so itemWidth is 1044 and
        // cardWidth is (1044 - 90) / 2 = 477.
        itemWidth = DensityUtils2.getScreenWidth(context) - DensityUtils2.dpToPx(12);
        cardWidth = (itemWidth - DensityUtils2.dpToPx(30)) / 2;
        smallSpacing = DensityUtils2.dpToPx(23);
        bottomSpacing = DensityUtils2.dpToPx(39);
        progressMargin = DensityUtils2.dpToPx(36);
        rowHeight = DensityUtils2.dpToPx(46);
        nameOffset = DensityUtils2.dpToPx(43);
        narrowSpacing = DensityUtils2.dpToPx(15);
        gapWidth = DensityUtils2.dpToPx(30);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PKHolder) {
            ((PKHolder) holder).bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PKHolder(inflater.inflate(R.layout.item_home_pk, parent, false));
    }

    public void setOnPKClickListener(PKClickListener listener) {
        this.listener = listener;
    }

    class PKHolder extends RecyclerView.ViewHolder {
        private RoundedImageView leftCover, rightCover;
        private DrawableTextView leftNum,rightNum;
        private TextView leftGiftText, rightGiftText, leftNameText, rightNameText;
        private ProgressBar progressBar;
        private View rightProgressLayout,leftProgressLayout;

        public PKHolder(@NonNull View itemView) {
            super(itemView);
            leftCover = itemView.findViewById(R.id.item_pk_left_cover);
            rightCover = itemView.findViewById(R.id.item_pk_right_cover);
            leftNum = itemView.findViewById(R.id.item_pk_left_num);
            rightNum = itemView.findViewById(R.id.item_pk_right_num);
            leftGiftText = itemView.findViewById(R.id.item_pk_left_tv);
            rightGiftText = itemView.findViewById(R.id.item_pk_right_tv);
            leftNameText = itemView.findViewById(R.id.item_pk_left_name);
            rightNameText = itemView.findViewById(R.id.item_pk_right_name);
            progressBar = itemView.findViewById(R.id.progressBar);
            rightProgressLayout = itemView.findViewById(R.id.ll_right_progress);
            leftProgressLayout = itemView.findViewById(R.id.ll_left_progress);

        }

        void bind(PKBean item, int position) {
            PKChildBean left = item.getPk_user_1();
            PKChildBean right = item.getPk_user_2();
            // Totals stay 0 when a side is null or its total text is empty; a non-numeric total
            // makes Integer.parseInt throw NumberFormatException.
            int gift_total_1 = 0;
            int gift_total_2 = 0;
            if(left!=null){
                ImageLoader.loadPlainPlaceImage(context, left.getAvatar(), leftCover);
                leftNum.setText(left.getUser_num());
                leftNameText.setText(left.getNickname());
                if(!TextUtils.isEmpty(left.getPk_gift_total())){
                    gift_total_1 = Integer.parseInt(left.getPk_gift_total());
                }
            } else {
                leftCover.setImageDrawable(null);
                leftNum.setText(null);
                leftNameText.setText(null);
            }
            if(right!=null){
                ImageLoader.loadPlainPlaceImage(context, right.getAvatar(), rightCover);
                rightNum.setText(right.getUser_num());
                rightNameText.setText(right.getNickname());
                if(!TextUtils.isEmpty(right.getPk_gift_total())){
                    gift_total_2 = Integer.parseInt(right.getPk_gift_total());
                }
            } else {
                rightCover.setImageDrawable(null);
                rightNum.setText(null);
                rightNameText.setText(null);
            }
            // First the left side's share in percent: 50 when both totals are zero, and 5 or 95
            // instead of 0 or 100 when only one side has gifts.
            int progress ;
            if (gift_total_1 == gift_total_2 && gift_total_2 == 0) {
                progress = 50;
            } else if (gift_total_1 == 0) {
                progress = 5;
            } else if (gift_total_2 == 0) {
                progress = 95;
            } else {
                progress = (int) (100L * gift_total_1 / ((long) gift_total_1 + gift_total_2));
            }
            // The share is then snapped to three steps. Above 50 becomes 75 and shows
            // leftProgressLayout, below 50 becomes 25 and shows rightProgressLayout, and exactly
            // 50 shows neither. Example: totals 30 and 10 give 3000 / 40 = 75, so left leads; 10
            // and 30 give 25; 1 and 1 give 50.
            if (progress > 50) {
                progress = 75;
                leftProgressLayout.setVisibility(View.VISIBLE);
                rightProgressLayout.setVisibility(View.GONE);
            } else if (progress < 50) {
                progress = 25;
                leftProgressLayout.setVisibility(View.GONE);
                rightProgressLayout.setVisibility(View.VISIBLE);
            }else {
                leftProgressLayout.setVisibility(View.GONE);
                rightProgressLayout.setVisibility(View.GONE);
            }
            progressBar.setProgress(progress);
            // The lambdas capture this bind's position and side beans, so every bind replaces
            // them; a null side is passed to the listener as null.
            leftCover.setOnClickListener((view)->onLeftClick(position,left,view));
            rightCover.setOnClickListener((view)->onRightClick(position,right,view));
        }

        /**
         * A click is dropped when checkNetwork() returns false, when no listener is set, or when
         * the captured position is past the end of items, as happens if the list has shrunk since
         * the row was bound.
         */
        private void onLeftClick(int position, PKChildBean item, View view) {
            if (!checkNetwork()) return;
            if (listener != null) {
                if (position + 1 > items.size()) return;
                listener.onPKChildClick(item, position, false);
            }
        }

        private void onRightClick(int position, PKChildBean item, View view) {
            if (!checkNetwork()) return;
            if (listener != null) {
                if (position + 1 > items.size()) return;
                listener.onPKChildClick(item, position, true);
            }
        }

    }


    /**
     * isRight is false for the left avatar and true for the right one; position is the row index
     * captured at bind time.
     */
    public interface PKClickListener {
        void onPKChildClick(PKChildBean item, int position, boolean isRight);
    }

}

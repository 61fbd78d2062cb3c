/*
 * Renders one anchor wish as a gift icon with a progress bar and a caption. The caption shows
 * either a finished label or the received and target counts. The room type arrives through
 * parseArgs and is read once in initViews to pick text size and heights, so it only takes effect
 * if it is set before initViews runs. setData binds a wish and remembers it, so a tap on the root
 * layout hands that same wish to the registered listener.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.imageloader.ImageLoader;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.AbsFrameLayout;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.AnchorWishBean;

import java.text.MessageFormat;

/**
 * 心愿列表
 */
public class LiveWishItemView extends AbsFrameLayout<AnchorWishBean> {
    private ImageView wishIcon;
    private TextView wishText;
    private ConstraintLayout rootLayout;
    private ProgressBar wishProgress;
    private ColorStateList defaultTextColors;
    /**
     * The last wish given to setData; it is passed to the listener on a tap and is null before the
     * first bind.
     */
    private AnchorWishBean wish;

    private LiveRoomType roomType;
    private OnWishClickListener itemClickListener;

    public LiveWishItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveWishItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveWishItemView(Context context, LiveRoomType roomType) {
        super(context, roomType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_wish2;
    }

    @Override
    protected void initViews() {
        rootLayout = findViewById(R.id.item_wish_root);
        wishIcon = findViewById(R.id.item_live_wish_iv);
        wishProgress = findViewById(R.id.item_live_wish_probar);
        wishText = findViewById(R.id.item_live_wish_tv);
        defaultTextColors = wishText.getTextColors();


        ViewGroup.LayoutParams rootParam = rootLayout.getLayoutParams();
        ConstraintLayout.LayoutParams imgParam = (ConstraintLayout.LayoutParams) wishIcon.getLayoutParams();

        // MULTI rooms get 10sp text in a 28dp row with a 28dp square icon; any other or unset type
        // gets 12sp text, a 40dp row and a 36dp icon. The params objects are edited in place.
        if (roomType != null && roomType == LiveRoomType.MULTI) {
            wishText.setTextSize(10);
            rootParam.height = DensityUtils2.dp(28);
            imgParam.height = DensityUtils2.dp(28);
            imgParam.width = DensityUtils2.dp(28);
        } else {
            wishText.setTextSize(12);
            rootParam.height = DensityUtils2.dp(40);
            imgParam.height = DensityUtils2.dp(36);
            imgParam.width = DensityUtils2.dp(36);
        }

        rootLayout.setOnClickListener(this::onRootClick);

    }

    private void notifyItemClick() {
        if (itemClickListener != null) {
            itemClickListener.onWishClick(wish);

        }
    }

    private void onRootClick(View view) {
        notifyItemClick();
    }

    @Override
    public void parseArgs(Object... params) {
        // Only the first argument is used, and it has to be a LiveRoomType or the cast throws; a
        // null first argument leaves roomType null, which selects the non-MULTI sizes.
        if (params != null && params.length > 0) {
            roomType = (LiveRoomType) params[0];
        }
    }

    @Override
    public void setData(AnchorWishBean data) {
        this.wish = data;
        // Clearing the icon first stops a reused view from showing the previous wish's gift while
        // the new image loads.
        wishIcon.setImageDrawable(null);
        ImageLoader.loadUrl(context, data.getGifticon(), wishIcon);

        // When wish_num is empty, the caption and progress bar are not touched and keep whatever
        // they showed before.
        if (!TextUtils.isEmpty(data.getWish_num())) {
            int total = 0;

            // A non-numeric target leaves total at 0 and the progress bar unchanged, so any
            // received count of zero or more is then shown as finished.
            if (StringUtils.isNumeric(data.getWish_num())) {
                total = Integer.parseInt(data.getWish_num());
                wishProgress.setMax(total);
                wishProgress.setProgress(data.getTrue_num());
            }

            // Example: with target "10", 3 received shows "3/10", while 10 or more shows the
            // finish text in yellow.
            if (data.getTrue_num() >= total) {
                //完成状态
                wishText.setText(ResourceUtils.getString(R.string.finish));
                wishText.setTextColor(Color.parseColor("#FFED00"));

            } else {
                // The count is made a String before formatting, so MessageFormat adds no grouping
                // separators and the span length stays equal to value.length(); for "1000/2000"
                // only "1000" is yellow.
                String value = String.valueOf(data.getTrue_num());

                SpannableString text = new SpannableString(MessageFormat.format("{0}/{1}", value, data.getWish_num()));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFED00"));
                text.setSpan(colorSpan, 0, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wishText.setTextColor(defaultTextColors);
                wishText.setText(text);
            }
        }
    }

    public void setOnItemClickListener(OnWishClickListener listener) {
        this.itemClickListener = listener;
    }


    public interface OnWishClickListener {
        void onWishClick(AnchorWishBean anchorWishBean);
    }
}

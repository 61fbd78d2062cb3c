/*
 * Card that shows a user's avatar, nickname and grade for a lucky red pack notice. initViews finds
 * the child views and prepares horizontal slide animators for the card container. setData fills
 * the card from a live chat bean and can be called again to reuse the view for another user.
 */
package com.nornelio.live.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.imageloader.ImageLoader;
import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.live.R;

public class LuckyRedPackView extends AbsRelativeView<AccostBean.LiveChatBean> {

    private RelativeLayout container;
    private ImageView avatar;
    private TextView userName;
    private GradeView gradeView;
    /**
     * Moves the container from one screen width to the right into its resting place over 1500ms
     * with ease-in and ease-out; e.g. on a 1080px-wide screen, translationX goes from 1080 to 0.
     */
    private ObjectAnimator slideIn;
    /**
     * Mirror of slideIn: from rest to one screen width to the left, with the same duration and
     * easing.
     */
    private ObjectAnimator slideOut;
    private OnHideListener hideListener;


    public LuckyRedPackView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        container = (RelativeLayout) findView(R.id.rl_red_pack);

        avatar = (ImageView) findView(R.id.avatar);
        userName = (TextView) findView(R.id.tv_user);
        gradeView = (GradeView) findView(R.id.gv_user);
        // Starts blank so no placeholder text from the layout shows before setData runs.
        userName.setText("");


        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        int screenWidth = DensityUtils2.screenWidth(getContext());
        slideIn = ObjectAnimator.ofFloat(container, "translationX", screenWidth, 0f);
        slideIn.setDuration(1500);
        slideIn.setInterpolator(interpolator);

        slideOut = ObjectAnimator.ofFloat(container, "translationX", 0f, -screenWidth);
        slideOut.setDuration(1500);
        slideOut.setInterpolator(interpolator);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_lucky_red_pack;
    }

    public void setOnHideListener(OnHideListener listener) {
        this.hideListener = listener;
    }

    public LuckyRedPackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(AccostBean.LiveChatBean data) {
        // A null bean changes nothing and leaves the previous user's details visible.
        if (data == null) {
            return;
        }

        String nickName = data.getUserNiceName();
        // A null nickname is shown as empty text.
        if (nickName == null) {
            nickName = "";
        }
        userName.setText(nickName);

        // With no avatar url the transparent drawable replaces the image, so a reused card never
        // keeps an old avatar.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            ImageLoader.loadAvatar(context, data.getAvatar(), avatar);
        } else {
            avatar.setImageResource(R.drawable.trans_bg);
        }
        gradeView.setUserGrade(data.getLevel());


    }

    public LuckyRedPackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Declares no methods; setOnHideListener only stores an instance.
     */
    public interface OnHideListener {
    }

}

/*
 * Banner announcing that a user received a red pack, with a framed avatar, nickname, grade and a
 * title taken from the message content. initViews binds the child views and builds one-second
 * slide-in and slide-out animators on the main layout. setData refills the views and can be called
 * again for the next message. dismissView and cancelAnimations both stop the animators and hide
 * the main layout, and nothing in this class makes it visible again, so a caller that reuses the
 * view has to restore visibility.
 */
package com.nornelio.live.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.AbsRelativeView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;

public class RedRecivedView extends AbsRelativeView<AccostBean.LiveChatBean> {

    private RelativeLayout packContainer;
    private RelativeLayout mainLayout;
    private FrameAvatar avatar;
    private TextView userName;
    private GradeView gradeView;
    private TextView titleView;
    /**
     * slideIn moves mainLayout from one screen width off to the right into place in 1000ms;
     * slideOut sends it one screen width to the left.
     */
    private ObjectAnimator slideIn;
    private ObjectAnimator slideOut;
    private OnHideListener hideListener;


    public RedRecivedView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        mainLayout = (RelativeLayout) findView(R.id.rl_red_main);
        packContainer = (RelativeLayout) findView(R.id.rl_red_pack);

        avatar = (FrameAvatar) findView(R.id.avatar);

        userName = (TextView) findView(R.id.tv_user);
        gradeView = (GradeView) findView(R.id.gv_user);
        titleView = (TextView) findView(R.id.iv_title);

        userName.setText("");


        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        int screenWidth = DensityUtils2.screenWidth(getContext());
        slideIn = ObjectAnimator.ofFloat(mainLayout, "translationX", screenWidth, 0f);
        slideIn.setDuration(1000);
        slideIn.setInterpolator(interpolator);

        slideOut = ObjectAnimator.ofFloat(mainLayout, "translationX", 0f, -screenWidth);
        slideOut.setDuration(1000);
        slideOut.setInterpolator(interpolator);

    }

    public void dismissView() {
        // Listeners are removed before cancel() because cancelling an ObjectAnimator notifies
        // onAnimationCancel and onAnimationEnd, and those callbacks would otherwise run for an
        // interrupted banner.
        slideIn.removeAllListeners();
        slideIn.cancel();
        slideOut.removeAllListeners();
        slideOut.cancel();

        mainLayout.setVisibility(View.GONE);

    }

    /**
     * Does the same work as dismissView, so either one can be called when tearing the banner down.
     */
    public void cancelAnimations() {
        slideIn.removeAllListeners();
        slideIn.cancel();
        slideOut.removeAllListeners();
        slideOut.cancel();

        mainLayout.setVisibility(View.GONE);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_lucky_red_recived;
    }

    public void setOnHideListener(OnHideListener listener) {
        this.hideListener = listener;
    }

    public RedRecivedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(AccostBean.LiveChatBean data) {
        Logger.logError("global", "开始播放红包领取信息");
        // A null bean returns after the first log line and leaves the previous content on screen.
        if (data == null) {
            return;
        }
        Logger.logError("global", "开始播放红包领取信息ing...");

        String nickName = data.getUserNiceName();
        if (nickName == null) {
            nickName = "";
        }
        userName.setText(nickName);

        // The header frame is applied only when there is a non-empty avatar url; otherwise the
        // default avatar is shown with no frame.
        if (!TextUtils.isEmpty(data.getAvatar())) {
            avatar.setAvatar(data.getAvatar(), data.getHeader_frame());
        } else {
            avatar.setDefault(R.mipmap.default_avatar);
        }
        gradeView.setUserGrade(data.getLevel());

        // The title shows the bean's message content as it is.
        titleView.setText(data.getContent());

        Logger.logError("global", "开始播放红包领取信息  view绘制完成");

    }

    public RedRecivedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnHideListener {
    }

}

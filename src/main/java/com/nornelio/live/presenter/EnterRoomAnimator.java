/*
 * Plays a queued entrance banner for users joining a live room: a background strip and a user-info
 * bar slide in from the right, hold still, then slide out to the left. enterRoom drops low-level
 * users, then either starts a banner at once or queues the bean while isAnimating is true.
 * showEnterRoom resets and sizes the views, picks one badge and a background image from the guard,
 * noble or user level, and starts the paired enter animators. The constructor chains enter, hold
 * and exit through listeners on the user animators, and the exit listener clears isAnimating and
 * pulls the next bean from the queue. cancelAll stops everything and empties the queue.
 */
package com.nornelio.live.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.imageloader.ImageLoader;

import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.FamilyLevelView;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.GuardView;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveEnterRoomBean;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 进场动画：背景层与用户信息条的入场、停留、退场位移动画，动画进行中时排队
 */
public class EnterRoomAnimator {
    private final Context context;
    /**
     * Frame-animated strip behind the user bar. It slides with the bar and is released after each
     * exit. Each banner gives it either a static image or a frame array.
     */
    private final AnimationImageView background;
    /**
     * Holds the avatar, name, badges and join text. showEnterRoom recomputes its width and top
     * margin for every banner.
     */
    private final View userView;
    private final FrameAvatar avatar;
    private final TextView nameText;
    private final View starView;
    private final TextView joinText;
    private final GradeView gradeView;

    private GuardView guardView;
    private final GifImageView enterRoomGif;
    private final TextView enterRoomWord;
    private ImageView medalView;
    private ImageView adminView;
    private ImageView newUserView;
    private ImageView nobelView;
    private FamilyLevelView familyLevelView;
    private ImageView pinkVipView;

    /**
     * Set to 500dp. Between banners the views are parked at +slideOffset, off to the right, and
     * they exit to -slideOffset.
     */
    private final int slideOffset;
    /**
     * Beans that arrived while a banner was playing. The exit listener takes them one at a time in
     * FIFO order, and cancelAll empties it.
     */
    private final ConcurrentLinkedQueue<LiveEnterRoomBean> pendingQueue;
    /**
     * Set once showEnterRoom commits to a banner and cleared when the exit finishes or cancelAll
     * runs. While it is true, enterRoom queues beans instead of playing them.
     */
    private boolean isAnimating;
    private GifDrawable gifDrawable;
    /**
     * The bg animators match the user animators in target and duration but have no listeners, so
     * only the user animators drive the sequence.
     */
    private final ObjectAnimator bgEnterAnim;
    private final ObjectAnimator bgLoopAnim;
    private final ObjectAnimator bgExitAnim;
    private final ObjectAnimator userEnterAnim;
    private final ObjectAnimator userLoopAnim;
    private final ObjectAnimator userExitAnim;
    private final String tag = EnterRoomAnimator.class.getSimpleName();

    @SuppressLint("HandlerLeak")
    public EnterRoomAnimator(Context context, View view) {
        this.context = context;
        background = view.findViewById(R.id.jg_bg);
        userView = view.findViewById(R.id.jg_user);
        avatar = view.findViewById(R.id.jg_avatar);
        nameText = view.findViewById(R.id.jg_name);
        starView = view.findViewById(R.id.star);
        joinText = view.findViewById(R.id.jg_join_tv);
        gradeView = view.findViewById(R.id.gradeview);
        guardView = view.findViewById(R.id.guardview);
        enterRoomGif = view.findViewById(R.id.enter_room_gif);
        enterRoomWord = view.findViewById(R.id.enter_room_word);
        medalView = view.findViewById(R.id.iv_medal);
        adminView = view.findViewById(R.id.img_admin);
        newUserView = view.findViewById(R.id.iv_new_user);
        nobelView = view.findViewById(R.id.iv_nobel);
        familyLevelView = view.findViewById(R.id.fl_level);
        pinkVipView = view.findViewById(R.id.iv_pink_vip);
        slideOffset = DensityUtils2.dp2px(500);

        pendingQueue = new ConcurrentLinkedQueue<>();
        AccelerateDecelerateInterpolator accelerateDecelerate = new AccelerateDecelerateInterpolator();
        LinearInterpolator linear = new LinearInterpolator();
        AccelerateInterpolator accelerate = new AccelerateInterpolator();
        // 流遮罩层 负责定位 使用特效位移
        bgEnterAnim = ObjectAnimator.ofFloat(background, "translationX", DensityUtils2.dp2px(0));
        // An ObjectAnimator given one value animates from the property's current value. This one
        // runs the strip from where it was parked, normally +slideOffset, to 0 in 1.5 s.
        bgEnterAnim.setDuration(1500);
        bgEnterAnim.setInterpolator(accelerateDecelerate);
        // Goes from 0 to 0 over 1.5 s. This is the hold phase: the banner stays still for a fixed
        // pause before the exit starts.
        bgLoopAnim = ObjectAnimator.ofFloat(background, "translationX", 0f);
        bgLoopAnim.setDuration(1500);
        bgLoopAnim.setInterpolator(linear);
        // The target is negative, so the strip speeds up off to the left in 0.8 s.
        bgExitAnim = ObjectAnimator.ofFloat(background, "translationX", -slideOffset);
        bgExitAnim.setDuration(800);
        bgExitAnim.setInterpolator(accelerate);

        // 入场完整效果  使用特效位移
        userEnterAnim = ObjectAnimator.ofFloat(userView, "translationX", DensityUtils2.dp2px(0));
        userEnterAnim.setDuration(1500);
        userEnterAnim.setInterpolator(accelerateDecelerate);
        // Starting the hold animators here ties the hold to the real end of the entrance. One
        // banner is on screen for 1500 + 1500 + 800 = 3800 ms.
        userEnterAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isAnimating) {
                    return;
                }
                bgLoopAnim.start();
                userLoopAnim.start();
            }
        });
        userLoopAnim = ObjectAnimator.ofFloat(userView, "translationX", 0f);
        userLoopAnim.setDuration(1500);
        userLoopAnim.setInterpolator(linear);
        // The end of the hold starts both exit animators together.
        userLoopAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isAnimating) {
                    return;
                }
                bgExitAnim.start();
                userExitAnim.start();
            }
        });
        userExitAnim = ObjectAnimator.ofFloat(userView, "translationX", -slideOffset);
        userExitAnim.setDuration(800);
        userExitAnim.setInterpolator(accelerate);
        // Moves both views back to +slideOffset so the next one-value enter animator slides in
        // from the right. It then releases the strip's frames, clears isAnimating and polls the
        // queue. Because the flag is cleared before the poll, an empty queue leaves the animator
        // idle and ready for enterRoom.
        userExitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                background.setTranslationX(slideOffset);
                userView.setTranslationX(slideOffset);
                background.release();
                isAnimating = false;
                showNextEnterRoom();
            }
        });
        // Created once so that the same instance can be removed with removeCallbacks before each
        // new post.
        hideTask = new HideRunnable();
    }

    /**
     * Posted for noble banners. It calls start on the background view 1200 ms after the noble
     * frame array is set.
     */
    class HideRunnable implements Runnable {

        @Override
        public void run() {
            if (background != null) {
                background.start();
            }

        }
    }

    private HideRunnable hideTask;


    /**
     * 顺序 排队 进场方法调用
     *
     * @param bean 组合bean
     */
    public void enterRoom(LiveEnterRoomBean bean) {
        // Drops the bean when all three hold: level below 30, guard level 0 and noble level 0. For
        // example, level 25 with no guard and no noble returns here, while level 25 with guard
        // level 1 goes on. The bean's LiveChatBean must be non-null here.
        if (bean.getLiveChatBean().getLevel() < 30 && bean.getLiveChatBean().getGuardLevel() == 0 &&
                bean.getLiveChatBean().getNobelLevel() == 0) {
            return;
        }
        Logger.logError(tag, "enterRoom mIsAnimating = " + isAnimating);
        // While a banner is playing, the bean waits in FIFO order; otherwise it plays at once.
        if (isAnimating) {
            pendingQueue.offer(bean);
        } else {
            showEnterRoom(bean);
            Logger.logError(tag, " startAnim = ");
        }
    }

    /**
     * 显示排队的 座驾或者入场特效
     */
    private void showNextEnterRoom() {
        if (pendingQueue == null) {
            return;
        }
        LiveEnterRoomBean bean = pendingQueue.poll();
        Logger.logError(tag, "getNextEnterRoom ");
        // An empty queue marks the animator idle so the next enterRoom plays directly.
        if (bean == null) {
            isAnimating = false;
            return;
        }
        showEnterRoom(bean);

    }


    /**
     * Undoes the view state the previous banner left before filling in the new one. Widths -1 and
     * -2 are MATCH_PARENT and WRAP_CONTENT; they are restored because later steps may have set
     * fixed pixel widths.
     */
    private void showEnterRoom(LiveEnterRoomBean bean) {
        // Sets one-shot playback at 100 ms per frame, then releases the strip and shows a default
        // static image. The branches below may replace the image or set a frame array.
        background.setMOneshot(1);
        background.setMDuration(100);
        background.release();
        background.setImageResource(R.mipmap.icon_enter_room_1);
        //初始化宽度
        int minBgWidth = DensityUtils2.dp2px(40);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) userView.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = DensityUtils2.dp2px(10);
        userView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
        nameLayoutParams.width = -2;
        nameText.setLayoutParams(nameLayoutParams);
        FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams) background.getLayoutParams();
        bgLayoutParams.width = -1;
        bgLayoutParams.height = DensityUtils2.dp2px(40);
        background.setLayoutParams(bgLayoutParams);

        RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
        avatarParams.width = DensityUtils2.dp2px(28);
        avatarParams.height = DensityUtils2.dp2px(28);
        avatarParams.leftMargin = DensityUtils2.dp2px(5);
        avatar.setLayoutParams(avatarParams);

        UserBean user = bean.getUserBean();
        AccostBean.LiveChatBean liveChatBean = bean.getLiveChatBean();
        //清空动画
        avatar.clear();
        //容器总宽度
        int measureWidth = DensityUtils2.dp2px(40) + DensityUtils2.dp2px(28);
        //动态显示徽章和计算宽带
        adminView.setVisibility(View.GONE);
        // All badges start hidden. At most one of guard, noble, pink VIP, family, new user or
        // medal is shown, in that priority, and the admin badge is decided separately.
        // measureWidth starts at 40dp + 28dp = 68dp of fixed space, and each shown badge adds its
        // width.
        guardView.setVisibility(View.GONE);
        nobelView.setVisibility(View.GONE);
        familyLevelView.setVisibility(View.GONE);
        newUserView.setVisibility(View.GONE);
        medalView.setVisibility(View.GONE);
        pinkVipView.setVisibility(View.GONE);
        // With either bean missing, the method skips this banner before isAnimating is set or any
        // animator starts, and moves on to the next queued bean.
        if (user == null || liveChatBean == null) {
            showNextEnterRoom();
            return;
        }
        isAnimating = true;

        // Guard example: 68dp + 61dp = 129dp of fixed width before the grade, admin and text
        // widths are added.
        if (liveChatBean.getGuardLevel() > 0) {
            //守护等级标识
            guardView.setVisibility(View.VISIBLE);
            guardView.setLevel(liveChatBean.getGuardLevel());

            avatar.setGuardLevel(liveChatBean.getGuardLevel());
            measureWidth += DensityUtils2.dp2px(61);
        } else if (bean.getLiveChatBean().getNobelLevel() > 0) {
            // Noble banners shrink the avatar to 26dp with a 20dp left margin. The same
            // avatarParams object is reused, so later margin changes apply to it too.
            nobelView.setVisibility(View.VISIBLE);
            measureWidth += DensityUtils2.dp2px(28);
            avatarParams.width = DensityUtils2.dp2px(26);
            avatarParams.height = DensityUtils2.dp2px(26);
            avatarParams.leftMargin = DensityUtils2.dp2px(20);
            avatar.setLayoutParams(avatarParams);
            // Levels 7 and above use the default level-7 icon.
            switch (bean.getLiveChatBean().getNobelLevel()) {
                case 1:
                    nobelView.setImageResource(R.mipmap.ic_noble_level_1);
                    break;
                case 2:
                    nobelView.setImageResource(R.mipmap.ic_noble_level_2);
                    break;
                case 3:
                    nobelView.setImageResource(R.mipmap.ic_noble_level_3);
                    break;
                case 4:
                    nobelView.setImageResource(R.mipmap.ic_noble_level_4);
                    break;
                case 5:
                    nobelView.setImageResource(R.mipmap.ic_noble_level_5);
                    break;
                case 6:
                    nobelView.setImageResource(R.mipmap.ic_noble_level_6);
                    break;
                default:
                    nobelView.setImageResource(R.mipmap.ic_noble_level_7);
                    break;
            }
        } else if(user.getIs_pink_vip()==1){
            //粉钻入场特效
            pinkVipView.setVisibility(View.VISIBLE);
            measureWidth += DensityUtils2.dp2px(28);
        }else if (bean.getLiveChatBean().getFamily_level() > 0) {
            // 家族等级
            familyLevelView.setVisibility(View.VISIBLE);
            familyLevelView.setShowBadge(true);
            familyLevelView.setIconSize(20, 20);
            familyLevelView.setTextStyle(8, -1);
            familyLevelView.setFamily(bean.getLiveChatBean().getFamily_level(),
                    bean.getLiveChatBean().getFamily_name());
            // The family badge width comes from measuring the view after its content is set. The
            // other badges use fixed dp widths.
            measureWidth += DensityUtils2.getViewWidth(familyLevelView);
        } else if (user.getNew_user() != null && user.getNew_user().equals("1")) {
            newUserView.setVisibility(View.VISIBLE);
            measureWidth += DensityUtils2.dp2px(43);
        } else if (user.getWear_medal() != null &&
                user.getWear_medal().size() > 0) {
            List<MedalWearBean> medalWearList = user.getWear_medal();
            // Sorts the user's medal list in place by MedalWearBean's natural order and shows only
            // the first entry. A null first entry keeps the medal hidden and adds no width.
            Collections.sort(medalWearList);
            if (medalWearList.get(0) == null) {
                medalView.setVisibility(View.GONE);
            } else {
                medalView.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(context, medalWearList.get(0).getImg(), medalView);
                measureWidth += DensityUtils2.dp2px(28);
            }
        }

        // usertype "40" shows the admin badge on top of whichever badge was chosen above and adds
        // 20dp.
        if ("40".equals(bean.getLiveChatBean().getUsertype())) {
            adminView.setVisibility(View.VISIBLE);
            measureWidth += DensityUtils2.dp2px(20);
        } else {
            adminView.setVisibility(View.GONE);
        }
        gradeView.setUserGrade(liveChatBean.getLevel());
        avatar.loadAvatar(bean.getLiveChatBean().getAvatar()
                ,bean.getUserBean()!=null&&bean.getUserBean().getHeader_frame()!=null?bean.getUserBean().getHeader_frame().getThumb():"");
        nameText.setText(liveChatBean.getUserNiceName());
        joinText.setText(" " + liveChatBean.getContent());
        // measureWidth now holds every non-text width. measuredWidth holds the join text plus the
        // name, both measured after their text was set.
        measureWidth = measureWidth + DensityUtils2.getViewWidth(gradeView);
        int viewWidth = DensityUtils2.getViewWidth(joinText);//文本宽度
        int measuredWidth = viewWidth + DensityUtils2.getViewWidth(nameText);
        // The cap on the bar's width is the screen width in pixels unless the noble case below
        // replaces it.
        int maxUserViewWidth = DensityUtils2.getScreenWidth(context);

        int userViewWidth = DensityUtils2.getViewWidth(userView);
        int bgWidth = DensityUtils2.getViewWidth(background);
        Logger.logDebug("guard :文本宽度" + measuredWidth + "  " + measureWidth);
        //判断  等级 是否显示全了  对userView 宽带设置
        //先按文本的尺寸  自我适应 不够并且 超出最大  则缩小名字
        if (bean.getLiveChatBean().getGuardLevel() == 0 &&
                bean.getLiveChatBean().getNobelLevel() > 0) {
            // For noble banners without a guard, the strip is 70dp tall. Both the bar and the
            // strip are capped at five times that, 350dp, instead of the screen width.
            minBgWidth = DensityUtils2.dp2px(70);
            maxUserViewWidth = minBgWidth * 5;
            bgWidth = maxUserViewWidth;
        }
        //position 1 先看从控件视图是否没有显示全
        if (userViewWidth < measuredWidth + measureWidth) {
            // Widens the bar to fit all content when it is too narrow. Example: 300px of fixed
            // width plus 500px of text on a 600px bar sets the width to 800px.
            layoutParams.width = measuredWidth + measureWidth;
            userView.setLayoutParams(layoutParams);
            userViewWidth = measuredWidth + measureWidth;
        }
        //position 2 也无法显示全
        if (maxUserViewWidth != 0 && userViewWidth > maxUserViewWidth) {
            // Only the name is shrunk to fit: name width = cap - fixed width - join text width.
            // Example: a 1080px cap, 400px fixed and 300px of join text give a 380px name and a
            // 1080px bar.
            int delWidth = maxUserViewWidth - measureWidth - viewWidth;
            nameLayoutParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
            nameLayoutParams.width = delWidth;
            nameText.setLayoutParams(nameLayoutParams);
            layoutParams.width = maxUserViewWidth;
            userView.setLayoutParams(layoutParams);
            measuredWidth = viewWidth + delWidth;
        }
        //position 3 背景尺寸的比较
        if (bean.getLiveChatBean().getGuardLevel() == 0 &&
                bean.getLiveChatBean().getNobelLevel() > 0) {
            // A noble strip always takes the capped width and the 70dp height, stretched with
            // FIT_XY, and the bar gets a 16dp top margin.
            bgLayoutParams.width = maxUserViewWidth;
            bgLayoutParams.height = minBgWidth;
            layoutParams.topMargin = DensityUtils2.dp2px(16);
            background.setLayoutParams(bgLayoutParams);
            background.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // Otherwise the strip grows, stretched with FIT_XY, only when it is narrower than the
            // content.
            if (bgWidth < measuredWidth + measureWidth) {
                bgLayoutParams.width = measuredWidth + measureWidth;
                background.setLayoutParams(bgLayoutParams);
                background.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }
        // The background reads the guard level from the user bean, while the badges and the
        // enterRoom filter read it from the chat bean. Guard 1–2 uses enter_1, 3–12 enter_2 and
        // above 12 enter_3; guard 5, for example, shows live_guard_enter_2.
        if (bean.getUserBean().getGuardLevel() > 0) {
            background.setImageDrawable(null);
            if (bean.getUserBean().getGuardLevel() <= 2) {
                background.setImageResource(R.mipmap.live_guard_enter_1);
            } else if (bean.getUserBean().getGuardLevel() <= 12) {
                background.setImageResource(R.mipmap.live_guard_enter_2);
            } else {

                background.setImageResource(R.mipmap.live_guard_enter_3);
            }
        } else if (bean.getLiveChatBean().getNobelLevel() > 0) {
            background.setImageDrawable(null);
            switch (bean.getLiveChatBean().getNobelLevel()) {
                case 1:
                    background.setFrameArray(R.array.noble_join_level_1);
                    break;
                case 2:
                    background.setFrameArray(R.array.noble_join_level_2);
                    break;
                case 3:
                    background.setFrameArray(R.array.noble_join_level_3);
                    break;
                case 4:
                    background.setFrameArray(R.array.noble_join_level_4);
                    break;
                case 5:
                    background.setFrameArray(R.array.noble_join_level_5);
                    break;
                case 6:
                    background.setFrameArray(R.array.noble_join_level_6);
                    break;
                default:
                    background.setFrameArray(R.array.noble_join_level_7);
                    break;
            }
            // Removing first keeps only one start pending when banners follow each other. The
            // frames begin 1200 ms after the slide-in starts.
            background.removeCallbacks(hideTask);
            background.postDelayed(hideTask, 1200);
        } else {
            // At level 10 and above, the avatar moves 15dp in from the left.
            if (bean.getLiveChatBean().getLevel() >= 10) {
                avatarParams.leftMargin = DensityUtils2.dp2px(15);
                avatar.setLayoutParams(avatarParams);
            }
            boolean shownGif = showLevelBg(bean, liveChatBean);
            // When no level image applies, stop cancels everything, clears the queue and resets
            // isAnimating. Queued banners are then dropped rather than played.
            if (!shownGif) {
                stop();
                return;
            }

        }
        //开启动画

        bgEnterAnim.start();
        // Both enter animators start together, and only userEnterAnim's listener carries the chain
        // on.
        userEnterAnim.start();
    }

    /**
     * Maps the chat level to a static strip image by band: 10–39, below 60, below 80, below 100,
     * below 150, below 200, below 250, and otherwise the 250 image. Example: level 75 fails the
     * first two tests and gets icon_enter_room_60. Levels below 10 fall into the below-60 band and
     * use the 40 image.
     */
    private boolean showLevelBg(LiveEnterRoomBean bean, AccostBean.LiveChatBean liveChatBean) {
        if (bean.getLiveChatBean().getLevel() >= 10 && bean.getLiveChatBean().getLevel() < 40) {
            background.setImageResource(R.mipmap.icon_enter_room_10);
        } else if (bean.getLiveChatBean().getLevel() < 60) {
            background.setImageResource(R.mipmap.icon_enter_room_40);
        } else if (bean.getLiveChatBean().getLevel() < 80) {
            background.setImageResource(R.mipmap.icon_enter_room_60);
        } else if (bean.getLiveChatBean().getLevel() < 100) {
            background.setImageResource(R.mipmap.icon_enter_room_80);
        } else if (bean.getLiveChatBean().getLevel() < 150) {
            background.setImageResource(R.mipmap.icon_enter_room_100);
        } else if (bean.getLiveChatBean().getLevel() < 200) {
            background.setImageResource(R.mipmap.icon_enter_room_150);
        } else if (bean.getLiveChatBean().getLevel() < 250) {
            background.setImageResource(R.mipmap.icon_enter_room_200);
        } else if (bean.getLiveChatBean().getLevel() < 250) {
            return false;
        } else {
            background.setImageResource(R.mipmap.icon_enter_room_250);
        }

        boolean shownGif = true;
        return shownGif;
    }

    /**
     * Public alias for cancelAll.
     */
    public void stop() {
        cancelAll();
    }


    /**
     * 取消所有动画并清空排队
     */
    public void cancelAll() {
        // Cancels network work tagged "downloadGif" in CommonHttpUtil.
        CommonHttpUtil.cancel("downloadGif");
        // ObjectAnimator.cancel also delivers onAnimationEnd to listeners. The queue and the flag
        // are cleared first so the chained steps in the constructor do not run on cancel.
        pendingQueue.clear();
        isAnimating = false;
        if (bgEnterAnim != null) {
            bgEnterAnim.cancel();
        }
        if (bgLoopAnim != null) {
            bgLoopAnim.cancel();
        }
        if (bgExitAnim != null) {
            bgExitAnim.cancel();
        }
        if (userEnterAnim != null) {
            userEnterAnim.cancel();
        }
        if (userLoopAnim != null) {
            userLoopAnim.cancel();
        }
        if (userExitAnim != null) {
            userExitAnim.cancel();
        }
        if (starView != null) {
            starView.clearAnimation();
        }
        if (pendingQueue != null) {
            pendingQueue.clear();
        }
        if (enterRoomGif != null) {
            enterRoomGif.setImageDrawable(null);
        }
        // Stops and recycles the GIF once, then nulls the field so a second call skips it.
        if (gifDrawable != null && !gifDrawable.isRecycled()) {
            gifDrawable.stop();
            gifDrawable.recycle();
            gifDrawable = null;
        }
        // Removes a pending noble start task and stops the strip's frames.
        if (background != null && hideTask != null) {
            background.removeCallbacks(hideTask);
            background.stop();
        }
        // Always ends idle, so the next enterRoom plays immediately.
        isAnimating = false;
    }

    /**
     * 重置 进入房间 适配
     */
    public void resetViews() {
        // Parks the strip and the bar at +slideOffset, off to the right, so the next one-value
        // enter animator slides them in. It leaves the queue and the animators untouched.
        if (background != null) {
            background.setTranslationX(slideOffset);
            background.setImageDrawable(null);
            background.release();
        }
        if (userView != null) {
            userView.setTranslationX(slideOffset);
        }
        if (avatar != null) {
            avatar.clear();
        }
        if (nameText != null) {
            nameText.setText("");
        }
        if (joinText != null) {
            joinText.setText("");
        }
    }
}

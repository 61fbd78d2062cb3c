/*
 * Shows one chat message as a danmu row that scrolls right to left over the live room. bind fills
 * in the avatar, name, one badge and a background chosen by noble, guard or user level, sizes the
 * row from its measured text, places it in the row given by position, then animates its x from the
 * right screen edge until it is fully off the left. The shared DanmuListener gets onThreshold once
 * the row is far enough on screen for the next item in that row to start, and onFinished when the
 * scroll ends. By then the view has removed itself and stopped its frame animations. initViews
 * must run before bind, because bind uses the views and listeners it creates.
 */
package com.nornelio.live.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.imageloader.ImageLoader;

import com.nornelio.common.bean.MedalWearBean;
import com.nornelio.common.custom.AnimationImageView;
import com.nornelio.common.custom.FamilyLevelView;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.custom.GuardView;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.common.utils.StatusBarUtil;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.views.BaseView;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.bean.LiveDanMuBean;

import java.util.Collections;
import java.util.List;

public class GiftDanmuView extends BaseView {
    /**
     * Vertical spacing between rows. Row n is placed at topOffset + n * rowHeight, so with no
     * status bar row 2 starts 121dp + 100dp = 221dp from the top.
     */
    private static final int rowHeight = DensityUtils2.dp2px(50);
    /**
     * Space kept between this row's right end and the screen edge before onThreshold fires, so the
     * next item in the same row starts this far behind it.
     */
    private static final int endGap = DensityUtils2.dp2px(15);//留一点头让两条弹幕同时显示
    /**
     * Set once in the constructor: the status bar height plus 121dp when the context is a
     * LiveActivity that reports a positive status bar height, otherwise just 121dp.
     */
    private final int topOffset;//第一行的位置
    private RelativeLayout root;
    private FrameAvatar avatar;
    private TextView name;
    private TextView content;
    private GradeView gradeView;

    private ImageView medalIcon;
    private AnimationImageView centerTopIv;
    private AnimationImageView rightBottomIv;
    private AnimationImageView rightTopIv,leftTopIv,leftBottomIv;
    private ImageView nobleIv;
    private FamilyLevelView familyLevel;
    private ImageView newIcon,pinkVipIv;
    private RelativeLayout rlContent;

    RelativeLayout bg;

    private GuardView guardView;

    private int screenWidth;
    /**
     * Measured width of the whole view, recomputed on every bind. It sets the animation's end
     * point, its duration and the threshold test.
     */
    private int danmuWidth;
    /**
     * Row index from the last bind, used for the y position and passed back in onThreshold.
     */
    private int position;
    private ValueAnimator animator;
    private ValueAnimator.AnimatorUpdateListener updateListener;
    /**
     * Cleared in bind and set on the first qualifying frame, so onThreshold fires at most once per
     * scroll.
     */
    private boolean thresholdReached;
    private Animator.AnimatorListener endListener;
    /**
     * Set to true only by the end listener. Callers can read it or reset it through isFinished and
     * setFinished.
     */
    private boolean finished;
    private DanmuListener listener;

    public GiftDanmuView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        if (context instanceof LiveActivity) {
            int statusBar = StatusBarUtil.getStatusBarHeight((LiveActivity) context);
            if (statusBar > 0) {
                topOffset = statusBar + DensityUtils2.dp2px(100 + 21);
            } else {
                topOffset = DensityUtils2.dp2px(100 + 21);
            }
        } else {
            topOffset = DensityUtils2.dp2px(100 + 21);
        }
    }

    /**
     * 释放资源
     */
    private void releaseImages() {
        // Stops every frame animation and clears the avatar. The null checks let it run before
        // initViews has found the views. It is called both when the scroll ends and from release.
        if (centerTopIv != null) {
            centerTopIv.stop();
        }
        if (rightBottomIv != null) {
            rightBottomIv.stop();
        }
        if (rightTopIv != null) {
            rightTopIv.stop();
        }
        if (leftTopIv != null) {
            leftTopIv.stop();
        }
        if (leftBottomIv != null) {
            leftBottomIv.stop();
        }
        if(avatar!=null){
            avatar.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gift_danmu;
    }

    @Override
    public void initViews() {
        root = findViewById(R.id.danmu_root);
        avatar = findViewById(R.id.avatar);
        name = findViewById(R.id.name);
        content = findViewById(R.id.content);
        bg= findViewById(R.id.bg);
        // Read once here, so the start x, the threshold and the duration all use the width taken
        // at init time.
        screenWidth = ScreenUtils.getInstance().getScreenWidth();
        gradeView= findViewById(R.id.gradeview);
        rlContent= findViewById(R.id.rl_content);
        guardView = findViewById(R.id.gv_guard);
        medalIcon = findViewById(R.id.iv_medal);
        newIcon = findViewById(R.id.iv_new);
        centerTopIv = findViewById(R.id.danmu_center_top_iv);
        rightBottomIv = findViewById(R.id.danmu_right_bottom_iv);
        rightTopIv = findViewById(R.id.danmu_right_top_iv);
        leftTopIv = findViewById(R.id.danmu_left_top_iv);
        nobleIv = findViewById(R.id.danmu_noble_iv);
        leftBottomIv = findViewById(R.id.danmu_left_bottom_iv);
        familyLevel = findViewById(R.id.fl_level);
        pinkVipIv = findViewById(R.id.iv_pink_vip);

        avatar.setRoundeOval(true);
        avatar.setRoundedColor(R.color.white);
        avatar.setRoundeWidth(DensityUtils2.dp2px(1));

        // Created once and reused by every animator that bind builds, so rebinding does not
        // allocate new listeners.
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is the view's left edge, moving linearly from screenWidth
                // down to -danmuWidth.
                float x = (float) valueAnimator.getAnimatedValue();
                mContentView.setX(x);
                // The right edge is x + danmuWidth, so this fires once that edge is at least
                // endGap inside the screen. For example, with a width of 1080, a danmu 600 wide
                // and endGap at 45, it fires when x first drops to 435 or below.
                if (!thresholdReached && x <= screenWidth - danmuWidth - endGap) {
                    //移动到屏幕内后，才允许显示下一条弹幕
                    thresholdReached = true;
                    if (listener != null) {
                        listener.onThreshold(position);
                    }
                }
            }
        };
        endListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is removed and marked finished before onFinished runs, so the callback
                // already sees isFinished() as true.
                removeFromParent();
                finished = true;
                releaseImages();
                if (listener != null) {
                    listener.onFinished(GiftDanmuView.this);
                }
            }
        };

        //家族等级标志
        familyLevel.setSimpleMode(true);
        familyLevel.setIconSize(20, 20);//标签的大小
        familyLevel.setTextStyle(8,0xFFFFFFFF);//字体大小以及颜色
    }

    @Override
    public void release() {
        // Cancelling a running ValueAnimator also calls onAnimationEnd, so endListener runs here
        // and onFinished reaches the listener before it is set to null below.
        if (animator != null) {
            animator.cancel();
        }

        releaseImages();
        removeFromParent();
        listener = null;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setListener(DanmuListener listener) {
        this.listener = listener;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }


    /**
     * @param position              该条弹幕在屏幕中的位置（0，1，2，3...）
     */
    public void bind(LiveDanMuBean bean, int position) {
        // Clears the previous avatar, badges and overlays before this bean's are applied.
        avatar.clear();
        guardView.setVisibility(View.GONE);
        nobleIv.setVisibility(View.GONE);
        pinkVipIv.setVisibility(View.GONE);
        familyLevel.setVisibility(View.GONE);
        newIcon.setVisibility(View.GONE);
        medalIcon.setVisibility(View.GONE);
        rightBottomIv.setVisibility(View.GONE);
        centerTopIv.setVisibility(View.GONE);
        rightTopIv.setVisibility(View.GONE);
        leftTopIv.setVisibility(View.GONE);
        leftBottomIv.setVisibility(View.GONE);
        int nobleLevel;
        // Parsed only when noble_level is present, non-empty and numeric. For example, "3" gives
        // 3, while a missing noble or a non-numeric value gives 0.
        if (bean.getNoble() != null && !TextUtils.isEmpty(bean.getNoble().getNoble_level()) && StringUtils.isNumeric(bean.getNoble().getNoble_level())) {
            nobleLevel = Integer.parseInt(bean.getNoble().getNoble_level());
        } else {
            nobleLevel = 0;
        }

        int bgTopMargin = 0;
        int nameTopMargin = 0;
        avatar.setAvatar(bean.getAvatar());
        // Type 3 is styled only when nobleLevel is above 0. Otherwise this branch sets no frame
        // and no background.
        if (bean.getType() == 3) {//霸屏贵族弹幕
            if( nobleLevel>0){
                avatar.setFrame("noble_level:" +nobleLevel);
                int right_top_top_margin = 0;
                int right_top_right_margin = DensityUtils2.dp2px(10);
                int right_bottom_right_margin = DensityUtils2.dp2px(10);
                int right_bottom_bottom_margin = 0;
                // All five overlays get the same setMOneshot(-1) and a duration of 100 before each
                // level picks which of them to show and animate.
                rightBottomIv.setMOneshot(-1);
                rightBottomIv.setMDuration(100);
                centerTopIv.setMOneshot(-1);
                centerTopIv.setMDuration(100);
                rightTopIv.setMOneshot(-1);
                rightTopIv.setMDuration(100);
                leftTopIv.setMOneshot(-1);
                leftTopIv.setMDuration(100);
                leftBottomIv.setMOneshot(-1);
                leftBottomIv.setMDuration(100);
                int bgId;
                // Levels 1 to 6 each pick their own background, overlays and margins. Every level
                // above 6 falls to default and uses the level-7 assets with all five overlays.
                switch (nobleLevel) {
                    case 1:
                        rightBottomIv.setVisibility(View.VISIBLE);

                        bgId = R.mipmap.bg_noble_danmu_level_1;
                        rightBottomIv.setFrameArray(R.array.noble_danmu_right_bottom_level_1);
                        rightBottomIv.start();

                        right_bottom_bottom_margin = DensityUtils2.dp2px(3);
                        break;
                    case 2:
                        rightBottomIv.setVisibility(View.VISIBLE);
                        centerTopIv.setVisibility(View.VISIBLE);
                        bgId = R.mipmap.bg_noble_danmu_level_2;
                        rightBottomIv.setFrameArray(R.array.noble_danmu_right_bottom_level_2);
                        rightBottomIv.start();
                        centerTopIv.setFrameArray(R.array.noble_danmu_center_top_level_2);
                        centerTopIv.start();

                        nameTopMargin = DensityUtils2.dp2px(3);
                        right_bottom_right_margin = DensityUtils2.dp2px(5);
                        bgTopMargin = DensityUtils2.dp2px(7);
                        break;
                    case 3:
                        rightTopIv.setVisibility(View.VISIBLE);
                        rightBottomIv.setVisibility(View.VISIBLE);
                        centerTopIv.setVisibility(View.VISIBLE);
                        bgId = R.mipmap.bg_noble_danmu_level_3;

                        // Level 3 gives rightTopIv one static image rather than a frame array, so
                        // that overlay is not played.
                        rightTopIv.setImageResource(R.mipmap.bg_noble_danmu_right_top_level_3_0);
                        rightBottomIv.setFrameArray(R.array.noble_danmu_right_bottom_level_3);
                        rightBottomIv.start();
                        centerTopIv.setFrameArray(R.array.noble_danmu_center_top_level_3);
                        centerTopIv.start();

                        nameTopMargin = DensityUtils2.dp2px(5);
                        bgTopMargin = DensityUtils2.dp2px(7);
                        right_top_top_margin = DensityUtils2.dp2px(8);
                        right_bottom_right_margin = DensityUtils2.dp2px(5);
                        right_top_right_margin = DensityUtils2.dp2px(13);
                        break;
                    case 4:
                        rightTopIv.setVisibility(View.VISIBLE);
                        rightBottomIv.setVisibility(View.VISIBLE);
                        centerTopIv.setVisibility(View.VISIBLE);
                        bgId = R.mipmap.bg_noble_danmu_level_4;
                        nameTopMargin = DensityUtils2.dp2px(5);

                        rightTopIv.setFrameArray(R.array.noble_danmu_right_top_level_4);
                        rightTopIv.start();
                        rightBottomIv.setFrameArray(R.array.noble_danmu_right_bottom_level_4);
                        rightBottomIv.start();
                        centerTopIv.setFrameArray(R.array.noble_danmu_center_top_level_4);
                        centerTopIv.start();

                        bgTopMargin = DensityUtils2.dp2px(8);
                        right_bottom_right_margin = DensityUtils2.dp2px(5);
                        right_top_right_margin = DensityUtils2.dp2px(12);
                        break;
                    case 5:
                        rightTopIv.setVisibility(View.VISIBLE);
                        rightBottomIv.setVisibility(View.VISIBLE);
                        centerTopIv.setVisibility(View.VISIBLE);
                        bgId = R.mipmap.bg_noble_danmu_level_5;
                        nameTopMargin = DensityUtils2.dp2px(5);

                        rightTopIv.setFrameArray(R.array.noble_danmu_right_top_level_5);
                        rightTopIv.start();
                        rightBottomIv.setFrameArray(R.array.noble_danmu_right_bottom_level_5);
                        rightBottomIv.start();
                        centerTopIv.setFrameArray(R.array.noble_danmu_center_top_level_5);
                        centerTopIv.start();

                        bgTopMargin = DensityUtils2.dp2px(8);
                        right_bottom_right_margin = DensityUtils2.dp2px(5);
                        right_top_right_margin = DensityUtils2.dp2px(12);
                        break;
                    case 6:
                        rightTopIv.setVisibility(View.VISIBLE);
                        rightBottomIv.setVisibility(View.VISIBLE);
                        centerTopIv.setVisibility(View.VISIBLE);
                        leftTopIv.setVisibility(View.VISIBLE);
                        leftBottomIv.setVisibility(View.VISIBLE);
                        bgId = R.mipmap.bg_noble_danmu_level_6;
                        nameTopMargin = DensityUtils2.dp2px(5);

                        rightTopIv.setFrameArray(R.array.noble_danmu_right_top_level_6);
                        rightTopIv.start();
                        rightBottomIv.setFrameArray(R.array.noble_danmu_right_bottom_level_6);
                        rightBottomIv.start();
                        centerTopIv.setFrameArray(R.array.noble_danmu_center_top_level_6);
                        centerTopIv.start();
                        leftTopIv.setFrameArray(R.array.noble_danmu_left_top_level_6);
                        leftTopIv.start();
                        leftBottomIv.setFrameArray(R.array.noble_danmu_left_bottom_level_6);
                        leftBottomIv.start();

                        bgTopMargin = DensityUtils2.dp2px(10);
                        right_top_top_margin = DensityUtils2.dp2px(7);
                        right_bottom_right_margin = DensityUtils2.dp2px(5);
                        // A negative bottom margin lets the right-bottom overlay extend below the
                        // row's bottom edge.
                        right_bottom_bottom_margin = -DensityUtils2.dp2px(9);
                        right_top_right_margin = DensityUtils2.dp2px(0);
                        break;
                    default:
                        rightTopIv.setVisibility(View.VISIBLE);
                        rightBottomIv.setVisibility(View.VISIBLE);
                        centerTopIv.setVisibility(View.VISIBLE);
                        leftTopIv.setVisibility(View.VISIBLE);
                        leftBottomIv.setVisibility(View.VISIBLE);
                        bgId = R.mipmap.bg_noble_danmu_level_7;
                        nameTopMargin = DensityUtils2.dp2px(5);

                        rightTopIv.setFrameArray(R.array.noble_danmu_right_top_level_7);
                        rightTopIv.start();
                        rightBottomIv.setFrameArray(R.array.noble_danmu_right_bottom_level_7);
                        rightBottomIv.start();
                        centerTopIv.setFrameArray(R.array.noble_danmu_center_top_level_7);
                        centerTopIv.start();
                        leftTopIv.setFrameArray(R.array.noble_danmu_left_top_level_7);
                        leftTopIv.start();
                        leftBottomIv.setFrameArray(R.array.noble_danmu_left_bottom_level_7);
                        leftBottomIv.start();

                        bgTopMargin = DensityUtils2.dp2px(13);
                        right_top_top_margin = DensityUtils2.dp2px(7);
                        right_bottom_right_margin = DensityUtils2.dp2px(5);
                        right_bottom_bottom_margin = -DensityUtils2.dp2px(9);
                        right_top_right_margin = DensityUtils2.dp2px(12);
                        break;
                }

                // Only the right-top and right-bottom overlays change margins by level. Their
                // LayoutParams objects are edited in place. When a case does not set a margin, the
                // defaults declared above apply: 0, or 10dp for the right margins.
                RelativeLayout.LayoutParams topDanmuParams = (RelativeLayout.LayoutParams) rightTopIv.getLayoutParams();
                topDanmuParams.topMargin = right_top_top_margin;
                topDanmuParams.rightMargin = right_top_right_margin;
                RelativeLayout.LayoutParams bottomDanmuParams = (RelativeLayout.LayoutParams) rightBottomIv.getLayoutParams();
                bottomDanmuParams.rightMargin = right_bottom_right_margin;
                bottomDanmuParams.bottomMargin = right_bottom_bottom_margin;

                bg.setBackgroundResource(bgId);
            }
        } else {//普通弹幕
            // Normal messages use the guard level and the header frame thumb for the avatar. Guard
            // status takes priority over user level when choosing the background.
            avatar.setGuardLevel(bean.getGuardLevel());
            avatar.setFrame(bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : null);

            int bgId;
            // Guard levels 1 to 2 use background 1, levels 3 to 15 use background 2 and anything
            // higher uses background 3. bgTopMargin stays 0 on this path.
            if (bean.getGuardLevel() > 0) {
                //守护弹幕
                if (bean.getGuardLevel() <= 2) {
                    bgId = R.mipmap.live_guard_danmu_1;
                } else if (bean.getGuardLevel() <= 15) {
                    bgId = R.mipmap.live_guard_danmu_2;
                } else {
                    bgId = R.mipmap.live_guard_danmu_3;
                }
            }
            //1-19级
            else if (bean.getLevel() < 20) {
                bgId = R.mipmap.icon_danmu_29_1;
                bgTopMargin = 0;
                nameTopMargin = 0;
            }
            //20-59级
            else if (bean.getLevel() < 60) {
                bgId = R.mipmap.icon_danmu_59_1;
                bgTopMargin = 0;
                nameTopMargin = 0;
            }
            //60-99级
            else if (bean.getLevel() < 100) {
                bgId = R.mipmap.icon_danmu_99_1;
                bgTopMargin = 0;
                nameTopMargin = 0;
            }
            //100-149级
            else if (bean.getLevel() < 150) {
                // Levels from 100 up shift the background up by 12dp. That non-zero margin also
                // selects the wider size formula further down.
                bgId = R.mipmap.icon_danmu_149_1;
                bgTopMargin = -DensityUtils2.dp2px(12);
            }
            //150-179级
            else if (bean.getLevel() < 180) {
                bgId = R.mipmap.icon_danmu_179_1;
                bgTopMargin = -DensityUtils2.dp2px(12);
            }
            //180-199级
            else if (bean.getLevel() < 200) {
                bgId = R.mipmap.icon_danmu_199_1;
                bgTopMargin = -DensityUtils2.dp2px(12);
            }
            //200级以上
            else {
                bgId = R.mipmap.icon_danmu_200_1;
                bgTopMargin = -DensityUtils2.dp2px(12);
            }

            bg.setBackgroundResource(bgId);
        }

        // Only the first matching badge is shown, in this order: guard, noble, pink VIP, family,
        // new user, and last a worn medal.
        if (bean.getGuardLevel() > 0) {
            guardView.setVisibility(View.VISIBLE);
            guardView.setLevel(bean.getGuardLevel());
        } else if (nobleLevel > 0) {
            nobleIv.setVisibility(View.VISIBLE);
            if (nobleLevel == 1) {
                nobleIv.setImageResource(R.mipmap.ic_noble_level_small_1);
            } else if (nobleLevel == 2) {
                nobleIv.setImageResource(R.mipmap.ic_noble_level_small_2);
            } else if (nobleLevel == 3) {
                nobleIv.setImageResource(R.mipmap.ic_noble_level_3);
            } else if (nobleLevel == 4) {
                nobleIv.setImageResource(R.mipmap.ic_noble_level_4);
            } else {
                // Noble levels 5 and above all share the level-5 icon.
                nobleIv.setImageResource(R.mipmap.ic_noble_level_5);
            }
        } else if (bean.getIs_pink_vip() == 1) {
            pinkVipIv.setVisibility(View.VISIBLE);
        } else if (bean.getFamilyInfo() != null && bean.getFamilyInfo().getFamily_level() > 0) {
            familyLevel.setVisibility(View.VISIBLE);
            familyLevel.setLevel(bean.getFamilyInfo().getFamily_level(), bean.getFamilyInfo().getFamily_name());//实际的等级
        } else if (bean.getNew_user() != null && bean.getNew_user().equals("1")){
            newIcon.setVisibility(View.VISIBLE);
        }else {
            if (bean.getWear_medal() != null && bean.getWear_medal().size() > 0) {
                List<MedalWearBean> wearmedals = bean.getWear_medal();

                Collections.sort(wearmedals);//这里根据规则重新排序下

                // After sorting, only the first medal is shown. A null first entry hides the icon
                // instead.
                if (wearmedals.get(0) != null) {
                    medalIcon.setVisibility(View.VISIBLE);
                    ImageLoader.loadUrl(mContext, wearmedals.get(0).getImg(), medalIcon);
                } else {
                    medalIcon.setVisibility(View.GONE);
                }
            }

        }

        // The cast requires root to carry FrameLayout params, meaning its parent lays it out as a
        // FrameLayout.
        FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams) root.getLayoutParams();
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
        // Applied on every bind, so a row that followed a shifted background returns to 0 when
        // this bean needs none.
        bgParams.topMargin = bgTopMargin;
        bg.setLayoutParams(bgParams);
        this.position = position;

        gradeView.setUserGrade(bean.getLevel());
        // Name colour uses its own cut at level 30, separate from the background tiers.
        if (bean.getLevel()<30){
            name.setTextColor(Color.parseColor("#CCCCCC"));
        }else {
            name.setTextColor(Color.parseColor("#80FFCD"));
        }
        name.setText(bean.getUserNiceName());
        /**显示聊天信息**/
        content.setText(bean.getContent());
        thresholdReached = false;



        // A measure spec of 0 is UNSPECIFIED, so these measure the text block and background at
        // their natural size, ignoring the parent.
        rlContent.measure(0,0);
        bg.measure(0,0);

        int contentWith=rlContent.getMeasuredWidth();
        int contentHigh=bg.getMeasuredHeight();
        Logger.logDebug("danmu width:" + contentWith);
        // Width adds fixed room for the avatar and padding. For example, with a text width of 300
        // px at density 3, a zero bgTopMargin gives the background 213 + 300 = 513 px and the root
        // 258 + 300 = 558 px. A shifted background adds 20dp more to each.
        if (contentWith > 0) {
            RelativeLayout.LayoutParams contentparams = (RelativeLayout.LayoutParams) bg.getLayoutParams();

            if (bgTopMargin==0){
                contentparams.width = DensityUtils2.dp2px(71) + contentWith;
                nameParams.width=DensityUtils2.dp2px(86) + contentWith;
            }else {
                contentparams.width = DensityUtils2.dp2px(91) + contentWith;
                nameParams.width=DensityUtils2.dp2px(106) + contentWith;
            }


            if (contentHigh > 0) {
                // Height is the background's measured height plus 10dp, plus the extra name offset
                // that noble levels 2 and up set.
                nameParams.height=DensityUtils2.dp2px(10) + contentHigh+nameTopMargin;
            }

            bg.setLayoutParams(contentparams);
            root.setLayoutParams(nameParams);
        }

        /** 测量自身 **/
        mContentView.measure(0,0);
        // Measured after the size changes above, so the animation uses the row's final width.
        danmuWidth = mContentView.getMeasuredWidth();
        // Starts fully off the right edge. y places the view in its row.
        mContentView.setX(screenWidth);
        mContentView.setY(topOffset + rowHeight * position);
        //开始动画
        addToParent();
        animator = ValueAnimator.ofFloat(screenWidth, -danmuWidth);
        animator.addUpdateListener(updateListener);
        animator.setInterpolator(new LinearInterpolator());
        // The duration sets a constant speed of 0.2 px per ms. For example, (1080 + 600) / 0.2 =
        // 8400 ms.
        animator.setDuration((int) ((screenWidth + danmuWidth) / 0.2f));
        animator.addListener(endListener);
        animator.start();

    }

    /**
     * Callbacks for a row manager. onThreshold reports the row index that can take its next item.
     * onFinished passes the view after it has left its parent.
     */
    public interface DanmuListener {
        void onThreshold(int position);

        void onFinished(GiftDanmuView view);
    }
}

/*
 * Shows one medal: its image, name, fame bonus, description and the time it was added. When the
 * medal's status is not -1, it also plays a spinning background and three pulsing stars. The medal
 * comes from the "baseMedal" extra. If that extra is absent, MedalDetailPresenter loads it by the
 * "medalId" extra and returns it through onMedalUnlocked. Both paths end in initData, which needs
 * initView to have run first. onDestroy cancels the endlessly repeating animators.
 */
package com.nornelio.main.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.imageloader.ImageLoader;

import app.listview.MedalUnlockListener;

import com.nornelio.common.base.BaseMvpActivity;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.main.R;
import com.nornelio.main.R$string;
import com.nornelio.main.bean.BaseMedalBean;
import com.nornelio.main.presenter.MedalDetailPresenter;

import java.text.MessageFormat;

import mvp.MvpPresenter;

public class MedalDetailsActivity extends BaseMvpActivity implements MedalUnlockListener {

    private ImageView iconView;
    private TextView nameView;
    private TextView titleView;
    private ImageView backgroundView;
    private ImageView star1View;
    private ImageView star2View;
    private ImageView star3View;
    private Group starGroup;

    /**
     * The medal being shown. It is set from the intent, or later by onMedalUnlocked.
     */
    private BaseMedalBean medal;
    private String medalId;
    private MedalDetailPresenter presenter;
    /**
     * These animators exist only while a medal with status other than -1 is shown. onDestroy
     * cancels them and sets them to null.
     */
    private ObjectAnimator rotateAnimator;
    private AnimatorSet starSet1;
    private AnimatorSet starSet2;
    private AnimatorSet starSet3;

    /**
     * Creates and attaches the presenter and looks up all views. It must run before initData or
     * loadMedalDetails, since both use these fields.
     */
    private void initView() {
        presenter = new MedalDetailPresenter();
        presenter.attachView(this);
        iconView = findViewById(R.id.medal_details_iv);
        nameView = findViewById(R.id.medal_details_name);
        titleView = findViewById(R.id.medal_details_title);
        backgroundView = findViewById(R.id.medal_details_bg);
        star1View = findViewById(R.id.medal_details_star_iv1);
        star2View = findViewById(R.id.medal_details_star_iv2);
        star3View = findViewById(R.id.medal_details_star_iv3);
        starGroup = findViewById(R.id.medal_details_star_gp);
    }

    private void initData() {
        if (medal == null) {
            return;
        }
        // Status -1 skips the star group, every animation and the time line further down. The
        // other fields are still filled.
        if (medal.getStatus() != -1) {
            starGroup.setVisibility(View.VISIBLE);
            // One full turn takes 5000 ms, repeats forever and uses a linear interpolator so the
            // speed never changes.
            rotateAnimator = ObjectAnimator.ofFloat(backgroundView, "rotation", 0.0F, 359.0F);
            rotateAnimator.setDuration(5000);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.start();

            // Each star shrinks to half size and half opacity, then returns, on scaleX, scaleY and
            // alpha together. The repeat count of -1 on each child makes the pulse endless.
            ObjectAnimator scaleXStar1 = ObjectAnimator.ofFloat(star1View, "scaleX", 1.0F, 0.5F, 1.0F);
            ObjectAnimator scaleYStar1 = ObjectAnimator.ofFloat(star1View, "scaleY", 1.0F, 0.5F, 1.0F);
            ObjectAnimator propertyValuesHolder1Star1 = ObjectAnimator.ofFloat(star1View, "alpha", 1.0F, 0.5F, 1.0F);
            scaleXStar1.setRepeatCount(-1);
            scaleYStar1.setRepeatCount(-1);
            propertyValuesHolder1Star1.setRepeatCount(-1);

            starSet1 = new AnimatorSet();
            starSet1.play(scaleXStar1).with(scaleYStar1).with(propertyValuesHolder1Star1);
            // The set's duration is applied to each child, so one pulse lasts 800 ms. The three
            // stars start one after another in the same frame, so they pulse in step.
            starSet1.setDuration(800);
            starSet1.start();

            ObjectAnimator scaleXStar2 = ObjectAnimator.ofFloat(star2View, "scaleX", 1.0F, 0.5F, 1.0F);
            ObjectAnimator scaleYStar2 = ObjectAnimator.ofFloat(star2View, "scaleY", 1.0F, 0.5F, 1.0F);
            ObjectAnimator propertyValuesHolder1Star2 = ObjectAnimator.ofFloat(star2View, "alpha", 1.0F, 0.5F, 1.0F);
            scaleXStar2.setRepeatCount(-1);
            scaleYStar2.setRepeatCount(-1);
            propertyValuesHolder1Star2.setRepeatCount(-1);

            starSet2 = new AnimatorSet();
            starSet2.play(scaleXStar2).with(scaleYStar2).with(propertyValuesHolder1Star2);
            starSet2.setDuration(800);
            starSet2.start();

            ObjectAnimator scaleXStar3 = ObjectAnimator.ofFloat(star3View, "scaleX", 1.0F, 0.5F, 1.0F);
            ObjectAnimator scaleYStar3 = ObjectAnimator.ofFloat(star3View, "scaleY", 1.0F, 0.5F, 1.0F);
            ObjectAnimator propertyValuesHolder1Star3 = ObjectAnimator.ofFloat(star3View, "alpha", 1.0F, 0.5F, 1.0F);
            scaleXStar3.setRepeatCount(-1);
            scaleYStar3.setRepeatCount(-1);
            propertyValuesHolder1Star3.setRepeatCount(-1);

            starSet3 = new AnimatorSet();
            starSet3.play(scaleXStar3).with(scaleYStar3).with(propertyValuesHolder1Star3);
            starSet3.setDuration(800);
            starSet3.start();
        }
        ImageLoader.loadUrl(activityContext, medal.getImg(), iconView);
        nameView.setText(medal.getName());
        // Gives the fame label, a plus sign and the medal's fame value. The description and the
        // time, when present, each go on their own line below it.
        String fame = MessageFormat.format("{0}+{1}", StringResources.getString(R$string.fame_value),
                medal.getFame());
        String medalDesc = medal.getDesc();
        StringBuilder sb = new StringBuilder();
        sb.append(fame);
        if (!TextUtils.isEmpty(medalDesc)) {
            sb.append("\n").append(medalDesc);
        }
        if (medal.getStatus() != -1) {
            String timeStr;
            // addtime is in seconds
            if (!TextUtils.isEmpty(medal.getAddtime()) && StringUtils.isNumeric(medal.getAddtime())) {
                timeStr = DateUtils.formatDate(Long.parseLong(medal.getAddtime()) * 1000L);
            } else {
                timeStr = "";
            }
            // An empty formatted date adds no extra line break.
            if (!TextUtils.isEmpty(timeStr)) {
                sb.append("\n").append(timeStr);
            }
        }
        titleView.setText(sb.toString());
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    /**
     * Receives the medal loaded by id when no bean came with the intent. A null result leaves the
     * screen as initView left it.
     */
    @Override
    public void onMedalUnlocked(BaseMedalBean bean) {
        if (bean != null) {
            this.medal = bean;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // The animators repeat endlessly, so they are cancelled here and set to null.
        super.onDestroy();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        if (starSet1 != null) {
            starSet1.cancel();
            starSet1 = null;
        }
        if (starSet2 != null) {
            starSet2.cancel();
            starSet2 = null;
        }
        if (starSet3 != null) {
            starSet3.cancel();
            starSet3 = null;
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_medal_details;
    }

    @Override
    protected void afterInit() {
        // The bean takes priority. medalId is read but used only when no bean was passed.
        medal = (BaseMedalBean) getIntent().getParcelableExtra("baseMedal");
        medalId = getIntent().getStringExtra("medalId");
        setTitleText(getIntent().getStringExtra("medalName"));
        initView();
        if (medal != null) {
            initData();
        } else {
            presenter.loadMedalDetails(medalId);
        }
    }
}

/*
 * Shows the signed-in user's medal overview: a fame total, a medal count, a stack of ranking
 * avatars and two swipeable pages of medals. afterInit wires the views, builds one empty
 * FrameLayout per title for the ViewPager, binds the tab navigator, registers for EventBus and
 * asks MyMedalPresenter for data. The presenter answers through onMedalLoaded, which fills the
 * header, rebuilds the avatar stack and hands each page its list through showPage. Each page's
 * MedalListHolder is created on first use and reused after that. A MedalEvent reloads everything,
 * and the URLs saved from the last load decide what the ranking area and the help button open.
 */
package com.nornelio.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.base.BaseMvpActivity;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.common.views.ImgPagerIndicator;
import com.nornelio.main.R;
import com.nornelio.main.R$mipmap;
import com.nornelio.main.R$string;
import com.nornelio.main.bean.MedalBean;
import com.nornelio.main.bean.MedalRankingBean;
import com.nornelio.main.presenter.MyMedalPresenter;
import com.nornelio.main.views.BackDrawablePageTitleView;
import com.nornelio.main.views.MedalListHolder;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import mvp.MvpPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.imageloader.ImageLoader;

import app.listview.MedalDetailListener;

import ui.pager.MagicIndicatorBinder;

import event.MedalEvent;

public class MedalActivity extends BaseMvpActivity implements MedalDetailListener, View.OnClickListener {

    private ImageView helpButton;
    private FrameAvatar avatar;
    private TextView nameView;
    private TextView fameView;
    private TextView medalCountView;
    private RelativeLayout rankingLayout;
    private MagicIndicator indicator;
    private ViewPager viewPager;
    private Button myMedalButton;

    /**
     * One slot per title, filled on first use by showPage; its length comes from titles, so it is
     * null until afterInit runs.
     */
    private MedalListHolder[] pageViews;
    /**
     * Containers handed to the ViewPager adapter in afterInit; each holder is attached to the
     * container with the same index.
     */
    private List<FrameLayout> pageLayouts;
    private MyMedalPresenter presenter;
    /**
     * Both URLs stay null until the first onMedalLoaded, so taps on the ranking area or the help
     * button do nothing before data arrives.
     */
    private String rankingUrl;
    private String helpUrl;
    /**
     * The order here fixes the page indexes: index 0 receives base medals and index 1 receives
     * activity medals in onMedalLoaded, and the tab count equals this array's length.
     */
    private final String[] titles = new String[]{
            StringResources.getString(R$string.nomarl_medal),
            StringResources.getString(R$string.activity_medal)
    };

    /**
     * Creates the holder for a page the first time it is needed, then gives it data. It is called
     * with real lists from onMedalLoaded and with null from onPageSelected.
     */
    private void showPage(int position, Object data) {
        // Guards against calls made before afterInit has sized the array.
        if (pageViews == null || pageViews.length == 0) {
            return;
        }
        MedalListHolder holder = pageViews[position];
        // A holder is built only when the slot is empty and a container exists at that index.
        // Later calls reuse the stored holder and only pass it new data.
        if (holder == null && pageLayouts != null && position < pageLayouts.size()) {
            FrameLayout parent = pageLayouts.get(position);
            if (parent == null) {
                return;
            }
            // Page 0 gets type 0 and every other page gets type 1, so with the two titles the
            // first page is type 0 and the second is type 1.
            int medalType;
            if (position == 0) {
                medalType = 0;
            } else {
                medalType = 1;
            }

            holder = new MedalListHolder(activityContext, parent, medalType);
            pageViews[position] = holder;
            // The holder is stored before it is attached, so a second call for the same page
            // reuses it and does not attach another one.
            holder.addToParent();
        }
        if (holder != null) {
            holder.loadMedals(data);
        }
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    /**
     * Callback from MyMedalPresenter. A null bean leaves the screen unchanged, including the saved
     * URLs.
     */
    @Override
    public void onMedalLoaded(MedalBean bean) {
        if (bean != null) {
            // The count is turned into a String before formatting, because MessageFormat would
            // otherwise print a number with locale grouping (1200 as "1,200"). The result is the
            // value, a line break, then the label.
            String fame = MessageFormat.format("{0}{1}{2}", String.valueOf(bean.getFame()),
                    "\n", StringResources.getString(R$string.fame_value));
            fameView.setText(fame);
            String medalNum = MessageFormat.format("{0}{1}{2}", String.valueOf(bean.getMedal_count()),
                    "\n", StringResources.getString(R$string.medal_num));
            medalCountView.setText(medalNum);
            rankingUrl = bean.getMedal_ranking_url();
            helpUrl = bean.getHelp_h5_url();

            List<MedalRankingBean> medalRanking = bean.getMedal_ranking();
            // The old avatars are removed only when a non-empty ranking arrives. A null or empty
            // list keeps whatever was shown before.
            if (medalRanking != null && medalRanking.size() > 0) {
                rankingLayout.removeAllViews();
                MedalRankingBean rankingBean;
                int rankingIndex;
                // Avatars are stacked from the right edge, each shifted further left
                for (int i = medalRanking.size() - 1; i >= 0; i--) {
                    rankingBean = medalRanking.get(i);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils2.dp(35), DensityUtils2.dp(35));
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    RoundedImageView medalRankingIcon = new RoundedImageView(activityContext);
                    medalRankingIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    medalRankingIcon.setOval(true);
                    medalRankingIcon.setBorderWidth(1.0F);
                    medalRankingIcon.setBorderColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    // Three entries give rightMargin 0, 25 and 50 dp for i = 2, 1 and 0. Each icon
                    // is 35 dp wide, so neighbours overlap by 10 dp. Index 0 is added last, so it
                    // is drawn on top, furthest left.
                    rankingIndex = medalRanking.size() - 1;
                    params.rightMargin = DensityUtils2.dp(25) * (rankingIndex - i);
                    ImageLoader.loadAvatar(activityContext, rankingBean.getAvatar(), medalRankingIcon);
                    medalRankingIcon.setLayoutParams(params);
                    rankingLayout.addView(medalRankingIcon);
                }
            }

            // Pages are filled even if the ranking list was empty, creating their holders on this
            // first load.
            showPage(0, bean.getBase_medal());
            showPage(1, bean.getActivity_medal());
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.medal_fl) {
            // Empty or not-yet-loaded URLs are ignored instead of opening a blank web page.
            if (!TextUtils.isEmpty(rankingUrl)) {
                WebViewActivity.open(activityContext, rankingUrl);
            }
        } else if (id == R.id.medal_help) {
            if (!TextUtils.isEmpty(helpUrl)) {
                WebViewActivity.open(activityContext, helpUrl);
            }
        } else if (id == R.id.medal_my) {
            // Opens UserMedalActivity for the current user's own id taken from CommonAppConfig.
            Intent intent = new Intent(activityContext, UserMedalActivity.class);
            intent.putExtra("toUid", CommonAppConfig.getInstance().getUserId());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and undoes the EventBus registration made at the end of
        // afterInit.
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload it starts and the view updates that follow run
     * where views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMedalEvent(MedalEvent event) {
        if (presenter != null) {
            presenter.loadMyMedals();
        }
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.layout_medal;
    }

    @Override
    protected void afterInit() {
        presenter = new MyMedalPresenter();
        presenter.attachView(this);
        helpButton = findViewById(R.id.medal_help);
        avatar = findViewById(R.id.medal_avatar);
        nameView = findViewById(R.id.medal_name);
        fameView = findViewById(R.id.medal_value);
        medalCountView = findViewById(R.id.medal_num);
        rankingLayout = findViewById(R.id.medal_fl);
        indicator = findViewById(R.id.medal_indicator);
        viewPager = findViewById(R.id.medal_vp);
        myMedalButton = findViewById(R.id.medal_my);

        helpButton.setOnClickListener(this);
        rankingLayout.setOnClickListener(this);
        myMedalButton.setOnClickListener(this);

        // A missing user info object falls back to an empty avatar URL and an empty name.
        avatar.showAvatar(
                CommonAppConfig.getInstance().getUserInfo() != null ?
                        CommonAppConfig.getInstance().getUserInfo().getAvatar() : "",
                null
        );
        nameView.setText(CommonAppConfig.getInstance().getUserInfo() != null ?
                CommonAppConfig.getInstance().getUserInfo().getUserNiceName() : ""
        );

        pageLayouts = new ArrayList<>();
        pageViews = new MedalListHolder[titles.length];
        // The containers start empty. Their content arrives only when showPage creates a holder.
        for (int i = 0; i < titles.length; i++) {
            FrameLayout layout = new FrameLayout(activityContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(layout);
        }
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page passes null data. This creates the holder if the first load has
                // not yet done so, and otherwise just calls loadMedals(null) on the existing
                // holder.
                showPage(position, null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        CommonNavigator navigator = new CommonNavigator(activityContext);
        // Adjust mode spreads the tabs across the navigator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                ImgPagerIndicator indicator = new ImgPagerIndicator(activityContext);
                indicator.setBitmap(BitmapFactory.decodeResource(getResources(), R$mipmap.bg_medal_slider));
                indicator.setYOffset(-10.0F);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BackDrawablePageTitleView titleView = new BackDrawablePageTitleView(context);
                // The normal color is the selected color with alpha 0x66 (about 40 %), so
                // unselected tabs look dimmed.
                titleView.setNormalColor(Color.parseColor("#66FBFEFF"));
                titleView.setSelectedColor(Color.parseColor("#FBFEFF"));
                titleView.setText(titles[index]);
                titleView.setTextSize(16f);
                // Tapping a tab moves the ViewPager to that tab's index.
                titleView.setOnClickListener(view -> {
                    selectPage(index, view);
                });
                return titleView;
            }

            private void selectPage(int index, View view) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        indicator.setNavigator(navigator);
        MagicIndicatorBinder.bindViewPager(indicator, viewPager);

        // Registration comes before the first load, so a MedalEvent posted from here on triggers a
        // reload.
        EventBus.getDefault().register(this);
        presenter.loadMyMedals();
    }
}

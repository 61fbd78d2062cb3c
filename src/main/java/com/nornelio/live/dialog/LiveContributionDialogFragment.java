/*
 * Builds a bottom sheet that shows a contribution ranking as tabbed pages of ContributionFragment,
 * one page per period. onCreateView reads the arguments first, because the flag heartList then
 * decides everything else. With 1 it hides the title and builds three tabs (day, month, total)
 * from shortTitles. With any other value it shows the title, builds four tabs (now, day, month,
 * total) from longTitles and also passes streamID to each page. The navigator adapter, the
 * fragment list and the pager adapter all follow the same title array, so their counts and orders
 * must stay aligned.
 */
package com.nornelio.live.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nornelio.common.adapter.ViewPagerFragmentAdapter;
import com.nornelio.common.custom.MyViewPager;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.R;
import com.nornelio.live.fragment.ContributionFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import display.DpConverter;
import ui.pager.MagicIndicatorBinder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.jetbrains.annotations.NotNull;

/**
 * 贡献榜
 */
public class LiveContributionDialogFragment extends AbsDialogFragment implements View.OnClickListener {
    private MagicIndicator magicIndicator;
    private MyViewPager viewPager;
    private TextView titleView;
    private String targetUid;
    private String streamId;
    /**
     * Stays 0 when no arguments are given, which selects the four-tab layout; only exactly 1
     * selects the three-tab layout.
     */
    private int heartList;
    private CommonNavigator commonNavigator;
    // heartList == 1 时使用 shortTitles，否则使用 longTitles
    private String shortTitles[] = {StringResources.getString(R.string.main_list_day), StringResources.getString(R.string.main_list_month), StringResources.getString(R.string.main_list_all)};
    /**
     * Index order here must match the "type" values set per page below: index 0 is "now", then
     * "day", "month", "total", while shortTitles drops "now". The strings are resolved once, when
     * the fragment object is created.
     */
    private String longTitles[] = {StringResources.getString(R.string.main_list_now), StringResources.getString(R.string.main_list_day), StringResources.getString(R.string.main_list_month), StringResources.getString(R.string.main_list_all)};

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_contribution;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_live_contribution, container, false);
        magicIndicator = view.findViewById(R.id.mi_contribution);
        viewPager = view.findViewById(R.id.vp_contribution);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        // Missing keys leave targetUid and streamId null, and those nulls are still put into each
        // page's arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUid = bundle.getString("toUid");
            streamId = bundle.getString("streamID");
            heartList = bundle.getInt("heartList");
        }
        if (heartList == 1) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }
        commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the three short tabs evenly across the width; the four long tabs
        // keep their natural width and can scroll.
        commonNavigator.setAdjustMode(heartList == 1 ? true : false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Must equal the number of fragments built below (3 or 4), otherwise a tab would
                // have no page behind it.
                return heartList == 1 ? shortTitles.length : longTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(mContext);
                indicator.setColors(Color.parseColor("#FF66B6"));
                indicator.setRoundRadius(1000);
                indicator.setYOffset(20);
                indicator.setMode(2);
                indicator.setLineWidth(DpConverter.toPx(mContext, 14.0));
                indicator.setLineHeight(DpConverter.toPx(mContext, 2.0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Shadows the titleView field; this one is a tab label, not the dialog title.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(heartList == 1 ? shortTitles[position] : longTitles[position]);
                titleView.getPaint();
                // Padding is in raw pixels, not dp: 10 on each side for three tabs, 20 for four.
                titleView.setPadding(heartList == 1 ? 10 : 20, 0, heartList == 1 ? 10 : 20, 0);
                titleView.setTextSize(15);
                titleView.setNormalColor(getResources().getColor(R.color.text_gray_999));
                titleView.setSelectedColor(getResources().getColor(R.color.text_black_333));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per tab, so tapping the third tab always jumps to
                        // page index 2.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        List<Fragment> fragmentList = new ArrayList<>();

        // Each page gets the target uid, the flag as "clickType", and a "type" that lines up with
        // the title at the same index; e.g. i == 1 gives "month" here, matching shortTitles[1],
        // while the long branch gives "day" for i == 1.
        if (heartList == 1) {
            for (int i = 0; i < 3; i++) {
                ContributionFragment contributionFragment = new ContributionFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("toUid", targetUid);
                mBundle.putInt("clickType", heartList);
                if (i == 0) {
                    mBundle.putString("type", "day");
                } else if (i == 1) {
                    mBundle.putString("type", "month");
                } else {
                    mBundle.putString("type", "total");
                }
                contributionFragment.setArguments(mBundle);
                fragmentList.add(contributionFragment);
            }
        } else {
            // Unlike the short branch, pages here also receive streamID.
            for (int i = 0; i < 4; i++) {
                ContributionFragment contributionFragment = new ContributionFragment();
                Bundle mBundle = new Bundle();
                mBundle.putString("toUid", targetUid);
                mBundle.putString("streamID", streamId);
                mBundle.putInt("clickType", heartList);
                if (i == 0) {
                    mBundle.putString("type", "now");
                } else if (i == 1) {
                    mBundle.putString("type", "day");
                } else if (i == 2) {
                    mBundle.putString("type", "month");
                } else {
                    mBundle.putString("type", "total");
                }
                contributionFragment.setArguments(mBundle);
                fragmentList.add(contributionFragment);
            }
        }
        // The pager adapter gets the same title array as the navigator, so page titles and tabs
        // agree.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragmentList, heartList == 1 ? shortTitles : longTitles);
        viewPager.setAdapter(adapter);
        viewPager.setCanScroll(true);
        // One less than the page count (3 → 2, 4 → 3), so every other page is kept around the
        // current one instead of being rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(heartList == 1 ? 2 : 3);
        // Links the pager to the indicator so the highlighted tab follows the current page when
        // the user swipes.
        MagicIndicatorBinder.bindViewPager(magicIndicator, viewPager);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // Full display width, read from the default display.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        // Divides before multiplying, so the remainder is dropped first: a 2000 px screen gives
        // 666 * 2 = 1332 px, not 1333.
        params.height = DensityUtils2.getScreenHeight(mContext) / 3 * 2;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {

    }
}

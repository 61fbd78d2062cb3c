/*
 * Builds the square tab as a pager with a single title, whose page is created lazily as a
 * NearbySquareView inside the page layouts that TabPagerView supplies. initView binds the toolbar
 * buttons and fills titles, then hands over to the base class, which works from getPageCount,
 * getPageTitles and createTitleView. Each time a page is selected, onPageShown builds that
 * page's holder once, caches it in pageHolders and calls onShow on it. onPageChanged sets the
 * toolbar so that only the release button shows.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.nornelio.common.utils.StringResources;
import com.nornelio.common.views.ScaleTransitionPagerTitleView;
import com.nornelio.main.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SquareTabHolder extends TabPagerView {

    private final String tag = SquareTabHolder.class.getSimpleName();

    private ImageView openLiveButton;
    private ImageView historyButton;
    private ImageView searchButton;
    private ImageView releaseButton;
    private NearbySquareView lastListHolder;
    private List<String> titles;

    public SquareTabHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_square_layout;
    }

    @Override
    public void initView() {
        openLiveButton = findView(R.id.btn_open_live);
        historyButton = findView(R.id.btn_history);
        searchButton = findView(R.id.btn_search);
        releaseButton = findView(R.id.btn_square_release);
        prepareView();
        // Holds one title, so getPageCount returns 1. It is assigned before super.initView so
        // that getPageCount and getPageTitles, which read it, do not see null at that point.
        titles = new ArrayList<>(Arrays.asList(StringResources.getString(R.string.square)));
        super.initView();
        // Turned off after the base setup, so the navigator keeps each title view's own width
        // instead of spreading the titles across the bar.
        navigator.setAdjustMode(false);
        if (viewPager != null) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onPageChanged(int pagePosition) {
        // The page position is ignored: on any page, the live, history and search buttons are
        // hidden and only the release button stays visible.
        openLiveButton.setVisibility(View.GONE);
        historyButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        releaseButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected IPagerTitleView createTitleView(Context context, List<String> titles, int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 3);
        simplePagerTitleView.setTypefaceNormal(Typeface.defaultFromStyle(Typeface.BOLD));
        // 设置正常状态颜色
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.main_nomarl_tv_color));
        // 设置选中状态颜色
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.main_select_tv_color));
        // 设置文本内容
        simplePagerTitleView.setText(titles.get(index));
        // 设置文本大小
        simplePagerTitleView.setTextSize(20f);
        simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // 点击事件
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    // index is captured from the parameter, so each title moves the pager to its
                    // own page.
                    viewPager.setCurrentItem(index);
                }
            }
        });
        return simplePagerTitleView;
    }

    @Override
    protected int getPageCount() {
        return titles.size();
    }

    @Override
    protected List<String> getPageTitles() {
        return titles;
    }

    @Override
    protected void onPageShown(int position) {
        // Child scrolling is switched off on every selection before the holder lookup, even when
        // the method then returns early.
        viewPager.setChildCanScroll(false);
        if (pageHolders == null) {
            return;
        }
        AbsHolderView currentPageHolder = pageHolders[position];
        if (currentPageHolder == null) {
            if (pageLayouts == null || position >= pageLayouts.size()) {
                return;
            }
            FrameLayout pageLayout = pageLayouts.get(position);
            if (pageLayout == null) {
                return;
            } else {
                // Built only the first time this position is selected and stored in pageHolders so
                // later selections reuse it; init runs before loadData. lastListHolder always
                // points to the most recently created holder.
                NearbySquareView squareView = new NearbySquareView(mContext, pageLayout, "");
                lastListHolder = squareView;
                pageHolders[position] = squareView;
                squareView.addToParent();
                squareView.bindLifecycle();
                squareView.init();
                squareView.loadData();
                currentPageHolder = squareView;
            }
        }
        if (currentPageHolder != null) {
            // Runs on every selection, for new and cached holders alike.
            currentPageHolder.onShow();
        }
    }

}

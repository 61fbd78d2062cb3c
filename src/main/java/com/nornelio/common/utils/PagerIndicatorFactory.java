/*
 * Creates tab title views and a gradient line indicator for a strip tied to a ViewPager. Each
 * title view shows the entry at index, and a tap moves the pager to that same index; with a null
 * pager, taps do nothing. The title variants differ only in text source, colours and weight. The
 * two indicators differ only in line width.
 */
package com.nornelio.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.R;
import com.nornelio.common.views.GradientPagerIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PagerIndicatorFactory {
    /**
     * The normal and selected colours are the same, so selecting this tab does not change its text
     * colour. index has to be within titles.
     */
    public static IPagerTitleView createHintTitleView(final ViewPager viewPager, Context context, String[] titles, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_hint_white_80));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_hint_white_80));
        titleView.setText(titles[index]);
        titleView.setTextSize(15);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured when the view is created, so each view switches only to its
                // own page.
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        return titleView;
    }

    /**
     * Draws a 12 dp line with a 10 dp x offset and a 2 dp corner radius, shaded from
     * indicator_start to indicator_end.
     */
    public static IPagerIndicator createLineIndicator(Context context) {
        GradientPagerIndicator indicator = new GradientPagerIndicator(context);
        indicator.setMode(2);
        indicator.setXOffset(DensityUtils2.dp2px(10));
        indicator.setRoundRadius(DensityUtils2.dp2px(2));
        indicator.setLineWidth(DensityUtils2.dp2px(12));
        indicator.setGradientColors(ContextCompat.getColor(context, R.color.indicator_start),
                ContextCompat.getColor(context, R.color.indicator_end));
        return indicator;
    }

    /**
     * Same as createLineIndicator except that the line is 24 dp wide.
     */
    public static IPagerIndicator createWideIndicator(Context context) {
        GradientPagerIndicator indicator = new GradientPagerIndicator(context);
        indicator.setMode(2);
        indicator.setXOffset(DensityUtils2.dp2px(10));
        indicator.setRoundRadius(DensityUtils2.dp2px(2));
        indicator.setLineWidth(DensityUtils2.dp2px(24));
        indicator.setGradientColors(ContextCompat.getColor(context, R.color.indicator_start),
                ContextCompat.getColor(context, R.color.indicator_end));
        return indicator;
    }


    /**
     * Takes its text from a List instead of an array and shows it in bold. Both colours are
     * text_black_333, so only the indicator shows which tab is selected.
     */
    public static IPagerTitleView createBoldTitleView(final ViewPager viewPager, Context context, List<String> data, final int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_black_333));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_black_333));
        titleView.setText(data.get(index));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(15);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        });
        return titleView;
    }


    /**
     * 顶部灰色tab
     */
    public static IPagerTitleView createGrayTitleView(final ViewPager orderViewPager, Context context, String[] titles, final int index) {
        // Unselected titles use text_gray_999 and the selected one uses text_black_333, so the
        // current tab stands out by colour.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.text_gray_999));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.text_black_333));
        titleView.setText(titles[index]);
        titleView.setTextSize(15);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderViewPager != null) {
                    orderViewPager.setCurrentItem(index);
                }
            }
        });
        return titleView;
    }


}

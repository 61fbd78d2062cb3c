/*
 * Base for gift panels that show gift pages in a ViewPager, with one radio-button indicator per
 * page kept in step with the current page. Subclasses supply getPageMode and refreshGifts and call
 * populateGifts with their models, which builds the pager adapter and the indicators. The adapter
 * reports picks through onGiftSelected, which stores the chosen gift and, outside page mode 1,
 * forces the gift type back to "1". onItemClick switches the type from a picker, and both report
 * to a GiftSelectListener.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.views.BaseView;
import com.nornelio.live.R;
import com.nornelio.live.adapter.LiveGiftPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import picker.OnItemClickListener;

public abstract class LiveGiftPanelView extends BaseView implements View.OnClickListener, LiveGiftPagerAdapter.GiftPageListener, OnItemClickListener<String> {
    protected RadioGroup radioGroup;
    protected ViewPager viewPager;
    protected Drawable sendBackground;
    protected Drawable sendBackgroundAlt;
    protected View loadingView;
    protected LiveGiftPagerAdapter pagerAdapter;
    /**
     * Starts true; consumeFirstLoad turns it false on the first call and returns true only that
     * once.
     */
    protected boolean firstLoad = true;
    protected GiftSelectListener giftSelectListener;
    protected String giftUrl;
    protected String giftName;
    protected String giftId;
    /**
     * "1" is the gift page type, matching the check in onGiftSelected.
     */
    protected String giftType = "1";
    /**
     * Starts empty, so getGiftById returns null until entries are put in.
     */
    protected Map<String, LiveGiftBean> giftMap = new HashMap<>();

    private OnGiftPageSelectedListener pageSelectListener;
    private LiveGiftBean selectedGift;

    public LiveGiftPanelView(Context context, ViewGroup container, Object... params) {
        super(context, container, params);
    }

    @Override
    public void initView() {
        loadingView = findView(R.id.loading);
        sendBackground = ContextCompat.getDrawable(mContext, R.drawable.bg_live_gift_send);
        sendBackgroundAlt = ContextCompat.getDrawable(mContext, R.drawable.bg_live_gift_send_2);
        viewPager = (ViewPager) findView(R.id.viewPager);
        // Keeps up to five pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (radioGroup != null) {
                    // The indicator at the same position gets checked; a position beyond the
                    // indicators yields null and is skipped.
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(position);
                    if (radioButton != null) {
                        radioButton.setChecked(true);
                    }
                }
                if (pageSelectListener != null) {
                    pageSelectListener.onGiftPageChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        radioGroup = (RadioGroup) findView(R.id.radio_group);
    }

    public void reset() {
        // Clears both the adapter's highlight and the stored selection; with no adapter only the
        // stored gift is cleared.
        if (pagerAdapter != null) {
            pagerAdapter.clearSelection();
        }
        selectedGift = null;
    }

    public LiveGiftBean getSelectedGift() {
        return selectedGift;
    }

    public LiveGiftBean getGiftById(String giftId) {
        // An empty or null id, and an id not in giftMap, both give null.
        if (TextUtils.isEmpty(giftId)) return null;
        if (giftMap != null && giftMap.containsKey(giftId)) {
            return giftMap.get(giftId);
        }
        return null;
    }

    protected boolean consumeFirstLoad() {
        if (firstLoad) {
            firstLoad = false;
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(String type, int position) {
        // Page mode 1 ignores type changes from the picker, so giftType stays as it was.
        if (getPageMode() != 1) {
            giftType = type;
            if (giftSelectListener != null) {
                giftSelectListener.onGiftTypeChanged(giftType);
            }
        }
    }

    public void setGiftSelectListener(GiftSelectListener giftSelectListener) {
        this.giftSelectListener = giftSelectListener;
    }

    @Override
    public void onGiftSelected(LiveGiftBean bean) {
        // The selection is stored and reported before the type is adjusted.
        selectedGift = bean;
        if (giftSelectListener != null) {
            giftSelectListener.onGiftSelected(bean);
        }
        // 选择礼物，检查当前页面
        if (getPageMode() != 1) {
            // Outside mode 1, picking a gift switches the type back to "1" and reports it only
            // when it changes: "2" becomes "1" with one callback, while "1" sends none.
            if ("1".equals(giftType)) {
                // 当前是礼物页面，不用更改
            } else {
                // 当前其它页面，更换为礼物页面
                giftType = "1";
                if (giftSelectListener != null) {
                    giftSelectListener.onGiftTypeChanged(giftType);
                }
            }
            bean.getType();
        } else {

            // 嘉宾礼物，礼物类型不更改
            if (giftSelectListener != null) {
                // Mode 1 re-sends the current type on every pick, changed or not.
                giftSelectListener.onGiftTypeChanged(giftType);
            }
        }
    }

    public void setPageSelectListener(OnGiftPageSelectedListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    protected <T extends LiveGiftBean> void populateGifts(List<T> giftModels) {
        // Each call replaces the adapter and rebuilds every indicator from its page count.
        pagerAdapter = new LiveGiftPagerAdapter<>(mContext, giftModels, getPageMode());
        pagerAdapter.setGiftPageListener(this);
        viewPager.setAdapter(pagerAdapter);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        radioGroup.removeAllViews();
        int pageCount = pagerAdapter.getCount();
        for (int i = 0; i < pageCount; i++) {
            RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.view_gift_indicator, radioGroup, false);
            // Offset ids give each indicator a distinct id for RadioGroup's single-check tracking,
            // so page 0 gets 10000 and page 3 gets 10003.
            radioButton.setId(i + 10000);
            // The first page starts checked, matching the pager's initial position.
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioGroup.addView(radioButton);
        }
    }

    public abstract int getPageMode();

    public abstract void refreshGifts();

    public void selectPage(int page) {
        if (pagerAdapter != null) {
            // Does nothing until populateGifts has created an adapter.
            pagerAdapter.notifyPageChanged(page);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface GiftSelectListener {
        void onGiftTypeChanged(String giftType);

        void onGiftIdSelected(String giftId);

        void onGiftSelected(LiveGiftBean bean);
    }

    public interface OnGiftPageSelectedListener {
        void onGiftPageChanged();
    }

}

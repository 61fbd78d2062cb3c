/*
 * Backpack gift panel. It fetches the backpack from the server into the inherited pager and swf
 * map, shows an empty-state text when nothing comes back, and passes the returned coin value to
 * the selection listener. Selections requested before the data arrives are stored and applied
 * after a successful load. Using a gift either lowers its count in the adapter or reloads
 * everything.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.live.R;
import com.nornelio.live.bean.BackPackGiftBean;

import java.util.ArrayList;
import java.util.List;

import event.ClearSendGiftEvent;
import api.LiveApi;

import org.greenrobot.eventbus.EventBus;

/**
 * 背包礼物
 */

public class LiveGiftPackageView extends LiveGiftPanelView {

    /**
     * Page and item remembered by selectPage; -1 means none has been requested yet.
     */
    private int pendingIndex = -1;
    private int pendingSubIndex = -1;
    private boolean pendingSelect;
    private List<BackPackGiftBean> giftList;
    /**
     * False from the start of each load until a reply is parsed. A failed reply leaves it false,
     * so selections keep waiting.
     */
    private boolean dataLoaded;

    @Override
    public int getPageMode() {
        return 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_gift_package;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    protected void setArgs(Object... args) {
        giftId = (String) args[0];
        giftName = (String) args[1];
    }


    public LiveGiftPackageView(Context context, ViewGroup parentView, String giftId, String giftName) {
        super(context, parentView, giftId, giftName);
    }


    @Override
    public void refreshGifts() {
        // The listener hears the gift type even when loading is not allowed and nothing is
        // fetched.
        if (giftSelectListener != null) {
            giftSelectListener.onGiftTypeChanged(giftType);
        }
        if (!consumeFirstLoad()) {
            return;
        }
        loadGifts();
    }

    private void loadGifts() {
        dataLoaded = false;
        EventBus.getDefault().post(new ClearSendGiftEvent());
        LiveApi.getBackpack(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        if (info[0] != null) {
                            try {
                                JSONObject object = JSON.parseObject(info[0]);
                                String field = object.getString("giftlist");
                                //背包数据
                                giftList = JSON.parseArray(field, BackPackGiftBean.class);
                                if (giftList != null) {
                                    populateGifts(giftList);
                                    // Rebuilt only when the list parses. Gifts without a swf are
                                    // left out, and for a repeated swf the later gift wins.
                                    giftMap.clear();
                                    for (LiveGiftBean bean : giftList) {
                                        if (bean != null && bean.getSwf() != null) {
                                            giftMap.put(bean.getSwf(), bean);
                                        }
                                    }
                                }
                                if (giftSelectListener != null) {
                                    String coin = object.getString("coin");
                                    giftSelectListener.onGiftIdSelected(coin);
                                }
                                findViewById(R.id.tv_no_data).setVisibility(giftList != null && giftList.size() > 0 ? View.GONE : View.VISIBLE);
                                // Set only after the pages and the empty-state text are in place,
                                // so a pending selection finds the pages filled.
                                dataLoaded = true;
                                if (pendingSelect) {
                                    selectPage(pendingIndex, pendingSubIndex);
                                }

                            } catch (JSONException e) {
                                JsonLog.logException("LiveGiftPackageVH:", e);
                            }
                        }

                    }

                }
            }

            @Override
            public void onFinish() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    public void selectPage(int index, int pos) {
        // For example, selectPage(1, 3) before loading is deferred. After the reply it moves the
        // pager to page 1 and the adapter to item 3.
        pendingIndex = index;
        pendingSubIndex = pos;
        if (!dataLoaded) {
            pendingSelect = true;
            return;
        }
        // A negative index or position skips the selection but still clears the pending flag.
        if (index >= 0 && pos >= 0) {
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
            pagerAdapter.selectGift(index, pos);
        }
        pendingSelect = false;
    }

    public void onGiftUsed(int giftId, int giftNum) {
        // Only the first gift with a matching id is handled.
        for (BackPackGiftBean giftBean : giftList) {
            if (giftBean.getId() == giftId) {
                int nums = giftBean.getNums();
                // When the stored count is 1 the gift is used up, so the whole backpack is
                // reloaded rather than edited.
                if (nums - 1 == 0) {
                    loadGifts();
                } else {
                    // A true result means the backpack is now empty, so the pages are cleared and
                    // the empty text is shown.
                    if (pagerAdapter.consumeGift(giftId, giftNum)) {
                        populateGifts(new ArrayList<>());
                        findViewById(R.id.tv_no_data).setVisibility(View.VISIBLE);
                    }

                }
                break;
            }
        }
    }

    public void markReady() {
        if (!firstLoad) {
            firstLoad = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the backpack request by its API name when the view is destroyed.
        LiveApi.cancel("Backpack.getBackpack");
    }
}

/*
 * Shows the gift panel's gift page and fills it either from a gift list stored in CommonAppConfig
 * extras or, when offlineGift is the literal "1234", from the current user's locally cached gift
 * counts. refreshGifts first tells the selection listener the type, builds the cached list if
 * needed, and decides whether a reload is due. It then resets each gift's checked flag and
 * rebuilds giftMap keyed by swf before passing the list to loadPageData. topKeysByValue ranks the
 * cached counts so that the most-used gifts come first.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.live.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiveGiftGiftViewHolder extends LiveGiftPanelView {

    /** The role, the room id and the key of the gift list this page shows ("1234": the user's most-used gifts). */
    private String mRole;
    private String mRoomId;
    private String offlineGift;

    public LiveGiftGiftViewHolder(Context context, ViewGroup parentView, String role, String roomId, String offlineGift) {
        super(context, parentView, role, roomId, offlineGift);
    }

    @Override
    public int getPageMode() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_gift_gift;
    }

    @Override
    public void initViews() {
        super.initViews();
    }
// returns at most eight keys, ordered by descending value
    public static <K, V extends Comparable<? super V>> ArrayList<String> topKeysByValue(Map<K, V> map) {
        // i counts every entry the loop visits, but only the first eight are added; the loop still
        // walks the whole sorted list.
        Integer i = 0;
        // Create a list from the entries of the map
        List<Map.Entry<K, V> > list =
                new ArrayList<Map.Entry<K, V> >(map.entrySet());

        // Sort the list by descending value
        Collections.sort(list, new Comparator<Map.Entry<K, V> >() {
            public int compare(Map.Entry<K, V> o1,
                               Map.Entry<K, V> o2)
            {
                // Comparing o2 against o1 reverses natural order, so {"5"=3, "9"=7, "2"=1} sorts
                // to 9, 5, 2. Collections.sort is stable, so tied values keep the map's iteration
                // order, which for a HashMap is unspecified.
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });

        HashMap<K, V> temp = new LinkedHashMap<K, V>();
        ArrayList<String> topKeys=new ArrayList<String>();
        for (Map.Entry<K, V> entry : list) {
            if (i< 8) {
                // Keys are converted with toString, so callers always get Strings whatever K is.
                topKeys.add(entry.getKey().toString());
            }
            i++;

        }
        return topKeys;
    }
    @Override
    protected void setArgs(Object... args) {
        // The argument order matches the constructor: role, room id, then offlineGift, and each
        // cast fails if the value is not a String.
        mRole = (String) args[0];
        mRoomId = (String) args[1];
        offlineGift = (String) args[2];

    }

    @Override
    public void refreshGifts() {
        if (giftSelectListener != null) {
            // The listener hears about the type even when no reload follows.
            giftSelectListener.onGiftTypeChanged(giftType);
        }
        List<LiveGiftBean> offlineGifList = null;
        // Most used gifts from the local cache
        if(offlineGift.equals("1234")){
            UserBean u = CommonAppConfig.getInstance().getUserInfo();
            // The cache is stored per user under "Local_Cache_Gift" plus the user id, so
            // getUserInfo() must not return null.
            String giftCacheStr_ = PreferenceHelper.getInstance().getString("Local_Cache_Gift" +u.getId());
            if(giftCacheStr_ != null && !giftCacheStr_.isEmpty()) {
                HashMap<String, Integer> giftCacheMap = new HashMap<String, Integer>();
                // Gson fills a raw HashMap's numeric values as Doubles, so the ranking below
                // compares Doubles at runtime despite the declared Integer type.
                giftCacheMap = new Gson().fromJson(giftCacheStr_, giftCacheMap.getClass());
                offlineGifList = new ArrayList<>();
                Log.i("giftCache","前"+ giftCacheMap.toString());
                ArrayList<String> topGiftList = topKeysByValue(giftCacheMap);
                Log.i("giftCache","后"+ topGiftList.toString());
                // The ranked order is kept. An id with no match in CommonAppConfig's giftList is
                // dropped, so the page can hold fewer than eight gifts.
                for (String giftId : topGiftList) {
                    // Cache keys must be decimal integers; any other key makes parseInt throw out
                    // of refreshGifts.
                    int TemgiftId = Integer.parseInt(giftId);
                    for (LiveGiftBean gift : CommonAppConfig.getInstance().giftList) {
                        if (gift.getId() == TemgiftId) {
                            offlineGifList.add(gift);
                            break;
                        }
                    }
                }

            }
        }
        // When consumeFirstLoad() returns false, only the empty-data label is refreshed from the
        // current adapter and the method stops, except on the cache path, which rebuilds on every
        // call.
        if (!consumeFirstLoad()) {
            if (pagerAdapter != null) {
                findViewById(R.id.tv_no_data).setVisibility(pagerAdapter.getCount() <= 0 ? View.VISIBLE : View.GONE);
            }
            if (!offlineGift.equals("1234")) {
                return;
            }
        }

        // The extra is read under the offlineGift key, but its value is ignored on the cache path.
        String json = CommonAppConfig.getInstance().getExtra(offlineGift);
        List<LiveGiftBean> list = null;
        if (!TextUtils.isEmpty(json) && !offlineGift.equals("1234")) {
            try {
                list = JSON.parseArray(json, LiveGiftBean.class);
            } catch (JSONException e) {
                // A parse failure is only logged; list stays null and the page loads empty.
                JsonLog.logException("LiveGiftGiftVH:", e);
            }
        }
        else if(offlineGift.equals("1234")){
            list = offlineGifList;
        }
        // The map is rebuilt from scratch. Gifts sharing a swf overwrite earlier ones, and gifts
        // without a swf are still shown but are not in the map.
        giftMap.clear();
        if (list != null) {
            for (LiveGiftBean liveGiftBean : list) {
                if (liveGiftBean != null) {
                    // Clearing checked on every gift keeps a selection from an earlier load from
                    // showing again.
                    liveGiftBean.setChecked(false);
                    if (liveGiftBean.getSwf() != null) {
                        giftMap.put(liveGiftBean.getSwf(), liveGiftBean);
                    }
                }
            }
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        loadingView.setVisibility(View.INVISIBLE);
        // populateGifts always receives a non-null list, possibly empty.
        populateGifts(list);

        findViewById(R.id.tv_no_data).setVisibility(list.size() <= 0 ? View.VISIBLE : View.GONE);
    }


    public void selectPage(int index, int selectPosition) {
        if (viewPager != null) {
            // The pager is moved first, then the item at selectPosition on that page is marked in
            // the adapter.
            viewPager.setCurrentItem(index);
        }
        pagerAdapter.selectGift(index, selectPosition);
    }

}

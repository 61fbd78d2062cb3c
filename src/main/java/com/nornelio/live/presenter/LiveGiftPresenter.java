/*
 * Fetches the live room's gift catalogue, the lucky-gift record ticker and the user's level from
 * the server, and hands each result to a caller callback. loadGifts keeps the parsed categories in
 * giftClasses and stores each category's raw gift JSON in the CommonAppConfig extras, keyed by
 * category id. findGiftPageById and findGiftPageWithMark later parse those extras again to locate
 * a gift as a (category index, position) pair, so they only find anything after a successful
 * loadGifts. loadLuckyRecords caches the text it builds and the star URL in fields, so later calls
 * can answer without a request. cancelRequests drops pending requests by their tag names.
 */
package com.nornelio.live.presenter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.GiftClass;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.http.HttpClient;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.bean.GiftPageBean;
import com.nornelio.live.bean.LiveGiftTypeList;
import com.nornelio.live.bean.LuckRecordBean;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

public class LiveGiftPresenter {
    /**
     * Categories from the last successful load. The list is created lazily and then cleared and
     * refilled in place, so a caller holding the list returned by getGiftClasses sees later
     * reloads.
     */
    private List<GiftClass> giftClasses;
    /**
     * Set false by the first response, whether success or error. After that, a call without force
     * never requests again.
     */
    private boolean firstLoad = true;
    /**
     * Cached ticker text built by loadLuckyRecords. Once it is set, calls with a callback are
     * answered from this field.
     */
    private SpannableString luckSpannable;
    private String starUrl;

    /**
     * Never returns null. A missing list is replaced by an empty one, which later loads then fill.
     */
    public List<GiftClass> getGiftClasses() {
        if (giftClasses == null) {
            giftClasses = new ArrayList<>();
            Logger.logError(tag, "classList = null");
        } else {
            Logger.logError(tag, "classList = " + giftClasses.size());
        }
        return giftClasses;
    }

    private String tag = com.nornelio.live.presenter.LiveGiftPresenter.class.getCanonicalName();

    /**
     * The tag parameter is the request tag handed to LiveApi.getGifts. this.tag is only the log
     * tag.
     */
    public void loadGifts(boolean force, String tag, GiftListCallback callback) {
        Logger.logError(this.tag, "getGifts isFirstLoad = " + firstLoad
                + " isGiftEmpty = " + CommonAppConfig.getInstance().isExtrasEmpty());
        // Precedence groups this as (firstLoad && extras empty) || force. A forced call always
        // requests; otherwise only the first call does, and only while no extras are stored.
        // Example: firstLoad is true but extras already exist, so there is no request and the
        // callback never runs.
        if (firstLoad && CommonAppConfig.getInstance().isExtrasEmpty() || force) {
            LiveApi.getGifts(tag, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    firstLoad = false;
                    if (code == 0) {
                        if (info != null && info.length > 0) {
                            try {
                                if (info[0] != null) {
                                    JSONObject obj = JSON.parseObject(info[0]);
                                    String coin = "";
                                    // coin stays an empty string when the response has no coin
                                    // key. When the key is present, the change_coin preference is
                                    // reset to false synchronously.
                                    if (obj.containsKey("coin")) {
                                        coin = obj.getString("coin");

                                        PreferenceHelper.getInstance().putBooleanSync("change_coin", false);
                                        Logger.logDebug("coin--> 请求礼物并设置金币数，金币状态更改清除");

                                    }
                                    if (obj.containsKey("giftlist")) {
                                        List<LiveGiftTypeList> beanList = JSON.parseArray(obj.getString("giftlist"), LiveGiftTypeList.class);
                                        // Old extras are dropped before the refill, so category
                                        // ids missing from this response no longer resolve in the
                                        // find methods.
                                        CommonAppConfig.getInstance().clearExtras();
                                        CommonAppConfig.getInstance().giftList.clear();
                                        if (giftClasses == null) {
                                            giftClasses = new ArrayList<>();
                                        }
                                        giftClasses.clear();
                                        for (LiveGiftTypeList typeListBean : beanList) {
                                            // A category with no id, no name or an empty list
                                            // string is skipped entirely. Indexes in giftClasses
                                            // therefore count only the kept categories, and the
                                            // find methods' category index relies on this.
                                            if (typeListBean != null && !TextUtils.isEmpty(typeListBean.getId()) && !TextUtils.isEmpty(typeListBean.getName()) &&
                                                    typeListBean.getList() != null && !typeListBean.getList().isEmpty()) {
                                                GiftClass gc = new GiftClass();
                                                gc.setId(Integer.parseInt(typeListBean.getId()));
                                                gc.setName(typeListBean.getName());
                                                gc.setClassType(typeListBean.getClassType());
                                                giftClasses.add(gc);
                                                // The raw JSON string is stored, not parsed beans.
                                                // The find methods parse it again on every lookup.
                                                CommonAppConfig.getInstance().putExtra(typeListBean.getId(), typeListBean.getList());
                                                if (!TextUtils.isEmpty(typeListBean.getList())) {
                                                    try {
                                                        List<LiveGiftBean> giftList = JSON.parseArray(typeListBean.getList(), LiveGiftBean.class);
                                                        // Parsed gifts are appended to the shared giftList.
                                                        // A category whose list fails to parse is logged but
                                                        // stays in giftClasses.
                                                        CommonAppConfig.getInstance().giftList.addAll(giftList);
                                                        Log.i("gift", CommonAppConfig.getInstance().giftList.toString());

                                                    } catch (JSONException e) {
                                                        JsonLog.logException("LiveGiftGiftVH:", e);
                                                    }
                                                }
                                            }
                                        }
                                        if (callback != null) {
                                            callback.onGiftsLoaded(coin, giftClasses);
                                        }
                                        // The callback runs only on this path. A non-zero code, a
                                        // missing giftlist key, a parse failure or onError never
                                        // reach it.
                                        return;
                                    }
                                }
                            } catch (JSONException e) {
                                JsonLog.logException("LiveGiftListDF.GetGiftList:", e);
                            }
                        }
                    }
                }

                @Override
                public void onError() {
                    firstLoad = false;
                }
            });
        }
    }

    public void loadLuckyRecords(LuckyRecordCallback callback) {
        // The cache is used only when a callback is given. With a null callback the request runs
        // again and overwrites the cache.
        if (luckSpannable != null && callback != null) {
            callback.onLuckyRecordsLoaded(luckSpannable, starUrl);
            return;
        }
        LiveApi.getLuckyRecords(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        if (info[0] != null) {
                            StringBuilder infoGift = new StringBuilder();
                            List<Integer> lengths = new ArrayList<>();
                            JSONObject objRes = JSON.parseObject(info[0]);
                            List<LuckRecordBean> luckRecordList = JSON.parseArray(objRes.getString("list"), LuckRecordBean.class);
                            starUrl = objRes.getString("zhouStarUrl");
                            for (LuckRecordBean luckRecordBean : luckRecordList) {
                                // Each record becomes one tip: the coin template when
                                // getIsShowCoin is 1, otherwise the multiple template. Both are
                                // filled with the nickname first.
                                String getGiftTip = luckRecordBean.getIsShowCoin() == 1 ? String.format(StringResources.getString(R.string.gift_lucky_get_coin), luckRecordBean.getUserNicename(), luckRecordBean.getMultipleCoin()) :
                                        String.format(StringResources.getString(R.string.gift_lucky_get_multiple), luckRecordBean.getUserNicename(), luckRecordBean.getMultiple());
                                // Trailing spaces separate the entries in one concatenated string.
                                // Each padded length is saved so the colouring pass can find where
                                // each entry starts.
                                String getGiftStr = getGiftTip + "           ";
                                infoGift.append(getGiftStr);
                                lengths.add(getGiftStr.length());
                            }
                            SpannableString spannableInfo = new SpannableString(infoGift.toString());
                            int lastIndex = 0;
                            // Colours two ranges per entry, with lastIndex as the entry's start
                            // offset. Example: padded lengths 30 and 28 give start offsets 0 and
                            // 30.
                            for (int i = 0; i < luckRecordList.size(); i++) {
                                // The first span covers the first nickname-length characters of
                                // the entry.
                                spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE82F")), lastIndex, lastIndex + luckRecordList.get(i).getUserNicename().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The length of the coin-number template filled with the nickname
                                // sets where the second span starts. That span runs to the entry's
                                // padded end, trailing spaces included. Example: a formatted
                                // length of 10 and a padded length of 30 colour offsets 10 to 30
                                // of that entry.
                                String simpleStr = String.format(StringResources.getString(R.string.gift_lucky_get_coin_numer), luckRecordList.get(i).getUserNicename());
                                spannableInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE02F")), lastIndex + simpleStr.length(), lastIndex + lengths.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                lastIndex += lengths.get(i);
                            }
                            luckSpannable = spannableInfo;
                            if (callback != null) {
                                callback.onLuckyRecordsLoaded(spannableInfo, starUrl);
                            }
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Parses the level JSON and passes it to the callback. A non-success response shows the server
     * message as a toast, while a parse failure is only logged.
     */
    public void loadUserLevel(UserLevelCallback callback) {
        CommonHttpUtil.getUserLevel(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        if (!TextUtils.isEmpty(info[0])) {

                            JSONObject jsonObject = JSON.parseObject(info[0]);
                            if (callback != null) {
                                callback.onLevelLoaded(jsonObject);
                            }
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("LiveGiftListDF:", e);
                    }

                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    public interface GiftListCallback {
        void onGiftsLoaded(String coin, List<GiftClass> giftClasses);
    }

    public interface LuckyRecordCallback {
        void onLuckyRecordsLoaded(SpannableString spannable, String starUrl);
    }

    public interface UserLevelCallback {
        void onLevelLoaded(JSONObject tagJsonObj);
    }

    /**
     * Cancels by fixed tag names. A gift load started with a caller-supplied tag is cancelled here
     * only if that tag is one of these names.
     */
    public void cancelRequests() {

        LiveApi.cancel("getGiftList");
        LiveApi.cancel("getCoin");
        LiveApi.cancel("sendGift");
        LiveApi.cancel("getGiftClassList");
        CommonHttpUtil.cancel("getLevel");
        HttpClient.getInstance().cancel("getLuckyRecords");
        HttpClient.getInstance().cancel("getUserLuckyRecords");
    }

    /**
     * Scans the categories in order and compares String.valueOf of each stored gift id with
     * giftId. It returns the first match as (category index, gift index), or null if nothing
     * matches. Example: giftId "12" sitting third in the second category gives GiftPageBean(1, 2).
     */
    public GiftPageBean findGiftPageById(String giftId, List<GiftClass> giftClasses) {
        for (int i = 0; i < giftClasses.size(); i++) {
            String classId = String.valueOf(giftClasses.get(i).getId());
            String gift = CommonAppConfig.getInstance().getExtra(classId);
            if (!TextUtils.isEmpty(gift)) {
                List<LiveGiftBean> giftList = JSON.parseArray(gift, LiveGiftBean.class);
                for (int j = 0; j < giftList.size(); j++) {
                    if (String.valueOf(giftList.get(j).getId()).equals(giftId)) {
                        return new GiftPageBean(i, j);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same scan as findGiftPageById, but it matches the first gift whose mark is 3. Returns null
     * when no gift matches or no extras are stored.
     */
    public GiftPageBean findGiftPageWithMark(List<GiftClass> giftClasses) {
        for (int i = 0; i < giftClasses.size(); i++) {
            String classId = String.valueOf(giftClasses.get(i).getId());
            String gift = CommonAppConfig.getInstance().getExtra(classId);
            if (!TextUtils.isEmpty(gift)) {
                List<LiveGiftBean> giftList = JSON.parseArray(gift, LiveGiftBean.class);
                for (int j = 0; j < giftList.size(); j++) {
                    if (giftList.get(j).getMark() == 3) {
                        return new GiftPageBean(i, j);
                    }
                }
            }
        }
        return null;
    }
}

/*
 * Turns a tapped push notification into navigation. afterInit reads the "params" extra as a JSON
 * map, picks a target screen from its numeric "type", and copies push fields into the extras or
 * beans that screen reads. Sender fields shared by posts and videos are gathered once into an
 * ActiveUserBean, with its FrameAvBean, before the switch. Whatever the branch, finish() runs at
 * the end. Any exception while parsing or building the target routes to MainActivity instead.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.BaseAppContext;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.ActiveBean;
import com.nornelio.common.bean.ActiveUserBean;
import com.nornelio.common.bean.FrameAvBean;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.main.R;
import com.nornelio.video.activity.VideoPlayActivity;
import com.nornelio.video.bean.VideoBean;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.media.VideoCache;

public class NotificationActivity extends AbsActivity {
    /**
     * Tag passed to Logger.logError when the push payload cannot be handled.
     */
    private final String logTag = NotificationActivity.class.getSimpleName();

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_notification;
    }

    @Override
    protected void afterInit() {
        super.afterInit();

        // Stays null for types that navigate on their own (5, 15) or do nothing (2, 6), which
        // skips the common start step after the switch.
        Intent targetIntent = null;
        Intent intent = getIntent();
        try {
            String pushData = intent.getStringExtra("params");
            Map<String, String> pushBean = JSON.parseObject(pushData, Map.class);
            // A missing "type" key makes parseInt receive null and throw NumberFormatException,
            // which lands in the catch and opens MainActivity.
            int type = Integer.parseInt(pushBean.get("type"));

            // The map is serialised and parsed again as a JSONObject so later branches can use
            // typed getters such as getInteger. The same text is also mapped onto ActiveBean or
            // VideoBean.
            String pushDataJson = JSON.toJSONString(pushBean);
            JSONObject json = JSON.parseObject(pushDataJson);
            ActiveUserBean activeUserBean = new ActiveUserBean();
            FrameAvBean frameAvBean = new FrameAvBean();
            // Each key is copied only when present, so absent fields leave the bean's defaults
            // instead of writing null.
            if (json.containsKey("avatar_thumb")) {
                activeUserBean.setAvatar(json.getString("avatar_thumb"));
            }
            if (json.containsKey("identityicon")) {
                activeUserBean.setIdentityicon(json.getString("identityicon"));
            }
            if (json.containsKey("user_nicename")) {
                activeUserBean.setUserNiceName(json.getString("user_nicename"));
            }
            if (json.containsKey("header_frame_id")) {
                frameAvBean.setId(json.getString("header_frame_id"));
            }
            if (json.containsKey("header_frame_thumb")) {
                frameAvBean.setThumb(json.getString("header_frame_thumb"));
            }
            activeUserBean.setHeader_frame(frameAvBean);
            switch (type) {
                case 1:
                    // Live-room push: the LiveBean goes to MainActivity under "liveBean", and
                    // live_type defaults to 1 when the payload omits it.
                    LiveBean liveBean = new LiveBean();
                    liveBean.setRoomid(pushBean.get("roomid"));
                    liveBean.setStream(pushBean.get("stream"));
                    liveBean.setUid(pushBean.get("uid"));
                    liveBean.setGoodNum(pushBean.get("goodnum"));
                    if (json.containsKey("live_type")) {
                        liveBean.setType(json.getInteger("live_type"));
                    } else {
                        liveBean.setType(1);
                    }
                    liveBean.setUserNiceName(pushBean.get("user_nicename"));
                    liveBean.setAvatar(pushBean.get("avatar"));
                    liveBean.setPullUrl(pushBean.get("pull_url"));
                    String strLevelAnchor = pushBean.get("anchor_level");
                    // An empty anchor_level leaves the level unset. A non-numeric one is only
                    // logged, so the rest of the room data still goes through.
                    if (!TextUtils.isEmpty(strLevelAnchor)) {
                        try {
                            liveBean.setLevelAnchor(Integer.parseInt(strLevelAnchor));
                        } catch (Exception e) {
                            Logger.logDebug("主播等级转换失败：" + strLevelAnchor);
                        }
                    }
                    targetIntent = new Intent(this, MainActivity.class);
                    targetIntent.putExtra("liveBean", liveBean);
                    break;
                case 2:
                    break;
                case 3:
                    // Type 3 opens a post. Fields are mapped by name from the payload, then
                    // dynamic_type and the comma-separated dynamic_thumbs override them; for
                    // example "a.jpg,b.jpg" becomes a two-item image list.
                    ActiveBean activeBean = JSON.parseObject(pushDataJson, ActiveBean.class);
                    if (json.containsKey("dynamic_type")) {
                        activeBean.setActiveType(json.getInteger("dynamic_type"));
                    }
                    if (json.containsKey("dynamic_thumbs")) {
                        // Arrays.asList returns a fixed-size list backed by the split array, so
                        // items cannot be added to or removed from it.
                        activeBean.setImageList(Arrays.asList(json.getString("dynamic_thumbs").split(",")));
                    }
                    activeBean.setUserBean(activeUserBean);
                    targetIntent = new Intent(this, ActiveDetailActivity.class);
                    targetIntent.putExtra("activeBean", activeBean);
                    break;
                case 4:
                    // Type 4 stores a single video in VideoCache and opens the player at position
                    // 0 on page 1.
                    VideoBean videoBean = JSON.parseObject(pushDataJson, VideoBean.class);
                    videoBean.setUserBean(activeUserBean);
                    List<VideoBean> videoBeans = new ArrayList<>();
                    videoBeans.add(videoBean);
                    VideoCache.getInstance().putVideos("videoSingle", videoBeans);
                    targetIntent = new Intent(this, VideoPlayActivity.class);
                    targetIntent.putExtra("videoPosition", 0);
                    targetIntent.putExtra("videoKey", "videoSingle");
                    targetIntent.putExtra("videoPage", 1);
                    break;
                case 5:
                    String title = "";
                    String targetId = "";
                    if (json.containsKey("user_nicename")) {
                        title = json.getString("user_nicename");
                    }
                    if (json.containsKey("id")) {
                        targetId = json.getString("id");
                    }
                    // Type 5 opens the IM conversation using the payload "id" as the target and
                    // the application context. An absent id leaves an empty target.
                    RouteUtils.routeToConversationActivity(BaseAppContext.sInstance, Conversation.ConversationType.APP_PUBLIC_SERVICE, targetId);
                    break;
                case 6:
                    break;
                case 7:
                    String isDefaultAvatar = "";
                    if (json.containsKey("is_default_avatar")) {
                        isDefaultAvatar = json.getString("is_default_avatar");
                    }
                    if (json.containsKey("data_point")) {
                        int data_point = json.getInteger("data_point");
                    }
                    // Type 7 opens the recent visitors screen with no extras.
                    targetIntent = new Intent(this, LiveRecentlyVisitorsActivity.class);
                    break;
                case 8:
                    targetIntent = new Intent(this, UserHomeDetailsActivity.class);
                    break;
                case 9:
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
                case 10:
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
                case 11:
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
                case 12:
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
                case 15:
                    // Type 15 appends goodnum as a query parameter. "page" becomes
                    // "page?goodnum=7" and "page?x=1" becomes "page?x=1&goodnum=7". A URL already
                    // ending in "?" first gets "?&", the trailing "&" is cut, and the result is
                    // "page?goodnum=7". A missing certUrl throws here and falls to the catch.
                    String certUrl = json.getString("certUrl");
                    String goodnum = json.getString("goodnum");
                    if (!certUrl.contains("?")) {
                        certUrl = StringUtils.concat(certUrl, "?");
                    } else {
                        certUrl = StringUtils.concat(certUrl, "&");
                    }
                    if (certUrl.endsWith("?&")) {
                        certUrl = certUrl.substring(0, certUrl.length() - 1);
                    }
                    WebViewActivity.open(this, StringUtils.concat(certUrl, "goodnum=", goodnum));
                    break;
                case 16:
                    targetIntent = new Intent(this, SystemMsgActivity.class);
                    break;
                case 17:
                    // Type 17 passes the payload "url" unchanged to the web view screen.
                    String webUrl = json.getString("url");
                    targetIntent = new Intent(this, WebViewActivity.class);
                    targetIntent.putExtra("url", webUrl);
                    break;
                case 18:
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
                // Unknown types, including 13, 14 and anything above 18, fall back to
                // MainActivity.
                default:
                    targetIntent = new Intent(this, MainActivity.class);
                    break;
            }

            if (targetIntent != null) {

                // Every target started here receives the original type under "pushType". The start
                // itself happens only when CommonAppConfig.isRelease() is true.
                targetIntent.putExtra("pushType", type);
                if (CommonAppConfig.isRelease()) {
                    startActivity(targetIntent);
                }
            }

        } catch (Exception e) {
            // Fallback for any failure above, also gated by isRelease.
            Intent fallbackIntent = new Intent(this, MainActivity.class);
            if (CommonAppConfig.isRelease()) {
                startActivity(fallbackIntent);
            }
            Logger.logError(logTag, "推送数据转换异常");
        }
        // Runs on every path, success or failure, so this activity never stays in the back stack.
        finish();

    }

}

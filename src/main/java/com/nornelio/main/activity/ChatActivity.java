/*
 * Hosts a one-to-one chat in a ChatFragment and plays gift animations over it. handleIntent builds
 * the ChatInfo from an offline push, a serialized chatInfo extra or a bare sender id, and wires
 * the fragment's gift callbacks to this activity. Sent or tapped gifts go through playGiftUrl,
 * which plays an mp4 through VideoGiftView when the player is idle and otherwise downloads and
 * queues it. The player's start and end actions flip the shared playing flag, and the download
 * listener plays files as they finish. onDestroy cancels sends and downloads and releases the
 * panel and player.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import helper.SoftKeyboardUtil;

import com.alibaba.fastjson.JSONObject;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.tencent.qcloud.tim.demo.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.utils.GiftDownloadManager;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.custom.videoview.VideoGiftView;
import com.nornelio.live.views.LiveGiftPanel;
import com.nornelio.tx_im.BaseActivity;
import com.nornelio.tx_im.chat.ChatFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import api.LiveApi;
import gift.GiftSendListener;

import offline.OfflineMessageParser;

import org.jetbrains.annotations.NotNull;

public class ChatActivity extends BaseActivity {
    private ChatFragment chatFragment;
    private String logTag = ChatActivity.class.getCanonicalName();

    private void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // With no extras there is nothing to open, so the activity closes itself.
        if (extras == null) {
            finish();
            return;
        }

        // isJump is true for every source except a chatFrom of live.
        boolean isJump = !"live".equals(intent.getStringExtra("chatFrom"));
        OfflineMessageBean offlineMessageBean = OfflineMessageParser.parse(intent);
        ChatInfo chatInfo;
        // An offline push takes priority: its chat type and sender become the ChatInfo. That
        // ChatInfo is written back into extras so the fragment receives it as an argument.
        if (offlineMessageBean != null) {
            chatInfo = new ChatInfo();
            chatInfo.setType(offlineMessageBean.chatType);
            chatInfo.setId(offlineMessageBean.sender);
            extras.putSerializable("chatInfo", chatInfo);
        } else {
            chatInfo = (ChatInfo) extras.getSerializable("chatInfo");
            // Without a chatInfo extra, a non-empty sender extra is the fallback and sets only the
            // id. An empty sender closes the screen.
            if (chatInfo == null) {
                String sender = intent.getStringExtra("sender");
                if (TextUtils.isEmpty(sender)) {
                    finish();
                    return;
                }
                chatInfo = new ChatInfo();
                chatInfo.setId(sender);
                extras.putSerializable("chatInfo", chatInfo);
            }
        }
        chatInfo.setJump(isJump);

        chatFragment = new ChatFragment();
        chatFragment.setArguments(extras);
        // An effectively final copy, so the anonymous listener can capture it.
        ChatInfo finalChatInfo = chatInfo;
        chatFragment.setGiftListener(new ChatFragment.GiftListener() {
            @Override
            public void onGiftReceiverClick() {
                Logger.logError(logTag, "giftReceiverRecordClick");
                GiftReceiverActivity.launch(ChatActivity.this, finalChatInfo.getChatName(), finalChatInfo.getId());
            }

            @Override
            public void playGiftAnimation(String gifUrl) {
                playGiftUrl(gifUrl);
            }

            /**
             * 点击发送礼物
             */
            @Override
            public void giftClick() {
                ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

                // The panel is created and configured only on the first gift tap. Later taps reuse
                // it, so the filter ids and source type set here apply to every later send. The
                // live info is set on every tap, for the current chat.
                if (giftPanel == null) {
                    giftPanel = new LiveGiftPanel(activityContext, contentView);
                    giftPanel.addToParent();
                    giftPanel.subscribeActivityLifeCycle();
                    // giftNums holds the single value 999 added in onCreate.
                    giftPanel.setFilterIds(giftNums);
                    giftPanel.setSourceType(1);
                    giftPanel.setSendListener(new GiftSendListener() {
                        @Override

                        public void onGiftSendResult(LiveGiftBean giftBean, String nums) {
                            // An mp4 gift is played locally right away. The gift is then sent to
                            // the peer as a Gift custom message built by buildGiftJson, with the
                            // bracketed send-gift text as its display string.
                            if(!giftBean.getSwf().isEmpty() && giftBean.getSwf().endsWith(".mp4")){
                                playGiftUrl(giftBean.getSwf());
                            }
                            JSONObject jsonObject = buildGiftJson(giftBean,nums);
                            // 发送自定义消息
                            String myMessage = "["+StringResources.getString(R.string.live_send_gift)+"]";
                            chatFragment.sendCustomMessage(jsonObject, "Gift", myMessage);
                        }
                    });
                }
                giftPanel.setLiveInfo(finalChatInfo.getId(),"","", LiveRoomType.NORMAL);
                giftPanel.openPanel();
                giftPanel.refreshUserLevel();
                giftPanel.hideLuckTip();
                SoftKeyboardUtil.hide(ChatActivity.this);
            }

        });

        // commitNow places the fragment into empty_view synchronously, so it exists before onCreate
        // continues.
        getSupportFragmentManager().beginTransaction().replace(com.nornelio.main.R.id.empty_view, chatFragment).commitNow();
    }


    //发送的礼物
    private JSONObject buildGiftJson(LiveGiftBean giftBean, String nums){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("giftName",giftBean.getName());
        jsonObject.put("giftPrice",giftBean.getPrice());
        jsonObject.put("giftNum",nums);
        if(!giftBean.getSwf().isEmpty() && giftBean.getSwf().endsWith(".mp4")){
            jsonObject.put("giftAnimation",giftBean.getSwf());
        }
        jsonObject.put("giftIcon",giftBean.getIcon());
        return jsonObject;
    }

    private LiveGiftPanel giftPanel;
    private VideoGiftView giftView;
    private boolean playing;
    private boolean viewReset;
    private ConcurrentLinkedQueue<String> pendingGifts;
    private List<String> giftNums;

    private void playDownloadedGift(String url, String path) {
        File file = new File(path);
        // Only an existing, non-empty file whose url ends in mp4 is played. Other formats are
        // ignored here.
        if (file.exists() && file.isFile() && file.length() > 0) {
            if (url.endsWith(".mp4")) {
                giftView.startVideoGift(file.getParent(), file.getName());
            }
        }
    }

    private void playGiftUrl(String url) {
        // The player view is attached once, on the first play request, and viewReset stops it from
        // being attached again.
        if (!viewReset) {
            giftView.attachView();
            viewReset = true;
        }

        if (TextUtils.isEmpty(url)) return;

        // While an animation runs, mp4, gif and svga urls are downloaded in advance, and every url
        // is added to pendingGifts.
        if (playing) {
            // 下载礼物到本地
            if (url.endsWith(".mp4") || url.endsWith(".gif") || url.endsWith(".svga")) {
                GiftDownloadManager.getInstance().download(url);
            }
            if (pendingGifts != null) {
                pendingGifts.offer(url);
            }
        } else {
            // 播放礼物
            if (url.endsWith(".mp4")) {
                // When idle, an mp4 is requested through downloadWithPlay, and only a task whose
                // state is 3 is played from its file here. If that file is missing or empty, the
                // state is set to 4 and the download is requested again.
                GiftDownloadManager.GiftDownloadTask task = GiftDownloadManager.getInstance().downloadWithPlay(url, true);
                if (task.getState() == 3) {
                    File file = new File(task.getFilePath());
                    if (file.exists() && file.isFile() && file.length() > 0) {
                        if (file.getParent() != null) {
                            giftView.startVideoGift(file.getParent(), file.getName());
                        }
                    } else {
                        // 文件无效，重新下载
                        task.setState(4);
                        GiftDownloadManager.getInstance().downloadWithPlay(url, true);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return com.nornelio.main.R.layout.activity_chat;
    }

    /**
     * Cancels requests under the downloadGif tag, resets the manager's car flags, and detaches the
     * player view.
     */
    public void releaseGiftResources() {
        CommonHttpUtil.cancel("downloadGif");
        GiftDownloadManager.getInstance().resetCarFlags();
        // 动画
        if (giftView != null) {
            giftView.detachView();
        }
    }

    /**
     * 构建播放控件
     */
    public void initPlayer() {
        // startAction and endAction are the only places that change playing after onCreate.
        // playGiftUrl reads that flag to choose between playing and queuing.
        giftView.initPlayerController(activityContext, this, new IPlayerAction() {
            @Override
            public void endAction() {
                Logger.logError(logTag, "endAction");
                playing = false;
            }

            @Override
            public void startAction() {
                Logger.logError(logTag, "startAction");
                playing = true;
            }

            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, @NotNull ScaleType scaleType) {

            }
        }, new IMonitor() {
            @Override
            public void monitor(boolean isSuccess, @NotNull String event, int status, int duration, @NotNull String info) {

            }
        });

    }

    /**
     * 取消礼物发送
     */
    public void cancelGiftSend() {
        releaseGiftResources();
        LiveApi.cancel("sendGift");
        // Unregisters the same listener instance that onCreate added.
        GiftDownloadManager.getInstance().removePlayListener(downloadListener);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());

        playing = false;
        viewReset = false;

        // handleIntent has already run. giftView is first used by initPlayer below and by
        // callbacks that fire later.
        giftView = findViewById(com.nornelio.main.R.id.video_view_chat);

        pendingGifts = new ConcurrentLinkedQueue<>();

        giftNums = new ArrayList<>();
        giftNums.add("999");

        GiftDownloadManager.getInstance().addPlayListener(downloadListener);

        //初始化礼物播放控件
        initPlayer();
    }

    // 礼物下载监听
    private GiftDownloadManager.DownloadListener downloadListener = new GiftDownloadManager.DownloadListener() {
        @Override
        public void onSuccess2(String url, String path) {
            playDownloadedGift(url, path);
            Logger.logError(logTag, "onSuccess ");
        }

        @Override
        public void onError2(String url, String message) {
            Logger.logError(logTag, "onFail");
        }

        @Override
        public void onProgress(String url, int progress) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelGiftSend();
        if (this.giftPanel != null) {
            this.giftPanel.release();
        }

        giftView.detachView();

        Logger.logDebug("chat--> ChatActivity destroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the event's action equals 4, the key is consumed and finishAffinity closes this
        // activity together with those below it in the task that share its affinity.
        if (event.getAction() == 4) {
            finishAffinity();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent runs handleIntent again, which builds another ChatFragment in place of the old one.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

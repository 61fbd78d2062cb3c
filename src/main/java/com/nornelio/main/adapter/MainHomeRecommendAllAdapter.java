/*
 * Feeds a mixed home feed into a RecyclerView. Each LiveBean's layout type picks one of four row
 * kinds: a banner carousel, a scrolling text strip, a hot-collection card or a live-room card.
 * Live cards alternate between two view types by position. One shared ZegoLivePlayViewHolder
 * previews one room at a time. playAt records playingPosition and triggers a payload
 * notifyItemChanged; the payload bind moves the player into that card and switches rooms;
 * onPlayStart attaches the video view; stopPlayer tears it down. Clicks on live cards and on
 * type-3 collections go to loadListener, while banners and other collections open screens
 * directly.
 */
package com.nornelio.main.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.BannerBean;
import com.nornelio.common.bean.HomeHotCollectionBean;
import com.nornelio.common.bean.HomeTextBean;
import com.nornelio.common.custom.ChatCacheHelper;
import com.nornelio.common.custom.MyRelativeLayout5;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ClickThrottle;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.bean.LiveBean;
import com.nornelio.live.views.ZegoLivePlayViewHolder;
import com.nornelio.main.R;
import com.nornelio.main.activity.PlayEggGameFullActivity;
import com.nornelio.main.activity.hot.CompilationsActivity;
import com.nornelio.main.views.AutoScrollTopBanner;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.Iterator;
import java.util.List;

import api.LiveApi;

import player.GuestPlayer;

import org.jetbrains.annotations.NotNull;

import app.imageloader.ImageLoader;

/**
 * onPlayStart is GuestPlayer's method; the adapter registers itself as the player's GuestPlayer.
 * playingPosition, currentHolder, currentLive and playerView together describe the one card that
 * is previewing.
 */
public class MainHomeRecommendAllAdapter extends RefreshAdapter<LiveBean> implements GuestPlayer

{
    /**
     * View types returned by getItemViewType. TYPE_LIVE_H and TYPE_LIVE_V both inflate the same
     * live-card layout and LiveDefaultViewHolder, so they differ only in which recycled pool a
     * card is drawn from.
     */
    private static final int TYPE_LIVE_H = 1;
    private static final int TYPE_LIVE_V = 2;
    private static final int TYPE_BANNER = 3;
    private static final int TYPE_TEXT = 4;
    private static final int TYPE_COLLECTION = 5;
    private List<BannerBean> bannerList;
    private List<HomeTextBean> textList;
    private List<HomeHotCollectionBean> hotCollectionList;
    /**
     * Holder that received the latest play payload; onPlayStart adds the video view into its
     * playContainer.
     */
    private LiveDefaultViewHolder currentHolder;
    /**
     * Created lazily on a play payload and then reused for every card, so only one room previews
     * at a time; stopPlayer drops it once released, so the next payload creates a new one.
     */
    private ZegoLivePlayViewHolder playerView;
    /**
     * Item chosen by the first playAt after idle; the delayed MSG_PLAY sends it as the payload.
     */
    private LiveBean currentLive;
    private int imageWidth;
    /**
     * Field initializers run after super(context) returns, so these widths read the context the
     * superclass stored. A card is half of the screen width less 15dp.
     */
    private int cardWidth = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(15)) / 2;
    private int cardSpacing = DensityUtils2.dp2px(11);
    private int halfScreenWidth = DensityUtils2.getScreenWidth(context) / 2;

    public MainHomeRecommendAllAdapter(Context context) {
        super(context);
        imageWidth = (DensityUtils2.getScreenWidth(context) - DensityUtils2.dp2px(20)) / 2;
        // Image width is half the screen less 20dp, capped at 400. For example, a 1080 px screen
        // where dp2px(20) gives 60 yields 510, which is then cut to 400.
        if (imageWidth > 400) {
            imageWidth = 400;
        }
    }

    /**
     * Returns the item's raw layout type, or 0 for a position past the end of items, so callers
     * may ask about positions the list does not hold.
     */
    public int getItemLayoutType(int position) {
        if (position >= items.size()) return 0;
        return items.get(position).getLayoutType();
    }

    /**
     * The Handler is built on the constructing thread's Looper; MSG_PLAY delivers the deferred
     * play notification for currentLive.
     */
    private final int MSG_PLAY = 100;
    @SuppressLint("HandlerLeak")
    private Handler playHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_PLAY) {
                // The payload makes RecyclerView call the three-argument onBindViewHolder, which
                // starts the player instead of rebinding the whole card.
                notifyItemChanged(playingPosition, currentLive);
            }
        }
    };

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Moves the preview to position. From idle, the start is deferred 200 ms through playHandler.
     * When another card is already playing, the new card is notified at once with its own item as
     * payload. Calling it again with the position already playing does nothing.
     */
    public void playAt(int position) {
        if (position >= getItemCount()) {
            return;
        }
        if (playingPosition != -1) {
            if (playingPosition != position) {

                LiveBean data = getItems().get(position);
                // formRoomID carries the room being left, which switchRoom later receives. For
                // example, moving from room A at position 3 to position 7 gives the item at 7 a
                // formRoomID of A.
                data.setFormRoomID(getItems().get(playingPosition).getRoomid());

                // notifyItemChanged must not run while RecyclerView is computing a layout; in that
                // case the notification is skipped but playingPosition still moves.
                if (!recyclerView.isComputingLayout()) {
                    notifyItemChanged(position, data);
                }
                playingPosition = position;
            }
        } else {
            playingPosition = position;
            currentLive = getItems().get(playingPosition);
            // From idle there is no room to leave, so formRoomID is the item's own room id.
            currentLive.setFormRoomID(getItems().get(playingPosition).getRoomid());

            if (playingPosition < getItems().size() && !recyclerView.isComputingLayout()) {
                if (playHandler != null) {
                    // Clearing any pending MSG_PLAY first keeps at most one delayed start queued.
                    playHandler.removeMessages(MSG_PLAY);
                    playHandler.sendEmptyMessageDelayed(MSG_PLAY, 200);
                }
            }

        }


    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setHotCollectionList(List<HomeHotCollectionBean> hotCollectionList) {
        this.hotCollectionList = hotCollectionList;
    }

    /** Sets the headlines that a text-strip row (layout type 1) scrolls through. */
    public void setTextList(List<HomeTextBean> textList) {
        this.textList = textList;
    }

    //----------for player----------

    public int playingPosition = -1;

    @Override
    public void onPlayStart() {
        // Returns early when there is no card or player view to attach. If stopPlayer ran before
        // this callback (playingPosition is -1), the stream is ended instead of shown.
        if (currentHolder == null || currentHolder.playContainer == null || playerView == null || playerView.getContentView() == null) {
            return;
        }
        Logger.logDebug("onPlayStart" + playingPosition);
        if (playingPosition == -1) {
            playerView.onStreamEnded();
        } else {
            currentHolder.playContainer.addView(playerView.getContentView());
        }
    }

    /**
     * Ends the preview unless the live page's chat cache names the same room; in that case the
     * stream keeps running and the player is only detached from its card. Either way
     * playingPosition returns to -1, so the next playAt starts from idle.
     */
    public void stopPlayer() {
        if (playingPosition != -1) {
            if (playHandler != null) {
                playHandler.removeMessages(MSG_PLAY);
            }
            if (playerView != null) {
                ChatCacheHelper chatCacheHelper = ChatCacheHelper.Companion.getInstance(context);
                String liveCahe = chatCacheHelper.getLiveCache(); //获取live页面是否有挂断一步 离开没结束的资源
                String playRoom = playerView.getPlayRoom();
                // An empty cache, an empty room or a different room means the live page is not
                // holding this stream, so it is ended, stopped and released.
                if (TextUtils.isEmpty(liveCahe) || TextUtils.isEmpty(playRoom) || !playRoom.equals(liveCahe)) { //没有缓存就停止播放
                    playerView.onStreamEnded();
                    playerView.stopPlayback();
                    playerView.release();
                    playerView.removeFromParent();
                    playerView = null;
                } else {
                    playerView.removeFromParent();
                }
            }
            playingPosition = -1;
        }
    }

    /**
     * Layout types 2, 1 and 5 map to banner, text and collection. Other items alternate by
     * position, with the parity flipped for positions 5 to 8. Position 4 gives TYPE_LIVE_H,
     * position 6 gives TYPE_LIVE_V, and position 10 gives TYPE_LIVE_H again.
     */
    @Override
    public int getItemViewType(int position) {
        int layoutType = items.get(position).getLayoutType();
        if (layoutType == 2) {
            return TYPE_BANNER;
        } else if (layoutType == 1) {
            //texttype
            return TYPE_TEXT;
        } else if (layoutType == 5) {
            return TYPE_COLLECTION;
        }

        if (position > 4 && position < 9) {
            if (position % 2 == 0) {
                return TYPE_LIVE_V;
            } else if (position % 2 != 0) {
                return TYPE_LIVE_H;
            }
        }

        if (position % 2 == 0) {
            return TYPE_LIVE_H;
        } else if (position % 2 != 0) {
            return TYPE_LIVE_V;
        }
        return TYPE_LIVE_H;
    }


    /**
     * Full bind. Live cards get their item and position, while banner and text holders get the
     * adapter-level lists rather than the row's own item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveDefaultViewHolder) {
            LiveDefaultViewHolder liveViewHolder = (LiveDefaultViewHolder) holder;
            liveViewHolder.bind(items.get(position), position);
        } else if (holder instanceof TextBannerViewHolder) {
            TextBannerViewHolder textBannerViewHolder = (TextBannerViewHolder) holder;
            textBannerViewHolder.bind(textList);
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.bind(bannerList);
        } else if (holder instanceof CollectionViewHolder) {
            // A collection row is matched to its HomeHotCollectionBean by id. The first match is
            // bound; with no match, the holder keeps whatever it showed before.
            for (HomeHotCollectionBean data : hotCollectionList) {
                if (items.get(position) != null && items.get(position).getId().equals(data.getId())) {
                    CollectionViewHolder collectoinViewHolder = (CollectionViewHolder) holder;
                    collectoinViewHolder.bind(data);
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown view type falls through to the live-card layout, which both live view types
        // also use.
        switch (viewType) {
            case TYPE_BANNER:
                View bannerView = inflater.inflate(R.layout.item_main_home_live_head, parent, false);
                return new BannerViewHolder(bannerView);
            case TYPE_TEXT:
                View liveTextView = inflater.inflate(R.layout.item_recommend_text, parent, false);
                return new TextBannerViewHolder(liveTextView);
            case TYPE_COLLECTION:
                View collectionView = inflater.inflate(R.layout.item_recommend_collection, parent, false);
                return new CollectionViewHolder(collectionView);
            case TYPE_LIVE_V:
            case TYPE_LIVE_H:
            default:
                View view = inflater.inflate(R.layout.item_main_home_live_left, parent, false);
                return new LiveDefaultViewHolder(view, context, itemClickListener, "liveHolderMain");
        }
    }

    /**
     * The item id is the adapter position, so it changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Payload bind used for playback. Only a LiveDefaultViewHolder with a non-empty payload list
     * is handled here, and its first payload must be a LiveBean, as sent by playAt and
     * playHandler. Every other case goes to the superclass bind.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position, @NonNull @NotNull List payloads) {


        if (holder instanceof LiveDefaultViewHolder) {
            if (!payloads.isEmpty()) {
                LiveBean liveBean = (LiveBean) payloads.get(0);
                currentHolder = (LiveDefaultViewHolder) holder;
                if (playerView == null) {
                    // A card that receives a payload while no player is held becomes the container
                    // given to the player's constructor; later cards reuse the same player.
                    playerView = new ZegoLivePlayViewHolder(context, currentHolder.playContainer, false);
                    playerView.init();
                    playerView.setPlayer(this);
                }
                if (playerView != null) {
                    // Detaches, stops and mutes the player before reconfiguring, so it leaves the
                    // old card and stream before taking the new room, pull URL and stream id.
                    playerView.removeFromParent();
                    playerView.stopPlayback();
                    playerView.setAudioEnabled(false);
                    playerView.setLiveType(liveBean.getType());
                    playerView.setRoomId(liveBean.getRoomid());

                    playerView.setFlvUrl(liveBean.getPullUrl());
                    playerView.setStreamId(liveBean.getStream());

                    Logger.logDebug("LivePlayZgViewHolderonBindViewHolder=================StreamId= " + liveBean.getStream());
                    ChatCacheHelper chatCacheHelper = ChatCacheHelper.Companion.getInstance(context);
                    String liveCahe = chatCacheHelper.getLiveCache(); //获取live页面是否有挂断一步 离开没结束的资源
                    String playRoom = playerView.getPlayRoom();
                    // If the live page's cache names the room this player reports, the stream
                    // belongs to that page, so switchRoom is skipped.
                    if (!TextUtils.isEmpty(liveCahe) && !TextUtils.isEmpty(playRoom) && (playRoom.equals(liveCahe))) {
                        return;
                    }

                    // Switches away from the room in formRoomID. onPlayStart, registered above as
                    // the play listener, is what adds the video view to currentHolder.
                    playerView.switchRoom(liveBean.getFormRoomID(), true);
                    Logger.logDebug("TESTLMY:onBindViewHolder播放live");
                }

            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Image carousel that is configured once per holder and opens http banner links in a web view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        Banner<BannerBean, BannerImageAdapter<BannerBean>> banner;
        private boolean bannerStarted;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }

        private void startBanner(List<BannerBean> banner) {
            if (this.banner == null) {
                return;
            }
            if (banner == null || banner.size() == 0) {
                this.banner.setVisibility(View.GONE);
                return;
            }
            this.banner.setVisibility(View.VISIBLE);
            // bannerStarted makes the adapter, indicator and start run only once per holder, so
            // later binds keep the images from the first list.
            if (bannerStarted) {
                return;
            }
            bannerStarted = true;
            this.banner.setAdapter(new BannerImageAdapter<BannerBean>(banner) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    ImageLoader.loadHorizontalPlaceImage(context, data.getImage(), holder.imageView);
                }
            });
            this.banner.setIndicator(new CircleIndicator(context));
            this.banner.start();
        }

        void bind(List<BannerBean> banner) {
            startBanner(banner);
            // The click listener is replaced on every bind and captures that bind's list,
            // bounds-checking the clicked position against it.
            this.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    Logger.logError("main_banner", "banner点击事件");
                    if (banner == null || position < 0 || position >= banner.size()) {
                        return;
                    }
                    BannerBean bannerBean = banner.get(position);
                    if (bannerBean == null) {
                        return;
                    }
                    String webUrl = null;
                    // Only links beginning with http open a web page, which also covers https; any
                    // other link is logged and ignored.
                    if (bannerBean.getLink() != null && bannerBean.getLink().startsWith("http")) {
                        webUrl = bannerBean.getLink();
                    }
                    Logger.logError("main_banner", "banner跳转:" + (webUrl == null ? "" : webUrl));
                    if (!TextUtils.isEmpty(webUrl)) {
                        WebViewActivity.openWithOptions(context, webUrl, false);
                    }
                }
            });
        }
    }

    class TextBannerViewHolder extends RecyclerView.ViewHolder {
        AutoScrollTopBanner autoScrollBanner;

        public TextBannerViewHolder(View itemView) {
            super(itemView);
            autoScrollBanner = itemView.findViewById(R.id.auto_banner);
        }


        /**
         * Hands the whole text list to the scrolling strip and starts it again on every bind.
         */
        void bind(List<HomeTextBean> textList) {
            autoScrollBanner.setList(textList);
            autoScrollBanner.start();
        }
    }

    /**
     * Live cards are expected to tag their view with an Integer position. onItemClick reads that
     * tag and forwards the matching item to loadListener.
     */
    private View.OnClickListener itemClickListener = v -> onItemClick(v);

    private void onItemClick(View v) {
        if (!ClickThrottle.isNotFastClick()) {
            return;
        }
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
        int position = (Integer) tag;
        // Positions past the end of items, such as after the list shrank, are ignored.
        if (loadListener != null && items != null && position < items.size()) {
            loadListener.onItemClick(items.get(position), position);
        }
    }


    /**
     * Hot-collection card; what a tap on its image does depends on the bean's type.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView nameView;
        TextView titleView;
        MyRelativeLayout5 itemLayout;

        public CollectionViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            nameView = itemView.findViewById(R.id.name);
            titleView = itemView.findViewById(R.id.title);
            itemLayout = itemView.findViewById(R.id.item_home_live_mr);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) itemLayout.getLayoutParams();
            // The card is sized to half the screen width once, when the holder is created, not on
            // each bind.
            layoutParams.width = halfScreenWidth;

        }

        void bind(HomeHotCollectionBean bean) {
            ImageLoader.loadPlaceImageSized(context, 600, bean.getImgUrl(), imageView);
            nameView.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "&%@");
            titleView.setText(!TextUtils.isEmpty(bean.getDesc()) ? bean.getDesc() : "*#%");
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 0 and 1 open the compilation screen, type 2 acts on the link in
                    // getList, and type 3 opens a live room or the user's home. Other types do
                    // nothing.
                    int type = bean.getType();
                    if (type == 0 || type == 1) {//跳转到合集
                        CompilationsActivity.Launcher.start(context, bean);
                    } else if (type == 2) {// 点击本地编译好的类型
                        String list = bean.getList();
                        if (TextUtils.isEmpty(list)) {
                            return;
                        }
                        // A link starting with http opens a web page, while the egg-game scheme
                        // first fetches game info.
                        if (list.startsWith("http")) {
                            WebViewActivity.open(context, list);
                            return;
                        }
                        if ("yaya://egg".equals(list)) {
                            // Shows a full-screen loading dialog during the request; a network
                            // error shows a toast.
                            LiveApi.getEggGameInfo(new HttpCallback() {

                                @Override
                                public Dialog createLoadingDialog() {
                                    return DialogUtils.createLoadingDialogFull(context, null, false);
                                }

                                @Override
                                public boolean showLoadingDialog() {
                                    return true;
                                }

                                @Override
                                public void onError() {
                                    super.onError();
                                    ToastUtil.showResToast(R.string.network_error);
                                }

                                @Override
                                public void onSuccess(int code, String msg, String[] info) {
                                    // On code 0, if the first info entry parses as a JSON object,
                                    // the raw string is passed to PlayEggGameFullActivity. Any
                                    // other code shows the server message.
                                    if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                                        JSONObject jsonObject = JSON.parseObject(info[0]);
                                        if (jsonObject == null) {
                                            return;
                                        }
                                        PlayEggGameFullActivity.start(context, info[0]);
                                        return;
                                    }
                                    ToastUtil.showToast(msg);
                                }
                            });
                        }
                    } else if (type == 3) {// 点击跳转直播间
                        if (TextUtils.isEmpty(bean.getUid())) {
                            return;
                        }
                        // Looks up the user's live info. On code 0 with data, the parsed LiveBean
                        // goes to loadListener with position 0; otherwise the user's home page
                        // opens.
                        LiveApi.getLiveInfo(bean.getUid(), new HttpCallback() {
                            @Override
                            public void onSuccess(int code, String msg, String[] info) {
                                if (code == 0 && info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                                    try {
                                        LiveBean liveBean = JSON.parseObject(info[0], LiveBean.class);
                                        if (loadListener != null) {
                                            loadListener.onItemClick(liveBean, 0);
                                        }
                                    } catch (Exception e) {

                                    }
                                } else {//不在直播
                                    RechargeNavigator.forwardUserHome(context, bean.getUid());
                                }
                            }
                        });
                    }
                }
            });
        }


    }

}

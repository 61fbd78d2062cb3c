package app.live.im;

import com.nornelio.common.bean.AccostBean;
import com.nornelio.common.bean.GuardBean;
import com.nornelio.common.bean.PkInfoBean;
import com.nornelio.common.bean.TopGuardBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.bean.GlobalGiftBean;
import com.nornelio.live.bean.GlobalNobleBean;
import com.nornelio.live.bean.GlobalRedPack;
import com.nornelio.live.bean.HotGiftBean;
import com.nornelio.live.bean.LiveDanMuBean;
import com.nornelio.live.bean.LiveEnterRoomBean;
import com.nornelio.live.bean.LiveHourListBean;
import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.bean.LiveUserGiftBean;
import com.nornelio.live.bean.PokeInfo;
import com.nornelio.live.bean.RadioStationGuestBean;
import com.nornelio.live.bean.RedBean;

import java.util.List;

import events.LevelInfo;

public interface LiveRoomListener {
    /**
     * 房间初始化完成事件
     */
    void onRoomInitialized();

    /**
     * 房间重置事件
     */
    void onRoomReset();

    /**
     * 进入房间事件
     * @param roomData 房间数据bean
     */
    void onEnterRoom(LiveEnterRoomBean roomData);

    /**
     * 离开房间事件
     */
    void onLeaveRoom();

    /**
     * 在线人数变化事件
     */
    void onOnlineCount(int count);

    /**
     * 戳一下事件
     * @param pokeData 戳一下的数据bean
     */
    void onPokeReceived(PokeInfo pokeData);

    /**
     * 弹幕消息事件
     * @param danmuData 弹幕消息bean
     */
    void onDanmuReceived(LiveDanMuBean danmuData);

    /**
     * 时间更新事件
     */
    void onTimeUpdated(long duration, long flag);

    /**
     * 公告变更事件
     */
    void onNoticeChanged(String isEnabled);

    /**
     * 热门礼物事件
     * @param hotData 热门礼物数据bean
     */
    void onHotGiftReceived(HotGiftBean hotData);

    /**
     * 关注状态变更事件
     */
    void onFollowChanged(String id, boolean follow, int isAnchor);

    /**
     * 房间排名变更事件
     */
    void onRankChanged(int rank);

    /**
     * 电台嘉宾变更事件
     * @param guests 嘉宾信息列表
     */
    void onRadioGuestsUpdated(List<RadioStationGuestBean> guests, int finished);

    /**
     * 直播间状态变化事件
     */
    void onRoomStateChanged(int status, boolean isOpen, int liveType, int micNum, int isPw , int type);

    /**
     * 直播间公告消息事件
     */
    void onLiveRoomNotice(String title, String content, String beanId,
                          String version, String platform, int levelType, int bigLevel);

    /**
     * 系统通知事件
     */
    void onSystemNotice(String msg);

    /**
     * 用户礼物列表更新事件
     * @param giftList 用户礼物列表
     */
    void onUserGiftsUpdated(List<LiveUserGiftBean> giftList, int pk);

    /**
     * 直播结束事件
     */
    void onLiveEnded();

    /**
     * 座位变更事件
     */
    void onSeatChanged(int position);

    /**
     * 全局贵族消息事件
     * @param nobleData 贵族数据bean
     */
    void onNobleReceived(GlobalNobleBean nobleData);

    /**
     * 小时榜更新事件
     * @param hourListData 小时榜数据bean
     */
    void onHourListUpdated(LiveHourListBean hourListData);

    /**
     * 麦克风状态变化事件
     */
    void onMicStateChanged(boolean isEnabled);

    /**
     * 直播间重连中事件
     */
    void onReconnecting();

    /**
     * 主播心愿列表更新事件
     * @param wishList 主播心愿列表
     */
    void onWishListUpdated(List<AnchorWishBean> wishList);

    /**
     * 用户信息更新事件
     * @param userData 用户信息bean
     */
    void onUserInfoUpdated(UserBean userData);

    /**
     * 公告接收事件
     */
    void onAnnounceReceived(String data);

    /**
     * 用户被封禁事件
     */
    void onBanned(String info);

    /**
     * 礼物效果事件
     */
    void onGiftEffect(String result, int toSend);

    /**
     * PK信息事件
     * @param pkInfoData PK信息bean
     */
    void onPkUpdated(PkInfoBean pkInfoData);

    /**
     * 守护信息事件
     * @param guardData 守护信息bean
     */
    void onGuardReceived(GuardBean guardData);

    /**
     * 全局红包事件
     */
    void onGlobalRedPack(GlobalRedPack userRedEntity, RedBean value);

    /**
     * 等级信息事件
     */
    void onMessageUpdated(LevelInfo bean);

    /**
     * 直播恢复事件
     */
    void onLiveResumed();

    /**
     * 全局礼物事件
     * @param globalGiftBean 全局礼物信息bean
     */
    void onGlobalGiftReceived(GlobalGiftBean globalGiftBean);

    /**
     * 礼物播放事件
     */
    void onGiftPlayed(String result, int sender);

    /**
     * 摄像头状态变化事件
     */
    void onCameraStateChanged(boolean isEnabled);

    /**
     * 礼物排行更新事件
     */
    void onGiftRankUpdated(long giftType, long receiverId, List<LiveUserGiftBean> senderList, List<LiveUserGiftBean> allSenderList);

    /**
     * 礼物接收事件
     * @param receiveGiftData 礼物接收数据bean
     */
    void onGiftReceived(LiveReceiveGiftBean receiveGiftData);

    /**
     * 直播停止事件
     */
    void onLiveStopped();

    /**
     * 聊天红包事件
     * @param liveChatBean 聊天信息bean
     */
    void onChatRedPack(AccostBean.LiveChatBean liveChatBean, RedBean userRedEntity);

    /**
     * 顶级守护更新事件
     * @param topGuardlistData 顶级守护数据bean
     */
    void onTopGuardReceived(TopGuardBean topGuardlistData);

    /**
     * 房间类型变化事件
     */
    void onRoomTypeChanged(LiveRoomType pkModel);

    /**
     * 加载完成事件
     */
    void onLoadFinished();

    /**
     * 戳一下事件
     * @param pokeInfoData 戳一下信息bean
     */
    void onPokeSent(PokeInfo pokeInfoData);

    /**
     * 聊天消息事件
     * @param chatsBean 聊天信息bean
     */
    void onChatReceived(AccostBean.LiveChatBean chatsBean);

    /**
     * 连麦状态变更事件
     */
    void onLinkMicChanged(String connectStatus, String friendId);

    /**
     * 贵族通知事件
     */
    void onNobleNotice(String age, int size);

    /**
     * VIP通知事件
     */
    void onVipNotice(String count, int age);

    /**
     * 等级变化事件
     */
    void onLevelChanged(int levelData);
}

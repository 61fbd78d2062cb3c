package app.live.im;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.ConfigBean;

/**
 * 未读消息管理器
 * 根据 CommonAppConfig.defaultEnabled 在两套 IM 实现之间转发调用
 */
public class UnreadMessageManager implements ConversationManagerKit.MessageUnreadWatcher {
    private app.im2.ImLoginManager liveChatManager;
    private app.im.ImLoginManager imChatManager;

    private static volatile UnreadMessageManager instance;

    private UnreadMessageManager() {
        liveChatManager = app.im2.ImLoginManager.getInstance();
        imChatManager = app.im.ImLoginManager.getInstance();
    }

    public static UnreadMessageManager getInstance() {
        if (instance == null) {
            synchronized (UnreadMessageManager.class) {
                if (instance == null) {
                    instance = new UnreadMessageManager();
                }
            }
        }
        return instance;
    }


    public void setUnreadVisible(boolean visible) {
        if(CommonAppConfig.defaultEnabled){
            liveChatManager.resumeRoom(visible);
        }else {
            imChatManager.reconnectRoom(visible);
        }


    }

    public void clearUnread() {
        if(CommonAppConfig.defaultEnabled){
         liveChatManager.ensureTimer();
        }else {
            imChatManager.startPollingNow();
        }
    }

    public void setUnreadText(String url) {
        if(CommonAppConfig.defaultEnabled){
            liveChatManager.enterRoom(url);
        }else {
            imChatManager.enterRoom(url);
        }
    }

    public void removeUnread(String userId) {
        if(CommonAppConfig.defaultEnabled){
            liveChatManager.exitRoom(userId);
        }else {
            imChatManager.leaveRoom(userId);
        }
    }

    public boolean hasUnread() {
        if(CommonAppConfig.defaultEnabled){
            return liveChatManager.isInRoom();
        }else{
            return imChatManager.isRoomJoined();
        }
    }

    public boolean isUnreadEnabled() {
        if(CommonAppConfig.defaultEnabled){
            return liveChatManager.isImLoggedIn();
        }else{
            return imChatManager.isImConnected();
        }
    }

    public boolean hasImUnread() {
        return imChatManager.isImConnected();
    }

    public void clearAllUnread() {
        liveChatManager.start();
        imChatManager.start();
    }

    public void refreshUnread() {
        if(CommonAppConfig.defaultEnabled){
            liveChatManager.reconnect();
        }else {
            imChatManager.reconnectIm();
        }
    }

    public void setStringListener(StringListener listener) {
        if(CommonAppConfig.defaultEnabled){
            liveChatManager.setRoomCallback(listener);
        }else {
            imChatManager.setRoomListener(listener);
        }
    }

    public void setConfigListener(ConfigListener listener) {
        liveChatManager.setUnreadListener(listener);
        imChatManager.setUnreadListener(listener);
    }



    public void resetUnread() {
        liveChatManager.refresh();
        imChatManager.refresh();
    }

    public void loadUnread() {
        if(CommonAppConfig.defaultEnabled){
            liveChatManager.notifyUserReady();
        }else {
            imChatManager.onUserInfoReady();
        }
    }

    public void syncUnread() {
        liveChatManager.clear();
        imChatManager.reset();
    }

    @Override
    public void updateUnread(int count) {
        liveChatManager.updateUnread(count);
        imChatManager.onUnreadCountChanged(count);
    }


    public interface StringListener {
        /**
         * 未读文本设置回调
         */
        void onConnected(String roomUrl);

        /**
         * 未读文本移除回调
         */
        void onDisconnected(String sessionId);


    }

    public interface ConfigListener {
        /**
         * 配置数据更新回调
         *
         * @param config 配置数据
         */
        void onConfigLoaded(ConfigBean config);

        /**
         * 未读消息数量更新回调
         *
         * @param unreadCount 未读消息数量
         */
        void onCountChanged(int unreadCount);

        /**
         * 可见性更新回调
         */
        void onVisibleChanged(boolean isVisible);

    }


}

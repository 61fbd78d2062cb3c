package app.live.im;

public interface MessageEventListener2 {
    /**
     * 直播状态变化
     */
    void onLiveStatusChanged(int status, String type, String pkRole, int role, int liveType, int mode, boolean isStart);

    /**
     * 通知消息
     */
    void onNoticeReceived(String notify, String content, String type, String timestamp);

    /**
     * 消息回调
     */
    void onMessageReceived(String message, String type, String extra);
}

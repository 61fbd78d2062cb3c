package app.live.im;

import com.nornelio.common.bean.UserBean;

public interface UserEventListener {
    /**
     * 用户加入房间
     * @param user 用户信息
     */
    void onUserJoined(UserBean user, String system, int online, String clearOld);

    /**
     * 用户离开房间
     * @param user 用户信息
     */
    void onUserLeft(UserBean user, String system, int online, String animate);

    /**
     * 禁言状态变化
     */
    void onMuteChanged(boolean isMuted);

    /**
     * 用户信息更新
     * @param user 用户信息
     */
    void onUserUpdated(UserBean user, String duration);

    /**
     * 房间关闭
     */
    void onRoomClosed();

    /**
     * 人数更新
     */
    void onCountChanged(int online);
}

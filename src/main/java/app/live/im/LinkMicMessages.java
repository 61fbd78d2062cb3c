/*
 * Builds link-mic control messages and sends them through LiveChatProxy.sendMessageWithTargets
 * without target types. Each method returns without sending when the proxy is null or
 * CommonAppConfig has no logged-in user. The request message carries the sender's id, name, avatar
 * and noble level, while close and refuse carry only the two caller-supplied values.
 */
package app.live.im;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.ImLog;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.Im.bean.ImSendBean;
import com.nornelio.live.R;

 public class LinkMicMessages {

     /**
      * 观众申请连麦
      */
  public static void sendLinkMicUrl(LiveChatProxy client, String tag, String suffix, String viewerId, int vipStatus) {
        // Logs before the null checks, so this entry appears even when nothing is sent.
        ImLog.log("audienceSendLinkMicUrl start");
        if (client == null) {
            return;
        }
        UserBean userInfo = CommonAppConfig.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        // The same joined value logged here is sent as the stream field below.
        ImLog.log("audienceSendLinkMicUrl send = " + StringUtils.join(tag, "-", viewerId));
        String nickname = userInfo.getUserNiceName();
        String avatar = userInfo.getAvatar();
        // Users whose noble has live_invisible are sent with the R.string.shen_mi_ren text as
        // their name and a fixed image instead of their own avatar.
        if (userInfo.getNoble() != null && userInfo.getNoble().getLive_invisible()) {
            nickname = StringResources.getString(R.string.shen_mi_ren);
            avatar = "http://cdn.example/noble/invisible@2x.png";
        }

        ImSendBean bean = new ImSendBean()
                .param("method", "mic")
                .param("action", "pub")
                .dataParam("stream", StringUtils.join(tag, "-", viewerId))
                .dataParam("uid", userInfo.getId())
                .dataParam("uname", nickname)
                .dataParam("type", suffix)
                .dataParam("guard_level", vipStatus)
                .dataParam("noble_level", userInfo.getNoble() == null ? "0" : userInfo.getNoble().getNoble_level())
                .dataParam("avatar", avatar)
                .create();

        // No target types are given, so the V2 client receives an empty array.
        client.sendMessageWithTargets(bean);
    }

    /**
     * 关闭连麦
     */
    public static void sendMicClose(LiveChatProxy client, String caller, String callee) {
        if (client == null) {
            return;
        }
        if (CommonAppConfig.getInstance().getUserInfo() == null) {
            return;
        }
        ImLog.log("micClose send");
        // uname carries the caller argument and touid the callee; no sender profile is attached.
        ImSendBean bean = new ImSendBean()
                .param("method", "mic")
                .param("action", "close")
                .dataParam("uname", caller)
                .dataParam("touid", callee)
                .create();
        client.sendMessageWithTargets(bean);
    }

    /**
     * 拒绝连麦
     */
    public static void sendMicRefuse(LiveChatProxy client, String caller, String callee) {
        if (client == null) {
            return;
        }
        if (CommonAppConfig.getInstance().getUserInfo() == null) {
            return;
        }
        ImLog.log("micRefuse send");
        // Same shape as the close message except for the action value.
        ImSendBean bean = new ImSendBean()
                .param("method", "mic")
                .param("action", "refuse")
                .dataParam("uname", caller)
                .dataParam("touid", callee)
                .create();
        client.sendMessageWithTargets(bean);
    }

 }

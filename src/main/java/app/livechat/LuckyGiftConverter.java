/*
 * Turns a lucky gift message into the gift bean the room's gift views play: the sender and gift
 * come from the message's gift info, the avatar frame, win and PK flag from the message itself.
 */
package app.livechat;

import com.nornelio.live.bean.LiveReceiveGiftBean;
import com.nornelio.live.bean.LuckyGiftBean;
import com.nornelio.live.bean.LuckyGiftInfo;

public final class LuckyGiftConverter {

    private LuckyGiftConverter() {
    }

    /**
     * Builds a new LiveReceiveGiftBean from the lucky gift; its gift info must not be null.
     */
    public static LiveReceiveGiftBean convert(LuckyGiftBean bean) {
        LuckyGiftInfo info = bean.getGiftInfo();
        LiveReceiveGiftBean gift = new LiveReceiveGiftBean();
        gift.setUid(info.getUid());
        gift.setAvatar(info.getAvatar());
        gift.setUserNiceName(info.getUserNiceName());
        gift.setKey(info.getKey());
        gift.setGiftName(info.getGiftName());
        gift.setGiftIcon(info.getGiftIcon());
        gift.setGiftCount(info.getGiftCount());
        gift.setHeader_frame(bean.getHeader_frame());
        gift.setMultipleCoin(bean.getMultipleCoin());
        gift.setPkGift(bean.getPkGift());
        return gift;
    }
}

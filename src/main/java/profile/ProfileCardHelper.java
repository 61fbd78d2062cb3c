/*
 * Shows a user's profile card inside a custom message of the Tencent IM chat: the private chat's
 * card layout (item_chat_user_card), filled from the user's home data as the RongCloud chat fills
 * its own card (CustomUIController.onDrawProFileCard).
 */
package profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nornelio.common.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;

import io.rong.imkit.CustomUIController;

/**
 * Profile card of the Tencent IM chats.
 */
public final class ProfileCardHelper {

    private ProfileCardHelper() {
    }

    /** Adds the card of the user described by {@code userHomeJson} to {@code group}. */
    public static void show(Context context, ICustomMessageViewGroup group, String userHomeJson) {
        if (context == null || group == null) {
            return;
        }
        View card = LayoutInflater.from(context).inflate(R.layout.item_chat_user_card, null, false);
        group.addMessageContentView(card);
        CustomUIController.onDrawProFileCard(context, card, userHomeJson);
    }
}

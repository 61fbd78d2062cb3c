/*
 * Stand-in for RongCloud IMKit (io.rong.imkit.utils), which no registry serves: opens the
 * kit's screens. The conversation screen is RongConversationActivity unless the app registered
 * its own; the intent carries the target id and the conversation type's name.
 */
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Conversation;

import java.util.EnumMap;
import java.util.Map;

/**
 * Routes to the kit's screens.
 */
public final class RouteUtils {

    /** Extra: the conversation type's name, such as "private". */
    public static final String CONVERSATION_TYPE = "ConversationType";
    /** Extra: the conversation's target id. */
    public static final String TARGET_ID = "targetId";

    /** The kit's screens an app may replace. */
    public enum RongActivityType {
        ConversationActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    private RouteUtils() {
    }

    /** Opens activity in place of the kit's screen of type. */
    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        ACTIVITIES.put(type, activity);
    }

    /** Opens the conversation with targetId. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        routeToConversationActivity(context, type, targetId, null);
    }

    /** Opens the conversation with targetId, with bundle's extras added. */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activity = ACTIVITIES.get(RongActivityType.ConversationActivity);
        Intent intent = new Intent(context, activity == null ? RongConversationActivity.class : activity);
        intent.putExtra(CONVERSATION_TYPE, type.getName());
        intent.putExtra(TARGET_ID, targetId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The conversation type named name (any case), or PRIVATE for none. */
    public static Conversation.ConversationType typeOf(String name) {
        if (name != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (type.getName().equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return Conversation.ConversationType.PRIVATE;
    }
}

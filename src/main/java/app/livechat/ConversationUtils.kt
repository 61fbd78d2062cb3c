/*
 * Wraps RongIM calls for chat features: blacklisting and unblacklisting users, greeting a peer
 * whose private conversation is empty, inserting a report notice into the system conversation, and
 * routing to private or group chat screens. The single-user blacklist helpers put the id into a
 * list and delegate to the list versions, which make one client call per id. Results come back
 * through the client's callbacks, which invoke the caller's success or error lambdas.
 */
package app.livechat

import android.content.Context
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.nornelio.common.AppConstants
import com.nornelio.common.utils.LogHelper
import com.nornelio.common.utils.StringResources
import io.rong.imkit.R
import io.rong.imkit.RongIM
import io.rong.imkit.bean.SecretaryMsgBean
import io.rong.imkit.message.SecretaryMessage
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * Chat helpers called from Java and Kotlin as ConversationUtils.xxx.
 */
object ConversationUtils {
    /* *
          * 加入黑
          */
    @JvmStatic
    fun addToBlacklist2(userId: String?, success: () -> Unit, error: () -> Unit) {
        // A null userId does nothing, and neither success nor error is invoked.
        userId?.let {
            val userIds: MutableList<String> = ArrayList()
            userIds.add(it)

            addListToBlacklist(userIds, success, error)
        }

    }


    /**
     * Each id gets its own request and callback, so the lambdas run once per id. A list of three ids
     * can yield three success calls or a mix of success and error calls, while a null or empty list
     * invokes neither.
     */
    @JvmStatic
    fun addListToBlacklist(userIds: List<String?>?, success: () -> Unit, error: () -> Unit) {
        userIds?.let {
            var i = 0
            val size = it.size
            while (i < size) {
                RongIM.getInstance().addToBlacklist(it[i], object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        success.invoke()
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        LogHelper.logError("addImBlack", "addBlackList err code = $errorCode")
                        error.invoke()
                    }
                })
                i++
            }
        }
    }

    /*** 移出黑*/
    @JvmStatic
    fun removeFromBlacklist2(userId: String?, success: () -> Unit, error: () -> Unit) {
        // A null userId does nothing, and neither lambda runs.
        userId?.let {
            val userIds: MutableList<String> = ArrayList()
            userIds.add(it)

            removeListFromBlacklist(userIds, success, error)
        }

    }


    /**
     * Works like addListToBlacklist, with one request per id and success or error invoked for each.
     */
    @JvmStatic
    fun removeListFromBlacklist(userIds: List<String?>?, success: () -> Unit, error: () -> Unit) {
        userIds?.let {

            var i = 0
            val size = it.size
            while (i < size) {
                RongIM.getInstance().removeFromBlacklist(it[i], object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        success.invoke()
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        LogHelper.logError("deleteImBlack", "deleteImBlack err code = $errorCode")
                        error.invoke()
                    }
                })
                i++
            }
        }
    }


    @JvmStatic
    fun greetIfNoMessages(targetId: String?, sendHello: Boolean, success: () -> Unit, error: () -> Unit) {
        // Asks for at most one latest message in the private conversation, which is enough to tell
        // whether it is empty.
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, object : RongIMClient.ResultCallback<List<Message>?>() {
            override fun onSuccess(messages: List<Message>?) {
                // success fires only for an empty conversation. When a message exists, neither lambda
                // is invoked.
                if (messages.isNullOrEmpty()) {
                    //未读到消息数量为0，开始聊天；0则都显示通过
                    success.invoke()

                    // The greeting is sent after success has run and without a callback, so its
                    // outcome is not reported to the caller.
                    if (sendHello) {
                        val textMessage = TextMessage("Hi\uD83D\uDE0A")
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE,
                                targetId, textMessage, "", "", null)
                    }

                }
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
                error.invoke()
            }
        })
    }


    @JvmStatic
    fun insertSecretaryReport(goodNum: String?, toUsername: String?, callback: RongIMClient.ResultCallback<Message?>?) {
        // The report notice is stored locally as an incoming message, with type 5 in the serialized
        // bean and the current time as its sent time.
        val receivedStatus = Message.ReceivedStatus(0)
        val secretaryMsgBean = SecretaryMsgBean()
        secretaryMsgBean.type = 5
        secretaryMsgBean.goodnum = goodNum
        secretaryMsgBean.toUsername = toUsername
        // The content is formatted from the username, the number and the platform norms string, in
        // that order.
        secretaryMsgBean.content = StringResources.getFormattedString(R.string.secretary_content_report, secretaryMsgBean.toUsername,
                secretaryMsgBean.goodnum, StringResources.getString(R.string.yaya_platform_norms))
        val message = SecretaryMessage(JSON.toJSONString(secretaryMsgBean))
        // The secretary key serves as both the target id and the sender id, so the notice appears in
        // the system conversation under that key.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.SYSTEM, AppConstants.secretaryMsgKey, AppConstants.secretaryMsgKey, receivedStatus, message, System.currentTimeMillis(), callback)
    }


    /**
     * 打开私聊页面
     */
    @JvmStatic
    fun openPrivateChat(context: Context, targetId: String?, title: String?, needHi: Boolean) {
        val mBundle = Bundle()
        // Only needHi reaches the opened screen through the bundle.
        mBundle.putBoolean(AppConstants.chatNeedHiKey, needHi)
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, targetId, mBundle)
    }

    /**
     * Opens the private chat with needHi inverted, so passing true here gives the screen false.
     */
    @JvmStatic
    fun openPrivateChatOpposite(mContext: Context, targetId: String?, username: String?, needHi: Boolean, success: () -> Unit) {
        openPrivateChat(mContext, targetId, username, !needHi)
        success.invoke()
    }

    /**
     * 打开群聊页面
     */
    @JvmStatic
    fun openGroupChat(context: Context, targetId: String?) {
        // An empty bundle is passed, so the group screen gets no extra options.
        val mBundle = Bundle()
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.GROUP, targetId, mBundle)
    }
}

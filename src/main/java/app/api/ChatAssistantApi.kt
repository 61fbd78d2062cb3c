/*
 * Reads and saves chat-assistant settings through voiceGet and voicePost, using path-style
 * endpoints and JavaHttpCallback instead of the dotted service names used elsewhere.
 */
package app.api

import com.nornelio.common.http.java.JavaHttpCallback
import network.ApiRequestBase

class ChatAssistantApi : ApiRequestBase() {

    /**
     * No uid or token is added here, and toUid is forwarded as given, even when null.
     */
    fun fetchChatAssistantInfo(toUid: String?, callback: JavaHttpCallback) {
        httpClient.voiceGet("/business/cmfPrivateChat/getCmfPrivateChatByUid", "getChatAssistantInfo")
            .params("toUid", toUid)
            .execute(callback)
    }

    fun saveChatAssistantInfo(
        content: String?,
        imageUrl: String?,
        firstGiftGiving: Boolean,
        firstWatch: Boolean,
        shareLiveRoom: Boolean,
        callback: JavaHttpCallback
    ) {
        // The three flags go out as booleans alongside content and imageUrl, and nothing is
        // validated locally.
        httpClient.voicePost("/business/cmfPrivateChat/saveCmfPrivateChat", "saveChatAssistantInfo")
            .params("content", content)
            .params("imageUrl", imageUrl)
            .params("firstGiftGiving", firstGiftGiving)
            .params("firstWatch", firstWatch)
            .params("shareLiveRoom", shareLiveRoom)
            .execute(callback)
    }
}

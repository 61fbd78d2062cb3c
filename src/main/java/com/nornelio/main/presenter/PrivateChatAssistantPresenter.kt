/*
 * Loads and saves a chat assistant profile made of a text and a comma-separated photo list. Saving
 * first rejects blank text and text that the sensitive word filter masks with asterisks. It then
 * uploads any local photo files through a reused Uploader, swaps each local path in the list for
 * its remote file name, and only then calls submitAssistant. When there are no local files, the
 * list is submitted directly.
 */
package com.nornelio.main.presenter

import android.text.TextUtils
import app.api.ChatAssistantApi
import app.listview.PrivateChatAssistantView
import app.upload2.UploadItem
import app.upload2.UploadManager
import app.upload2.Uploader
import com.alibaba.fastjson.JSON
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.http.java.JavaHttpCallback
import com.nornelio.common.utils.LogHelper
import com.nornelio.common.utils.ResourceUtils
import com.nornelio.common.utils.SensitiveWordFilter
import com.nornelio.common.utils.StackTraces
import com.nornelio.live.bean.ChatAssistantBean
import com.nornelio.main.R
import java.io.File
import java.util.Locale

class PrivateChatAssistantPresenter : BasePresenter<PrivateChatAssistantView>() {

    /**
     * Created on the first upload and reused for later saves.
     */
    private var uploader: Uploader? = null
    val model: ChatAssistantApi by lazy { ChatAssistantApi() }

    fun loadAssistantInfo(userKey: String?) {
        if (TextUtils.isEmpty(userKey)) return
        model.fetchChatAssistantInfo(userKey, object : JavaHttpCallback() {
            override fun onSuccess(msg: String?, data: String?) {
                try {
                    // An empty body leaves the view unchanged; parse failures are only logged.
                    if (data == null || data.length == 0) return
                    val assistantInfo = JSON.parseObject(data, ChatAssistantBean::class.java)
                    getView()?.showAssistantInfo(assistantInfo)
                } catch (e: Exception) {
                    LogHelper.logError("getAssistantInfo", e.toString())
                }
            }
        })
    }

    fun saveAssistantInfo(content: String?, photos: List<String>?, isAutoReply: Boolean,
                          isMassSend: Boolean, isShowAuthIcon: Boolean) {
        if (content == null || content.length == 0) {
            return
        }
        if (content.trim().length == 0) {
            return
        }
        val reStr = SensitiveWordFilter.getInstance().filter(content)
        // Text changed by the filter is rejected only when the result contains an asterisk;
        // otherwise the original text, not the filtered one, is submitted.
        if (content != reStr) {
            if (reStr.contains("*")) {
                getView()?.let {
                    it.toast(ResourceUtils.getString(R.string.private_chat_assistant_filter))
                }
                return
            }
        }
        val sb = StringBuilder()
        val uploadFiles = ArrayList<UploadItem>()
        if (photos != null && photos.isNotEmpty()) {
            try {
                for (i in photos.indices) {
                    sb.append(photos[i]).append(",")
                    if (photos[i].startsWith("http://") || photos[i].startsWith("https://")) {
                        continue
                    }
                    val photoFile = File(photos[i])
                    // A missing or empty local file (length 0) ends the save without submitting
                    // anything.
                    if (photoFile.length() == 0L) return

                    val uploadItem = UploadItem(photoFile, 0)
                    val Capital = photoFile.getPath().toUpperCase(Locale.ROOT)
                    // A path ending in GIF, in any case, gets upload type 4; other files keep type
                    // 0.
                    if (Capital.endsWith("GIF")) {
                        uploadItem.setType(4)
                    }
                    // The tag keeps the original local path so that it can be found and replaced
                    // in the list after upload.
                    uploadItem.setTag(photos[i])
                    uploadFiles.add(uploadItem)
                }

                if (!uploadFiles.isEmpty()) {
                    getView()?.context?.let {
                        getView()?.showLoading()
                        if (uploader == null) {
                            uploader = UploadManager(getView()?.context)
                        }
                        uploader?.upload(uploadFiles, true) { items, complete ->
                            if (complete) {
                                var assistantPicStr = sb.toString()

                                //用上传后的远程文件名替换本地路径
                                val remoteItems = items
                                if (remoteItems != null) {
                                    for (item in remoteItems) {
                                        assistantPicStr = assistantPicStr.replace(item.tag as String,
                                                item.remoteName, false)
                                    }
                                }

                                // Drops the trailing comma that the loop appends after each entry.
                                if (assistantPicStr.length > 0 && assistantPicStr.endsWith(",")) {
                                    assistantPicStr = assistantPicStr.substring(0, assistantPicStr.length - 1)
                                }

                                submitAssistant(content, assistantPicStr, isAutoReply, isMassSend, isShowAuthIcon)
                            }
                        }
                    }
                    // This return skips the direct submit below, even when the view has no context
                    // and nothing was uploaded.
                    return
                }
            } catch (e: Exception) {
                // After a failure, the method falls through and submits the entries collected so
                // far.
                LogHelper.logError("saveAssistantInfo", e.toString())
                LogHelper.logError("saveAssistantInfo", StackTraces.getStackTraceText(e))
            }
        }

        var photo = sb.toString()
        if (photo.length > 0 && photo.endsWith(",")) {
            photo = photo.substring(0, photo.length - 1)
        }

        submitAssistant(content, photo, isAutoReply, isMassSend, isShowAuthIcon)
    }

    //增加或者修改陪聊宝
    private fun submitAssistant(content: String, photo: String?, isAutoReply: Boolean,
                                isMassSend: Boolean, isShowAuthIcon: Boolean) {
        model.saveChatAssistantInfo(content, photo, isAutoReply, isMassSend, isShowAuthIcon, object : JavaHttpCallback() {
            override fun onSuccess(msg: String?, data: String?) {
                getView()?.let {
                    it.hideLoading()
                    it.onAssistantSaved()
                    it.toast(ResourceUtils.getString(R.string.private_chat_assistant_audit))
                }
            }

            // Loading is hidden in onFinish as well as in onSuccess.
            override fun onFinish() {
                super.onFinish()
                getView()?.hideLoading()
            }
        })
    }

}

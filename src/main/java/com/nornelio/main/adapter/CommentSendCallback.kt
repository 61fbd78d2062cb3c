/*
 * Answers a comment sent from a feed row: on success it empties the row's comment box and adds the
 * comment, written by the logged-in user, under the post; on failure it shows the server's message.
 */
package com.nornelio.main.adapter

import android.widget.EditText
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.bean.DynamicListAdapterEntity

class CommentSendCallback(
    private val editComment: EditText?,
    private val entity: DynamicListAdapterEntity,
    private val adapter: DynamicListAdapter,
    private val content: String,
    private val position: Int
) : HttpCallback() {

    /** Code 0 adds the comment to the row; other codes show the message. */
    override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
        if (code != 0) {
            ToastUtil.showToast(msg)
            return
        }
        editComment?.setText("")
        entity.commentContent = null
        val me = CommonAppConfig.getInstance().userInfo
        val writer = DynamicListAdapterEntity.UserInfo()
        writer.id = CommonAppConfig.getInstance().userId
        if (me != null) {
            writer.user_nicename = me.userNiceName
            writer.avatar = me.avatar
        }
        val comment = DynamicListAdapterEntity.Comments.CommentListBean()
        comment.content = content
        comment.userinfo = writer
        adapter.addComment(position, comment)
    }
}

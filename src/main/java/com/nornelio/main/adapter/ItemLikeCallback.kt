/*
 * Answers a like or unlike of a feed post: on success it turns the post's like flag over, moves
 * its like count by one and puts the logged-in user into or out of the likers shown, then redraws
 * only the row's footer; on failure it shows the server's message.
 */
package com.nornelio.main.adapter

import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.bean.DynamicListAdapterEntity

class ItemLikeCallback(
    private val item: DynamicListAdapterEntity,
    private val adapter: DynamicListAdapter,
    private val position: Int,
    /** Whether the post is the logged-in user's own. */
    private val ownPost: Boolean
) : HttpCallback() {

    /** Code 0 applies the like to the post; other codes show the message. */
    override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
        if (code != 0) {
            ToastUtil.showToast(msg)
            return
        }
        val liked = item.islike != "1"
        item.islike = if (liked) "1" else "0"
        val count = item.likes?.toIntOrNull() ?: 0
        item.likes = Math.max(0, if (liked) count + 1 else count - 1).toString()
        val myId = CommonAppConfig.getInstance().userId
        var likers = item.likes_list
        if (likers == null) {
            likers = DynamicListAdapterEntity.LikesList()
            item.likes_list = likers
        }
        val users = likers.user_list?.toMutableList() ?: ArrayList()
        users.removeAll { it.uid == myId }
        if (liked) {
            val me = DynamicListAdapterEntity.LikesList.LikesListUser()
            me.uid = myId
            me.avatar = CommonAppConfig.getInstance().userInfo?.avatar
            users.add(0, me)
        }
        likers.user_list = users
        adapter.notifyItemChanged(position, item)
    }
}

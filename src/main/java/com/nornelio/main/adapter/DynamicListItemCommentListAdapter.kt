/*
 * Binds each comment of one dynamic-list entry into a row showing the commenter's nickname with a
 * trailing colon and the comment text with emoji rendered through SpanUtils. A long press on the
 * row goes to the adapter's item-child long-click listener. A plain tap opens ActiveDetailDialog
 * for the whole entry given at construction, not for the single comment.
 */
package com.nornelio.main.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.media.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.main.R
import com.nornelio.main.activity.ActiveDetailDialog
import com.nornelio.main.bean.DynamicListAdapterEntity

class DynamicListItemCommentListAdapter(data: MutableList<DynamicListAdapterEntity.Comments.CommentListBean?>?, private val externalPosition: Int?, private val entity: DynamicListAdapterEntity?) :
    BaseQuickAdapter<DynamicListAdapterEntity.Comments.CommentListBean, BaseViewHolder>(R.layout.item_dynamiclist_comment_item, data) {

    /**
     * The view argument is ignored, and the constructor's entity is passed on as is, even when
     * null.
     */
    private fun showDetailDialog(view: View?) {
        ActiveDetailDialog.start(mContext, entity)
    }

    override fun convert(helper: BaseViewHolder, bean: DynamicListAdapterEntity.Comments.CommentListBean?) {
        // Null comments bind nothing, so a recycled row keeps whatever it showed before.
        if (bean == null) return
        helper.addOnLongClickListener(R.id.ll_all_comment)
        // With no userinfo or nickname, Kotlin's nullable string concatenation produces the text
        // "null:".
        helper.setText(R.id.tv_name, bean.userinfo?.user_nicename + ":")
        helper.getView<TextView>(R.id.tv_content).text = SpanUtils.createEmojiText(bean.content)
        helper.bindingAdapterPosition

        helper.getView<LinearLayout>(R.id.ll_all_comment).setOnClickListener {
            showDetailDialog(it)
        }
    }
}

/*
 * Keeps what the viewer types into a feed row's comment box on that row's post, where
 * DynamicListAdapter reads it when the send button is tapped.
 */
package com.nornelio.main.adapter

import android.text.Editable
import android.text.TextWatcher
import com.nornelio.main.bean.DynamicListAdapterEntity

class CommentTextWatcher(private val entity: DynamicListAdapterEntity) : TextWatcher {

    /** Nothing to do before the change. */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /** Nothing to do during the change. */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /** Stores the box's text on the post. */
    override fun afterTextChanged(s: Editable?) {
        entity.commentContent = s?.toString()
    }
}

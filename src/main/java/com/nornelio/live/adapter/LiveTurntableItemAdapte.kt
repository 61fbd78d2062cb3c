/*
 * Lists the slot names of a custom turntable while the anchor edits it, one editable row each with
 * a delete button (a child click target). Typing into a row writes the text straight back into the
 * adapter's data, which the editor joins when it saves the turntable.
 */
package com.nornelio.live.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.live.R

class LiveTurntableItemAdapte : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_turntable_name) {

    /** Binds one slot name and keeps the data in step with what the anchor types. */
    override fun convert(helper: BaseViewHolder, item: String) {
        val editText = helper.getView<EditText>(R.id.et_name)
        // A recycled row still carries the watcher of the slot it showed before; drop it first.
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(item)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val position = helper.bindingAdapterPosition
                if (position >= 0 && position < data.size) {
                    data[position] = s?.toString() ?: ""
                }
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
        helper.addOnClickListener(R.id.iv_delete)
    }
}

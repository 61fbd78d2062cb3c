/*
 * Shows family members in rows where each member gets an allocation percentage. Each accepted
 * value is stored per uid in a map, and buildAllocationString later turns that map into one
 * string. The host activity's allocationRate is a shared remaining budget. Focusing a field adds
 * that field's value back to the budget, and leaving the field takes it away again, so the text
 * watcher can cap input at what is left. Each watcher is kept in the EditText tag so that a
 * recycled row can drop the old watcher before a new one is attached.
 */
package com.nornelio.main.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.activity.family.FamilyAccountAllocationActivity
import com.nornelio.main.bean.FamilyMemberBean
import app.imageloader.ImageLoader
import kotlin.math.max
import kotlin.math.min

class FamilyAccountAllocationItemAdapter(data: MutableList<FamilyMemberBean>?) :
    BaseQuickAdapter<FamilyMemberBean, BaseViewHolder>(
        R.layout.family_rv_item_accountallocation_group_item, data
    ) {
    // 分配的比例
    private var allocationMap = mutableMapOf<String, Int>()
    override fun convert(helper: BaseViewHolder, item: FamilyMemberBean) {
        val activity = mContext as FamilyAccountAllocationActivity
        helper.addOnClickListener(R.id.iv_head)
        helper.setText(R.id.tv_name, item.user_nicename)
            .setText(R.id.tv_describe,StringResources.getString(R.string.prestige)+":"+ item.prestige)
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView(R.id.iv_head))

        val editText = helper.getView<EditText>(R.id.edit_account_allocation)
        // Recycled views still carry the previous row's watcher, which would write into the wrong
        // member's entry, so it is removed first.
        if (editText.tag is TextWatcher) {
            editText.removeTextChangedListener(editText.tag as TextWatcher?)
        }
        editText.setText(allocationMap[item.uid.toString()]?.toString() ?: "")

        editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onAllocationFocusChanged(activity, editText, view, hasFocus)
        }
        val watcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text drops this member's stored value.
                if (s.isNotEmpty()){
                    putAllocation(item.uid.toString(), editText.text.toString().toInt())
                    // When the remaining budget is 0, the only cap is 100, so typing 150 becomes
                    // "100".
                    if (editText!!.text.toString().toInt() > 100 && activity!!.allocationRate == 0) {
                        editText!!.removeTextChangedListener(this)
                        editText!!.setText("100")
                        editText!!.addTextChangedListener(this)
                        editText!!.setSelection(editText!!.text.toString().length)
                        putAllocation(item.uid.toString(), 100)
                        return
                    }
                    // This caps input at the remaining budget. For example, with allocationRate
                    // 30, typing 45 rewrites the field to "30" and stores 30.
                    if (editText!!.text.toString().toInt() > activity!!.allocationRate) {
                        editText!!.setText(activity!!.allocationRate.toString())
                        editText!!.setSelection(editText!!.text.toString().length)
                        putAllocation(item.uid.toString(), activity!!.allocationRate)
                    }
                } else {
                    allocationMap.remove(item.uid.toString())
                }

            }

            override fun afterTextChanged(editable: Editable) {

            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher

    }

    private fun putAllocation(uid: String, value: Int) {
        allocationMap.put(uid, Integer.valueOf(value))
    }

    /**
     * Zero entries are skipped and every entry ends with "|". For example, uid 7 at 40 and uid 9
     * at 0 give "7,40|". An empty map gives an empty string.
     */
    fun buildAllocationString(): String {
        var receiver = ""
        for ((key, value) in allocationMap) {
            // 将0的也过滤掉
            if (value != 0) {
                receiver = receiver+key+","+value+"|"
            }
        }
        return  receiver
    }
}

/**
 * Gaining focus adds the field back into the budget and leaving takes it out, clamped to 0..100.
 * For example, with rate 30 and a field holding 20, focus gives 50 and blur gives 30 again. Empty
 * or non-numeric text throws inside toInt, and the rate is left as it was.
 */
private fun onAllocationFocusChanged(
    activity: FamilyAccountAllocationActivity,
    text: EditText?,
    view: View?,
    hasFocus: Boolean
) {
    try {
        if (hasFocus) {
            activity.allocationRate =
                min(100, activity.allocationRate + text!!.getText().toString().toInt())
        } else {
            activity.allocationRate =
                max(0, activity.allocationRate - text!!.getText().toString().toInt())
        }
    } catch (e: Exception) {
    }
}

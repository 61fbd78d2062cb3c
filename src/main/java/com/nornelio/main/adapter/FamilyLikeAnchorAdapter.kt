/*
 * Shows liked anchors in swipeable rows with avatar, name and signature. There is a gender-based
 * level badge and an optional worn medal. Each bind reapplies the adapter-wide swipe flag. Avatar
 * and delete taps go to the child-click listener.
 */
package com.nornelio.main.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.views.SwipeMenuLayout
import com.nornelio.main.R
import com.nornelio.main.bean.FamilyLikeAnchorBean
import java.text.MessageFormat
import app.imageloader.ImageLoader

/**
 * 喜欢的主播
 */
class FamilyLikeAnchorAdapter(data: MutableList<FamilyLikeAnchorBean>?) :
    BaseQuickAdapter<FamilyLikeAnchorBean, BaseViewHolder>(R.layout.family_rv_item_like_anchor, data) {

    /**
     * This is read in convert, so a change reaches only rows bound after it.
     */
    private var swipeEnabled = false//是否可以滑动 默认不可以
    override fun convert(helper: BaseViewHolder, itemData: FamilyLikeAnchorBean) {
        helper.getView<SwipeMenuLayout>(R.id.swipe).setSwipeEnable(swipeEnabled)
        helper.addOnClickListener(R.id.iv_head, R.id.iv_delete)
        ImageLoader.loadAvatar(mContext, itemData.avatar, helper.getView(R.id.iv_head))
        helper.setText(R.id.tv_name, itemData.user_nicename)
            .setText(R.id.tv_describe, itemData.signature)

        val tv_level = helper.getView<TextView>(R.id.tv_level)
        val iv_medal = helper.getView<ImageView>(R.id.iv_medal)

        var dpLeftIcon: Drawable? = null
        // Sex 1 and 2 get their own icon and badge background, and any other value falls back to
        // the neutral pair.
        when (itemData.sex) {
            1 -> {
                dpLeftIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_sex_near_male)
                tv_level.background = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_near_man)
            }
            2 -> {
                dpLeftIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_sex_near_female)
                tv_level.background = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_near_woman)
            }
            else -> {
                dpLeftIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_sex_near_other)
                tv_level.background = ContextCompat.getDrawable(mContext, R.drawable.bg_btn_near_other)
            }
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set to its
        // intrinsic size or the icon does not appear. The !! throws if the resource could not be
        // loaded.
        dpLeftIcon!!.setBounds(
            0,
            0,
            dpLeftIcon.getIntrinsicWidth(),
            dpLeftIcon.getIntrinsicHeight()
        )
        tv_level.setCompoundDrawables(dpLeftIcon, null, null, null)
        // The badge text is the fixed number 10 and does not come from the item.
        tv_level.text = MessageFormat.format("{0}", 10)
        tv_level.compoundDrawablePadding = DensityUtils2.dp(1)

        // The medal shows only when the list is non-empty and its first entry is non-null.
        // Otherwise it is set to GONE so a recycled row does not keep an older medal.
        if (itemData.wear_medal!=null&&itemData.wear_medal.isNotEmpty()&&itemData.wear_medal[0] != null){
            iv_medal.visibility = View.VISIBLE
            ImageLoader.loadUrl(mContext,itemData.wear_medal[0].img,iv_medal)
        }else{
            iv_medal.visibility = View.GONE
        }
    }

    fun setSwipeEnabled(enabled:Boolean) {
        this.swipeEnabled=enabled
    }
}

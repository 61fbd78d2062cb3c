/*
 * Loads each worn medal's image URL into the row's image view through ImageLoader. Nothing else is
 * bound, and a null bean returns early.
 */
package com.nornelio.main.adapter

import android.widget.ImageView
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.bean.MedalWearBean
import com.nornelio.main.R

class UserHomeMedalAdapter : BaseQuickAdapter<MedalWearBean, BaseViewHolder>(R.layout.item_user_details_medal) {
    override fun convert(holder: BaseViewHolder, bean: MedalWearBean?) {
        if(bean==null) return
        val image = holder.getView<ImageView>(R.id.item_user_details_medal_image)
        ImageLoader.loadUrl(mContext, bean.img, image)
    }
}

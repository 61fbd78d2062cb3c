/*
 * Binds activity-center slides into a quick-adapter list: each row loads the slide picture, shows
 * when the activity ends, and opens the slide's link in a web view when the row is tapped.
 */
package com.nornelio.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.utils.DateUtils
import com.nornelio.common.utils.StringResources
import com.nornelio.main.R
import com.nornelio.main.bean.ActivityCenterSlideBean

class ActivityCenterAdapter(data: MutableList<ActivityCenterSlideBean>?) : BaseQuickAdapter<ActivityCenterSlideBean, BaseViewHolder>(R.layout.item_activity_center_item, data) {

    override fun convert(helper: BaseViewHolder, item: ActivityCenterSlideBean) {

        ImageLoader.loadUrl(mContext, item.slide_pic, helper.getView(R.id.iv_image))
        helper.getView<ConstraintLayout>(R.id.cl_all).setOnClickListener {
            WebViewActivity.openWithOptions(mContext, item.slide_url, false)
        }

        // end_time is a numeric string, parsed with toLong and formatted as a dotted date before
        // it fills the activity_end_time template; a null end_time passes null as the format
        // argument.
        helper.setText(R.id.tv_name, StringResources.getFormattedString(R.string.activity_end_time, item.end_time?.let { DateUtils.formatDotDate(it.toLong()) }))

    }
}

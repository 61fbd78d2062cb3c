/*
 * Renders the function entries of a center page and routes each tap by the item's id string. Ids
 * "1", "4" and "5" start fixed activities, "2" opens the contribution list for the signed-in user,
 * and "3" opens the item's href in a web view. Any other id still binds its name and icon, but
 * tapping it does nothing.
 */
package com.nornelio.main.adapter

import android.content.Intent
import android.widget.LinearLayout
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.live.activity.LiveContributeActivity
import com.nornelio.main.R
import com.nornelio.main.activity.ActivityCenterActivity
import com.nornelio.main.activity.DayRecommendActivity
import com.nornelio.main.activity.RadioStationLiveListActivity
import com.nornelio.main.bean.ECTabBean

//功能
class CenterFunctionListAdapter : BaseQuickAdapter<ECTabBean, BaseViewHolder>(R.layout.item_center_function_item) {


    override fun convert(helper: BaseViewHolder, item: ECTabBean) {
        helper.setText(R.id.tv_name, item.name)
        ImageLoader.loadUrl(mContext, item.thumb, helper.getView(R.id.iv_image))

        helper.getView<LinearLayout>(R.id.ll_all).setOnClickListener {
            when (item.id) {
                "1" -> //每日推荐
                    BaseAppContext.sInstance?.let {
                        // These activities are started from the shared BaseAppContext instance
                        // rather than mContext; when sInstance is null the tap is ignored.
                        val intent = Intent(it, DayRecommendActivity::class.java)
                        if (it == BaseAppContext.sInstance) {
                            // A context that is not an Activity can only start an activity into a
                            // new task, so FLAG_ACTIVITY_NEW_TASK is set before startActivity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        it.startActivity(intent)
                    }
                "2" -> LiveContributeActivity.start(mContext, CommonAppConfig.getInstance().userId, "", "contributeAnchor", "contributeFromUserCenter")
                "3" -> WebViewActivity.openWithOptions(mContext, item.href, false)
                "4" -> //活动中心
                    BaseAppContext.sInstance?.let {
                        val intent = Intent(it, ActivityCenterActivity::class.java)
                        if (it == BaseAppContext.sInstance) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        it.startActivity(intent)
                    }
                "5" -> //电台
                    BaseAppContext.sInstance?.let {
                        val intent = Intent(it, RadioStationLiveListActivity::class.java)
                        if (it == BaseAppContext.sInstance) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        it.startActivity(intent)
                    }
            }
        }
    }

}

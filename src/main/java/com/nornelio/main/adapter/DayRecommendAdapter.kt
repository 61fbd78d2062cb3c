/*
 * Binds daily-recommended users: avatar, nickname, signature, sex icon, and either a plain id or a
 * pretty-number badge. Users whose islive is "1" get a running live animation and a live label,
 * and tapping their avatar or textView2 enters their room. For other users those same taps open
 * the user's home page. Tapping anywhere else on the row always opens the home page.
 */
package com.nornelio.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.imageloader.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.nornelio.common.custom.AnimationImageView
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.SexIconUtil
import com.nornelio.common.views.LianghaoView
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R

class DayRecommendAdapter(data: MutableList<LiveBean>?) : BaseQuickAdapter<LiveBean, BaseViewHolder>(R.layout.item_day_recommend_item, data) {

    override fun convert(helper: BaseViewHolder, item: LiveBean) {
        ImageLoader.loadSmall(mContext, item.avatar, helper.getView(R.id.iv_image))
        helper.setText(R.id.tv_name, item.userNiceName)
        helper.setText(R.id.tv_content, item.signature)
        helper.setText(R.id.tv_id, item.goodNum)
        helper.getView<LianghaoView>(R.id.lv_lianghao).showIdText(item.liang, 24)
        // Live state is the exact string "1"; null or any other value counts as not live.
        if (item.islive != null && item.islive == "1") {
            val imageView = helper.getView<AnimationImageView>(R.id.iv_live_anim)
            imageView.mOneshot = -1
            imageView.mDuration = 100
            imageView.start()
            // setGone gets true for live users and false otherwise, so ll_liveing follows the live
            // state again each time a recycled row is bound.
            helper.setGone(R.id.ll_liveing, true)
        } else {
            helper.setGone(R.id.ll_liveing, false)
        }

        // An empty liang or "0" means there is no pretty number, so the plain goodNum text shows.
        // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
        if (TextUtils.isEmpty(item.liang) || item.liang == "0") {
            helper.getView<View>(R.id.tv_id).visibility = View.VISIBLE
            helper.getView<View>(R.id.lv_lianghao).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.tv_id).visibility = View.INVISIBLE
            helper.getView<View>(R.id.lv_lianghao).visibility = View.VISIBLE
        }

        helper.setImageResource(R.id.iv_sex, SexIconUtil.getSexIcon(item.sex))

        helper.getView<TextView>(R.id.textView2).setOnClickListener {
            //如果是直播，进入直播间
            if (item.islive != null && item.islive == "1") {
                // Rooms are entered with an empty source tag and position 0, unlike the center
                // lists, which pass their own tags and positions.
                LiveAudienceActivity.launch(mContext, item, 0, 0, "", 0, 0)
            } else {
                //如果不是直播，进入用户主页
                RechargeNavigator.openUserHome(mContext, item.uid)
            }
        }
        helper.getView<RoundedImageView>(R.id.iv_image).setOnClickListener {
            //如果是直播，进入直播间
            if (item.islive != null && item.islive == "1") {
                LiveAudienceActivity.launch(mContext, item, 0, 0, "", 0, 0)
            } else {
                //如果不是直播，进入用户主页
                RechargeNavigator.openUserHome(mContext, item.uid)
            }
        }

        helper.getView<ConstraintLayout>(R.id.cl_all).setOnClickListener {
            RechargeNavigator.openUserHome(mContext, item.uid)
        }

    }
}

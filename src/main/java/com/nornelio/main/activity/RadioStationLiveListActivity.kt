/*
 * Full-screen host for a FollowVoiceView list placed into the layout's container. afterInit builds
 * the view and runs create, resume and onShow (the list marked shown) in that order. Pending
 * requests are cancelled both on back press and on destroy, and on destroy the view is destroyed
 * before the activity's own teardown.
 */
package com.nornelio.main.activity

import android.view.View
import android.view.ViewGroup
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.main.R
import com.nornelio.main.databinding.ActivityRadioStationListBinding
import com.nornelio.main.views.FollowVoiceView

class RadioStationLiveListActivity : AbsActivityVB<ActivityRadioStationListBinding>() {

    private var listView: FollowVoiceView? = null

    override fun createBinding(): ActivityRadioStationListBinding {
        return ActivityRadioStationListBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): Nothing? {
        return null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        listView?.onCancelRequests()
    }

    override fun onDestroy() {
        // Relies on afterInit having assigned listView.
        listView!!.onCancelRequests()
        listView!!.onDestroy()
        super.onDestroy()
    }

    override fun afterInit() {
        // A single false argument is spread into the FollowVoiceView constructor's vararg.
        val args = arrayOfNulls<Any>(1)
        args[0] = false
        val container = findViewById<View>(R.id.container) as ViewGroup
        listView = FollowVoiceView(activityContext, container, *args)
        listView!!.addToParent()
        listView?.onResume()
        // the list is this screen's only page: shown, so that onShow loads it
        listView?.setShown(true)
        listView?.onShow()
    }
}

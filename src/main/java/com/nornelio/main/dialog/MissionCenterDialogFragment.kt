/*
 * Shows a bottom-anchored mission dialog whose tabs are daily missions, optional newcomer missions
 * and sign-in, each page a fragment in a ViewPager2 driven by a MagicIndicator tab strip.
 * onActivityCreated builds the tab strip, the pager adapter and an initial two-tab layout from
 * empty lists, and registers for EventBus events. onResume then requests the task list, and a
 * successful reply replaces the mission lists and either rebuilds the tabs or pushes the new lists
 * into the existing pages. The titles and fragments lists are shared state read by both adapters
 * and must stay index-aligned. The dialog closes on a LiveEndEvent or when a task page reports it
 * is finished.
 */
package com.nornelio.main.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.JsonLog
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.R
import com.nornelio.main.bean.MissionItem
import com.nornelio.main.bean.MissionList
import com.nornelio.main.fragment.SignInFragment
import com.nornelio.main.fragment.TaskFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import events.LiveEndEvent
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/main/dialog/MissionCenterDialogFragment")
class MissionCenterDialogFragment : AbsDialogFragment() {
    private var indicator: MagicIndicator? = null
    private var pager: ViewPager2? = null
    private var navigator: CommonNavigator? = null
    private var signLayout: RelativeLayout? = null
    private var liveType = 0
    /**
     * Tab labels; index i here always matches fragments[i], and the last entry is always the
     * sign-in tab.
     */
    private val titles: MutableList<String> = mutableListOf()
    private val fragments: MutableList<Fragment> = mutableListOf()
    var dailyMissions: MutableList<MissionItem> = mutableListOf()
    var newsMissions: MutableList<MissionItem> = mutableListOf()

    /**
     * Rebuilds the tabs only when the tab count must change; otherwise it just hands the current
     * lists to the existing pages.
     */
    private fun initPagerData() {
        // Example: newcomer missions still open and three tabs already built, so only the data is
        // refreshed. With newcomer missions all done and two tabs built, the data is also only
        // refreshed.
        if (!areNewsTasksDone() && titles.size == 3) {
            updateFragmentData()
            return
        } else if (areNewsTasksDone() && titles.size == 2) {
            updateFragmentData()
            return
        }
        titles.clear()
        fragments.clear()
        if (areNewsTasksDone()) {
            titles.add(StringResources.getString(R.string.mission_day))
            titles.add(StringResources.getString(R.string.level_sign_in_t))
        } else {
            titles.add(StringResources.getString(R.string.mission_day))
            titles.add(StringResources.getString(R.string.mission_new))
            titles.add(StringResources.getString(R.string.level_sign_in_t))
        }
        // The last index is always sign-in, so with two titles index 1 becomes sign-in and no
        // newcomer page is created.
        for (i in titles.indices) {
            if (i == titles.size - 1) {
                // 签到
                val signFragment = SignInFragment()
                // Re-reads todaySignTask after a sign-in to hide the red dot. The child checks
                // match signLayout as built in onActivityCreated: text at index 0, dot at index 1.
                signFragment.setOnSignListener {
                    if (signLayout != null && signLayout!!.childCount == 2
                        && signLayout!!.getChildAt(1) is ImageView
                    ) {
                        val redPoint = signLayout!!.getChildAt(1) as ImageView
                        val bean = CommonAppConfig.getInstance().userInfo
                        redPoint.visibility =
                            if (bean != null && bean.todaySignTask == 1) View.GONE else View.VISIBLE
                    }
                }
                fragments.add(signFragment)
            } else if (i == 0) {
                // 每日
                val taskFragment: TaskFragment = TaskFragment.create(i, dailyMissions)
                taskFragment.setOnFinishListener { dismiss() }
                fragments.add(taskFragment)
            } else if (i == 1) {
                // 新手
                val taskFragment: TaskFragment =
                    TaskFragment.create(i, newsMissions)
                taskFragment.setOnFinishListener { dismiss() }
                fragments.add(taskFragment)
            }
        }
        // Both adapters read titles and fragments, so they must be notified after the lists are
        // replaced.
        pager?.adapter?.notifyDataSetChanged()
        navigator?.notifyDataSetChanged()
    }

    /**
     * Returns false as soon as one newcomer mission has status 0. For example, statuses [1, 0, 1]
     * keep the newcomer tab, while an empty list or [1, 1] hides it.
     */
    private fun areNewsTasksDone(): Boolean {
        if (newsMissions.isEmpty()) {
            return true
        }
        for (i in newsMissions.indices) {
            if (newsMissions[i].status == 0) {
                return false
            }
        }
        return true
    }

    /**
     * Only code 0 with a non-null first info element is parsed; every other reply shows msg as a
     * toast. A parse failure is logged with no toast, and initPagerData is skipped.
     */
    private fun requestTaskList() {
        CommonHttpUtil.getTaskList(object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                if (code == 0) {
                    if (info.isNotEmpty() && info[0] != null) {
                        try {
                            val missionList = JSON.parseObject(info[0], MissionList::class.java)
                            if (missionList != null) {
                                // The parsed lists replace the fields outright. If parsing yields
                                // null, initPagerData still runs with the previous lists.
                                newsMissions = missionList.news
                                dailyMissions = missionList.daily
                                if (liveType == 3) {
                                    // Tasks 16 and 17 are left out for live type 3
                                    if (dailyMissions.isNotEmpty()) {
                                        // Removal goes through the iterator so the daily list can
                                        // be changed while it is being walked.
                                        val iterator: MutableIterator<MissionItem> =
                                            dailyMissions.iterator()
                                        while (iterator.hasNext()) {
                                            val mission = iterator.next()
                                            if (mission.taskId == 16 || mission.taskId == 17) {
                                                iterator.remove()
                                            }
                                        }
                                    }
                                }
                            }
                            initPagerData()
                        } catch (e: JSONException) {
                            JsonLog.logException("任务中心任务列表转换失败:", e)
                        }
                        return
                    }
                }
                ToastUtil.showToast(msg)
            }
        })
    }

    /**
     * Index 0 gets the daily list; index 1 gets the newcomer list only when it is a TaskFragment.
     * In the two-tab layout index 1 is the sign-in page and is left alone.
     */
    private fun updateFragmentData() {
        for (i in titles.indices) {
            val fragment = fragments[i]
            if (fragment is TaskFragment) {
                if (i == 0) {
                    fragment.updateMissionItems(dailyMissions)
                } else if (i == 1) {
                    fragment.updateMissionItems(newsMissions)
                }
            } else if (fragment is SignInFragment) {
                //签到
            }
        }
    }


    override fun getDialogStyle() = R.style.dialog2

    override fun getLayoutId() = R.layout.dialog_mission_center

    /**
     * Only delivered between register in onActivityCreated and unregister in onDestroy.
     */
    @Subscribe
    fun liveEnd(event: LiveEndEvent) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        indicator = findViewById(R.id.dialog_mission_center_indicator)
        pager = findViewById(R.id.dialog_mission_center_viewpager)
        val bundle = arguments
        // Arguments must be set or this throws; a missing key reads as 0, so no tasks are
        // filtered.
        liveType = bundle!!.getInt("liveType")
        navigator = CommonNavigator(mContext)
        // A single instance reused as the content of the last tab every time the tab strip creates
        // its title views.
        signLayout = RelativeLayout(mContext)
        val textView: AppCompatTextView = AppCompatTextView(mContext)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        textView.textSize = 15f
        textView.setTextColor(Color.WHITE)
        textView.includeFontPadding = false
        textView.gravity = Gravity.CENTER
        textView.text = StringResources.getString(R.string.sign)
        // A generated id is required because the dot's RIGHT_OF and ALIGN_TOP rules refer to the
        // text by id.
        textView.id = View.generateViewId()
        params.topMargin = DensityUtils2.dpToPx(5)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        signLayout?.addView(textView, params)
        val imageView = ImageView(mContext)
        val dotParams = RelativeLayout.LayoutParams(DensityUtils2.dpToPx(6), DensityUtils2.dpToPx(6))
        imageView.background = ContextCompat.getDrawable(mContext, R.drawable.bg_red_point)
        val bean = CommonAppConfig.getInstance().userInfo
        // The dot is shown unless user info exists and todaySignTask is 1, so a missing user shows
        // it.
        imageView.visibility =
            if (bean != null && bean.todaySignTask == 1) View.GONE else View.VISIBLE
        dotParams.addRule(RelativeLayout.RIGHT_OF, textView.id)
        dotParams.addRule(RelativeLayout.ALIGN_TOP, textView.id)
        signLayout?.addView(imageView, dotParams)

        navigator?.setAdjustMode(true)
        navigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = CommonPagerTitleView(mContext)
                // signLayout may still belong to an earlier title view, and a view can have only
                // one parent, so it is detached before being set again.
                if (index == titles.size - 1) {
                    if (signLayout != null) {
                        if (signLayout!!.parent != null) {
                            (signLayout!!.parent as ViewGroup).removeAllViews()
                        }
                    }
                    // After setContentView, the layout params are read as FrameLayout.LayoutParams
                    // to center the layout.
                    pagerTitleView.setContentView(signLayout)
                    (signLayout?.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.CENTER
                } else {
                    val textView: TextView = AppCompatTextView(mContext)
                    textView.text = titles[index]
                    textView.textSize = 15f
                    textView.setTextColor(Color.WHITE)
                    textView.includeFontPadding = false
                    textView.gravity = Gravity.CENTER_HORIZONTAL
                    pagerTitleView.setContentView(textView)
                    val params: FrameLayout.LayoutParams =
                        textView.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = DensityUtils2.dpToPx(5)
                    params.gravity = Gravity.CENTER
                }
                pagerTitleView.setOnPagerTitleChangeListener(
                    TitleBackgroundListener(pagerTitleView, this@MissionCenterDialogFragment)
                )
                // Tapping a tab is the only way to change page, because swiping is disabled below.
                pagerTitleView.setOnClickListener { v: View? -> pager?.currentItem = index }
                return pagerTitleView
            }

            // No indicator view is supplied.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        })

        indicator?.setNavigator(navigator)

        pager?.apply {
            isUserInputEnabled = false
            orientation = RecyclerView.HORIZONTAL

            // Hosted by this fragment. Pages come straight from the fragments list rather than
            // being created on demand.
            adapter = object : FragmentStateAdapter(this@MissionCenterDialogFragment) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }

                // Rebuilt fragments are new objects with new hash codes, so after
                // notifyDataSetChanged the adapter treats them as new items and does not keep the
                // old pages.
                override fun getItemId(position: Int): Long {
                    return fragments[position].hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return fragments.any { it.hashCode().toLong() == itemId }
                }
            }
        }

        // Forwards every pager callback to the indicator so the tab strip follows the current
        // page.
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator?.onPageScrollStateChanged(state)
            }
        })
        // Runs before any data arrives. With both lists empty and no titles yet, this builds the
        // two-tab layout.
        initPagerData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Gives each title its background: a clears it, c sets a drawable chosen by the tab's
     * position, and b and d do nothing.
     */
    class TitleBackgroundListener(
        private val view: CommonPagerTitleView,
        val fragment: MissionCenterDialogFragment
    ) : CommonPagerTitleView.OnPagerTitleChangeListener {

        override fun onDeselected(index: Int, totalCount: Int) {
            view.background = null
        }

        /**
         * With three tabs, index 0 gets the left image, index 2 the right and index 1 the center;
         * with two tabs only the left and right images are used.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            view.background = if (index == 0)
                ContextCompat.getDrawable(fragment.mContext, R.mipmap.bg_mission_center_indicator_left)
            else if (index == fragment.titles.size - 1)
                ContextCompat.getDrawable(fragment.mContext, R.mipmap.bg_mission_center_indicator_right)
            else
                ContextCompat.getDrawable(fragment.mContext, R.mipmap.bg_mission_center_indicator_center)
        }

        override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}

        override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {}
    }

    /**
     * Runs each time the dialog resumes, so the lists are refetched whenever the user comes back
     * to it.
     */
    override fun onResume() {
        super.onResume()
        requestTaskList()
    }

    /**
     * Full width, 400 dp tall, anchored to the bottom, and animated with bottomToTopAnim.
     */
    override fun setWindowAttributes(window: Window?) {
        window?.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = DensityUtils2.dpToPx(400)
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    /**
     * Lets the dialog be cancelled, presumably by back press or an outside touch depending on the
     * base class.
     */
    override fun canCancel(): Boolean {
        return true
    }
}

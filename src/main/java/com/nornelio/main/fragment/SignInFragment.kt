/*
 * Shows a seven-day sign-in grid and lets the user sign in for today by tapping any day in it.
 * lazyLoad fetches the sign data. updateSignList then reads bonus_day from the JSON, builds seven
 * day entries and, on its first run, creates the adapter and wires its clicks to requestSign. When
 * a sign-in succeeds, requestSign marks the cached user's todaySignTask, posts DailySignEvent and
 * calls the listener. It then moves the adapter's sign day forward by one and shows the bonus
 * dialog for that day. bonusDay is shared state, so a sign request always uses the count from the
 * last successful load.
 */
package com.nornelio.main.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.AnchorApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.base.BaseFragment
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.ErrorLogHelper
import com.nornelio.common.utils.LogHelper
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.R
import com.nornelio.main.adapter.SignDailyAdapter
import com.nornelio.main.bean.CopDayBean
import com.nornelio.main.dialog.DailyBonusDialogFragment
import event.DailySignEvent
import org.greenrobot.eventbus.EventBus

class SignInFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    /**
     * Days already signed, read from user_bonus.bonus_day. It keeps its previous value (0 at
     * first) when the key or object is absent.
     */
    private var bonusDay = 0
    private var adapter: SignDailyAdapter? = null
    /**
     * Runs after a successful sign-in. It defaults to a no-op so it can be invoked before any
     * listener is set.
     */
    private var onSignListener: () -> Unit = { }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sign_in
    }

    override fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recycler_day)
        // Four columns with day 7 spanning two: days 1 to 4 fill the first row, and days 5, 6 and
        // the double-width day 7 fill the second.
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // The seventh day takes two columns
            override fun getSpanSize(position: Int): Int {
                return if (position == 6) 2 else 1
            }
        })
        recyclerView?.layoutManager = layoutManager
    }

    override fun lazyLoad() {
        loadSignInfo()
    }

    private fun requestSign() {
        AnchorApi.signIn(object :
            HttpCallback() {
            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                if (code == 0) {
                    var bean = CommonAppConfig.getInstance().userInfo
                    if (bean != null) {
                        bean.todaySignTask = 1
                    }
                    EventBus.getDefault().post(DailySignEvent())
                    if (onSignListener != null) {
                        onSignListener!!.invoke()
                    }

                    if (adapter != null) {
                        // bonusDay + 1 is the day just signed. For example, with bonusDay 2, day 3
                        // becomes the signed day and the dialog shows day 3. bonusDay itself stays
                        // unchanged until the next load.
                        adapter!!.setSignDay(bonusDay + 1)
                    }
                    var fragment = DailyBonusDialogFragment()
                    fragment.setDay(bonusDay + 1)
                    fragment.show(childFragmentManager, "dailyBonusDialogFragment")

                } else {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    private fun loadSignInfo() {
        LogHelper.logDebug("daily-->任务中心-请求签到数据@@@@")

        AnchorApi.getSignInfo(object :
            HttpCallback() {
            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                // Only the first string of the response carries the sign data. A non-zero code or
                // an empty array shows the server message instead.
                if (code == 0 && info.size != 0 && info[0] != null) {
                    updateSignList(true, info[0])
                } else {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    fun setOnSignListener(impl: () -> Unit) {
        this.onSignListener = impl
    }

    private fun updateSignList(showToast: Boolean, data: String) {
        // Returns with no change for empty data, or when the fragment has no context, since the
        // adapter and decoration need one.
        if (TextUtils.isEmpty(data)) {
            return
        }
        if (context == null) {
            return
        }
        try {
            val obj = JSON.parseObject(data)
            if (obj.containsKey("user_bonus")) {
                val userBonus = obj.getJSONObject("user_bonus")
                if (userBonus != null) {
                    if (userBonus.containsKey("bonus_day")) {
                        bonusDay = userBonus.getIntValue("bonus_day")
                    }
                }
            }
            // One entry per day of the week; days before bonusDay are already signed
            val list = ArrayList<CopDayBean>()
            // Worked example: with bonusDay 3, days 1 to 3 get have = 1 and days 4 to 7 get have =
            // 0, and every entry carries signDay 3.
            for (i in 0 until 7) {
                val copDayBean = CopDayBean()
                copDayBean.signDay = bonusDay
                copDayBean.have = if (i < bonusDay) 1 else 0
                copDayBean.name = (i + 1).toString()
                list.add(copDayBean)
            }
            // The adapter and item decoration are created only once. Later loads just replace the
            // items, so the decoration is never added twice.
            if (adapter == null) {
                adapter = SignDailyAdapter(context)
                // A tap on any day sends the same sign request, whichever item was clicked.
                adapter!!.setOnItemClickListener { _, _ ->
                    requestSign()
                }
                ItemDecoration(context, 0, 12f, 12f).apply {
                    recyclerView?.addItemDecoration(this)
                }
                if (recyclerView != null) {
                    recyclerView!!.adapter = adapter
                }
            }
            adapter!!.replaceItems(list)
            adapter!!.setSignDay(bonusDay)
        } catch (e: JSONException) {
            ErrorLogHelper.logException("MissionCenterA:", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnchorApi.cancelRequest("requestBonus")
    }
}

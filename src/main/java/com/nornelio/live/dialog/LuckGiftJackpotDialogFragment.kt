/*
 * Shows a bottom-sheet jackpot dialog with the user's seven-digit lucky balance, a nine-digit best
 * pool, two ten-slot rankings, a countdown and a rules page in a WebView. onActivityCreated binds
 * the views, starts the list request and builds the digit adapters, then registers on EventBus;
 * the list response fills the countdown, the user panel, both rankings and the rules page.
 * JackpotEvent posts animate changed balance digits and, for type 1, reload the whole list.
 * Claiming resets the best pool to zeros and asks the hosting LiveActivity to show a result
 * dialog. onDestroy unregisters, cancels requests, frees the WebView and stops the timer.
 */
package com.nornelio.live.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.robinhood.ticker.TickerView
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.JsonLog
import com.nornelio.common.utils.TimeFormatter
import com.nornelio.common.views.FrameAvatar
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.adapter.LiveGiftLuckDetialsTop3LastAdapter
import com.nornelio.live.adapter.LiveGiftLuckDetialsTop3NowAdapter
import com.nornelio.live.adapter.LiveGiftLuckDetialsTop7Adapter
import com.nornelio.live.adapter.LiveGiftLuckNumberAdapter
import com.nornelio.live.bean.LuckGiftListBean
import com.nornelio.live.views.ScrollWebView
import event.JackpotEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener for the back and claim buttons, and as an EventBus subscriber for
 * jackpot updates.
 */
class LuckGiftJackpotDialogFragment : AbsDialogFragment(), View.OnClickListener {

    private var rvLuckyNumber: RecyclerView? = null   // 我的幸运号码
    private var rvLuckGiftMax: RecyclerView? = null   // 我的最大奖池
    /**
     * The three "now" lists and the three "last" lists each show one ten-slot ranking split three,
     * four and three across their RecyclerViews.
     */
    private var rvTopNow1: RecyclerView? = null       // 当前要领取数量 3
    private var rvTopNow2: RecyclerView? = null       // 当前要领取数量 4
    private var rvTopNow3: RecyclerView? = null       // 当前要领取数量 3
    private var rvTopLast1: RecyclerView? = null       // 最幸运 数量 3
    private var rvTopLast2: RecyclerView? = null       // 最幸运 数量 4
    private var rvTopLast3: RecyclerView? = null       // 最幸运 数量 3
    private var ivBack: ImageView? = null
    private var ivGet: ImageView? = null
    private var tickerDigit1: TickerView? = null
    private var tickerDigit2: TickerView? = null
    private var tickerDigit3: TickerView? = null
    private var tickerDigit4: TickerView? = null
    private var avatarHead: FrameAvatar? = null
    private var nameText: TextView? = null
    private var webView: ScrollWebView? = null

    /**
     * Holds nine digits of the user's total_score; it is created in initLuckyNumbers and filled by
     * applyUserSelf, and claiming resets it to zeros.
     */
    private var maxNumberAdapter: LiveGiftLuckNumberAdapter? = null

    private var topNowAdapter3: LiveGiftLuckDetialsTop3NowAdapter? = null
    private var topNowAdapterA: LiveGiftLuckDetialsTop7Adapter? = null
    private var topNowAdapterB: LiveGiftLuckDetialsTop7Adapter? = null

    private var topLastAdapter3: LiveGiftLuckDetialsTop3LastAdapter? = null
    private var topLastAdapterA: LiveGiftLuckDetialsTop7Adapter? = null
    private var topLastAdapterB: LiveGiftLuckDetialsTop7Adapter? = null
    /**
     * Holds seven digits of the stored lucky balance; updateJackpot later refreshes single items
     * of it instead of replacing the whole list.
     */
    private var balanceAdapter: LiveGiftLuckNumberAdapter? = null  // 在界面更新奖池

    /**
     * Kept in a field so onDestroy can cancel it; each list load replaces it with a new timer.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.lucky_gift_luck_gift_jackpot_dialog
    }

    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 初始化 绑定 UI 控件
        rvLuckyNumber = findViewById(R.id.rv_lucky_number) as RecyclerView?
        rvLuckGiftMax = findViewById(R.id.rv_luck_gift_max) as RecyclerView?
        rvTopNow1 = findViewById(R.id.rv_top_now_1) as RecyclerView?
        rvTopNow2 = findViewById(R.id.rv_top_now_2) as RecyclerView?
        rvTopNow3 = findViewById(R.id.rv_top_now_3) as RecyclerView?
        rvTopLast1 = findViewById(R.id.rv_top_last_1) as RecyclerView?
        rvTopLast2 = findViewById(R.id.rv_top_last_2) as RecyclerView?
        rvTopLast3 = findViewById(R.id.rv_top_last_3) as RecyclerView?
        tickerDigit1 = findViewById(R.id.ticker_01) as TickerView?
        tickerDigit2 = findViewById(R.id.ticker_02) as TickerView?
        tickerDigit3 = findViewById(R.id.ticker_03) as TickerView?
        tickerDigit4 = findViewById(R.id.ticker_04) as TickerView?
        avatarHead = findViewById(R.id.iv_head) as FrameAvatar?
        nameText = findViewById(R.id.tv_name) as TextView?
        ivBack = findViewById(R.id.iv_back) as ImageView?
        ivGet = findViewById(R.id.iv_get) as ImageView?
        webView = findViewById(R.id.web_view) as ScrollWebView?

        ivBack?.setOnClickListener(this)
        ivGet?.setOnClickListener(this)

        // One typeface from the app's assets is shared by all four countdown tickers so the digits
        // match.
        val face = Typeface.createFromAsset(BaseAppContext.instance.assets, "luck_number.ttf")
        tickerDigit1?.setTypeface(face)
        tickerDigit2?.setTypeface(face)
        tickerDigit3?.setTypeface(face)
        tickerDigit4?.setTypeface(face)

        // 获取 所有展现列表的列表
        loadLuckyList()

        // 初始化 幸运号码与最大奖池
        initLuckyNumbers()

        // 注册 事件总线
        EventBus.getDefault().register(this)

        // setup WebView
        setupWebView()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back -> { // Back 返回
                dismiss()
            }
            R.id.iv_get -> { // 领取
                claimLuckyReward()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解绑 事件总线
        EventBus.getDefault().unregister(this)
        // Requests under these two tags are cancelled so a late response does not reach a dialog
        // being torn down.
        CommonHttpUtil.cancel("GetLuckyList")
        CommonHttpUtil.cancel("GetLuckyReward")

        // WebView 释放
        webView?.apply {
            stopLoading()
            clearHistory()
            clearView()
            removeAllViews()
            destroy()
        }

        // 取消并停止计时器
        countDownTimer?.cancel()
        // Clearing the field leaves no cancelled timer behind to be cancelled again.
        countDownTimer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 动态奖池 更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJackpotEvent(event: JackpotEvent) {
        // The event carries the new balance and the previous one, and the order of the two
        // arguments matters because updateJackpot compares them digit by digit.
        updateJackpot(event.balance, event.lastBalance)
        // type 为 1 时 刷新列表
        if(event.type == 1) loadLuckyList()
    }

    /**
     * Turns the window into a full-width panel 500dp tall pinned to the bottom, with a
     * bottom-to-top animation.
     */
    override fun setWindowAttributes(window: Window?) {
        val params: WindowManager.LayoutParams? = window?.attributes
        window?.setWindowAnimations(R.style.bottomToTopAnim)
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = DensityUtils2.dp2px(500)
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * 网络请求相关：获取所有展示列表
     */
    private fun loadLuckyList() {
        CommonHttpUtil.getLuckyList(object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                // Only a zero code with a non-null first info entry is parsed; any other response
                // leaves the dialog as it is.
                if (code == 0 && info.isNotEmpty() && info[0] != null) {
                    try {
                        // A JSON parse failure is only logged, so on bad data the timer, rankings
                        // and rules page stay as they were.
                        val bean = JSON.parseObject(info[0], LuckGiftListBean::class.java)

                        // 启动计时器
                        startCountdownTimer(bean.last_time.toLong())

                        // 个人中心栏赋值 与 最大中奖赋值
                        applyUserSelf(bean.user_self)

                        // 当前要领取的数量排行
                        bindTopNowAdapters(bean.list)

                        // 最幸运中奖的数量排行
                        bindTopLastAdapters(bean.list_2)

                        // webView 加载规则页面
                        webView?.loadUrl(bean.rules)

                    } catch (e: JSONException) {
                        JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据转换失败:" + e.message)
                    }
                }
            }
        })
    }

    /**
     * 网络请求相关：获取领取
     */
    private fun claimLuckyReward() {
        // Success returns no data, so the dialog updates locally; every other code shows result
        // dialog 0 through the host activity, which must be a LiveActivity for the casts to pass.
        CommonHttpUtil.getLuckyReward(object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String, info: Array<String>) {
                if (code == 0) {
                    try {// 成功时没有 data 直接给提示就可以
                        // 最大奖池 金额全部设置0
                        maxNumberAdapter?.setHighlightPosition(9)
                        // Nine zeros with highlight position 9 match the cleared state that
                        // applyUserSelf builds for a total_score of 0.
                        maxNumberAdapter?.setNewData(mutableListOf(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L , 0L))
                        (mContext as LiveActivity).showLuckResultDialog(1)
                    } catch (e: JSONException) {
                        JsonLog.logJson("LiveGiftGiftViewHolder getCoin JSON数据转换失败:" + e.message)
                    }
                } else {// 失败时给提示
                    (mContext as LiveActivity).showLuckResultDialog(0)
                }
            }
        })
    }

    // 启动计时器
    private fun startCountdownTimer(totalSeconds: Long) {
        // The server time is in seconds, so it is scaled to milliseconds, and the timer ticks once
        // a minute because only hours and minutes are shown.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalSeconds * 1000, 60 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // The first four characters of the formatted time go one per ticker; a string
                    // shorter than four characters makes substring throw, and the empty catch
                    // skips that tick.
                    var time = TimeFormatter.formatHourMinute(millisUntilFinished/1000)

                    tickerDigit1?.text = time?.substring(0, 1)
                    tickerDigit2?.text = time?.substring(1, 2)
                    tickerDigit3?.text = time?.substring(2, 3)
                    tickerDigit4?.text = time?.substring(3, 4)
                } catch (e: Exception) { }
            }

            // When the countdown runs out the dialog closes itself.
            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer?.start()
    }

    // 设置排行列表 - 最幸运中奖的数量
    private fun bindTopLastAdapters(list: List<LuckGiftListBean.ListBean>) {
        // The elvis keeps one adapter instance across repeated loads (type 1 events), while the
        // layout managers are built again on every call.
        topLastAdapter3 = topLastAdapter3 ?: LiveGiftLuckDetialsTop3LastAdapter(null)
        rvTopLast1?.layoutManager = GridLayoutManager(mContext, 3)
        rvTopLast1?.adapter = topLastAdapter3

        topLastAdapterA = topLastAdapterA ?: LiveGiftLuckDetialsTop7Adapter(null, false)
        topLastAdapterB = topLastAdapterB ?: LiveGiftLuckDetialsTop7Adapter(null, false)
        rvTopLast2?.layoutManager = GridLayoutManager(mContext, 4)
        rvTopLast2?.adapter = topLastAdapterA
        rvTopLast3?.layoutManager = GridLayoutManager(mContext, 3)
        rvTopLast3?.adapter = topLastAdapterB

        // Ten slots always reach the adapters, whatever the list length; for a list of 5 entries,
        // slots 0–4 hold entries and 5–9 stay null, so the top list gets 0–2, the middle list 3–6
        // and the last list 7–9.
        val tempList = mutableListOf<LuckGiftListBean.ListBean?>(null, null, null, null, null, null, null, null, null, null)
        list.forEachIndexed { index, listBean -> tempList[index] = listBean }

        // 前三名
        topLastAdapter3?.setNewData(tempList.subList(0, 3))
        // 第4-7名
        topLastAdapterA?.setNewData(tempList.subList(3, 7))
        // 第8名之后
        topLastAdapterB?.setNewData(tempList.subList(7, tempList.size))
    }

    // 设置排行列表 - 当前要领取的数量
    private fun bindTopNowAdapters(list: List<LuckGiftListBean.ListBean>) {
        // Same three-four-three split as bindTopLastAdapters, but the two seven-slot adapters are
        // built without the false flag passed there.
        topNowAdapter3 = topNowAdapter3 ?: LiveGiftLuckDetialsTop3NowAdapter(null)
        rvTopNow1?.layoutManager = GridLayoutManager(mContext, 3)
        rvTopNow1?.adapter = topNowAdapter3

        topNowAdapterA = topNowAdapterA ?: LiveGiftLuckDetialsTop7Adapter(null)
        topNowAdapterB = topNowAdapterB ?: LiveGiftLuckDetialsTop7Adapter(null)
        rvTopNow2?.layoutManager = GridLayoutManager(mContext, 4)
        rvTopNow2?.adapter = topNowAdapterA
        rvTopNow3?.layoutManager = GridLayoutManager(mContext, 3)
        rvTopNow3?.adapter = topNowAdapterB

        // Ranks after the end of the server list stay null, so every slot of the ten-slot layout
        // still gets an item.
        val tempList = mutableListOf<LuckGiftListBean.ListBean?>(null, null, null, null, null, null, null, null, null, null)
        list.forEachIndexed { index, listBean -> tempList[index] = listBean }


        // 前三名
        topNowAdapter3?.setNewData(tempList.subList(0, 3))
        // 第4-7名
        topNowAdapterA?.setNewData(tempList.subList(3, 7))
        // 第8名之后
        topNowAdapterB?.setNewData(tempList.subList(7, tempList.size))
    }

    // 初始化 幸运号码与最大奖池
    private fun initLuckyNumbers() {
        // 我的幸运号码
        balanceAdapter = balanceAdapter ?: LiveGiftLuckNumberAdapter(null)
        // A horizontal LinearLayoutManager lays the digit adapter out as one row, one item per
        // digit.
        val balanceManager = LinearLayoutManager(mContext)
        balanceManager.orientation = LinearLayoutManager.HORIZONTAL
        rvLuckyNumber?.layoutManager = balanceManager
        rvLuckyNumber?.adapter = balanceAdapter

        // 幸运号码 - 赋值和高亮
        val balance = CommonAppConfig.getInstance().luckGiftBalance.toLong()
        // The highlight marks the first significant digit: for balance 305 the digits are
        // [0,0,0,0,3,0,5] and the position is 7 − 3 = 4; a zero balance gives 7, one past the last
        // index.
        balanceAdapter?.setHighlightPosition(if (balance == 0L) 7 else 7 - balance.toString().length)
        // Each digit is taken by dividing by a power of ten and taking the remainder mod 10, so
        // only seven digits are kept and higher ones are dropped.
        balanceAdapter?.setNewData(mutableListOf<Long>().apply {
            add(balance /  1000000 % 10)
            add(balance /  100000  % 10)
            add(balance /  10000   % 10)
            add(balance /  1000    % 10)
            add(balance /  100     % 10)
            add(balance /  10      % 10)
            add(balance            % 10)
        })

        // 我的最大奖池
        maxNumberAdapter = maxNumberAdapter ?: LiveGiftLuckNumberAdapter(null, true)
        val maxManager = LinearLayoutManager(mContext)
        maxManager.orientation = LinearLayoutManager.HORIZONTAL
        rvLuckGiftMax?.layoutManager = maxManager
        rvLuckGiftMax?.adapter = maxNumberAdapter

    }

    // setup WebView
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        @SuppressLint("SetJavaScriptEnabled")
        val settings = webView?.settings!!
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // File access, including from file URLs, is switched off, while JavaScript, DOM storage
        // and popup windows stay on for the rules page.
        settings.allowFileAccess = false
        settings.builtInZoomControls = false
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportMultipleWindows(true)
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        settings.setSupportZoom(false)
        // LOAD_NO_CACHE makes the rules page load fresh each time instead of from the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView?.settings?.allowUniversalAccessFromFileURLs = false
        webView?.settings?.allowFileAccessFromFileURLs = false
        // Mixed-content mode exists only from API 21 on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView?.settings?.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }

        // A fully transparent colour and background alpha let the dialog's own background show
        // through the page.
        webView?.setBackgroundColor(0x00000000)
        webView?.background?.setAlpha(0)
    }

    // 显示 头像名称 以及 最大
    private fun applyUserSelf(user: LuckGiftListBean.UserSelfBean?) {
        // A null user leaves the avatar, name and best pool as they were.
        if (user == null) return

        // 头像姓名赋值
        avatarHead?.setAvatar(user.avatar)
        nameText?.text = user.name

        // 设置 最大高亮
        maxNumberAdapter?.setHighlightPosition(
            if (user.total_score == 0L) 9
            else 9 - "${user.total_score}".length
        )

        // 最大奖池赋值
        maxNumberAdapter?.setNewData(mutableListOf<Long>().apply {
            // Nine digits are taken most significant first, matching the nine zeros the claim path
            // writes.
            val total = user.total_score
            add(total /  100000000 % 10)
            add(total /  10000000  % 10)
            add(total /  1000000   % 10)
            add(total /  100000 % 10)
            add(total /  10000  % 10)
            add(total /  1000   % 10)
            add(total /  100    % 10)
            add(total /  10     % 10)
            add(total           % 10)
        })
    }

    // 【动态】更新奖池（涉及高亮效果）
    private fun updateJackpot(balance: Long, lastBalance: Long) {
        // lastDigits holds the seven digits of the previous balance and newDigits those of the new
        // one, both most significant first.
        val lastDigits = mutableListOf<Long>()
        val newDigits = mutableListOf<Long>()

        lastDigits.add((lastBalance /  1000000 % 10))
        lastDigits.add((lastBalance /  100000  % 10))
        lastDigits.add((lastBalance /  10000   % 10))
        lastDigits.add((lastBalance /  1000    % 10))
        lastDigits.add((lastBalance /  100     % 10))
        lastDigits.add((lastBalance /  10      % 10))
        lastDigits.add((lastBalance            % 10))

        newDigits.add((balance /  1000000 % 10))
        newDigits.add((balance /  100000  % 10))
        newDigits.add((balance /  10000   % 10))
        newDigits.add((balance /  1000    % 10))
        newDigits.add((balance /  100     % 10))
        newDigits.add((balance /  10      % 10))
        newDigits.add((balance            % 10))

        // 高亮起始位置
        val highlightStart = 7 - balance.toString().length

        // Every position from the first differing digit to the end is marked as changed: going
        // from 1299 to 1300 gives [0,0,0,1,2,9,9] against [0,0,0,1,3,0,0], so positions 4, 5 and 6
        // are marked.
        val diffPositions = mutableListOf<Int>()
        var foundFirstDifference = false

        // 遍历数组，找到第一个不同的数字及其位置
        for (i in lastDigits.indices) {
            if (!foundFirstDifference) {
                if (lastDigits[i] != newDigits[i]) {
                    foundFirstDifference = true
                    diffPositions.add(i)
                }
            } else {
                // 如果已经找到第一个不同的数字，后续所有位置都要添加
                diffPositions.add(i)
            }
        }

       // Each changed position gets a notifyItemChanged whose payload is its new digit as a
       // string, so only those items are rebound; from the example, highlightStart is 7 − 4 = 3
       // and the payloads are "3", "0" and "0".
       for(i in diffPositions.indices) {
           // 设置待亮位置
           balanceAdapter?.setHighlightPosition(if (balance == 0L) 7 else highlightStart)
           // 第一个不同的数字，加入待亮色的数字
           balanceAdapter?.notifyItemChanged(diffPositions[i], newDigits[diffPositions[i]].toString())
       }

        // 保存金额数据
        CommonAppConfig.getInstance().luckGiftBalance = balance
    }
}

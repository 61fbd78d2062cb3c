/*
 * Runs one betting round after another for a slot-reel game. loadGameInfo fetches the round from
 * GameApi and fills in the stakes, bet slots, bonus boxes, history and balance. It then calls
 * initGameState, which either counts down while bets are open or draws at once through openGreedy.
 * openGreedy polls until a winning number arrives, and spinSlots scrolls the reel to it. When the
 * reel goes idle, showRewardPop highlights the winners and shows a dialog, and
 * RewardCountDownTimer closes it and calls loadGameInfo again. Work started from network callbacks
 * runs in scope, which onDestroy cancels along with both timers and the named requests.
 */
package game.greedy

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.sharesdk.R
import cn.sharesdk.databinding.ViewGreedyBinding

import com.alibaba.fastjson.JSON
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.custom.AnimationImageView
import com.nornelio.common.http.game_net.GameHttpCallBack
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringUtils
import com.nornelio.common.utils.ToastUtil

import app.game.BaseGameView
import app.game.GameApi
import app.game.GameSession
import app.game.SoundPlayer
import app.game.res.CoinFormatter
import app.game.res.GreedyIconMapper

import game.bean.GreedyInfo
import game.bean.GreedyOpenBean
import game.bean.GreedyPot
import game.view.JackpotLinearLayoutManger

import java.text.MessageFormat
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import live.callback.TextCallback

class CrazyGreedyViewHolder(context: Context, parentView: ViewGroup) :
    BaseGameView<ViewGreedyBinding>(context, parentView) {

    /**
     * Receives taps on the close button and on the coin area; while null, those taps do nothing.
     */
    var callback: GreedyCallback? = null

    /**
     * Set through setListener and told the payout after each reward popup; null skips that report.
     */
    private var listener: TextCallback? = null

    //当前本局的游戏状态，为 1 时可下注
    private var gameState = 0

    //当前用户金币数
    private var coin = 0L

    private var historyAdapter: GreedyHistoryAdapter? = null

    /**
     * Latest draw result from openGreedy. The reel's idle listener shows the popup only when this
     * is non-null, and showRewardPop also needs its win_num to be non-null.
     */
    private var openBean: GreedyOpenBean? = null

    /**
     * Rebuilt on every spin. showHistory reads its null state to tell that the reel has not been
     * set up yet, so only the first load builds the reel from history.
     */
    private var greedyAdapter: GreedyAdapter? = null

    /**
     * The eleven reel symbols, built once with ids 1 to 9 plus 101 and 102. They are shuffled in
     * place before every reel setup, so the symbol order changes each round.
     */
    private var pots: MutableList<GreedyPot>? = null

    /**
     * The popup currently on screen. RewardCountDownTimer updates it every tick and dismisses it
     * when done, and onDestroy also dismisses it.
     */
    private var rewardDialog: CrazyGreedyRewardDialogFragment? = null
    /**
     * Stake steps indexed by selectGrade; with these defaults, index 2 selects 1000. loadGameInfo
     * may replace the contents with the server's coin_type list and keeps the same index.
     */
    private val grades = arrayListOf(10, 100, 1000, 5000, 10000)
    private var selectGrade = 0
    /**
     * Round id taken from loadGameInfo and sent with every join and open request; openGreedy
     * returns at once while it is null or empty.
     */
    private var greedyNum: String? = ""

    /**
     * Coroutines launched here run on the main thread, so view updates from network callbacks and
     * timer ticks are posted through it. Cancelling it also ends pending polling delays and popup
     * sequences.
     */
    private val scope = MainScope()

    override fun createBinding(): ViewGreedyBinding {
        return ViewGreedyBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelled first so that no queued retry, popup or tick update runs after the view is
        // torn down.
        scope.cancel()

        rewardDialog?.dismiss()

        viewBinding.recyclerView.stopScroll()

        countDownTimer?.cancel()
        rewardTimer?.cancel()

        //清空音乐
        GameSession.getInstance().release()

        // Each request tag used by this screen is cancelled here; a new request kind needs its tag
        // added to this list.
        GameApi.cancelRequest("Greedy.Load")
        GameApi.cancelRequest("Greedy.hot")
        GameApi.cancelRequest("Greedy.join")
        GameApi.cancelRequest("Greedy.open")
        GameApi.cancelRequest("Greedy.OpenBox")
        GameApi.cancelRequest("Greedy.daily")
    }

    override fun initView() {
        // Listeners are bound before the first load so that the slots respond as soon as the data
        // arrives; loadGameInfo starts the round loop.
        bindClickListeners()
        loadGameInfo()

        GameSession.getInstance().init(context, 0)
    }

    /**
     * The balance is checked before the state, so a low balance opens recharge even outside the
     * betting window. For example, with coin 500 and the 1000 stake selected, recharge opens. A
     * closed round with enough coins returns false without any message.
     */
    private fun checkCanJoin(): Boolean {
        if (coin < grades[selectGrade]) {
            RechargeNavigator.openRecharge(context)
            return false
        } else if (gameState != 1) {
            return false
        }
        return true
    }

    /**
     * 初始化事件
     */
    private fun bindClickListeners() {
        val clickL = object : View.OnClickListener {
            override fun onClick(v: View) {
                // Every tap, including mute and close, is dropped while there is no network.
                if (!isNetworkAvailable()) return

                if (v == viewBinding.viewMusic) {
                    //切换静音并更新图标
                    soundMuted = !soundMuted
                    viewBinding.viewMusic.setBackgroundResource(
                        if (soundMuted) R.mipmap.ic_greedy_music_close else R.mipmap.ic_greedy_music
                    )
                    if (soundMuted) {
                        // autoPause and autoResume act on all active streams of the shared
                        // SoundPool, so current sounds stop or restart along with the icon.
                        SoundPlayer.INSTANCE.soundPool.autoPause()
                    } else {
                        SoundPlayer.INSTANCE.soundPool.autoResume()
                    }
                } else if (v == viewBinding.viewCut) {
                    //点击减
                    if (selectGrade > 0 && selectGrade <= grades.size - 1) {
                        viewBinding.gradeText.setText(MessageFormat.format("{0}", grades[--selectGrade]))
                    }
                } else if (v == viewBinding.viewAdd) {
                    // Stops at the last index. For example, from index 3 of the five defaults it
                    // moves to 4 and shows 10000.
                    if (selectGrade < grades.size - 1) {
                        viewBinding.gradeText.setText(MessageFormat.format("{0}", grades[++selectGrade]))
                    }
                } else if (v == viewBinding.item1) {
                    if (checkCanJoin()) {
                        // The slot's tag holds the bet type that bindTimes wrote from the server
                        // list. The paired tvCoin view gets the running total of stakes for that
                        // slot.
                        val type = viewBinding.item1.tag as Int
                        joinGame(type, viewBinding.tvCoin1)
                    }
                } else if (v == viewBinding.item2) {
                    if (checkCanJoin()) {
                        val type = viewBinding.item2.tag as Int
                        joinGame(type, viewBinding.tvCoin2)
                    }
                } else if (v == viewBinding.item3) {
                    if (checkCanJoin()) {
                        val type = viewBinding.item3.tag as Int
                        joinGame(type, viewBinding.tvCoin3)
                    }
                } else if (v == viewBinding.item4) {
                    if (checkCanJoin()) {
                        val type = viewBinding.item4.tag as Int
                        joinGame(type, viewBinding.tvCoin4)
                    }
                } else if (v == viewBinding.item5) {
                    if (checkCanJoin()) {
                        val type = viewBinding.item5.tag as Int
                        joinGame(type, viewBinding.tvCoin5)
                    }
                } else if (v == viewBinding.item6) {
                    if (checkCanJoin()) {
                        val type = viewBinding.item6.tag as Int
                        joinGame(type, viewBinding.tvCoin6)
                    }
                } else if (v == viewBinding.item7) {
                    if (checkCanJoin()) {
                        val type = viewBinding.item7.tag as Int
                        joinGame(type, viewBinding.tvCoin7)
                    }
                } else if (v == viewBinding.item8) {
                    if (checkCanJoin()) {
                        val type = viewBinding.item8.tag as Int
                        joinGame(type, viewBinding.tvCoin8)
                    }
                } else if (v == viewBinding.viewClose) {
                    // Closing is left to the host through callback.
                    if (callback != null) callback!!.close()
                } else if (v == viewBinding.llCoin) {
                    if (callback != null) {
                        callback!!.onCoinClick()
                    }
                }
            }
        }

        viewBinding.viewCut.setOnClickListener(clickL)
        viewBinding.viewAdd.setOnClickListener(clickL)
        viewBinding.llCoin.setOnClickListener(clickL)
        viewBinding.item1.setOnClickListener(clickL)
        viewBinding.item3.setOnClickListener(clickL)
        viewBinding.item2.setOnClickListener(clickL)
        viewBinding.item4.setOnClickListener(clickL)
        viewBinding.item5.setOnClickListener(clickL)
        viewBinding.item6.setOnClickListener(clickL)
        viewBinding.item7.setOnClickListener(clickL)
        viewBinding.item8.setOnClickListener(clickL)
        viewBinding.viewMusic.setOnClickListener(clickL)
        viewBinding.viewClose.setOnClickListener(clickL)
        // The rules control shows the host's rules page.
        viewBinding.root.findViewById<View>(R.id.view_rule).setOnClickListener { callback?.onRuleClick() }
    }

    /**
     * 初始化当前游戏状态信息
     */
    private fun initGameState(gameState: Int, time: Int) {
        // Stored before branching so that checkCanJoin sees the new state while the countdown
        // runs.
        this.gameState = gameState
        //状态为 1 时倒计时结束后开奖，否则直接开奖
        if (this.gameState == 1) {
            var showAni = false
            // Runs two seconds longer than the betting time and ticks every 100 ms. For time 15 it
            // lasts 17000 ms, and integer division makes the first tick read 16.
            countDownTimer = object : CountDownTimer((time + 2) * 1000L, 100) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = millisUntilFinished / 1000
                    scope.launch {
                        // Under six seconds the title is hidden once, the number pulses, and the
                        // text reads like "05"; earlier ticks read like "(12)s".
                        if (time < 6) {
                            // showAni is captured by this timer object, so the pulse is installed
                            // only once per countdown.
                            if (!showAni) {
                                showAni = true
                                viewBinding?.timeTitleText?.visibility = View.GONE
                                val scaleAnimation = ScaleAnimation(
                                    1.2f,
                                    0.9f,
                                    1.2f,
                                    0.9f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f,
                                )
                                scaleAnimation.interpolator = AccelerateDecelerateInterpolator()
                                scaleAnimation.duration = 600
                                scaleAnimation.repeatMode = Animation.REVERSE
                                scaleAnimation.repeatCount = Animation.INFINITE
                                viewBinding?.timeNumText?.animation = scaleAnimation
                            }
                            viewBinding?.timeNumText?.text = MessageFormat.format("0{0}", time)
                        } else {
                            viewBinding?.timeNumText?.text = MessageFormat.format("({0})s", time)
                        }
                    }
                }

                // Clears the pulse, shows the drawing text, and then asks the server for the
                // result.
                override fun onFinish() {
                    viewBinding?.timeNumText?.let {
                        it.animation?.cancel()
                        it.animation = null
                        it.text = context.getString(R.string.drawing)
                    }
                    openGreedy()
                }
            }
            countDownTimer?.start()
        } else {
            // States 2 and 3 leave too little time to bet, so the draw starts at once.
            viewBinding?.timeTitleText?.visibility = View.GONE
            viewBinding?.timeNumText?.text = context.getString(R.string.drawing)
            openGreedy()
        }
    }

    /**
     * 初始化滚动列表
     */
    private fun initRecycleView(index: Int) {
        // Sets up a new layout manager and adapter on each call, which happens only for the first
        // reel, from showHistory or spinSlots.
        viewBinding.recyclerView.layoutManager = JackpotLinearLayoutManger(context)
        greedyAdapter = GreedyAdapter(context)
        viewBinding.recyclerView.adapter = greedyAdapter

        // 初始化数据
        if (pots == null) {
            pots = ArrayList()
            for (i in 1 until 10) {
                pots!!.add(GreedyPot(i, GreedyIconMapper.getGreedyIcon(i)))
            }
            pots!!.add(GreedyPot(101, GreedyIconMapper.getGreedyIcon(101)))
            pots!!.add(GreedyPot(102, GreedyIconMapper.getGreedyIcon(102)))
        }

        // The reel gets the shuffled symbols and the first history entry as index.
        Collections.shuffle(pots!!)
        greedyAdapter?.setPots(pots)
        greedyAdapter?.insertResult(index)

        // 添加滚动监听器
        viewBinding.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The popup runs only on idle after a draw; while openBean is still null, idle
                // states do nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && openBean != null && openBean!!.win_num != "false") {
                    scope.launch {
                        // 当滚动结束时执行的代码
                        //停止老虎机声音
                        stopSound(R.raw.fruit_slots)
                        // showRewardPop suspends for its delay, so it needs the coroutine launched
                        // above.
                        showRewardPop()
                    }
                }
            }
        })
    }

    /**
     * 展示弹窗
     */
    private suspend fun showRewardPop() {
        // The result is taken and cleared once, so a later idle state does not show it again.
        val bean = openBean ?: return
        openBean = null
        //高亮中奖项后展示弹窗
        highlightItem(bean.win_num!!)

        // Keeps the highlighted slots in view for two seconds before the sound and dialog.
        // Cancelling scope ends the sequence here.
        delay(2000)

        //播放结束音效
        playSoundOnce(R.raw.greedy_coin_end)

        //创建并显示对话框，5秒后自动关闭
        val supportFragmentManager = (context as AbsActivity).supportFragmentManager
        // A new dialog is made for each round; context must be an AbsActivity for the fragment
        // manager cast.
        rewardDialog = CrazyGreedyRewardDialogFragment()
        rewardDialog!!.setOpenBean(bean)
        rewardDialog!!.show(supportFragmentManager, "supportFragmentManager")
        //开始弹窗倒计时
        rewardTimer = RewardCountDownTimer(this)
        // From here the reward timer drives the dialog countdown and ends the round.
        rewardTimer!!.start()
        // Resets the round timer label while the dialog is shown.
        viewBinding?.timeTitleText?.visibility = View.VISIBLE
        viewBinding?.timeNumText?.text = "(0)s"
        // Reports out_coin, converted by StringUtils.toLongValue, together with a label string.
        if (listener != null) {
            listener!!.onUserAction(
                StringUtils.toLongValue(bean.user_greedy_info?.out_coin),
                context.getString(R.string.game_greedy_yaya)
            )
        }
    }

    /**
     * 弹窗时间
     */
    class RewardCountDownTimer(private val viewHolder: CrazyGreedyViewHolder) :
        CountDownTimer(5000, 100) {
        /**
         * Over 5000 ms, millisUntilFinished / 1000 truncates to values from 4 down to 0; for
         * example, millisUntilFinished of 4900 gives 4.
         */
        override fun onTick(millisUntilFinished: Long) {
            val time = millisUntilFinished / 1000
            //更新弹窗ui
            viewHolder.rewardDialog?.showCountdown(time.toInt())
        }

        /**
         * Dismissing and reloading here closes the round loop: the reload starts the next
         * countdown.
         */
        override fun onFinish() {
            //关闭弹窗并重新加载游戏信息
            viewHolder.rewardDialog?.dismiss()
            viewHolder.loadGameInfo()
        }
    }

    /**
     * 高亮中奖的下注项
     */
    private fun highlightItem(winNum: String) {
        // Win numbers "1" to "8" light one slot, "101" lights slots 1, 3, 5 and 7, and "102"
        // lights slots 2, 4, 6 and 8; any other value changes nothing. The highlights stay until
        // bindTimes resets the backgrounds on the next load.
        when (winNum) {
            "1" -> {
                viewBinding.viewItem1.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "2" -> {
                viewBinding.viewItem2.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "3" -> {
                viewBinding.viewItem3.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "4" -> {
                viewBinding.viewItem4.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "5" -> {
                viewBinding.viewItem5.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "6" -> {
                viewBinding.viewItem6.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "7" -> {
                viewBinding.viewItem7.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "8" -> {
                viewBinding.viewItem8.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "101" -> {
                viewBinding.viewItem1.setBackgroundResource(R.mipmap.ic_greedy_item_select)
                viewBinding.viewItem3.setBackgroundResource(R.mipmap.ic_greedy_item_select)
                viewBinding.viewItem5.setBackgroundResource(R.mipmap.ic_greedy_item_select)
                viewBinding.viewItem7.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }

            "102" -> {
                viewBinding.viewItem2.setBackgroundResource(R.mipmap.ic_greedy_item_select)
                viewBinding.viewItem4.setBackgroundResource(R.mipmap.ic_greedy_item_select)
                viewBinding.viewItem6.setBackgroundResource(R.mipmap.ic_greedy_item_select)
                viewBinding.viewItem8.setBackgroundResource(R.mipmap.ic_greedy_item_select)
            }
        }
    }

    /**
     * 滚轮
     * */
    private fun spinSlots(num: Int) {
        if (pots == null) initRecycleView(num)

        //清空回收池
        viewBinding.recyclerView.recycledViewPool.clear()
        //开始老虎机声音
        playSoundOnce(R.raw.fruit_slots)
        // 重新初始化数据
        greedyAdapter = GreedyAdapter(context)
        // Each spin gets a fresh adapter, so the reel starts from the top with a new shuffle.
        viewBinding.recyclerView.adapter = greedyAdapter

        Collections.shuffle(pots!!)
        greedyAdapter?.setPots(pots)
        // The winning number from openGreedy goes to the adapter before scrolling begins.
        greedyAdapter?.prependResult(num)

        // When this scroll ends, the idle state reaches the listener installed in initRecycleView,
        // which stops the reel sound and shows the popup.
        viewBinding.recyclerView.smoothScrollToPosition(110)
    }

    /**
     * 加入游戏
     */
    private fun joinGame(type: Int, joinTv: TextView) {
        // The stake is read when the slot is tapped. It is an Int, so it is subtracted directly
        // from coin.
        val stake = grades[selectGrade]
        GameApi.joinGreedy(greedyNum, type, stake, object : GameHttpCallBack() {
            override fun onSuccess(code: Int, msg: String?, info: String?) {
                // Only code 0 counts as an accepted bet; any other code shows the server message.
                if (code == 0) {
                    scope.launch {
                        // The tag holds the slot's running total, seeded by bindTimes from
                        // in_coin. For example, a tag of 1000 and a stake of 100 show 1100; with a
                        // null tag the total starts at the stake.
                        val oldTotal = joinTv.tag
                        //更新余额
                        coin -= stake
                        // Only the local balance and label change here; the next loadGameInfo
                        // replaces both with server values.
                        viewBinding.levelCoinText.text = "$coin"
                        joinTv.visibility = View.VISIBLE
                        if (oldTotal == null) {
                            joinTv.text = "$stake"
                            joinTv.tag = stake
                        } else {
                            val num = (oldTotal as Int) + stake
                            joinTv.text = "$num"
                            joinTv.tag = num
                        }
                    }
                } else {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    /**
     * 开奖
     */
    private fun openGreedy() {
        // Without a round id there is nothing to open, so the countdown simply ends.
        if (greedyNum.isNullOrEmpty()) return
        GameApi.openGreedy(greedyNum, object : GameHttpCallBack() {
            override fun onSuccess(code: Int, msg: String?, info: String?) {
                if (code == 0) {
                    openBean = JSON.parseObject(info, GreedyOpenBean::class.java)
                    // A win_num of "false" means the result is not ready, so this retries every
                    // two seconds through scope until a number arrives or scope is cancelled.
                    if (openBean!!.win_num == "false") {
                        scope.launch {
                            delay(2000)
                            openGreedy()
                        }
                    } else {
                        // The win number is parsed to an Int before spinning; for example, "101"
                        // becomes 101.
                        spinSlots(openBean!!.win_num!!.toInt())
                    }
                } else {
                    ToastUtil.showToast(msg)
                }
            }
        })
    }

    /**
     * 加载游戏信息
     */
    private fun loadGameInfo() {
        GameApi.loadGreedy(object : GameHttpCallBack() {
            override fun onSuccess(code: Int, msg: String?, info: String?) {
                if (code != 0) {
                    ToastUtil.showToast(msg)
                    return
                }
                val infoBean = JSON.parseObject(info, GreedyInfo::class.java)
                //设置宝箱
                val boxList = infoBean.box_coin
                val turnover = infoBean.box_limit
                // Must be set before initGameState below, because openGreedy reads it.
                greedyNum = infoBean.greedy_num
                updateBoxes(boxList, turnover)
                //换挡
                if (infoBean.coin_type != null && infoBean.coin_type!!.isNotEmpty()) {
                    grades.clear()
                    grades.addAll(infoBean.coin_type!!)
                    viewBinding.gradeText.text = "${grades[selectGrade]}"
                }
                //开奖记录
                val history = infoBean.greedy_history
                // On the first load this also builds the reel.
                showHistory(history)
                //押分
                timesList = infoBean.times
                bindTimes()
                //今日总输赢、当前金币
                coin = infoBean.coin
                viewBinding.winCoinText.text = "${infoBean.day_win_coin}"
                viewBinding.levelCoinText.text = "${infoBean.coin}"
                //倒计时
                val sec = infoBean.greedy_sec
                // The last ten seconds are not open for betting. With 25 seconds left, state 1
                // counts down 15 seconds on a 17-second timer; with 8 seconds the state is 2, and
                // with 4 it is 3, and both of those draw at once.
                if (sec <= 10) {
                    if (sec <= 5) {
                        initGameState(3, sec)
                    } else {
                        initGameState(2, sec)
                    }
                } else {
                    initGameState(1, sec - 10)
                }
            }
        })
    }

    private fun bindTimes() {
        // Needs exactly eight entries. Any other count leaves every slot as it was, including the
        // tags that joinGame reads.
        if (timesList != null && timesList!!.isNotEmpty() && timesList!!.size == 8) {
            //1
            val item1 = timesList!![0]
            viewBinding.item1.tag = item1.type
            // Entry i drives slot i+1. in_coin seeds the running total joinGame adds to, and state
            // 0 gives the normal background, which also clears the previous round's highlight.
            viewBinding.tvCoin1.tag = item1.in_coin
            viewBinding.timesText1.text = MessageFormat.format("{0}times", item1.times)
            viewBinding.viewItem1.setBackgroundResource(
                if (item1.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin1.visibility =
                if (item1.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image1.setImageResource(GreedyIconMapper.getGreedyIcon(item1.type))
            //2
            val item2 = timesList!![1]
            viewBinding.item2.tag = item2.type
            viewBinding.tvCoin2.tag = item2.in_coin
            viewBinding.timesText2.text = MessageFormat.format("{0}times", item2.times)
            viewBinding.viewItem2.setBackgroundResource(
                if (item2.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin2.visibility =
                if (item2.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image2.setImageResource(GreedyIconMapper.getGreedyIcon(item2.type))
            //3
            val item3 = timesList!![2]
            viewBinding.item3.tag = item3.type
            viewBinding.tvCoin3.tag = item3.in_coin
            viewBinding.timesText3.text = MessageFormat.format("{0}times", item3.times)
            viewBinding.viewItem3.setBackgroundResource(
                if (item3.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin3.visibility =
                if (item3.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image3.setImageResource(GreedyIconMapper.getGreedyIcon(item3.type))
            //4
            val item4 = timesList!![3]
            viewBinding.item4.tag = item4.type
            viewBinding.tvCoin4.tag = item4.in_coin
            viewBinding.timesText4.text = MessageFormat.format("{0}times", item4.times)
            viewBinding.viewItem4.setBackgroundResource(
                if (item4.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin4.visibility =
                if (item4.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image4.setImageResource(GreedyIconMapper.getGreedyIcon(item4.type))
            //5
            val item5 = timesList!![4]
            viewBinding.item5.tag = item5.type
            viewBinding.tvCoin5.tag = item5.in_coin
            viewBinding.timesText5.text = MessageFormat.format("{0}times", item5.times)
            viewBinding.viewItem5.setBackgroundResource(
                if (item5.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin5.visibility =
                if (item5.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image5.setImageResource(GreedyIconMapper.getGreedyIcon(item5.type))
            //6
            val item6 = timesList!![5]
            viewBinding.item6.tag = item6.type
            viewBinding.tvCoin6.tag = item6.in_coin
            viewBinding.timesText6.text = MessageFormat.format("{0}times", item6.times)
            viewBinding.viewItem6.setBackgroundResource(
                if (item6.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin6.visibility =
                if (item6.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image6.setImageResource(GreedyIconMapper.getGreedyIcon(item6.type))
            //7
            val item7 = timesList!![6]
            viewBinding.item7.tag = item7.type
            viewBinding.tvCoin7.tag = item7.in_coin
            viewBinding.timesText7.text = MessageFormat.format("{0}times", item7.times)
            viewBinding.viewItem7.setBackgroundResource(
                if (item7.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin7.visibility =
                if (item7.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image7.setImageResource(GreedyIconMapper.getGreedyIcon(item7.type))
            //8
            val item8 = timesList!![7]
            viewBinding.item8.tag = item8.type
            viewBinding.tvCoin8.tag = item8.in_coin
            viewBinding.timesText8.text = MessageFormat.format("{0}times", item8.times)
            viewBinding.viewItem8.setBackgroundResource(
                if (item8.state == 0) R.mipmap.ic_greedy_item_normal else R.mipmap.ic_greedy_item_select
            )
            viewBinding.tvCoin8.visibility =
                if (item8.in_coin > 0) View.VISIBLE else View.GONE
            viewBinding.image8.setImageResource(GreedyIconMapper.getGreedyIcon(item8.type))
        }
    }

    /**
     * countDownTimer is replaced on every initGameState and rewardTimer on every popup; onDestroy
     * cancels both.
     */
    private var countDownTimer: CountDownTimer? = null
    private var rewardTimer: CountDownTimer? = null


    /**
     * The server's per-slot data, stored by loadGameInfo and read by bindTimes.
     */
    private var timesList: List<GreedyInfo.TimesDTO>? = null

    override fun setListener(listener: TextCallback?) {
        this.listener = listener
    }

    /**
     * Needs exactly five boxes. The progress bar is split into five bands of 20, each running
     * between two neighbouring open_coin thresholds.
     */
    private fun updateBoxes(boxList: List<GreedyInfo.BoxCoinDTO>, turnover: Long) {
        if (boxList.isEmpty() || boxList.size != 5) return
        //设置宝箱
        val box1 = boxList[0]
        bindBox(box1, viewBinding.box1)
        val box2 = boxList[1]
        bindBox(box2, viewBinding.box2)
        val box3 = boxList[2]
        bindBox(box3, viewBinding.box3)
        val box4 = boxList[3]
        bindBox(box4, viewBinding.box4)
        val box5 = boxList[4]
        bindBox(box5, viewBinding.box5)
        //打开宝箱所需金额
        val smallCoin = boxList[0].open_coin
        val midCoin = boxList[1].open_coin
        val bigCoin = boxList[2].open_coin
        val coin4 = boxList[3].open_coin
        val coin5 = boxList[4].open_coin
        //计算进度条
        var percentage: Long = 0
        //第1个 20
        if (turnover < smallCoin) {
            percentage = turnover * 20 / smallCoin
        } else if (turnover < midCoin) { //20-40
            percentage = 20 + (turnover - smallCoin) * 20 / (midCoin - smallCoin)
        } else if (turnover < bigCoin) { //40-60
            percentage = 40 + (turnover - midCoin) * 20 / (bigCoin - midCoin)
        } else if (turnover < coin4) { //60-80
            percentage = 60 + (turnover - bigCoin) * 20 / (coin4 - bigCoin)
        } else if (turnover >= coin4) {
            // At or above the fourth threshold, the value rises from 80 toward the fifth; for
            // example, 15000 gives 80 + 5000 * 20 / 10000 = 90.
            percentage = 80 + (turnover - coin4) * 20 / (coin5 - coin4)
        } else if (turnover >= coin5) {
            percentage = 100
        }
        // The turnover text uses CoinFormatter's formatting.
        val stringBuilder = CoinFormatter.format(turnover)
        viewBinding.scoreText.text = stringBuilder
        //进度最少显示 2
        if (percentage < 2) {
            percentage = 2
        }
        // The value is raised to at least 2 so that a zero turnover still shows a sliver of bar.
        viewBinding.progress.progress = percentage.toInt()
    }

    /**
     * Status 0 shows a closed box, status 1 a closed box that wobbles, and any other status an
     * open box. The click listener sends an open request for any status other than 0 or 2.
     */
    private fun bindBox(
        boxCoinDTO: GreedyInfo.BoxCoinDTO, boxImg: AnimationImageView
    ) {
        val state = boxCoinDTO.status
        when (state) {
            0 -> {
                boxImg.setImageResource(R.mipmap.ic_greedy_box)
            }

            1 -> {
                boxImg.setImageResource(R.mipmap.ic_greedy_box)
                val rotateAnimation =
                    AnimationUtils.loadAnimation(context, R.anim.view_rotate_egg_right)
                rotateAnimation.interpolator = AccelerateDecelerateInterpolator()
                boxImg.startAnimation(rotateAnimation)
            }

            else -> {
                boxImg.setImageResource(R.mipmap.ic_greedy_box_open)
            }
        }
        // state is captured when the box is bound and is refreshed only when loadGameInfo binds
        // the box again.
        boxImg.setOnClickListener { v ->
            if (state == 0 || state == 2) return@setOnClickListener
            //领取宝箱奖励
            GameApi.openGreedyBox(boxCoinDTO.id, BoxOpenCallback(boxImg, this))
        }
    }

    /**
     * 初始化历史记录
     */
    private fun showHistory(history: List<String>?) {
        // An empty or null history returns early, which also skips building the reel.
        if (history == null || history.isEmpty()) return
        val historyList = history.toMutableList()
        if (historyAdapter == null) {
            viewBinding.recyclerHistory.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.recyclerHistory.adapter = GreedyHistoryAdapter(context, historyList)
        } else {
            historyAdapter?.setItems(historyList)
        }
        // greedyAdapter is null only before the first reel setup. historyList[0] must be a numeric
        // string, since it becomes the reel's starting index.
        if (greedyAdapter == null) {
            //开启首次游戏逻辑
            initRecycleView(historyList[0].toInt())
        }
    }

    /**
     * The layout comes from createBinding, so no resource id is given here.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun updateTitle(titleImgUrl: String?) {
    }

    /**
     * On code 0 it stops the box animation, reads get_coin and coin from the response, shows the
     * reward dialog and marks the box as open.
     */
    class BoxOpenCallback(
        private val boxImg: AnimationImageView, private val viewHolder: CrazyGreedyViewHolder
    ) : GameHttpCallBack() {

        override fun onSuccess(code: Int, msg: String?, info: String?) {
            if (code == 0) {
                boxImg.release()
                val json = JSON.parseObject(info)
                val coinStr = json.getString("get_coin")
                viewHolder.showBoxDialog(coinStr)
                // Only the balance label changes here; the coin field is refreshed on the next
                // loadGameInfo.
                viewHolder.viewBinding.levelCoinText.text = json.getString("coin")
                boxImg.setImageResource(R.mipmap.ic_greedy_box_open)
            }
        }
    }

    /**
     * Shows the box reward amount in its own dialog; context must be an AbsActivity.
     */
    private fun showBoxDialog(coinStr: String) {
        //领取游戏中的彩金
        val supportFragmentManager = (context as AbsActivity).supportFragmentManager
        val dialog = GreedyBoxDialogFragment()
        dialog.setBoxNum(coinStr)
        dialog.show(supportFragmentManager, "GreedyBoxDialogFragment")
    }

    /**
     * 游戏需要声音
     */
    override fun usesSounds(): Boolean {
        return true
    }
}

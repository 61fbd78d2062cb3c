/*
 * Drives the board of a three-area dice betting game (small = 0, big = 1, triple = 2): it tracks
 * table and personal bet totals, places and flies chip ImageViews inside chipContainer, opens and
 * resets the dice cup, runs phase countdowns and shows each round's result and payouts. initView
 * must run first, because initState creates the adapters, maps, animators and bet maps that nearly
 * every other method unwraps with !!. Server state enters through initGameStatusData, which picks
 * a phase and restores timers, chips and cup. A round then ends with showDrawPrizeResult followed
 * by distributionChip, and recoveryCountDownTime clears the board for the next round. The balance
 * comes from an HTTP request, an EventBus event, restored state or pendingBalance, and onDestroy
 * tears down the timers, listeners and pending request.
 */
package game.guesssize

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import live.callback.TextCallback
import cn.sharesdk.R
import cn.sharesdk.databinding.GameGuessSizeBinding
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.bean.GameGuessSizeDownEnum
import com.nornelio.common.bean.GameGuessSizeUpEnum
import com.nornelio.common.http.HttpClient
import com.nornelio.common.http.java.JavaHttpCallback
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.StringUtils
import com.nornelio.common.utils.mqtt.MyMqttClient
import game.adapter.GameBottomChipAdapter
import game.adapter.GameTop5Adapter
import game.adapter.GameTop5AddCoinAdapter
import game.bean.GameGuessSizeChipBean
import game.bean.GameGuessSizeInitBean
import game.bean.GameGuessSizeRecord
import game.bean.GameGuessSizeTop
import game.bean.GameGuessSizeWinningResultBean
import game.bean.RefreshBalanceRubyToGame
import game.dialog.GameGuessSizeDrawPrizeDialog
import app.game.BaseGameView
import app.game.res.GameResourceHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import bus.EventBusHelper

/**
 * Subclasses supply the remaining BaseGameView members. Views are touched from MainScope
 * coroutines and MAIN-mode EventBus callbacks, so changes to shared state here are expected on the
 * main thread.
 */
abstract class GameGuessSizeBaseViewHolder(context: Context, parentView: ViewGroup) :
    BaseGameView<GameGuessSizeBinding>(context, parentView) {
    /**
     * Pre-round countdown, started by initGameStatusData in the countdown phase. recoveryBetting,
     * recoveryShowLottery and recoveryShakeSieve cancel it, and onDestroy cancels all three
     * timers.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Betting-phase countdown: each tick writes the seconds left and plays a tick sound, and
     * finishing plays the last-tick sound.
     */
    var bettingTimer: CountDownTimer? = null
    /**
     * Countdown shown while waiting for the draw; when it finishes it hides the waiting overlay.
     */
    var winningTimer: CountDownTimer? = null
    /**
     * Created in initState; recoveryShowLottery dismisses it only when it reports isShow.
     */
    var drawPrizeDialog: GameGuessSizeDrawPrizeDialog? = null
    /**
     * Table totals grow only through setBetTotal and return to zero only in initState or
     * recoveryDesktopBg(true). The private setter keeps other classes from writing them.
     */
    var tripleTotalBet: Long = 0 //豹子总押注
        private set
    /**
     * Personal stake on triple. refreshDesktopMeChip adds to it, and settlement multiplies it by
     * 30 when triple wins.
     */
    var meTripleBet: Long = 0
    var smallTotalBet: Long = 0 //小色子总押注
        private set
    /**
     * Settlement pays this at twice its value when small wins, so 500 becomes 1,000 in winAmount.
     */
    var meSmallBet: Long = 0 //本人小色子总押注
    var bigTotalBet: Long = 0 //大色子总押注
        private set
    /**
     * Paid at twice its value when big wins; zeroed together with the totals by
     * recoveryDesktopBg(true).
     */
    var meBigBet: Long = 0 //本人大色子总押注
    /**
     * Holds the last round that had any bet. rollOverBets keeps it when a round had none, and
     * placeContinuedBets resends its nonzero entries.
     */
    var previousBets: MutableMap<Int, Long>? = null  //记录上局下注额
    /**
     * Seeded with keys 0, 1 and 2. addCurrentBet needs one of those keys because it unwraps the
     * existing entry.
     */
    var currentBets: MutableMap<Int, Long>? = null  //记录这局下注额
    /**
     * Set false in initState and again by recoveryCountDownTime at the start of each new
     * countdown.
     */
    var roundSettling = false
    /**
     * Passed to stopSound by resetDiceCupView; initState resets it to 0.
     */
    var stateIndex = 0
    /**
     * Newest-first dice history. showDiceResult inserts at the head and drops the oldest once the
     * list passes 10, while initGameStatusData replaces it with the server's list as given.
     */
    var recordList: MutableList<GameGuessSizeRecord>? = null

    //赢的金额
    private var winAmount: Long = 0
        private set

    //摇骰盅的动画
    private var cupTranslateAnimator: ObjectAnimator? = null
    /**
     * The four cup animators are built once in initState and shared: showCupOpenAnimation plays
     * them forward, and resetDiceCupAnimation reverses them on API 26 and up.
     */
    private var cupAlphaAnimator: ObjectAnimator? = null
    private var cupScaleXAnimator: ObjectAnimator? = null
    private var cupScaleYAnimator: ObjectAnimator? = null
    /**
     * True between showCupOpenAnimation and resetDiceCupAnimation. recoveryCountDownTime and
     * distributionChip check it to decide whether the cup has to be animated back.
     */
    private var diceCupOpened = false

    /**
     * Current coin balance, written from the HTTP response, the refresh event, restored state and
     * pendingBalance.
     */
    var rubyBalance: Long = 0
        get() = field
        set(value) {
            field = value
        }
    /**
     * Cap on the chips drawn by each decompose-and-fly call. An amount of 12,340 would need ten
     * chips, but only the first five are drawn.
     */
    var maxChipViews = 5
    /**
     * Per-area chip count after which findRandomChipView starts reusing chips. It drops to 10 once
     * animations are found disabled, and nothing here raises it again.
     */
    private var chipPoolSize = 30
    /**
     * Cached landing point for recalled chips, computed on first use by getWinAreaPoint.
     */
    private var winAreaPoint: Point? = null

    //外部回调
    private var bettingListener: TextCallback? = null

    private var bottomChipAdapter: GameBottomChipAdapter? = null
    /**
     * Its data order defines the avatar rows: chipPoints, getChipPointByUid and the win list all
     * index by position in this adapter.
     */
    var top5Adapter: GameTop5Adapter? = null
        private set
    private var audienceAdapter: GameTop5AddCoinAdapter? = null
    /**
     * Chip size in pixels, 30dp each way, set in initState. Every placement subtracts half of it
     * so that the chip's centre lands on the target.
     */
    private var chipWidth: Int? = null
    private var chipHeight: Int? = null

    //当前玩家选择的筹码
    var selectedChip: Long? = null

    //保存的筹码View
    var chipViews: MutableMap<Long, View>? = null

    /**
     * Also holds the winning area after a draw, set by setWinDesktopAndWinMeCoin and read
     * throughout settlement.
     */
    var selectedDesktop = 0 //0小，1大，2豹子
    /**
     * Every chip currently on the table, each tagged with its area index as an Int.
     * findRandomChipView and distributionChip cast that tag, so views without it must not be
     * added.
     */
    private var chipViewList: MutableList<ImageView>? = null

    // 前5名头像对应的筹码落点
    private var chipPoints: MutableMap<Int, Point>? = null
    /**
     * Opened by recoveryBetting and closed by recoveryShakeSieve and recoveryCountDownTime;
     * runIfBettingOpen gates actions on it.
     */
    private var bettingOpen = false //是否可以下注
    var allowedToBet = false
    /**
     * Balance held back until distributionChip has finished its flights; it is then shown and
     * cleared.
     */
    var pendingBalance: Long? = null
    private var defaultDesktopIndex = 2
    /**
     * The four bottom chip denominations, 10 to 10,000, with only the first marked selected to
     * match selectedChip = 10.
     */
    private var chipList: List<GameGuessSizeChipBean>? = null
    /**
     * Set from restored state for the draw phases and cleared by recoveryCountDownTime;
     * distributionChip reads its top winners and total win from here.
     */
    var winningResult: GameGuessSizeWinningResultBean? = null
    var gameId: String? = null
    private var settlementJob: Job? = null

    override fun getLayoutId(): Int = 1

    /**
     * Inflates the view binding through the layoutInflater that BaseGameView supplies.
     */
    override fun createBinding(): GameGuessSizeBinding
        = GameGuessSizeBinding.inflate(inflater)

    /**
     * The order matters: initState must build the adapters, maps and animators before initAllViews
     * attaches them. The EventBus registration made here is undone in onDestroy.
     */
    override fun initView() {
        defaultDesktopIndex = 2
        initState()
        //请求银币余额
        requestSilverCoinBalance()
        initAllViews()
        EventBus.getDefault().register(this)
    }

    /**
     * Stops everything this view started before the base teardown: timers, the dice frame
     * animation, the MQTT listeners, both event buses and the balance request tagged
     * getSilverCoin.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        bettingTimer?.cancel()
        winningTimer?.cancel()
        settlementJob?.cancel()
        binding.ivAnimationDice.stop()
        MyMqttClient.instance.gameListener = null
        MyMqttClient.instance.connectListener = null
        EventBus.getDefault().unregister(this)
        EventBusHelper.instance.unregister(this)
        HttpClient.getInstance().cancel("getSilverCoin")
        super.onDestroy()
    }

    /**
     * Delivered on the main thread per its ThreadMode; replaces both the balance and its label
     * with the event's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalance(refreshBalanceRubyToGame: RefreshBalanceRubyToGame) {
        rubyBalance = refreshBalanceRubyToGame.getBalance().toLong()
        binding.tvBalance.text = StringUtils.formatCoin(refreshBalanceRubyToGame.getBalance().toLong())
    }

    /**
     * Stores the outer callback that receives tapped avatar uids and the round's win value.
     */
    override fun setListener(h1: TextCallback?) {
        bettingListener = h1
    }

    /**
     * Builds all per-view state. Every field that later code unwraps with !! gets its value here,
     * so no other method may run before this one.
     */
    private fun initState() {
        // 初始化
        bottomChipAdapter = GameBottomChipAdapter()
        top5Adapter = GameTop5Adapter()
        audienceAdapter = GameTop5AddCoinAdapter()
        chipWidth = DensityUtils2.dp(30)
        chipHeight = DensityUtils2.dp(30)
        selectedChip = 10L
        chipViews = LinkedHashMap()
        chipViewList = ArrayList()
        chipPoints = LinkedHashMap()
        bettingOpen = false
        soundMuted = false
        chipList = listOf(
            GameGuessSizeChipBean(true, R.mipmap.ic_game_un_coin10, R.mipmap.ic_game_coin10, 10),
            GameGuessSizeChipBean(
                false,
                R.mipmap.ic_game_un_coin100,
                R.mipmap.ic_game_coin100,
                100
            ),
            GameGuessSizeChipBean(
                false,
                R.mipmap.ic_game_un_coin1k,
                R.mipmap.ic_game_coin1k,
                1000
            ),
            GameGuessSizeChipBean(
                false,
                R.mipmap.ic_game_un_coin10k,
                R.mipmap.ic_game_coin10k,
                10000
            )
        )

        cupTranslateAnimator =
            ObjectAnimator.ofFloat(binding.ivDiceCupOff, "translationY", 0f, -300f)
        cupTranslateAnimator =
            ObjectAnimator.ofFloat(binding.ivDiceCupOff, "translationY", 0f, -300f)
        // Lift-and-fade for the cup lid: translationY goes from 0 to -300 px and alpha from 1 to
        // 0. The cup body below grows from 1 to 1.2 times its size.
        cupAlphaAnimator = ObjectAnimator.ofFloat(binding.ivDiceCupOff, "alpha", 1f, 0f)
        cupScaleXAnimator = ObjectAnimator.ofFloat(binding.clDiceCupOn, "ScaleX", 1f, 1.2f)
        cupScaleYAnimator = ObjectAnimator.ofFloat(binding.clDiceCupOn, "ScaleY", 1f, 1.2f)
        drawPrizeDialog = GameGuessSizeDrawPrizeDialog()
        tripleTotalBet = 0
        meTripleBet = 0
        smallTotalBet = 0
        meSmallBet = 0
        bigTotalBet = 0
        meBigBet = 0
        // Both maps start with all three areas at zero, so addCurrentBet and isAllBetsZero find
        // every key.
        previousBets = mutableMapOf(0 to 0L, 1 to 0L, 2 to 0L)
        currentBets = mutableMapOf(0 to 0L, 1 to 0L, 2 to 0L)
        roundSettling = false
        stateIndex = 0
        recordList = ArrayList<GameGuessSizeRecord>()
    }

    /**
     * Fetches the coin balance under the tag getSilverCoin so that onDestroy can cancel it. An
     * empty silverCoin field leaves the balance unchanged, and any parse failure is only logged.
     */
    private fun requestSilverCoinBalance() {
        HttpClient.getInstance().gameGet(
            "/yayalive/api/gameApp/coin",
            "getSilverCoin"
        ).execute(object : JavaHttpCallback() {
            override fun onSuccess(msg: String?, data: String?) {
                try {
                    // silverCoin arrives as a string. toLong throws on non-numeric text, and the
                    // catch below turns that into a log line without touching the balance.
                    val silver = JSON.parseObject(data).getString("silverCoin")
                    if (!TextUtils.isEmpty(silver)) {
                        rubyBalance = silver.toLong()
                        binding.tvBalance.text = StringUtils.formatCoin(silver.toLong())
                    }
                } catch (e: Exception) {
                    Logger.logDebug("请求银币余额异常:" + e.message)
                }
            }

            override fun onFinish() {}
        })
    }

    /**
     * Five zero entries give one row per top-five avatar, so that later results can be written by
     * position.
     */
    private fun initAudienceAddCoinList() {
        binding.rvAudienceAddCoin.layoutManager = LinearLayoutManager(context)
        binding.rvAudienceAddCoin.adapter = audienceAdapter
        val chips: MutableList<Any> = ArrayList<Any>()
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        audienceAdapter?.setNewData(chips)
    }

    /**
     * Wires the lists and click handlers, then shows a placeholder dice record until real history
     * arrives.
     */
    private fun initAllViews() {
        initBottomChipList()
        initTopList()
        initAudienceAddCoinList()
        initChipsAndAnimators()
        binding.trDiceresultRecord.setDiceResult("1,2,3")
    }

    /**
     * True when every entry of the chosen map is zero; isNow picks this round's bets, and false
     * picks last round's. An empty map also counts as all zero.
     */
    private fun isAllBetsZero(isNow: Boolean): Boolean {
        var allZero = true
        val betData: MutableMap<Int, Long> = if (isNow) {
            currentBets!!
        } else {
            previousBets!!
        }
        for ((key, value) in betData) {
            when (key) {
                0 -> {
                    allZero = allZero and (value == 0L)
                }
                1 -> {
                    allZero = allZero and (value == 0L)
                }
                2 -> {
                    allZero = allZero and (value == 0L)
                }
            }
        }
        return allZero
    }

    /**
     * Runs f only while betting is open, that is between recoveryBetting and the next close.
     */
    fun runIfBettingOpen(f: () -> Unit) {
        if (bettingOpen) f()
    }

    /**
     * Runs f only when last round left a nonzero bet on at least one area.
     */
    fun runIfPreviousBetsExist(f: () -> Unit) {
        if (!isAllBetsZero(false)) f()
    }

    /**
     * Example: a round with 100 on small becomes previousBets. If the next round has no bets,
     * previousBets still holds that 100 and only currentBets is renewed. The map is replaced
     * rather than cleared, so the old current map lives on as previousBets.
     */
    fun rollOverBets() {
        if (!isAllBetsZero(true)) {
            previousBets = currentBets
        }
        currentBets = mutableMapOf(0 to 0L, 1 to 0L, 2 to 0L)
    }

    /**
     * Flies one chip of chipValue from startPoint to endPoint over 500 ms. Once the area is past
     * its pool size, one of its existing chips is reused. Otherwise a new chip tagged with desktop
     * is created and added to chipViewList, so that settlement can collect it.
     */
    fun playBetAnimation(chipValue: Long, startPoint: Point, endPoint: Point, desktop: Int, sound: Boolean = true) {
        if (sound) playSoundOnce(R.raw.chip)
        var chipView = findRandomChipView(desktop)
        chipView?.let {
            // 更新最后用于显示的筹码 -> Update the chip used for display
            it.setImageResource(GameResourceHelper.getCoinIcon(chipValue))
            it.x = startPoint.x.toFloat()
            it.y = startPoint.y.toFloat()
        } ?: run {
            // 创建一个新的筹码视图用于动画 -> Create a new chip view for animation
            val newChipView = ImageView(context)
            chipView = newChipView
            newChipView.setImageResource(GameResourceHelper.getCoinIcon(chipValue))
            newChipView.tag = desktop
            newChipView.x = startPoint.x.toFloat()
            newChipView.y = startPoint.y.toFloat()
            binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
            chipViewList!!.add(newChipView)
        }
        // 定义动画
        val animator = ValueAnimator.ofObject(PointEvaluator(), startPoint, endPoint)
        animator.addUpdateListener { animation ->
            val point = animation.animatedValue as Point
            chipView!!.x = point.x.toFloat()
            chipView!!.y = point.y.toFloat()
        }
        // 配置和启动动画
        animator.duration = 500
        animator.start()
    }

    // 桌面筹码超过上限时，随机复用已有的筹码
    private fun findRandomChipView(desktopIndex: Int): ImageView? {
        // With animations off the pool shrinks to 10, and nothing in this class raises it again.
        if (!CommonAppConfig.getInstance().isGameAnimationEnabled) {
            chipPoolSize = 10
        }
        val desktopChips = chipViewList!!.filter { (it.tag as Int) == desktopIndex }
        val size = desktopChips.size
        val poolSize = chipPoolSize
        return if (size > poolSize) desktopChips[(poolSize - 3 until poolSize).random()] else null
    }

    /**
     * Moves an existing view along a straight line in 500 ms. When isRemoveView is true the view
     * is taken out of chipContainer at the end, but chipViewList is left untouched.
     */
    private fun playDistributionAnimator(value: View, startPoint: Point, endPoint: Point, isRemoveView: Boolean? = false) {
        val animator = ValueAnimator.ofObject(PointEvaluator(), startPoint, endPoint)
        animator.duration = 500
        animator.addUpdateListener { valueAnimator ->
            val point = valueAnimator.animatedValue as Point
            value.x = point.x.toFloat()
            value.y = point.y.toFloat()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后移除筹码
                if (isRemoveView == true) binding.chipContainer.removeView(value)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    // 自定义TypeEvaluator来处理Point对象的动画
    class PointEvaluator : TypeEvaluator<Point> {
        override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
            return Point(
                (startValue.x + (endValue.x - startValue.x) * fraction).toInt(),
                (startValue.y + (endValue.y - startValue.y) * fraction).toInt()
            )
        }
    }

    /**
     * Lifts and fades the lid while the cup body grows, both over 500 ms; when the growth ends,
     * the rolling animation starts. It sets diceCupOpened so that later resets know to play the
     * reverse.
     */
    fun showCupOpenAnimation() {
        binding.ivDiceCupOff.visibility = View.VISIBLE
        binding.clDiceCupOn.visibility = View.VISIBLE
        diceCupOpened = true
        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(cupTranslateAnimator, cupAlphaAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()

        // Only this second set has an end hook, so the dice start rolling once the cup has
        // finished growing.
        val animatorSet2 = AnimatorSet()
        animatorSet2.duration = 500
        animatorSet2.playTogether(cupScaleXAnimator, cupScaleYAnimator)
        animatorSet2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                startDiceRolling()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet2.start()
    }

    /**
     * Expects three comma-separated integers such as 3,5,6; fewer parts or non-numbers throw. It
     * updates the three dice images, the record strip and the head of recordList.
     */
    fun showDiceResult(diceResult: String){
        val resultData = diceResult.split(",")
        val die1 = resultData[0].toInt()
        val die2 = resultData[1].toInt()
        val die3 = resultData[2].toInt()
        binding.ivDiceOne.setImageResource(GameResourceHelper.get3dDiceIcon(die1))
        binding.ivDiceTwo.setImageResource(GameResourceHelper.get3dDiceIcon(die2))
        binding.ivDiceThree.setImageResource(GameResourceHelper.get3dDiceIcon(die3))
        binding.trDiceresultRecord.showDice(die1, die2, die3)
        recordList!!.add(0 ,GameGuessSizeRecord("$die1,$die2,$die3", selectedDesktop))
        // Keeps at most 10 records by dropping the oldest, so an 11th insert removes the last
        // entry.
        if (recordList!!.size > 10) {
            recordList!!.removeAt(recordList!!.size - 1)
            val filteredRecords = recordList!!.filterIndexed { index, _ -> index < 10 }
        }
    }

    /**
     * Splits winAmount into 10,000, 1,000, 100 and 10 chips and flies each one from its bottom
     * chip button to a random point in the area. Larger chips go first, and at most maxChipViews
     * are drawn in all. Example: 12,340 yields counts 1, 2, 3 and 4, of which 10k, 1k, 1k, 100 and
     * 100 are flown. Each denomination's button must already be bound in chipViews.
     */
    fun chipNumerAddMe(winAmount: Long, desktop: Int) {
        // Below 100,000 the count is already under 10, so the modulo leaves it unchanged. Above
        // that, n1 keeps every 10,000, so 250,000 gives 25. Units below 10 are dropped, so 15
        // yields one 10 chip.
        var n1 = winAmount / 10000
        if (winAmount <= 99999L) {
            n1 %= 10
        }
        val n2 = winAmount / 1000 % 10
        val n3 = winAmount / 100 % 10
        val n4 = winAmount / 10 % 10
        Logger.logError("chipNumerAddMe", "$winAmount/$n1/$n2/$n3/$n4")
        var addChipViewIndex = 0
        for (i in 1..n1) {
            if (addChipViewIndex < maxChipViews) {
                playBetAnimation(10000, getChipPoint(chipViews!!.get(10000L)!!),  getBetAreaRandomPoint(desktop), desktop)
                addChipViewIndex++
            }
        }
        for (i in 1..n2) {
            if (addChipViewIndex < maxChipViews) {
                playBetAnimation(1000, getChipPoint(chipViews!!.get(1000L)!!),  getBetAreaRandomPoint(desktop), desktop)
                addChipViewIndex++
            }
        }
        for (i in 1..n3) {
            if (addChipViewIndex < maxChipViews) {
                playBetAnimation(100, getChipPoint(chipViews!!.get(100L)!!),  getBetAreaRandomPoint(desktop), desktop)
                addChipViewIndex++
            }
        }
        for (i in 1..n4) {
            if (addChipViewIndex < maxChipViews) {
                playBetAnimation(10, getChipPoint(chipViews!!.get(10L)!!),  getBetAreaRandomPoint(desktop), desktop)
                addChipViewIndex++
            }
        }
    }

    /**
     * Works like chipNumerAddMe but from a shared startPoint and with pooled chips reused. With
     * animations on, reused chips jump to startPoint and every chip flies. With animations off,
     * new chips are placed straight at a random spot in the area and nothing flies. Passing sound
     * = false also skips the flight.
     */
    fun chipNumerAdd(winAmount: Long, desktop: Int, startPoint: Point, sound: Boolean = true) {
        var n1 = winAmount / 10000
        if (winAmount <= 99999L) {
            n1 %= 10
        }
        val n2 = winAmount / 1000 % 10
        val n3 = winAmount / 100 % 10
        val n4 = winAmount / 10 % 10
        // Only newly created chips increment this counter, so reused chips do not count toward
        // maxChipViews.
        var addChipViewIndex = 0
        for (i in 1..n1) {
            if (addChipViewIndex < maxChipViews) {
                var chipView: ImageView? = findRandomChipView(desktop)
                chipView?.let {
                    if (CommonAppConfig.getInstance().isGameAnimationEnabled) {
                        // 更新最后用于显示的筹码 -> Update the chip used for display
                        it.setImageResource(GameResourceHelper.getCoinIcon(10000L))
                        it.x = startPoint.x.toFloat()
                        it.y = startPoint.y.toFloat()
                    }
                } ?: run {
                    // 创建一个新的筹码视图用于动画 -> Create a new chip view for animation
                    chipView = ImageView(context)
                    chipView!!.setImageResource(GameResourceHelper.getCoinIcon(10000L))
                    chipView!!.tag = desktop
                    // x and y come from two separate random draws, each within the area's range.
                    chipView!!.x = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.x.toFloat() else getBetAreaRandomPoint(desktop).x.toFloat()
                    chipView!!.y = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.y.toFloat() else getBetAreaRandomPoint(desktop).y.toFloat()
                    binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
                    chipViewList!!.add(chipView!!)
                    addChipViewIndex++
                }
                // The flight target is another random point in the same area, drawn separately for
                // each chip.
                if (CommonAppConfig.getInstance().isGameAnimationEnabled && sound) playDistributionAnimator(chipView!!, startPoint,  getBetAreaRandomPoint(desktop))
            }
        }
        for (i in 1..n2) {
            if (addChipViewIndex < maxChipViews) {
                var chipView: ImageView? = findRandomChipView(desktop)
                chipView?.let {
                    if (CommonAppConfig.getInstance().isGameAnimationEnabled) {
                        // 更新最后用于显示的筹码 -> Update the chip used for display
                        it.setImageResource(GameResourceHelper.getCoinIcon(1000L))
                        it.x = startPoint.x.toFloat()
                        it.y = startPoint.y.toFloat()
                    }
                } ?: run {
                    // 创建一个新的筹码视图用于动画 -> Create a new chip view for animation
                    chipView = ImageView(context)
                    chipView!!.setImageResource(GameResourceHelper.getCoinIcon(1000L))
                    chipView!!.tag = desktop
                    chipView!!.x = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.x.toFloat() else getBetAreaRandomPoint(desktop).x.toFloat()
                    chipView!!.y = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.y.toFloat() else getBetAreaRandomPoint(desktop).y.toFloat()
                    binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
                    chipViewList!!.add(chipView!!)
                    addChipViewIndex++
                }
                if (CommonAppConfig.getInstance().isGameAnimationEnabled && sound) playDistributionAnimator(chipView!!, startPoint,  getBetAreaRandomPoint(desktop))
            }
        }
        for (i in 1..n3) {
            if (addChipViewIndex < maxChipViews) {
                var chipView: ImageView? = findRandomChipView(desktop)
                chipView?.let {
                    if (CommonAppConfig.getInstance().isGameAnimationEnabled) {
                        // 更新最后用于显示的筹码 -> Update the chip used for display
                        it.setImageResource(GameResourceHelper.getCoinIcon(100L))
                        it.x = startPoint.x.toFloat()
                        it.y = startPoint.y.toFloat()
                    }
                } ?: run {
                    // 创建一个新的筹码视图用于动画 -> Create a new chip view for animation
                    chipView = ImageView(context)
                    chipView!!.setImageResource(GameResourceHelper.getCoinIcon(100L))
                    chipView!!.tag = desktop
                    chipView!!.x = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.x.toFloat() else getBetAreaRandomPoint(desktop).x.toFloat()
                    chipView!!.y = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.y.toFloat() else getBetAreaRandomPoint(desktop).y.toFloat()
                    binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
                    chipViewList!!.add(chipView!!)
                    addChipViewIndex++
                }
                if (CommonAppConfig.getInstance().isGameAnimationEnabled && sound) playDistributionAnimator(chipView!!, startPoint,  getBetAreaRandomPoint(desktop))
            }
        }
        for (i in 1..n4) {
            if (addChipViewIndex < maxChipViews) {
                var chipView: ImageView? = findRandomChipView(desktop)
                chipView?.let {
                    if (CommonAppConfig.getInstance().isGameAnimationEnabled) {
                        // 更新最后用于显示的筹码 -> Update the chip used for display
                        it.setImageResource(GameResourceHelper.getCoinIcon(10L))
                        it.x = startPoint.x.toFloat()
                        it.y = startPoint.y.toFloat()
                    }
                } ?: run {
                    // 创建一个新的筹码视图用于动画 -> Create a new chip view for animation
                    chipView = ImageView(context)
                    chipView!!.setImageResource(GameResourceHelper.getCoinIcon(10L))
                    chipView!!.tag = desktop
                    chipView!!.x = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.x.toFloat() else getBetAreaRandomPoint(desktop).x.toFloat()
                    chipView!!.y = if (CommonAppConfig.getInstance().isGameAnimationEnabled) startPoint.y.toFloat() else getBetAreaRandomPoint(desktop).y.toFloat()
                    binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
                    chipViewList!!.add(chipView!!)
                    addChipViewIndex++
                }
                if (CommonAppConfig.getInstance().isGameAnimationEnabled && sound) playDistributionAnimator(chipView!!, startPoint,  getBetAreaRandomPoint(desktop))
            }
        }
        Logger.logError("addChipViewIndex", "end:$addChipViewIndex")
    }

    /**
     * Does nothing when muted; loop picks the base view's repeating playSound over playSoundOnce.
     */
    fun playSoundOrDiceCup(sound: Int, loop: Boolean){
        if (soundMuted) return
        if (loop) {
            playSound(sound)
        }else{
            playSoundOnce(sound)
        }
    }

    //添加当前下注筹码(初始化)
    fun addInitialChips(betValue: Long, desktop: Int){
        // Uses the same digit split as chipNumerAddMe, but with no maxChipViews cap and no
        // animation. Every chip is placed at once at a random point in the area, then tagged and
        // listed for later settlement. Example: 2,100 gives two 1,000 chips and one 100 chip.
        var n1 = betValue / 10000
        if (betValue <= 99999L) {
            n1 %= 10
        }
        val n2 = betValue / 1000 % 10
        val n3 = betValue / 100 % 10
        val n4 = betValue / 10 % 10
        // The 1 <= n guards only skip empty ranges; a zero or negative count adds nothing.
        if (1L <= n1) {
            for (i in 1..n1) {
                val chipView = ImageView(context)
                chipView.setImageResource(GameResourceHelper.getCoinIcon(10000L))
                chipView.tag = desktop
                chipViewList!!.add(chipView)
                chipView.x = getBetAreaRandomPoint(desktop).x.toFloat()
                chipView.y = getBetAreaRandomPoint(desktop).y.toFloat()
                binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
            }
        }
        if (1L <= n2) {
            for (i in 1..n2) {
                val chipView = ImageView(context)
                chipView.setImageResource(GameResourceHelper.getCoinIcon(1000L))
                chipView.tag = desktop
                chipViewList!!.add(chipView)
                chipView.x = getBetAreaRandomPoint(desktop).x.toFloat()
                chipView.y = getBetAreaRandomPoint(desktop).y.toFloat()
                binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
            }
        }
        if (1L <= n3) {
            for (i in 1..n3) {
                val chipView = ImageView(context)
                chipView.setImageResource(GameResourceHelper.getCoinIcon(100L))
                chipView.tag = desktop
                chipViewList!!.add(chipView)
                chipView.x = getBetAreaRandomPoint(desktop).x.toFloat()
                chipView.y = getBetAreaRandomPoint(desktop).y.toFloat()
                binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
            }
        }
        if (1L <= n4) {
            for (i in 1..n4) {
                val chipView = ImageView(context)
                chipView.setImageResource(GameResourceHelper.getCoinIcon(10L))
                chipView.tag = desktop
                chipViewList!!.add(chipView)
                chipView.x = getBetAreaRandomPoint(desktop).x.toFloat()
                chipView.y = getBetAreaRandomPoint(desktop).y.toFloat()
                binding.chipContainer.addView(chipView, chipWidth!!, chipHeight!!)
            }
        }
    }

    /**
     * One ButtonClickListener handles the bet, continue, recharge, volume and record buttons; it
     * receives the binding and this view to act on them. Null entries in the array are skipped.
     */
    private fun initChipsAndAnimators() {
        val viewList = arrayOf<View?>(
            binding.llDesktopTriple,
            binding.llDesktopSmall,
            binding.llDesktopBig,
            binding.tvContinuedInvestment,
            binding.clSideButton,
            binding.llSideButton,
            binding.ivSideButton,
            binding.btnBetType0,
            binding.btnBetType1,
            binding.btnBetType2,
            binding.btnContinueBet,
            binding.btnRecharge,
            binding.ivVolume,
            binding.ivRecord
        )
        val buttonClickListener = ButtonClickListener(binding, this)
        for (view in viewList) {
            view?.setOnClickListener(buttonClickListener)
        }
    }

    /**
     * Sets up the top-five avatar list and records, for each row, where chips land beside the
     * avatar.
     */
    private fun initTopList() {
        binding.rvAudience.setLayoutManager(LinearLayoutManager(context))
        binding.rvAudience.adapter = top5Adapter
        top5Adapter!!.setListener(object : GameTop5Adapter.HeadBoundListener {
            override fun onHeadBound(position: Int, ivSelect: ImageView) {
                val rect = Rect()
                ivSelect.getGlobalVisibleRect(rect)
                // Row 0 point with 30dp chips: x = 5 + 19 - 15 = 9dp and y = 25 + 19 - 15 + 3 =
                // 32dp. Each later row adds 41dp, so row 4 sits at 196dp. The positions are fixed
                // offsets and are not taken from the avatar's rect.
                chipPoints!!.put(
                    position, Point(
                        DensityUtils2.dp(5) + (DensityUtils2.dp(38) / 2 - chipWidth!! / 2),
                        DensityUtils2.dp(25) + (DensityUtils2.dp(38) / 2 - chipHeight!! / 2) + DensityUtils2.dp(3)
                    )
                )
                when(position) {
                    1 -> {
                        chipPoints!![position]!!.y += DensityUtils2.dp(41)
                    }
                    2 -> {
                        chipPoints!![position]!!.y += DensityUtils2.dp(82)
                    }
                    3 -> {
                        chipPoints!![position]!!.y += DensityUtils2.dp(123)
                    }
                    4 -> {
                        chipPoints!![position]!!.y += DensityUtils2.dp(164)
                    }
                }
            }
        })

        // Tapping a row passes that player's uid as text to the outer callback.
        top5Adapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as GameGuessSizeTop
            bettingListener?.onTextReceived(bean.uid.toString())
        }
    }

    // 当前局下注恢复
    fun recoveryBetting(){
        // Enters the betting phase: hides the loading label, stops the pre-round countdown and
        // opens betting.
        binding.tvLoading.visibility = View.GONE
        binding.tvLoading.text = StringResources.getString(R.string.loading)
        countDownTimer?.cancel()
        binding.tvGameProgressTips.visibility = View.GONE
        bettingOpen = true
    }

    // 倒计时开始恢复
    fun recoveryCountDownTime(){
        // Resets the board for a new round. Betting is closed, the result cleared and the cup put
        // back to closed. Chips are removed from both the container and chipViewList, totals are
        // zeroed and sounds stopped.
        roundSettling = false
        bettingOpen = false
        winningResult = null
        //继续投注
        if (isAllBetsZero(false)) {
            binding.tvContinuedInvestment.isClickable = false
            binding.tvContinuedInvestment.setBackgroundResource(R.mipmap.ic_game_continued_investment_un)
        } else {
            binding.tvContinuedInvestment.isClickable = true
            binding.tvContinuedInvestment.setBackgroundResource(R.mipmap.ic_game_continued_investment)
        }
        resetDiceCupView()
        // An opened cup is animated back; otherwise its pieces are set straight to the closed
        // state.
        if (diceCupOpened){
            resetDiceCupAnimation()
        }else{
            binding.ivDiceCup.scaleX = 1f
            binding.ivDiceCup.scaleX = 1f
            binding.ivDiceCupOff.visibility = View.VISIBLE
            binding.ivDiceCupOff.alpha = 1f
            binding.ivDiceCupOff.translationY = 0f
        }
        binding.chipContainer.removeAllViews()
        chipViewList?.clear()
        recoveryDesktopBg(true)
        stopAllSounds()
    }

    /**
     * Resends last round's bets as one message per area with a nonzero amount, carrying gid, bet
     * and the area index as type. Areas at zero are skipped.
     */
    fun placeContinuedBets() {
        previousBets!!.forEach { (key, value) ->
            Logger.logError("continuedInvestment", "index:$key bet:$value")
            if (value != 0L) {
                val data =
                    JSONObject()
                data["gid"] = gameId
                data["bet"] = value
                data["type"] = key
                GameResourceHelper.sendGameMessage(
                    "dice",
                    GameGuessSizeUpEnum.BETTING.func,
                    data
                )
            }
        }
    }

    /**
     * Settlement sequence after the result is shown, paced by 700 ms pauses that cover the 500 ms
     * flights. Losing chips fly to the cup and vanish, and the winning area receives payout chips
     * from the cup. Then every table chip flies to the win area, my winnings fly to my target and
     * top winners' chips fly to their avatars. Finally the results show, pendingBalance applies,
     * and after 2 s the board resets. It must run on the main thread, because it touches views
     * between suspensions.
     */
    suspend fun distributionChip() {
        for (ivChip: ImageView in chipViewList!!) {
            val desktop: Int = (ivChip.getTag() as Int)
            // Only chips outside the winning area move here; the chips inside it stay until the
            // recall.
            if (desktop != selectedDesktop) {
                val point1: Point = Point(ivChip.getX().toInt(), ivChip.getY().toInt())
                val point2: Point = Point(
                    binding.ivDiceCupOff.getLeft() + (binding.ivDiceCupOff.getMeasuredWidth() / 2 - chipWidth!! / 2),
                    binding.ivDiceCupOff.getTop() + (binding.ivDiceCupOff.getMeasuredHeight() / 2 - chipHeight!! / 2)
                )
                playDistributionAnimator(ivChip, point1, point2, true)
            }
        }
        delay(700) //筹码动画完成时间
        if (CommonAppConfig.getInstance().isGameAnimationEnabled){
            // Payout drawn into the winning area: the small or big total, or the triple total
            // times 29. An unknown index gives 0, which draws nothing.
            val betAmount: Long =
                when (selectedDesktop) {
                    0 -> {
                        smallTotalBet
                    }

                    1 -> {
                        bigTotalBet
                    }

                    2 -> {
                        tripleTotalBet * 29
                    }

                    else -> {
                        0
                    }
                }
            chipNumerAdd(
                betAmount,
                selectedDesktop,
                Point(
                    binding.ivDiceCupOff.getLeft() + (binding.ivDiceCupOff.getMeasuredWidth() / 2 - chipWidth!! / 2),
                    binding.ivDiceCupOff.getTop() + (binding.ivDiceCupOff.getMeasuredHeight() / 2 - chipHeight!! / 2)
                )
            )
        }
        delay(700) //筹码动画完成时间
        //停顿一下
        if (CommonAppConfig.getInstance().isGameAnimationEnabled) recallChipViews()
        if (CommonAppConfig.getInstance().isGameAnimationEnabled) animateWinChipsToMe(winAmount)
        // Top winners' chips are drawn only when all three area totals are nonzero.
        if (CommonAppConfig.getInstance().isGameAnimationEnabled && (smallTotalBet != 0L && bigTotalBet != 0L && tripleTotalBet != 0L)) {
            if (winningResult != null) {
                for ((index, top) in winningResult!!.top!!.withIndex()) {
                    val targetPoint = getChipPointByUid(top.uid)
                    targetPoint?.let { point -> animateWinChipsTo(top.win, point) }
                }
            }
        }
        // The recall has already scheduled each view's removal, so the list can be emptied now.
        chipViewList!!.clear()
        delay(700) //筹码动画完成时间
        showWinTopList(winningResult?.top, winningResult?.win)
        // A held-back balance is shown only once the chips have settled, and the pending value is
        // then dropped.
        if (pendingBalance != null){
            rubyBalance = pendingBalance as Long
            binding.tvBalance.text = StringUtils.formatCoin(
                pendingBalance!!
            )
            pendingBalance = null
        }
        delay(2000) // 2秒后重置结果显示
        resetResultViews()
        recoveryDesktopBg(true)
        if (diceCupOpened){
            resetDiceCupAnimation()
        }
    }

    /**
     * Draws up to maxChipViews new chips from random points in the winning area to my target,
     * removing each one on arrival. These chips are never added to chipViewList. Example: 1,000
     * gives one 1,000 chip.
     */
    private fun animateWinChipsToMe(winAmount: Long){
        var n1 = winAmount / 10000
        if (winAmount <= 99999L) {
            n1 %= 10
        }
        val n2 = winAmount / 1000 % 10
        val n3 = winAmount / 100 % 10
        val n4 = winAmount / 10 % 10
        val endPoint = getCenterPoint()
        var addChipViewIndex = 0
        if (1L <= n1) {
            for (i in 1..n1) {
                if (addChipViewIndex < maxChipViews) {
                    // 创建一个新的ImageView作为移动的筹码
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(10000L))
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
        if (1L <= n2) {
            for (i in 1..n2) {
                if (addChipViewIndex < maxChipViews) {
                    // 创建一个新的ImageView作为移动的筹码
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(1000L))
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
        if (1L <= n3) {
            for (i in 1..n3) {
                if (addChipViewIndex < maxChipViews) {
                    // 创建一个新的ImageView作为移动的筹码
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(100L))
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
        if (1L <= n4) {
            for (i in 1..n4) {
                if (addChipViewIndex < maxChipViews) {
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    // 创建一个新的ImageView作为移动的筹码
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(10L))
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
    }

    /**
     * Sends every listed chip to the cached win-area point and removes it on arrival; clearing the
     * list is left to the caller.
     */
    private fun recallChipViews() {
        for (chipView: ImageView in chipViewList!!) {
            val point1: Point = Point(chipView.getX().toInt(), chipView.getY().toInt())
            playDistributionAnimator(chipView, point1, getWinAreaPoint(), true)
        }
    }

    /**
     * Same as animateWinChipsToMe, but the chips fly to a given avatar point; distributionChip
     * calls it once per top winner.
     */
    private fun animateWinChipsTo(winAmount: Long, endPoint: Point){
        var n1 = winAmount / 10000
        if (winAmount <= 99999L) {
            n1 %= 10
        }
        val n2 = winAmount / 1000 % 10
        val n3 = winAmount / 100 % 10
        val n4 = winAmount / 10 % 10
        var addChipViewIndex = 0
        if (1L <= n1) {
            for (i in 1..n1) {
                if (addChipViewIndex < maxChipViews) {
                    // 创建一个新的ImageView作为移动的筹码
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(10000L))
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
        if (1L <= n2) {
            for (i in 1..n2) {
                if (addChipViewIndex < maxChipViews) {
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    // 创建一个新的ImageView作为移动的筹码
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(1000L))
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
        if (1L <= n3) {
            for (i in 1..n3) {
                if (addChipViewIndex < maxChipViews) {
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    // 创建一个新的ImageView作为移动的筹码
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(100L))
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
        if (1L <= n4) {
            for (i in 1..n4) {
                if (addChipViewIndex < maxChipViews) {
                    val startPoint = getBetAreaRandomPoint(selectedDesktop)
                    // 创建一个新的ImageView作为移动的筹码
                    var newChipView: ImageView = ImageView(context)
                    newChipView.setImageResource(GameResourceHelper.getCoinIcon(10L))
                    newChipView.x = startPoint.x.toFloat()
                    newChipView.y = startPoint.y.toFloat()
                    addChipViewIndex++
                    binding.chipContainer.addView(newChipView, chipWidth!!, chipHeight!!)
                    playDistributionAnimator(newChipView, startPoint, endPoint, true)
                }
            }
        }
    }

    /**
     * Prepares for showing the draw: stops sounds and all three timers, and resets the cup view
     * and the countdown label. It also hides the waiting overlay and closes the prize dialog if
     * that is showing.
     */
    fun recoveryShowLottery() {
        binding.tvLoading.visibility = View.GONE
        binding.tvLoading.text = StringResources.getString(R.string.loading)
        resetDiceCupView()
        stopAllSounds()
        countDownTimer?.cancel()
        binding.tvGameProgressTips.visibility = View.GONE
        //押注中
        bettingTimer?.cancel()
        binding.tvBettingCountdown.text = "15"
        //开奖中
        winningTimer?.cancel()
        binding.clWaitingForTheLottery.visibility = View.GONE
        if (drawPrizeDialog?.isShow == true) {
            drawPrizeDialog?.dismiss()
        }
    }

    /**
     * Enters the shaking phase: closes betting and stops the pre-round and betting timers.
     */
    fun recoveryShakeSieve() {
        binding.tvLoading.visibility = View.GONE
        binding.tvLoading.text = StringResources.getString(R.string.loading)
        countDownTimer?.cancel()
        bettingTimer?.cancel()
        binding.tvGameProgressTips.visibility = View.GONE
        bettingOpen = false
        binding.tvBettingCountdown.text = "15"
    }

    // 恢复桌面背景，resetBets为true时同时清零下注额
    private fun recoveryDesktopBg(resetBets: Boolean = false) {
        // Without resetBets only the highlights are cleared, because setWinDesktopAndWinMeCoin
        // needs the stakes intact to compute winnings.
        if (resetBets) {
            tripleTotalBet = 0
            meTripleBet = 0
            smallTotalBet = 0
            meSmallBet = 0
            bigTotalBet = 0
            meBigBet = 0
            binding.tvTripleTotalBet.text = "0"
            binding.tvMeTripleBet.text = "0"
            binding.tvSmallTotalBet.text = "0"
            binding.tvMeSmallBet.text = "0"
            binding.tvBigTotalBet.text = "0"
            binding.tvMeBigBet.text = "0"
        }
        binding.llDesktopSmall.setBackgroundResource(R.drawable.ic_game_desktop_un_bg)
        binding.llDesktopBig.setBackgroundResource(R.drawable.ic_game_desktop_un_bg)
        binding.llDesktopTriple.setBackgroundResource(R.drawable.ic_game_desktop_un_bg)
    }

    /**
     * Keeps the larger of the held and incoming totals, so a late smaller update cannot lower it:
     * 500 followed by 300 stays 500. Unknown area indexes are ignored.
     */
    fun setBetTotal(desktop: Int, value: Long) {
        when (desktop) {
            0 -> {
                smallTotalBet = maxOf(smallTotalBet, value)
                binding.tvSmallTotalBet.text = StringUtils.formatCoin(smallTotalBet)
            }
            1 -> {
                bigTotalBet = maxOf(bigTotalBet, value)
                binding.tvBigTotalBet.text = StringUtils.formatCoin(bigTotalBet)
            }
            2 -> {
                tripleTotalBet = maxOf(tripleTotalBet, value)
                binding.tvTripleTotalBet.text = StringUtils.formatCoin(tripleTotalBet)
            }
        }
    }

    /**
     * Centre of viewMeChipTarget in its parent's coordinates, shifted by half a chip so that the
     * chip's centre lands there.
     */
    private fun getCenterPoint() = Point(
        binding.viewMeChipTarget.getLeft() + (binding.viewMeChipTarget.getMeasuredWidth() / 2 - chipWidth!! / 2),
        binding.viewMeChipTarget.getTop() + (binding.viewMeChipTarget.getMeasuredHeight() / 2 - chipHeight!! / 2)
    )

    /**
     * Hides the per-avatar and total win labels and resets the avatar list to five zero rows.
     */
    private fun resetResultViews(){
        binding.rvAudienceAddCoin.visibility = View.GONE
        val chips: MutableList<Any> = ArrayList<Any>()
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        audienceAdapter?.setNewData(chips)
        binding.tvPlayersAddcoin.visibility = View.GONE
        binding.tvPlayersAddcoin.text = ""
        binding.llWinThePrizeMe.visibility = View.GONE
    }

    /**
     * Adds value to my stake on the area rather than replacing it; the three lambdas cover small,
     * big and triple, in that order.
     */
    fun refreshDesktopMeChip(desktop: Int, value: Long){
        GameResourceHelper.dispatchByResult(desktop, {
            meSmallBet += value
            binding.tvMeSmallBet.text =
                StringUtils.formatCoin(meSmallBet)
        }, {
            meBigBet += value
            binding.tvMeBigBet.text =
                StringUtils.formatCoin(meBigBet)
        }, {
            meTripleBet += value
            binding.tvMeTripleBet.text =
                StringUtils.formatCoin(meTripleBet)
        })
    }

    /**
     * Records the winning area and clears the highlights without zeroing anything. It then sets
     * winAmount from my stake: twice the stake for small or big, thirty times for triple, so 200
     * on triple gives 6,000.
     */
    private fun setWinDesktopAndWinMeCoin(desktop: Int) {
        selectedDesktop = desktop
        recoveryDesktopBg()
        GameResourceHelper.dispatchByResult(selectedDesktop, {
            winAmount = meSmallBet * 2
            binding.llDesktopSmall.setBackgroundResource(R.drawable.ic_game_desktop_bg)
        }, {
            winAmount = meBigBet * 2
            binding.llDesktopBig.setBackgroundResource(R.drawable.ic_game_desktop_bg)
        }, {
            winAmount = meTripleBet * 30
            binding.llDesktopTriple.setBackgroundResource(R.drawable.ic_game_desktop_bg)
        })
    }

    /**
     * Computed once from viewWinArea's layout and then cached. It must first be called after
     * layout, and it does not follow later size changes.
     */
    fun getWinAreaPoint(): Point = run{
        if (winAreaPoint == null) {
            winAreaPoint = Point(
                binding.viewWinArea.getLeft() + (binding.viewWinArea.getMeasuredWidth() / 2 - chipWidth!! / 2),
                binding.viewWinArea.getTop() + (binding.viewWinArea.getMeasuredHeight() / 2 - chipHeight!! / 2)
            )
        }
        winAreaPoint!!
    }

    /**
     * x is the chip button's on-screen left edge minus 5dp. y is a fixed 250dp + 29dp minus half a
     * chip, which gives 264dp for 30dp chips.
     */
    fun getChipPoint(ivChip: View): Point = run{
        val rect = Rect()
        ivChip.getGlobalVisibleRect(rect)
        val horizontalPosition: Int = rect.left - DensityUtils2.dp(5)
        val verticalPosition: Int = DensityUtils2.dp(250) + (DensityUtils2.dp(58) / 2 - chipHeight!! / 2)
        Point(horizontalPosition, verticalPosition)
    }

    /**
     * Picks a random chip position inside an area: x from the area's on-screen rect, and y from
     * its top and bottom in parent coordinates. Unknown indexes fall back to the small area.
     */
    fun getBetAreaRandomPoint(desktop: Int): Point {
        val binding = binding
        val area = when (desktop) {
            0 -> binding.viewGroupSmall // 小区域
            1 -> binding.viewGroupBig // 大区域
            2 -> binding.viewGroupTriple // 豹子区域
            else -> binding.viewGroupSmall // 默认区域
        }

        val rect = Rect()
        area.getGlobalVisibleRect(rect)

        // 计算可用的最大范围
        val maxX = rect.right - chipWidth!!
        val minX = rect.left
        val randomX = if (maxX > 0) (minX..maxX).random() else minX

        val minY = area.top
        val maxY = area.bottom - chipHeight!!
        // When the area is no taller than a chip, every chip lands on the top edge instead of a
        // random height.
        val randomY = if (maxY > minY) (minY..maxY).random() else minY
        return Point(randomX, randomY)
    }

    /**
     * Returns the landing point for the avatar row whose uid matches. It gives null when no row
     * matches or no rows are loaded, and with duplicate uids the last matching row wins.
     */
    fun getChipPointByUid(uid: Int): Point? {
        var targetPoint: Point? = null
        if (top5Adapter?.data?.isNotEmpty() == true) {
            for ((index, top) in top5Adapter!!.data.withIndex()) {
                if (top.uid == uid) {
                    targetPoint = chipPoints!![index]
                }
            }
        }
        return targetPoint
    }

    /**
     * The key must be 0, 1 or 2, the keys seeded in currentBets; the sum is stored back in place.
     */
    fun addCurrentBet(key: Int, value: Long) {
        currentBets!![key] = currentBets!![key]!! + value
    }

    /**
     * Lays out the chip choices horizontally. Picking one sets selectedChip, and binding each one
     * records its view in chipViews by value, so chip flights can start from it.
     */
    private fun initBottomChipList() {
        binding.rvChip.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.rvChip.adapter = bottomChipAdapter
        bottomChipAdapter!!.setListener(object : GameBottomChipAdapter.ChipItemSelectListener {
            override fun onItemSelected(bean: GameGuessSizeChipBean, ivSelect: ImageView) {
                selectedChip = bean.value
            }

            override fun onItemBound(bean: GameGuessSizeChipBean, ivSelect: ImageView) {
                chipViews!!.put(bean.value, ivSelect)
            }
        })
        bottomChipAdapter!!.setNewData(chipList)
    }

    /**
     * Starts the looping cup sound and the dice frame animation at 50 ms per frame, and hides the
     * cup body while the animation runs.
     */
    private fun startDiceRolling(){
        playSoundOrDiceCup(R.raw.game_rolling_dice_cup, true)
        binding.ivAnimationDice.visibility = View.VISIBLE
        binding.ivAnimationDice.mDuration = 50
        binding.ivAnimationDice.mOneshot = -1
        binding.ivAnimationDice.start()
        binding.clDiceCupOn.visibility = View.GONE
    }

    /**
     * Shows my own win when it is nonzero and writes each top winner's win into the five-slot list
     * at that player's avatar row. The total for other players is shown only when above zero.
     * Winners missing from the avatar list are skipped, and an empty list leaves the rows as they
     * were.
     */
    private fun showWinTopList(topList: List<GameGuessSizeTop>?, playersAddcoin: Long?) {
        if (winAmount != 0L) {
            binding.tvWinThePrizeMe.text = "+" + winAmount + "Coin"
            binding.llWinThePrizeMe.visibility = View.VISIBLE
        }
        val chips: MutableList<Any> = ArrayList<Any>()
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        chips.add(0L)
        if (!topList.isNullOrEmpty()) {
            topList.forEach { item ->
                val indexResult = top5Adapter?.data?.indexOfFirst { it.uid == item.uid }
                if (indexResult != -1) {
                    chips[indexResult!!] = item.win
                }
            }
            audienceAdapter?.setNewData(chips)
        }
        binding.rvAudienceAddCoin.visibility = View.VISIBLE
        if (playersAddcoin != null && playersAddcoin > 0) {
            binding.tvPlayersAddcoin.text = "+$playersAddcoin"
            binding.tvPlayersAddcoin.visibility = View.VISIBLE
        }
    }

    // 恢复游戏动画、游戏状态
    fun initGameStatusData(bean: GameGuessSizeInitBean?) {
        // Rebuilds the view from server state: game id, history, totals, stakes, chips, avatars
        // and balance, then the phase in bean.func. A null bean does nothing.
        if (bean == null) return
        binding.tvLoading.text = StringResources.getString(R.string.loading)
        gameId = bean.gid
        // History is adopted as given, so it may hold more than 10 entries until showDiceResult
        // trims it.
        if (bean.record.isNotEmpty()){
            binding.trDiceresultRecord.setDiceResult(bean.record[0].result)
            recordList = bean.record
        }
        // Totals go through setBetTotal, so a restore cannot lower totals already shown, while
        // stakes are replaced by the restored values.
        setBetTotal(2, bean.triple)
        setBetTotal(0, bean.small)
        setBetTotal(1, bean.big)
        meTripleBet = 0
        meSmallBet = 0
        meBigBet = 0
        refreshDesktopMeChip(2, bean.userTriple)
        refreshDesktopMeChip(0, bean.userSmall)
        refreshDesktopMeChip(1, bean.userBig)
        // Chips are rebuilt from the totals only with animations on; otherwise the table shows no
        // chips.
        if (CommonAppConfig.getInstance().isGameAnimationEnabled){
            binding.chipContainer.removeAllViews()
            //筹码重新生成
            chipViewList!!.clear()
            addInitialChips(bean.triple, 2)
            addInitialChips(bean.small, 0)
            addInitialChips(bean.big, 1)
        }
        top5Adapter?.setNewData(bean.top)
        //个人币数更新
        binding.tvBalance.text = StringUtils.formatCoin(bean.ruby)
        rubyBalance = bean.ruby
        binding.tvLoading.visibility = View.GONE
        // STOPSERVICE resets the board and leaves the stop message showing over it.
        if (bean.func == GameGuessSizeDownEnum.STOPSERVICE.func) {
            recoveryCountDownTime()
            binding.tvLoading.text = StringResources.getString(R.string.game_stop_taking)
            binding.tvLoading.visibility = View.VISIBLE
        } else if (bean.func == GameGuessSizeDownEnum.COUNTDOWNTIME.func) {
            // time is in seconds. The timer ticks every second and seconds comes from integer
            // division, so 9,999 ms left shows 9. A zero or negative time leaves any existing
            // countdown untouched.
            if (bean.time > 0) {
                countDownTimer?.cancel()
                countDownTimer = object :
                    CountDownTimer((bean.time * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val seconds = millisUntilFinished / 1000
                        binding.tvGameProgressTips.visibility = View.VISIBLE
                        // On the last tick before the timer finishes, the start text replaces the
                        // countdown.
                        if (seconds == 0L) {
                            binding.tvGameProgressTips.text = StringResources.getString(R.string.game_start)
                        } else {
                            binding.tvGameProgressTips.text = StringResources.getFormattedString(
                                R.string.game_begin_in_a_minute,
                                java.lang.String.valueOf(seconds)
                            )
                        }
                    }

                    override fun onFinish() {
                        binding.tvGameProgressTips.visibility = View.GONE
                    }
                }.start()
            }
        } else if (bean.func == GameGuessSizeDownEnum.BETTING.func) {
            // Opens betting and replaces any running betting timer with one for the remaining
            // time.
            recoveryBetting()
            bettingTimer?.cancel()
            bettingTimer = object :
                CountDownTimer((bean.time * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    binding.tvBettingCountdown.text = seconds.toString()
                    playSoundOnce(R.raw.game_count_down)
                }

                override fun onFinish() {
                    playSoundOnce(R.raw.game_count_down_last)
                }
            }.start()
        } else if (bean.func == GameGuessSizeDownEnum.SHAKESIEVE.func) {
            // Closes betting, lifts the cup and loops the rolling sound; the dice also start
            // rolling when the cup animation ends.
            recoveryShakeSieve()
            showCupOpenAnimation()
            playSoundOrDiceCup(R.raw.game_rolling_dice_cup, true)
        } else if (bean.func == GameGuessSizeDownEnum.WINNINGRESULT.func) {
            // Keeps the result for settlement and shows the rolling cup, plus a waiting overlay
            // with its own countdown.
            winningResult = bean.winningResult
            showCupOpenAnimation()
            playSoundOrDiceCup(R.raw.game_rolling_dice_cup, true)
            binding.clWaitingForTheLottery.visibility = View.VISIBLE
            winningTimer?.cancel()
            winningTimer = object :
                CountDownTimer((bean.time * 1000).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val seconds = millisUntilFinished / 1000
                    binding.tvLotteryCountdown.text = StringResources.getFormattedString(
                        R.string.game_bet_max_open, seconds.toString()
                    )
                }

                override fun onFinish() {
                    binding.clWaitingForTheLottery.visibility = View.GONE
                }
            }.start()
        } else if (bean.func == GameGuessSizeDownEnum.SHOWLOTTERY.func) {
            recoveryShowLottery()
            // With 3 seconds or less left, the draw is not replayed. Otherwise the result and the
            // settlement run in a new main-thread coroutine, which needs winningResult and its
            // record to be present.
            if (bean.time > 3){
                winningResult = bean.winningResult
                binding.ivDiceCupOff.visibility = View.GONE
                binding.clDiceCupOn.visibility = View.VISIBLE
                settlementJob?.cancel()
                settlementJob = MainScope().launch {
                    showDrawPrizeResult(winningResult!!.record.type, winningResult!!.record.result)
                    distributionChip()
                }
            }
        }
    }

    // 展示开奖结果，并回调赢取金额
    suspend fun showDrawPrizeResult(
        winType: Int,
        diceResult: String) {
        //把上局开出结果的牌桌添加背景
        setWinDesktopAndWinMeCoin(winType)
        // 立即显示开奖结果
        resetDiceCupView()
        // showDiceResult also adds the roll to history. The result panel stays up for 1.6 s, and
        // then the outer callback receives my win value.
        showDiceResult(diceResult)
        binding.llResultShow.visibility = View.VISIBLE
        binding.tvResultName.text = GameResourceHelper.getGameName(winType)
        binding.trDiceresult.setDiceResultNum(diceResult, 200)
        if (meSmallBet != 0L || meBigBet != 0L || meTripleBet != 0L) {
            playSoundOnce(if (winAmount != 0L) R.raw.game_win_the_prize else R.raw.game_unwin_the_prize)
        }
        delay(1600) // 结果显示1.6秒
        binding.llResultShow.visibility = View.GONE
        binding.trDiceresult.hideDice()
        if (bettingListener != null) {
            // Uses my stake on the winning area with the same multipliers as winAmount, so 500 on
            // big with big winning reports 1,000. With no stake on the winning area it reports 0.
            val winValue: Long = when (selectedDesktop) {
                0 -> {
                    meSmallBet * 2
                }

                1 -> {
                    meBigBet * 2
                }

                2 -> {
                    meTripleBet * 30
                }

                else -> {
                    0
                }
            }
            bettingListener?.onUserAction(winValue, "Dice")
        }
    }

    /**
     * Shows the closed cup body, hides the rolling dice and stops the sound indexed by stateIndex.
     */
    fun resetDiceCupView() {
        binding.clDiceCupOn.visibility = View.VISIBLE
        binding.ivAnimationDice.visibility = View.GONE
        stopSound(stateIndex)
    }

    /**
     * Puts the cup back. On API 26 and up it reverses the shared animators, since
     * AnimatorSet.reverse needs that level. Below it, it builds one-off animators from the opened
     * values back to rest and starts them.
     */
    fun resetDiceCupAnimation() {
        binding.ivDiceCupOff.visibility = View.VISIBLE
        binding.clDiceCupOn.visibility = View.VISIBLE
        diceCupOpened = false
        // 对于8.0以上的设备，使用属性动画；对于8.0以下的设备，应使用替代方案
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 缩小动画（与打开骰盅动画相反）
            val scaleDownAnimatorSet = AnimatorSet().apply {
                duration = 500
                playTogether(cupScaleXAnimator, cupScaleYAnimator)
                reverse()
            }
            // 下移和淡入动画（与上移并隐藏相反）
            val moveDownAnimatorSet = AnimatorSet().apply {
                playTogether(cupTranslateAnimator, cupAlphaAnimator)
                duration = 500
                reverse()
            }
        } else {
            // 缩小动画（与打开骰盅动画相反）
            val scaleDownAnimatorSet = AnimatorSet().apply {
                duration = 500
                playTogether(
                    ObjectAnimator.ofFloat(binding.clDiceCupOn, "ScaleX", 1.2f, 1.0f),
                    ObjectAnimator.ofFloat(binding.clDiceCupOn, "ScaleY", 1.2f, 1.0f)
                )
            }
            // 下移和淡入动画（与上移并隐藏相反）
            val moveDownAnimatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(binding.ivDiceCupOff, "translationY", -300f, 0f),
                    ObjectAnimator.ofFloat(binding.ivDiceCupOff, "alpha", 0f, 1f)
                )
                duration = 500
            }
            scaleDownAnimatorSet.start()
            moveDownAnimatorSet.start()
        }
    }

    /**
     * Tells the base view that this game plays sound by default, subject to soundMuted.
     */
    override fun usesSounds(): Boolean = true
}

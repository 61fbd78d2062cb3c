/*
 * Runs the client side of a dice betting game with small, big and triple areas (types 0, 1 and 2),
 * driven by MQTT messages that arrive through the GameGuessSizeListener callbacks. updateTitle
 * starts everything: it connects or reuses the MQTT client, subscribes to the game topics and
 * sends an INIT request carrying goodNum. A round then moves through countDownTime,
 * onBettingStart, betted/betResult/onAllBets, winningResult, showLottery and onReset. Each step
 * updates views, timers and totals held in GameGuessSizeBaseViewHolder. winningResult stores the
 * parsed result that showLottery reads later, so it has to arrive first.
 */
package game.guesssize

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import listener.ConnectListener
import listener.GameGuessSizeListener
import app.game.res.GameResourceHelper
import bus.EventBusHelper
import app.imageloader.ImageLoader
import cn.sharesdk.R
import cn.sharesdk.databinding.GameGuessSizeBinding
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.bean.GameGuessSizeUpEnum
import com.nornelio.common.utils.DeviceIdUtils
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ViewUtils
import com.nornelio.common.utils.mqtt.MqttLoginUtil
import com.nornelio.common.utils.mqtt.MyMqttClient
import game.bean.GameGuessSizeAllBean
import game.bean.GameGuessSizeBetResultBean
import game.bean.GameGuessSizeBettedBean
import game.bean.GameGuessSizeCountDownTimeBean
import game.bean.GameGuessSizeInitBean
import game.bean.GameGuessSizeWinningResultBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 猜大小遊戲
 */
class GameGuessSizeViewHolder(context: Context, parentView: ViewGroup) : GameGuessSizeBaseViewHolder(context, parentView), GameGuessSizeListener, ConnectListener {

    /**
     * Kept so that sucess, which may run well after updateTitle, can still send it in the INIT
     * message. When it is null, connectMqtt skips INIT, but sucess sends it anyway with a null
     * goodnum.
     */
    private var goodNum: String? = null

    /**
     * Entry point for the game. It stores goodNum before connecting, because both INIT paths read
     * the field. It also registers this holder on the event bus on every call.
     */
    override fun updateTitle(goodNum: String?) {
        this.goodNum = goodNum

        connectMqtt()

        EventBusHelper.bus.register(this)
    }

    private fun connectMqtt() {

        val instance = MyMqttClient.instance
        // When the client is already connected, it subscribes and sends INIT right away. Otherwise
        // login is restarted with the device info as the pending user id, and sucess does the
        // subscribe and INIT once the connection comes up.
        if (instance.isConnected()) {
            instance.subscribe(GameResourceHelper.getTopicSuffix())
            MyMqttClient.instance.subscribe(GameResourceHelper.getGameTopic("dice"))
            goodNum?.let { s ->
                GameResourceHelper.sendGameMessage("dice", GameGuessSizeUpEnum.INIT.func, com.alibaba.fastjson.JSONObject().apply {
                    put("goodnum", s)
                })
            }
        } else {
            MqttLoginUtil.get(BaseAppContext.sInstance).apply {
                setPendingUserId(DeviceIdUtils.getDeviceInfo())
                reset()
                start()
            }
        }
        // Set in both branches. In the reconnect branch, sucess is only reached if this connect
        // listener is registered on the client.
        instance.gameListener = this
        instance.connectListener = this
    }

    override fun onConnected() {
        val instance = MyMqttClient.instance
        instance.subscribe(GameResourceHelper.getTopicSuffix())
        MyMqttClient.instance.subscribe(GameResourceHelper.getGameTopic("dice"))
        GameResourceHelper.sendGameMessage("dice", GameGuessSizeUpEnum.INIT.func, com.alibaba.fastjson.JSONObject().apply {
            put("goodnum", goodNum)
        })


        // MainScope dispatches to the main thread, so these view changes run there whatever thread
        // the connect callback arrives on.
        MainScope().launch {
            viewBinding.tvGameStatus.visibility = View.GONE
            viewBinding.tvGameStatus.text = StringResources.getString(R.string.loading)
        }

    }

    override fun onInit(json: com.alibaba.fastjson.JSONObject?, timestamp: Long) {
        // Only handle init messages sent less than 3 seconds ago
        var currentTimeMillis = System.currentTimeMillis() / 1000 - timestamp
        if (currentTimeMillis < 3) {
            if (null == json) return
            val bean = Gson().fromJson(json.toJSONString(), GameGuessSizeInitBean::class.java)
            initGameStatusData(bean)
        }
    }

    override fun onUserRuby(jsonObject: com.alibaba.fastjson.JSONObject?) {
        if (null == jsonObject) return
        // The balance goes to setPendingBalance rather than straight to the view. A message
        // without a ruby key changes nothing.
        if (jsonObject.containsKey("ruby")) {
            pendingBalance = jsonObject.getLongValue("ruby")
        }
    }

    override fun onBetted(json: com.alibaba.fastjson.JSONObject?) {
        viewBinding.tvGameStatus.visibility = View.GONE
        viewBinding.tvGameStatus.text = StringResources.getString(R.string.loading)

        if (null == json) return

        val gameGuessSizeBettedBean = Gson().fromJson(json.toJSONString(), GameGuessSizeBettedBean::class.java)

        gameId = gameGuessSizeBettedBean.gid
        // Area totals are updated for every bet, whether or not the chip animation runs, so the
        // table totals stay correct.
        setBetTotal(gameGuessSizeBettedBean.type, gameGuessSizeBettedBean.allBet)

        // Animates only other players' bets, because the user's own bets are animated in
        // betResult. The bettor also needs a chip position on screen (getChipPointByUid non-null),
        // and game animation must be enabled. The uid is compared as a string against userId.
        if (gameGuessSizeBettedBean.uid.toString() != CommonAppConfig.getInstance().userId
                && getChipPointByUid(gameGuessSizeBettedBean.uid) != null
                && CommonAppConfig.getInstance().isGameAnimationEnabled) {
            chipNumerAdd(gameGuessSizeBettedBean.bet, gameGuessSizeBettedBean.type, getChipPointByUid(gameGuessSizeBettedBean.uid)!!)
        }
    }

    override fun onCountdownTime(json: com.alibaba.fastjson.JSONObject?) {
        viewBinding.tvGameStatus.visibility = View.GONE
        viewBinding.tvGameStatus.text = StringResources.getString(R.string.loading)

        // Clears the previous round's state before the new game id and top-5 list are applied.
        recoveryCountDownTime()

        val gameGuessSizeCountDownTimeBean = Gson().fromJson(json?.toJSONString(), GameGuessSizeCountDownTimeBean::class.java)

        top5Adapter?.setNewData(gameGuessSizeCountDownTimeBean.top)

        gameId = gameGuessSizeCountDownTimeBean.gid

        countDownTimer?.cancel()

        // A 3-second pre-start countdown that ticks each second. count is millis / 1000, so 2400
        // ms shows the "begin in" text with 2, and anything under 1000 ms shows the start text.
        countDownTimer = (object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val count = millisUntilFinished / 1000
                viewBinding.tvGameProgressTips.visibility = View.VISIBLE
                if (count == 0L) {
                    viewBinding.tvGameProgressTips.text = StringResources.getString(R.string.game_start)
                } else {
                    viewBinding.tvGameProgressTips?.text = StringResources.getFormattedString(R.string.game_begin_in_a_minute, count.toString())
                }
            }

            override fun onFinish() {
                viewBinding.tvGameProgressTips.visibility = View.GONE
            }
        })

        countDownTimer?.start()

    }

    override fun onBetting() {
        recoveryBetting()

        // Cancelling first keeps an earlier betting timer from ticking alongside the new one.
        bettingTimer?.cancel()

        // A 16-second betting window. Each tick shows the whole seconds left and plays the tick
        // sound, and the last sound plays when the timer finishes.
        bettingTimer = (object : CountDownTimer(16000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val count = millisUntilFinished / 1000
                viewBinding.tvBettingCountdown.text = count.toString()
                playSoundOnce(R.raw.game_count_down)
            }

            override fun onFinish() {
                playSoundOnce(R.raw.game_count_down_last)
            }
        })

        bettingTimer?.start()

    }

    /**
     * The stop message stays visible until the next betted, countDownTime, betResult or
     * winningResult hides it.
     */
    override fun onStopService() {
        viewBinding.tvGameStatus.text = StringResources.getString(R.string.game_stop_taking)
        viewBinding.tvGameStatus.visibility = View.VISIBLE
    }

    override fun onBetResult(json: com.alibaba.fastjson.JSONObject?) {
        viewBinding.tvGameStatus.visibility = View.GONE
        viewBinding.tvGameStatus.text = StringResources.getString(R.string.loading)

        if (null == json) return

        val gameGuessSizeBetResultBean = Gson().fromJson(json.toJSONString(), GameGuessSizeBetResultBean::class.java)

        // For result 2000, it updates the shown and stored ruby balance, adds the bet to the
        // user's stake on that area, animates the user's chip if enabled, sets the area total from
        // betAll and redraws the user's chip. 3001 only logs the sealing message. 3002 shows a
        // recharge dialog. Any other result is ignored.
        when (gameGuessSizeBetResultBean.result) {
            2000 -> {
                viewBinding.tvRuby.text = com.nornelio.common.utils.StringUtils.format(gameGuessSizeBetResultBean.ruby).toString()
                rubyBalance = gameGuessSizeBetResultBean.ruby

                addCurrentBet(gameGuessSizeBetResultBean.type, gameGuessSizeBetResultBean.bet)

                if (CommonAppConfig.getInstance().isGameAnimationEnabled) {
                    chipNumerAddMe(gameGuessSizeBetResultBean.bet, gameGuessSizeBetResultBean.type)
                }

                setBetTotal(gameGuessSizeBetResultBean.type, gameGuessSizeBetResultBean.betAll)

                refreshDesktopMeChip(gameGuessSizeBetResultBean.type, gameGuessSizeBetResultBean.bet)
            }
            3001 -> {
                val error = StringResources.getString(R.string.game_sealing_disk)
                ViewUtils.logValue(error)
            }
            3002 -> {
                // The flag stops repeated 3002 replies from stacking dialogs. It is set once the
                // dialog is shown, and cleared when the user applies or confirms.
                if (!allowedToBet) {
                    DialogUtils.showCancelableMessageDialog(
                            context,
                            StringResources.getString(R.string.coin_need_to_pay),
                            false,
                            object : DialogUtils.OnApplyListener {
                                override fun onApply() {
                                    allowedToBet = false
                                }

                                override fun onConfirmClick(dialog: Dialog?, content: String?) {
                                    allowedToBet = false
                                    RechargeNavigator.open(context, "")
                                }
                            }
                    )
                    allowedToBet = true
                }
            }
        }
    }

    override fun onBettingOther(json: com.alibaba.fastjson.JSONObject?) {
        if (null == json) return
        val gameGuessSizeAllBean = Gson().fromJson(json.toJSONString(), GameGuessSizeAllBean::class.java)

        if (CommonAppConfig.getInstance().isGameAnimationEnabled) {
            // Animates only the increase over the locally held total. For example, if the held
            // small total is 500 and the message says 800, 300 is placed on area 0. The totals are
            // overwritten only after this, so the difference is taken against the old values.
            chipNumerAdd(gameGuessSizeAllBean.small - smallTotalBet, 0, getWinAreaPoint())
            chipNumerAdd(gameGuessSizeAllBean.big - bigTotalBet, 1, getWinAreaPoint())
            chipNumerAdd(gameGuessSizeAllBean.triple - tripleTotalBet, 2, getWinAreaPoint())
        }

        setBetTotal(0, gameGuessSizeAllBean.small)
        setBetTotal(1, gameGuessSizeAllBean.big)
        setBetTotal(2, gameGuessSizeAllBean.triple)
    }

    override fun onWinningResult(json: com.alibaba.fastjson.JSONObject?) {
        viewBinding.tvGameStatus.visibility = View.GONE
        viewBinding.tvGameStatus.text = StringResources.getString(R.string.loading)

        // The round has reached its result, so the pre-start and betting timers must not keep
        // updating the views.
        countDownTimer?.cancel()
        bettingTimer?.cancel()

        // Stored for the !! reads below and for showLottery.
        winningResult = Gson().fromJson(json?.toJSONString(), GameGuessSizeWinningResultBean::class.java)

        // If the user is top1, they get the prize dialog, whose callback sends OPEN. Otherwise a
        // panel shows top1's name, bet and avatar with an open countdown. Both paths run a
        // 6-second timer.
        if (winningResult!!.top1.uid.toString() == CommonAppConfig.getInstance().userId) {  //开盖
            drawPrizeDialog?.setCallback {
                GameResourceHelper.sendGameMessage("dice", GameGuessSizeUpEnum.OPEN.func)

                // Cancelling here stops the timer from dismissing the dialog later, after the user
                // has already acted.
                winningTimer?.cancel()
            }

            // The holder's context has to be a FragmentActivity, otherwise this cast throws.
            drawPrizeDialog?.show((context as FragmentActivity).supportFragmentManager, "GameGuessSizeDrawPrizeDialog")

            winningTimer?.cancel()
            winningTimer = (object : CountDownTimer(6000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Passes the whole seconds left, for example 5 at 5400 ms, and dismisses the
                    // dialog when the timer finishes.
                    drawPrizeDialog?.setPrizeAmount(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    drawPrizeDialog?.dismiss()
                }
            })
            winningTimer?.start()
        } else {
            viewBinding.tvTop1Name.text = winningResult!!.top1.name
            viewBinding.tvTop1Bet.text = winningResult!!.top1.bet.toString()
            ImageLoader.loadAvatar(context, winningResult!!.top1.pic, viewBinding.ivTop1Avatar)
            viewBinding.clWaitingForTheLottery.visibility = View.VISIBLE

            winningTimer?.cancel()
            winningTimer = (object : CountDownTimer(6000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val count = millisUntilFinished / 1000
                    viewBinding.tvOpenCountDown.text = StringResources.getFormattedString(R.string.game_bet_max_open, count.toString())
                }

                override fun onFinish() {
                    viewBinding.clWaitingForTheLottery.visibility = View.GONE
                }
            })
            winningTimer?.start()
        }
    }

    /**
     * Clears the previous display first. The result is shown only if winningResult has stored one,
     * and the draw result is shown before chips are distributed.
     */
    override fun onShowLottery() {
        recoveryShowLottery()

        if (winningResult != null) {
            MainScope().launch {
                showDrawPrizeResult(winningResult!!.record.type, winningResult!!.record.result)
                distributionChip()
            }
        }
    }

    /**
     * Clears the shaking state and rolls over the bets before the cup-open animation starts.
     */
    override fun onShakeSieve() {
        recoveryShakeSieve()
        rollOverBets()
        showCupOpenAnimation()
    }

}

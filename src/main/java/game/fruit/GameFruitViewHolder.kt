package game.fruit

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.sharesdk.R

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.HttpClient
import com.nornelio.common.http.java.JavaHttpCallback
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ViewUtils
import com.yayalive.live.bean.game.GameFruitBetBean
import com.yayalive.live.bean.game.GameFruitResultBean

import bus.EventBusHelper

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 水果机游戏ViewHolder
 */
class GameFruitViewHolder(context: Context, parentView: ViewGroup) :
    GameFruitBaseViewHolder(context, parentView) {
    /**
     * Device-or-room identifier from updateTitle, sent as the "goodnum" query parameter of the
     * init request.
     */
    private var goodNum: String? = null
    /**
     * Last parsed draw result; showResult reads it when the spin stops, so it must be set by
     * handleOpenResult before the wheel stops.
     */
    private var result: GameFruitResultBean? = null

    /**
     * Runs on the main dispatcher so the view changes are made on the UI thread even when called
     * from an HTTP callback.
     */
    private fun stopService() {
        MainScope().launch {
            binding.loadingText.visibility = View.VISIBLE
            binding.loadingText.text =
                StringResources.getString(R.string.game_stop_taking)
            binding.fruitView.stopDraw()
        }
    }

    /**
     * Parses the server's draw result, stores it for showResult, and tells the spinning wheel
     * where to stop; a null object is ignored and the wheel keeps spinning.
     */
    private fun handleOpenResult(item: JSONObject?) {
        if (item == null) {
            return
        }
        val beanResult = Gson().fromJson(item.toJSONString(), GameFruitResultBean::class.java)
        result = beanResult
        // The server type is translated into a wheel position before use, because the two
        // numbering schemes differ.
        val type = mapDrawType(beanResult!!.type)
        //设置卡停的位置
        binding.fruitView.stopAt(type)
    }


    /**
     * Hides the loading text and, only when the payload has a "ruby" key, stores it as the balance
     * and shows it; otherwise the previous balance stays.
     */
    private fun initData(data: JSONObject?, balance: Long) {
        binding.loadingText.text = StringResources.getString(R.string.loading)
        binding.loadingText.visibility = View.GONE//隐藏加载中
        if (data != null && !data.isEmpty() && data.containsKey("ruby")) {
            val coinNum = data.getLongValue("ruby")
            this.balance = coinNum
            //显示用户金币
            binding.fruitView.setCoinNum(this.balance.toString())
        }
    }

    /**
     * Runs once the bet lock is held: validates the total stake, deducts it locally, requests the
     * result and starts the spin, or releases the lock on failure.
     */
    private fun placeBet() {
        val betSum = betTotal
        // With no chips placed a hint flashes for 1.2 s and the lock is released so the button
        // works again.
        if (betSum == 0L) {
            binding.noBetText.visibility = View.VISIBLE
            binding.noBetText.postDelayed(
                { binding.noBetText.visibility = View.GONE },
                1200
            )
            betLocked = false
            return
        }
        // Accepts a stake up to the whole balance: with balance 100, a bet of 100 passes (100 <
        // 101), 101 does not.
        if (betSum > 0 && betSum < balance + 1) {
            balance = balance - betTotal
            binding.fruitView.setCoinNum(balance.toString())
            binding.fruitView.setWinNum("0")
            // The request is sent before startDraw; the wheel spins until handleOpenResult calls
            // stopAt.
            getOpenResult()
            // 禁用按钮
            binding.imGo.isEnabled = false
            binding.fruitView.startDraw()
        } else {
            // An insufficient balance leads to the recharge prompt, and the lock and button are
            // restored so the user can retry.
            checkCoinAndPay()
            betLocked = false
            binding.imGo.isEnabled = true
        }
    }


    /**
     * Posts the non-zero bets as a JSON array string under "fruitDTOS" and routes the parsed
     * response to handleOpenResult.
     */
    private fun getOpenResult() {
        // 组装 fruits 参数
        val jsonArray: JSONArray = buildBetArray()
        HttpClient.getInstance()
            .javaPost(CommonAppConfig.gameServerJava, "/rubygame/fruit/start", openTag)
            .params("fruitDTOS", jsonArray.toString())
            .execute(object : JavaHttpCallback() {
                override fun onSuccess(msg: String?, data: String?) {
                    try {
                        // A parse failure is logged and the round is given up through
                        // restoreBet.
                        val obj = JSON.parseObject(data)
                        handleOpenResult(obj)
                    } catch (e: Exception) {
                        Logger.logDebug("水果机数据解析异常:" + e.message)
                        restoreBet()
                    }
                }

                override fun onError(code: Int, msg: String?, data: String?) {
                    super.onError(code, msg, data)
                    // Server error code 3004 switches the panel into the stopped state via
                    // stopService.
                    if (code == 3004) {
                        stopService()
                    } else {
                        restoreBet()
                    }
                }

                // On a transport failure the wheel is stopped on the main thread so it does not
                // spin forever.
                override fun onError() {
                    super.onError()
                    MainScope().launch {
                        ViewUtils.logValue(context.getString(R.string.network_error))
                        binding.fruitView.stopDraw()
                    }
                }
            })
    }



    /**
     * Gives back the locally deducted stake, stops the wheel and unlocks betting when a round
     * cannot complete.
     */
    private fun restoreBet() {
        MainScope().launch {
            result = null
            balance = balance + betTotal
            binding.fruitView.setCoinNum(balance.toString())
            binding.fruitView.stopDraw()
            betLocked = false
            binding.imGo.isEnabled = true
        }
    }

    /**
     * Returns an empty array when there is no adapter or no data, which the server receives as no
     * bets.
     */
    private fun buildBetArray(): JSONArray {
        val jsonArray = JSONArray()
        val adapter: BaseQuickAdapter<GameFruitBetBean, *> = betAdapter ?: return jsonArray
        val beans = adapter.getData() ?: return jsonArray

        for (bean in beans) {
            val value = bean.userValue
            // Slots with a zero stake are skipped, so only chosen fruits are sent.
            if (value != 0L) {
                val obj = JSONObject()
                obj.put("type", bean.type)
                obj.put("bet", bean.userValue)
                jsonArray.add(obj)
            }
        }
        return jsonArray
    }


    /**
     * 将接口返回的 type 映射到 fruitView 的绘制类型
     */
    private fun mapDrawType(type: Int): Int {
        // Types 10, 12, 14 and 16 have several wheel positions and one is picked at random, e.g.
        // type 14 gives 4, 9, 16 or 22 with equal chance; unknown types pass through unchanged.
        return when (type) {
            0 -> 2
            1 -> 3
            2 -> 15
            3 -> 14
            4 -> 19
            5 -> 20
            6 -> 7
            7 -> 8
            8 -> 23
            9 -> 1
            10 -> arrayOf(6, 18)[(0..1).random()]
            11 -> 17
            12 -> arrayOf(0, 12)[(0..1).random()]
            13 -> 11
            14 -> arrayOf(4, 9, 16, 22)[(0..3).random()]
            15 -> 5
            16 -> arrayOf(10, 21)[(0..1).random()]
            else -> type
        }
    }

    /**
     * Registers this holder on the event bus, shows the loading text and loads the initial
     * balance; listeners are attached only after a successful init.
     */
    private fun initSliver() {
        EventBusHelper.getBus().register(this)
        // 修改初始文本为"加载中..."
        binding!!.loadingText.visibility = View.VISIBLE
        binding!!.loadingText.text =
            StringResources.getString(R.string.loading)
        HttpClient.getInstance()
            .javaGet(CommonAppConfig.gameServerJava, "/rubygame/fruit/init", initTag)
            .params("goodnum", goodNum)
            .execute(object : JavaHttpCallback() {
                override fun onSuccess(msg: String?, data: String?) {
                    try {
                        val o = JSON.parseObject(data)
                        initData(o, 0)
                        // Binding here means the Go button and wheel callbacks are live only once
                        // a balance is known.
                        bindListeners()
                    } catch (e: Exception) {
                        //异常处理
                        Logger.logDebug("水果机解析异常:" + e.message)
                    }
                }

                override fun onFinish() {

                }

                override fun onError(code: Int, msg: String?, data: String?) {
                    super.onError(code, msg, data)
                    if (code == 3004) {
                        stopService()
                    }
                }
            })
    }

    /**
     * Wires the Go button and the wheel callbacks; together they form the spin cycle of lock, bet,
     * spin, stop, unlock.
     */
    private fun bindListeners() {
        binding!!.imGo.setOnClickListener { v: View? ->
            val locked: Boolean = betLocked
            // The bet lock prevents a second bet while a spin is pending; the click is also
            // ignored when the network is unavailable.
            if (!locked && isNetworkAvailable) {
                betLocked = true
                placeBet()
            }
        }

        binding!!.fruitView.setOnLuckyDrawListener(object :
            FruitDrawView.OnLuckyDrawListener {
            override fun onDecelerate() {
                //播放音效
                if (visible) {
                    this@GameFruitViewHolder.playSoundEffectsBySelf(R.raw.luck_fruit, 0.6f)
                }
            }

            // Restarts the wheel and, after 500 ms, stops it at the requested position, so a
            // landing is replayed with a short extra spin.
            override fun onStopAt(uid: Int) {
                this@GameFruitViewHolder.stopAllSounds()
                this@GameFruitViewHolder.playSoundEffectsBySelf(R.raw.luck_fruit)
                //重新旋转
                binding.fruitView.stopDraw()
                binding.fruitView.startDraw()
                binding.fruitView.postDelayed({
                    //设置卡停的位置
                    binding.fruitView.stopAt(uid)
                }, 500)
            }

            override fun start() {
                //播放音效
                if (visible) {
                    this@GameFruitViewHolder.playSoundEffectsBySelf(R.raw.luck_fruit)
                }
                //禁用按钮
                binding.imGo.isEnabled = false
            }

            // Unlocks betting, re-enables the button and shows the stored result.
            override fun stop() {
                betLocked = false
                binding.imGo.isEnabled = true
                this@GameFruitViewHolder.stopAllSounds()
                this@GameFruitViewHolder.showResult()
                // While the panel is open the next round starts automatically after 2 s, but only
                // if no bet is locked and the view is still visible.
                if (this@GameFruitViewHolder.panelOpen) {
                    binding.imGo.postDelayed({
                        if (!betLocked && visible) {
                            betLocked = true
                            placeBet()
                        }
                    }, 2000)
                }
            }

        })
    }


    /**
     * 余额不足时提示充值
     */
    private fun checkCoinAndPay() {
        // autoSpin guards the dialog: it is set right after showing, so repeated failures show one
        // dialog, and either dialog callback clears it.
        if (!this.autoSpin) {
            DialogUtils.showCancelableMessageDialog(
                this.context,
                StringResources.getString(R.string.coin_need_to_pay),
                false,
                object : DialogUtils.OnApplyListener {
                    override fun onApply() {
                        autoSpin = false
                    }

                    override fun onConfirmClick(dialog: Dialog?, tag: String?) {
                        this@GameFruitViewHolder.autoSpin = false
                        // 打开充值界面
                        RechargeNavigator.openRecharge(this@GameFruitViewHolder.context, "")
                    }
                })
            this.autoSpin = true
        }
    }


    /**
     * 展示中奖结果
     */
    private fun showResult() {
        // Does nothing when no result was received; otherwise shows the win, replaces the balance
        // with the server's ruby value and reports the win amount to the listener.
        result?.apply {
            binding!!.fruitView.setWinNum(bet.toString())
            binding!!.fruitView.setCoinNum(ruby.toString())
            balance = ruby
            getListener()?.onUserAction(bet, context.getString(R.string.lucky_fruit))
        }
    }

    /**
     * Entry point of the flow: stores the identifier and starts initialisation; each call
     * re-registers on the event bus and issues a new init request.
     */
    override fun updateTitle(goodno: String?) {
        this.goodNum = goodno
        initSliver()
    }
}

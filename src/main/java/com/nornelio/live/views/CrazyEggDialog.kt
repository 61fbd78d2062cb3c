/*
 * Runs an egg-smashing mini game inside a live room view. It loads prices, the first-smash flag,
 * the balance and the power level from LiveApi, and lets the user pick one of three eggs from a
 * selector. A tap plays a rotation, and handler message 2 fires 1400 ms later to call the smash
 * API. A successful smash stores the prize in coinType, updates the balance and power bar, and
 * posts message 1. Message 1 plays the frame animation, shows the reward dialog after 500 ms and
 * resets the egg view after 2500 ms. In auto mode the reward dialog closes itself and starts the
 * next smash unless reminderShown is set, so the loop stops on errors, failures, the loop button
 * or the dialog's listener.
 */
package com.nornelio.live.views

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateInterpolator
import androidx.core.content.ContextCompat
import app.game.BaseGameView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.dialog.RemindDialog
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DialogHelper
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.PreferenceHelper
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.activity.LiveAudienceActivity
import com.nornelio.live.databinding.DialogCrazyEggBinding
import com.nornelio.live.dialog.EggRecodeDialog
import com.nornelio.live.dialog.EggRemindDialog
import com.nornelio.live.dialog.EggRuleDialog
import live.callback.TextCallback
import api.LiveApi
import java.text.MessageFormat

/**
 * Every member reaches the generated binding through !!, so all methods assume createBinding has
 * run and the view is still attached.
 */
class CrazyEggDialog(context: Context, parentView: ViewGroup) :
    BaseGameView<DialogCrazyEggBinding?>(context, parentView), View.OnClickListener {
    /**
     * Loaded in initView and null before then; rotateAnimation spins imageClipper when a smash
     * begins, rotateEggAnimation spins the egg while the request runs.
     */
    private var rotateAnimation: Animation? = null // 旋转动画
    private var rotateEggAnimation: Animation? = null // 鸡蛋旋转动画

    /**
     * Created in initView; codes used here are 1 after a successful smash, 2 when the start delay
     * ends, and 5 to refresh the price for the selected egg.
     */
    private var handler: Handler? = null
    /**
     * Selector position; smashEgg maps it to a server egg id, and message 5 maps it to a price in
     * coinTypes.
     */
    private var eggType = 0 // 当前选择鸡蛋类型 0:金蛋 1:钻石蛋 2:银蛋
    /**
     * Prize from the last smash (first entry of coin_list); startSmash clears it so a failed
     * request leaves it empty.
     */
    private var coinType: String? = null // 金币类型
    /**
     * Power fraction times 100, e.g. 0.75 gives 75; at 100 or more the pk animation is shown.
     */
    private var powerProgress = 0
    private var coin //金币余额
            : String? = null
    /**
     * Server is_first flag; 1 selects the first-smash button background and is cleared after the
     * first successful smash.
     */
    private var isFirst = 0 // 1 首砸
    /**
     * Set once a horizontal move passes 10 px from the down point, cleared on up or cancel.
     */
    private var dragging = false //开拖动
    /**
     * Prices ordered by selector index: index 0 holds coin_type "2", index 1 holds "3", index 2
     * holds "1", matching the ids sent by smashEgg.
     */
    private val coinTypes: MutableList<String> = ArrayList(3) //金币类型

    /**
     * Read from preference "eggAutoTip" with default true and written false once the tip is shown,
     * so the tip appears only once.
     */
    private var autoTipEnabled = false //是否打开auto提醒
    /**
     * Set by updateTitle and sent with every smash request.
     */
    private var gameId: String? = null //游戏ID
    private var pkAnimation: AnimationDrawable? = null
    private var eggInfo: JSONObject? = null
    private var touchStartX: Float = 0f
    /**
     * When true, the pending auto callback in showRemindDialog does not start another smash; set
     * whenever auto mode is switched off by an error, a failed smash, the loop button or the
     * reward dialog listener, cleared when auto is switched on.
     */
    private var reminderShown = false //已弹出提醒窗口
    /**
     * While true, showRemindDialog returns at once and the delayed auto callback does nothing;
     * onResume sets it back to false.
     */
    private var resumed = false
    /**
     * Kept in a field so the delayed auto callback can dismiss the dialog that is showing.
     */
    private var remindDialog: EggRemindDialog? = null
    /**
     * Chooses the frame array for the selected egg; any eggType outside 0..2 keeps the previous
     * frames, and the 50 ms frame duration is reapplied each time.
     */
    private fun updateEggImage() {
        when (eggType) {
            0 -> binding!!.viewAnimation.setFrameArray(R.array.egg_gold)
            1 -> binding!!.viewAnimation.setFrameArray(R.array.egg_diamond)
            2 -> binding!!.viewAnimation.setFrameArray(R.array.egg_silver)
        }
        binding!!.viewAnimation.mDuration = 50
    }

    /**
     * Locks the UI for one smash: selector events and the button stay disabled until resetEggView,
     * and the 1400 ms delay before message 2 lets the rotation play before the request is sent.
     */
    private fun startSmash() {
        coinType = ""
        updateEggImage()
        updateEggIcons(eggType)
        binding!!.viewAnimation.visibility = View.VISIBLE
        binding!!.imageClipper.startAnimation(rotateAnimation)
        binding!!.loopSwitchView.setDealWithEvent(false)
        binding!!.btnOne.isEnabled = false
        handler!!.sendEmptyMessageDelayed(2, 1400)
    }

    /**
     * Only code 0 with a non-null first info string is parsed; any other result shows the server
     * message, and a transport error shows the network error toast.
     */
    private fun requestEggInfo() {
        LiveApi.getEggInfo(object : HttpCallback() {
            override fun onError() {
                super.onError()
                ToastUtil.showResToast(R.string.network_error)
            }

            override fun onSuccess(code: Int, msg: String, info: Array<String?>) {
                if (code == 0 && info.isNotEmpty() && info[0] != null) {
                    eggInfo = JSON.parseObject(info[0])
                    parseEggInfo()
                } else {
                    ToastUtil.showToast(msg)
                }
            }
        }
        )
    }

    /**
     * Maps eggType to the server id: 0 gives 2, 1 gives 3, and anything else, including 2, keeps
     * 1.
     */
    private fun smashEgg() {
        var eggTypeId = 1 //鸡蛋类型
        when (eggType) {
            0 -> eggTypeId = 2
            1 -> eggTypeId = 3
        }

        LiveApi.getEggSmash(eggTypeId, gameId, object : HttpCallback() {
            // Restores the idle view; if auto mode is showing it is switched off and reminderShown
            // is set so a pending auto callback does not start another smash.
            override fun onError() {
                super.onError()
                binding!!.viewAnimation.release()
                ToastUtil.showResToast(R.string.network_error)
                if (binding!!.viewAutoOn.isShown) {
                    binding!!.viewAutoOff.visibility = View.VISIBLE
                    binding!!.viewAutoOn.visibility = View.GONE
                    reminderShown = true
                }
                resetEggView()
            }

            override fun onSuccess(code: Int, msg: String, info: Array<String?>) {
                binding!!.viewAnimation.release()
                if (code == 0 && info.isNotEmpty() && info[0] != null) {
                    Logger.logError("click egg : ", info[0] + " ")
                    val obj = JSON.parseObject(info[0]) ?: return
                    val jsonArray = obj.getJSONArray("coin_list")
                    // The prize is the first element of coin_list; message 1 later passes it to
                    // the reward dialog.
                    coinType = jsonArray[0].toString()
                    if (isFirst == 1) { //砸完第一次鸡蛋
                        isFirst = 0
                        binding!!.btnOne.background = ContextCompat.getDrawable(
                            context!!, R.drawable.icon_egg_btn_free
                        )
                    }
                    coin = obj.getString("coin")
                    // The new balance goes to the audience activity, while the host activity
                    // receives the prize through showGameWin.
                    if (context is LiveAudienceActivity) {
                        (context as LiveAudienceActivity).updateLuckyCoin(coin)
                    }
                    if (context is LiveActivity) {
                        (context as LiveActivity).showGameWin(coinType)
                    }
                    showPowerInfo(obj)
                    // Message 1 plays the win animation and schedules the reward dialog and reset.
                    handler!!.sendEmptyMessage(1)
                } else {
                    // Code 1001 opens the recharge confirmation before the server message is
                    // shown; every failure also resets the view and ends auto mode.
                    if (code == 1001) {
                        showPayConfirm()
                    }
                    ToastUtil.showToast(msg)
                    if (binding!!.viewAutoOn.isShown) {
                        binding!!.viewAutoOff.visibility = View.VISIBLE
                        binding!!.viewAutoOn.visibility = View.GONE
                        reminderShown = true
                    }
                    resetEggView()
                }
            }
        }
        )
    }

    /**
     * Hides the small icon of the egg being smashed and shows the other two; index 0 hides
     * viewAnimation0, and any index other than 0 or 1 is handled as 2.
     */
    private fun updateEggIcons(index: Int) {
        if (index == 0) {
            binding!!.viewAnimation0.visibility = View.GONE
            binding!!.viewAnimation1.visibility = View.VISIBLE
            binding!!.viewAnimation2.visibility = View.VISIBLE
        } else if (index == 1) {
            binding!!.viewAnimation1.visibility = View.GONE
            binding!!.viewAnimation0.visibility = View.VISIBLE
            binding!!.viewAnimation2.visibility = View.VISIBLE
        } else {
            binding!!.viewAnimation2.visibility = View.GONE
            binding!!.viewAnimation0.visibility = View.VISIBLE
            binding!!.viewAnimation1.visibility = View.VISIBLE
        }
    }

    /**
     * Reorders coin_type keys "1", "2", "3" so list index matches eggType; tvPayNum starts with
     * the key "2" price because eggType starts at 0. Any exception, such as a missing field, ends
     * parsing and leaves the remaining fields as they were.
     */
    private fun parseEggInfo() {
        val info = eggInfo ?: return
        try {
            val coinTypeObject = info.getJSONObject("coin_type")
            val type0 = coinTypeObject.getString("1")
            val type1 = coinTypeObject.getString("2")
            val type2 = coinTypeObject.getString("3")
            coinTypes.add(type1)
            coinTypes.add(type2)
            coinTypes.add(type0)

            binding!!.tvPayNum.text = type1
            Log.e("coin type: ", type0 + "  " + type1 + "  " + type2)
            isFirst = info.getIntValue("is_first")
            val myCoin = info.getString("coin")
            binding!!.tvMyCoin.text = myCoin
            showPowerInfo(info)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shared by the egg info and smash responses. The rate is shown as "+rate%", e.g. 15 becomes
     * "+15%", and MessageFormat applies locale digit grouping to large values.
     */
    private fun showPowerInfo(
        powerInfo: JSONObject,
    ) {
        val power = powerInfo.getFloatValue("power") * 100
        val powerLevel = powerInfo.getJSONObject("power_level")
        val level = powerLevel.getIntValue("level") // 等级
        val rate = powerLevel.getIntValue("rate")
        binding!!.tvAddPre.text = MessageFormat.format("+{0}%", rate)
        // smashEgg has already cleared isFirst after a first smash, so that response selects the
        // free background.
        if (isFirst == 1) { //是否首砸
            binding!!.btnOne.background = ContextCompat.getDrawable(
                context!!, R.drawable.icon_egg_btn_frist
            )
        } else {
            binding!!.btnOne.background = ContextCompat.getDrawable(
                context!!, R.drawable.icon_egg_btn_free
            )
        }

        // Level thresholds: up to 2 picks icon 1, 3 picks icon 2, 4 picks icon 3, and 5 or more
        // picks icon 4.
        if (level <= 2) {
            binding!!.imageGrade.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!, R.drawable.icon_egg_lightning_1
                )
            )
        } else if (level <= 3) {
            binding!!.imageGrade.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!, R.drawable.icon_egg_lightning_2
                )
            )
        } else if (level <= 4) {
            binding!!.imageGrade.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!, R.drawable.icon_egg_lightning_3
                )
            )
        } else {
            binding!!.imageGrade.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!, R.drawable.icon_egg_lightning_4
                )
            )
        }
        powerProgress = power.toInt()
        binding!!.progressBar.progress = powerProgress
        updatePkAnimation()
    }

    /**
     * Loads the drawable only when progress first reaches 100 and returns with no change while it
     * stays below; after that each call starts or stops it according to progress.
     */
    private fun updatePkAnimation() {
        if (pkAnimation == null) {
            if (powerProgress < 100) {
                return
            }
            val pkAni = ContextCompat.getDrawable(context!!, R.drawable.animation_pk_blue)
            binding!!.rightImage.setImageDrawable(pkAni)
            pkAnimation = pkAni as AnimationDrawable?
            if (pkAnimation != null) {
                pkAnimation!!.start()
                binding!!.rightImage.visibility = View.VISIBLE
            }
        } else {
            if (powerProgress >= 100) {
                pkAnimation!!.start()
                binding!!.rightImage.visibility = View.VISIBLE
            } else {
                pkAnimation!!.stop()
                binding!!.rightImage.visibility = View.GONE
            }
        }
    }

    /**
     * Returns to idle: stops the frames, shows all three icons and re-enables the button. Selector
     * events come back only when auto mode is not showing, so the selector stays locked while auto
     * smashing loops.
     */
    private fun resetEggView() {
        binding!!.viewAnimation.stop()
        binding!!.viewAnimation.visibility = View.GONE
        binding!!.viewAnimation0.visibility = View.VISIBLE
        binding!!.viewAnimation1.visibility = View.VISIBLE
        binding!!.viewAnimation2.visibility = View.VISIBLE
        if (!binding!!.viewAutoOn.isShown) binding!!.loopSwitchView.setDealWithEvent(true)
        binding!!.btnOne.isEnabled = true
    }

    /**
     * Switches auto mode on. The first time, it shows the tip dialog and saves false so the tip
     * does not return. Both branches show viewAutoOn and clear reminderShown. No smash starts
     * here; the loop continues from the next reward dialog.
     */
    private fun showAutoTip() {
        if (autoTipEnabled) {
            val dialog = RemindDialog()
            dialog.setContent(context!!.getString(R.string.open_auto_tip))
            dialog.setConfirmListener { ctx, fragment ->
                fragment.dismiss()
            }
            dialog.show((context as AbsActivity?)!!.supportFragmentManager, "EggAutoTipDialog")
            autoTipEnabled = false
            PreferenceHelper.getInstance().putBoolean("eggAutoTip", autoTipEnabled)
            binding!!.viewAutoOff.visibility = View.GONE
            binding!!.viewAutoOn.visibility = View.VISIBLE
            reminderShown = false
        } else {
            binding!!.viewAutoOff.visibility = View.GONE
            binding!!.viewAutoOn.visibility = View.VISIBLE
            reminderShown = false
        }
    }

    /**
     * Confirming the dialog opens the recharge screen with an empty second argument.
     */
    private fun showPayConfirm() {
        val c = context
        DialogHelper.showConfirmMessageDialog(
            c, c!!.getString(R.string.coin_need_to_pay)) { dialog, text ->
                RechargeNavigator.openRecharge(c, "")
            }
    }

    /**
     * A new dialog is built for every prize, and its listener switches auto mode off. In auto mode
     * the callback runs 3100 ms after message 1 (500 + 2600), after resetEggView at 2500 ms has
     * re-enabled the button. It then dismisses the dialog if it is still added and starts the next
     * smash unless reminderShown was set meanwhile.
     */
    private fun showRemindDialog(coinType: String?) {
        if (resumed) {
            return
        }

        remindDialog = EggRemindDialog()
        val dialog = remindDialog
        dialog!!.setListener { v, dlg ->
            binding!!.viewAutoOff.visibility = View.VISIBLE
            binding!!.viewAutoOn.visibility = View.GONE
            binding!!.tvMyCoin.text = coin
            reminderShown = true
        }
        if (dialog.isVisible) {
            dialog.dismiss()
        }
        dialog.setReward(coinType, binding!!.viewAutoOn.isShown)
        dialog.show((context as AbsActivity?)!!.supportFragmentManager, "remindDialog")
        if (binding!!.viewAutoOn.isShown) {
            handler!!.postDelayed({
                if (!resumed) {
                    if (remindDialog?.isAdded == true) {
                        remindDialog?.dismiss()
                    }

                    if (!reminderShown) {
                        startSmash()
                    }
                }
            }, 2600)
        }
    }

    /**
     * This game plays no sounds through the base view.
     */
    override fun usesSounds(): Boolean {
        return false
    }

    /**
     * All clicks are ignored without network. A smash starts only when the selector is idle, and
     * btn_loop turns auto on through showAutoTip or turns it off by swapping visibility and
     * setting reminderShown.
     */
    override fun onClick(v: View) {
        if (!isNetworkAvailable) return

        if (v.id == R.id.btn_one) { //发起砸蛋请求
            if (binding!!.loopSwitchView.isIdle()) {
                startSmash()
            }
        } else if (v.id == R.id.btn_game_rule) { //规则框
            val dialog: AbsDialogFragment = EggRuleDialog()
            dialog.show((context as AbsActivity?)!!.supportFragmentManager, "EggRuleDialog")
        } else if (v.id == R.id.btn_win_record) { //中奖记录框
            val dialog: AbsDialogFragment = EggRecodeDialog()
            dialog.show((context as AbsActivity?)!!.supportFragmentManager, "EggRecodeDialog")
        } else if (v.id == R.id.btn_loop) {
            if (binding!!.viewAutoOff.isShown) {
                showAutoTip()
            } else {
                binding!!.viewAutoOff.visibility = View.VISIBLE
                binding!!.viewAutoOn.visibility = View.GONE
                reminderShown = true
            }
        }
    }

    /**
     * Drops queued handler messages and posted callbacks and cancels both requests by tag so their
     * callbacks do not touch the binding after teardown.
     */
    override fun onDestroy() {
        binding!!.viewAnimation.release()
        handler!!.removeCallbacksAndMessages(null)
        LiveApi.cancel("getEggSmash")
        LiveApi.cancel("getEggInfo")
    }

    /**
     * Allows reward dialogs and the auto loop to run again.
     */
    override fun onResume() {
        super.onResume()
        resumed = false
    }

    /**
     * Wires listeners, loads animations, creates the handler, reads the preference and requests
     * egg info; the handler must exist before any listener that sends messages fires.
     */
    override fun initView() {
        binding!!.btnGameRule.setOnClickListener(this)
        binding!!.btnWinRecord.setOnClickListener(this)
        binding!!.btnLoop.setOnClickListener(this)
        binding!!.btnOne.setOnClickListener(this)

        // Settling on an item resets the view; a new egg also refreshes its price through message
        // 5 and switches the frames.
        binding!!.loopSwitchView.setAutoRotation(false)
            .setOnItemSelectedListener { pos, view ->
                resetEggView()
                if (eggType != pos) {
                    eggType = pos
                    handler!!.sendEmptyMessage(5)
                    updateEggImage()
                }
            }

        // Clicking an item selects it the same way and starts a smash when the selector is idle.
        binding!!.loopSwitchView.setOnItemClickListener { pos, view ->
            if (eggType != pos) {
                eggType = pos
                handler!!.sendEmptyMessage(5)
                updateEggImage()
            }
            if (binding!!.loopSwitchView.isIdle()) {
                startSmash()
            }
        }

        // Tracks drags with a 10 px threshold in either direction, e.g. down at x 100 and move to
        // 112 gives dx 12, sets dragging and sends message 3; lifting sends message 4 after 100
        // ms.
        binding!!.loopSwitchView.setOnLoopViewTouchListener { event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchStartX = event.x
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchStartX = 0f
                    if (dragging) {
                        dragging = false
                        handler!!.sendEmptyMessageDelayed(4, 100)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val endX = event.x
                    val dx = endX - touchStartX
                    if (!dragging && ((dx > 10 || (-dx) > 10))) {
                        dragging = true
                        handler!!.sendEmptyMessage(3)
                    }
                }
            }
        }

        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.view_rotate_0_90)
        rotateEggAnimation = AnimationUtils.loadAnimation(context, R.anim.view_rotate_egg_right)
        val at = AnticipateInterpolator()
        val interpolator = AccelerateDecelerateInterpolator()
        rotateAnimation?.setInterpolator(at)
        rotateEggAnimation?.setInterpolator(interpolator) //设置差值器

        // The no-argument Handler binds to the Looper of the thread running initView.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // At 500 ms the reward dialog opens and the balance is refreshed; at 2500 ms
                    // the egg view returns to idle.
                    1 ->                     // 砸蛋成功
                    {
                        updateEggImage()
                        binding!!.viewAnimation.start()
                        handler!!.postDelayed({
                            showRemindDialog(coinType)
                            binding!!.tvMyCoin.setText(coin)
                        },
                            500
                        )

                        handler!!.postDelayed({
                            resetEggView()
                        }, 2500)
                    }

                    // The smash request and the egg rotation start together.
                    2 ->                     //延时后调用砸蛋接口
                    {
                        smashEgg()
                        binding!!.viewAnimation.startAnimation(rotateEggAnimation)
                    }

                    // The bounds check is needed because coinTypes stays empty until the egg info
                    // response is parsed.
                    5 -> {
                        if (coinTypes.isNotEmpty() && coinTypes.size > eggType) {
                            binding!!.tvPayNum.text = coinTypes[eggType]
                        }
                    }
                }
            }
        }
        // Defaulting to true means the tip shows on the first switch to auto mode.
        autoTipEnabled = PreferenceHelper.getInstance().getBooleanWithDefault("eggAutoTip", true)
        requestEggInfo()
    }

    override fun createBinding(): DialogCrazyEggBinding {
        return DialogCrazyEggBinding.inflate(inflater)
    }

    /**
     * The value passed in becomes gameId for later smash requests.
     */
    override fun updateTitle(t: String?) {
        gameId = t
    }

    /**
     * The callback is ignored.
     */
    override fun setListener(callback: TextCallback?) {
    }

    override fun getLayoutId(): Int {
        return 2
    }
}

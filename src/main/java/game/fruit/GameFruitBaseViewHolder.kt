/*
 * Runs a fruit-machine betting panel. It builds eight fruit bet slots in a fixed horizontal list
 * and offers four chip sizes; a tap adds the chosen chip to one slot, and the "all" button adds it
 * to every slot. Each slot keeps its own stake in its bean, while betTotal tracks the sum and is
 * pushed to the fruit view; betLocked blocks every change. The balance arrives as a main-thread
 * EventBus event, registered in initView and unregistered in onDestroy, which also clears the MQTT
 * listeners and cancels the pending init and open requests.
 */
package game.fruit

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import bus.EventBusHelper
import live.callback.TextCallback
import cn.sharesdk.R
import cn.sharesdk.databinding.GameFruitBinding
import com.nornelio.common.BaseAppContext
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.http.HttpClient
import com.nornelio.common.utils.StringUtils
import com.nornelio.common.utils.ViewUtils
import com.nornelio.common.utils.mqtt.MyMqttClient
import com.yayalive.live.bean.game.GameFruitBetBean
import game.adapter.GameFruitBetAdapter
import game.bean.RefreshBalanceRubyToGame
import app.game.BaseGameView
import app.game.SoundPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class GameFruitBaseViewHolder(context: Context, parentView: ViewGroup) : BaseGameView<GameFruitBinding>(context, parentView) {
    private var listener: TextCallback? = null
    val initTag: String = "getFruitInit"
     val openTag: String = "getFruitOpen"
    var balance: Long = 0
    private var betList: MutableList<GameFruitBetBean>? = null
    /**
     * Chip sizes to pick from; betIndex selects one and is kept within 0..3 by the rubyDown and
     * rubyUp buttons.
     */
    val betValues: Array<Int> = arrayOf(10, 100, 1000, 10000)
    var betIndex: Int = 0
    var panelOpen: Boolean = false
    var autoSpin: Boolean = false
    /**
     * While true, slot taps, undo and "all" leave both the stakes and betTotal untouched.
     */
    var betLocked: Boolean = false
    /**
     * Running sum of every chip accepted into a slot; only undo resets it.
     */
    var betTotal: Long = 0
    var betAdapter: GameFruitBetAdapter? = null
        private set

    var visible: Boolean = true
        private set


    private fun initView2() {
        binding.fruitView.setPrizeBackgroundResource(R.drawable.bg_fruit_view_select)
        betAdapter = GameFruitBetAdapter()
        // Horizontal scrolling is refused, so all eight slots stay fixed on screen.
        val manager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                //是否支持水平滑動
                return false
            }
        }
        binding.recyclerBet.layoutManager =manager
        // Checking the count keeps a repeated initView2 call from stacking a second spacing
        // decoration.
        if (binding.recyclerBet.itemDecorationCount == 0) {
            binding.recyclerBet.addItemDecoration(ItemDecoration(context, LinearLayoutManager.HORIZONTAL,2f,2f))
        }
        binding.recyclerBet.adapter = betAdapter

        // The first argument of each bean matches its list position 0..7, which is the position
        // passed back to onBetClick.
        betList = arrayListOf(
         GameFruitBetBean(0, R.mipmap.ic_fruit_bar, 100),
         GameFruitBetBean(1, R.mipmap.ic_fruit_seven, 40),
         GameFruitBetBean(2, R.mipmap.ic_fruit_king, 30),
         GameFruitBetBean(3, R.mipmap.ic_fruit_watermelon, 20),
         GameFruitBetBean(4, R.mipmap.ic_fruit_ring, 20),
         GameFruitBetBean(5, R.mipmap.ic_fruit_lemon, 15),
         GameFruitBetBean(6, R.mipmap.ic_fruit_eggplant, 10),
            GameFruitBetBean(7, R.mipmap.ic_fruit_cherry, 5),
       )
        betAdapter?.setListener(object : GameFruitBetAdapter.FruitBetClickListener{
            override fun onBetClick(item: GameFruitBetBean, position: Int) {
                if (betLocked) return
                // Example: a userValue of 98,950 with a chip of 100 gives 99,050, which is over
                // 99,000, so the bet is rejected and the tip is shown; with a chip of 10 it gives
                // 98,960, which is accepted, and betTotal grows by 10.
                val newValue = item.userValue + betValues[betIndex]
                if (newValue <= 99000) {
                    item.userValue = newValue
                    item.showAnima = true
                    betTotal += betValues[betIndex]
                    binding.fruitView.setBetNum(betTotal.toString())
                    // Only the tapped row is rebound, which is where its showAnima flag takes
                    // effect.
                    betAdapter?.notifyItemChanged(position)
                } else {
                    ViewUtils.logValue(context.getString(R.string.bet_imax_tip))
                }
            }
        })
        betAdapter?.setNewData(betList)
        setupClicks()
        // The font is read from the app assets on every init and is used only for the chip-size
        // text.
        val typeface = Typeface.createFromAsset(
            BaseAppContext.instance.assets,
            "DigifaceWide.ttf"
        )
        binding.rubyBalanceText.typeface = typeface
    }

    private fun setupClicks() {
        val onClickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                // A single listener serves all the buttons and tells them apart by identity
                // against the bound views.
                if (v === binding.muteSwitch) {
                    soundMuted = !soundMuted
                    binding.muteSwitch.setImageResource(
                        if (soundMuted) R.mipmap.ic_fruit_mic_close else R.mipmap.ic_fruit_mic
                    )
                    if (soundMuted) {
                        // autoPause and autoResume act on every stream of the shared SoundPlayer
                        // pool, not just this panel's sounds.
                        SoundPlayer.INSTANCE.soundPool.autoPause()
                    } else {
                        SoundPlayer.INSTANCE.soundPool.autoResume()
                    }
                } else if (v === binding.autoView || v === binding.checkBoxView) {
                    // The auto view and the checkbox share one toggle, so either of them shows or
                    // hides checkView.
                    panelOpen = !panelOpen
                    binding.checkView.visibility = if (panelOpen) View.VISIBLE else View.GONE
                } else if (v === binding.rubyDown) {
                    // Stepping down stops at index 0, and stepping up stops at the last index, so
                    // betValues is never read out of range.
                    if (betIndex > 0) {
                        betIndex--
                        binding.rubyBalanceText.text = StringUtils.formatNumber(betValues[betIndex].toString())
                    }
                } else if (v === binding.rubyUp) {
                    if (betIndex < betValues.size - 1) {
                        betIndex++
                        binding.rubyBalanceText.text = StringUtils.formatNumber(betValues[betIndex].toString())
                    }
                } else if (v === binding.imUndo) {
                    if (!betLocked) {
                        // Undo clears every slot and betTotal together, which keeps the sum equal
                        // to the stakes shown.
                        betList?.forEach {
                            it.userValue=0
                        }
                        betAdapter?.notifyDataSetChanged()
                        betTotal = 0
                        binding.fruitView.setBetNum(0.toString())
                    }
                } else if (v === binding.imAll) {
                    if (!betLocked) {
                        betList?.forEach {
                            // Each slot is checked on its own: a slot that would pass 99,000 is
                            // skipped and the tip is shown for it, while the other slots still
                            // receive the chip.
                            if (it.userValue + betValues[betIndex] <= 99000) {
                                it.userValue += betValues[betIndex]
                                betTotal += betValues[betIndex]
                                it.showAnima = true
                            } else {
                                ViewUtils.logValue(context.getString(R.string.bet_imax_tip))
                            }
                        }
                        betAdapter?.notifyDataSetChanged()
                        binding.fruitView.setBetNum(betTotal.toString())
                    }
                }
            }
        }
        val buttons = arrayOf(
            binding.autoView, binding.checkBoxView,
            binding.rubyDown, binding.rubyUp, binding.imUndo, binding.muteSwitch, binding.imAll
        )
        for (button in buttons) {
            button?.setOnClickListener(onClickListener)
        }
    }

    protected fun getListener(): TextCallback? {
        return listener
    }

    override fun getLayoutId(): Int {
        return 4
    }

    override fun usesSounds(): Boolean {
        return true
    }

    override fun createBinding(): GameFruitBinding{
        return GameFruitBinding.inflate(inflater)
    }

    fun playSoundEffectsBySelf(id: Int, volume: Float = 1.0f) {
        // soundMuted is flipped by the mute switch, so no effect plays while the switch shows the
        // closed icon.
        if (soundMuted == true) return
        playSoundWithVolume(id,volume)
    }
    override fun onDestroy() {
        // Clearing both callbacks on the MQTT singleton stops it from calling into this view after
        // it is destroyed.
        MyMqttClient.instance.gameListener = null
        MyMqttClient.instance.connectListener = null
        EventBus.getDefault().unregister(this)
        EventBusHelper.getInstance().unregister(this)
        HttpClient.getInstance().cancel(initTag)
        HttpClient.getInstance().cancel(openTag)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.fruitView.stopDraw()
        visible=false
    }

    override fun onResume() {
        super.onResume()
        visible=true
    }

    override fun initView() {
        initView2()
        // Registration happens after the views are built, so a refreshBalance event can write to
        // the binding right away.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalance(refreshBalanceRubyToGame: RefreshBalanceRubyToGame) {
        // The balance is stored as a Long, and the text shown comes from the event's own value.
        balance = refreshBalanceRubyToGame.balance.toLong()
        binding.fruitView.setCoinNum(refreshBalanceRubyToGame.balance.toString())
    }


    override fun setListener(listener: TextCallback?) {
        this.listener =listener
    }

    /**
     * Incoming messages are ignored here, and a subclass can override this since the class is
     * open.
     */
    open fun onMessage(message: String?) {
    }
}

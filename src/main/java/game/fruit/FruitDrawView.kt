/*
 * Shows a ring of 24 fruit-machine cells and three counters in a digital font, and animates a lit
 * cell running around the ring on a background thread. startDraw runs a DrawTask that spins with
 * shrinking step delays until stopAt gives a target. It then runs three more rounds, slows down
 * and lands on that target. Each step sleeps on the worker thread and posts its selection change
 * to the main-thread handler, and every DrawCallback event is posted there too, so
 * OnLuckyDrawListener always hears it on the main thread.
 */
package game.fruit

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.game.res.GameResourceHelper
import cn.sharesdk.R
import com.nornelio.common.BaseAppContext
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.StringUtils

//水果机转盘抽奖View
class FruitDrawView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {
    private var luckyDrawListener: OnLuckyDrawListener? = null
    private var drawTask: DrawTask? = null
    private var coinText: TextView? = null
    private var betText: TextView? = null
    private var winText: TextView? = null
    private var drawThread: Thread? = null
    /**
     * Cells in ring order; index i here is the position that stopAt takes and that setPrizeBeans
     * passes to setPrize.
     */
    private var items: Array<FruitDrawItem>? = null

    /**
     * Handler on the main looper, shared with DrawTask, which routes every view change and
     * callback through it.
     */
    private val mainHandler = Handler(context!!.mainLooper)

    init {
        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.layout_fruit_view, this)
        val type = Typeface.createFromAsset(
                BaseAppContext.instance.assets, "DigifaceWide.ttf")
        winText = findViewById(R.id.tv_win_num)
        betText = findViewById(R.id.tv_bet_num)
        coinText = findViewById(R.id.tv_coin_num)
        winText!!.typeface = type
        betText!!.typeface = type
        coinText!!.typeface = type
        val items = arrayOf(
                findViewById<View>(R.id.item_1) as FruitDrawItem,
                findViewById<View>(R.id.item_2) as FruitDrawItem,
                findViewById<View>(R.id.item_3) as FruitDrawItem,
                findViewById<View>(R.id.item_4) as FruitDrawItem,
                findViewById<View>(R.id.item_5) as FruitDrawItem,
                findViewById<View>(R.id.item_6) as FruitDrawItem,
                findViewById<View>(R.id.item_7) as FruitDrawItem,
                findViewById<View>(R.id.item_8) as FruitDrawItem,
                findViewById<View>(R.id.item_9) as FruitDrawItem,
                findViewById<View>(R.id.item_10) as FruitDrawItem,
                findViewById<View>(R.id.item_11) as FruitDrawItem,
                findViewById<View>(R.id.item_12) as FruitDrawItem,
                findViewById<View>(R.id.item_13) as FruitDrawItem,
                findViewById<View>(R.id.item_14) as FruitDrawItem,
                findViewById<View>(R.id.item_15) as FruitDrawItem,
                findViewById<View>(R.id.item_16) as FruitDrawItem,
                findViewById<View>(R.id.item_17) as FruitDrawItem,
                findViewById<View>(R.id.item_18) as FruitDrawItem,
                findViewById<View>(R.id.item_19) as FruitDrawItem,
                findViewById<View>(R.id.item_20) as FruitDrawItem,
                findViewById<View>(R.id.item_21) as FruitDrawItem,
                findViewById<View>(R.id.item_22) as FruitDrawItem,
                findViewById<View>(R.id.item_23) as FruitDrawItem,
                findViewById<View>(R.id.item_24) as FruitDrawItem
        )
        this.items = items
        // A task is built up front so stopAt works before the first startDraw; it is replaced only
        // after stopDraw sets it to null.
        drawTask = DrawTask(mainHandler, this.items!!, createDrawCallback())
        setPrizeBeans(GameResourceHelper.getFruitIcons())
    }

    private fun createDrawCallback(): DrawCallback =
            object : DrawCallback {
                override fun onSpinStart() {
                    keepScreenOn = true
                    luckyDrawListener?.start()
                }

                override fun onSpinStopAt(position: Int) {
                    luckyDrawListener?.onStopAt(position)
                }

                override fun onSpinEnd() {
                    keepScreenOn = false
                    luckyDrawListener?.stop()
                }

                override fun onSpinDecelerate() {
                    keepScreenOn = true
                    luckyDrawListener?.onDecelerate()
                }
            }

    /**
     * Clears every highlight on the calling thread; a step the worker posted earlier can still
     * light a cell after this runs.
     */
    fun resetItems() {
        for (i in items!!.indices) {
            items!![i].isSelected = false
        }
        keepScreenOn = false
    }

    /**
     * The cancel flag is set first so later steps return without sleeping or selecting; the
     * interrupt then wakes a sleep in progress, whose catch posts onSpinStopAt with the last
     * requested position.
     */
    fun stopDraw() {
        drawTask?.setCancelled(true)
        resetItems()
        drawThread?.interrupt()
        drawTask = null
    }

    /**
     * An existing task is reused, and reset() restores its speed and stop flags at the end of each
     * spin; each call starts a new thread on it.
     */
    fun startDraw() {
        if (drawTask == null) {
            drawTask = DrawTask(mainHandler, this@FruitDrawView.items!!, createDrawCallback())
        }
        drawThread = Thread(drawTask)
        drawThread!!.start()
    }

    /**
     * Needs a non-null task, so it cannot follow stopDraw until startDraw runs again; targets past
     * the last index land on the last cell.
     */
    fun stopAt(position: Int) {
        drawTask!!.requestStop(position)
    }

    fun setBetNum(num: String?) {
        if (betText != null) betText!!.text = StringUtils.nullToEmpty(num)
    }

    fun setCoinNum(num: String?) {
        if (coinText != null) coinText!!.text = StringUtils.nullToEmpty(num)
    }

    fun setOnLuckyDrawListener(listener: OnLuckyDrawListener?) {
        luckyDrawListener = listener
    }

    fun setPrizeBackgroundResource(drawable: Int) {
        if (items != null) {
            for (i in items!!.indices) {
                items!![i].setBackgroundResource(drawable)
            }
        }
    }

    /**
     * Pairs prize i with cell i: with 30 prizes only the first 24 are used, and with 10 prizes
     * cells 10 to 23 keep what they had.
     */
    fun setPrizeBeans(prizes: List<Int>) {
        if (items != null) {
            val length = if (items!!.size < prizes.size) items!!.size else prizes.size
            for (i in 0 until length) {
                items!![i].setPrize(prizes[i], i)
            }
        }
    }

    fun setWinNum(num: String?) {
        if (winText != null) winText!!.text = StringUtils.nullToEmpty(num)
    }

    /**
     * Every method here is invoked through runnables posted to the main-thread handler.
     */
    interface OnLuckyDrawListener {
        fun start()
        fun onStopAt(stopPosition: Int)
        fun onDecelerate()
        fun stop()
    }

    private interface DrawCallback {
        fun onSpinStart()
        fun onSpinStopAt(stopPosition: Int)
        fun onSpinEnd()
        fun onSpinDecelerate()
    }

    /**
     * Runnable for drawThread. run goes through spinUntilStop and then decelerate; requestStop and
     * setCancelled write its flags from the caller's thread while the loop reads them.
     */
    private inner class DrawTask internal constructor(private val mMainHandelr: Handler,
                                                      private val mItems: Array<FruitDrawItem>,
                                                      private val mDrawStopListener: DrawCallback?) : Runnable {
        private var stopPosition = 0
        private var decelerating = false
        private var stopRequested = false
        @Volatile
        private var cancelled = false
        private var lastStepped = -1
        private val minInterval = 50
        private val maxInterval = 200
        /**
         * Sleep in milliseconds before each step; it starts at 100.
         */
        private var interval = 100
        /**
         * Full laps run after a stop request before slowing begins.
         */
        private val spinRounds = 3

        private fun reset() {
            decelerating = false
            stopRequested = false
            interval = 100
        }

        //将所有View的选中状态disable
        private fun deselectAll() {
            for (i in mItems.indices) {
                mItems[i].isSelected = false
            }
        }

        // 从当前选中的View(没有则从第一个)开始转到最后一个
        private fun moveToFirstSelected() {
            // The start event is posted before the first sleep.
            mDrawStopListener?.let { mMainHandelr.post { it.onSpinStart() } }
            var position = -1
            for (i in mItems.indices) {
                if (mItems[i].isSelected) {
                    position = i
                    break
                }
            }
            Logger.logDebug("----- position first   $position")
            // With no lit cell the walk starts at index 0; either way it ends on the last cell, so
            // later rounds begin at 0.
            if (position == -1) {
                position = 0
            }
            for (i in position until mItems.size) {
                spinStep(mItems[i])
            }
        }

        // 速度控制
        private fun spinStep(view: View) {
            if (cancelled) return
            // Speeding up removes an eighth per step: 100, 88, 77, 68, 60, 53, 47, then 50 from
            // the clamp, then 44, 50, 44, so the fast phase alternates 50 and 44 ms.
            if (!decelerating) {
                interval = if (interval < minInterval) {
                    minInterval
                } else {
                    interval - interval / 8
                }
            } else {
                // Slowing adds an eighth per step, for example 44, 49, 55, 61, 68, and never
                // exceeds 400 ms.
                interval = if (interval >= maxInterval * 2) {
                    maxInterval * 2
                } else {
                    interval + interval / 8
                }
            }
            try {
                Thread.sleep(interval.toLong())
            } catch (e: InterruptedException) {
                Logger.logDebug("----- position 出错了  " + e.message + "  mTimeInterval " + interval)
                mDrawStopListener?.let { mMainHandelr.post {
                    Logger.logDebug("----- position send" )
                    it.onSpinStopAt(stopPosition)
                } }
                e.printStackTrace()
            }
            // Clearing all cells and then lighting this one in a single posted runnable leaves
            // exactly one cell lit after each step.
            lastStepped = mItems.indexOf(view)
            mainHandler.post {
                //这里要保持线程安全
                deselectAll()
                view.isSelected = true
            }
        }

        //旋转一次
        private fun spinRound() {
            for (i in mItems.indices) {
                spinStep(mItems[i])
            }
        }

        private fun spinUntilStop() {
            stopRequested = false
            moveToFirstSelected()
            // The flag is checked only after a whole lap, so a stop request lets the current lap
            // finish first.
            while (!stopRequested && !cancelled) {
                spinRound()
            }
        }

        //在转圈转一会儿到达最大速度后减速到目标
        private fun decelerate() {
            // Three full laps at top speed come before any slowing.
            for (i in 0 until spinRounds) {
                spinRound()
            }
            decelerating = true
            var i = 0
            // Steps until the delay reaches 66 ms (200 / 3 in integer maths): from 44 this takes
            // four steps, ending at 68. There are never more than 24 steps.
            while (i < mItems.size) {
                spinStep(mItems.get(i % mItems.size))
                if (interval >= maxInterval / 3) {
                    break
                }
                i++
            }
            decelerateTo(stopPosition)
        }

        //停在目标位置
        private fun decelerateTo(end: Int) {
            var end = end
            mDrawStopListener?.let { mMainHandelr.post { it.onSpinDecelerate() } }
            // The last stepped cell is tracked on the worker thread; -1 means none, and since -1 is
            // below any valid end, the first branch then walks 0 to end.
            val position = lastStepped
            Logger.logDebug("----- position $position --- end $end")
            // Lit 5 and end 12 walks cells 6 to 12; lit 20 and end 3 walks 21 to 23 and then 0 to
            // 3; lit equal to end goes a full lap.
            if (position < end) {
                // 从当前位置向后走到目标
                for (i in position + 1..(if (end < mItems.size - 1) end else mItems.size - 1)) {
                    spinStep(mItems[i])
                }
            } else {
                // 先走到末尾，再从头走到目标
                for (i in position + 1 until mItems.size) {
                    spinStep(mItems[i])
                }
                for (i in 0..(if (end < mItems.size - 1) end else mItems.size - 1)) {
                    spinStep(mItems[i])
                }
            }
            // reset runs on the main thread just before onSpinEnd, so a spin started from the
            // listener begins again at 100 ms with both flags cleared.
            mDrawStopListener?.let {
                mMainHandelr.post {
                    reset()
                    it.onSpinEnd()
                }
            }
        }

        fun setCancelled(cancelled: Boolean) {
            this.cancelled = cancelled
        }

        override fun run() {
            spinUntilStop()
            // A spin cancelled before any stop request ends here, without landing or end events.
            if (stopRequested) decelerate()
        }

        /**
         * Only records the target; spinUntilStop sees the flag after its current lap.
         */
        fun requestStop(position: Int) {
            stopRequested = true
            stopPosition = position
        }
    }

    companion object
}

/*
 * Shows three dice faces, and optionally their total, revealing them in sequence on the main
 * thread. Each show method sets all three images at once, then makes them visible one at a time
 * with a pause before each. The dice must already be hidden, for example by hideDice, for this
 * staggered reveal to be seen. Size and spacing changes apply to all three dice at once because
 * they share one layout params object.
 */
package game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.game.res.GameResourceHelper
import cn.sharesdk.R
import com.nornelio.common.utils.DensityUtils2
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ThreeDiceResultView : RelativeLayout {

    lateinit var inflate: View
    lateinit var iv_dice01: ImageView
    lateinit var iv_dice02: ImageView
    lateinit var iv_dice03: ImageView
    lateinit var tv_dice_result_num: TextView
    /**
     * Left margin in pixels that every die receives, converted from 6 dp at construction.
     */
    var spacing = 0
    constructor(context: Context?,attrs: AttributeSet?) : super(context, attrs) {
        inflate = LayoutInflater.from(context).inflate(R.layout.game_three_dice_result_view, this, true)
        iv_dice01 = inflate.findViewById(R.id.iv_dice01)
        iv_dice02 = inflate.findViewById(R.id.iv_dice02)
        iv_dice03 = inflate.findViewById(R.id.iv_dice03)
        tv_dice_result_num = inflate.findViewById(R.id.tv_dice_result_num)
        spacing = DensityUtils2.dp2px( 6 )
        setDiceSpacing(spacing)
    }

    // Reveals the dice one after another, waiting [time] ms before each
    fun showDice(dice1:Int,dice2:Int,dice3:Int,time:Long? = 0){
        // Each call launches a new coroutine on the main dispatcher, so the delays suspend without
        // blocking the UI thread. Calls that overlap run side by side.
        MainScope().launch {
            iv_dice01.setImageResource(GameResourceHelper.getDiceIcon(dice1))
            iv_dice02.setImageResource(GameResourceHelper.getDiceIcon(dice2))
            iv_dice03.setImageResource(GameResourceHelper.getDiceIcon(dice3))
            // time must not be null. With time 300, the dice appear at 300, 600 and 900 ms. With
            // the default 0, all three appear at once.
            delay(time!!)
            iv_dice01.visibility = View.VISIBLE
            delay(time!!)
            iv_dice02.visibility = View.VISIBLE
            delay(time!!)
            iv_dice03.visibility = View.VISIBLE
        }

    }

    /**
     * Parses results as comma-separated integers such as "3,5,1" and uses only the first three
     * entries. Fewer than three entries, or an entry that is not an integer, makes the coroutine
     * throw.
     */
    fun setDiceResult(results:String,time:Long? = 0){
        MainScope().launch {
            var dice = results.split(",")
            iv_dice01.setImageResource(GameResourceHelper.getDiceIcon(dice[0].toInt()))
            iv_dice02.setImageResource(GameResourceHelper.getDiceIcon(dice[1].toInt()))
            iv_dice03.setImageResource(GameResourceHelper.getDiceIcon(dice[2].toInt()))
            delay(time!!)
            iv_dice01.visibility = View.VISIBLE
            delay(time!!)
            iv_dice02.visibility = View.VISIBLE
            delay(time!!)
            iv_dice03.visibility = View.VISIBLE
        }

    }

    /**
     * Works like setDiceResult but also shows the total. For "3,5,1" the text is "9", and it is
     * revealed one delay after the third die, so with time 200 it appears at 800 ms.
     */
    fun setDiceResultNum(results:String,time:Long? = 0){
        MainScope().launch {
            var dice = results.split(",")
            iv_dice01.setImageResource(GameResourceHelper.getDiceIcon(dice[0].toInt()))
            iv_dice02.setImageResource(GameResourceHelper.getDiceIcon(dice[1].toInt()))
            iv_dice03.setImageResource(GameResourceHelper.getDiceIcon(dice[2].toInt()))
            // The total is hidden before its text is set so that it cannot show ahead of the dice.
            tv_dice_result_num.visibility = View.INVISIBLE
            tv_dice_result_num.text = "${dice[0].toInt()+dice[1].toInt()+dice[2].toInt()}"
            delay(time!!)
            iv_dice01.visibility = View.VISIBLE
            delay(time!!)
            iv_dice02.visibility = View.VISIBLE
            delay(time!!)
            iv_dice03.visibility = View.VISIBLE
            delay(time!!)
            tv_dice_result_num.visibility = View.VISIBLE

        }

    }


    /**
     * Dice become INVISIBLE so they keep their space in the layout, while the total becomes GONE
     * and takes none.
     */
    fun hideDice(){
        iv_dice01.visibility = View.INVISIBLE
        iv_dice02.visibility = View.INVISIBLE
        iv_dice03.visibility = View.INVISIBLE
        tv_dice_result_num.visibility = View.GONE
    }

    fun setDiceSize(width:Int,height:Int){
        // Changes the first die's params object and assigns that same instance to all three, so
        // every die gets this width and height in pixels.
        val params1 = iv_dice01.layoutParams as LinearLayout.LayoutParams
        params1.width = width
        params1.height=height
        iv_dice01.layoutParams = params1
        iv_dice02.layoutParams = params1
        iv_dice03.layoutParams = params1
    }

    fun setDiceSpacing(leftMargin:Int){
        // The same shared params instance is used here, so each die, including the first, gets
        // this left margin.
        val params1 = iv_dice01.layoutParams as LinearLayout.LayoutParams
        params1.leftMargin = leftMargin
        iv_dice01.layoutParams = params1
        iv_dice02.layoutParams = params1
        iv_dice03.layoutParams = params1
    }
}

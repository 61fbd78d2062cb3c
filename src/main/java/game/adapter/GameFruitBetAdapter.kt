/*
 * Binds fruit bet cells that show an icon, the cell's value and the user's formatted amount. Taps
 * on the whole row pass the item and its layout position to an optional listener. A frame
 * animation plays once when an item is flagged, and the flag is then cleared.
 */
package game.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import cn.sharesdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringUtils
import com.yayalive.live.bean.game.GameFruitBetBean
import app.imageloader.ImageLoader

class GameFruitBetAdapter : BaseQuickAdapter<GameFruitBetBean, BaseViewHolder>(R.layout.game_fruit_bet_item) {
    private var listener: FruitBetClickListener? = null

    private fun handleBetClick(adapter: GameFruitBetAdapter, item: GameFruitBetBean, helper: BaseViewHolder, v: View) {
        if (adapter.listener != null) {
            adapter.listener!!.onBetClick(item, helper.getLayoutPosition())
        }
    }

    override fun convert(helper: BaseViewHolder, item: GameFruitBetBean) {
        helper.addOnClickListener(R.id.iv_clip)

        ImageLoader.loadResourceImage(
            mContext,
            item.selectIcon,
            helper.getView<ImageView>(R.id.iv_clip)
        )

        // Appending an empty string only turns the value into text.
        helper.setText(R.id.tv_top, item.value.toString() + "")
        helper.setText(
            R.id.tv_mind,
            StringUtils.formatAmount(item.getUserValue())
        )

        val adapter = this
        // The click is set on the whole item view, not just the clip view registered above.
        helper.itemView.setOnClickListener { v -> handleBetClick(adapter, item, helper, v) }

        // Clearing showAnima after the start means the animation plays only on the first bind
        // after flagging. Later binds take the else branch, which removes the background.
        if (item.showAnima) {
            helper.getView<View>(R.id.tv_animation).setBackgroundResource(R.drawable.animation_fruit_bet)
            val animationDrawable = helper.getView<View>(R.id.tv_animation).getBackground() as AnimationDrawable
            animationDrawable.start()
            item.showAnima = false
        } else {
            helper.getView<View>(R.id.tv_animation).setBackground(null)
        }
    }

    fun setListener(listener: FruitBetClickListener) {
        this.listener = listener
    }

    interface FruitBetClickListener {
        fun onBetClick(item: GameFruitBetBean, position: Int)
    }
}

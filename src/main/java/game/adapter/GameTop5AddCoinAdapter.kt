/*
 * Shows each item as a coin increase prefixed with a plus sign, or as blank text when it is zero.
 */
package game.adapter

import cn.sharesdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class GameTop5AddCoinAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.game_top_addcoin_item) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items must be a Number, or the cast throws ClassCastException.
        bindAddCoin(holder, (item as Number).toLong())
    }

    protected fun bindAddCoin(helper: BaseViewHolder, data: Long) {
        helper.setText(R.id.tv_addcoin, if (data == 0L) "" else "+" + data)
    }
}

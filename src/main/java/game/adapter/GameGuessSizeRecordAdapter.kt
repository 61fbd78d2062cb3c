/*
 * Binds one row of dice history: the three-dice view shows the item's result with fixed dp spacing
 * and size, and the name comes from the item's type.
 */
package game.adapter

import android.widget.ImageView
import cn.sharesdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.DensityUtils2
import game.bean.GameGuessSizeRecord
import game.view.ThreeDiceResultView
import app.game.res.GameResourceHelper

class GameGuessSizeRecordAdapter : BaseQuickAdapter<GameGuessSizeRecord, BaseViewHolder>(R.layout.game_guess_size_record_item) {
    override fun convert(helper: BaseViewHolder, item: GameGuessSizeRecord) {
        helper.addOnClickListener(R.id.iv_clip)
        val view = helper.getView<ImageView>(R.id.iv_new)
        // Only the row at adapter position 0 shows the new badge. Other rows set it to 4,
        // View.INVISIBLE, so it keeps its space.
        view.setVisibility(if (helper.getBindingAdapterPosition() == 0) 0 else 4)
        val diceResultView = helper.getView<ThreeDiceResultView>(R.id.diceresult_view_now)
        diceResultView.setDiceResult(item.getResult())
        diceResultView.setDiceSpacing(DensityUtils2.dpToPx(7))
        diceResultView.setDiceSize(DensityUtils2.dpToPx(25), DensityUtils2.dpToPx(27))
        helper.setText(R.id.tv_name, GameResourceHelper.getGameName(item.type))
    }
}

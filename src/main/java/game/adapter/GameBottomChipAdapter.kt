/*
 * Binds a row of betting chips, each showing a selection mark and its selected or unselected icon.
 * Tapping an enabled chip clears every chip's flag, marks that chip and redraws the whole list, so
 * binding runs again. Each bind then tells the optional listener about the selected chip and about
 * every bound chip. Gray chips ignore taps and only log a message.
 */
package game.adapter

import android.view.View
import android.widget.ImageView
import cn.sharesdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ViewUtils
import game.bean.GameGuessSizeChipBean
import app.imageloader.ImageLoader

class GameBottomChipAdapter : BaseQuickAdapter<GameGuessSizeChipBean, BaseViewHolder>(R.layout.game_chip_item) {
    private var listener: ChipItemSelectListener? = null

    private fun handleChipClick(item: GameGuessSizeChipBean, adapter: GameBottomChipAdapter, v: View) {
        // Gray chips cannot be chosen; the tap logs a string resource message and leaves the
        // selection as it was.
        if (item.isGray) {
            ViewUtils.logValue(StringResources.getString(R.string.coin_need_to_pay))
            return
        }
        // Clearing every flag before setting one keeps at most one chip selected.
        for (bean in adapter.getData()) {
            bean.select = false
        }
        item.select = true
        adapter.notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: GameGuessSizeChipBean) {
        helper.addOnClickListener(R.id.iv_clip)

        val view = helper.getView<ImageView>(R.id.iv_select)
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden mark still keeps its space in
        // the layout.
        view.setVisibility(if (item.select) 0 else 4)
        val ivClip = helper.getView<ImageView>(R.id.iv_clip)

        // Gray chips load their icon through the circular resource loader, and enabled chips use
        // the plain resource loader.
        if (item.isGray) {
            ImageLoader.loadResIdCircle(
                mContext,
                if (item.select) item.selectIcon else item.unSelectIcon,
                ivClip
            )
        } else {
            ImageLoader.loadResourceImage(
                mContext,
                if (item.select) item.selectIcon else item.unSelectIcon,
                ivClip
            )
        }
        // This runs on every rebind of the selected chip, so after a tap redraws the list the
        // listener hears about the selection again.
        if (item.select) {
            if (listener != null) {
                listener!!.onItemSelected(item, view)
            }
        }
        if (listener != null) {
            listener!!.onItemBound(item, view)
        }
        val adapter = this
        // Each bind replaces the click listener, so a recycled view always acts on the item bound
        // last.
        helper.getView<ImageView>(R.id.iv_clip).setOnClickListener { v -> handleChipClick(item, adapter, v) }
    }

    fun setListener(listener: ChipItemSelectListener) {
        this.listener = listener
    }

    interface ChipItemSelectListener {
        fun onItemSelected(item: GameGuessSizeChipBean, v: ImageView)
        fun onItemBound(item: GameGuessSizeChipBean, v: ImageView)
    }
}

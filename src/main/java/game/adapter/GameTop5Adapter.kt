/*
 * Binds ranking rows, loading each avatar from a URL and setting the name, then passes each bound
 * avatar view and its position to an optional listener.
 */
package game.adapter

import android.widget.ImageView
import cn.sharesdk.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import game.bean.GameGuessSizeTop
import app.imageloader.ImageLoader

class GameTop5Adapter : BaseQuickAdapter<GameGuessSizeTop, BaseViewHolder>(R.layout.game_top_item) {
    private var listener: HeadBoundListener? = null

    override fun convert(helper: BaseViewHolder, item: GameGuessSizeTop) {
        val view = helper.getView<RoundedImageView>(R.id.iv_head)
        ImageLoader.loadUrl(mContext, item.getPic(), view)
        helper.setText(R.id.tv_name, item.getName())

        // This runs on every bind, so a recycled view can be reported again for another position.
        if (listener != null) {
            listener!!.onHeadBound(helper.getBindingAdapterPosition(), view)
        }
    }

    fun setListener(listener: HeadBoundListener) {
        this.listener = listener
    }

    interface HeadBoundListener {
        fun onHeadBound(position: Int, v: ImageView)
    }
}

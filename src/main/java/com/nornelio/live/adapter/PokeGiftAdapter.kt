/*
 * Lists the gifts offered for poking back in a grid: icon, name and price per gift (the simple mode
 * shows the icon alone). A tap selects one gift; getSelectedGift hands it to the poke dialog's
 * confirm button.
 */
package com.nornelio.live.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.common.bean.LiveGiftBean
import com.nornelio.live.R
import app.imageloader.ImageLoader

class PokeGiftAdapter(
    private val context: Context,
    private val gifts: List<LiveGiftBean>,
    private val isSimple: Boolean
) : RecyclerView.Adapter<PokeGiftAdapter.GiftViewHolder>() {

    /** Index of the chosen gift; the first gift starts chosen. */
    private var selectedPosition = if (gifts.isEmpty()) -1 else 0

    /** Returns the chosen gift, or null when there is none. */
    fun getSelectedGift(): LiveGiftBean? = gifts.getOrNull(selectedPosition)

    override fun getItemCount(): Int = gifts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder =
        GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_poke_gift, parent, false))

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(gifts[position], position == selectedPosition)
    }

    /** One gift of the grid. */
    inner class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.iv_gift)
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val priceView: TextView = itemView.findViewById(R.id.tv_price)

        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position >= 0) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
            }
        }

        fun bind(gift: LiveGiftBean, selected: Boolean) {
            ImageLoader.loadUrl(context, gift.icon, iconView)
            nameView.text = gift.name
            priceView.text = gift.price
            nameView.visibility = if (isSimple) View.GONE else View.VISIBLE
            priceView.visibility = if (isSimple) View.GONE else View.VISIBLE
            itemView.isSelected = selected
        }
    }
}

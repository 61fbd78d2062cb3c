/*
 * Binds silver-coin records in a refreshable list, using RefreshAdapter's inflater and items.
 * Each row shows the avatar with its frame, the name, the creation time and the signed coin
 * change.
 */
package com.nornelio.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.common.adapter.RefreshAdapter
import com.nornelio.common.views.FrameAvatar
import com.nornelio.main.R
import com.nornelio.main.bean.CoinSilverRecord

class CoinSilverRecordAdapter(context: Context) : RefreshAdapter<CoinSilverRecord>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.adapter_coin_silver_record, parent, false)
        return Vh(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as Vh
        vh.bind(items[position])
    }

    /**
     * Each view is looked up once, in the holder's field initializers, so bind only assigns
     * values.
     */
    inner class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val avatar: FrameAvatar = itemView.findViewById(R.id.avatar)
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val dateView: TextView = itemView.findViewById(R.id.tv_date)
        private val silverView: TextView = itemView.findViewById(R.id.tv_silver)

        fun bind(item: CoinSilverRecord) {
            avatar.loadAvatar(item.image, item.frame)
            nameView.text = item.name
            dateView.text = item.createdTime
            // Zero and gains get an explicit "+" and one color: 25 shows "+25" and 0 shows "+0".
            // Losses already carry a minus from toString, so -10 shows "-10" in the other color.
            if (item.silverCoin >= 0) {
                silverView.text = "+" + item.silverCoin.toString()
                silverView.setTextColor(Color.parseColor("#32D7A2"))
            } else {
                silverView.text = item.silverCoin.toString()
                silverView.setTextColor(Color.parseColor("#ED4B8F"))
            }
        }
    }
}

/*
 * Shows each result key in RefreshAdapter's items as one icon row, using the item_greedy_open
 * layout, with no badge or position handling.
 */
package game.greedy

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.game.res.GreedyIconMapper
import cn.sharesdk.R
import com.nornelio.common.adapter.RefreshAdapter

/**
 * Passes null as the single argument to RefreshAdapter.
 */
class GreedyOpenAdapter protected constructor() : RefreshAdapter<String>(null) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_greedy_open, parent, false)
        return Vh(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Vh).bind(items[position])
    }

    inner class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView

        init {
            image = itemView.findViewById(R.id.img_result)
        }

        /**
         * Looks the key up in GreedyIconMapper and sets the returned drawable resource on the
         * row's image.
         */
        fun bind(mission: String) {
            val res = GreedyIconMapper.getGreedyIconByKey(
                mission
            )

            image.setImageResource(res)
        }
    }
}

/*
 * Binds the result keys held in RefreshAdapter's items, one row per key, each shown as an icon
 * from GreedyIconMapper.getGreedyIconByKey. Only the row at position 0 also shows the new badge,
 * so the list is expected to hold the newest result first.
 */
package game.greedy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.game.res.GreedyIconMapper
import cn.sharesdk.R
import com.nornelio.common.adapter.RefreshAdapter

class GreedyHistoryAdapter(context: Context?, list: List<String>?) :
    RefreshAdapter<String>(context, list) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_greedy, parent, false)
        return Vh(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Vh).bind(items[position], position)
    }

    inner class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val resultImage: ImageView = itemView.findViewById(R.id.img_result)
        private val newBadge: View = itemView.findViewById(R.id.tv_new)

        /**
         * Takes a result key and its adapter position; the position affects only the badge.
         */
        fun bind(mission: String, position: Int) {
            //Displays the new badge for position=0 and forces space by using INVISIBLE for others.
            newBadge.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE

            // The key is passed to the mapper as is, and the drawable resource id it returns is
            // set on the image.
            val res = GreedyIconMapper.getGreedyIconByKey(mission)

            resultImage.setImageResource(res)
        }
    }
}

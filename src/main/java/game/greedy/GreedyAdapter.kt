/*
 * Feeds a RecyclerView with greedy result icons as an endless list. getItemCount reports
 * Int.MAX_VALUE, and onBindViewHolder wraps each position around the pot list with a modulo.
 * setPots must run first with a non-null, non-empty list, because the other methods dereference
 * pots with !! and divide by its size. New results are inserted behind the first pot, and then the
 * whole list is redrawn.
 */
package game.greedy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.game.res.GreedyIconMapper
import cn.sharesdk.R
import game.bean.GreedyPot

class GreedyAdapter(private val context: Context) :
    RecyclerView.Adapter<GreedyAdapter.AskRequestHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var pots: MutableList<GreedyPot>? = null

    /**
     * 插入开奖结果
     * @param result 开奖结果（如 5）
     */
    fun insertResult(result: Int) {
        val newPot = GreedyPot(
            result,
            GreedyIconMapper.getGreedyIcon(result),
            "result"
        )
        // Index 1 keeps the entry at index 0 in front. The list must already hold at least one
        // pot, or add throws.
        pots!!.add(1, newPot)
        notifyDataSetChanged()
    }

    /**
     * Behaves exactly like insertResult: the new pot goes in at index 1, not at the head.
     */
    fun prependResult(result: Int){
        val newPot = GreedyPot(
            result,
            GreedyIconMapper.getGreedyIcon(result),
            "result"
        )
        pots!!.add(1, newPot)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AskRequestHolder, position: Int) {
        // 防止越界
        val pot = pots!![position % pots!!.size] ?: return
        // With 5 pots, position 12 binds pots[12 % 5] = pots[2], so the icons repeat every
        // pots.size rows.
        holder.image.setImageResource(pot.getiRes())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AskRequestHolder {
        val view = inflater.inflate(R.layout.item_greedy_open, parent, false)
        return AskRequestHolder(view)
    }

    fun setPots(pots: List<GreedyPot>?) {
        // Copies into a new list, so later inserts change this list and not the caller's.
        this.pots = ArrayList()
        this.pots!!.addAll(pots!!)
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    inner class AskRequestHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.img_result)
    }
}

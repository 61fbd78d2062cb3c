/*
 * Shows the second-level items of one MakeupData as icon-and-name cells in a RecyclerView and
 * tracks which one is chosen. The chosen index lives in the shared MakeupData's nowSelect, not in
 * the adapter, so other code reading that object sees the same selection. A click on a normal item
 * updates nowSelect, rebinds the old and new rows, and fires the listeners in a fixed order. A
 * click on an item marked as a back button only fires the back callback. Attaching to a
 * RecyclerView replays the current selection to the listeners.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.vision.log.ExtensionLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.nornelio.beauty.R
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.MakeupData
import util.display.dpToPixels
import java.io.File

class Level2Adapter(private val level1Data: MakeupData) : RecyclerView.Adapter<Level2Adapter.ViewHolder>() {

    /**
     * Callbacks set by the caller. On a normal click they fire in this order: select (nowSelect
     * still old), change (nowSelect already new), tap, then second select.
     */
    var onSelectListener: ((Int) -> Unit)? = null
    var onChangeListener: ((Int) -> Unit)? = null
    var onBackListener: (() -> Unit)? = null
    var onSecondSelectListener: ((Int) -> Unit)? = null
    var onTapListener: ((Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return level1Data.level2List.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_beauty, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener(itemClickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // the click listener reads the item position from the tag
        holder.itemView.tag = holder.adapterPosition

        val status = level1Data.level2List[position]

        // Icon-type backgrounds get a 10dp inset on every side. Other types fill the cell, and the
        // padding is reset so a recycled holder does not keep the old inset.
        if(status.bgType() == "icon") {
            holder.icon.setPadding(10.dpToPixels().toInt(), 10.dpToPixels().toInt(),
                10.dpToPixels().toInt(), 10.dpToPixels().toInt())
        }else{
            holder.icon.setPadding(0, 0, 0, 0)
        }

        if (status.shape() == "rect")
            holder.iconBorder.setBackgroundResource(R.drawable.icon_selector_rect)
        else
            holder.iconBorder.setBackgroundResource(R.drawable.icon_selector_circle)

        // This flag drives the border selector drawable and also decides whether the selected or
        // the not-selected image path is loaded.
        holder.iconBorder.isSelected = level1Data.nowSelect == position

        // getImg
        val imgGlide = if (holder.iconBorder.isSelected){
            if(status.srcSelectedPath != ""){
                Glide.with(holder.itemView).load(File("${ExtensionLogger.getPrefix()}/${status.srcSelectedPath}")).centerInside()
            }else{
                null
            }
        }else{
            if(status.srcNotSelectedPath != ""){
                Glide.with(holder.itemView).load(File("${ExtensionLogger.getPrefix()}/${status.srcNotSelectedPath}")).centerInside()
            }else{
                null
            }
        }

        if (imgGlide == null) {
            Glide.with(holder.itemView).clear(holder.icon)
        }

        // Rect-shaped items get 8dp rounded corners to match the rect border drawable; other
        // shapes load the image unchanged.
        if (status.shape() == "rect"){
            imgGlide?.transform(CenterInside(), RoundedCorners(8.dpToPixels().toInt()))?.into(holder.icon)
        }else{
            imgGlide?.into(holder.icon)
        }

        // setText
        holder.nameText.text = status.name
        // The rate label is always hidden for these items.
        holder.rateText.visibility = View.INVISIBLE
    }

    /**
     * All cells share this one listener and read their index from the tag set in onBindViewHolder.
     * Tapping the item that is already selected does nothing, and a back-button item never changes
     * the selection.
     */
    private val itemClickListener = View.OnClickListener {
        val position: Int = it.tag as Int
        if (level1Data.level2List[position].isBackBtn) {
            onBackListener?.invoke()
        } else if (position != level1Data.nowSelect) {
            onSelectListener?.invoke(position)
            selectItem(position)
            onTapListener?.invoke(position)
            onSecondSelectListener?.invoke(position)
        }
    }

    /**
     * Rebinds both rows so only the new one shows as selected. For example, with nowSelect 2 and a
     * tap on 5, rows 5 and 2 are refreshed and onChange receives 5.
     */
    private fun selectItem(position: Int) {
        val old = level1Data.nowSelect
        level1Data.nowSelect = position
        notifyItemChanged(position)
        notifyItemChanged(old)

        onChangeListener?.invoke(position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.type2_icon)
        val iconBorder: ImageView = view.findViewById(R.id.type2_icon_border)
        val nameText: TextView = view.findViewById(R.id.type2_name)
        val rateText: TextView = view.findViewById(R.id.rate)
    }

    /**
     * Listeners must be assigned before the adapter is set. Otherwise this initial replay of
     * nowSelect reaches no one.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        onSelectListener?.invoke(level1Data.nowSelect)
        onSecondSelectListener?.invoke(level1Data.nowSelect)
        onChangeListener?.invoke(level1Data.nowSelect)
    }
}

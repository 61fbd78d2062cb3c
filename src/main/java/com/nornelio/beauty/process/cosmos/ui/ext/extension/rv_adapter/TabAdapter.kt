/*
 * Displays a row of selectable text tabs and keeps the index of the highlighted tab inside the
 * adapter, starting from defaultChoice. A click on another tab moves the highlight, rebinds both
 * affected rows and reports the new index through onSelectListener. Attaching to a RecyclerView
 * selects defaultChoice again and reports it, so the listener should be set first.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.beauty.R
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData
import com.nornelio.beauty.process.cosmos.ui.ext.view_can_select.TextViewCanSelect
import com.nornelio.common.utils.StringResources

class TabAdapter(private val tabDataList: List<TabData>, private val defaultChoice: Int) : RecyclerView.Adapter<TabAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextViewCanSelect = view.findViewById(R.id.type1_name)
    }

    /**
     * Receives the index of the tab that became selected, both on click and on attach.
     */
    var onSelectListener: ((Int) -> Unit)? = null
    override fun getItemCount(): Int {
        return tabDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text2, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener {
            onItemClick(holder, this, it)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = tabDataList[position]

        // Known tab names are swapped for localized string resources; any other name is shown
        // exactly as given in the data.
        holder.textView.text =
            when(data.name){
                "美颜" -> { StringResources.getString(R.string.live_beauty_str_01) }
                "一键美颜" -> { StringResources.getString(R.string.live_beauty_str_02) }
                "微整形" -> { StringResources.getString(R.string.live_beauty_str_14) }
                "滤镜" -> { StringResources.getString(R.string.live_beauty_str_19) }
                "风格妆" -> { StringResources.getString(R.string.live_beauty_str_29) }
                "整妆" -> { StringResources.getString(R.string.live_beauty_str_40) }
                else -> { data.name }
            }

        holder.textView.setSelect(position == selectedIndex)
    }

    /**
     * Read in onBindViewHolder above, so each rebind reflects this value.
     */
    private var selectedIndex: Int = defaultChoice
    /**
     * Rebinds the new and the old row and then notifies the listener. It does not check whether
     * the index changed; the click path does that.
     */
    private fun selectTab(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        notifyItemChanged(selectedIndex)
        notifyItemChanged(old)
        onSelectListener?.invoke(index)
    }

    /**
     * Uses the holder's position at click time rather than the position it was bound with.
     * Clicking the current tab is ignored.
     */
    private fun onItemClick(viewHolder: ViewHolder, adapter: TabAdapter, view: View) {
        val position: Int = viewHolder.adapterPosition
        if (position != adapter.selectedIndex) {
            adapter.selectTab(position)
        }
    }

    /**
     * Each attach resets the selection to defaultChoice and fires onSelectListener, even if the
     * user had picked another tab earlier.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        selectTab(defaultChoice)
    }
}

/*
 * Shows the gift wall as sections: type 1 lists obtained gifts and type 2 lists gifts not yet
 * obtained. Each section is a 4-column grid fed by one of two lazily created
 * LiveGiftWallItemAdapter instances. Every bind sets the title, gives the matching list to the
 * shared child adapter and sets the click handlers again. Because one child adapter serves every
 * section of its type, binding a second section of the same type replaces the first section's grid
 * data.
 */
package com.nornelio.live.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.utils.StringResources
import com.nornelio.live.R

class LiveGiftWallAdapter(data: MutableList<GiftWallSection>?) :
    BaseMultiItemQuickAdapter<GiftWallSection, BaseViewHolder>(data) {
    private var itemClicks: ItemClickListener? = null

    init {
        // Both types use the same layout; the type only decides the title, the list and the child
        // adapter.
        addItemType(1, R.layout.rv_item_live_gift_wall)
        addItemType(2, R.layout.rv_item_live_gift_wall)
    }

    private val obrainedAdapter by lazy {
        LiveGiftWallItemAdapter(null, 1)
    }
    private val notobrainedAdapter by lazy {
        LiveGiftWallItemAdapter(null, 2)
    }

    override fun convert(helper: BaseViewHolder, item: GiftWallSection) {

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerview)
        // A new GridLayoutManager is attached on every bind.
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)

        helper.setText(
            R.id.tv_title,
            if (helper.itemViewType == 1) StringResources.getString(R.string.giftwall_obtained) else StringResources.getString(R.string.giftwall_unobtained)
        )


        // The title is hidden when the section's list is empty and shown otherwise.
        if (helper.itemViewType == 1) {
            if (item.obtainedItems().isEmpty()) {
                helper.setGone(R.id.tv_title, false)
            } else {
                helper.setGone(R.id.tv_title, true)
            }
        } else {
            if (item.notObtainedItems().isEmpty()) {
                helper.setGone(R.id.tv_title, false)
            } else {
                helper.setGone(R.id.tv_title, true)
            }
        }

        val adapter =
            if (helper.itemViewType == 1) {
                obrainedAdapter.also { it.setNewData(item.obtainedItems()) }
            } else {
                notobrainedAdapter.also { it.setNewData(item.notObtainedItems()) }
            }
        recyclerView.adapter = adapter
        // Setting the listener again on each bind replaces the old one rather than adding another.
        obrainedAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cl_all -> {
                    // A tap on cl_all in either grid reaches the listener with an empty id, so the
                    // callback cannot tell which gift was tapped.
                    itemClicks?.onItemClick("")
                }
            }
        }
        notobrainedAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cl_all -> {
                    itemClicks?.onItemClick("")
                }
            }
        }
    }

    fun setItemClicks(itemClicks: ItemClickListener) {
        this.itemClicks = itemClicks
    }

    /**
     * Callback that receives gift-wall taps; the adapter holds at most one, and with none set,
     * taps are ignored.
     */
    interface ItemClickListener {
        fun onItemClick(id: String)
    }


}

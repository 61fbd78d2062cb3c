/*
 * Shows a horizontal row of items from OverlapListAdapter in which each item after the first is
 * pulled left over its neighbour. The constructor inflates the layout, wires a horizontal
 * LinearLayoutManager and the adapter, and attaches one item decoration. setListData then hands
 * the strings and an avatar size to the adapter.
 */
package com.nornelio.common.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.common.R
import com.nornelio.common.adapter.OverlapListAdapter
import com.nornelio.common.utils.DensityUtils2

class OverlapListView : RelativeLayout {
    lateinit var rlAll: RelativeLayout
    lateinit var recyclerView: RecyclerView
    lateinit var overlapListAdapter: OverlapListAdapter
    lateinit var inflate: View
    /**
     * Overlap in pixels. It is read each time offsets are computed, so a new value shows on the
     * next layout.
     */
    var deviation = 0
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate =
            LayoutInflater.from(context).inflate(R.layout.overlap_view_layout, this, true)
        rlAll = inflate.findViewById(R.id.rl_all)
        recyclerView = inflate.findViewById(R.id.recyclerView)
        overlapListAdapter = OverlapListAdapter(null)
        deviation = DensityUtils2.dp2px(5)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = overlapListAdapter
        // Attaching only when none is present keeps a second decoration from doubling the overlap.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val position: Int =
                        parent.getChildAdapterPosition(view) // 获取position

                    if (position != 0) {
                        // A negative left offset shifts the item under the previous one: with
                        // overlap d, n items of width w span n*w - (n-1)*d.
                        outRect.left = -deviation
                    }
                }
            })
        }
    }

    fun setListData(data: List<String>, w: Int) {
        // The data goes to the adapter first and the avatar size second, with the size being dp2px
        // of w.
        overlapListAdapter.setNewData(data)
        overlapListAdapter.setAvatarSize(DensityUtils2.dp2px(w))
    }
}

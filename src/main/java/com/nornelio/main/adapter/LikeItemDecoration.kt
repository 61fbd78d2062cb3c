/*
 * Lays the likers' avatars of a feed row side by side, each after the first overlapping the one
 * before it a little.
 */
package com.nornelio.main.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.common.utils.DensityUtils2

class LikeItemDecoration : RecyclerView.ItemDecoration() {

    /** Pulls every avatar but the first to the left by 6 dp. */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = -DensityUtils2.dp2px(6)
        }
    }
}

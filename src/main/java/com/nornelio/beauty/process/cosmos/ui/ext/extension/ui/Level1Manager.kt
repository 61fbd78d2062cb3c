/*
 * Runs the item list of the sticker panel: shows the picked tab's items in the given list and
 * reports a picked item, a first-level one or, for a tab whose items open a second level, the
 * item picked there.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.ui

import androidx.recyclerview.widget.RecyclerView
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.MakeupData
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.RenderType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData
import com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter.Level1Adapter
import com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter.Level2Adapter

class Level1Manager(private val recyclerView: RecyclerView, val tabData: List<TabData>) {

    /** A first-level item was picked. */
    var onLevel1Click: ((RenderType) -> Unit)? = null

    /** A second-level item was picked; the category is passed. */
    var onLevel2Click: ((RenderType) -> Unit)? = null

    private var adapter: Level1Adapter? = null

    /** Shows the items of tab position. */
    fun selectTabByPosition(position: Int) {
        val tab = tabData.getOrNull(position) ?: return
        val level1 = Level1Adapter(tab)
        level1.leafSelectListener = { onLevel1Click?.invoke(tab.level1List()[it]) }
        level1.parentSelectListener = { index ->
            val category = tab.level1List()[index]
            if (category is MakeupData) {
                val level2 = Level2Adapter(category)
                level2.onChangeListener = { onLevel2Click?.invoke(category) }
                level2.onBackListener = { selectTabByPosition(position) }
                recyclerView.adapter = level2
            }
        }
        adapter = level1
        recyclerView.adapter = level1
    }

    /** The list's first-level adapter, once a tab was shown. */
    fun getAdapter(): Level1Adapter? = adapter
}

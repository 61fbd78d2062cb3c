/*
 * The beauty panel: a strip of tabs, the picked tab's items (a makeup category opens its makeups
 * in the same list, with a way back) and a slider for the picked item's value. The tabs come from
 * the panel configuration named in the arguments, or are handed in by a subclass. Picking an item
 * prepares and applies it, moving the slider changes it; each step goes through the open step
 * methods, which by default call the item's own step (RenderType).
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.beauty.R
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.Data
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.MakeupData
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.RenderType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData
import com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter.Level1Adapter
import com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter.Level2Adapter
import com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter.TabAdapter
import com.nornelio.beauty.process.cosmos.ui.json_load.JsonParser

open class PanelFragment : Fragment() {

    companion object {
        private const val ARG_CONFIG = "config"

        /** A panel showing the tabs of the given panel configuration (an asset path). */
        @JvmStatic
        fun newInstance(config: String): PanelFragment = PanelFragment().apply {
            arguments = Bundle().apply { putString(ARG_CONFIG, config) }
        }
    }

    /** The tabs shown; read from the configuration when none were handed in. */
    protected var tabs: List<TabData> = emptyList()

    private lateinit var levelList: RecyclerView
    private lateinit var seekBar: SeekBar

    /** The item the slider changes. */
    private var currentItem: Data? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_beauty_panel, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = arguments?.getString(ARG_CONFIG)
        if (tabs.isEmpty() && config != null) {
            tabs = JsonParser().apply { initialize(requireContext()) }.parseTabs(config)
        }
        levelList = view.findViewById(R.id.level_recycler_view)
        levelList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        seekBar = view.findViewById(R.id.beauty_seek_bar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                val item = currentItem ?: return
                if (!fromUser) return
                item.realProgress[0] = progress
                renderParam1ByDrag(item)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        val tabList: RecyclerView = view.findViewById(R.id.tab_recycler_view)
        tabList.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        val tabAdapter = TabAdapter(tabs, 0)
        tabAdapter.onSelectListener = { showTab(it) }
        tabList.adapter = tabAdapter
    }

    /** Shows the first-level items of tab position. */
    private fun showTab(position: Int) {
        val tab = tabs.getOrNull(position) ?: return
        val adapter = Level1Adapter(tab)
        adapter.parentSelectListener = { index ->
            val item = tab.level1List()[index]
            prepareLevel1(item)
            if (item is MakeupData) showLevel2(position, item)
        }
        adapter.leafSelectListener = { index ->
            val item = tab.level1List()[index]
            prepareLevel1(item)
            renderLevel1(item)
            showValue(item)
        }
        levelList.adapter = adapter
    }

    /** Shows the makeups of category; the back item returns to tab. */
    private fun showLevel2(tab: Int, category: MakeupData) {
        val adapter = Level2Adapter(category)
        adapter.onBackListener = { showTab(tab) }
        adapter.onChangeListener = {
            prepareLevel2(category)
            renderLevel2(category)
            category.level2List.getOrNull(it)?.let { picked -> currentItem = picked; showValue(picked) }
        }
        levelList.adapter = adapter
    }

    /** Puts the slider on the item's value, or hides it for an item without one. */
    private fun showValue(item: Data) {
        currentItem = item
        seekBar.visibility = if (item.showValue()) View.VISIBLE else View.INVISIBLE
        seekBar.progress = item.realProgress[0]
    }

    /** Step: a first-level item was picked. */
    protected open fun prepareLevel1(item: RenderType) = item.prepareInLevel1()

    /** Step: a first-level item is applied. */
    protected open fun renderLevel1(item: RenderType) = item.renderInLevel1()

    /** Step: a makeup was picked in a category. */
    protected open fun prepareLevel2(item: RenderType) = item.prepareInLevel2()

    /** Step: the makeup picked in a category is applied. */
    protected open fun renderLevel2(item: RenderType) = item.renderInLevel2()

    /** Step: the slider moved. */
    protected open fun renderParam1ByDrag(item: RenderType) = item.renderForParam1ByDrag()
}

/*
 * The beauty panel of the live room's beauty dialog. The host hands it the tabs (setTabData) and
 * its callbacks before the panel is shown; each item step goes to the host's callback for it (the
 * host turns it into engine calls), and after a one-key look is applied the panel asks the host for
 * the look's values and shows them on the matching skin and shape items.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.ui

import android.util.ArrayMap
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.BeautyData
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.LookupType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.OneKeyBeautyType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.RenderType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData

class BeautyPanelFragment : PanelFragment() {

    companion object {
        /** A panel with no tabs yet; the host sets them with setTabData. */
        @JvmStatic
        fun newInstance(): BeautyPanelFragment = BeautyPanelFragment()
    }

    private var oneKeyBeautyValueProvider: ((OneKeyBeautyType) -> ArrayMap<Int, Float>)? = null
    private var onOneKeyBeautyApply: ((OneKeyBeautyType, LookupType) -> Unit)? = null
    private var onPrepareLevel1: ((RenderType) -> Unit)? = null
    private var onRenderLevel1: ((RenderType) -> Unit)? = null
    private var onClearLevel1: ((RenderType) -> Unit)? = null
    private var onClearLookupInLevel1: (() -> Unit)? = null
    private var onClearMakeupInLevel1: (() -> Unit)? = null
    private var onPrepareLevel2: ((RenderType) -> Unit)? = null
    private var onRenderLevel2: ((RenderType) -> Unit)? = null
    private var onClearLevel2: ((RenderType) -> Unit)? = null
    private var onClearMakeupInLevel2: (() -> Unit)? = null
    private var onRenderParam1ByDrag: ((RenderType) -> Unit)? = null
    private var onRenderParam2ByDrag: ((RenderType) -> Unit)? = null
    private var onOneKeyBeautySelected: ((OneKeyBeautyType) -> Unit)? = null
    private var onBeautyTypeSelected: ((BeautyData) -> Unit)? = null
    private var onMakeupReset: (() -> Unit)? = null
    private var onMakeupCleared: (() -> Unit)? = null
    private var onLookupSelected: ((LookupType) -> Unit)? = null
    private var onMakeupPresetSelected: ((Int) -> Unit)? = null

    /** The tabs to show. */
    fun setTabData(tabData: List<TabData>) {
        tabs = tabData
    }

    /** Gives the engine's values of a one-key look, keyed by item id. */
    fun setOneKeyBeautyValueProvider(provider: (OneKeyBeautyType) -> ArrayMap<Int, Float>) {
        oneKeyBeautyValueProvider = provider
    }

    /** Applies a one-key look together with a filter. */
    fun setOnOneKeyBeautyApply(callback: (OneKeyBeautyType, LookupType) -> Unit) {
        onOneKeyBeautyApply = callback
    }

    /** A first-level item was picked. */
    fun setOnPrepareLevel1(callback: (RenderType) -> Unit) {
        onPrepareLevel1 = callback
    }

    /** A first-level item is applied. */
    fun setOnRenderLevel1(callback: (RenderType) -> Unit) {
        onRenderLevel1 = callback
    }

    /** A first-level item is taken off. */
    fun setOnClearLevel1(callback: (RenderType) -> Unit) {
        onClearLevel1 = callback
    }

    /** The filter is taken off from the first level. */
    fun setOnClearLookupInLevel1(callback: () -> Unit) {
        onClearLookupInLevel1 = callback
    }

    /** The makeup is taken off from the first level. */
    fun setOnClearMakeupInLevel1(callback: () -> Unit) {
        onClearMakeupInLevel1 = callback
    }

    /** A makeup was picked in a category. */
    fun setOnPrepareLevel2(callback: (RenderType) -> Unit) {
        onPrepareLevel2 = callback
    }

    /** The makeup picked in a category is applied. */
    fun setOnRenderLevel2(callback: (RenderType) -> Unit) {
        onRenderLevel2 = callback
    }

    /** The makeup of a category is taken off. */
    fun setOnClearLevel2(callback: (RenderType) -> Unit) {
        onClearLevel2 = callback
    }

    /** The makeup is taken off from the second level. */
    fun setOnClearMakeupInLevel2(callback: () -> Unit) {
        onClearMakeupInLevel2 = callback
    }

    /** The first slider moved. */
    fun setOnRenderParam1ByDrag(callback: (RenderType) -> Unit) {
        onRenderParam1ByDrag = callback
    }

    /** The second slider moved. */
    fun setOnRenderParam2ByDrag(callback: (RenderType) -> Unit) {
        onRenderParam2ByDrag = callback
    }

    /** A one-key look was chosen. */
    fun setOnOneKeyBeautySelected(callback: (OneKeyBeautyType) -> Unit) {
        onOneKeyBeautySelected = callback
    }

    /** A skin item was chosen. */
    fun setOnBeautyTypeSelected(callback: (BeautyData) -> Unit) {
        onBeautyTypeSelected = callback
    }

    /** The makeup is reset. */
    fun setOnMakeupReset(callback: () -> Unit) {
        onMakeupReset = callback
    }

    /** The makeup is cleared. */
    fun setOnMakeupCleared(callback: () -> Unit) {
        onMakeupCleared = callback
    }

    /** A filter was chosen. */
    fun setOnLookupSelected(callback: (LookupType) -> Unit) {
        onLookupSelected = callback
    }

    /** A makeup preset was chosen by id. */
    fun setOnMakeupPresetSelected(callback: (Int) -> Unit) {
        onMakeupPresetSelected = callback
    }

    override fun prepareLevel1(item: RenderType) {
        onPrepareLevel1?.invoke(item)
    }

    override fun renderLevel1(item: RenderType) {
        onRenderLevel1?.invoke(item)
        if (item is OneKeyBeautyType) showOneKeyValues(item)
    }

    override fun prepareLevel2(item: RenderType) {
        onPrepareLevel2?.invoke(item)
    }

    override fun renderLevel2(item: RenderType) {
        onRenderLevel2?.invoke(item)
    }

    override fun renderParam1ByDrag(item: RenderType) {
        onRenderParam1ByDrag?.invoke(item)
    }

    /** Shows the look's values, in percent, on the skin and shape items with the same ids. */
    private fun showOneKeyValues(look: OneKeyBeautyType) {
        val values = oneKeyBeautyValueProvider?.invoke(look) ?: return
        for (tab in tabs) {
            for (item in tab.level1List()) {
                if (item is BeautyData) values[item.id]?.let { item.realProgress[0] = (it * 100).toInt() }
            }
        }
    }
}

/*
 * Shows a bottom-anchored beauty panel and turns its clicks and drags into calls on three engine
 * objects taken from the injected FilterBeautyLoader: a BeautyController for one-key beauty and
 * skin settings, a PresetModule for lookup presets, and an IMakeupBeautyModule. onCreateView
 * registers the handlers, loads the tab data, wires the panel callbacks and then adds the panel as
 * a child fragment. Every engine call goes through a nullable getter, so an event that arrives
 * while the loader holds no engine does nothing. Config paths are turned into absolute paths by
 * resolvePath, which needs configLoader.initialize to have run first.
 */
package com.nornelio.live.dialog

import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.beauty.BeautyController
import app.module.sticker.PresetModule
import torvinor.FilterBeautyLoader
import com.cosmos.beauty.filter.BeautyType
import com.cosmos.beauty.module.beauty.AutoBeautyType
import com.cosmos.beauty.module.beauty.MakeupType
import com.cosmos.beauty.module.makeup.IMakeupBeautyModule
import com.nornelio.beauty.process.cosmos.ui.beauty.BeautyTypeRegistry
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.LookupType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.OneKeyBeautyType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setClearLookupByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setClearMakeupStyleByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setClearMakeupTypeByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setClearOneKeyBeautyByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setPrepareBeautyByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setPrepareMakeupTypeByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderBeautyTypeByDrag
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderLookupByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderLookupByDrag
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderMakeupStyleByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderMakeupStyleLookupByDrag
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderMakeupStyleMakeupByDrag
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderMakeupTypeByClick
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderMakeupTypeByDrag
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.setRenderOneKeyBeautyByClick
import com.nornelio.beauty.process.cosmos.ui.ext.extension.ui.BeautyPanelFragment
import com.nornelio.beauty.process.cosmos.ui.json_load.ConfigLoader
import com.nornelio.beauty.process.cosmos.ui.json_load.JsonParser
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.live.R
import com.nornelio.live.views.BeautyManager

/**
 * The three getters near the end read beautyManager again on every call and keep nothing
 * themselves. Each handler therefore reaches whatever object the loader holds at the moment the
 * event fires.
 */
class FUBeautyDialogFragment(private val beautyManager: FilterBeautyLoader): AbsDialogFragment() {

    constructor() : this(BeautyManager.beautyManager)

    /**
     * Created when the dialog is constructed, so onCreateView can hand it data and callbacks
     * before it is added to the layout.
     */
    private val beautyPanel = BeautyPanelFragment.newInstance()
    private val jsonParser by lazy { JsonParser() }
    private val configLoader by lazy { ConfigLoader() }

    /**
     * The panel goes into the R.id.panel container, which must exist in the dialog's layout.
     * commit only schedules the transaction, so the panel is attached later rather than within
     * this call.
     */
    private fun addPanel(fragment: Fragment) {
        var transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.panel, fragment)
        transaction.commit()
    }

    /**
     * Registers handlers through top-level config_type functions rather than through the panel.
     * Each handler maps the incoming position through a BeautyTypeRegistry map, and a position
     * with no entry is skipped by the ?.let.
     */
    private fun initTypeBehaviors() {
        setRenderOneKeyBeautyByClick { position ->
            BeautyTypeRegistry.autoBeautyTypes()[position]?.let {
                getBeautyRenderer()?.applyAutoBeauty(it)
            }
        }

        setClearOneKeyBeautyByClick {
            // Clearing one-key beauty means applying AUTOBEAUTY_NULL instead of calling a separate
            // reset.
            getBeautyRenderer()?.applyAutoBeauty(AutoBeautyType.AUTOBEAUTY_NULL)
        }

        // Only WHITETYPE and RUDDYTYPE reach the renderer. Any other BeautyType found for the
        // position matches no when branch and is ignored.
        setPrepareBeautyByClick { position ->
            BeautyTypeRegistry.beautyTypes()[position]?.let { beauty ->
                when (beauty) {
                    is BeautyType.WHITETYPE -> getBeautyRenderer()?.setWhite(beauty)
                    is BeautyType.RUDDYTYPE -> getBeautyRenderer()?.setRuddy(beauty)
                }
            }
        }

        // The same position is looked up in both makeupTypes and simpleBeautyTypes. If both maps
        // have an entry, the makeup module and the beauty renderer both receive the value.
        setRenderBeautyTypeByDrag { position, value ->
            BeautyTypeRegistry.makeupTypes()[position]?.let {
                getMakeupModule()?.setMakeupValue(it, value)
            }
            BeautyTypeRegistry.simpleBeautyTypes()[position]?.let {
                getBeautyRenderer()?.setSimpleBeautyValue(it, value)
            }
        }

        // Order of calls: q, then o with the resolved style path, then s for MAKEUP_STYLE and
        // MAKEUP_LUT, using the values from the two arguments.
        setRenderMakeupStyleByClick { styleMakeup, styleLookup ->
            getMakeupModule()?.clearMakeup()
            getMakeupModule()?.loadMakeupEffect(resolvePath(styleMakeup.path))
            getMakeupModule()?.setMakeupValue(MakeupType.MAKEUP_STYLE, styleMakeup.value)
            getMakeupModule()?.setMakeupValue(MakeupType.MAKEUP_LUT, styleLookup.value)
        }

        setClearMakeupStyleByClick {
            getMakeupModule()?.clearMakeup()
        }

        // A drag sends only the new strength to the style channel and does not load the path
        // again; the next handler does the same for the LUT channel.
        setRenderMakeupStyleMakeupByDrag { styleMakeup ->
            getMakeupModule()?.setMakeupValue(MakeupType.MAKEUP_STYLE, styleMakeup.value)
        }

        setRenderMakeupStyleLookupByDrag { styleLookup ->
            getMakeupModule()?.setMakeupValue(MakeupType.MAKEUP_LUT, styleLookup.value)
        }

        // The registry lookup only decides whether o runs; the matched type itself is not passed
        // on.
        setPrepareMakeupTypeByClick { position, path ->
            BeautyTypeRegistry.makeupTypes()[position]?.let {
                getMakeupModule()?.loadMakeupEffect(resolvePath(path))
            }
        }

        setRenderMakeupTypeByClick { position, value ->
            BeautyTypeRegistry.makeupTypes()[position]?.let {
                getMakeupModule()?.setMakeupValue(it, value)
            }
        }

        setClearMakeupTypeByClick { position ->
            BeautyTypeRegistry.makeupTypes()[position]?.let {
                getMakeupModule()?.removeMakeup(it)
            }
        }

        setRenderMakeupTypeByDrag { position, value ->
            BeautyTypeRegistry.makeupTypes()[position]?.let {
                getMakeupModule()?.setMakeupValue(it, value)
            }
        }

        // The current preset is released before the new one is set and its intensity applied. A
        // drag, in the later handler, changes only the intensity of the preset already set.
        setRenderLookupByClick { path, value ->
            getLookupRenderer()?.release()
            getLookupRenderer()?.setPreset(resolvePath(path))
            getLookupRenderer()?.setIntensity(value)
        }

        setClearLookupByClick {
            getLookupRenderer()?.release()
        }

        setRenderLookupByDrag { value ->
            getLookupRenderer()?.setIntensity(value)
        }
    }

    /**
     * type.id is the key into autoBeautyTypes. An unknown id applies nothing.
     */
    private fun applyOneKey(type: OneKeyBeautyType) {
        BeautyTypeRegistry.autoBeautyTypes()[type.id]?.let {
            getBeautyRenderer()?.applyAutoBeauty(it)
        }
    }

    /**
     * Unlike the click handler, this sets the preset and intensity without releasing the previous
     * preset first.
     */
    private fun applyLookup(type: LookupType) {
        getLookupRenderer()?.setPreset(resolvePath(type.path))
        getLookupRenderer()?.setIntensity(type.value)
    }

    /**
     * Joins the loader's root with a slash. For example, root "/sdcard/fu" and path "lookup/a.png"
     * give "/sdcard/fu/lookup/a.png".
     */
    private fun resolvePath(path: String): String {
        return configLoader.getRootPath() + "/" + path
    }

    /**
     * Wires nothing if the fragment has no context, because everything runs inside context?.run.
     */
    private fun initFragment() {
        context?.run {
            // Builds a map from the registry's simple beauty ids to the engine's current values
            // for that one-key style. The map comes back empty when the style is unknown, the
            // renderer is null or the renderer returns no values.
            beautyPanel.setOneKeyBeautyValueProvider { type ->
                val map = ArrayMap<Int, Float>()
                BeautyTypeRegistry.autoBeautyTypes()[type.id]?.let { innerType ->
                    getBeautyRenderer()?.getAutoBeautyValues(innerType)?.let { innerMap ->
                        for ((key, value) in innerMap) {
                            map[BeautyTypeRegistry.simpleBeautyIds()[key]] = value
                        }
                    }
                }
                map
            }

            beautyPanel.setOnOneKeyBeautyApply { oneKey, lookup ->
                applyOneKey(oneKey)
                applyLookup(lookup)
            }

            // The level and drag callbacks call methods on the object the panel passes in, so this
            // class adds no logic of its own there.
            beautyPanel.setOnPrepareLevel1 { it.prepareInLevel1() }

            beautyPanel.setOnRenderLevel1 { it.renderInLevel1() }

            beautyPanel.setOnClearLevel1 { it.clearInLevel1() }

            beautyPanel.setOnClearLookupInLevel1 {
                getLookupRenderer()?.release()
            }

            beautyPanel.setOnClearMakeupInLevel1 {
                getMakeupModule()?.clearMakeup()
            }

            beautyPanel.setOnPrepareLevel2 { it.prepareInLevel2() }

            beautyPanel.setOnRenderLevel2 { it.renderInLevel2() }

            beautyPanel.setOnClearLevel2 { it.clearInLevel2() }

            beautyPanel.setOnClearMakeupInLevel2 {
                getMakeupModule()?.clearMakeup()
            }

            beautyPanel.setOnRenderParam1ByDrag {
                it.renderForParam1ByDrag()
            }

            beautyPanel.setOnRenderParam2ByDrag {
                it.renderForParam2ByDrag()
            }

            beautyPanel.setOnOneKeyBeautySelected { mStyle ->
                BeautyTypeRegistry.autoBeautyTypes()[mStyle.id]?.let {
                    getBeautyRenderer()?.applyAutoBeauty(it)
                }
            }

            // innerType selects the skin setting and id selects the makeup type, so a single
            // selection can trigger both.
            beautyPanel.setOnBeautyTypeSelected { mStyle ->
                BeautyTypeRegistry.beautyTypes()[mStyle.innerType]?.let { beauty ->
                    when (beauty) {
                        is BeautyType.WHITETYPE -> getBeautyRenderer()?.setWhite(beauty)
                        is BeautyType.RUDDYTYPE -> getBeautyRenderer()?.setRuddy(beauty)
                        else -> {}
                    }
                }
                BeautyTypeRegistry.makeupTypes()[mStyle.id]?.let {
                    getMakeupModule()?.setMakeupValue(it, mStyle.value)
                }
            }

            beautyPanel.setOnMakeupReset {
                getMakeupModule()?.clearMakeup()
            }

            beautyPanel.setOnMakeupCleared {
                getMakeupModule()?.clearMakeup()
            }

            beautyPanel.setOnLookupSelected { mLookup ->
                getLookupRenderer()?.release()
                getLookupRenderer()?.setPreset(resolvePath(mLookup.path))
                getLookupRenderer()?.setIntensity(mLookup.value)
            }

            // The panel's id is translated through makeupPresetIds before it is passed to p, and
            // ids without an entry are ignored.
            beautyPanel.setOnMakeupPresetSelected { id ->
                BeautyTypeRegistry.makeupPresetIds()[id]?.let {
                    getMakeupModule()?.applyMakeupPreset(it)
                }
            }
        }
    }

    /**
     * Returns the loader's getBeautyEngine result. The next getter returns the loader's
     * getBeautyRenderer as the lookup module.
     */
    fun getBeautyRenderer(): BeautyController? {
        return beautyManager.getBeautyEngine()
    }

    fun getLookupRenderer(): PresetModule? {
        return beautyManager.getBeautyRenderer()
    }

    fun getMakeupModule(): IMakeupBeautyModule? {
        return beautyManager.getMakeupModule()
    }

    override fun getDialogStyle(): Int {
        return R.style.dialog
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fu_beauty
    }

    /**
     * The order of steps matters. Handlers are registered and configLoader is initialized before
     * any resolvePath call. Tabs are parsed only while BeautyManager's shared list is empty, so
     * later dialogs reuse that list. Data and callbacks are set on the panel before addPanel
     * schedules it. The view itself comes from the base class.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.run {
         initTypeBehaviors()
         configLoader.initialize(this)
         val instance = BeautyManager
          if (instance.tabDataList.isEmpty()) {
              jsonParser.load(applicationContext)
              instance.tabDataList = jsonParser.getTabList()
          }

            beautyPanel.setTabData(instance.tabDataList)

            initFragment()

            addPanel(beautyPanel)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tapping rl_content dismisses the dialog. This runs after the view exists, so
        // findViewById can find it.
        findViewById<View>(R.id.rl_content).setOnClickListener { dismiss() }
    }

    /**
     * Full width with wrapped height, anchored to the bottom. The attributes are assigned back so
     * the window applies them, and the dim behind the dialog is turned off.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.apply {
            val params = attributes
            params.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            attributes = params

            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Lets back presses and outside touches dismiss the dialog.
     */
    override fun canCancel(): Boolean {
        return true
    }

}

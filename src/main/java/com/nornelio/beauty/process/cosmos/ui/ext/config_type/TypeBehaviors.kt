/*
 * The engine handlers that the beauty panel items call. The host of the panel registers one handler
 * per step through the set... functions (FUBeautyDialogFragment does, with the engine modules of the
 * beauty loader); an item kind calls the step it takes. A step with no handler does nothing.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

/** The registered handlers, called by the panel items. */
object TypeBehaviors {
    private var renderOneKeyBeautyByClick: ((Int) -> Unit)? = null
    private var clearOneKeyBeautyByClick: (() -> Unit)? = null
    private var prepareBeautyByClick: ((Int) -> Unit)? = null
    private var renderBeautyTypeByDrag: ((Int, Float) -> Unit)? = null
    private var renderMakeupStyleByClick: ((LookupType, LookupType) -> Unit)? = null
    private var clearMakeupStyleByClick: (() -> Unit)? = null
    private var renderMakeupStyleMakeupByDrag: ((LookupType) -> Unit)? = null
    private var renderMakeupStyleLookupByDrag: ((LookupType) -> Unit)? = null
    private var prepareMakeupTypeByClick: ((Int, String) -> Unit)? = null
    private var renderMakeupTypeByClick: ((Int, Float) -> Unit)? = null
    private var clearMakeupTypeByClick: ((Int) -> Unit)? = null
    private var renderMakeupTypeByDrag: ((Int, Float) -> Unit)? = null
    private var renderLookupByClick: ((String, Float) -> Unit)? = null
    private var clearLookupByClick: (() -> Unit)? = null
    private var renderLookupByDrag: ((Float) -> Unit)? = null

    /** A one-key look was picked; position is its id. */
    fun renderOneKeyBeautyByClick(position: Int) {
        renderOneKeyBeautyByClick?.invoke(position)
    }

    internal fun setRenderOneKeyBeautyByClick(handler: (Int) -> Unit) {
        renderOneKeyBeautyByClick = handler
    }

    /** The one-key look was taken off. */
    fun clearOneKeyBeautyByClick() {
        clearOneKeyBeautyByClick?.invoke()
    }

    internal fun setClearOneKeyBeautyByClick(handler: () -> Unit) {
        clearOneKeyBeautyByClick = handler
    }

    /** A skin item was picked; position is its sub-version key. */
    fun prepareBeautyByClick(position: Int) {
        prepareBeautyByClick?.invoke(position)
    }

    internal fun setPrepareBeautyByClick(handler: (Int) -> Unit) {
        prepareBeautyByClick = handler
    }

    /** A skin or shape item takes value (0 to 1); position is its id. */
    fun renderBeautyTypeByDrag(position: Int, value: Float) {
        renderBeautyTypeByDrag?.invoke(position, value)
    }

    internal fun setRenderBeautyTypeByDrag(handler: (Int, Float) -> Unit) {
        renderBeautyTypeByDrag = handler
    }

    /** A makeup style was picked. */
    fun renderMakeupStyleByClick(styleMakeup: LookupType, styleLookup: LookupType) {
        renderMakeupStyleByClick?.invoke(styleMakeup, styleLookup)
    }

    internal fun setRenderMakeupStyleByClick(handler: (LookupType, LookupType) -> Unit) {
        renderMakeupStyleByClick = handler
    }

    /** The makeup style was taken off. */
    fun clearMakeupStyleByClick() {
        clearMakeupStyleByClick?.invoke()
    }

    internal fun setClearMakeupStyleByClick(handler: () -> Unit) {
        clearMakeupStyleByClick = handler
    }

    /** The style's makeup strength moved. */
    fun renderMakeupStyleMakeupByDrag(styleMakeup: LookupType) {
        renderMakeupStyleMakeupByDrag?.invoke(styleMakeup)
    }

    internal fun setRenderMakeupStyleMakeupByDrag(handler: (LookupType) -> Unit) {
        renderMakeupStyleMakeupByDrag = handler
    }

    /** The style's filter strength moved. */
    fun renderMakeupStyleLookupByDrag(styleLookup: LookupType) {
        renderMakeupStyleLookupByDrag?.invoke(styleLookup)
    }

    internal fun setRenderMakeupStyleLookupByDrag(handler: (LookupType) -> Unit) {
        renderMakeupStyleLookupByDrag = handler
    }

    /** A makeup was picked in category position; path is its effect file. */
    fun prepareMakeupTypeByClick(position: Int, path: String) {
        prepareMakeupTypeByClick?.invoke(position, path)
    }

    internal fun setPrepareMakeupTypeByClick(handler: (Int, String) -> Unit) {
        prepareMakeupTypeByClick = handler
    }

    /** The picked makeup of category position takes value. */
    fun renderMakeupTypeByClick(position: Int, value: Float) {
        renderMakeupTypeByClick?.invoke(position, value)
    }

    internal fun setRenderMakeupTypeByClick(handler: (Int, Float) -> Unit) {
        renderMakeupTypeByClick = handler
    }

    /** The makeup of category position was taken off. */
    fun clearMakeupTypeByClick(position: Int) {
        clearMakeupTypeByClick?.invoke(position)
    }

    internal fun setClearMakeupTypeByClick(handler: (Int) -> Unit) {
        clearMakeupTypeByClick = handler
    }

    /** The makeup strength of category position moved. */
    fun renderMakeupTypeByDrag(position: Int, value: Float) {
        renderMakeupTypeByDrag?.invoke(position, value)
    }

    internal fun setRenderMakeupTypeByDrag(handler: (Int, Float) -> Unit) {
        renderMakeupTypeByDrag = handler
    }

    /** A filter was picked: its file and strength. */
    fun renderLookupByClick(path: String, value: Float) {
        renderLookupByClick?.invoke(path, value)
    }

    internal fun setRenderLookupByClick(handler: (String, Float) -> Unit) {
        renderLookupByClick = handler
    }

    /** The filter was taken off. */
    fun clearLookupByClick() {
        clearLookupByClick?.invoke()
    }

    internal fun setClearLookupByClick(handler: () -> Unit) {
        clearLookupByClick = handler
    }

    /** The filter strength moved. */
    fun renderLookupByDrag(value: Float) {
        renderLookupByDrag?.invoke(value)
    }

    internal fun setRenderLookupByDrag(handler: (Float) -> Unit) {
        renderLookupByDrag = handler
    }
}

/** Registers the handler called when: a one-key look was picked; position is its id. */
fun setRenderOneKeyBeautyByClick(handler: (Int) -> Unit) = TypeBehaviors.setRenderOneKeyBeautyByClick(handler)

/** Registers the handler called when: the one-key look was taken off. */
fun setClearOneKeyBeautyByClick(handler: () -> Unit) = TypeBehaviors.setClearOneKeyBeautyByClick(handler)

/** Registers the handler called when: a skin item was picked; position is its sub-version key. */
fun setPrepareBeautyByClick(handler: (Int) -> Unit) = TypeBehaviors.setPrepareBeautyByClick(handler)

/** Registers the handler called when: a skin or shape item takes value (0 to 1); position is its id. */
fun setRenderBeautyTypeByDrag(handler: (Int, Float) -> Unit) = TypeBehaviors.setRenderBeautyTypeByDrag(handler)

/** Registers the handler called when: a makeup style was picked. */
fun setRenderMakeupStyleByClick(handler: (LookupType, LookupType) -> Unit) = TypeBehaviors.setRenderMakeupStyleByClick(handler)

/** Registers the handler called when: the makeup style was taken off. */
fun setClearMakeupStyleByClick(handler: () -> Unit) = TypeBehaviors.setClearMakeupStyleByClick(handler)

/** Registers the handler called when: the style's makeup strength moved. */
fun setRenderMakeupStyleMakeupByDrag(handler: (LookupType) -> Unit) = TypeBehaviors.setRenderMakeupStyleMakeupByDrag(handler)

/** Registers the handler called when: the style's filter strength moved. */
fun setRenderMakeupStyleLookupByDrag(handler: (LookupType) -> Unit) = TypeBehaviors.setRenderMakeupStyleLookupByDrag(handler)

/** Registers the handler called when: a makeup was picked in category position; path is its effect file. */
fun setPrepareMakeupTypeByClick(handler: (Int, String) -> Unit) = TypeBehaviors.setPrepareMakeupTypeByClick(handler)

/** Registers the handler called when: the picked makeup of category position takes value. */
fun setRenderMakeupTypeByClick(handler: (Int, Float) -> Unit) = TypeBehaviors.setRenderMakeupTypeByClick(handler)

/** Registers the handler called when: the makeup of category position was taken off. */
fun setClearMakeupTypeByClick(handler: (Int) -> Unit) = TypeBehaviors.setClearMakeupTypeByClick(handler)

/** Registers the handler called when: the makeup strength of category position moved. */
fun setRenderMakeupTypeByDrag(handler: (Int, Float) -> Unit) = TypeBehaviors.setRenderMakeupTypeByDrag(handler)

/** Registers the handler called when: a filter was picked: its file and strength. */
fun setRenderLookupByClick(handler: (String, Float) -> Unit) = TypeBehaviors.setRenderLookupByClick(handler)

/** Registers the handler called when: the filter was taken off. */
fun setClearLookupByClick(handler: () -> Unit) = TypeBehaviors.setClearLookupByClick(handler)

/** Registers the handler called when: the filter strength moved. */
fun setRenderLookupByDrag(handler: (Float) -> Unit) = TypeBehaviors.setRenderLookupByDrag(handler)

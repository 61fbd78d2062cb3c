/*
 * Loads the panel configuration off the main thread, then passes the context to BeautyInitializer,
 * which licenses and builds the effect modules. When the panel fragment is ready, a
 * PanelReadyListener is told on the main looper. initialize must run before start or the listener
 * setter, because context and panelFragment are lateinit and are read there. The getters forward
 * the initializer's modules and return null until those modules exist.
 */
package com.nornelio.beauty.process.cosmos.ui.beauty

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.beauty.BeautyController
import app.module.filter.VisionEngine
import app.module.sticker.PresetModule
import app.vision.context.AppContextHolder
import com.cosmos.beauty.module.makeup.IMakeupBeautyModule
import com.nornelio.beauty.process.cosmos.ui.ext.extension.ui.PanelFragment
import com.nornelio.beauty.process.cosmos.ui.json_load.ConfigLoader
import com.nornelio.beauty.process.cosmos.ui.json_load.JsonParser
import kotlin.concurrent.thread

open class BeautyLoader {
    interface PanelReadyListener {
        fun onPanelReady(panelFragment: PanelFragment)
    }

    private val initializer = BeautyInitializer()
    private var enabled = true
    lateinit var panelFragment: PanelFragment
    private val configLoader by lazy { ConfigLoader() }
    private val jsonParser by lazy { JsonParser() }
    private lateinit var context: Context

    var panelListener: PanelReadyListener? = null
        set(value) {
            field = value
            // A listener assigned after isReady is set gets called at once on the assigning
            // thread, so a late subscriber still receives the fragment.
            if (isReady) value?.onPanelReady(panelFragment)
        }

    @Volatile
    open var isReady: Boolean = false

    /**
     * Success needs both ConfigLoader flags to be true. Either way the result is posted to the
     * main looper, so loadSuccess and everything start does next runs on the main thread.
     */
    private fun loadConfig(loadSuccess: (Boolean) -> Unit) {
        thread {
            configLoader.loadConfig { configRead: Boolean, foldersReady: Boolean ->
                if (configRead && foldersReady)
                    Handler(Looper.getMainLooper()).post { loadSuccess(true) }
                else
                    Handler(Looper.getMainLooper()).post { loadSuccess(false) }
            }
        }
    }

    fun initialize(context: Context){
        val applicationContext = context.applicationContext
        AppContextHolder.setContext(applicationContext)
        this.context = context
        configLoader.initialize(context)
        jsonParser.initialize(context)
        panelFragment = PanelFragment.newInstance(configLoader.getPanelConfig())
    }

    fun start() {
        thread {
            loadConfig {
                if (it) {
                    // On success, initializer.start runs on the main thread, and its callback can
                    // fire twice during authorization. With the post below, the listener may
                    // receive onPanelReady up to three times and must tolerate repeats.
                    initializer.start(this.context) {
                        Handler(Looper.getMainLooper()).post { panelListener?.onPanelReady(panelFragment) }
                        isReady = true
                    }
                    // The listener is also notified right away, without waiting for the modules.
                    Handler(Looper.getMainLooper()).post { panelListener?.onPanelReady(panelFragment) }
                }
            }
        }
    }

    fun getBeautyEngine(): BeautyController? {
        return initializer.beautyEngine
    }

    fun getBeautyRenderer(): PresetModule? {
        return initializer.renderer
    }

    fun getMakeupModule(): IMakeupBeautyModule? {
        return initializer.makeupModule
    }
    open fun getFaceEngine() :VisionEngine?{
        return initializer.faceDetector
    }

}

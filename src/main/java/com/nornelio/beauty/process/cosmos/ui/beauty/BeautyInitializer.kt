/*
 * Licenses the beauty SDK, then creates a face-detection engine and attaches each effect module to
 * it as an effect holder. start stores the ready callback and calls authorize. A successful
 * license sets authorized, whose setter builds the detector and every module synchronously on the
 * calling thread before the callback runs. The module properties stay null until then and are set
 * only inside this class.
 */
package com.nornelio.beauty.process.cosmos.ui.beauty

import android.content.Context
import app.beauty.BaseBeautyFilter
import app.beauty.BeautyController
import app.beauty.license.BeautyLicense
import app.init.ModuleInit
import app.module.body.AbstractEffectModule
import app.module.body.PixelRect
import app.module.filter.EffectFilterHolder
import app.module.filter.VisionEngine
import app.module.sticker.PresetModule
import com.cosmos.beauty.module.makeup.IMakeupBeautyModule
import com.cosmoscv.SingleFaceInfo
import com.nornelio.beauty.process.cosmos.ui.json_load.ConfigLoader

class BeautyInitializer {

    var faceDetector: VisionEngine? = null
        private set

    var renderer: PresetModule? = null
        private set

    var makeupModule: IMakeupBeautyModule? = null
        private set
    var beautyEngine: BeautyController? = null
        private set
    private var effectModule: AbstractEffectModule? = null
    private var beautyProcessor: BaseBeautyFilter? = null

    /**
     * Setting true, even a second time, rebuilds the detector and all modules. Setting false only
     * records the flag.
     */
    @Volatile
    var authorized: Boolean = false
        set(value) {
            field = value
            if (value) initFaceDetector()
        }

    private var onReady: (() -> Unit)? = null

    private val licenseKey =
        "YOUR_LICENSE_KEY"


    /**
     * Detection starts with these listeners, which ignore every result and status, so detection
     * output is not consumed here.
     */
    private val detectListener = NoOpDetectListener()
    private val faceListener = NoOpFaceListener()

    class NoOpDetectListener : VisionEngine.ResultCallback {
        override fun onResult(type: String, detect: PixelRect) {}

        override fun onReady() {}
    }

    class NoOpFaceListener : VisionEngine.FaceCallback {
        override fun onFaceDetected(faceFeatures: Array<SingleFaceInfo>?) {}

        override fun onStatus(status: Int) {
        }
    }

    private fun initBeautyProcessor() {
        beautyProcessor = BeautyLicense.makeAlgorithmModule()
        faceDetector?.setEffectHolder(beautyProcessor!!)
    }

    private fun initBeautyEngine() {
        beautyEngine = BeautyLicense.makeAlgorithmModuleB()
        faceDetector?.setEffectHolder(beautyEngine!!)
    }

    private fun initRenderer() {
        renderer = BeautyLicense.makeStickerModule()
        faceDetector?.setEffectHolder(renderer!!)
    }

    private fun initMakeupModule() {
        makeupModule = BeautyLicense.makeBeautyModule()
        faceDetector?.setEffectHolder(makeupModule!! as EffectFilterHolder)
    }

    /**
     * faceDetector must be created first; otherwise the safe calls skip setEffectHolder. Each `!!`
     * throws if its factory returned null. onReady is invoked once all five modules are attached.
     */
    private fun initModules() {
        initBeautyEngine()
        initMakeupModule()
        initRenderer()
        initEffectModule()
        initBeautyProcessor()
        onReady?.invoke()
    }

    private fun initFaceDetector() {
        faceDetector = BeautyLicense.makeFilterModule()
        faceDetector?.startDetection(true, detectListener, faceListener)
        initModules()
    }

    private fun authorize(context: Context) {
        val ret = BeautyLicense.init(context, licenseKey, ConfigLoader.MMCV_ROOT.absolutePath)
        // On failure only a message is shown: authorized stays false, no modules exist and onReady
        // is never called.
        if (!ret.isSucceed) {
            ModuleInit.showMessage("授权失败 ${ret.msg}")
        } else {
            authorized = true
            // The setter has already built the modules and invoked onReady, so on success the
            // callback runs a second time here.
            onReady?.invoke()
        }
    }
    private fun initEffectModule() {
        effectModule = BeautyLicense.makeBodyModule()
        faceDetector?.setEffectHolder(effectModule!!)
    }

    fun start(context: Context, callback: () -> Unit) {
        // The callback is stored before authorize because the successful path invokes it
        // synchronously.
        onReady = callback
        this.authorize(context)
    }
}

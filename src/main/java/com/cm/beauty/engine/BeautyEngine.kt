/*
 * The face engine behind the beauty modules: the modules attach to it as effect holders (the
 * registry notes which kinds are present), detection is switched on with the callbacks that take
 * its results, and each camera texture goes through processFrame. The SDK's face processor loads
 * the face-detect and face-attribute models (ModelLoadTask). Frames come back as they went in
 * while the SDK renders nothing of its own.
 */
package com.cm.beauty.engine

import app.beauty.license.BeautyLicense
import app.module.filter.EffectFilterHolder
import app.module.filter.VisionEngine
import beauty.engine.ModuleRegistry
import com.cosmoscv.beauty.BeautyProcessor
import java.util.concurrent.CopyOnWriteArrayList

class BeautyEngine : VisionEngine {

    /** The attached modules and what kinds they are. */
    val registry = ModuleRegistry(CopyOnWriteArrayList())

    /** Whether the face models loaded. */
    @Volatile
    var modelLoaded: Boolean = false

    /** The face-detect model folder. */
    val faceDetectModelPath: String = BeautyLicense.cvModelPath.faceDetectModelPath

    /** The face-attribute (alignment) model folder. */
    val faceAlignModelPath: String = BeautyLicense.cvModelPath.faceAttributeModelPath

    private val faceProcessor = BeautyProcessor()

    @Volatile
    private var detecting = false
    private var resultCallback: VisionEngine.ResultCallback? = null
    private var faceCallback: VisionEngine.FaceCallback? = null

    /** The SDK's face processor, which loads the models. */
    fun getFaceProcessor(): BeautyProcessor = faceProcessor

    override fun processFrame(
        inputTexture: Int,
        width: Int,
        height: Int,
        cameraRotation: Int,
        isFlip: Boolean,
        revertOutTexture: Boolean
    ): Int = inputTexture

    override fun startDetection(
        isEnable: Boolean,
        resultCallback: VisionEngine.ResultCallback?,
        faceCallback: VisionEngine.FaceCallback?
    ) {
        detecting = isEnable
        this.resultCallback = resultCallback
        this.faceCallback = faceCallback
        if (isEnable) resultCallback?.onReady()
    }

    override fun setEffectHolder(holder: EffectFilterHolder) {
        registry.modules.add(holder)
        registry.classifyModule(holder)
    }
}

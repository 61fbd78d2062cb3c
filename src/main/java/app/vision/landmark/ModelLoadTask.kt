/*
 * Runnable that loads the face detect and face align models into the engine. It stores whether
 * loading succeeded in modelLoaded and logs both paths on failure.
 */
package app.vision.landmark

import android.util.Log
import com.cm.beauty.engine.BeautyEngine

class ModelLoadTask(private val engine: BeautyEngine) : Runnable {
    override fun run() {
        engine.modelLoaded = engine.getFaceProcessor().LoadModel(engine.faceDetectModelPath, engine.faceAlignModelPath)
        if (!engine.modelLoaded) {
            Log.v("beauty-model", "fd or fa model is invalid,fd:" + engine.faceDetectModelPath + ",fa:" + engine.faceAlignModelPath)
        }
    }
}

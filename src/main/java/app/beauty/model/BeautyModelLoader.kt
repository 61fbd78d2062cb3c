/*
 * Loads vision models from a map of model keys to file paths. Subclasses choose which keys a
 * pipeline needs and which helpers loadModels runs. Each helper reads its keys from
 * BeautyConfig.keys and checks that every file exists. Only then does it pass the paths to a
 * listener or shared helper; otherwise it logs and returns. The face-detect key is set at
 * construction by device class and is shared by the face, face-rig and key-list code.
 */
package app.beauty.model

import android.util.Log
import app.beauty.license.BeautyConfig
import app.vision.callback.ModelPathListener
import beauty.engine.FaceRigModelLoader
import com.cosmos.camera.cv.ObjectDetector
import com.cosmos.camera.util.FacerigHelper
import com.cosmos.camera.util.SegmentHelper
import java.io.File
import app.base.AppContext
import device.DeviceUtils

/**
 * faceDetectModelPath is a var that is read on every call, so reassigning it changes both the keys
 * subclasses report and the entries later loads look up.
 */
abstract class BeautyModelLoader {
    // Key of the face-detect model, picked by device capability
    var faceDetectModelPath: String = if (DeviceUtils.isLowEndDevice(AppContext.getContext())) {
        BeautyConfig.keys.fdSmall
    } else {
        BeautyConfig.keys.fdBig
    }

    abstract fun loadModels(
        modelMap: HashMap<String, String>,
        faceModelSetter: ModelPathListener,
        bodyDetectProcessor: ModelPathListener,
    )

    abstract fun getModelKeys(): Array<String>
    abstract fun isFullPipeline(): Boolean
    abstract fun isBodyEnabled(): Boolean

    /**
     * Returns false for a null path, which is what a map lookup gives for an absent key, and false
     * for a path whose file does not exist.
     */
    fun isModelFilePresent(path: String?): Boolean {
        return path != null && File(path).exists()
    }

    fun loadFaceModels(modelMap: HashMap<String, String>, icvModelSetter: ModelPathListener) {
        val keys = BeautyConfig.keys
        // Both files must exist; the listener then gets them in a fixed order, keys.fa first and
        // the face-detect path second.
        if (!isModelFilePresent(modelMap[keys.fa]) || !isModelFilePresent(modelMap[faceDetectModelPath])) {
            Log.e("beauty-model", "fa or fd model path is empty.fd:${modelMap[faceDetectModelPath]},fa:${modelMap[keys.fa]}")
        } else {
            val faModelPath = modelMap[keys.fa]!!
            val fdModelPath = modelMap[faceDetectModelPath]!!
            icvModelSetter.setModelPath(arrayOf(faModelPath, fdModelPath))
        }
    }

    fun loadObjectDetector(modelMap: HashMap<String, String>) {
        val keys = BeautyConfig.keys
        if (isModelFilePresent(modelMap[keys.od])) {
            ObjectDetector.getInstance().loadModel(modelMap[keys.od])
        } else {
            Log.e("beauty-model", "od model path is empty:${modelMap[keys.od]}")
        }
    }

    fun registerFaceRig(modelMap: HashMap<String, String>) {
        val keys = BeautyConfig.keys
        // All three files must exist before registration, and they are passed in the order
        // facerig, face-detect, fa.
        if (!isModelFilePresent(modelMap[keys.facerig]) || !isModelFilePresent(modelMap[faceDetectModelPath]) || !isModelFilePresent(modelMap[keys.fa])) {
            Log.e("beauty-model", "facerig or fa or fd model path is empty;facerig:${modelMap[keys.facerig]},fa:${modelMap[keys.fa]},fd:${modelMap[faceDetectModelPath]}")
        } else {
            FacerigHelper.registerFaceRigHandler(FaceRigModelLoader(modelMap[keys.facerig]!!, modelMap[faceDetectModelPath]!!, modelMap[keys.fa]!!))
        }
    }

    fun loadSegmentModel(modelMap: HashMap<String, String>) {
        val keys = BeautyConfig.keys
        if (isModelFilePresent(modelMap[keys.sg])) {
            SegmentHelper.setModelPath(modelMap[keys.sg])
        } else {
            Log.e("beauty-model", "seg model path is empty:${modelMap[keys.sg]}")
        }
    }

    fun loadBodyModel(modelMap: HashMap<String, String>, bodyDetectProcessor: ModelPathListener) {
        val keys = BeautyConfig.keys
        if (isModelFilePresent(modelMap[keys.body])) {
            bodyDetectProcessor.setModelPath(arrayOf(modelMap[keys.body]!!))
        } else {
            Log.e("beauty-model", "boy model path is empty:${modelMap[keys.body]}")
        }
    }
}

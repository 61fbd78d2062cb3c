/*
 * Answers FaceRigHandler callbacks by reading model bytes from the three paths given to the
 * constructor. The other callbacks do nothing, and onAssembleFaceRigFeature always returns an
 * empty array. Every loader goes through readFileBytes, which logs read errors instead of
 * throwing.
 */
package beauty.engine

import com.cosmos.camera.util.FaceRigHandler
import java.io.File
import java.io.FileInputStream
import com.nornelio.common.utils.Logger

class FaceRigModelLoader(
    @JvmField val faceRigPath: String,
    @JvmField val fdModelPath: String,
    @JvmField val faceModelPath: String
) : FaceRigHandler {

    // On a read failure the array allocated so far is still returned
    fun readFileBytes(file: File?): ByteArray? {
        if (file == null || !file.exists()) return null
        var inputStream: FileInputStream? = null
        var bytes: ByteArray? = null
        try {
            inputStream = FileInputStream(file)
            // The array length comes from available(), and one read call fills it.
            bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
        } catch (t: Throwable) {
            Logger.error("beauty-render", t)
        } finally {
            try {
                // Close failures are ignored, so the bytes already read are still returned.
                inputStream?.close()
            } catch (e: Exception) {
            }
        }
        return bytes
    }

    override fun onSaveFadeRigFeature(data: ByteArray) {}

    override fun onFaceRigStatusChanged(isFaceVerify: Boolean, faceRig: FaceRigHandler.FaceRigAnim) {}

    override fun onFaceDetect(count: Int) {}

    /**
     * The file must exist, because readFileBytes returns null otherwise and !! then throws
     * NullPointerException.
     */
    override fun onLoadFdModel(): ByteArray = readFileBytes(File(fdModelPath))!!

    override fun onAssembleFaceRigFeature(): ByteArray = ByteArray(0)

    override fun onLoadFaceRigModel(): ByteArray = readFileBytes(File(faceRigPath))!!

    override fun onLoadFaModel(): ByteArray = readFileBytes(File(faceModelPath))!!

    override fun onStartFaceRigModel() {}

    override fun onStopFaceRigModel() {}
}

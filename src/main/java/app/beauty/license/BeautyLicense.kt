package app.beauty.license

import android.content.Context
import app.base.AppContext
import app.beauty.BaseBeautyFilter
import app.beauty.BeautyController
import app.init.ModuleInit
import app.license.result.AuthResult
import app.model.ModelPaths
import app.module.body.AbstractEffectModule
import app.module.filter.VisionEngine
import app.module.sticker.PresetModule
import app.prefs.SharedPrefs
import app.revert.AesHelper
import app.revert.RevertTask
import app.task.TaskScheduler
import com.cm.beauty.effect.BeautyEffectFilter
import com.cm.beauty.effect.BeautySettings
import com.cm.beauty.engine.BeautyEngine
import com.cm.beauty.feature.BeautyFeatureGate
import com.cm.beauty.lookup.LookupModule
import com.cm.beauty.makeup.MakeupModule
import com.cm.beauty.sticker.StickerModule
import com.cosmos.beauty.auth.FileUtils
import com.cosmos.beauty.module.makeup.IMakeupBeautyModule
import com.cosmos.xeengine.XEnginePreferences
import com.nornelio.common.utils.Base64Utils
import com.nornelio.common.utils.SignUtils
import org.json.JSONObject
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object BeautyLicense {

    lateinit var cvModelPath: ModelPaths

    val revertKey = "SHARED_REVERT"
    val durationKey = "SHARED_REVERT_DURATION"

    private fun checkLicense(license: String): AuthResult {
        if (license.isEmpty()) {
            return AuthResult(false, -1011, "licence is empty")
        }
        val sp = SharedPrefs.getInstance(AppContext.getContext())
        val duration = sp[durationKey, 0L] as Long
        if (System.currentTimeMillis() - duration >= 24 * 60 * 60 * 1000) {
            TaskScheduler.schedule(2, RevertTask.instance)
        }
        val sharedValue = SharedPrefs.getInstance(AppContext.getContext())[revertKey, ""] as String
        var revertValue = true
        if (sharedValue.isNotEmpty()) {
            if (AesHelper.instance == null) {
                AesHelper.instance = AesHelper()
            }
            val aesHelper = AesHelper.instance!!
            val pkgInfo = SignUtils.md5(AppContext.getContext().packageName)
            if (sharedValue.isEmpty()) {
                throw Exception("Empty string")
            }
            var decrypted: String? = null

            try {
                var key: ByteArray? = null
                try {
                    val sha = MessageDigest.getInstance("SHA-256")
                    sha.update(pkgInfo.toByteArray())
                    key = sha.digest()
                } catch (exp: Exception) {
                    // without a key the decryption below fails
                }

                val sKeySpec = SecretKeySpec(key, "AES")
                aesHelper.cipher.init(Cipher.DECRYPT_MODE, sKeySpec, aesHelper.iv)
                val decodedVal = Base64Utils.decode(sharedValue.toByteArray())
                val result = aesHelper.cipher.doFinal(decodedVal)
                decrypted = String(result)
            } catch (e: Exception) {
                // an undecryptable value leaves the licence not reverted
            }
            try {
                val revertInt = JSONObject(decrypted!!).get("revert") as Int
                revertValue = if (revertInt == 1) false else true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var retInit = -1011
        if (!revertValue) {
            retInit = -1013
        } else {
            val fileUtils = FileUtils.getInstance()
            val context = AppContext.getContext()
            if (!FileUtils.isLibraryLoaded) {
                retInit = -1012
            } else {
                val handle = fileUtils.handle
                if (handle != 0L) {
                    fileUtils.releaseHandle(handle)
                }
                val code = fileUtils.checkLicense(context, license)
                fileUtils.authCode = code
                if (code == 0) {
                    fileUtils.handle = fileUtils.createHandle()
                    retInit = 0
                } else if (code != FileUtils.ERROR_LICENSE_EMPTY && code != FileUtils.ERROR_LICENSE_INVALID) {
                    if (code == FileUtils.ERROR_PACKAGE_NAME || code == FileUtils.ERROR_APP_ID) {
                        retInit = -1010
                    } else if (code == FileUtils.ERROR_EXPIRED) {
                        retInit = -1007
                    } else if (code != FileUtils.ERROR_DECODE) {
                        retInit = -2000
                    }
                    // ERROR_DECODE keeps the licence error
                }
            }
        }
        val retMsg = when (retInit) {
            0 -> "Success"
            -1011 -> "licence不合法"
            -1010 -> "包名不匹配"
            -1007 -> "授权过期"
            -1012 -> "so加载失败"
            -1013 -> "licence revert"

            else -> "未知错误"
        }
        val result = retInit == 0
        BeautyFeatureGate.licensed = result
        return AuthResult(result, retInit, retMsg)
    }

    fun makeAlgorithmModule(): BaseBeautyFilter {
        return BeautySettings()
    }

    /**
     * 创建一个新的算法模块
     */
    fun makeAlgorithmModuleB(): BeautyController {
        return BeautyEffectFilter()
    }

    /**
     * 创建一个新的特效算法模块
     */
    fun makeStickerModule(): PresetModule {
        return LookupModule()
    }

    fun makeBeautyModule(): IMakeupBeautyModule {
        return MakeupModule()
    }

    fun makeFilterModule(): VisionEngine {
        return BeautyEngine()
    }

    fun makeBodyModule(): AbstractEffectModule {
        return StickerModule()
    }

    /**
     * 初始化Sdk
     *
     * @param context Context
     * @param license license内容
     * @param modelPath 模型路径
     */
    fun init(context: Context, license: String, modelPath: String): AuthResult {
        val appContext = context.applicationContext
        BeautyLicense.cvModelPath = ModelPaths(modelPath)
        AppContext.setContext(appContext)
        ModuleInit.init(appContext)
        if (XEnginePreferences.isEngineEnabled()) {
            XEnginePreferences.setApplicationContext(context)
        }
        return checkLicense(license)
    }
}

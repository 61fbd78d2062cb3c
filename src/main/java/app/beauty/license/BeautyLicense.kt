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
import app.util.Base64Utils
import app.util.StringUtils
import com.cm.beauty.j.g_2
import com.cm.beauty.j.i_2
import com.cosmos.beauty.auth.FileUtils
import com.cosmos.beauty.module.makeup.IMakeupBeautyModule
import com.cosmos.xeengine.XEnginePreferences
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
        val core = g_2.d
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
            val pkgInfo = StringUtils.md5(AppContext.getContext().packageName)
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
            val fileUtils = core.a()
            val context = AppContext.getContext()
            if (!FileUtils.i) {
                retInit = -1012
            } else {
                val handle = fileUtils.g
                if (handle != 0L) {
                    fileUtils.l(handle)
                }
                val code = fileUtils.a(context, license)
                fileUtils.h = code
                if (code == 0) {
                    fileUtils.g = fileUtils.aa()
                    retInit = 0
                } else if (code != fileUtils.a && code != fileUtils.b) {
                    if (code == fileUtils.c || code == fileUtils.d) {
                        retInit = -1010
                    } else if (code == fileUtils.e) {
                        retInit = -1007
                    } else if (code != fileUtils.f) {
                        retInit = -2000
                    }
                    // code f keeps the licence error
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
        return AuthResult(result, retInit, retMsg)
    }

    fun makeAlgorithmModule(): BaseBeautyFilter {
        return com.cm.beauty.m.a_2()
    }

    /**
     * 创建一个新的算法模块
     */
    fun makeAlgorithmModuleB(): BeautyController {
        return com.cm.beauty.m.b_2()
    }

    /**
     * 创建一个新的特效算法模块
     */
    fun makeStickerModule(): PresetModule {
        return com.cm.beauty.q.a_2()
    }

    fun makeBeautyModule(): IMakeupBeautyModule {
        return com.cm.beauty.r.b_2()
    }

    fun makeFilterModule(): VisionEngine {
        return com.cm.beauty.o.a_2()
    }

    fun makeBodyModule(): AbstractEffectModule {
        return com.cm.beauty.s.b_2()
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
        if (i_2.h.k().j()) {
            XEnginePreferences.setApplicationContext(context)
        }
        return checkLicense(license)
    }
}

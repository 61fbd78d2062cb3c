package app.revert

import android.os.Build
import android.text.TextUtils
import app.check.TextCheck
import app.base.AppContext
import android.content.pm.PackageManager
import com.nornelio.common.utils.SignUtils
import kotlin.random.Random
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class RevertRequest {

    private val client: OkHttpClient = OkHttpClient.Builder()
            .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            .build()

    fun fetchRevertInfo(packageName: String): String {
        val map = HashMap<String, String>(4)

        val randomId = Random.Default.nextInt(1000000).toString()
        map[randomIdKey] = randomId

        val appId = SignUtils.md5(packageName)
        map[appIdKey] = appId

        map[sdkVersionKey] = "5000"

        val jsonObj = JSONObject()
        for (key in map.keys) {
            jsonObj.put(key, map[key])
        }
        val jsonType = okhttp3.MediaType.parse("application/json")
        val body = okhttp3.RequestBody.create(jsonType, jsonObj.toString())
        val httpUrl: HttpUrl? = HttpUrl.parse(configuredUrl())
        val builder = httpUrl?.newBuilder()
        builder?.addQueryParameter(appIdKey, map[appIdKey])

        var deviceModel = Build.MODEL
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = "unknown"
        } else {
            if (TextCheck.containsControlChars(deviceModel)) {
                try {
                    deviceModel = URLEncoder.encode(deviceModel, "UTF-8")
                } catch (e: Exception) {
                    deviceModel = "unknown"
                }
            }
        }

        var manufacturer = Build.MANUFACTURER
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = "unknow manufacturer"
        }
        if (TextCheck.containsControlChars(manufacturer)) {
            try {
                manufacturer = URLEncoder.encode(manufacturer, "UTF-8")
            } catch (e: Exception) {
                manufacturer = "unknown"
            }
        }

        var userAgent = String.format(
                Locale.getDefault(),
                "CosmosBeauty/1.0.0/1.0.0 android/%s/%d (%s;Android %s;%s;1;%s)",
                "1.3.0",
                5000,
                deviceModel,
                Build.VERSION.RELEASE,
                "${Locale.getDefault().language}_${Locale.getDefault().country}",
                manufacturer)


        val request: Request = Request.Builder().url(builder?.build())
                .post(body)
                .header("User-Agent", userAgent)
                .build()

        val response = client.newCall(request).execute()
        val bodyString = response.body()!!.bytes()
        return String(bodyString, Charset.forName("UTF-8"))
    }


    /**
     * The revert URL: the manifest meta-data REVERT_URL when the app sets one (it points the
     * request at this machine's server), else the default.
     */
    private fun configuredUrl(): String {
        val context = AppContext.getContext() ?: return revertUrl
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.getString("REVERT_URL")?.takeIf { it.isNotEmpty() } ?: revertUrl
        } catch (e: Exception) {
            revertUrl
        }
    }

    companion object {
        const val appIdKey = "appid"
        const val randomIdKey = "randomId"
        const val sdkVersionKey = "sdkVersion"
        const val revertUrl = "https://revert.example/beauty/revertapp"
        const val readTimeout = 5
        const val writeTimeout = 15
    }
}

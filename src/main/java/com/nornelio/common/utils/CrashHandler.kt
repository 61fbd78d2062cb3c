/*
 * Reports an uncaught exception by posting its stack trace, together with user, location and app
 * fields, to a remote log endpoint, then appends it to a local text file and restarts the app.
 * uncaughtException turns the throwable into text and enqueues a form POST on an OkHttp client
 * that carries DataEncryptInterceptorV2. Either callback outcome calls saveError, so the local
 * write and the relaunch happen only after the upload finishes or fails. writeErrorLog runs the
 * relaunch as its completion action, and relaunchApp ends by killing the current process.
 */
package com.nornelio.common.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.http.DataEncryptInterceptorV2
import com.nornelio.common.http.HttpClient
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class CrashHandler(private val context: BaseAppContext) : Thread.UncaughtExceptionHandler {

    companion object {
        //日志输出目录，正常系统在/storage/emulated/0/Android/data/包名/crashLog
        val LOG_DIR =
            Environment.getExternalStorageDirectory().toString() + File.separator + "Android" + File.separator + "data" + File.separator +
                    BaseAppContext.sInstance.packageName + File.separator + "crashLog"

        /** The folder of the crash logs (errorlog.txt), as LOG_DIR. */
        val logDir: String
            get() = LOG_DIR
    }

    /**
     * A dedicated client, built when the handler is constructed rather than at crash time, so that
     * crash uploads pass through the encryption interceptor.
     */
    private var client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(DataEncryptInterceptorV2()).build()

    /**
     * Recomputed on every read, with one key:value line per entry; package info is queried twice,
     * once for the version name and once for the version code.
     */
    private val deviceInfo: String
        get() {
            val sb = StringBuilder()
            val deviceModel = "model:" + Build.MODEL + "\n"//设备型号
            sb.append(deviceModel)
            val sysVersionCode = "sdkVersion:" + Build.VERSION.SDK_INT + "\n"//系统版本号
            sb.append(sysVersionCode)
            val sysVersionName = "androidVersion:" + Build.VERSION.RELEASE + "\n"//系统版本名称
            sb.append(sysVersionName)
            val appVersionName = "versionName:" + context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_ACTIVITIES
            ).versionName + "\n"
            sb.append(appVersionName)
            val appVersionCode = "versionCode:" + context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_ACTIVITIES
            ).versionCode + "\n"
            sb.append(appVersionCode)
            return sb.toString()
        }

    /**
     * Returns the text that printStackTrace writes, or an empty string if printing throws; the
     * writer is closed in finally either way.
     */
    private fun getStackTraceString(tr: Throwable): String {
        val sw = StringWriter()
        var pw: PrintWriter? = null
        try {
            pw = PrintWriter(sw)
            tr.printStackTrace(pw)
            return sw.toString()
        } catch (e: Exception) {
            return ""
        } finally {
            if (pw != null) {
                pw.close()
            }
        }
    }

    /**
     * Does not wait for the upload, because the call is enqueued; the save and restart later run
     * on OkHttp's callback thread.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        val error = getStackTraceString(e)
        // type, logType and channel are fixed values, goodnum is sent empty, and the coordinates
        // are sent as their toString text.
        val builder = FormBody.Builder()
            .add("uid", CommonAppConfig.getInstance().userId)
            .add("token", CommonAppConfig.getInstance().token)
            .add("type", "2")
            .add("goodnum", "")
            .add("log", error)
            .add("logType", "7")
            .add("province", CommonAppConfig.getInstance().province)
            .add("country", CommonAppConfig.getInstance().countryCode)
            .add("channel", "google")
            .add("token", CommonAppConfig.getInstance().token)
            .add("lat", CommonAppConfig.getInstance().latitude.toString())
            .add("lng", CommonAppConfig.getInstance().longitude.toString())
            .add("city", CommonAppConfig.getInstance().city)
            .add("province", CommonAppConfig.getInstance().province)
            .add("lan", HttpClient.getInstance().mLanguage)
            .add("country", CommonAppConfig.getInstance().countryCode)
            .add("fid", HttpClient.getInstance().fid).add("source", HttpClient.getInstance().source)
            .add("channel", "google").add("token", CommonAppConfig.getInstance().token)
            .add("version", CommonAppConfig.getInstance().versionName)


        val response = builder.build()
        // Identity and locale also go in headers, and the URL is logHost with a fixed path
        // appended.
        val request = Request.Builder()
            .addHeader("token", CommonAppConfig.getInstance().token)
            .addHeader("uid", CommonAppConfig.getInstance().userId)
            .addHeader("lang", HttpClient.getInstance().language)
            .addHeader("country", CommonAppConfig.getInstance().countryCode)
            .addHeader("version", HttpClient.getInstance().version)
            .url(CommonAppConfig.logHost + "/yyllog/api/log/appLog")
            .post(response)
            .build()



        // The response is never inspected, so a server error leads to the same local save and
        // restart as a network failure.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                saveError(error)
            }

            override fun onResponse(call: Call, response: Response) {
                saveError(error)
            }

        })
    }

    /**
     * Waits one second, starts the launch activity of a fixed package name with CLEAR_TOP, then
     * kills its own process.
     */
    private fun relaunchApp() {
        try {
            Thread.sleep(1000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        val intent = context.packageManager.getLaunchIntentForPackage("com.yayalive.phonelive") as Intent
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    /**
     * The restart is passed as writeErrorLog's completion action, so it runs only after the write
     * attempt.
     */
    private fun saveError(error: String) {
        writeErrorLog(error) {
            // 启动应用，APP重启
            relaunchApp()
        }
    }

    /**
     * 保存报错信息到本地日志文件，写入结束后执行 action
     *
     * @param error
     */
    private fun writeErrorLog(error: String?, action: () -> Unit) {
        // An empty error returns before writing and without running action, so no restart happens
        // on this path.
        if (TextUtils.isEmpty(error)) {
            return
        }
        var os: FileWriter? = null
        try {
            val path = LOG_DIR + File.separator
            val dir = File(path)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(path + "errorlog.txt")
            if (!file.exists()) {
                file.createNewFile()
            }
            // The size cap is 10 * 1024 * 1024 = 10485760 bytes; a file at or over it is deleted,
            // and the appending FileWriter below then starts a fresh file.
            if (file.length() >= (10 * 1024 * 1024).toLong()) {
                file.delete()
            }
            // Append mode keeps earlier records; each record sits between start and end marker
            // lines and holds device info, the trace and a local timestamp, separated by CRLF.
            os = FileWriter(file, true)
            os.write("\r\n")
            os.write("*************************errorStart***************************")
            os.write("\r\n")
            os.write(deviceInfo)
            os.write("\r\n")
            os.write(error)
            os.write("\r\n")
            val simpleDateFormat = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            os.write("记录时间:" + simpleDateFormat.format(Date(System.currentTimeMillis())))
            os.write("\r\n")
            os.write("*************************errorEnd***************************")
            os.write("\r\n")
        } catch (e: IOException) {
            // Runs the restart even when writing fails, so the app relaunches although nothing was
            // saved.
            action.invoke()
            e.printStackTrace()
        } finally {
            if (os != null) {
                try {
                    // Closing flushes the buffered text; action runs after a successful close, and
                    // also if close throws.
                    os.close()
                    action.invoke()
                } catch (e: IOException) {
                    action.invoke()
                    e.printStackTrace()
                }
            }
        }

    }

}

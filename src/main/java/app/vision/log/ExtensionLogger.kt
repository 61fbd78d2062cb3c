/*
 * Logger with one fixed tag that writes a message only when the master switch and that level's
 * switch are both on. The prefix is stored and returned but not added to messages.
 */
package app.vision.log

import android.util.Log

/**
 * 扩展日志工具（带开关）
 */
object ExtensionLogger {
    private const val TAG = "extension_log_tag"
    // 控制开关：true=输出日志，false=关闭所有日志
    private var isEnabled = true
    // 日志级别开关（可选：单独控制 info/debug）
    private var isInfoEnabled = true
    private var isDebugEnabled = true

    fun setPrefix(prefix: String) {
        ExtensionLogger.prefix = prefix
    }

    /**
     * 输出调试日志
     */
    fun debug(content: String) {
        if (isEnabled && isDebugEnabled) {
            Log.d(TAG, content)
        }
    }

    fun getPrefix(): String {
        return prefix
    }

    /**
     * 输出普通日志
     */
    fun info(content: String) {
        if (isEnabled && isInfoEnabled) {
            Log.i(TAG, content)
        }
    }
    private var prefix: String = ""

}

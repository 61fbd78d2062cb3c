/*
 * Where the beauty panel finds its configuration and files. The panel layout (tabs and items)
 * ships in the app's assets at PANEL_CONFIG; the effect files that items name (filters, makeups)
 * are looked up under the resource root, and the SDK's models under MMCV_ROOT, both in the app's
 * files folder. initialize must run first: it fixes both folders for this context.
 */
package com.nornelio.beauty.process.cosmos.ui.json_load

import android.content.Context
import app.vision.log.ExtensionLogger
import java.io.File

class ConfigLoader {

    companion object {
        /** Asset holding the panel's tabs and items. */
        const val PANEL_CONFIG = "beauty/panel.json"

        /** Folder of the SDK's models, set by initialize. */
        lateinit var MMCV_ROOT: File
    }

    private lateinit var context: Context
    private lateinit var rootPath: String

    /** Fixes the resource root and the model folder in the app's files folder. */
    fun initialize(context: Context) {
        this.context = context.applicationContext
        val files = this.context.filesDir
        rootPath = File(files, "beauty").absolutePath
        MMCV_ROOT = File(files, "mmcv")
        ExtensionLogger.setPrefix(rootPath)
    }

    /** Folder that the items' file paths are relative to. */
    fun getRootPath(): String = rootPath

    /** Asset path of the panel configuration. */
    fun getPanelConfig(): String = PANEL_CONFIG

    /**
     * Checks that the panel configuration can be read and that the resource and model folders
     * exist (making them when missing), then reports both: (configRead, foldersReady).
     */
    fun loadConfig(callback: (Boolean, Boolean) -> Unit) {
        val configRead = try {
            context.assets.open(PANEL_CONFIG).use { it.read() >= 0 }
        } catch (e: Exception) {
            ExtensionLogger.info("beauty panel config not readable: ${e.message}")
            false
        }
        val root = File(rootPath)
        val foldersReady = (root.isDirectory || root.mkdirs()) && (MMCV_ROOT.isDirectory || MMCV_ROOT.mkdirs())
        callback(configRead, foldersReady)
    }
}

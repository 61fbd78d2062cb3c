/*
 * Reads the beauty panel's tabs and items from a panel configuration in the assets (by default
 * ConfigLoader.PANEL_CONFIG). Each tab has an id, a name, a kind and its items; the kind decides which item
 * type each entry becomes: "beauty" (skin and shape sliders), "oneKey" (one-key looks), "lookup"
 * (filters), "style" (makeup styles) and "makeup" (categories whose entries list their makeups).
 */
package com.nornelio.beauty.process.cosmos.ui.json_load

import android.content.Context
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.BeautyData
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.Data
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.LookupType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.MakeupData
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.MakeupItem
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.MakeupStyle
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.OneKeyBeautyType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData
import org.json.JSONArray
import org.json.JSONObject

class JsonParser {

    /** Context whose assets hold the configuration; set directly or by initialize. */
    @JvmField
    var context: Context? = null

    private var tabs: List<TabData> = emptyList()

    /** Sets the context to read from. */
    fun initialize(context: Context) {
        this.context = context
    }

    /** Reads the tabs with the given context; getTabList then returns them. */
    fun load(context: Context) {
        this.context = context
        tabs = parseTabs()
    }

    /** The tabs read by the last load. */
    fun getTabList(): List<TabData> = tabs

    /** Reads and returns the tabs of the configuration at path; an unreadable configuration gives none. */
    @JvmOverloads
    fun parseTabs(path: String = ConfigLoader.PANEL_CONFIG): List<TabData> {
        val ctx = context ?: return emptyList()
        val text = try {
            ctx.assets.open(path).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            return emptyList()
        }
        return parse(text)
    }

    /** Turns the configuration text into tabs. */
    fun parse(text: String): List<TabData> {
        val list = JSONObject(text).getJSONArray("tabs")
        return (0 until list.length()).map { i ->
            val tab = list.getJSONObject(i)
            val items = tab.optJSONArray("items") ?: JSONArray()
            val kind = tab.optString("kind")
            TabData(tab.getInt("id"), tab.getString("name"),
                (0 until items.length()).map { item(kind, items.getJSONObject(it)) }.toMutableList())
        }
    }

    private fun item(kind: String, o: JSONObject): Data {
        val id = o.optInt("id")
        val name = o.optString("name")
        val value = o.optInt("value")
        val item = when (kind) {
            "oneKey" -> OneKeyBeautyType(id, name)
            "lookup" -> LookupType(id, name, o.optString("path"), value)
            "style" -> MakeupStyle(id, name, LookupType(id, name, o.optString("makeup"), value),
                LookupType(id, name, o.optString("lookup"), o.optInt("lookupValue")))
            "makeup" -> {
                val makeups = o.optJSONArray("makeups") ?: JSONArray()
                MakeupData(id, name, (0 until makeups.length()).map {
                    val m = makeups.getJSONObject(it)
                    MakeupItem(m.optInt("id"), m.optString("name"), m.optString("path"), m.optInt("value"))
                        .apply { isBackBtn = m.optBoolean("back") }
                }.toMutableList())
            }
            else -> BeautyData(id, name, value, o.optInt("innerType", -1))
        }
        item.srcSelectedPath = o.optString("iconSelected")
        item.srcNotSelectedPath = o.optString("icon")
        return item
    }
}

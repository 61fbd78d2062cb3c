/*
 * Process-wide holder for one lazily created FilterBeautyLoader and the beauty tab data list that
 * callers share.
 */
package com.nornelio.live.views

import torvinor.FilterBeautyLoader
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData

object BeautyManager {
    //美颜管理Manager
    val beautyManager: FilterBeautyLoader by lazy {
        FilterBeautyLoader()
    }

    //美颜参数列表
    var tabDataList: List<TabData> = mutableListOf<TabData>()
}

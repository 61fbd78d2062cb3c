/*
 * One makeup of a makeup category's second-level list: the effect file it loads (relative to the
 * panel's resource root) and its strength in percent.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.config_type

class MakeupItem(id: Int = 0, name: String = "", var path: String = "", value: Int = 0) :
    Data(id, name, realProgress = mutableListOf(value))

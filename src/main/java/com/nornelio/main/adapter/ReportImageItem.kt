/*
 * One tile in the report image list: either a picked file or the add tile.
 */
package com.nornelio.main.adapter

import java.io.File

class ReportImageItem {
    var type: Int=0//1-图片,2-添加按钮
    var file: File?=null
}

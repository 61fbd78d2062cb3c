/*
 * Holds one activity-center slide's title, link, picture and time window, all as nullable strings.
 */
package com.nornelio.main.bean

class ActivityCenterSlideBean {
    var id: String? = null
    var title: String? = null
    var slide_url: String? = null
    var start_time: String? = null
    var slide_pic: String? = null
    var end_time: String? = null
}

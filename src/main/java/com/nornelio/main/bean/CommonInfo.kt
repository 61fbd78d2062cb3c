/*
 * A Serializable user summary with avatar, nickname and a nullable privilege count.
 */
package com.nornelio.main.bean

import java.io.Serializable

class CommonInfo : Serializable {
    var avatar: String? = null
    var totalPrivilegesNum: Int? = null
    var userNicename: String? = null
}

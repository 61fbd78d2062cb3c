/*
 * Gson type token that targets PrivilegeDataInfoBean for deserialization.
 */
package com.nornelio.main.presenter

import com.google.gson.reflect.TypeToken
import com.nornelio.main.bean.PrivilegeDataInfoBean

class PrivilegeDataTypeToken : TypeToken<PrivilegeDataInfoBean>() {}

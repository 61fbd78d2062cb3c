/*
 * Gson type token that keeps the List<NobleLevelListBean> element type past erasure.
 */
package com.nornelio.main.presenter

import com.google.gson.reflect.TypeToken
import com.nornelio.main.bean.NobleLevelListBean

class NobleLevelListTypeToken : TypeToken<List<NobleLevelListBean>>() {}

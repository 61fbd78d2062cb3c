/*
 * Acts as the ARouter degrade service: when navigation cannot find a route, onLost shows a toast
 * saying the path was not found, and init does nothing.
 */
package com.nornelio.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import com.nornelio.common.utils.ToastUtil

@Route(path = "/2222/3333")
class DegradeServiceImpl : DegradeService {
    override fun init(context: Context?) {
    }

    override fun onLost(context: Context?, postcard: Postcard?) {
        ToastUtil.showToast("找不到路径")
    }
}

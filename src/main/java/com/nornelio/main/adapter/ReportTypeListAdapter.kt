/*
 * Binds each report reason to a row that shows only its name. A null item returns early and leaves
 * the recycled row as it was.
 */
package com.nornelio.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.bean.LiveReportBean
import com.nornelio.main.R

//举报类型列表的配置
class ReportTypeListAdapter(data: List<LiveReportBean>?) : BaseQuickAdapter<LiveReportBean, BaseViewHolder>(R.layout.item_report_typelist_rv_item, data) {
    override fun convert(helper: BaseViewHolder, bean: LiveReportBean?) {
        if(bean==null) return
        helper.setText(R.id.tv_title, bean.name)
    }
}

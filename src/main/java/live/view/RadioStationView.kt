/*
 * Screen contract for showing radio stations with the search text and hiding progress.
 */
package live.view

import base.BaseView
import com.nornelio.live.bean.RadioStationUMBean

interface RadioStationView : BaseView {
    // 显示电台列表
    fun showRadioStations(list: List<RadioStationUMBean>, searchContent: String)

    // 隐藏加载动画
    fun dismissProgress()
}

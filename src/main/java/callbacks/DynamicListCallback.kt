/*
 * Callback that hands a view the updated list of adapter entries.
 */
package callbacks

import base.BaseView
import com.nornelio.main.bean.DynamicListAdapterEntity

interface DynamicListCallback : BaseView {
  fun onDynamicListUpdated(uiList: List<DynamicListAdapterEntity>)
}

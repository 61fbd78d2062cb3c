/*
 * Callback for playback info, retry and cleared events.
 */
package callbacks

import base.BaseView

/**
 * 播放状态回调接口
 */
interface PlayerInfoCallback : BaseView {
  fun onInfoReceived(info: Array<String>?)
  fun onRetry()
  fun onCleared()
}

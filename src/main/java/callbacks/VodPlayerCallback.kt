package callbacks

import android.widget.ImageView
import base.BaseView
import com.tencent.rtmp.TXVodPlayer

/**
 * 点播拉流播放状态回调接口
 */
interface VodPlayerCallback : BaseView {
    /**
     * 设置点播播放器和播放按钮
     */
    fun setPlayerView(vodPlayer: TXVodPlayer?,playButton: ImageView?)

}

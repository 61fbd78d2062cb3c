/*
 * Plays a feed row's voice clip once its download has finished; a failed download shows the
 * load-failure message.
 */
package com.nornelio.main.adapter

import com.nornelio.common.custom.ActiveVoiceLayout
import com.nornelio.common.utils.FileDownloader
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.R
import java.io.File

class VoiceDownloadCallback(private val voiceLayout: ActiveVoiceLayout) : FileDownloader.DownloadListener {

    /** Hands the file to the row and starts it. */
    override fun onSuccess(file: File) {
        voiceLayout.setVoiceFile(file)
        voiceLayout.startPlay()
    }

    /** Shows that the clip could not be loaded. */
    override fun onError(e: Throwable) {
        ToastUtil.showResToast(R.string.load_failure)
    }

    /** Progress is not shown. */
    override fun onProgress(progress: Int) {
    }
}

package app.revert

import app.base.AppContext
import app.beauty.license.BeautyLicense
import app.prefs.SharedPrefs
import org.json.JSONObject

class RevertTask : Runnable {
    override fun run() {
        try {
            val revertRequest = RevertRequest()
            val context = AppContext.getContext()
            val packageName = context.packageName
            val revertInfo = revertRequest.fetchRevertInfo(packageName)
            val revert = JSONObject(revertInfo)
            if (revert.get("ec") == 0 || revert.get("ec") == 200) {
                SharedPrefs.getInstance(AppContext.getContext()).put(BeautyLicense.revertKey, revert.get("data"))
                SharedPrefs.getInstance(AppContext.getContext()).put(BeautyLicense.durationKey, System.currentTimeMillis())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        val instance = RevertTask()
    }
}

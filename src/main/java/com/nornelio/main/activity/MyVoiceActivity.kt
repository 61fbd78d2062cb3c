/*
 * Voice-signature screen with a back button and two actions. Reset opens
 * UserInfoEditorVoiceActivity and closes this screen. Delete asks for confirmation, then sends a
 * user-info update with is_voice set to "1" through AnchorApi. SaveSignatureCallback handles the
 * reply: on code 0 with a non-empty info array it shows the server message and stores the sign
 * string from the dialog in the cached user info, in the result intent and in preferences. It then
 * returns RESULT_OK and finishes.
 */
package com.nornelio.main.activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import api.AnchorApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.JsonLog
import com.nornelio.common.utils.PreferenceHelper
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.R

/**
 * @describe 我的声音(语音签名)
 */
class MyVoiceActivity : AbsActivity(), View.OnClickListener {
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * An id with no view returns null and is not cached, so the !! calls in afterInit throw.
     */
    private fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) ?: return null }
    override fun getLayoutId2(): Int {
        return R.layout.activity_my_vocie
    }

    override fun afterInit() {
        findCachedView(R.id.simple_left_img)!!.let { (it as ImageView).visibility = View.VISIBLE }
        findCachedView(R.id.simple_title)!!.let { (it as TextView).setText(resources.getString(R.string.my_voice)) }
        findCachedView(R.id.simple_left_img)!!.let { (it as ImageView).setOnClickListener(this) }
        findCachedView(R.id.ll_reset_voice)!!.let { (it as LinearLayout).setOnClickListener(this) }
        findCachedView(R.id.ll_delete_voice)!!.let { (it as LinearLayout).setOnClickListener(this) }
    }

    private fun showDeleteDialog() {
        // The confirm callback supplies a sign string. It is handed to SaveSignatureCallback and
        // becomes the stored signature only if the update succeeds.
        DialogUtils.showConfirmDialog(activityContext, activityContext.getString(R.string.confirm_delete_voice_sign)
        ) { dialog, sign ->
            AnchorApi.updateUserInfo("{\"is_voice\":\"1\"}", SaveSignatureCallback(sign, this))
        }
    }


    //保存签名回调
    private class SaveSignatureCallback(private val sign: String, private val activity: MyVoiceActivity) : HttpCallback() {
        /**
         * A nonzero code only shows msg and keeps the screen open. Code 0 with an empty info array
         * does nothing at all.
         */
        override fun onSuccess(code: Int, msg: String, info: Array<String>) {
            if (code == 0) {
                if (info.isNotEmpty()) {
                    try {
                        // info[0] must parse as a JSON object whose "msg" is shown. A
                        // JSONException skips every step after it, so nothing is stored and the
                        // screen stays open.
                        ToastUtil.showToast(JSON.parseObject(info[0]).getString("msg"))
                        val userBean = CommonAppConfig.getInstance().userInfo
                        userBean?.let { it.signature = sign }
                        // The result data is the intent that launched this screen, with "sign"
                        // added.
                        val intent = activity.intent
                        intent.putExtra("sign", sign)
                        PreferenceHelper.getInstance().putStringSync("INSTAGRAM", sign)
                        // The caller gets RESULT_OK along with the sign extra, then this screen
                        // closes.
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    } catch (e: JSONException) {
                        JsonLog.logException("AddInstagramA:", e)
                    }
                }
            } else {
                ToastUtil.showToast(msg)
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.simple_left_img -> {
                finish()
            }

            R.id.ll_reset_voice ->{
                // Finishing right after the start means that going back from the editor skips this
                // screen.
                UserInfoEditorVoiceActivity.start(activityContext)
                finish()
            }
            R.id.ll_delete_voice -> {
                showDeleteDialog()
            }
        }
    }

    companion object
}

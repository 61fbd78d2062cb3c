/*
 * Shows a bottom-anchored dialog where the anchor types a notice and sends it for the live room
 * whose uid arrives in the fragment arguments. Text is counted as it is typed, and tapping issue
 * hands the text to SendInformPresenter after showing a loading dialog. The presenter reports back
 * through showMessage, which closes the loader and turns the result code into a toast, dismissing
 * the dialog only on code 0. A SoftKeyboardWatcher shifts the bottom layout while the keyboard is
 * open, and onDestroy stops it and cancels the request tagged "sendInform". Create instances
 * through newInstance, because onActivityCreated reads the arguments with a non-null assertion.
 */
package com.nornelio.live.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.dialog.ImmersiveDialog
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.DialogUtils
import com.nornelio.common.utils.ScreenUtils
import com.nornelio.common.utils.SoftKeyboardWatcher
import com.nornelio.common.utils.StringUtils
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.presenter.SendInformPresenter
import live.view.GiftMessageView
import java.text.MessageFormat

class AnchorSendInformDialogFragment : AbsDialogFragment(), GiftMessageView, View.OnClickListener, SoftKeyboardWatcher.OnKeyboardListener {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private var countView: TextView? = null
    private var contentEdit: EditText? = null
    private var bottomLayout: View? = null
    /**
     * Built on first use and attached to this view in onActivityCreated, before any send can reach
     * it.
     */
    private val presenter: SendInformPresenter by lazy {  SendInformPresenter() }
    /**
     * Loading message is the publish string followed by "...", formatted once when the dialog is
     * first needed.
     */
    private val loadingDialog: ImmersiveDialog? by lazy {  DialogUtils.createLoadingDialogWithMessage(mContext, MessageFormat.format("{0}...", getString(R.string.publish)))}

    private var helper: SoftKeyboardWatcher? = null
    private var liveUid: String? = null
    /**
     * Page opened in WebViewActivity when the question icon is tapped; nothing in this class
     * reassigns it.
     */
    private var noticeUrl: String? = "http://cdndata.app.example/h5/live_notice.html"

    override fun getDialogStyle(): Int  = R.style.customDialogStyle2

    override fun getLayoutId(): Int  = R.layout.dialog_send_inform

    /**
     * Tells AbsDialogFragment the dialog is not cancelable; closing goes through the tv_cancel and
     * overlay branches of onClick.
     */
    override fun canCancel():Boolean=false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attachView(this)
        // A missing or null "liveUid" argument falls back to "0", so liveUid is non-empty after
        // this line.
        liveUid = arguments!!.getString("liveUid") ?: "0"
        contentEdit = findViewById(R.id.et_content)
        countView = findViewById(R.id.text_count)
        bottomLayout = findViewById(R.id.rl_bottom_layout)
        findViewById<ImageView>(R.id.iv_question).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_issue).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<View>(R.id.view).setOnClickListener(this)

        contentEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against 60, e.g. 12 characters gives "12/60"; it only
                // displays the count and does not limit input.
                countView!!.text = StringUtils.concat(s.length.toString(), "/60")
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        helper = SoftKeyboardWatcher(mContext)
        // Keyboard callbacks are registered only when the host is LiveActivity; elsewhere the
        // bottom layout keeps its margin.
        if (mContext is LiveActivity) {
            helper!!.startListening(this, mContext as LiveActivity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_question -> WebViewActivity.open(mContext, noticeUrl)
            R.id.tv_issue -> {
                // Both checks must pass: "   " is non-empty but trims to empty, so it gets the
                // empty-content toast instead of being sent.
                if (contentEdit!!.text.isNotEmpty() && !TextUtils.isEmpty(contentEdit!!.text.trim())) {
                    if (!liveUid.isNullOrEmpty()) {
                        loadingDialog?.show()
                        // The loader shown just before this is closed by hideLoading or
                        // showMessage when the presenter answers.
                        presenter.sendInform(liveUid!!.toInt(), contentEdit!!.text.toString())
                    } else {
                        ToastUtil.showToast("error")
                    }
                } else {
                    ToastUtil.showResToast(R.string.live_send_empty)
                }
            }
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.view -> {
                //点击关闭页面
                if (contentEdit!!.text.isNotEmpty()) {
                    val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(contentEdit!!.windowToken, 0)
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Lifts the bottom layout by half the screen height while the keyboard shows, e.g. 2000 px
     * screen gives a 1000 px margin, and restores 100 when it hides.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        bottomLayout?.let {
            val params = it.layoutParams as RelativeLayout.LayoutParams

            if (visible) {
                params.bottomMargin = DensityUtils2.getScreenHeight(mContext) / 2
            } else {
                params.bottomMargin = 100
            }
            it.layoutParams = params
        }
    }
    /**
     * Tears down in order: stop keyboard listening, close the loader, then cancel any send still
     * tagged "sendInform".
     */
    override fun onDestroy() {
        super.onDestroy()
        helper?.stopListening()
        loadingDialog?.dismiss()
        CommonHttpUtil.cancel("sendInform")
    }
    override fun setWindowAttributes(window: Window?) {
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // Fills the screen below the status bar, e.g. 2340 px screen minus an 80 px status bar
        // gives 2260 px.
        params.height = DensityUtils2.getScreenHeight(mContext) - ScreenUtils.getInstance().statusBarHeight
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.bottomToTopAnim
        window.attributes = params
    }


    companion object {
        /**
         * Stores liveUid under the key onActivityCreated reads; passing null ends up as "0" there.
         */
        fun newInstance(liveUid: String?): AnchorSendInformDialogFragment {
            val fragment = AnchorSendInformDialogFragment()
            val bundle = Bundle()
            bundle.putString("liveUid", liveUid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun toast(msg: String) {
    }

    override fun showError(errorMsg: String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Code 0 means success and closes the dialog; 1002 to 1006 map to fixed string resources; any
     * other code shows the server message, or nothing if it is empty.
     */
    override fun showMessage(code: Int, message: String?) {
        loadingDialog?.dismiss()
        when (code) {
            0 -> {
                ToastUtil.showToast(resources.getString(R.string.video_pub_success))
                dismiss()
            }
            1002 -> {
                ToastUtil.showToast(resources.getString(R.string.parameter_error))
            }
            1003 -> {
                ToastUtil.showToast(resources.getString(R.string.contain_sensitive_words))
            }
            1004 -> {
                ToastUtil.showToast(resources.getString(R.string.post_too_frequently))
            }
            1005 -> {
                ToastUtil.showToast(resources.getString(R.string.coin_need_to_pay))
            }
            1006 -> {
                ToastUtil.showToast(resources.getString(R.string.video_pub_failed))
            }
            else -> {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.showToast(message)
                }
            }
        }
    }

    /**
     * Empties the view map; called from onDestroyView so no views outlive the fragment's view
     * hierarchy.
     */
    fun clearViewCache(){
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

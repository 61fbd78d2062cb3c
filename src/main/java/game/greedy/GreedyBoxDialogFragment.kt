/*
 * Centered dialog that announces a box reward. setBoxNum stores the count, and onActivityCreated
 * writes it as "+count" into an outlined text view and makes the OK button dismiss the dialog. The
 * count is read only when the view is built, so setBoxNum must be called before the dialog is
 * shown. Otherwise boxNum keeps its empty default and only "+" appears.
 */
package game.greedy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.views.StrokeTextView
import cn.sharesdk.R

class GreedyBoxDialogFragment: AbsDialogFragment() {
    private val viewCache = mutableMapOf<Int, View>()
    private var boxNum = ""

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_greedy_box_open
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val tvOk: StrokeTextView = findViewById(R.id.tv_ok)
        tvOk.setOutLineColor("#E57100")
        // A tap on OK closes the dialog through dismissOnClick, which ignores the clicked view.
        tvOk.setOnClickListener { view: View -> dismissOnClick(view) }

        val tvBoxNum: StrokeTextView = findViewById(R.id.tv_box_num)
        tvBoxNum.setOutLineColor("#E57100")
        tvBoxNum.setText("+${boxNum}")
    }

    private fun dismissOnClick(view: View) {
        this.dismiss()
    }

    fun setBoxNum(boxNum: String){
        this.boxNum = boxNum
    }

    /**
     * Full width, height wrapped to content, centered on screen, using the
     * dialogFragmentCenterAnim window animation.
     */
    override fun setWindowAttributes(window: Window) {
        window.setWindowAnimations(R.style.dialogFragmentCenterAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Empties the view map when onDestroyView runs.
     */
    fun  clearViews() {
        viewCache.clear()
    }
}

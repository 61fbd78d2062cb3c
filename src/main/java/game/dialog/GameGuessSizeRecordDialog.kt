/*
 * Shows a cancelable, full-width dialog anchored to the bottom of the screen that lists bet
 * records in a vertical list. Callers hand it records through setRecords, and the close icon
 * dismisses it. The adapter is a field created with the dialog. The RecyclerView is attached to
 * that same adapter once the view is set up.
 */
package game.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.R
import cn.sharesdk.databinding.GameGuessSizeRecordDialogBinding
import com.nornelio.common.dialog.AbsDialogFragmentVB
import com.nornelio.common.utils.DensityUtils2
import game.adapter.GameGuessSizeRecordAdapter
import game.bean.GameGuessSizeRecord

// 下注记录弹框
class GameGuessSizeRecordDialog : AbsDialogFragmentVB<GameGuessSizeRecordDialogBinding>() {

    /**
     * Created once per dialog instance and shared by the RecyclerView and setRecords.
     */
    private val adapter = GameGuessSizeRecordAdapter()

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun setWindowAttributes(window: Window) {
        val lp = window.attributes
        // The width fills the screen and the height wraps its content, raised 200 dp above the
        // bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.y = DensityUtils2.dpToPx(200)
        window.attributes = lp
    }

    override fun canCancel(): Boolean {
        return true
    }

    override fun createBinding(): GameGuessSizeRecordDialogBinding {
        return GameGuessSizeRecordDialogBinding.inflate(layoutInflater)
    }

    private fun initView() {
        setupRecyclerView()
        bindCloseButton()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(mContext)
            // The qualified this is required because inside run a bare adapter would mean the
            // RecyclerView's own property, assigning it to itself.
            adapter = this@GameGuessSizeRecordDialog.adapter
        }
    }

    private fun bindCloseButton() {
        binding.run {
            val listener = View.OnClickListener { view ->
                when (view) {
                    ivClose -> dismiss()
                    else -> {}
                }
            }
            // Passing views through a nullable array lets more views share this listener later,
            // and any null view is skipped.
            arrayOf<View?>(ivClose).forEach { it?.setOnClickListener(listener) }
        }
    }

    fun setRecords(listData: List<GameGuessSizeRecord>) {
        // This only touches the adapter, not the binding, so it does not depend on the view having
        // been built yet.
        adapter.setNewData(listData)
    }

}

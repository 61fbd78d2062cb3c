/*
 * Bottom sheet dialog showing gift wall details: a list fed by LiveGiftWallDetailsAdapter, a back
 * button and a rules toggle. onCreateView inflates the layout itself and reads toUid and streamID
 * from the arguments. It then binds the views and sets up the list, the refresh layout and the
 * click handlers, all before returning the view. The rules label flips a shared rulesVisible flag
 * that decides whether the content group is shown.
 */
package com.nornelio.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.nornelio.common.custom.DrawableTextView
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.live.R
import com.nornelio.live.adapter.LiveGiftWallDetailsAdapter
import pl.droidsonroids.gif.GifImageView

class LiveGiftWallDialogDetailsFragment : AbsDialogFragment(), View.OnClickListener {
    private var streamId : String?= null  //房间号
    private var toUid : String? = null  //对方uid
    private var refreshLayout: SmartRefreshLayout? = null
    private var header: GifImageView? = null
    private var recyclerView: RecyclerView? = null
    private var loadFailureLayout: LinearLayout? = null
    private var reloadButton: TextView? = null
    private var footer: ClassicsFooter? = null
    private var backButton: ImageView? = null
    private var rulesTextView: DrawableTextView? = null
    private var contentGroup: Group? = null
    /**
     * Holds the visibility to apply on the next rules tap, not the current state: true means the
     * next tap shows the content group.
     */
    private var rulesVisible = true


    private fun setupRefresh() {
        refreshLayout?.let { layout ->
            layout.setEnableLoadMore(false)
            layout.setOnRefreshListener {
                layout.finishRefresh()
            }
        }

    }

    private fun bindClickListeners() {
       backButton?.setOnClickListener(this)
        rulesTextView?.setOnClickListener(this)
    }
    private fun setupRecyclerView() {
        recyclerView?.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context)
            rv.adapter = adapter
        }
        // Replaces the two items given at construction with four fixed strings.
        adapter.setNewData(listOf("1","2","3","4"))
    }

    private fun bindViews(root: View) {
        refreshLayout = root.findViewById(R.id.refreshLayout)
        header = root.findViewById(R.id.header)
        recyclerView = root.findViewById(R.id.recyclerView)
        loadFailureLayout = root.findViewById(R.id.load_failure)
        reloadButton = root.findViewById(R.id.btn_reload)
        contentGroup =  root.findViewById(R.id.gp_content)
        rulesTextView = root.findViewById(R.id.dt_rule)
        backButton = root.findViewById(R.id.iv_back)
        footer = root.findViewById(R.id.footer)
    }

    /**
     * Initialised at construction like every property, so it already exists when setupRecyclerView
     * runs, even though it is declared further down.
     */
    private var adapter = LiveGiftWallDetailsAdapter(mutableListOf("1","1"))

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
       return  R.layout.dialog_live_gift_wall_details
    }


    @SuppressLint("ResourceAsColor")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onClick(view: View?) {
       when(view?.id){
           R.id.iv_back -> dismiss()
           R.id.dt_rule ->{
               // Starting from true, the first tap shows the group, the second hides it, and later
               // taps keep alternating.
               contentGroup?.visibility = if (rulesVisible) View.VISIBLE else View.GONE
               rulesVisible = !rulesVisible
           }

       }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflates the same layout that getLayoutId returns. Every setup step after this needs
        // bindViews to have run first, since each one only acts on non-null views.
        val inflaterView  = inflater.inflate(R.layout.dialog_live_gift_wall_details, container, false)
        arguments?.apply {
            // Bundle keys are case-sensitive, so callers must use toUid and streamID exactly; a
            // missing key leaves the field null.
            toUid = getString("toUid")
            streamId = getString("streamID")
        }
        bindViews(inflaterView)
        setupRecyclerView()
        setupRefresh()
        bindClickListeners()
        return inflaterView
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun setWindowAttributes(window: Window) {
        window.apply {
            setWindowAnimations(R.style.bottomToTopAnim)
            val attributes = attributes
            attributes.apply {
                // Width is the display width in pixels. Height is two thirds of the screen height
                // rounded down by integer division, for example 1800 px gives 600 * 2 = 1200.
                width = windowManager.defaultDisplay.width
                height = DensityUtils2.getScreenHeight(mContext) / 3 * 2
                gravity = Gravity.BOTTOM
            }
            // Writing the attributes back applies the changed size and gravity to the window.
            setAttributes(attributes)
        }
    }
    override fun canCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}

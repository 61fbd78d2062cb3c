/*
 * Shows a full-screen, bottom-anchored dialog for picking a turntable configuration or building a
 * custom text one. Two panels share the window: rlSelect holds a horizontal list of turntables and
 * clAdd holds an editor for a title and a list of names, and the click handlers switch which one
 * is visible. Setup seeds the list with a number wheel and an icon wheel, then asynchronously
 * fetches the saved custom wheel and merges it into slot 0. Saving posts the title and the joined
 * names, writes the server's reply into slot 0, and then either hands the result to listener or
 * goes back to the list. When a "turntableBean" argument is supplied, the dialog opens straight
 * into the editor with that wheel's names.
 */
package com.nornelio.live.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.livechat.TurntableDataFactory
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R
import com.nornelio.live.adapter.LiveTurntableAdapter
import com.nornelio.live.adapter.LiveTurntableItemAdapte
import com.nornelio.live.bean.TurntableBean
import com.nornelio.live.views.MaxHeightRecyclerView
import com.nornelio.live.views.turntableView.TurntableView

class LiveTurntableSeleteFragment : AbsDialogFragment(), View.OnClickListener {
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>() // 视图缓存
    private val tag = "LiveLuckDrawTurntableFragment"
    private lateinit var rvSelect: RecyclerView
    private var selectAdapter: LiveTurntableAdapter? = null
    /**
     * Slot 0 holds the single custom wheel (type 1) once one exists; the default wheels from
     * initData follow it.
     */
    private val turntableList: MutableList<TurntableBean> = mutableListOf()
    private lateinit var btAddCustom: Button //自定义转盘按钮
    private lateinit var rlSelect: RelativeLayout
    private lateinit var ivCloseSelect: ImageView
    private lateinit var clAdd: ConstraintLayout
    private lateinit var ivAddBack: ImageView
    private lateinit var etTheme: EditText
    private lateinit var rvAddCustom: MaxHeightRecyclerView
    private lateinit var ivAddItem: ImageView
    private lateinit var btSave: Button
    private var itemAdapter: LiveTurntableItemAdapte? = null
    /**
     * Editor rows. It starts with two blank entries and is cleared and refilled from a wheel's
     * nameList before each edit.
     */
    private val customNames: MutableList<String> = mutableListOf()
    /**
     * Non-null only when the dialog opened in edit mode from arguments; after a successful save it
     * makes the result go to listener instead of back to the list panel.
     */
    private var turntableBean: TurntableBean? = null
    /**
     * Captured in setWindowAttributes; hideKeyboard reads its focused view, so that call must come
     * first.
     */
    private lateinit var window: Window
     /**
      * If null, tapping a list entry neither reports nor dismisses, because the rl_all branch does
      * both inside let.
      */
     var listener:TurntableSelectListener? = null

    interface TurntableSelectListener{
        fun onTurntableSelected(turntableBean: TurntableBean?)
    }

    /**
     * Reads info[0] as JSON with "title" and a comma-separated "content". Only when both are
     * non-empty does it build a TEXT bean, put it in slot 0 and hide the add button. A non-zero
     * code shows the button, and a JSONException leaves the button as it was.
     */
    private fun loadCustomTurntable() {
        CommonHttpUtil.getCustomurntable(object : HttpCallback() {
            override fun onSuccess(code: Int, msg: String, info: Array<out String>) {
                if (code == 0) {
                    try {
                        JSON.parseObject(info[0])?.let {
                            val content = it.getString("content")
                            val title = it.getString("title")
                            if (title.isNotEmpty() && content.isNotEmpty()) {
                                val bean = TurntableBean()
                                bean.turntableType = TurntableView.TurntableType.TEXT
                                bean.nameList = content.split(",").toList()
                                bean.title = title
                                bean.isClick = true
                                bean.type = 1
                                // Overwriting in place when slot 0 is already type 1 keeps at most
                                // one custom wheel in the list.
                                if (turntableList[0].type == 1) {
                                    turntableList[0].nameList = bean.nameList
                                    turntableList[0].title = bean.title
                                } else {
                                    turntableList.add(0, bean)
                                }
                                selectAdapter?.setNewData(turntableList)
                                btAddCustom.visibility = View.GONE
                            } else {
                                btAddCustom.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: JSONException) {

                    }
                } else {
                    btAddCustom.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Deleting a row is refused while two or fewer rows remain, so a wheel always keeps at least
     * two names. After a delete the count is below the 20-row cap, so the add icon is shown again.
     */
    private fun initAddList() {
        itemAdapter = LiveTurntableItemAdapte().apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_delete) {
                    // Counts the adapter's data, while the removal below acts on customNames.
                    if (data.size <= 2) {
                        ToastUtil.showToast(StringResources.getString(R.string.turntable_limit))
                    } else {
                        customNames.removeAt(position)
                        itemAdapter?.notifyDataSetChanged()
                        if (ivAddItem.visibility == View.GONE) {
                            ivAddItem.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Two blank rows are the smallest wheel the editor allows.
        customNames.add("")
        customNames.add("")
        rvAddCustom.layoutManager = LinearLayoutManager(mContext)
        rvAddCustom.adapter = itemAdapter
        itemAdapter?.setNewData(customNames)
    }

    /**
     * Builds the horizontal picker. iv_edit copies the tapped wheel's names and title into the
     * editor and switches panels. rl_all reports the tapped wheel and closes.
     */
    private fun initSelectList() {
        rvSelect.layoutManager = LinearLayoutManager(mContext).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // At this point the adapter holds only the two default wheels; the custom wheel arrives
        // later through setNewData in loadCustomTurntable.
        selectAdapter = LiveTurntableAdapter().apply {
            addData(turntableList)
        }
        selectAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_edit -> {
                    clAdd.visibility = View.VISIBLE
                    rlSelect.visibility = View.GONE
                    customNames.clear()
                    customNames.addAll(turntableList[position].nameList)
                    etTheme.setText(turntableList[position].title)
                    itemAdapter?.setNewData(customNames)
                    // Scrolls to the last row so the end of the list is visible.
                    rvAddCustom.scrollToPosition(customNames.size - 1)
                    ivAddItem.visibility = if (customNames.size >= 20) View.GONE else View.VISIBLE
                }
                R.id.rl_all -> {
                    listener?.let {
                        it.onTurntableSelected(turntableList[position])
                        dismiss()
                    }
                }
            }
        }
        rvSelect.adapter = selectAdapter
    }

    /**
     * Resets both lists, so the defaults are always slots 0 and 1 until a custom wheel is inserted
     * in front of them.
     */
    private fun initData() {
        customNames.clear()
        turntableList.clear()
        turntableList.add(TurntableDataFactory.createNumberTurntable(true))
        turntableList.add(TurntableDataFactory.createIconTurntable(true))
    }

    /**
     * Blank rows are replaced by a one-character placeholder so that no segment of the joined
     * content is empty.
     */
    private fun saveTurntable() {
        itemAdapter!!.data.forEachIndexed { index, s ->
            if(s.isEmpty()) {
                itemAdapter!!.data[index] = "　"
            }
        }
        var content = itemAdapter!!.data.joinToString(",")
        val len = itemAdapter!!.data.size;
        // Short lists are repeated so the saved wheel has at least six segments: 2 names A,B
        // become A,B,A,B,A,B; 3 become 6; 4 become 8; 5 become 10; 6 or more are sent unchanged.
        if (len in 3..5) {
            content = "$content," + content
        } else if (len == 2) {
            content = "$content,$content,$content"
        }
        // An empty title falls back to the turntable_default string.
        var title = etTheme.text.toString()
        if(title.isEmpty())
            title = StringResources.getString(R.string.turntable_default)
        // On code 0, the wheel is rebuilt from the content the server returns, including the
        // repeats, and not from the editor rows. A non-zero code or a JSONException leaves the
        // editor open with no message.
        CommonHttpUtil.addTurntable(title,
            content, object : HttpCallback() {
                override fun onSuccess(code: Int, msg: String, info: Array<out String>) {
                    if (code == 0) {
                        try {
                            JSON.parseObject(info[0])?.let {
                                val content = it.getString("content")
                                val title = it.getString("title")
                                val bean = TurntableBean()
                                bean.turntableType = TurntableView.TurntableType.TEXT
                                bean.nameList = content.split(",").toList()
                                bean.title = title
                                bean.isClick = true
                                bean.type = 1
                                if (turntableList[0].type == 1) {
                                    turntableList[0].nameList = bean.nameList
                                    turntableList[0].title = bean.title
                                } else {
                                    turntableList.add(0, bean)
                                }
                                selectAdapter?.setNewData(turntableList)
                                // In edit mode, the saved bean goes to listener and the dialog
                                // closes, but only when listener is set. Otherwise the list panel
                                // returns and the add button stays hidden because a custom wheel
                                // now exists.
                                if (turntableBean != null) {
                                    listener?.let {listener->
                                        listener.onTurntableSelected(bean)
                                            dismiss()
                                    }
                                } else {
                                    clAdd.visibility = View.GONE
                                    rlSelect.visibility = View.VISIBLE
                                    btAddCustom.visibility = View.GONE
                                }
                            }
                        } catch (e: JSONException) {

                        }
                    }
                }
            })
    }

    /**
     * Every interactive view routes to onClick. clAdd itself is clickable so that a tap on the
     * editor background hides the keyboard.
     */
    private fun initView() {
        rvSelect = findViewById(R.id.recyclerview)
        btAddCustom = findViewById(R.id.bt_add_custom)
        rlSelect = findViewById(R.id.rl_select)
        clAdd = findViewById(R.id.cl_add)
        ivAddBack = findViewById(R.id.iv_add_back)
        etTheme = findViewById(R.id.et_theme)
        rvAddCustom = findViewById(R.id.rv_add_custom)
        ivAddItem = findViewById(R.id.iv_add_item)
        btSave = findViewById(R.id.bt_save)
        ivCloseSelect = findViewById(R.id.iv_close_select)
        btAddCustom.setOnClickListener(this)
        ivAddBack.setOnClickListener(this)
        clAdd.setOnClickListener(this)
        ivAddItem.setOnClickListener(this)
        btSave.setOnClickListener(this)
        ivCloseSelect.setOnClickListener(this)
    }

    override fun getDialogStyle(): Int {
        return R.style.customDialogStyle2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_turntable_select
    }

    /**
     * window.currentFocus!! throws when nothing has focus; both callers catch Exception and carry
     * on.
     */
    fun hideKeyboard() {
        val mInputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mInputMethodManager.hideSoftInputFromWindow(window.currentFocus!!.windowToken, 0)
    }

    /**
     * The order matters: views must be bound before anything touches the lateinit fields. initData
     * must fill turntableList before initSelectList copies it into the adapter. initAddList must
     * create itemAdapter before the edit-mode block uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cleared before the arguments are read, so a missing argument always means list mode.
        turntableBean = null
        arguments?.let {
            turntableBean = it.getParcelable("turntableBean")
        }
        initView()
        initData()
        initSelectList()
        initAddList()
        loadCustomTurntable()
        turntableBean?.let {
            clAdd.visibility = View.VISIBLE
            rlSelect.visibility = View.GONE
            customNames.clear()
            for (i in it.nameList.indices) {
                customNames.add(it.nameList[i])
            }
            etTheme.setText(it.title)
            itemAdapter?.setNewData(customNames)
            // As in onClick, the add icon is hidden once there are 20 rows.
            rvAddCustom.scrollToPosition(itemAdapter!!.data.size - 1)
            if (itemAdapter!!.data.size >= 20) {
                ivAddItem.visibility = View.GONE
            }
            btAddCustom.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_add_custom -> {
                rlSelect.visibility = View.GONE
                clAdd.visibility = View.VISIBLE
            }
            R.id.iv_add_back -> {
                rlSelect.visibility = View.VISIBLE
                clAdd.visibility = View.GONE
                // The add button is hidden only when a custom wheel already exists in slot 0.
                if (turntableList[0].type == 1) {
                    btAddCustom.visibility = View.GONE
                } else {
                    btAddCustom.visibility = View.VISIBLE
                }
            }
            R.id.cl_add -> {
                try {
                    hideKeyboard()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Appends one blank row, scrolls to it and hides the add icon when the count reaches
            // 20, the same cap used in edit mode.
            R.id.iv_add_item -> {
                itemAdapter?.data?.let {
                    itemAdapter?.data?.add("")
                    itemAdapter?.setNewData(itemAdapter?.data)
                }
                rvAddCustom.scrollToPosition(itemAdapter!!.data.size - 1)
                if (itemAdapter!!.data.size >= 20) {
                    ivAddItem.visibility = View.GONE
                }
            }
            // A failure to hide the keyboard is logged and does not stop the save.
            R.id.bt_save -> {
                try {
                    hideKeyboard()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                saveTurntable()
            }
            R.id.iv_close_select -> {
                dismiss()
            }
        }
    }

    /**
     * Stores the window for hideKeyboard, then asks for full-screen size at the bottom with a
     * slide-up animation, and on API 28 and later lets the layout extend into the short-edge
     * display cutout.
     */
    override fun setWindowAttributes(window: Window?) {
        this.window = window!!
        window.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        params.gravity = Gravity.BOTTOM
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns true to the base class's check of whether the dialog may be cancelled.
     */
    override fun canCancel(): Boolean {
        return true
    }

    /**
     * The view cache is emptied after the base class tears down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 清理视图缓存
        clearViewCache()
    }

}

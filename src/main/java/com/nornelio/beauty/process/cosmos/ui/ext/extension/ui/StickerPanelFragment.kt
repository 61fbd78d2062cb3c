/*
 * Shows a sticker panel with a horizontal tab strip and a horizontal item list, and passes user
 * actions out through nullable callback properties. Picking a tab stores its index and tells
 * level1Manager to switch, while item clicks from level1Manager are relayed to onLevel1Click or
 * onLevel2Click. tabDataList must be assigned before onCreateView, because the level1Manager
 * and the TabAdapter both read it. The confirm button may hand sticker data to resetManager and
 * then refreshes the item list, and the press button reports touch down and release.
 */
package com.nornelio.beauty.process.cosmos.ui.ext.extension.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelio.beauty.databinding.FragmentStickerPanelBinding
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.RenderType
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.StickerTabData
import com.nornelio.beauty.process.cosmos.ui.ext.config_type.TabData
import com.nornelio.beauty.process.cosmos.ui.ext.extension.rv_adapter.TabAdapter

class StickerPanelFragment : Fragment() {
    companion object {}

    private var _binding: FragmentStickerPanelBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so the
     * host must set it before the view is created.
     */
    lateinit var tabDataList: List<TabData>

    /**
     * Index into tabDataList of the current tab; starts at 0, is written by the tab adapter's
     * listener and is read on confirm.
     */
    @Volatile
    private var selectedTabPosition = 0

    // region --- 回调 ---
    var onLevel1Click: ((RenderType) -> Unit)? = null
    var onLevel2Click: ((RenderType) -> Unit)? = null
    var onResetListener: (() -> Unit)? = null
    // endregion --- 回调 ---

    // region --- 注册 ---
    var onPressCallback: (() -> Unit)? = null
    var onReleaseCallback: (() -> Unit)? = null
    // endregion --- 注册 ---

    // region --- uiManager ---
    // -- 1 --
    private lateinit var level1Manager: Level1Manager
    // -- 2 --
    private val resetManager by lazy { ResetManager() }
    // endregion --- uiManager ---

    // region --- 层级1的 uiManager ---
    private fun initLevel1RecyclerView(context: Context) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.dataRecyclerView.layoutManager = layoutManager
    }

    /**
     * level1Manager is created here for each new view, from the item RecyclerView and
     * tabDataList, so both must already exist.
     */
    private fun initLevel1Callbacks() {
        level1Manager = Level1Manager(binding.dataRecyclerView, tabDataList)
        level1Manager.onLevel1Click = { item ->
            onLevel1Click?.invoke(item)
        }

        level1Manager.onLevel2Click = { item ->
            onLevel2Click?.invoke(item)
        }
    }
    // endregion --- 层级1的 uiManager ---

    // region --- Reset 的 uiManager ---
    @SuppressLint("ClickableViewAccessibility")
    private fun initButtons() {
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.pressButton.setOnTouchListener { v, event -> onPressTouch(v, event) }
    }

    private fun onConfirmClick(view: View) {
        // The tab with id 6 holds sticker data that must be reset before refreshing
        if (tabDataList[selectedTabPosition].id == 6) {
            // Reads index 6 of the manager's tab data, not the selected position, and casts it;
            // any type other than StickerTabData throws ClassCastException.
            resetManager.applyReset(level1Manager.tabData[6] as StickerTabData)
        }
        // Runs on every confirm, whichever tab is selected.
        refreshAdapter()
    }

    private fun onPressTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onPressCallback?.invoke()

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onReleaseCallback?.invoke()
        }
        // Consuming the event keeps the following UP and CANCEL events coming to this view, which
        // is what fires onReleaseCallback.
        return true
    }

    private fun initResetCallback() {
        resetManager.onReset = {
            onResetListener?.invoke()
        }
    }
    // endregion --- Reset 的 uiManager ---

    // region --- 选项卡 ---
    private fun initTabRecyclerView(context: Context) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.tabRecyclerView.layoutManager = layoutManager
        // The adapter starts with selectedTabPosition highlighted, which is 0 on first creation.
        val tabAdapter = TabAdapter(tabDataList, selectedTabPosition)
        tabAdapter.onSelectListener = { position ->
            selectedTabPosition = position
            level1Manager.selectTabByPosition(position)
        }
        binding.tabRecyclerView.adapter = tabAdapter
    }
    // endregion --- 选项卡 ---

    // region --- 主逻辑 ---
    private fun initViews(view: View) {
        // The item list gets its layout manager before initLevel1Callbacks creates
        // level1Manager, and the tab strip, which can drive level1Manager, is set up last.
        initResetCallback()
        initButtons()
        initLevel1RecyclerView(view.context)
        initLevel1Callbacks()
        initTabRecyclerView(view.context)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshAdapter() {
        // Does nothing when the manager has no adapter yet.
        level1Manager.getAdapter()?.notifyDataSetChanged()
    }
    // endregion --- 主逻辑 ---

    // region --- 生命周期 ---
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentStickerPanelBinding.inflate(inflater, container, false)
        initViews(binding.root)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    // endregion --- 生命周期 ---
}

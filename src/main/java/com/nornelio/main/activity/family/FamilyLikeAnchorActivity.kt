/*
 * Shows a family's list of liked anchors and lets permitted users add or remove them. On start the
 * activity reads the family id and permission from the intent, configures the adapter and search
 * button by permission, and asks the presenter for page 1. Results come back through
 * showLikeAnchorList or showError, and both end the refresh state. Search, add and remove all go
 * through one shared FamilyDialog whose type and callbacks are reset before each show. Add and
 * remove successes update the adapter locally and post EventFamilyDetailsRefresh so detail screens
 * reload.
 */
package com.nornelio.main.activity.family

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.listview.FamilyLikeAnchorView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.utils.RechargeNavigator
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilyLikeAnchorAdapter
import com.nornelio.main.bean.EventFamilyDetailsRefresh
import com.nornelio.main.bean.FamilyLikeAnchorBean
import com.nornelio.main.databinding.ActivityFamilyLikeAnchorBinding
import com.nornelio.main.dialog.FamilyDialog
import com.nornelio.main.presenter.FamilyLikeAnchorPresenter
import org.greenrobot.eventbus.EventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
class FamilyLikeAnchorActivity : AbsActivityVB<ActivityFamilyLikeAnchorBinding>(), FamilyLikeAnchorView {

    private val familyId: String? by lazy { intent.getStringExtra("familyId") }
    private val mPresenter: FamilyLikeAnchorPresenter by lazy { FamilyLikeAnchorPresenter() }
    /**
     * Defaults to 2 when the extra is missing, which is the restricted mode set up in afterInit.
     */
    private var familyPermission = 2
    /**
     * Sent with every request; pull-to-refresh resets it to 1.
     */
    private var page = 1
    private val adapter: FamilyLikeAnchorAdapter by lazy { FamilyLikeAnchorAdapter(null) }
    /**
     * Created in afterInit, so it exists before any click listener or presenter callback can use
     * it.
     */
    private lateinit var familyDialog: FamilyDialog
    /**
     * Holds the anchor from the last successful search, because addLikeAnchorSuccess gets no
     * argument and must know what to append.
     */
    private var selectedAnchor: FamilyLikeAnchorBean? = null

    override fun getPresenter(): FamilyLikeAnchorPresenter = mPresenter
    override fun isTransparentStatusBar(): Boolean = true

    override fun createBinding(): ActivityFamilyLikeAnchorBinding {
        return ActivityFamilyLikeAnchorBinding.inflate(layoutInflater)
    }

    override fun afterInit() {
        familyDialog = FamilyDialog(this)
        familyPermission = intent.getIntExtra("familyPermission", 2)
        // Permission 2 hides the search button and turns the adapter's editing off
        adapter.setSwipeEnabled(familyPermission != 2)
        binding.ivAdd.visibility = if (familyPermission == 2) View.GONE else View.VISIBLE

        binding.ivAdd.setOnClickListener { view -> onSearchClick(view) }
        initRecyclerView()
        loadData()
    }

    private fun initRecyclerView() {
        val recyclerView = binding.refreshCustom.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        binding.refreshCustom.refreshLayout.apply {
            setEnableLoadMore(false)
            setEnableOverScrollBounce(false)
            setEnableAutoLoadMore(false)
            // The refresh callback reloads the list from page 1.
            setOnRefreshListener { onRefresh(it) }
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.iv_head -> {
                // this.adapter is the field, not the lambda parameter with the same name; the
                // row's uid opens that user's home page.
                RechargeNavigator.forwardUserHome(this, this.adapter.data[position].uid.toString())


            }

            R.id.iv_delete -> {
                familyDialog.setDialogType(FamilyDialog.FamilyDialogType.REMOVE_LIKE)
                // The shared dialog's callbacks are replaced each time. cancelBlock only closes it.
                // sureBlock confirms the removal and passes position so removeLikeAnchorSuccess can
                // drop that row.
                familyDialog.setClickCallbacks(
                    cancelBlock = {
                        familyDialog.dismiss()
                    },
                    sureBlock = { code ->
                        familyDialog.dismiss()
                        if (familyId.isNullOrEmpty()) return@setClickCallbacks
                        mPresenter.deleteLove(this.adapter.data[position].uid.toString(), familyId!!, position)
                    }
                )
                familyDialog.show()
            }
        }
    }

    private fun loadData() {
        if (familyId.isNullOrEmpty()) return
        mPresenter.getLikeAnchorData(familyId!!, page)
    }

    private fun onSearchClick(view: View) {
        familyDialog.setDialogType(FamilyDialog.FamilyDialogType.SEARCH_ANCHOR)
        // cancelBlock cancels and sureBlock receives the entered id. Both clear the input so the next
        // search starts empty.
        familyDialog.setClickCallbacks(
            cancelBlock = {
                familyDialog.dismiss()
                familyDialog.dialogFamilyBinding.editInput.text.clear()
            },
            sureBlock = { id ->
                familyDialog.dismiss()
                familyDialog.dialogFamilyBinding.editInput.text.clear()
                if (!familyId.isNullOrEmpty()) {
                    mPresenter.searchLiveAnchor(id.orEmpty(), familyId!!)
                }
            }
        )
        familyDialog.show()
    }

    /**
     * Null or empty data shows the no-data view and keeps the adapter's current rows; otherwise
     * the list is replaced wholesale.
     */
    override fun showLikeAnchorList(data: MutableList<FamilyLikeAnchorBean>?) {
        finishRefresh()
        if (data.isNullOrEmpty()) {
            val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_data_default_vb, null, false)
            adapter.setEmptyView(emptyView)
            return
        }
        adapter.setNewData(data)
    }

    override fun searchLiveAnchorSuccess(userBean: FamilyLikeAnchorBean) {
        selectedAnchor = userBean
        // The same dialog switches to APPLY_ANCHOR mode and shows the found user; confirming sends
        // that user's uid to addLove.
        familyDialog.setDialogType(FamilyDialog.FamilyDialogType.APPLY_ANCHOR)
        familyDialog.bindUser(userBean)
        familyDialog.setClickCallbacks(
            cancelBlock = {
                familyDialog.dismiss()
            },
            sureBlock = {
                if (familyId.isNullOrEmpty()) {
                    familyDialog.dismiss()
                    return@setClickCallbacks
                }
                mPresenter.addLove(userBean.uid.toString(), familyId!!)
                familyDialog.dismiss()
            }
        )
        familyDialog.show()
    }

    override fun addLikeAnchorSuccess() {
        // Appends only if a search result was stored; otherwise nothing changes and no event is
        // posted.
        selectedAnchor?.let {
            EventBus.getDefault().post(EventFamilyDetailsRefresh())
            adapter.addData(it)
        }
    }

    override fun removeLikeAnchorSuccess(position: Int) {
        EventBus.getDefault().post(EventFamilyDetailsRefresh())
        // position is the row index passed to deleteLove when removal was confirmed.
        adapter.remove(position)
    }

    override fun showError(errorMsg: String) {
        finishRefresh()
        ViewUtils.logValue(errorMsg)
    }

    /**
     * Called from both the list path and the error path, so the refresh state ends whether loading
     * succeeds or fails.
     */
    private fun finishRefresh() {
        binding.refreshCustom.refreshLayout.apply {
            finishRefresh(true)
            finishLoadMore(true)
            closeHeaderOrFooter()
        }
    }

    override fun hideLoading() {

    }
}

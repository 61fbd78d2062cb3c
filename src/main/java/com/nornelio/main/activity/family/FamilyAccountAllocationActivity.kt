/*
 * Lets the user enter a share percentage for a family and send it through
 * FamilyAccountAllocationPresenter, above a member list that loads page by page. afterInit runs
 * initView for the input and button listeners, then initRefreshAndList for the list and refresh
 * callbacks, then loadData. Every request is keyed by the "familyId" intent extra and is skipped
 * when that extra is null or empty. The presenter answers through the view methods:
 * showMemberData fills the header and adapter, onDistributionIntegralLoaded posts an event and closes
 * the screen, and showError resets the refresh state. allocationRate is shared by the focus
 * listener and the text watcher.
 */
package com.nornelio.main.activity.family

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ViewUtils
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilyAccountAllocationAdapter
import com.nornelio.main.bean.AllocationSucceededRefresh
import com.nornelio.main.bean.FamilyMemberBean
import com.nornelio.main.databinding.ActivityFamilyAccountAllocationBinding
import com.nornelio.main.presenter.FamilyAccountAllocationPresenter
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import app.listview.FamilyAccountAllocationView

class FamilyAccountAllocationActivity : AbsActivityVB<ActivityFamilyAccountAllocationBinding>(),
    FamilyAccountAllocationView {
    private val mPresenter by lazy { FamilyAccountAllocationPresenter() }
    /**
     * Page sent to the presenter; one refresh callback resets it to 1 and the other increments it.
     */
    private var pageNumber = 1
    /**
     * Upper bound the text watcher applies to the input; the focus listener keeps it within 0 to
     * 100, and it starts at 100.
     */
    var allocationRate = 100

    /**
     * Read from the intent on first use; it is null when the extra is absent.
     */
    private val familyId by lazy { intent.getStringExtra("familyId") }
    private val itemAdapter by lazy { FamilyAccountAllocationAdapter(null) }

    override fun getPresenter(): FamilyAccountAllocationPresenter {
        return mPresenter
    }
    override fun createBinding(): ActivityFamilyAccountAllocationBinding {
        return ActivityFamilyAccountAllocationBinding.inflate(layoutInflater)
    }
    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun afterInit() {
        initView()
        initRefreshAndList()
        loadData()
    }
    /**
     * Called at the start of both showMemberData and showError, so every presenter response
     * resets the refresh layout.
     */
    private fun resetRefreshState() {
        binding.refreshLayout.refreshLayout.finishRefresh(true)
        binding.refreshLayout.refreshLayout.finishLoadMore(true)
        binding.refreshLayout.refreshLayout.closeHeaderOrFooter()
    }
    private fun initRefreshAndList() {
        binding.refreshLayout.run {
            recyclerView.layoutManager = LinearLayoutManager(this@FamilyAccountAllocationActivity)
            recyclerView.adapter = itemAdapter
            val refresh = refreshLayout
            refresh.setEnableRefresh(false)
            refresh.setEnableLoadMore(false)
            refresh.setEnableOverScrollBounce(false)
            refresh.setEnableAutoLoadMore(false)
            // Restarts paging at 1 and asks the presenter directly, skipping when familyId is null
            // or empty.
            refresh.setOnRefreshListener {
                val familyIdStr = familyId ?: return@setOnRefreshListener
                if (familyIdStr.isNotEmpty()) {
                    pageNumber = 1
                    mPresenter.getMemberData(pageNumber, familyIdStr)
                }
            }
            // pageNumber is incremented before loadData, so it advances even when loadData returns
            // early.
            refresh.setOnLoadMoreListener {
                pageNumber++
                loadData()
            }
            // The list holds the two entries "1" and "2" here and again in showMemberData, while
            // member lists reach the adapter through setAdminList and setUserList.
            itemAdapter.addData(listOf("1", "2"))
        }
    }
    private fun loadData() {
        val familyIdStr = familyId ?: return
        if (familyIdStr.isNotEmpty()) {
            mPresenter.getMemberData(pageNumber, familyIdStr)
        }
    }
    /**
     * A null bean, adminList or familyList leaves that part of the header or adapter as it was.
     */
    override fun showMemberData(bean: FamilyMemberBean?, adminList: MutableList<FamilyMemberBean>?, familyList: MutableList<FamilyMemberBean>?) {
        resetRefreshState()
        bean?.let { b ->
            ImageLoader.loadAvatar(this@FamilyAccountAllocationActivity, b.avatar, binding.avatarImage)
            binding.nameText.text = b.user_nicename
            binding.descriptionText.text = StringResources.getString(R.string.prestige) + ":" + b.prestige
        }
        adminList?.let { itemAdapter.setAdminList(it) }
        familyList?.let { itemAdapter.setUserList(it) }
        itemAdapter.setNewData(listOf("1", "2"))
    }


    private fun initView() {
        val editText=binding.accountAllocationInput
        // Gaining focus adds the typed number to allocationRate, capped at 100, and losing focus
        // subtracts it, floored at 0; with a rate of 100 and an input of 30, focus in keeps 100
        // and focus out gives 70. Empty or non-numeric text throws, and the rate stays unchanged.
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    try {
                        allocationRate= minOf(
                            100,allocationRate+Integer.parseInt(editText.text.toString())
                        )
                    } catch (_: Exception) {
                    }
                } else {
                    try {
                        allocationRate =  maxOf(
                            0,allocationRate -Integer.parseInt(editText.text.toString())
                        )

                    } catch (_: Exception) {
                    }
                }
            }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clamps the input to 100 first, then to allocationRate; for example, with a rate of
            // 70, typing 85 becomes "70". setText runs this watcher again, but the new text is
            // within bounds, so it stops there.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (Integer.parseInt(binding.accountAllocationInput.text.toString()) > 100) {
                        editText.setText("100")
                        editText.setSelection(binding.accountAllocationInput.text.toString().length)
                    }else if (Integer.parseInt(binding.accountAllocationInput.text.toString()) >allocationRate) {
                        editText.setText(allocationRate.toString())
                        editText.setSelection(binding.accountAllocationInput.text.toString().length)
                    }
                } catch (_: Exception) {
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The request is sent only when the input parses as an integer and familyId is non-empty;
        // a parse failure ends the click silently through the catch.
        binding.sureButton.setOnClickListener {
            try {
                val userRate =
                    itemAdapter.getTotalCount().toString() +
                            CommonAppConfig.getInstance().getUserId() +
                            "," +
                            Integer.parseInt(binding.accountAllocationInput.text.toString())
                Log.e("userRate", userRate)
                val familyId = familyId ?: return@setOnClickListener
                if (familyId.isNotEmpty()) {
                    mPresenter.getDistributionIntegral(userRate, familyId)
                }

            } catch (_: Exception) {
            }
        }
    }

    /**
     * The event is posted before finish so that subscribers can refresh.
     */
    override fun onDistributionIntegralLoaded() {
        EventBus.getDefault().post(AllocationSucceededRefresh())
        finish()
    }

    /**
     * Errors only reset the refresh state and are passed to ViewUtils.logValue.
     */
    override fun showError(errorMsg: String) {
        resetRefreshState()
        ViewUtils.logValue(errorMsg)
    }

    override fun hideLoading() {

    }

}

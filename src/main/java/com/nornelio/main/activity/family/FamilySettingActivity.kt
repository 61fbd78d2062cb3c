/*
 * Shows the family settings screen as a list of action rows chosen by the caller's role, and sends
 * each row tap to another screen, a confirm dialog or a presenter call. afterInit reads the role,
 * fills the list and asks the presenter for the dissolution status. The presenter answers through
 * showFamilySettingInfo, which stores the introduction and edit URL and then either resets the
 * dissolution row or starts a countdown on it. The isDissolving flag set there decides whether the
 * dissolution dialog cancels a pending dissolution or requests one. When the countdown ends, or
 * the user quits, events are posted on EventBus and the screen closes.
 */
package com.nornelio.main.activity.family

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelio.common.BaseAppContext
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.TimeFormatter
import com.nornelio.common.utils.ToastUtil
import com.nornelio.main.R
import com.nornelio.main.adapter.FamilySettingAdapter
import com.nornelio.main.bean.EventFamilyDetailsRefresh
import com.nornelio.main.bean.EventFamilySquareRefresh
import com.nornelio.main.databinding.ActivityFamilySettingBinding
import com.nornelio.main.dialog.FamilyDialog
import com.nornelio.main.presenter.FamilySettingPresenter
import org.greenrobot.eventbus.EventBus
import app.listview.FamilySettingView

/**
 * Implements FamilySettingView so the presenter can report status replies and quit or cancel
 * results back to this screen.
 */
class FamilySettingActivity : AbsActivityVB<ActivityFamilySettingBinding>(), FamilySettingView {


    /**
     * Created once on first use and handed to the base class through getPresenter.
     */
    private val mPresenter by lazy { FamilySettingPresenter() }
    /**
     * Read from the intent on first use and may be null, so every use checks isNullOrEmpty before
     * forcing it non-null.
     */
    private val _familyId by lazy { intent.getStringExtra("familyId") }
    // 0: owner, 1: admin, 2: member
    private var permission = 2
    /**
     * True while the latest status reply reports a pending dissolution; it switches both the
     * dialog text and the confirm action of the dissolution row.
     */
    private var isDissolving = false


    /**
     * Filled by showFamilySettingInfo and passed on to the brief editor; it stays empty until the
     * first status reply arrives.
     */
    private var familyIntroduction = ""
    /**
     * Opened by the data row; it is an empty string until a status reply sets it.
     */
    private var h5EditUrl = ""

    /**
     * Kept so the countdown can be stopped when a reset reply arrives and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    //族长所有item名称
    private val ownerItems = listOf(
        "${StringResources.getString(R.string.kingdom_member)}",
        "${StringResources.getString(R.string.kingdom_data)}",
        "${StringResources.getString(R.string.kingdom_brief)}",
        "${StringResources.getString(R.string.beloved_anchor)}",
        "${StringResources.getString(R.string.kingdom_turn)}",
        "${StringResources.getString(R.string.kingdom_invitation)}",
        "${StringResources.getString(R.string.kingdom_to_examine)}",
        "${StringResources.getString(R.string.kingdom_dissolution)}",
    )


    //管理员item名称
    private val adminItems = listOf(
        "${StringResources.getString(R.string.kingdom_member)}",
        "${StringResources.getString(R.string.beloved_anchor)}",
        "${StringResources.getString(R.string.kingdom_to_examine)}",
        "${StringResources.getString(R.string.kingdom_invitation)}",
        "${StringResources.getString(R.string.quit_kingdom)}",
    )

    //成员item名称
    private val memberItems = listOf(
        "${StringResources.getString(R.string.quit_kingdom)}",
    )


    /**
     * Starts with no data; initRv adds the rows for the current role.
     */
    private val familySettingAdapter by lazy { FamilySettingAdapter(null) }

    private lateinit var familyDialog: FamilyDialog
    /**
     * Matched in onActivityResult to recognise the return from the brief editor.
     */
    private val requestCodeBrief = 1003


    override fun createBinding(): ActivityFamilySettingBinding {
        return ActivityFamilySettingBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): FamilySettingPresenter {
        return mPresenter
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }


    override fun afterInit() {
        familyDialog = FamilyDialog(this)
        // A missing extra falls back to 2, the member role, so only the quit row is shown.
        permission = intent.getIntExtra("familyPermission", 2)
        // The list is filled before the status query, so a reply can update the dissolution row by
        // its position.
        initRv()
        queryDeleteFamily()
    }


    private fun initRv() {
        val refreshCustom = binding.refreshCustom
        val smartRefreshLayout = refreshCustom.refreshLayout
        smartRefreshLayout.setEnableRefresh(false)
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setEnableOverScrollBounce(false)
        smartRefreshLayout.setEnableAutoLoadMore(false)
        val recyclerView = refreshCustom.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = familySettingAdapter
        // A role outside 0 to 2 adds no rows, which leaves the list empty.
        when (permission) {
            0 -> {
                familySettingAdapter.addData(ownerItems)
            }
            1 -> {
                familySettingAdapter.addData(adminItems)
            }
            2 -> {
                familySettingAdapter.addData(memberItems)
            }
        }

        // Rows are told apart by comparing their label with localized strings, so each label here
        // must match a list entry exactly; for example, the member row and the transfer row both
        // open the member list, which receives the permission.
        familySettingAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_all) {
                when (val data = familySettingAdapter.data[position] as String) {
                    StringResources.getString(R.string.only_king_or_admin_pull) -> {
                        ToastUtil.showToast(StringResources.getString(R.string.broadcast_not_yet))
                    }
                    StringResources.getString(R.string.kingdom_member), StringResources.getString(R.string.kingdom_turn) -> {
                        val intent = Intent(BaseAppContext.sInstance, FamilyMemberActivity::class.java)
                        // An empty string is sent when no family id was supplied.
                        intent.putExtra("familyId", if (!_familyId.isNullOrEmpty()) _familyId else "")
                        intent.putExtra("familyPermission", permission)
                        if ((this as Context) == BaseAppContext.sInstance) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }
                    StringResources.getString(R.string.kingdom_data) -> {
                        WebViewActivity.open(this, h5EditUrl)
                    }
                    StringResources.getString(R.string.quit_kingdom) -> {
                        familyDialog.dialogFamilyBinding.apply {
                            tvRemoveLikeTitle.text = StringResources.getString(R.string.quit_kingdom) + "?"
                        }
                        // The first callback only closes the dialog; the second confirms the
                        // action.
                        familyDialog.setClickCallbacks({

                            familyDialog.dismiss()
                        }) {

                            familyDialog.dismiss()
                            if (!_familyId.isNullOrEmpty()) {
                                // Quitting needs a family id; on success the presenter calls back
                                // onQuitFamilySuccess.
                                mPresenter.quitFamily(_familyId!!)
                            }
                        }
                        familyDialog.show()
                    }


                    StringResources.getString(R.string.kingdom_dissolution) -> {
                        // The message asks whether to cancel the dissolution while one is pending,
                        // and otherwise shows the dissolution warning.
                        familyDialog.dialogFamilyBinding.apply {
                            tvRemoveLikeTitle.text =
                                StringResources.getString(if (isDissolving) R.string.kingdom_dissolution_cancel else R.string.kingdom_dissolution_tips)
                        }
                        familyDialog.setClickCallbacks({

                            familyDialog.dismiss()
                        }) {

                            familyDialog.dismiss()
                            if (!_familyId.isNullOrEmpty()) {
                                // Code 1 cancels the pending dissolution; on success the presenter
                                // calls onCancelDeleteFamilySuccess, which queries the status
                                // again.
                                if (isDissolving) {
                                    // 1: cancel the pending dissolution
                                    mPresenter.cancelOrQueryDelFamily(1, _familyId!!);
                                } else {
                                    mPresenter.deleteFamily(_familyId!!)
                                }
                            }
                        }
                        familyDialog.show()

                    }
                    StringResources.getString(R.string.kingdom_invitation) -> {
                        val intent = Intent(BaseAppContext.sInstance, FamilyAdminInvitationActivity::class.java)
                        intent.putExtra("familyId", if (!_familyId.isNullOrEmpty()) _familyId else "")
                        if ((this as Context) == BaseAppContext.sInstance) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }
                    StringResources.getString(R.string.kingdom_brief) -> {
                        val intent = Intent(this, FamilyBriefIntroductionActivity::class.java)
                        intent.putExtra("familyId", if (!_familyId.isNullOrEmpty()) _familyId else "")
                        intent.putExtra("family_introduction", familyIntroduction)
                        // Started for a result so that a saved brief leads to a fresh status query
                        // in onActivityResult.
                        startActivityForResult(intent, requestCodeBrief)
                    }
                    StringResources.getString(R.string.beloved_anchor) -> {
                        val intent = Intent(BaseAppContext.sInstance, FamilyLikeAnchorActivity::class.java)
                        intent.putExtra("familyId", if (!_familyId.isNullOrEmpty()) _familyId else "")
                        intent.putExtra("familyPermission", permission)
                        if ((this as Context) == BaseAppContext.sInstance) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }
                    StringResources.getString(R.string.kingdom_to_examine) -> {
                        val intent = Intent(BaseAppContext.sInstance, FamilyApplyInvitationActivity::class.java)
                        // Only the examine flag is sent here, with no family id.
                        intent.putExtra("isAdminExamine", true)
                        if ((this as Context) == BaseAppContext.sInstance) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    }

                }
            }

        }

    }

    /**
     * Asks the presenter for the current dissolution state and settings; the reply comes back
     * through showFamilySettingInfo.
     */
    private fun queryDeleteFamily() {
        // 2: query the dissolution status
        if (!_familyId.isNullOrEmpty())
            // Code 2 asks for the status; without an id no request is made.
            mPresenter.cancelOrQueryDelFamily(2, _familyId!!)
    }


    private fun startDissolveCountDown(countDownTimerSec: Int) {

        // The length is given in seconds and converted to milliseconds, with a tick every second;
        // for example 90 seconds gives a 90000 ms timer.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(1000L * (countDownTimerSec), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Index ownerItems.size - 1 is 7, the dissolution row. The remaining milliseconds
                // are turned into whole seconds, so 89500 becomes 89 for formatClock, and the text
                // is sent as a change payload for that row.
                familySettingAdapter.notifyItemChanged(
                    ownerItems.size - 1,
                    "${StringResources.getString(R.string.kingdom_dissolution_cancel)}：${
                        TimeFormatter.formatClock(millisUntilFinished / 1000)
                    }")

            }

            override fun onFinish() {
                // When the countdown runs out, the family details are told to refresh with type 2
                // and this screen closes.
                isDissolving = false
                EventBus.getDefault().post(EventFamilyDetailsRefresh().apply {
                    type = 2
                })
                finish()
            }

        }
        countDownTimer?.start()

    }


    override fun showFamilySettingInfo(
        type: Int,
        time: Int?,
        status: Int,
        h5editUrl: String,
        introduction: String
    ) {
        this.familyIntroduction = introduction
        this.h5EditUrl = h5editUrl
        // Type 1 puts the dissolution row back to its plain state; type 2 with status 2 starts the
        // countdown. Any other combination only stores the introduction and URL.
        when (type) {
            1 -> {
                // Stopping the timer first keeps a running countdown from writing over the
                // restored label or closing the screen.
                countDownTimer?.cancel()
                isDissolving = false
                familySettingAdapter.notifyItemChanged(
                    ownerItems.size - 1,
                    "${StringResources.getString(R.string.kingdom_dissolution)}"
                )
            }
            2 -> {
                if (status == 2) {
                    isDissolving = true
                    // A missing time becomes 0, which gives a zero-length timer that finishes
                    // almost at once and closes the screen.
                    startDissolveCountDown(time ?: 0)
                }
            }

        }

    }


    override fun onCancelDeleteFamilySuccess() {
        // Querying again brings the row and isDissolving in line with the cancelled state.
        queryDeleteFamily()
    }

    override fun onQuitFamilySuccess() {
        ToastUtil.showToast(StringResources.getString(R.string.quit_kingdom_success))
        // Both the family details and the family square are told to refresh before this screen
        // closes.
        EventBus.getDefault().post(EventFamilyDetailsRefresh())
        EventBus.getDefault().post(EventFamilySquareRefresh())
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the brief editor triggers a reload, so the stored
        // introduction and edit URL are refreshed.
        if (requestCodeBrief == requestCode && resultCode == RESULT_OK) {
            queryDeleteFamily()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from updating the adapter or calling finish after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }
}

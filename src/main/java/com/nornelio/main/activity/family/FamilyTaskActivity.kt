/*
 * Shows a family's task progress as a path of nine nodes built in code, together with family and
 * personal points, consumption and estimated rewards taken from data the presenter fetches. main
 * registers with EventBus, builds the nodes, creates the exchange dialog and wires the clicks,
 * then calls initData. initData asks FamilyTaskPresenter for data, which comes back through
 * setTaskData. setTaskData needs the nodes and familyDialog to exist already, which is why
 * initData runs last. An allocation event from EventBus triggers the same fetch again, and the
 * dialog's confirm path sends coin exchanges through the presenter.
 */
package com.nornelio.main.activity.family

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.nornelio.common.BaseAppContext
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.activity.AbsActivityVB
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.StringUtils
import com.nornelio.main.R
import com.nornelio.main.bean.AllocationSucceededRefresh
import com.nornelio.main.bean.FamilyTaskBean
import com.nornelio.main.databinding.ActivityFamilyTaskBinding
import com.nornelio.main.dialog.FamilyDialog
import com.nornelio.main.presenter.FamilyTaskPresenter

import app.imageloader.ImageLoader
import contract.FamilyTaskView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 家族任务
 */
class FamilyTaskActivity : AbsActivityVB<ActivityFamilyTaskBinding>(),FamilyTaskView {
    /**
     * Number of progress nodes; initProViews indexes proIds with every value below it, so it must
     * not exceed the nine ids listed.
     */
    private val proCount = 9
    private val mPresenter by lazy { FamilyTaskPresenter() }

    private val familyId by lazy { intent.getStringExtra("familyId") }
    /**
     * Falls back to 2 when the extra is missing; only the value 0 makes the distribute button
     * visible in main.
     */
    private val familyPermission by lazy { intent.getIntExtra("familyPermission",2) }
    private lateinit var familyDialog: FamilyDialog

    /**
     * Each row holds the node image, the light image above it and the gold text below it, in that
     * order. The placeholder Views are replaced in initProViews, and setTaskData casts slots 0 and
     * 2 to ImageView and TextView, so it depends on that replacement having happened.
     */
    private val proViews by lazy { Array(proCount){Array(3){View(this)}} }
    private val proIds = listOf(R.id.family_task_pro_1,
        R.id.family_task_pro_2,
        R.id.family_task_pro_3,
        R.id.family_task_pro_4,
        R.id.family_task_pro_5,
        R.id.family_task_pro_6,
        R.id.family_task_pro_7,
        R.id.family_task_pro_8,
        R.id.family_task_pro_9)
    /**
     * Stays null until setTaskData runs, so a help click before then passes null to
     * WebViewActivity.open.
     */
    private var h5TaskUrl: String? = null
    private fun initProViews(){
        for (i in 0 until proCount){
            val proImg = ImageView(activityContext)
            val lightImg = ImageView(activityContext)
            val gold = TextView(activityContext)
            gold.setTextColor(Color.parseColor("#FBEBB8"))
            gold.textSize = 9F
            proImg.setImageResource(R.mipmap.icon_family_task_pro_nomarl)
            lightImg.setImageResource(R.mipmap.icon_family_task_complete)
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            //id
            proImg.id = proIds[i]
            // Nodes 0 to 4 run left to right along the top of familyTaskProIv, node 5 is pinned to
            // its bottom-right corner, and nodes 6 to 8 run right to left from there. Every later
            // node hangs on the previous node's id, which was stored in proViews in the previous
            // iteration, so the loop must go in increasing order.
            if (i == 0){
                params.leftToLeft = binding.familyTaskProIv.id
                params.topToTop = binding.familyTaskProIv.id
                //margin
                params.leftMargin = DensityUtils2.dp2px(44)
                params.topMargin = DensityUtils2.dp2px(1)
            }else if (i == 5){
                params.rightToRight = binding.familyTaskProIv.id
                params.bottomToBottom = binding.familyTaskProIv.id
                //margin
                params.rightMargin = DensityUtils2.dp2px(28)
                params.bottomMargin = DensityUtils2.dp2px(1)
            }else{
                when(i){
                    in 1..5 ->{
                        // Although the range includes 5, i equal to 5 never gets here because the
                        // branch above takes it.
                        params.leftToRight = proViews[i-1][0].id
                        params.topToTop = proViews[i-1][0].id
                        params.bottomToBottom = proViews[i-1][0].id
                        //margin
                        params.leftMargin = DensityUtils2.dp2px(48)
                    }
                    in 6..8 ->{
                        params.rightToLeft = proViews[i-1][0].id
                        params.topToTop = proViews[i-1][0].id
                        params.bottomToBottom = proViews[i-1][0].id
                        //margin
                        params.rightMargin = DensityUtils2.dp2px(55)
                    }

                }
            }
            // The light image sits above the node and the gold text below it, both centred
            // horizontally on it; neither of them gets its own id.
            val lightParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            val goldParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            lightParams.apply {
                bottomToTop = proImg.id
                leftToLeft = proImg.id
                rightToRight = proImg.id
                //margin
                bottomMargin = DensityUtils2.dp2px(5)
            }
            goldParams.apply {
                topToBottom = proImg.id
                leftToLeft = proImg.id
                rightToRight = proImg.id
                //margin
                topMargin = DensityUtils2.dp2px(5)
            }
            //添加
            proViews[i][0] = proImg
            proViews[i][1] = lightImg
            proViews[i][2] = gold
            binding.familyTaskRoot.addView(proImg,params)
            binding.familyTaskRoot.addView(lightImg,lightParams)
            binding.familyTaskRoot.addView(gold,goldParams)
        }
    }

    private fun initData(){
        if (familyId != null && !familyId.isNullOrEmpty()){
            mPresenter.getTaskData(familyId!!)
        }
    }

    /**
     * Runs on the main thread whenever an allocation succeeds and reloads the task data; the
     * registration is made in main and removed in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun AllocationSucceededRefresh(allocationSucceededRefresh: AllocationSucceededRefresh){
        initData()
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun createBinding(): ActivityFamilyTaskBinding {
        return ActivityFamilyTaskBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): FamilyTaskPresenter {
        return mPresenter
    }

    override fun dismissFamilyDialog() {
        // familyDialog is lateinit, so calling this before main has assigned it throws.
        if (familyDialog.isShowing) familyDialog.dismiss()
    }

    override fun setTaskData(bean: FamilyTaskBean?) {
        bean?: return
        h5TaskUrl = bean.h5TaskIntroduceUrl
        // maxGold uses integer division: a user_integral of 1000 gives 1000 / 300 = 3. When
        // StringUtils.isNumeric rejects the value, the dialog keeps its previous maximum.
        if (StringUtils.isNumeric(bean.user_integral)){
            val userIntegral = bean.user_integral.toLong()
            //dialog最大值设置
            val maxGold = userIntegral / 300
            familyDialog.setMaxGold(maxGold)
        }
        binding.apply {
            familyTaskAccountPoint.text = bean.family_integral
            familyTaskUserPoint.text = bean.user_integral
            familyTaskConsumptionNum.text = bean.family_consumption
            familyTaskUserConsumptionNum.text = bean.user_consumption
            familyTaskGetNum.text = bean.estimate_family_integral
            familyTaskRankingGetNum.text = bean.estimate_family_integral_top
            familyTaskUserGetNum.text = bean.estimate_user_integral
        }
        //家族头像
        ImageLoader.loadAvatar(this,bean.family_avatar,binding.familyTaskAccountAvatar)
        ImageLoader.loadAvatar(this,CommonAppConfig.getInstance().userInfo.avatar,binding.familyTaskUserAvatar)
        val list = bean.task
        val max = list.size
        if (max < 0) return
        // The first nine tasks fill the nodes, and the max-award views show only the last task.
        // With 10 tasks, indices 0 to 8 go to the nodes and index 9 to the max view. With 12
        // tasks, indices 9 and 10 are not shown. With nine tasks or fewer, the max view is left
        // unchanged.
        for (index in 0 until max) run {
            //进度显示
            if (index < proViews.size){
                (proViews[index][2] as TextView).text = list[index].consumption
                // Only status 0 counts as not reached; any other value lights the node and shows
                // the light image.
                if (list[index].status == 0){
                    //灰色
                    (proViews[index][0] as ImageView).setImageResource(R.mipmap.icon_family_task_pro_nomarl)
                    (proViews[index][2] as TextView).setTextColor(Color.parseColor("#6F593B"))
                    proViews[index][1].visibility = View.GONE
                }else {
                    //亮色
                    (proViews[index][0] as ImageView).setImageResource(R.mipmap.icon_family_task_pro_selected)
                    (proViews[index][2] as TextView).setTextColor(Color.parseColor("#FBEBB8"))
                    proViews[index][1].visibility = View.VISIBLE
                }
            }else if (index == list.size -1 ){
                binding.familyTaskMaxTv.text = list[index].consumption
                if (list[index].status == 0){
                    binding.familyTaskMaxTv.setTextColor(Color.parseColor("#6F593B"))
                    binding.familyTaskMaxAwardIv.setImageResource(R.mipmap.icon_family_task_max_award_nomarl)
                }else{
                    binding.familyTaskMaxTv.setTextColor(Color.parseColor("#FBEBB8"))
                    binding.familyTaskMaxAwardIv.setImageResource(R.mipmap.icon_family_task_max_selected)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in main so the activity stops receiving refresh events after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun afterInit() {
        EventBus.getDefault().register(this)
        // Must come before initData so the node views exist before setTaskData casts and updates
        // them.
        initProViews()
        binding.familyTaskDistribute.visibility = if(familyPermission == 0) View.VISIBLE else View.GONE
        // Assigned before initData because setTaskData writes maxGold and dismissFamilyDialog
        // reads isShowing.
        familyDialog = FamilyDialog(this)
        familyDialog.setDialogType(FamilyDialog.FamilyDialogType.EXCHANGE_GOLD)
        familyDialog.setClickCallbacks({
            familyDialog.dismiss()
        },{
            // The amount is sent only when it is non-empty, passes StringUtils.isNumeric and parses to a
            // value above zero; nothing happens when familyId is empty.
            if (!it.isNullOrEmpty() && StringUtils.isNumeric(it) && it.toLong() > 0) {
                if (!familyId.isNullOrEmpty()) mPresenter.exchangeCoin(it, familyId!!)
            }
        })
        //点击事件
        val listener = View.OnClickListener { v: View? ->
            when (v) {
                //分配记录
                binding.familyTaskDistribute -> {
                    val context: Context = this
                    val intent = Intent(BaseAppContext.sInstance, FamilyAccountAllocationActivity::class.java)
                    // Passes an empty string when familyId is null, so the extra is always
                    // present.
                    intent.putExtra("familyId",familyId?: "")
                    // starting from the application context needs a new task
                    if (context == BaseAppContext.sInstance) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                //帮助任务
                binding.familyTaskHelp -> WebViewActivity.open(activityContext,h5TaskUrl)
                //兑换金币
                binding.familyTaskExchange -> {
                    familyDialog.show()
                }
            }
        }
        arrayOf(
            binding.familyTaskDistribute,
            binding.familyTaskHelp,
            binding.familyTaskExchange
        ).forEach {
            // The listener handles only these three views; any other view reaching it matches no
            // branch.
            it?.setOnClickListener(listener)
        }
        // Runs last, after the nodes, the dialog and the listeners are in place.
        initData()
    }
}

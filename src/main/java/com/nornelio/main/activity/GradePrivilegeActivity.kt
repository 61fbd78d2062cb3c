/*
 * Shows a user's level page: a header built from the UserBean passed in the "user" extra, a
 * progress bar toward the next level, and a three-column grid of privileges. afterInit attaches
 * the presenter, fills the header, then asks the presenter for level and privilege data. The
 * presenter answers through showUserLevel and showPrivilegeData, which fill the progress area, the
 * unlock counts and the grid. Tapping a privilege opens a GradeDialog when it has an icon, and the
 * upgrade button opens AboutGradeLevelActivity. onDestroy cancels the two tagged requests.
 */
package com.nornelio.main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.listview.GradePrivilegeView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.bean.UserBean
import com.nornelio.common.custom.GradeView
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.http.CommonHttpUtil
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.SexIconUtil
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.common.views.FrameAvatar
import com.nornelio.main.R
import com.nornelio.main.adapter.GradePrivilegeAdapter
import com.nornelio.main.bean.GradeUserLevelInfoBean
import com.nornelio.main.bean.PrivilegeDataInfoBean
import com.nornelio.main.dialog.GradeDialog
import com.nornelio.main.presenter.GradePrivilegePresenter
import java.text.MessageFormat

@Route(path = "/main/GradeActivity")
class GradePrivilegeActivity : AbsActivity(), GradePrivilegeView, View.OnClickListener {
    /**
     * Maps view ids to views, so a second lookup of the same id reads the map instead of calling
     * findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * If findViewById returns null, the non-local return leaves with null before getOrPut stores
     * anything, so missing ids are never cached and are searched again next time. The callers' !!
     * then throw.
     */
    private fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) ?: return null }

    private val presenter by lazy { GradePrivilegePresenter() }
    private val adapter by lazy { GradePrivilegeAdapter() }

    override fun getLayoutId2(): Int {
        return R.layout.activity_user_grade_privilege
    }

    /**
     * Left empty, so this screen shows no indicator while the presenter loads.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun afterInit() {
        // Attaching must come before loadUserLevel and loadPrivilegeData, because their results
        // come back through this view.
        presenter.attachView(this)
        setupRecyclerView()
        findCachedView(R.id.titleView)!!.let { (it as TextView).text = StringResources.getString(R.string.level_privilege) }
        // Falls back to an empty UserBean when there is no extra, so the header code below always
        // has an object to read.
        val userBean: UserBean = intent.getParcelableExtra("user") ?: UserBean()
        findCachedView(R.id.avatar)!!.let { (it as FrameAvatar).setRoundeWidth(DensityUtils2.dp2px(2).toFloat()) }
        findCachedView(R.id.avatar)!!.let { (it as FrameAvatar).setRoundedColor(R.color.round_c6) }
        // A user without header_frame gets an empty frame thumb.
        findCachedView(R.id.avatar)!!.let { (it as FrameAvatar).loadAvatar(userBean.avatar, if (userBean.header_frame != null) userBean.header_frame.thumb else "") }
        activityContext.let { context -> SexIconUtil.getSexIcon(userBean.sex).let { ImageLoader.loadResId(context, it, findCachedView(R.id.sex) as ImageView?) } }
        findCachedView(R.id.name)!!.let { (it as TextView).text = userBean.userNiceName }
        // For a level of 12 this reads "Lv.12 ".
        findCachedView(R.id.tv_grade)!!.let { (it as TextView).text = MessageFormat.format("Lv.{0} ", userBean.level) }
        // Both count labels stay blank until showPrivilegeData writes the unlocked and locked
        // counts.
        findCachedView(R.id.tv_will)!!.let { (it as TextView).text = "" }
        findCachedView(R.id.tv_have)!!.let { (it as TextView).text = "" }
        presenter.loadUserLevel()
        presenter.loadPrivilegeData()
        findCachedView(R.id.tv_up_grade)!!.let { (it as TextView).setOnClickListener(this) }
    }

    private fun setupRecyclerView() {
        findCachedView(R.id.refreshView)!!.let { rv ->
            (rv as RecyclerView).apply {
                layoutManager = GridLayoutManager(rv.getContext(), 3)
                isNestedScrollingEnabled = true
                adapter = this@GradePrivilegeActivity.adapter
                val decoration = ItemDecoration(activityContext, 0, 5.0f, 5.0f)
                decoration.setIncludeEdge(true)
                addItemDecoration(decoration)
            }
        }

        // Binding gives the adapter its RecyclerView, which disableLoadMoreIfNotFullPage reads, so
        // the bind has to come first.
        adapter.bindToRecyclerView(findCachedView(R.id.refreshView) as RecyclerView)
        with(adapter) {
            disableLoadMoreIfNotFullPage()
            openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            setOnItemClickListener { adt, _, position ->
                val privilege = adt.data[position] as PrivilegeDataInfoBean.Privilege
                // A privilege with an empty or null icon gets only the function_not_open toast
                // instead of a dialog.
                if (!TextUtils.isEmpty(privilege.icon)) {
                    GradeDialog(privilege)
                        .show(this@GradePrivilegeActivity.supportFragmentManager, "dialog")
                } else {
                    ToastUtil.showResToast(R.string.function_not_open)
                }
            }
        }
    }


    override fun showUserLevelInfo(bean: GradeUserLevelInfoBean?) {
        // A null bean leaves the progress views as they were.
        if (bean == null) return

        val level: Int = bean.level.toInt()
        val exp: Long = bean.exp.toLong()
        val levelUp: Long = bean.level_up
        val expLast: Long = bean.exp_last

        // With exp_last 350 the label reads the distance_upgrade text, then ":350EXP".
        findCachedView(R.id.tv_grade_self)!!.let { (it as TextView).text = MessageFormat.format("{0}:{1}{2}", getString(R.string.distance_upgrade), expLast, "EXP") }

        // Gives exp as a whole percentage of level_up, computed in Long and truncated: exp 250
        // with level_up 1000 gives 25, and exp 999 gives 99.
        val progress = if (levelUp != 0L) exp * 100 / levelUp else 100L

        findCachedView(R.id.progressBar)!!.let { (it as ProgressBar).progress = progress.toInt() }
        findCachedView(R.id.level)!!.let { (it as GradeView).userGrade = level }
    }


    override fun showPrivilegeData(bean: PrivilegeDataInfoBean?) {
        if (bean == null) return
        val privilege = bean.privilege
        // Replaces the whole grid with the new privilege list.
        adapter.setNewData(privilege)
        // unlocked_count and locked_count fill the placeholders of the unlock_item and
        // unlock_item_to_be formats.
        findCachedView(R.id.tv_have)!!.let { (it as TextView).text = String.format(activityContext.getString(R.string.unlock_item), bean.unlocked_count) }
        findCachedView(R.id.tv_will)!!.let { (it as TextView).text = String.format(activityContext.getString(R.string.unlock_item_to_be), bean.locked_count) }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Only tv_up_grade registers this listener, and a null view gives a null id that matches
        // nothing.
        if (id == R.id.tv_up_grade) {
            startActivity(Intent(this, AboutGradeLevelActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the requests tagged getLevel and GetPrivilege when the screen is destroyed.
        CommonHttpUtil.cancel("getLevel")
        CommonHttpUtil.cancel("GetPrivilege")
    }

    companion object {
        /**
         * A null bean is stored as a null extra, and afterInit then uses an empty UserBean.
         */
        fun start(context: Context, bean: UserBean?) {
            val intent = Intent(context, GradePrivilegeActivity::class.java)
            intent.putExtra("user", bean)
            context.startActivity(intent)
        }
    }
}

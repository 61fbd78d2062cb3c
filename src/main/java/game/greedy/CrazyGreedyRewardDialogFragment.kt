/*
 * Shows the result of one greedy round as a full-screen dialog that slides up from the bottom. The
 * caller passes the round's GreedyOpenBean to setOpenBean, and onActivityCreated hands it to
 * bindResult. bindResult fills in the round number, the winning icon, the user's staked and won
 * coin, and up to three winner rows. The bean is read only at that one point, so it must be set
 * before the view is created. After that, showCountdown can be called repeatedly to refresh the
 * countdown label.
 */
package game.greedy

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.game.res.GreedyIconMapper
import app.imageloader.ImageLoader
import cn.sharesdk.R
import com.nornelio.common.custom.DrawableTextView
import com.nornelio.common.dialog.AbsDialogFragment
import game.bean.GreedyOpenBean
import java.text.MessageFormat
import java.util.Timer

class CrazyGreedyRewardDialogFragment: AbsDialogFragment() {
    private var timer: Timer? = null
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Read once in onActivityCreated; if setOpenBean was not called before then, it stays null and
     * the layout is shown without any round data.
     */
    private var openBean: GreedyOpenBean? = null

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_greedy_reward
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindResult(openBean)


    }

    /**
     * Fills the first winner row by loading the avatar URL into header1 and writing the name and
     * win_coin as text. The second and third helpers do the same with their own view ids.
     */
    private fun bindFirstUser(dto: GreedyOpenBean.UserListDTO){
        ImageLoader.loadUrl(
            mContext, dto.avatar, mRootView.findViewById<ImageView>(
                R.id.header1
            )
        )

        mRootView.findViewById<TextView>(R.id.tv_name_1).text = dto.name
        mRootView.findViewById<DrawableTextView>(R.id.tv_win_coin).text = "${dto.win_coin}"

    }

    private fun bindSecondUser(dto: GreedyOpenBean.UserListDTO){
        ImageLoader.loadUrl(
            mContext, dto.avatar, mRootView.findViewById<ImageView>(
                R.id.header2
            )
        )
        mRootView.findViewById<TextView>(R.id.tv_name_2).text = dto.name
        mRootView.findViewById<DrawableTextView>(R.id.tv_win_coin2).text = "${dto.win_coin}"

    }

    private fun bindThirdUser(dto: GreedyOpenBean.UserListDTO){
        ImageLoader.loadUrl(
            mContext, dto.avatar, mRootView.findViewById<ImageView>(
                R.id.header3
            )
        )
        mRootView.findViewById<TextView>(R.id.tv_name_3).text = dto.name
        mRootView.findViewById<DrawableTextView>(R.id.tv_win_coin3).text = "${dto.win_coin}"

    }

    /**
     * Returns without touching any view when the bean is null. Both round-number labels get the
     * same goodnum, and both images get the same icon, which GreedyIconMapper looks up by win_num.
     */
    private fun bindResult(bean: GreedyOpenBean?){
        if(bean != null){
            mRootView.findViewById<TextView>(R.id.game_num).text = bean.goodnum
            mRootView.findViewById<TextView>(R.id.game_num_2).text = bean.goodnum
            mRootView.findViewById<ImageView>(R.id.img_result).setImageResource(GreedyIconMapper.getGreedyIconByKey(bean.win_num))
            mRootView.findViewById<ImageView>(R.id.img_reward).setImageResource(GreedyIconMapper.getGreedyIconByKey(bean.win_num))
            val userGreedyInfo = bean.user_greedy_info
            mRootView.findViewById<TextView>(R.id.tv_add_coin).text = userGreedyInfo.in_coin
            mRootView.findViewById<TextView>(R.id.tv_reward_coin).text = userGreedyInfo.out_coin
            val userList = bean.user_list
            // A null or empty winner list hides all three rows.
            if(userList == null || userList.isEmpty()){
                mRootView.findViewById<View>(R.id.ll_1).visibility = View.GONE
                mRootView.findViewById<View>(R.id.ll_2).visibility = View.GONE
                mRootView.findViewById<View>(R.id.ll_3).visibility = View.GONE
            } else {
                // Shows one row per winner, capped at three. Size 1 shows only ll_1, and size 2
                // shows ll_1 and ll_2. Any larger size, such as 5, shows all three rows filled
                // from indices 0 to 2, and the remaining entries are not shown.
                when(userList.size){
                    1 ->{
                        mRootView.findViewById<View>(R.id.ll_1).visibility = View.VISIBLE
                        mRootView.findViewById<View>(R.id.ll_2).visibility = View.GONE
                        mRootView.findViewById<View>(R.id.ll_3).visibility = View.GONE
                        val user = userList[0]
                        bindFirstUser(user)
                    }

                    2 ->{
                        mRootView.findViewById<View>(R.id.ll_1).visibility = View.VISIBLE
                        mRootView.findViewById<View>(R.id.ll_2).visibility = View.VISIBLE
                        mRootView.findViewById<View>(R.id.ll_3).visibility = View.GONE
                        val user = userList[0]
                        bindFirstUser(user)

                        val user2 = userList[1]
                        bindSecondUser(user2)
                    }

                    else ->{
                        mRootView.findViewById<View>(R.id.ll_1).visibility = View.VISIBLE
                        mRootView.findViewById<View>(R.id.ll_2).visibility = View.VISIBLE
                        mRootView.findViewById<View>(R.id.ll_3).visibility = View.VISIBLE
                        val user = userList[0]
                        bindFirstUser(user)

                        val user2 = userList[1]
                        bindSecondUser(user2)

                        val user3 = userList[2]
                        bindThirdUser(user3)

                    }
                }

            }
        }



    }

    fun setOpenBean(openBean: GreedyOpenBean?){
        this.openBean = openBean
    }

    /**
     * MessageFormat turns 7 into "(7)s". It also groups digits by locale, so 1000 would show as
     * "(1,000)s" under an English locale. Call this only once the root view exists, since the
     * label is looked up on it.
     */
    fun showCountdown(countdown: Int) {
        mRootView.findViewById<TextView>(R.id.down_time).text = MessageFormat.format("({0})s",countdown)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer, if one is set, when the fragment is destroyed.
        timer?.cancel()
    }

    /**
     * Stretches the window to fill the screen in both directions, anchors it at the bottom, and
     * uses the bottomToTopAnim style for its window animation.
     */
    override fun setWindowAttributes(window: Window) {
        window.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    /**
     * Returns true so the base dialog treats this one as cancelable.
     */
    override fun canCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Empties the view map; onDestroyView calls this so that no entries outlive the view
     * hierarchy.
     */
    fun  clearViews() {
        viewCache.clear()
    }
}

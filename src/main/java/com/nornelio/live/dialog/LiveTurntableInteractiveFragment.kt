/*
 * Shows a live-room turntable dialog that spins to a slot and reports the slot's name. The start
 * button picks a random slot, rotates the wheel for five seconds, broadcasts the slot when the
 * animation starts and posts the result when it ends. spinTo replays a spin to a given index, with
 * no broadcast and no clickability check, and shows a toast only if showResult is set. Turntable
 * data comes from the fragment arguments in onActivityCreated or later from bindTurntable. Both
 * need initView to have run first. The callback receives edit requests and a dismissal flag, which
 * show resets and the close button sets.
 */
package com.nornelio.live.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import interpolator.CubicBezierInterpolator
import com.tencent.liteav.trtcaudiocalldemo.ui.audiolayout.Utils
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.StringResources
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.bean.TurntableBean
import com.nornelio.live.views.turntableView.TurntableView
import kotlin.random.Random

class LiveTurntableInteractiveFragment : AbsDialogFragment() {

    private val logTag = "LiveLuckDrawTurntableFragment"
    private lateinit var titleView: TextView
    private var turntable: TurntableView? = null
    private lateinit var closeView: ImageView
    private lateinit var startView: ImageView
    private lateinit var editView: ImageView
    private var bean: TurntableBean? = null
    /**
     * When true, a spin started by spinTo shows the result toast at its end. A spin started by the
     * button always shows it.
     */
    var showResult: Boolean = false

    private var anchor: Boolean = false
    /**
     * The last slot index that was spun to. onActivityCreated uses it to set the wheel's starting
     * rotation.
     */
    private var resultIndex: Int = 0

    var callback: TurntableCallback? = null
    /**
     * Set true when a button spin starts and false when it ends. Start clicks are ignored while it
     * is true. spinTo never changes it.
     */
    var spinning: Boolean = false
    /**
     * Tells onDismissed whether the close button caused the dismissal rather than a cancel or a
     * dismissal from code.
     */
    private var dismissedByClose: Boolean = false

    /**
     * Assigns the lateinit views, so it must run before bindTurntable or any other use of them.
     */
    private fun initView() {
        titleView = findViewById(R.id.iv_title)
        turntable = findViewById(R.id.turntable)
        closeView = findViewById(R.id.iv_close)
        editView = findViewById(R.id.iv_edit)
        startView = findViewById(R.id.iv_start)
        startView.setOnClickListener {
            if (spinning) {
                return@setOnClickListener
            }
            turntable?.let { view ->
                if (!bean?.isClick!!) {
                    return@setOnClickListener
                }
                // Resets to 0 so the animator, which runs from 0 to randomAngle, starts from a
                // fixed position.
                view.rotation = 0f
                // Choose a random slot to land on
                val ranNum = Random.nextInt(view.mPanNum)
                resultIndex = ranNum
                val duration = 5 * 1000L
                // The final angle is mOffsetAngle times the slot number, plus 2880 degrees. 2880
                // is eight whole turns, so the wheel comes to rest at the same angle as the offset
                // alone.
                val offset = view.mOffsetAngle * ranNum.toFloat()
                val randomAngle = offset + 720 * 4f // 720 * 4 gives multiple spins
                val animator = ValueAnimator.ofFloat(0f, randomAngle)
                animator.duration = duration
                animator.interpolator = CubicBezierInterpolator(0.73f, 0.28f, 0.05f, 0.78f)
                animator.addUpdateListener { rotateOnUpdate(view, it) }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        spinning = false
                        // Slot 0 maps to name 0, any other slot counts back from the end
                        val index = if (ranNum == 0) 0 else view.mPanNum - ranNum
                        // Post the result to the room and show it locally as well
                        (mContext as LiveActivity).sendSystemMessage("${StringResources.getFormattedString(R.string.turntable_result, view.mNamesStrs[index])}")
                        ToastUtil.showToast("${StringResources.getFormattedString(R.string.turntable_result, view.mNamesStrs[index])}")
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Set here, not when the button is clicked, so a second click made before
                        // the animator starts is not blocked.
                        spinning = true
                        // Broadcast the landed slot to the room
                        bean?.let { b ->
                            val nameListStr = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                java.lang.String.join(",", b.nameList)
                            } else null
                            (mContext as LiveActivity).sendBroadcastMessage(
                                b.type,
                                b.title,
                                nameListStr,
                                0,
                                1,
                                ranNum
                            )
                        }
                        super.onAnimationStart(animation)
                    }
                })
                animator.start()
            }
        }

        closeView.setOnClickListener {
            // Set before dismiss so that onDismiss reports the close button as the cause.
            dismissedByClose = true
            dismiss()
        }

        editView.setOnClickListener {
            // Passes the current bean, which is null if no data has been bound.
            callback?.onEdit(bean)
        }
    }

    /**
     * Bind turntable data and initialize UI state
     * @param turntableBean TurntableBean data object
     * @param isAnchor whether anchor
     */
    fun bindTurntable(turntableBean: TurntableBean?, isAnchor: Boolean) {
        // A null bean changes nothing. Otherwise it replaces the bean and anchor values and
        // reconfigures the views.
        turntableBean?.apply item@{
            anchor = isAnchor
            bean = this
            // The edit button is shown only when the type is 1 and the viewer is the anchor.
            if (this.type == 1) {
                editView.visibility = if (isAnchor) View.VISIBLE else View.GONE
            } else {
                editView.visibility = View.GONE
            }
            closeView.visibility = if (isAnchor) View.VISIBLE else View.GONE
            titleView.text = this.title

            turntable?.apply {
                // If the bean has no turntable type, text mode is used.
                setTurntableType(this@item.turntableType ?: TurntableView.TurntableType.TEXT)
                setTextColor(Color.parseColor("#A55A1C"))
                setTextSize(DensityUtils2.sp2px(12f))
                setCenterIconHeight(Utils.dip2px(mContext, 60f).toFloat())
                setCenterIconWidth(Utils.dip2px(mContext, 47f).toFloat())
                setDuration(5 * 1000L)
                setDefaultIconW(this@item.defaultIconW)
                setTouch(this@item.isClick)
                setCenterBitmap(BitmapFactory.decodeResource(mContext.resources, R.drawable.ic_turntable_start))
                setData(this@item.nameList, this@item.iconList)
            }
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.dialogTranslucent
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_turntable_interactive
    }

    /**
     * Spins the turntable to the given slot without checking whether it is clickable
     */
    fun spinTo(index: Int) {
        // Unlike the start button, this does not check isClick, does not set spinning and sends no
        // broadcast.
        val ranNum = index
        resultIndex = ranNum
        turntable?.let { view ->
            view.rotation = 0f
            val duration = 5 * 1000L
            val offset = view.mOffsetAngle * ranNum.toFloat()
            val randomAngle = offset + 720 * 4f
            val animator = ValueAnimator.ofFloat(0f, randomAngle)
            animator.duration = duration
            animator.interpolator = CubicBezierInterpolator(0.73f, 0.28f, 0.05f, 0.78f)
            animator.addUpdateListener { rotateWithAnimator(view, it) }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Show the result locally when requested
                    if (showResult) {
                        // Uses the same slot-to-name mapping as the button spin. Slot 0 stays 0
                        // and slot n becomes mPanNum - n.
                        val idx = if (resultIndex == 0) 0 else view.mPanNum - resultIndex
                        ToastUtil.showToast("${StringResources.getFormattedString(R.string.turntable_result, view.mNamesStrs[idx])}")
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }
            })
            animator.start()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        // Values in the arguments replace any anchor or bean set earlier. If there are no
        // arguments, the current ones are kept.
        val args = arguments
        if (args != null) {
            anchor = args.getBoolean("isAnchor", false)
            bean = args.getParcelable("turntableBean")
        }
        // Unlike bindTurntable, this setup hides the center icon, sets alternating item colors and
        // restores the rotation.
        bean?.apply item@{
            if (this.type == 1) {
                editView.visibility = if (anchor) View.VISIBLE else View.GONE
            } else {
                editView.visibility = View.GONE
            }
            closeView.visibility = if (anchor) View.VISIBLE else View.GONE
            titleView.text = this.title

            turntable?.apply {
                setTurntableType(this@item.turntableType ?: TurntableView.TurntableType.TEXT)
                setTextColor(Color.parseColor("#A55A1C"))
                setTextSize(DensityUtils2.sp2px(12f))
                setDuration(5 * 1000L)
                setDrawCenterIcon(false)
                setDefaultIconW(this@item.defaultIconW)
                setTouch(this@LiveTurntableInteractiveFragment.bean!!.isClick)
                setData(this@item.nameList, this@item.iconList)
                setItemBackColor(
                    listOf(
                        Color.parseColor("#FFEAA5"),
                        Color.parseColor("#FEF8E4")
                    )
                )
                // Places the wheel at the angle of resultIndex, so it shows the last slot spun to.
                // With resultIndex 0 the rotation is 0.
                rotation = mOffsetAngle * resultIndex.toFloat()
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass handles the dismissal.
        callback?.onDismissed(dismissedByClose)
        super.onDismiss(dialog)
    }

    private var window: Window? = null

    override fun setWindowAttributes(window: Window) {
        // Keeps the window in a field. Sizing uses wrap-content width, a fixed 321 dp height and a
        // 110 dp offset from the top.
        this.window = window
        window.setWindowAnimations(R.style.dialogCenterAnim)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
            WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        val params = window.attributes
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = Utils.dip2px(mContext, 321f)
        params.y = DensityUtils2.dp2px(110)

        // On API 28 and above, allows the window to extend into the display cutout on short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        params.gravity = Gravity.TOP

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Clears the flag on every show, so a reused instance does not report an earlier close.
        dismissedByClose = false
        super.show(manager, tag)
    }

    interface TurntableCallback {
        fun onEdit(bean: TurntableBean?)
        fun onDismissed(closedByUser: Boolean)
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Does the same thing as rotateOnUpdate: it copies the animator's current value into the
     * view's rotation.
     */
    private fun rotateWithAnimator(turntable: TurntableView, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        turntable.rotation = value
    }

    /**
     * Turntable spin animation
     */
    private fun rotateOnUpdate(turntable: TurntableView, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        turntable.rotation = value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

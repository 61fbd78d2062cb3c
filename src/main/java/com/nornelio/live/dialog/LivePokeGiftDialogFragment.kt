/*
 * Shows a centered dialog that lists gifts for poking back the vjInfo user in a PokeInfo, then
 * hands the chosen gift to LiveActivity. setPokeInfo stores the info and sets the confirm label.
 * onActivityCreated sizes the holder, binds the list and the button, then loads the gift list from
 * LiveApi by the vjInfo id. The response builds a new PokeGiftAdapter, and the confirm button
 * dismisses the dialog and forwards pokeInfo with the adapter's selected gift.
 */
package com.nornelio.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.nornelio.common.bean.LiveGiftBean
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.utils.Logger
import com.nornelio.common.utils.ToastUtil
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.adapter.PokeGiftAdapter
import com.nornelio.live.bean.PokeInfo
import api.LiveApi

class LivePokeGiftDialogFragment : AbsDialogFragment(), View.OnClickListener {

  /**
   * This stays null until the gift list has loaded, and while it is null confirm forwards nothing.
   */
  private var giftAdapter: PokeGiftAdapter? = null
  /**
   * Assigned in onActivityCreated before loadGiftList runs, so the response callback can set its
   * adapter.
   */
  private lateinit var giftRecyclerView: RecyclerView
  private var confirmButton: TextView? = null

  private fun loadGiftList() {
    // The request is skipped without notice when pokeInfo, its vjInfo or that id is null, which
    // leaves the list empty.
    val info = pokeInfo ?: return
    val vjInfo = info.vjInfo ?: return
    val id = vjInfo.id ?: return
    LiveApi.getPokeGiftList(id, object : HttpCallback() {
      override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
        // Only code 0 with a non-empty first string is parsed as JSON. Any other answer shows msg
        // as a toast, but only when msg has text.
        if (code == 0 && info != null && info.isNotEmpty() && info[0].isNotEmpty()) {
          try {
            val resultObj: JSONObject? = JSON.parseObject(info[0])
            var isSimple = false
            if (resultObj != null && resultObj.containsKey("simple")) {
              // "simple" equal to "1" turns on the adapter's simple mode, and a missing key or any
              // other value leaves it off.
              isSimple = resultObj.getString("simple") == "1"
            }
            if (resultObj != null && resultObj.containsKey("gift_list")) {
              // A null parse result becomes an empty list, so the adapter is still created and
              // set.
              val giftList = JSON.parseArray(resultObj.getString("gift_list"), LiveGiftBean::class.java) ?: arrayListOf()
              giftAdapter = PokeGiftAdapter(mContext, giftList, isSimple)
              giftRecyclerView.adapter = giftAdapter

            }
          } catch (e: Exception) {
            // Parse errors are only logged, and the list stays as it was.
            Logger.logDebug("回戳请求异常:" + e.message)
          }
        } else {
          if (msg?.isNotEmpty() == true) {
            ToastUtil.showToast(msg)
          }
        }
      }
    })
  }

  private var pokeInfo: PokeInfo? = null

  fun setPokeInfo(pokeInfo: PokeInfo?) {
    this.pokeInfo = pokeInfo
    // Before onActivityCreated the button is still null, so only the info is stored and
    // onActivityCreated sets the label from it later. This call never reloads the gift list.
    if (confirmButton != null) {
      if (pokeInfo?.follow == "1") {
        confirmButton?.setText(R.string.live_user_poke_back)
      } else {
        confirmButton?.setText(R.string.live_user_poke_follow)
      }
    }
  }

  override fun getDialogStyle(): Int {
    return R.style.dialog2
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_live_poke_gift
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // 72% of the screen width, but at least 270dp unless the screen is narrower
    val holderLayout = findViewById<LinearLayout>(R.id.ll_holder)
    // At 3 pixels per dp the minimum is 810px. A 1440px screen gives 1036, which is used as it is.
    // A 1080px screen gives 777, which is too small, so 810 is used. A 720px screen uses 720.
    var w = (DensityUtils.getScreenWidth(mContext) * 0.72).toInt()
    val min = DensityUtils.dpToPx(270)
    if (w > min) {
      holderLayout.minimumWidth = w
    } else {
      w = DensityUtils.getScreenWidth(mContext)
      if (w >= min) {
        holderLayout.minimumWidth = min
      } else {
        holderLayout.minimumWidth = w
      }
    }
    giftRecyclerView = findViewById(R.id.poke_recycler)
    giftRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    confirmButton = findViewById(R.id.tv_gift_confirm)
    confirmButton!!.setOnClickListener(this)
    if (pokeInfo?.follow == "1") {
      confirmButton!!.setText(R.string.live_user_poke_back)
    } else {
      confirmButton!!.setText(R.string.live_user_poke_follow)
    }
    pokeInfo?.let { Logger.logDebug("poke :follow =" + it.follow) }
    loadGiftList()
  }


  override fun onClick(v: View?) {
    val viewId = v?.id
    when (viewId) {
      R.id.tv_gift_confirm -> {
        // The dialog closes on every confirm, but the gift is forwarded only when the list has
        // loaded and mContext is a LiveActivity.
        dismiss()
        giftAdapter?.let {
          val context = mContext
          if (context is LiveActivity) {
            context.onPokeGift(pokeInfo, it.getSelectedGift())
          }
        }
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // This asks LiveApi to cancel the requests tagged "backStamp" as the fragment is destroyed.
    LiveApi.cancel("backStamp")
  }


  override fun setWindowAttributes(dialog: Window?) {
    // Every step is null-safe, so a null window is left untouched.
    val attr = dialog?.attributes
    attr?.width = ViewGroup.LayoutParams.WRAP_CONTENT
    attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    attr?.gravity = Gravity.CENTER
    attr?.windowAnimations = R.style.dialogCenterAnim
    dialog?.attributes = attr
  }

  override fun canCancel(): Boolean {
    return true
  }

  override fun onDestroyView() {
    super.onDestroyView()

  }

}

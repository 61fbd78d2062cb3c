/*
 * Shows a bottom sheet dialog with the gift wall of the user whose id comes in the "toUid"
 * argument, and acts as the view for GiftWallPresenter. onCreateView binds the views, attaches
 * itself to the presenter and asks it for the wall. The presenter answers through showGiftWall,
 * which fills the name, the ratio text, the help link and two adapter sections. Pulling the
 * refresh layout requests the wall again by the same path. Tapping any item opens
 * LiveGiftWallDialogDetailsFragment for the same toUid, and one instance is reused while it is
 * shown.
 */
package com.nornelio.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.StringResources
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.adapter.GiftWallSection
import com.nornelio.live.adapter.LiveGiftWallAdapter
import com.nornelio.live.bean.GiftWallBean
import com.nornelio.live.presenter.GiftWallPresenter
import live.view.GiftWallView
import pl.droidsonroids.gif.GifImageView

class LiveGiftWallDialogFragment : AbsDialogFragment(), View.OnClickListener, GiftWallView {

  private var toUid: String? = null

  private var nameView: TextView? = null
  private var helpView: ImageView? = null
  private var ruleView: TextView? = null
  private var numberView: TextView? = null
  private var refreshLayout: SmartRefreshLayout? = null
  private var headerView: GifImageView? = null
  private var recyclerView: RecyclerView? = null
  private var loadFailureLayout: LinearLayout? = null
  private var reloadButton: TextView? = null
  private var footerView: ClassicsFooter? = null
  private var detailsFragment: LiveGiftWallDialogDetailsFragment? = null

  private var adapter = LiveGiftWallAdapter(null)
  /**
   * The presenter is built on first access, which happens in onCreateView through attachView.
   */
  private val presenterLazy = lazy { GiftWallPresenter() }
  private val presenter by presenterLazy
  /**
   * Each showGiftWall result fills this and the help icon's click reads it; it stays empty until
   * the first result arrives.
   */
  private var explainUrl = ""

  override fun getDialogStyle(): Int {
    return R.style.dialog2
  }

  override fun getLayoutId(): Int {
    return R.layout.dialog_live_gift_wall
  }

  @SuppressLint("ResourceAsColor")
  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val rootView = inflater.inflate(R.layout.dialog_live_gift_wall, container, false)
    // The view is attached and toUid is read before loadGiftWall, because the request uses toUid
    // and its answer comes back through this fragment's GiftWallView methods.
    presenter.attachView(this)
    bindViews(rootView)
    val arguments = arguments
    if (arguments != null) {
      toUid = arguments.getString("toUid")
    }
    helpView?.visibility = View.GONE
    helpView?.setOnClickListener { WebViewActivity.open(mContext, explainUrl) }
    loadGiftWall()
    setupRecycler()
    setupRefresh()
    return rootView
  }

  override fun setWindowAttributes(dialog: Window) {
    dialog.setWindowAnimations(R.style.bottomToTopAnim)
    val params = dialog.attributes
    params.width = dialog.windowManager.defaultDisplay.width
    // Integer division runs before the multiply, so a 1920px screen gives 1920 / 3 * 2 = 1280, and
    // a 1000px screen gives 666 rather than 667.
    params.height = DensityUtils.getScreenHeight(mContext) / 3 * 2
    params.gravity = Gravity.BOTTOM
    dialog.attributes = params
  }

  override fun canCancel(): Boolean {
    return true
  }

  private fun setupRecycler() {
    recyclerView?.apply {
      layoutManager = LinearLayoutManager(context)
      // The label is needed because inside apply a bare adapter names the RecyclerView's own
      // property, not this fragment's field.
      adapter = this@LiveGiftWallDialogFragment.adapter
    }
    adapter.setItemClicks(object : LiveGiftWallAdapter.ItemClickListener {
      // The item id is not used, so every tap opens the same details dialog for toUid.
      override fun onItemClick(id: String) {
        showDetailsFragment()
      }
    })
  }

  private fun setupRefresh() {
    refreshLayout?.apply {
      setEnableLoadMore(false)
      // The lambda reloads the whole wall through the presenter, which ends in showGiftWall again.
      setOnRefreshListener { loadGiftWall() }
    }
  }

  private fun bindViews(rootView: View) {
    refreshLayout = rootView.findViewById(R.id.refreshLayout)
    headerView = rootView.findViewById(R.id.header)
    recyclerView = rootView.findViewById(R.id.recyclerView)
    loadFailureLayout = rootView.findViewById(R.id.load_failure)
    reloadButton = rootView.findViewById(R.id.btn_reload)
    footerView = rootView.findViewById(R.id.footer)
    nameView = rootView.findViewById(R.id.tv_name)
    helpView = rootView.findViewById(R.id.iv_help)
    ruleView = rootView.findViewById(R.id.tv_rule)
    numberView = rootView.findViewById(R.id.tv_number)
  }

  private fun loadGiftWall() {
    // toString turns a null toUid into the text "null" instead of failing.
    presenter.getGiftWall(toUid.toString())
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onClick(view: View) {
  }

  private fun showDetailsFragment() {
    // mContext must be a LiveActivity or the casts below throw. One instance is kept while it is
    // shown, and its dismiss listener clears the field so the next tap builds a new one with fresh
    // arguments.
    if (detailsFragment == null) {
      detailsFragment = LiveGiftWallDialogDetailsFragment()
      detailsFragment?.setLifeCycleListener(mContext as LiveActivity)
      val args = Bundle()
      args.putString("toUid", toUid)
      detailsFragment?.arguments = args
      detailsFragment?.show((mContext as LiveActivity).supportFragmentManager, "LiveGiftWallDialogDetailsFragment")
      detailsFragment?.setDismissListener {
        detailsFragment = null
      }
    } else {
      detailsFragment?.show((mContext as LiveActivity).supportFragmentManager, "LiveGiftWallDialogDetailsFragment")
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun showGiftWall(data: GiftWallBean) {
    refreshLayout?.finishRefresh()

    explainUrl = data.h5ExplainUrl
    numberView?.run {
      // For a ratio of "12/30" the scan stops at index 2, so the 24sp span covers "12" and "/30"
      // keeps the view's own text size.
      val spannableString = SpannableString(data.ratio)
      val absoluteSizeSpan = AbsoluteSizeSpan(DensityUtils2.spToPx(24f).toInt())
      // enlarge the part of the ratio before '/'
      val sData = data.ratio
      var i = 0
      val sLen = sData.length
      while (i < sLen) {
        if (sData[i] == '/') {
          break
        }
        i++
      }
      spannableString.setSpan(absoluteSizeSpan, 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      text = spannableString
    }

    nameView?.text = StringResources.getFormattedString(R.string.giftwall_user, data.username).toString()

    // Section 1 takes the completed list and section 2 takes the uncompleted list, and both are
    // passed to setNewData on every result.
    val weeklyStatementSection = GiftWallSection(1).apply {
      setCompletedSource(data.completed.list)
    }

    val totalSection = GiftWallSection(2).apply {
      setUnCompletedSource(data.uncompleted.list)
    }

    adapter.setNewData(listOf(weeklyStatementSection, totalSection)
    )

  }

  @SuppressLint("ResourceAsColor")
  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

  }

  override fun showLoading() {
  }

  override fun hideLoading() {
  }

  override fun toast(msg: String) {
  }

  override fun showError(errorMsg: String) {
  }
}

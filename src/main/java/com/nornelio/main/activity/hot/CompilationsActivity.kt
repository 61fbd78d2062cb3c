/*
 * Shows the live rooms of one hot collection in a two-column grid that CommonRefreshView fills
 * page by page. afterInit reads the collection from the launching intent, sets up the toolbar and
 * calls initView, which wires the data helper. In that helper, loadData fetches a page by
 * collection id, processData turns the reply's "list" field into LiveBean objects, and onRefreshSuccess
 * and onLoadMoreSuccess mirror the rooms into LiveBeanCache under "liveCollection". Tapping a room
 * passes that same key and the tapped position to LiveEnterPresenter. The activity is registered
 * with EventBus from afterInit until onDestroy, and a follow event reloads the grid.
 */
package com.nornelio.main.activity.hot

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import api.AnchorApi
import app.livechat.LiveBeanCache
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.adapter.RefreshAdapter
import com.nornelio.common.bean.HomeHotCollectionBean
import com.nornelio.common.custom.CommonRefreshView
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.http.HttpCallback
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.utils.JsonLog
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R
import com.nornelio.main.adapter.LiveDefaultAdapter
import com.nornelio.main.presenter.LiveEnterPresenter
import event.FollowEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CompilationsActivity : AbsActivity(), View.OnClickListener {
    /**
     * Lazy, so it is built on first use in initView, when the activity context is available.
     */
    private val mAdapter by lazy {
        LiveDefaultAdapter(
            activityContext
        )
    }
    /**
     * Set in afterInit. The title and every page request read it with !!, so the launching intent
     * must carry it, as Launcher.start does.
     */
    private var collectionBean: HomeHotCollectionBean? = null
    override fun getLayoutId2(): Int {
        return R.layout.activity_compolations
    }

    override fun afterInit() {
        // Balanced by unregister in onDestroy, so onFollowEvent receives events only while the
        // activity is alive.
        EventBus.getDefault().register(this)
        collectionBean = intent.getParcelableExtra("hotCollectionBean")
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Converts dp to pixels for the screen density; for example, 70dp at density 3 gives
        // 210px.
        toolbar.layoutParams.height = DensityUtils.dp2px(this, 70f).toInt()
        findViewById<ImageView>(R.id.simple_left_img).apply {
            visibility = View.VISIBLE
            setOnClickListener(this@CompilationsActivity)
        }
        findViewById<TextView>(R.id.simple_title).text = collectionBean!!.title
        initView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.simple_left_img -> finish()
        }
    }

    /**
     * Uses the same "liveCollection" key the data helper writes into LiveBeanCache and adds the
     * tapped grid position.
     */
    private fun onLiveItemClick(liveBean: LiveBean, position: Int) {
        collectLive(liveBean, "liveCollection", position)
    }

    private var presenter: LiveEnterPresenter? = null
    /**
     * The presenter is created on the first tap and reused for every later tap.
     */
    private fun collectLive(avLiveBean: LiveBean, key: String, clickPosition: Int) {
        if (presenter == null) {
            presenter = LiveEnterPresenter(activityContext)
        }
        presenter!!.setRoomAndEnter(avLiveBean, key, clickPosition)
    }

    private fun initView() {
        val customRefreshView = findViewById<CommonRefreshView>(R.id.refresh_view)
        customRefreshView.setEmptyLayoutId(R.layout.layout_no_data_default)
        customRefreshView.setLayoutManager(GridLayoutManager(activityContext, 2))
        customRefreshView.setItemDecoration(ItemDecoration(activityContext, 0, 5f, 0f).apply {
            setIncludeEdge(true)
        })
        mAdapter.setLoadListener { liveBean, clickPosition ->
            onLiveItemClick(
                liveBean,
                clickPosition
            )
        }
        customRefreshView.setDataHelper(object : CommonRefreshView.DataHelper2<LiveBean> {
            // Runs for a first page or a refresh. It stores a new copy of the list under
            // "liveCollection", which drops any pages cached earlier, and it switches between the
            // content and empty views.
            override fun onRefreshSuccess(list: List<LiveBean>, count: Int) {
                if (list.isNotEmpty()) {
                    findViewById<CommonRefreshView>(R.id.refresh_view).showContent()
                } else {
                    findViewById<CommonRefreshView>(R.id.refresh_view).showEmpty()
                }
                val cachedLiveList = ArrayList<LiveBean>()
                cachedLiveList.addAll(list)
                LiveBeanCache.getInstance().putLiveList("liveCollection", cachedLiveList)
            }

            override fun onLoadMoreSuccess(
                loadItemList: List<LiveBean>,
                count: Int
            ) {
                // Appends the next page to the cached list, or to a new list if nothing is cached,
                // so the cache grows in load order; for example, two pages of 20 leave 40 entries.
                val cachedLiveList = LiveBeanCache.getInstance().getLiveList("liveCollection") ?: ArrayList()
                cachedLiveList.addAll(loadItemList)
                LiveBeanCache.getInstance().putLiveList("liveCollection", cachedLiveList)
            }

            override fun onRefreshFailure() {

            }

            override fun onLoadMoreFailure() {

            }


            // p is the page number supplied by CommonRefreshView.
            override fun loadData(p: Int, httpCallback: HttpCallback) {
                AnchorApi.getLiveCollection(p, collectionBean!!.id.toInt(), httpCallback)
            }

            // Expects info[0] to be a JSON object with a "list" array. A non-empty response turns
            // load-more on. Empty info or malformed JSON yields an empty list, and the JSON error
            // is logged.
            override fun processData(info: Array<out String>): List<LiveBean> {
                if (info.isNotEmpty()) {
                    findViewById<CommonRefreshView>(R.id.refresh_view).setLoadMoreEnable(true)
                    try {
                        val list = info[0]
                        val jsonObject = JSON.parseObject(list)
                        val listStr = jsonObject.getString("list")
                        return JSON.parseArray(
                            listStr,
                            LiveBean::class.java
                        )
                    } catch (e: JSONException) {
                        JsonLog.logException("MainAttentionLiveVH:", e)
                    }
                }
                return ArrayList()
            }

            override fun getAdapter(): RefreshAdapter<LiveBean> {
                return mAdapter
            }
        })
        // Load-more stays off until processData sees a response; refresh() then requests the first
        // page.
        customRefreshView.setLoadMoreEnable(false)
        customRefreshView.refresh()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancels any pending request tagged "getCollection" before the activity is torn down.
        AnchorApi.cancel("getCollection")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowEvent(event: FollowEvent?) {
        // Reloads from the first page, which through onRefreshSuccess also replaces the cached room
        // list.
        findViewById<CommonRefreshView>(R.id.refresh_view).refresh()

    }


    companion object Launcher {
        /**
         * Stores the collection under the "hotCollectionBean" key that afterInit reads.
         */
        fun start(context: Context, collectionBean: HomeHotCollectionBean) {
            val intent = Intent(context, CompilationsActivity::class.java)
            intent.putExtra("hotCollectionBean", collectionBean)
            context.startActivity(intent)
        }
    }
}

/*
 * Builds the entertainment-center home feed, where each entity's item type chooses a section
 * layout and the binder that fills it. The banner (0), hot (3), party-room (5) and popular (6)
 * sections share one layout holding a banner and a nested RecyclerView, and type 4 uses a game-live
 * layout with its own horizontal list. Every bind creates a fresh layout manager and child adapter
 * from the entity's lists. Only the item decoration is kept across binds. Taps on "more" go to the
 * ActiveViewHolder given to setListener, with a section code: 0 for hot, 1 for party rooms, -1 for
 * popular.
 */
package com.nornelio.main.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoader
import app.livechat.LiveBeanCache
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nornelio.common.activity.WebViewActivity
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.live.bean.LiveBean
import com.nornelio.main.R
import com.nornelio.main.activity.MainActivity
import com.nornelio.main.activity.UserHomeDetailsActivity
import com.nornelio.main.bean.ECBannerBean
import com.nornelio.main.bean.EnterainmentCenterAdapterEntity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import callback.ActiveViewHolder
import picker.OnItemClickListener

class EntertainmentCenterAdapter(data: MutableList<EnterainmentCenterAdapterEntity>?) : BaseMultiItemQuickAdapter<EnterainmentCenterAdapterEntity, BaseViewHolder>(data) {

    /**
     * Types 3, 5 and 6 reuse the same hot-list layout and differ only in how convert fills it; the
     * banner (0) takes it too, for its banner view.
     */
    init {
        addItemType(0, R.layout.item_main_center_list_hot)
        addItemType(3, R.layout.item_main_center_list_hot)
        addItemType(5, R.layout.item_main_center_list_hot)
        addItemType(6, R.layout.item_main_center_list_hot)
        addItemType(4, R.layout.item_main_center_list_game_live)
    }

    override fun convert(helper: BaseViewHolder, entity: EnterainmentCenterAdapterEntity?) {
        // BaseMultiItemQuickAdapter derives the holder's view type from the entity's item type. A
        // type with no branch here binds nothing.
        when (helper.itemViewType) {
            0 -> convertBanner(helper, entity)
            4 -> convertGameLive(helper, entity)
            3 -> convertHot(helper, entity)
            5 -> convertHot(helper, entity, 1)
            6 -> convertPopular(helper, entity)
        }
    }

    private fun convertBanner(holder: BaseViewHolder, entity: EnterainmentCenterAdapterEntity?) {
        if (entity == null) return
        val banner = holder.getView<Banner<ECBannerBean, BannerImageAdapter<ECBannerBean>>>(R.id.banner)
        // A new banner adapter wrapping the entity's banner list is built on every bind.
        banner.setAdapter(object : BannerImageAdapter<ECBannerBean>(entity.banner) {
            override fun onBindView(holder: BannerImageHolder, data: ECBannerBean, position: Int, size: Int) {
                ImageLoader.loadPlainPlaceImage(mContext, data.banner, holder.imageView)
            }
        })
        banner.setOnBannerListener(object : OnBannerListener<ECBannerBean> {
            override fun OnBannerClick(bean: ECBannerBean?, position: Int) {
                // type "3" opens the user's home page, anything else opens the url
                if (bean?.type == "3") {
                    bean.uid?.let {
                        UserHomeDetailsActivity.start(mContext, it)
                    }
                } else WebViewActivity.openWithOptions(mContext, bean?.url, false)
            }
        })
        banner.isAutoLoop(true)
        banner.setIndicator(CircleIndicator(mContext), true)
        // Keeping every page off-screen preloads all banner images. The check keeps an empty list
        // from setting a limit of 0, which ViewPager2 rejects, and ensures the list is non-null
        // for the !! below.
        if (!entity.banner.isNullOrEmpty()) {
            banner.viewPager2.offscreenPageLimit = entity.banner?.size!!
        }
    }

    private fun convertGameLive(holder: BaseViewHolder, entity: EnterainmentCenterAdapterEntity?) {
        if (entity == null) return
        // Only the "more" text is registered as a child click, so taps on it reach the adapter's
        // item-child click listener, not the ActiveViewHolder.
        holder.addOnClickListener(R.id.tv_game_live_more)
        holder.setImageDrawable(R.id.view_line, ContextCompat.getDrawable(mContext, R.mipmap.ic_home_game))
        val rvGameLive = holder.getView<RecyclerView>(R.id.rv_game_live)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        val adapter = CenterGameLiveListAdapter(entity.gamelive)
        rvGameLive.layoutManager = linearLayoutManager
        rvGameLive.adapter = adapter
    }

    /**
     * Type 0 draws the hot-recommend title and global icon, and 1 draws the party-room title and
     * voice icon. A null type is treated as 0 both for the "more" code and for the child adapter.
     */
    private fun convertHot(helper: BaseViewHolder, data: EnterainmentCenterAdapterEntity?, type: Int? = 0) {
        if (data == null) return
        helper.getView<View>(R.id.view_more).setOnClickListener {
            // The section code sent is the type itself, for example 1 for the type-5 section.
            listener?.onMoreClick(type ?: 0)
        }
        if (type == 1) {
            helper.setText(R.id.tv_title, mContext.getString(R.string.hot_partyroom))
            helper.setImageDrawable(R.id.view_line, ContextCompat.getDrawable(mContext, R.mipmap.ic_home_voice))
        } else {
            helper.setImageDrawable(R.id.view_line, ContextCompat.getDrawable(mContext, R.mipmap.ic_home_gloabl))
            helper.setText(R.id.tv_title, mContext.getString(R.string.hot_recommend))
        }
        val rvHot = helper.getView<RecyclerView>(R.id.rv_hot)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        val adapter = CenterHotListAdapter(data.hot, type ?: 0)
        rvHot.layoutManager = linearLayoutManager
        rvHot.adapter = adapter
    }

    private fun convertPopular(helper: BaseViewHolder, entity: EnterainmentCenterAdapterEntity?) {
        if (entity == null) return
        helper.getView<View>(R.id.view_more).setOnClickListener {
            listener?.onMoreClick(-1)
        }
        val rvHot = helper.getView<RecyclerView>(R.id.rv_hot)
        helper.setText(R.id.tv_title, mContext.getString(R.string.popular_live))

        // Recycled holders keep their decorations, so the decoration is added only once per
        // RecyclerView. Adding it on every bind would stack the spacing.
        if (rvHot.getItemDecorationCount() <= 0) {
            val itemDecoration = ItemDecoration(mContext, 0, 5f, 0f)
            itemDecoration.setIncludeEdge(true)
            rvHot.addItemDecoration(itemDecoration)
        }

        helper.setImageDrawable(R.id.view_line, ContextCompat.getDrawable(mContext, R.mipmap.ic_home_hot))
        // Popular lives are laid out in a two-column vertical grid, unlike the horizontal lists of
        // the other sections.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        val adapter = MainHomeRecommendAllAdapter(mContext)
        rvHot.layoutManager = gridLayoutManager
        rvHot.adapter = adapter
        // On a click, the live is found by uid in the cached "liveHome" list so that playback can
        // start at that index. Nothing happens when the bean or the cached list is null, or when
        // the context is not MainActivity.
        adapter.setLoadListener(OnItemClickListener<LiveBean> { bean, _ ->
            // position of the clicked live in the cached home list
            var position = 0
            val list = LiveBeanCache.getInstance().getLiveList("liveHome")
            if (bean != null && list != null) {
                // The first matching uid wins: with matches at indices 2 and 5 the live opens at
                // 2. If no uid matches, the position stays 0.
                for (i in list.indices) {
                    if (list[i].uid == bean.uid) {
                        position = i
                        break
                    }
                }

                if (mContext is MainActivity) {
                    (mContext as MainActivity).enterLive(bean, "liveHome", position)
                }
            }

        })

        // The grid is filled from the same hot list the hot sections read.
        adapter.setItems(entity.hot)
    }

    /**
     * Click lambdas read this field only when tapped, so a listener set after binding still
     * receives taps. While it is null, "more" taps are dropped.
     */
    private var listener: ActiveViewHolder? = null
    fun setListener(listener: ActiveViewHolder) {
        this.listener = listener
    }
}

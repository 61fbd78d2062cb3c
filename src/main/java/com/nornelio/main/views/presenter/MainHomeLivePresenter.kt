/*
 * Presenter for the home live list. loadLives requests one page of hot lives from HomeApi and
 * reports the loading state, a retry request or the result to the attached PlayerInfoCallback.
 * setRecyclerViewConfig wires a two-column grid and the refresh layout for that list. Every view
 * call goes through getView()?, so responses that arrive with no view attached are dropped.
 */
package com.nornelio.main.views.presenter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.nornelio.common.base.basemvp.BasePresenter
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.http.HttpCallback
import com.nornelio.main.adapter.MainHomeRecommendAllAdapter

import app.home.net.HomeApi
import callbacks.PlayerInfoCallback

class MainHomeLivePresenter : BasePresenter<PlayerInfoCallback>() {

    private val model by lazy { HomeApi() }

    fun loadLives(page: Int, pageSize: Int) {
        getView()?.showLoading()
        // On error the view hides loading and is asked to retry; on success, info is forwarded
        // unchanged, possibly null.
        model.fetchHot(page, pageSize, object : HttpCallback() {
            override fun onError() {
                super.onError()
                getView()?.apply {
                    hideLoading()
                    onRetry()
                }
            }

            override fun onSuccess(code: Int, msg: String?, info: Array<String>?) {
                getView()?.apply {
                    hideLoading()
                    onInfoReceived(info)
                }
            }
        })
    }

    fun setRecyclerViewConfig(
        mContext: Context, mRecyclerView: RecyclerView,
        mAdapter: MainHomeRecommendAllAdapter, mRefreshLayout: SmartRefreshLayout
    ) {
        val decoration = ItemDecoration(mContext, 0, 5f, 0f)
        decoration.setDecorationFlag(true)
        mRecyclerView.addItemDecoration(decoration)
        val manager = GridLayoutManager(mContext, 2)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Layout types 5 and 0 take one of the two spans, so two such items share a row; any
            // other type, for example 3, fills both columns.
            override fun getSpanSize(position: Int): Int {
                val type = mAdapter.getItemLayoutType(position)
                return if (type == 5 || type == 0) {
                    1
                } else 2
            }
        }

        mRecyclerView.layoutManager = manager
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setEnableLoadMore(true)
        mRecyclerView.adapter = mAdapter
        getView()?.onCleared()
    }
}

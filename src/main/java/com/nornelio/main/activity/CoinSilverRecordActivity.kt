/*
 * Shows a paged list of silver-coin records filtered by the "silver_record_type" intent extra. The
 * extra chooses the title and is also sent with every page request, so one screen serves several
 * kinds of record. A JavaCommonRefreshView drives the loading. Its DataHelper object supplies the
 * adapter, fetches each page through CoinApi with a page size of 20, and parses the response text
 * into CoinSilverRecord items. Loading starts with initData once the helper is set, and the
 * "getSilverGiveRecord" request is cancelled on destroy.
 */
package com.nornelio.main.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.adapter.RefreshAdapter
import com.nornelio.common.custom.JavaCommonRefreshView
import com.nornelio.common.http.java.JavaHttpCallback
import com.nornelio.common.utils.Logger
import com.nornelio.main.R
import com.nornelio.main.adapter.CoinSilverRecordAdapter
import com.nornelio.main.bean.CoinSilverRecord
import api.CoinApi

/**
 * 银币赠送记录
 */
class CoinSilverRecordActivity : AbsActivity() {
    /**
     * Built by the helper's getAdapter on its first call and reused after that, so the refresh
     * view always receives the same adapter instance.
     */
    private var adapter: CoinSilverRecordAdapter? = null
    private lateinit var rvRecord: JavaCommonRefreshView

    override fun getLayoutId2(): Int {
        return R.layout.activity_coin_silver_give_record
    }

    override fun initData2(savedInstanceState: Bundle?) {
        super.initData2(savedInstanceState)
        // May be null. A null value gives the consume-record title and is passed unchanged as the
        // type in every page request.
        val type = intent.getStringExtra("silver_record_type")
        if (type == null) {
            super.setTitleText(resources.getString(R.string.consume_record))
        } else {
            // Any unrecognised non-null value falls back to the balance-record title. For example,
            // "OTHER" shows balance_record but is still sent as the request type.
            when (type) {
                "SYSTEM_GIFT" -> super.setTitleText(resources.getString(R.string.coin_system_give))
                "FRIEND_GIFT" -> super.setTitleText(resources.getString(R.string.coin_silver_record))
                "GAME_REWORD" -> super.setTitleText(resources.getString(R.string.coin_game_reword))
                "EXCHANGE" -> super.setTitleText(resources.getString(R.string.coin_exchange_record))
                "GAME_CONSUME" -> super.setTitleText(resources.getString(R.string.coin_game_consume))
                else -> super.setTitleText(resources.getString(R.string.balance_record))
            }
        }
        rvRecord = findViewById(R.id.rv_silver_record)
        rvRecord.setEmptyLayoutId(R.layout.layout_no_data_default)
        rvRecord.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        rvRecord.setDataHelper(object : JavaCommonRefreshView.DataHelper<CoinSilverRecord> {

            override fun getAdapter(): RefreshAdapter<CoinSilverRecord> {
                // qualified so the activity's field is used, not this object's getter
                if (this@CoinSilverRecordActivity.adapter == null) {
                    this@CoinSilverRecordActivity.adapter = CoinSilverRecordAdapter(this@CoinSilverRecordActivity)
                }
                return this@CoinSilverRecordActivity.adapter!!
            }

            override fun onRefreshFailure() {

            }

            override fun onLoadMoreFailure() {

            }

            override fun onRefreshSuccess(list: List<CoinSilverRecord>?, page: Int) {

            }

            override fun onLoadMoreSuccess(list: List<CoinSilverRecord>?, page: Int) {

            }

            // The refresh view supplies the page number. Each request asks for 20 records of the
            // extra's type and passes the given callback straight to CoinApi.
            override fun loadData(page: Int, callback: JavaHttpCallback?) {
                CoinApi.getSilverGiveRecord(page, 20, type, callback)
            }

            // Expects a JSON object whose "result" field holds an array of records. A null input,
            // a missing "result" field or any parse exception all produce an empty list, so this
            // never returns null. Parse failures are only written to the debug log.
            override fun processData(result: String?): List<CoinSilverRecord> {
                result?.run {
                    try {
                        val temp = JSON.parseObject(result)
                        temp.getString("result")?.let {
                            return JSON.parseArray(it, CoinSilverRecord::class.java)
                        }
                    } catch (e: Exception) {
                        Logger.logDebug("银币记录类型转换失败:${e.message}")
                    }
                    return arrayListOf()
                }?: return arrayListOf()
            }

        })
        // Called last, so the layout manager, the empty layout and the data helper are all set
        // before the first load.
        rvRecord.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        CoinApi.cancel("getSilverGiveRecord")
    }


}

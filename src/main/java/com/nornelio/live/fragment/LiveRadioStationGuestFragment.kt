/*
 * Lists the guests of a live radio-station room and, depending on the host activity, lets a viewer
 * or the anchor act on each guest. newInstance stores the room type and the guest list in the
 * fragment's arguments. initView reads them back, builds the adapter for that room type and
 * connects item-child clicks to methods on the host activity. setGuestList replaces the list
 * later, and updateGuestList switches between the list and the empty-state text.
 */
package com.nornelio.live.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornelio.common.base.BaseFragment
import com.nornelio.common.custom.ItemDecoration
import com.nornelio.common.utils.DialogHelper
import com.nornelio.common.utils.ResourceUtils
import com.nornelio.live.LiveRoomType
import com.nornelio.live.R
import com.nornelio.live.activity.LiveActivity
import com.nornelio.live.activity.LiveAnchorActivity
import com.nornelio.live.adapter.LiveRadioStationGuestAdapter
import com.nornelio.live.bean.RadioStationGuestBean
import java.io.Serializable

class LiveRadioStationGuestFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null

    private var adapter: LiveRadioStationGuestAdapter? = null
    private var goodNum: String? = null
    private var liveUid: String? = null
    private var roomId: String? = null
    /**
     * The radio-station room type is the default when no argument supplies one.
     */
    private var liveRoomType: Int? = LiveRoomType.RADIO_STATION.getValue()
    private val guestList: MutableList<RadioStationGuestBean> = mutableListOf()


    private var dismissListener: () -> Unit = {}
    override fun getLayoutId(): Int {
        return R.layout.fragment_live_re_guest
    }

    override fun initView(view: View) {
        recyclerView = view.findViewById(R.id.fragment_live_re_rv)
        emptyView = view.findViewById(R.id.tv_no_data)
        // newInstance never writes these three keys, so they stay null for fragments created
        // through it.
        goodNum = arguments?.getString("goodNum")
        liveUid = arguments?.getString("liveUid")
        roomId = arguments?.getString("roomid")
        liveRoomType = arguments?.getInt("liveRoomType", LiveRoomType.RADIO_STATION.getValue())

        // The cast is unchecked. A non-empty list replaces guestList, while an empty one leaves
        // guestList as it was.
        val list = arguments?.getSerializable("list") as List<RadioStationGuestBean>
        if (list.isNotEmpty()) {
            guestList.clear()
            guestList.addAll(list)
        }
        emptyView?.text = ResourceUtils.getString(R.string.no_guest)
        adapter = LiveRadioStationGuestAdapter(liveRoomType)
        // Each action runs only when the host is the matching activity type. In any other host,
        // the click does nothing.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // In a LiveActivity this sets the room notice from the guest's uid, then calls
                // dismissListener so the container can close.
                R.id.item_radio_station_um_fa -> {
                    val ctx = context
                    if (ctx is LiveActivity) {
                        ctx.setRoomNotice(guestList[position].uid)
                        dismissListener.invoke()
                    }
                }

                // Anchor side: asks for confirmation before calling rejectPkInvitation with the
                // guest's uid. A 12-character nickname shows as its first 10 characters followed
                // by "...".
                R.id.item_radio_station_um_right_iv -> {
                    val ctx = context
                    if (ctx is LiveAnchorActivity) {
                        // Shorten long nicknames to 10 characters for the confirm dialog
                        val curNickName =
                            if (guestList[position].userNicename.length > 10) guestList[position].userNicename.substring(
                                0,
                                10
                            ) + "..." else guestList[position].userNicename
                        val guestUid = guestList[position].uid
                        DialogHelper.showConfirmMessageDialog(
                            ctx,
                            ResourceUtils.getFormattedString(R.string.anchor_hang_up_title, curNickName)
                        ) { _, _ ->
                            (context as LiveAnchorActivity).rejectPkInvitation(guestUid)
                        }
                    }
                }

                // Anchor side: accepts the guest's invitation at once, with no confirmation.
                R.id.item_radio_station_um_left_iv -> {
                    val ctx = context
                    if (ctx is LiveAnchorActivity) {
                        ctx.acceptPkInvitation(guestList[position].uid)
                    }
                }
            }
        }
        // Builds a vertical list whose decoration adds only offsets (5f) between rows.
        recyclerView?.let {
            val decoration = ItemDecoration(it.context, 0, 5f, 0f)
            decoration.setOffsetsOnly(true)
            it.addItemDecoration(decoration)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // Sets the starting visibility of the list and the empty-state text, including when no
        // guests were passed in.
        updateGuestList(guestList)
    }

    fun setDismissListener(dismissListener: () -> Unit) {
        this.dismissListener = dismissListener
    }

    /**
     * Unlike initView, an empty list is applied here and shows the empty-state text. Before
     * initView the adapter and views are still null, so only guestList changes.
     */
    fun setGuestList(list: List<RadioStationGuestBean>) {
        guestList.clear()
        guestList.addAll(list)
        updateGuestList(guestList)
    }

    /**
     * Hands the list to the adapter, then shows the empty text and hides the RecyclerView when
     * there are no guests, or the other way round.
     */
    private fun updateGuestList(list: List<RadioStationGuestBean>) {
        adapter?.setNewData(list)
        if (list.isEmpty()) {
            emptyView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        }
    }

    override fun lazyLoad() {}

    companion object {
        /**
         * A null room type falls back to radio station. The list must be a Serializable type, such
         * as ArrayList; otherwise the cast throws ClassCastException.
         */
        fun newInstance(
            liveRoomType: Int?,
            list: List<RadioStationGuestBean>
        ): LiveRadioStationGuestFragment {
            val fragment = LiveRadioStationGuestFragment()
            val bundle = Bundle()

            bundle.putInt("liveRoomType", liveRoomType ?: LiveRoomType.RADIO_STATION.getValue())
            bundle.putSerializable("list", list as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This map is emptied whenever the fragment's view is destroyed.
     */
    private val viewCache2: MutableMap<Int, View> = mutableMapOf()

    override fun clearViewCache() {
        super.clearViewCache()
        viewCache2.clear()
    }

    /**
     * @see Fragment.onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

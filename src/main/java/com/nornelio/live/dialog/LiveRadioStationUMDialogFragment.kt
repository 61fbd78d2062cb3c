/*
 * Shows a bottom-anchored dialog with three tabbed pages (wait, invite and guest), which a
 * ViewPager2 pages through and a TabLayoutMediator ties to the TabLayout. onActivityCreated reads
 * the launch arguments, builds the page fragments, wires each page's dismiss callback to close the
 * whole dialog and then attaches the tabs. Tab references captured while the tabs are configured
 * let later callbacks rewrite the wait and guest titles with counts. setGuests filters the current
 * user out of the guest list and hands the result to the guest page. A count set before the tabs
 * exist is kept and applied once they are built.
 */
package com.nornelio.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nornelio.common.CommonAppConfig
import com.nornelio.common.dialog.AbsDialogFragment
import com.nornelio.common.utils.DensityUtils2
import com.nornelio.common.utils.StringResources
import com.nornelio.live.R
import com.nornelio.live.bean.RadioStationGuestBean
import com.nornelio.live.fragment.LiveRadioStationGuestFragment
import com.nornelio.live.fragment.LiveRadioStationUserManagementFragment

class LiveRadioStationUMDialogFragment : AbsDialogFragment() {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    /**
     * Assigned only by configureTab for position 0, so it stays null until the mediator is
     * attached.
     */
    var waitTab: TabLayout.Tab? = null
        private set
    private var guestTab: TabLayout.Tab? = null
    /**
     * Holds the last guest count so that the guest tab title can be set at the end of
     * onActivityCreated, even when setGuests ran before the tabs existed.
     */
    private var guestCount = 0

    private var waitFragment: LiveRadioStationUserManagementFragment? = null
    private var inviteFragment: LiveRadioStationUserManagementFragment? = null
    private var guestFragment: LiveRadioStationGuestFragment? = null
    /**
     * Cleared and refilled on every setGuests call; its current contents go to the guest page when
     * that page is created.
     */
    private val guests: MutableList<RadioStationGuestBean> = arrayListOf()

    /**
     * The list index matches the page position (0 wait, 1 invite, 2 guest), and configureTab and
     * the count suffixes rely on that order.
     */
    val titles = listOf(StringResources.getString(R.string.wait), StringResources.getString(R.string.voice_invite), StringResources.getString(R.string.guest))

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_rs_user_management
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These values are null only when no arguments were set; Bundle.getInt returns 0 for a
        // missing key.
        val uid = arguments?.getString("goodnum")
        val liveUid = arguments?.getString("liveUid")
        val streamId = arguments?.getString("roomid")
        val position = arguments?.getInt("showType")
        val liveRoomType = arguments?.getInt("liveRoomType")

        val site = arguments?.getInt("site")
        tabLayout = findViewById(R.id.dialog_live_rs_um_tabLayout)
        viewPager = findViewById(R.id.dialog_live_rs_um__viewpager2)
        val closeBtn = findViewById<ImageView>(R.id.dialog_live_rs_um_close)
        closeBtn.setOnClickListener(View.OnClickListener { closeDialog(it) })

        viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val fragmentList = arrayListOf<Fragment>()
        // Builds the pages in order, so that the page for index n lands at position n - 1,
        // matching the titles.
        for (index in 1 until 4) {
            when (index) {
                1 -> {
                    // The wait and invite pages use the same fragment class and differ only in the
                    // fourth argument, 0 here and 1 for invite.
                    waitFragment =
                        LiveRadioStationUserManagementFragment.newInstance(
                            uid,
                            liveUid,
                            streamId,
                            0,
                            site ?: 0,
                            liveRoomType
                        )
                    // Rewrites the wait tab title every time the page reports a new user list; an
                    // empty list gives titles[0] followed by "(0)".
                    waitFragment!!.setOnUserChangeListener { userList ->
                        if (userList.isEmpty()) {
                            waitTab?.text = titles[0] + "(0)"
                        } else {
                            waitTab?.text = titles[0] + "(${userList})"
                        }
                    }

                    // A dismiss request from inside the page closes this whole dialog.
                    waitFragment!!.setOnDismissListener {
                        dismiss()
                    }

                    fragmentList.add(waitFragment!!)
                }

                2 -> {
                    inviteFragment =
                        LiveRadioStationUserManagementFragment.newInstance(
                            uid,
                            liveUid,
                            streamId,
                            1,
                            site ?: 0,
                            liveRoomType,
                        )
                    inviteFragment!!.setOnDismissListener {
                        dismiss()
                    }
                    fragmentList.add(inviteFragment!!)
                }

                3 -> {
                    guestFragment =
                        LiveRadioStationGuestFragment.newInstance(liveRoomType, guests)
                    guestFragment!!.setDismissListener {
                        dismiss()
                    }
                    fragmentList.add(guestFragment!!)
                }

            }
        }

        // Returns the prebuilt instances from fragmentList instead of creating a new fragment on
        // each call.
        viewPager?.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }
        viewPager?.offscreenPageLimit = 1
        // attach() calls configureTab for each position, and waitTab and guestTab are only set
        // after this point.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
            configureTab(tab, position)
        }.attach()
        // showType picks the first page shown; for example, 2 opens the guest page.
        if (position != null) {
            viewPager?.currentItem = position
        }
        guestTab?.text = titles[2] + "($guestCount)"
    }

    /**
     * Sets the tab title from titles and keeps the wait and guest tabs so that their counts can be
     * updated later.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
        when (position) {
            0 -> {
                waitTab = tab
            }

            2 -> {
                guestTab = tab
            }
        }
    }

    /**
     * For example, three guests that include the current user leave two, and the guest title ends
     * in "(2)". A null or empty list gives a count of 0.
     */
    fun setGuests(guestList: List<RadioStationGuestBean>?) {
        guests.clear()
        var count = 0
        if (guestList?.isNotEmpty() == true) {
            // Leave out the current user
            guests.addAll(guestList.filter {
                // Entries with a null uid are dropped as well as the current user's own entry.
                it?.uid != null && !it?.uid.equals(CommonAppConfig.getInstance().getUserId())
            })
            count = guests.size
        }
        guestCount = count
        guestFragment?.setGuestList(guests)
        guestTab?.text = titles[2] + "($guestCount)"
    }

    private fun closeDialog(view: View) {
        dismiss()
    }

    /**
     * Makes the dialog full width and 400 dp high, anchors it to the bottom and applies the
     * bottom-to-top animation style.
     */
    override fun setWindowAttributes(window: Window?) {
        window?.setWindowAnimations(R.style.bottomToTopAnim)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = DensityUtils2.dp2px(400)
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
    }

    /**
     * Lets the dialog be cancelled.
     */
    override fun canCancel(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

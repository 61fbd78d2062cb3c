/*
 * Builds a screen with a ViewPager of two empty full-size FrameLayout pages and a MagicIndicator
 * whose CommonNavigator shows two formatted tab titles. afterInit finds the views, fills
 * pageLayouts and hands it to ViewPagerAdapter, then gives the navigator a NavigatorAdapter. That
 * adapter calls back into createTitleView for each title and supplies a GradientPagerIndicator.
 * Title clicks move the pager and record the chosen tab in selectedTab, calling onTabSelected only
 * when the tab changes.
 */
package com.nornelio.main.activity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.nornelio.common.activity.AbsActivity
import com.nornelio.common.adapter.ViewPagerAdapter
import com.nornelio.common.utils.DensityUtils
import com.nornelio.common.views.GradientPagerIndicator
import com.nornelio.main.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class UserGuardActivity : AbsActivity() {

    /**
     * Filled once in afterInit before the adapter is created, since ViewPagerAdapter receives this
     * list.
     */
    private val pageLayouts = ArrayList<FrameLayout>()
    private lateinit var indicator: MagicIndicator
    private lateinit var viewPager: ViewPager
    /**
     * Index of the tab last chosen by a title click; it starts at 0, so a first click on tab 0
     * changes nothing.
     */
    private var selectedTab = 0

    override fun getLayoutId2(): Int {
        return R.layout.activity_user_guard
    }

    override fun afterInit() {
        indicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.vp_pager)

        // Keeps two pages on each side of the current one, so both pages stay
        // alive.
        viewPager.offscreenPageLimit = 2
        for (i in 0 until 2) {
            val page = FrameLayout(activityContext)
            page.layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            pageLayouts.add(page)
        }
        viewPager.adapter = ViewPagerAdapter(pageLayouts)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Each title is a string resource formatted with a number (10 and 15), using the default
        // locale.
        val titles = arrayOf(
            String.format(resources.getString(R.string.live_guard_my), 10),
            String.format(resources.getString(R.string.live_guard_vj), 15)
        )
        val commonNavigator = CommonNavigator(activityContext)
        // The adapter holds the activity so the title views it builds can reach viewPager and
        // selectedTab.
        commonNavigator.adapter = NavigatorAdapter(titles, this)
        indicator.navigator = commonNavigator
        ViewPagerHelper.bind(indicator, viewPager)
    }

    private fun onTabSelected(titlePos: Int) {
    }

    private fun createTitleView(context: Context?, titles: Array<String>, index: Int): IPagerTitleView {
        val titleView = SimplePagerTitleView(context)
        titleView.normalColor = -0x66000001
        titleView.selectedColor = -0xFFFFFF
        titleView.text = titles[index]
        titleView.textSize = 14f
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        titleView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Half the screen width less dpToPx(12); for example, a screen width of 1080 and a
        // dpToPx(12) of 36 give 504.
        titleView.width = DensityUtils.getScreenWidth(this@UserGuardActivity) / 2 - DensityUtils.dpToPx(12)
        titleView.height = DensityUtils.dpToPx(25)
        // The pager item is set first, even when the tab is already selected; only a change of tab
        // updates selectedTab and calls onTabSelected, and any index other than 0 counts as tab 1.
        titleView.setOnClickListener {
            viewPager.currentItem = index
            if (index == 0 && selectedTab == 0) return@setOnClickListener else if (index == 1 && selectedTab == 1) return@setOnClickListener
            if (index == 0) {
                selectedTab = 0
                onTabSelected(0)
            } else {
                selectedTab = 1
                onTabSelected(1)
            }
        }
        return titleView
    }

    private class NavigatorAdapter(private val titles: Array<String>, private val activity: UserGuardActivity) : CommonNavigatorAdapter() {

        /**
         * Returns titles.size, so the navigator shows one title for each of the two pager pages.
         */
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
            return activity.createTitleView(context, titles, index)
        }

        override fun getIndicator(context: Context?): IPagerIndicator {
            // A new indicator is configured on each call of b, with sizes from dpToPx and two
            // gradient colors.
            val indicator = GradientPagerIndicator(context)
            indicator.setMode(2)
            indicator.setXOffset(DensityUtils.dpToPx(10).toFloat())
            indicator.setRoundRadius(DensityUtils.dpToPx(2).toFloat())
            indicator.setLineWidth(DensityUtils.dpToPx(29).toFloat())
            indicator.setLineHeight(DensityUtils.dpToPx(5).toFloat())
            indicator.setGradientColors(-0xea2c12, -0xde1b2e)
            return indicator
        }
    }

    companion object
}

/*
 * Shows a bottom sheet with two swipeable pages of audience lists for a live room, one under the
 * viewers title and one under the noble title. onActivityCreated reads liveUid, roomId and
 * live_num from the arguments and builds a tab strip whose title views are captured into fields.
 * It then creates two list fragments that get the same arguments plus a type of "1" or "2". Both
 * fragments report back through one shared callback. That callback relabels the tabs with counts,
 * jumps to the second page when its count is non-zero, closes the sheet, or forwards user taps to
 * the listener given through setListener.
 */
package com.nornelio.live.views;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.nornelio.common.adapter.ViewPagerFragmentAdapter;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.MyViewPager;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.ResourceUtils;
import com.nornelio.common.views.GradientPagerIndicator;
import com.nornelio.live.R;
import com.nornelio.live.fragment.LiveAudienceListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import ui.pager.MagicIndicatorBinder;

/**
 * 查看用户
 */
public class LiveUserIconFragmentDialog extends AbsDialogFragment
{

    /**
     * Tab captions, indexed by page position; getCount and createTitleView read this array, so its
     * length fixes the number of tabs, and the same array is handed to the pager adapter.
     */
    private String[] titles = {ResourceUtils.getString(R.string.viewers), ResourceUtils.getString(R.string.noble)};
    private CommonNavigator navigator;
    private MagicIndicator magicIndicator;
    private MyViewPager viewPager;
    private String liveUid;
    private String roomId;
    private String liveNum;
    private ImageView topBg;
    /**
     * Receives user taps forwarded from both list fragments; the callbacks call it with no null
     * check, so setListener has to run before a user row can be tapped.
     */
    OnUserActionListener listener;
    /**
     * Set by createTitleView for position 0 and read by the count callback and the page listener;
     * it stays null until the navigator has built its titles.
     */
    SimplePagerTitleView viewersTitle;
    /**
     * Title view for position 1, kept so onCountChanged can append the noble count to it.
     */
    SimplePagerTitleView nobleTitle;


    public void setListener(OnUserActionListener listener)
    {
        this.listener = listener;
    }


    @Override
    protected int getDialogStyle()
    {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_live_user;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Any missing argument leaves its field null, and that null is forwarded unchanged to both
        // fragments below.
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            liveUid = bundle.getString("liveUid");
            roomId = bundle.getString("roomId");
            liveNum = bundle.getString("live_num");

        }
        topBg= findViewById(R.id.iv_bg_top);
        magicIndicator = findViewById(R.id.magicindicator);
        viewPager = findViewById(R.id.viewpager);

        navigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the strip instead of sizing each to its
        // text.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter()
        {
            @Override
            public int getCount()
            {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context)
            {
                // The indicator is a rounded 35dp by 2dp bar filled with a gradient between the
                // two colors, offset 10dp horizontally and 5dp vertically; every size goes through
                // dp() so it scales with screen density.
                GradientPagerIndicator indicator = new GradientPagerIndicator(context);
                indicator.setMode(2);
                indicator.setXOffset(DensityUtils2.dp(10));
                indicator.setYOffset(DensityUtils2.dp(5));
                indicator.setRoundRadius(DensityUtils2.dp(3));
                indicator.setLineWidth(DensityUtils2.dp(35));
                indicator.setLineHeight(DensityUtils2.dp(2));
                indicator.setGradientColors(
                        ContextCompat.getColor(mContext, R.color.color_F6D5A4),
                        ContextCompat.getColor(mContext, R.color.color_FFC66E));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position)
            {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Position 0 is the viewers tab and every other position is the noble tab; with
                // two titles each view is captured once, and if the titles are rebuilt, the
                // captured references are replaced.
                if (position==0){
                    viewersTitle=simplePagerTitleView;
                }else {
                    nobleTitle=simplePagerTitleView;
                }
                simplePagerTitleView.setText(titles[position]);
                simplePagerTitleView.getPaint();
                simplePagerTitleView.setPadding(10,0,10,0);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FFC66E));

                // Tapping a title only moves the pager; the binder set up at the end keeps the
                // indicator in step with the page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        List<Fragment> fragments = new ArrayList<>();

        // i takes the values 1 and 2, so the fragment on page 0 gets type "1" and the one on page
        // 1 gets type "2"; this page order has to match the titles array.
        for (int i = 1; i < 3; i++)
        {
            LiveAudienceListFragment fragment = new LiveAudienceListFragment();
            fragment.setListener(new LiveAudienceListFragment.AudienceListListener()
            {
                @Override
                public void onUserIdClick(String toUid)
                {
                    listener.onUserClick(toUid);
                }

                @Override
                public void onUserClick(UserBean userBean)
                {
                    listener.onUserInfo(userBean);
                }

                // Either fragment may report here, and the value becomes the viewers caption, e.g.
                // total "12" shows the viewers string followed by "(12)"; nothing happens while
                // the title view does not exist yet.
                @Override
                public void onTotalChanged(String total)
                {
                    if(viewersTitle!=null){
                        viewersTitle.setText(ResourceUtils.getString(R.string.viewers)+"("+total+")");
                    }
                }

                @Override
                public void onCountChanged(String total)
                {
                    // The compare is on the string, so only the exact text "0" keeps the current
                    // page; any other count switches to the noble page.
                    if (!total.equals("0")){
                        viewPager.setCurrentItem(1);
                    }

                    if(nobleTitle!=null){
                        nobleTitle.setText(ResourceUtils.getString(R.string.noble)+"("+total+")");
                    }


                }

                @Override
                public void onNobleOpenClick() {
                    //直接关闭当前弹窗
                    dismiss();
                }
            });
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putString("liveUid", liveUid);
            fragmentArgs.putString("roomId", roomId);
            fragmentArgs.putString("live_num", liveNum);
            fragmentArgs.putString("type", i + "");
            fragment.setArguments(fragmentArgs);
            fragments.add(fragment);
        }
        // The fragments list and the titles array are given to the adapter in the same order, so
        // page i shows fragment i with caption i.
        ViewPagerFragmentAdapter viewPagerAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles);

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCanScroll(true);
        // A limit of 2 keeps both pages' fragments created, so each one's count callbacks can
        // arrive whichever page is on screen.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Page 0 puts the bg_tv_cancel drawable behind the top and gives the viewers title
                // a black unselected color; page 1 uses the audience top image and a white
                // unselected color. The selected color is reapplied in both cases, and the noble
                // title's colors never change here.
                if (position==0){
                    topBg.setBackgroundResource(R.drawable.bg_tv_cancel);
                    viewersTitle.setNormalColor(getResources().getColor(R.color.black));
                }else {
                    topBg.setBackgroundResource(R.mipmap.ic_live_audience_top_bg);
                    viewersTitle.setNormalColor(getResources().getColor(R.color.white));
                }
                viewersTitle.setSelectedColor(getResources().getColor(R.color.color_FFC66E));
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Binding comes last, after the adapter is set, so pager scrolling and selection drive the
        // indicator's position.
        MagicIndicatorBinder.bindViewPager(magicIndicator, viewPager);

    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected boolean canCancel()
    {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window)
    {
        // The sheet spans the full width, is 466dp tall and sits at the bottom, sliding in with
        // bottomToTopAnim. ADJUST_NOTHING stops it resizing when a keyboard opens, and
        // setAttributes applies the edited params.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils2.dp(466);
        params.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setAttributes(params);
    }


    /**
     * 此接口是规定点击头像事件
     */
    public interface OnUserActionListener
    {
        /**
         * Carries only the tapped user's id, forwarded from the fragments' onUserIdClick.
         */
        void onUserClick(String toUid);
        /**
         * Carries the whole user record, forwarded from the fragments' onUserClick.
         */
        void onUserInfo(UserBean userBean);
    }

}

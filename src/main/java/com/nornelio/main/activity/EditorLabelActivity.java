/*
 * Lets the user pick profile labels for a class id, which is the intent extra or, if that is
 * empty, the current user id. The server's first label group becomes the chosen-labels list, shown
 * flex-wrapped in the RecyclerView. The remaining groups become ViewPager pages whose
 * LabelHolderView is built lazily on first view. selectedIds keeps the chosen ids in order, and
 * labelPageIndex maps a label name to the page it came from, so removing it can uncheck it there.
 * Label clicks return through the OnLabelClickListener callbacks, and the right button sends the
 * ids and finishes with RESULT_OK.
 */
package com.nornelio.main.activity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.adapter.ViewPagerAdapter;
import com.nornelio.common.bean.ImpressBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.common.utils.PagerIndicatorFactory;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.bean.LabelBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.LabelChildAdapter;
import com.nornelio.main.views.LabelHolderView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import event.LabelChangedEvent;

import api.LiveApi;
import api.AnchorApi;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

public class EditorLabelActivity extends AbsActivity implements LabelChildAdapter.OnLabelClickListener {
    /**
     * Owner of the labels, sent to both getUserLabel and setUserLabel.
     */
    private String classId;
    /**
     * Submit button; it stays hidden until a label response parses.
     */
    private View tvRight;
    protected ViewPager viewPager;
    protected MagicIndicator indicator;
    protected List<FrameLayout> pageLayouts;
    /**
     * One slot per pager page, filled lazily by loadPage; a null slot means that page's view was
     * never built.
     */
    protected LabelHolderView[] pageViews;
    /**
     * Group 0 is removed in initView, so index i here matches pager page i.
     */
    private List<LabelBean> labelGroups;
    private RecyclerView recyclerView;
    private LabelChildAdapter childAdapter;
    /**
     * Ids of the chosen labels in pick order; this is the list submitted, and it is also handed to
     * every page when it binds.
     */
    private LinkedList<Integer> selectedIds;
    /**
     * Label name to the page index it was picked from; a label with no entry has no page to
     * uncheck on removal.
     */
    private Map<String, Integer> labelPageIndex;

    /**
     * Caps the chosen list at 10. Below the cap the bean is marked checked, appended, and its id
     * and current page are recorded. At the cap a toast is shown and false is returned so the
     * caller can refuse the pick.
     */
    private boolean addLabel(ImpressBean impressBean) {
        List<ImpressBean> data = childAdapter.getItems();
        if (data.size() < 10) {
            impressBean.setCheck(1);
            data.add(impressBean);
            selectedIds.add(impressBean.getId());
            childAdapter.notifyDataSetChanged();
            labelPageIndex.put(impressBean.getName(), viewPager.getCurrentItem());
            return true;
        } else {
            ToastUtil.showResToast(R.string.most_label_tip);
            return false;
        }
    }

    /**
     * Starts for a result with request code 101; the class id travels as the "classID" extra read
     * in afterInit.
     */
    public static void start(Activity mContext, String classId) {
        Intent intent = new Intent(mContext, EditorLabelActivity.class);
        intent.putExtra("classID", classId);
        mContext.startActivityForResult(intent, 101);
    }

    /* 标签对应的页面号*/
    private void putLabelPage(ImpressBean impressBean, int key) {
        if (labelPageIndex == null) {
            labelPageIndex = new HashMap<>();
        }
        labelPageIndex.put(impressBean.getName(), key);
    }

    /**
     * Seeds selectedIds with the labels already chosen on the server before the adapter shows
     * them, so the first submit keeps them.
     */
    private void setupLabelList(LabelBean labelBean) {
        recyclerView = findViewById(R.id.recyclerView);
        List<ImpressBean> data = labelBean.getLabel_list();
        for (ImpressBean bean : data) {
            selectedIds.add(bean.getId());
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activityContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        childAdapter = new LabelChildAdapter(activityContext, true);
        recyclerView.setAdapter(childAdapter);
        childAdapter.replaceItems(data);
        childAdapter.setClickListener(this);
    }

    /**
     * Finds the first matching id and removes it by index. LinkedList.remove(int) removes by
     * position, so passing the index avoids removing by value. If the id appears twice, only its
     * first copy goes.
     */
    private void removeLabelId(int id) {
        int index = -1;
        for (int i = 0, k = selectedIds.size(); i < k; i++) {
            if (id == selectedIds.get(i)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            selectedIds.remove(index);
        }
    }

    /**
     * With isRemove the id is dropped and the label is unchecked on its source page. If that
     * page's view exists, the view unchecks it. Otherwise the bean in labelGroups is reset so the
     * page shows it unchecked when it is first built. For example, label "A" picked on page 2
     * gives {"A": 2}; if pageViews[2] is null, check is set to 0 in labelGroups.get(2). Without
     * isRemove only the id is dropped.
     */
    private void toggleLabel(ImpressBean impressBean, boolean isRemove) {
        if (isRemove) {
            removeLabelId(impressBean.getId());
            Integer pageIndex = labelPageIndex.get(impressBean.getName());
            labelPageIndex.remove(impressBean.getName());
            // No page was recorded for this label, so only its id is dropped.
            if (pageIndex == null) {
                return;
            }
            if (pageViews != null && pageViews.length > pageIndex && pageViews[pageIndex] != null) {
                pageViews[pageIndex].uncheckLabel(impressBean);
            } else { //页面未初始化
                List<ImpressBean> impressBeans = labelGroups.get(pageIndex).getLabel_list();
                for (int i = 0; i < impressBeans.size(); i++) {
                    if (impressBeans.get(i).getId() == impressBean.getId()) {
                        impressBeans.get(i).setCheck(0);
                        break;
                    }
                }
            }
        } else {
            removeLabelId(impressBean.getId());
        }
    }

    /**
     * Joins ids with commas: [3, 7, 9] builds "3,7,9," and the trailing comma is cut to give
     * "3,7,9". An empty selection sends "".
     */
    private void submitLabels() {
        String ids = "";
        if (selectedIds != null && selectedIds.size() != 0) {
            for (Integer id : selectedIds) {
                ids += id + ",";
            }
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.length() - 1);
            }
        }
        LiveApi.setUserLabel(classId, ids, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // The server message is shown whatever the code; only code 0 notifies listeners,
                // sets the result and closes.
                ToastUtil.showToast(msg);
                if (code == 0) {
                    EventBus.getDefault().post(new LabelChangedEvent());
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Group 0 fills the chosen list and is then removed. This is done before recordCheckedLabels
     * and before the pages are built, so group indices equal page positions.
     */
    private void initView() {
        setupLabelList(labelGroups.get(0));
        labelGroups.remove(0);
        recordCheckedLabels(labelGroups);
        pageLayouts = new ArrayList<>();
        int size = labelGroups.size();
        for (int i = 0; i < size; i++) {
            FrameLayout layout = new FrameLayout(activityContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageLayouts.add(layout);
        }
        pageViews = new LabelHolderView[size];
        viewPager = findViewById(R.id.viewPager);
        // All pages stay attached once created, so their LabelHolderViews are not rebuilt on
        // swipe.
        viewPager.setOffscreenPageLimit(size - 1);
        viewPager.setAdapter(new ViewPagerAdapter(pageLayouts));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadPage(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        indicator = findViewById(R.id.indicator);
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < labelGroups.size(); i++) {
            titles.add(labelGroups.get(i).getLabel_title());
        }
        CommonNavigator commonNavigator = new CommonNavigator(activityContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return PagerIndicatorFactory.createBoldTitleView(viewPager, context, titles, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return PagerIndicatorFactory.createWideIndicator(context);
            }
        });
        commonNavigator.setAdjustMode(true);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
        // onPageSelected does not fire for the page shown first, so page 0 is loaded here.
        loadPage(0);
    }

    /**
     * Records the page of every bean already checked in the page groups. It does nothing when
     * there are no groups or the chosen list is empty.
     */
    public void recordCheckedLabels(List<LabelBean> labels) {
        if (labels == null || labels.size() < 1) {
            return;
        }
        if (childAdapter == null || childAdapter.getItems().size() <= 0) {
            return;
        }
        int groupSize = labels.size();
        for (int position = 0; position < groupSize; position++) {
            List<ImpressBean> box = labels.get(position).getLabel_list();
            if (box != null && box.size() > 0) {
                for (int i = 0; i < box.size(); i++) { //遍历标签并取出选中的
                    if (box.get(i).isChecked()) {
                        putLabelPage(box.get(i), position);
                    }
                }
            }
        }
    }

    /**
     * Builds a page's LabelHolderView on first visit and adds it to that page's FrameLayout. Every
     * visit rebinds the group with the current selectedIds, so picks or removals made elsewhere
     * show on return.
     */
    protected void loadPage(int position) {
        if (pageViews == null) {
            return;
        }
        LabelHolderView pageView = pageViews[position];
        if (pageView == null) {
            if (pageLayouts == null || position >= pageLayouts.size()) {
                return;
            }
            FrameLayout layout = pageLayouts.get(position);
            if (layout == null) {
                return;
            }
            pageView = new LabelHolderView(activityContext, layout);
            pageViews[position] = pageView;
            pageView.addToParent();
            pageView.bindLifecycle();
        }
        if (pageView != null) {
            LabelBean labelBean = labelGroups.get(position);
            pageView.bindLabels(labelBean, this, selectedIds);
        }
    }

    @Override
    public void onLabelRemove(ImpressBean impressBean, boolean isRemove) {
        toggleLabel(impressBean, isRemove);
    }

    @Override
    public boolean onLabelSelect(ImpressBean impressBean, boolean isRemove) {
        // isRemove is not used here; the return value tells the caller whether the label was
        // accepted under the cap.
        return this.addLabel(impressBean);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled by tag so their callbacks do not reach views after
        // destroy.
        AnchorApi.cancel("getUserLabel");
        AnchorApi.cancel("SetWatchRecordClear");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_edior_label;
    }

    @Override
    protected void afterInit() {
        setTitleText(getString(R.string.add_sign));
        classId = getIntent().getStringExtra("classID");
        if (TextUtils.isEmpty(classId)) {
            classId = CommonAppConfig.getInstance().getUserId();
        }

        tvRight = findViewById(R.id.tv_right);
        selectedIds = new LinkedList<>();
        labelPageIndex = new HashMap<>();
        // The response's first string is a JSON array of groups. One group shows only the chosen
        // list, with no pager. More groups build the full pager. An empty array shows only the
        // button. A parse error is logged and the button stays hidden.
        AnchorApi.getUserLabel(classId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        labelGroups = JSON.parseArray(info[0], LabelBean.class);
                        tvRight.setVisibility(View.VISIBLE);
                        if (labelGroups.size() == 1) {
                            setupLabelList(labelGroups.get(0));
                        } else if (labelGroups.size() > 1) {
                            initView();
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("EditorLabelA:", e);
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitLabels();
            }
        });
    }
}

/*
 * Shows one group's labels as wrapping chips in a flexbox RecyclerView and keeps their checked
 * state in step with a caller-owned listener. bindLabels marks the labels whose ids are in the
 * caller's checked list, builds a fresh layout manager and adapter, and wraps the caller's
 * listener. A removal is forwarded first, then the label is cleared and its row refreshed.
 * uncheckLabel lets the caller clear a label from outside by matching ids, and does nothing until
 * bindLabels has run.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.nornelio.common.bean.ImpressBean;
import com.nornelio.live.bean.LabelBean;
import com.nornelio.main.R;
import com.nornelio.main.adapter.LabelChildAdapter;

import java.util.LinkedList;
import java.util.List;

public class LabelHolderView extends LiveEnterView {
    private RecyclerView labelRecycler;
    private LabelChildAdapter labelAdapter;

    public LabelHolderView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_label_holder;
    }

    @Override
    public void initViews() {
        labelRecycler = findView(R.id.recyclerView);
    }

    public void bindLabels(
            LabelBean bean,
            final LabelChildAdapter.OnLabelClickListener listener,
            LinkedList<Integer> checkedIds
    ) {
        // Changes the ImpressBean objects of the passed bean directly; labels not in checkedIds
        // keep whatever check value they already had.
        List<ImpressBean> labels = bean.getLabel_list();
        for (int i = 0; i < labels.size(); i++) {
            // LinkedList.contains compares with equals, so the id must box to an Integer of equal
            // value to match.
            if(checkedIds.contains(labels.get(i).getId()))
                labels.get(i).setCheck(1);
        }
        //用于控制flexBox布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        //设置排列方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置自动换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置子内容对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // Every call creates a new layout manager and adapter, so rebinding replaces the previous
        // list instead of merging with it.
        labelRecycler.setLayoutManager(flexboxLayoutManager);
        //解决notifyItemChange闪动
        ((SimpleItemAnimator) labelRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        labelAdapter = new LabelChildAdapter(mContext, false);
        labelRecycler.setAdapter(labelAdapter);
        labelAdapter.replaceItems(labels);

        // Immediately overridden by the wrapping listener set next, which forwards both callbacks
        // to this same listener.
        labelAdapter.setClickListener(listener);

        labelAdapter.setClickListener(new LabelChildAdapter.OnLabelClickListener() {
            @Override
            public void onLabelRemove(ImpressBean label, boolean isCheck) {
                // The caller is told about the removal before the label is cleared, so it still
                // sees the old check state on the bean.
                listener.onLabelRemove(label, isCheck);
                label.setCheck(0);
                labelAdapter.notifyItemChanged(labelAdapter.getItems().indexOf(label));
            }

            @Override
            public boolean onLabelSelect(ImpressBean label, boolean isCheck) {
                // The caller's return value passes straight back to the adapter unchanged.
                return listener.onLabelSelect(label, isCheck);
            }
        });

    }


    public void uncheckLabel(ImpressBean bean){
        if (labelAdapter == null){
            return;
        }
        List<ImpressBean> impressBeanList = labelAdapter.getItems();
        // Stops at the first label with a matching id, so only one row is cleared and refreshed.
        for (int i=0; i< impressBeanList.size(); i++){
            if (impressBeanList.get(i).getId() == bean.getId()){
                impressBeanList.get(i).setCheck(0);
                labelAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

}

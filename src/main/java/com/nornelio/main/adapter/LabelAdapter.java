/*
 * Displays label groups as rows, each with a title and a nested wrapping list of label chips
 * served by LabelChildAdapter. Row 0 is the editable group: its chips can be removed and its count
 * is shown out of 10, while the other rows offer labels to add. Chip taps come back through
 * addLabel and removeLabel. These change row 0's label list, keep checkedIds in step, and record
 * by label name which row a label was picked from. They then refresh the affected rows and fire
 * changeListener.
 */
package com.nornelio.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.bean.ImpressBean;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.bean.LabelBean;
import com.nornelio.main.R;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LabelAdapter extends RefreshAdapter<LabelBean> {

    /**
     * Ids of the labels in the editable group. They are seeded once from row 0's list, then added
     * to and removed from alongside that list.
     */
    private LinkedList<Integer> checkedIds = new LinkedList<>();
    /**
     * Maps a label's name to the row it was picked from, so removing it can refresh that row and
     * re-enable the chip there. It is created on the first add.
     */
    private Map<String, Integer> labelPositions;
    /**
     * Row holding the editable group, recorded when row 0 binds. addLabel and removeLabel do
     * nothing while it is -1 or past the end of items.
     */
    private int selectedPosition;
    /**
     * Notified after each successful add or remove.
     */
    private OnChangeListener changeListener;

    protected LabelAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabelAdapter.LabelViewHolder(inflater.inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * All binding happens in this payload overload; the plain overload above is left empty. Only
     * the first payload, or null, is handed to bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        LabelAdapter.LabelViewHolder vh = ((LabelAdapter.LabelViewHolder) holder);
        vh.bind(items.get(position), position, payload);
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView countView;
        RecyclerView childList;

        public LabelViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            countView = itemView.findViewById(R.id.tv_label_count);
            childList = itemView.findViewById(R.id.recyclerView);
        }

        /**
         * Rebuilds the title, the counter and the whole nested chip list on every bind. Only row 0
         * gets edit mode, which shows the counter and delete icons.
         */
        void bind(LabelBean bean, int position, Object payload) {
            String name = bean.getLabel_title();
            boolean editMode = position == 0;

            titleView.setText(name);

            countView.setVisibility(editMode ? View.VISIBLE : View.GONE);

            // 设置子item
            List<ImpressBean> labels = bean.getLabel_list();
            if (editMode) {
                // Recording the row here is what lets addLabel and removeLabel find the editable
                // group, so row 0 must have been bound before any chip is tapped.
                LabelAdapter.this.selectedPosition = position;
                loadCheckedIds(labels);
                // For example, 3 labels gives "3/10"; the 10 matches the cap enforced in addLabel.
                String text = MessageFormat.format("{0}/{1}", labels.size(), "10");
                countView.setText(text);
            }

            // A new flex layout manager and child adapter are made per bind, so chips wrap onto as
            // many lines as needed in a row-direction flow.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.STRETCH);
            childList.setLayoutManager(layoutManager);
            SimpleItemAnimator animator = (SimpleItemAnimator) childList.getItemAnimator();
            // Disabling change animations stops the nested list from cross-fading when its items
            // are notified as changed.
            animator.setSupportsChangeAnimations(false);

            LabelChildAdapter adapter = new LabelChildAdapter(context, editMode);
            childList.setAdapter(adapter);
            adapter.replaceItems(labels);
            // The captured position is the row being bound. addLabel stores it as the label's
            // source row, and removeLabel passes it through.
            adapter.setClickListener(new LabelChildAdapter.OnLabelClickListener() {
                @Override
                public boolean onLabelSelect(ImpressBean bean, boolean editMode) {
                    return addLabel(bean, position);
                }

                @Override
                public void onLabelRemove(ImpressBean bean, boolean editMode) {
                    removeLabel(bean, position);
                }
            });
        }
    }

    /**
     * Seeds only while checkedIds is empty, so binding row 0 again does not add duplicate ids. A
     * null or empty list leaves it untouched.
     */
    private void loadCheckedIds(List<ImpressBean> labels) {
        if (labels == null || labels.size() == 0) return;
        if (checkedIds.size() > 0) return;
        for (int i = 0; i < labels.size(); i++) {
            checkedIds.add(labels.get(i).getId());
        }
    }

    private void addCheckedId(int id) {
        checkedIds.add(id);
    }

    /**
     * Searches by value and removes only the first match; a missing id is a no-op. The value
     * comparison unboxes the stored Integer.
     */
    private void removeCheckedId(int id) {
        int index = -1;
        for (int i = 0, s = checkedIds.size(); i < s; i++) {
            if (id == checkedIds.get(i)) {
                index = i;
                break;
            }
        }
        // Removing by the found index avoids LinkedList.remove(int) treating the id itself as an
        // index.
        if (index != -1) checkedIds.remove(index);
    }

    /**
     * Appends the tapped label to row 0's list while that list has fewer than 10 entries. For
     * example, with 9 it adds and the counter becomes "10/10"; with 10 it shows a toast and
     * returns false. The boolean tells LabelChildAdapter whether to disable and highlight the
     * chip.
     */
    private boolean addLabel(ImpressBean bean, int position) {
        if (selectedPosition == -1 || items == null || items.size() <= selectedPosition) {
            return false;
        }
        LabelBean selectedPart = items.get(selectedPosition);
        List<ImpressBean> labels = selectedPart.getLabel_list();
        if (labels.size() < 10) {
            // The check flag must be set before returning true, because the child adapter reads it
            // right away to decide on white text.
            bean.setCheck(1);
            labels.add(bean);
            addCheckedId(bean.getId());
            // Rebinding row 0 rebuilds its chip list and counter with the new label.
            notifyItemChanged(selectedPosition);

            if (labelPositions == null) labelPositions = new HashMap<>();
            // Keyed by name, so two labels with the same name share one entry and the later pick
            // overwrites the earlier row.
            labelPositions.put(bean.getName(), position);

            if (changeListener != null) changeListener.onChange();
            return true;
        }

        ToastUtil.showResToast(R.string.most_label_tip);
        return false;
    }

    /**
     * Clears the check flag, drops the id and the list entry from the editable group, and
     * refreshes row 0.
     */
    private void removeLabel(ImpressBean bean, int position) {
        if (selectedPosition == -1 || items == null || items.size() <= selectedPosition) return;
        LabelBean selectedPart = items.get(selectedPosition);
        List<ImpressBean> labels = selectedPart.getLabel_list();

        bean.setCheck(0);
        removeCheckedId(bean.getId());
        labels.remove(bean);
        notifyItemChanged(selectedPosition);

        // The source row is refreshed only if the name was recorded by an earlier add; otherwise
        // only row 0 updates.
        Integer sourcePosition = labelPositions == null ? null : labelPositions.get(bean.getName());
        if (labelPositions != null) labelPositions.remove(bean.getName());
        if (sourcePosition != null) notifyItemChanged(sourcePosition);

        if (changeListener != null) changeListener.onChange();
    }

    /**
     * Callback fired after the editable group gains or loses a label.
     */
    public interface OnChangeListener {
        void onChange();
    }
}

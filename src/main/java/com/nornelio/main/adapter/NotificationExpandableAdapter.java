/*
 * Feeds an ExpandableListView of notification settings, with NotificationBean entries as groups
 * and their NotificationChildBean lists as children. Every group is expanded when its header is
 * drawn, and the first group's title is hidden. Each child shows a checkbox for its status, except
 * the child whose id is "9", which shows an arrow and opens LiveOpenRemindActivity for the current
 * user when clicked. Touching a checkbox does not toggle it directly. Instead, ChildTouchListener
 * sends the opposite status through AnchorApi.setNotificationStatus, and only a reply with code 0
 * updates both the checkbox and the bean.
 */
package com.nornelio.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.main.R;
import com.nornelio.main.activity.LiveOpenRemindActivity;
import com.nornelio.main.bean.NotificationBean;
import com.nornelio.main.bean.NotificationChildBean;

import java.util.List;

import api.AnchorApi;

public class NotificationExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * The list is held by reference, so the caller's edits and the status updates made here act on
     * the same list.
     */
    private List<NotificationBean> groups;
    private LayoutInflater inflater;
    private Context context;

    public NotificationExpandableAdapter(Context context, List<NotificationBean> groups) {
        this.context = context;
        this.groups = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null child list counts as having no children, so only its header is
        // shown.
        if (groups.get(groupPosition).getList() == null) {
            return 0;
        }
        return groups.get(groupPosition).getList().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which is consistent with hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notification_group, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.title = convertView.findViewById(R.id.item_notification_title);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Right after the title is set, the group is expanded on every draw, which keeps all
        // groups open.
        groupViewHolder.title.setText(groups.get(groupPosition).getTitle());
        ((ExpandableListView) viewGroup).expandGroup(groupPosition);
        if (groupPosition == 0) {
            groupViewHolder.title.setVisibility(View.GONE);
        } else {
            groupViewHolder.title.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notification, viewGroup, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.name = convertView.findViewById(R.id.item_notification_name);
            childViewHolder.checkBox = convertView.findViewById(R.id.item_notification_check);
            childViewHolder.divider = convertView.findViewById(R.id.item_divider);
            childViewHolder.arrow = convertView.findViewById(R.id.item_notification_arrow);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        List<NotificationChildBean> list = groups.get(groupPosition).getList();
        childViewHolder.name.setText(list.get(childPosition).getTitle());
        // Status "1" means checked, and any other value, including null, leaves the box unchecked.
        childViewHolder.checkBox.setChecked("1".equals(list.get(childPosition).getStatus()));
        if (isLastChild) {
            childViewHolder.divider.setVisibility(View.GONE);
        }
        // The child with id "9" acts as a link rather than a switch: its arrow is shown and its
        // checkbox is removed with GONE.
        if ("9".equals(list.get(childPosition).getId())) {
            childViewHolder.arrow.setVisibility(View.VISIBLE);
            childViewHolder.checkBox.setVisibility(View.GONE);
        } else {
            childViewHolder.arrow.setVisibility(View.GONE);
            childViewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        ChildViewHolder finalChildViewHolder = childViewHolder;
        // Both listeners are replaced on every call because convert views are reused across
        // positions. Each one captures this group's list and this child's position.
        convertView.setOnClickListener(v -> onChildClick(list, childPosition, v));
        childViewHolder.checkBox.setOnTouchListener(new ChildTouchListener(list, childPosition, finalChildViewHolder));
        return convertView;
    }

    /**
     * Only the child with id "9" reacts to a row click. The other children change through their
     * checkbox touch listener instead.
     */
    private void onChildClick(List<NotificationChildBean> list, int position, View v) {
        String id = list.get(position).getId();
        if ("9".equals(id)) {
            LiveOpenRemindActivity.launch(context, CommonAppConfig.getInstance().getUserId());
        }

    }

    static class GroupViewHolder {
        TextView title;
    }

    static class ChildViewHolder {
        TextView name;
        CheckBox checkBox;
        View divider;
        ImageView arrow;
    }

    /**
     * Holds the list, position and holder of the child it was created for. Because getChildView
     * sets a new one each time, a recycled checkbox points at its current child.
     */
    class ChildTouchListener implements View.OnTouchListener {
        int position;
        List<NotificationChildBean> list;
        ChildViewHolder holder;

        public ChildTouchListener(List<NotificationChildBean> list, int position, ChildViewHolder holder) {
            this.list = list;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Acts once per gesture, on release. For example, status "0" sends "1", while "1" or
            // any other value sends "0".
            if (event.getAction() == MotionEvent.ACTION_UP) {
                String status = list.get(position).getStatus();
                if ("0".equals(status)) {
                    status = "1";
                } else {
                    status = "0";
                }
                AnchorApi.setNotificationStatus(list.get(position).getId(), status, new StatusCallback(status));
            }
            // Returning true consumes every touch, so touches do not toggle the CheckBox on their
            // own. Its checked state is changed in StatusCallback.
            return true;
        }

        /**
         * Carries the requested status so it can be applied after the request returns.
         */
        class StatusCallback extends HttpCallback {
            String status;

            public StatusCallback(String status) {
                this.status = status;
            }

            @Override
            public void onError() {
                super.onError();
                // After an error, both the checkbox and the bean keep their old status.
                ToastUtil.showToast("network error");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Code 0 means success: the box shows checked for any status other than "0", and
                // the bean is updated so the next touch flips from the new value. Any other code
                // shows the server's message and changes nothing.
                if (code == 0) {
                    holder.checkBox.setChecked(!"0".equals(status));
                    list.get(position).setStatus(status);
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        }
    }

}

/*
 * Lists a room's admins with avatar, name, sex icon, add time and a delete button, and reports
 * delete taps to a listener. Each delete button carries its row position as a tag, and one shared
 * listener built in the constructor looks the admin up by that tag. removeByUid drops a row and
 * then rebinds the following rows with a payload so their tags are updated without reloading
 * images.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;

import com.nornelio.common.custom.GradeView;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.SexIconUtil;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveAdminBean;

import java.text.MessageFormat;
import java.util.List;

import picker.OnItemClickListener;

public class LiveAdminListAdapter extends RecyclerView.Adapter<LiveAdminListAdapter.AdminViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LiveAdminBean> list;
    private OnItemClickListener<LiveAdminBean> listener;
    private View.OnClickListener deleteClickListener;

    public LiveAdminListAdapter(Context context, List<LiveAdminBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;

        // Built once and shared by every row; it reads the current list field, so it still works
        // after setData swaps the list.
        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if (tag != null) {
                    // The tag holds the row position set in bind; an outdated tag would pick the
                    // wrong admin, which is why removals refresh the tags.
                    int position = (int) tag;
                    if (listener != null) {
                        listener.onItemClick(LiveAdminListAdapter.this.list.get(position), position);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position) {

    }

    /**
     * All binding happens here: only the first payload counts, and no payload means a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull AdminViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object payload;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        } else {
            payload = null;
        }
        holder.bind(list.get(position), position, payload);
    }


    @NonNull
    @Override
    public AdminViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new AdminViewHolder(inflater.inflate(R.layout.item_live_admin_list, parent, false));
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * An empty or null uid returns at once; otherwise only the first admin with that uid is
     * removed.
     */
    public void removeByUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        int pos = -1;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            if (uid.equals(list.get(i).getUid())) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            list.remove(pos);
            notifyItemRemoved(pos);
            // Rows from pos onward have shifted up by one, e.g. removing index 1 of 5 moves the
            // old index 2 to 1, so they are rebound with a payload to refresh their delete tags.
            notifyItemRangeChanged(pos, list.size() - pos, "payload");
        }
    }

    /**
     * Replaces the list reference itself, so later clear and removeByUid calls change the list
     * passed in here.
     */
    public void setData(List<LiveAdminBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    class AdminViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        ImageView sex;
        GradeView level;
        View deleteButton;
        TextView actionTime;

        public AdminViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            sex = itemView.findViewById(R.id.sex);
            level = itemView.findViewById(R.id.level);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            actionTime = itemView.findViewById(R.id.tv_action_time);
            deleteButton.setOnClickListener(deleteClickListener);
        }

        /**
         * The position tag is set on every bind, payload binds included; all other views are
         * filled only on a full bind.
         */
        void bind(LiveAdminBean bean, int position, Object payload) {
            deleteButton.setTag(position);
            // a payload only refreshes the position tag
            if (payload == null) {
                ImageLoader.loadSmall(context, bean.getAvatar(), avatar);
                name.setText(bean.getUserNiceName());
                sex.setImageResource(SexIconUtil.getSexIcon(bean.getSex()));
                actionTime.setText(MessageFormat.format("{0}  {1}", context.getString(R.string.action_time),
                        DateUtils.formatDateSeconds(bean.getAddtime())));
            }
        }

    }

    public void setOnItemClickListener(OnItemClickListener<LiveAdminBean> listener) {
        this.listener = listener;
    }

}

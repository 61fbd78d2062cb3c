/*
 * Shows a guard ranking as a scrolling list with one header row on top. setItems keeps the first
 * user of the list as topUser for the header at adapter position 0. The full list, that first user
 * included, also fills the rows below, so row p binds items.get(p - 1) and the first user appears
 * both in the header and as rank 1. getItemCount, appendItems, getItemViewType and
 * onBindViewHolder all rely on this one-row offset and must be changed together.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.adapter.RefreshAdapter;
import com.nornelio.common.custom.GuardView;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.bean.GuardUserBean;

import java.util.List;

public class GuardListAdapter extends RefreshAdapter<GuardUserBean> {

    /**
     * Header user taken from the last list passed to setItems; it is null when that list was
     * empty, which makes the header hide itself when bound.
     */
    private GuardUserBean topUser;

    public GuardListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // An empty or missing list gives zero rows, so the header is not shown either; otherwise
        // the extra row is the header, e.g. 5 users give 6 rows.
        if (items != null && items.size() > 0) {
            return items.size() + 1;
        }
        return 0;
    }

    @Override
    public void appendItems(List<GuardUserBean> datas) {
        if (recyclerView != null && items != null && datas != null && datas.size() > 0) {
            // New rows start after the header and the existing rows: with 5 users held, adapter
            // positions 0 to 5 are taken, so 3 appended users are announced at positions 6 to 8.
            int oldSize = items.size() + 1;
            items.addAll(datas);
            notifyItemRangeInserted(oldSize, datas.size());
        }
    }

    @Override
    public void setItems(List<GuardUserBean> list) {
        // Resetting first keeps an earlier header from surviving when the new list is empty.
        topUser = null;
        if (list.size() > 0) {
            topUser = list.get(0);
        }
        super.setItems(list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 gets the header holder through getItemViewType; every other position maps to
        // the item one index earlier.
        if (holder instanceof UserViewHolder) {
            ((UserViewHolder) holder).bind(items.get(position - 1), position);
        } else {
            ((TopViewHolder) holder).bind(topUser);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TopViewHolder(inflater.inflate(R.layout.layout_guard_live_top, parent, false));
        } else {
            return new UserViewHolder(inflater.inflate(R.layout.item_guard, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header layout and type 1 a user row; onCreateViewHolder branches on these
        // same values.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView rankIcon; // shown for ranks 1-3
        TextView rankNum;
        FrameAvatar avatar;
        TextView name;
        GuardView level;
        TextView coin;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            rankIcon = itemView.findViewById(R.id.item_guard_rank);
            rankNum = itemView.findViewById(R.id.item_guard_rank_num);
            avatar = itemView.findViewById(R.id.item_guard_avatar);
            name = itemView.findViewById(R.id.item_guard_name);
            level = itemView.findViewById(R.id.item_guard_level);
            coin = itemView.findViewById(R.id.item_guard_coin);
        }

        /**
         * pos is the adapter position, which equals the rank because of the header offset: ranks 1
         * to 3 get a medal image with the number text hidden, and later ranks show the number
         * instead.
         */
        void bind(GuardUserBean bean, int pos) {

            if (pos > 3) {
                rankIcon.setVisibility(View.GONE);
                rankNum.setVisibility(View.VISIBLE);
                rankNum.setText(String.valueOf(pos));
            } else {
                rankIcon.setVisibility(View.VISIBLE);
                rankNum.setVisibility(View.GONE);
                if (pos == 1) {
                    rankIcon.setImageResource(R.mipmap.icon_guard_one);
                } else if (pos == 2) {
                    rankIcon.setImageResource(R.mipmap.icon_guard_two);
                } else if (pos == 3) {
                    rankIcon.setImageResource(R.mipmap.icon_guard_three);
                }
            }
            // Users flagged list_invisible show no guard badge and a level-0 avatar frame, and
            // their row ignores taps; other rows open the user card by id.
            if (!bean.isList_invisible()) {
                level.setVisibility(View.VISIBLE);
                avatar.setGuardLevel(bean.getGuardLevel());
                level.setLevel(bean.getGuardLevel());
            } else {
                avatar.setGuardLevel(0);
                level.setVisibility(View.GONE);
            }

            avatar.setAvatar(bean.getAvatar(), null);
            name.setText(bean.getUserNiceName());
            coin.setText(bean.getContribute());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!bean.isList_invisible()){
                        RechargeNavigator.showUserCard(context, bean.getId());
                    }
                }
            });

        }

    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        FrameAvatar avatar;
        TextView name;
        GuardView level;
        TextView title;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.dialog_guard_live_avatar);
            name = itemView.findViewById(R.id.dialog_guard_live_name);
            level = itemView.findViewById(R.id.dialog_guard_live_level);
            title = itemView.findViewById(R.id.dialog_guard_live_title);
        }

        /**
         * The title is given focus on every bind; a null user collapses the whole header, and for
         * invisible users the level view is hidden although its level is still set.
         */
        void bind(GuardUserBean bean) {
            title.setFocusable(true);
            title.requestFocus();
            if (bean == null) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                if(!bean.isList_invisible()){
                    level.setVisibility(View.VISIBLE);
                }else {
                    level.setVisibility(View.GONE);
                }
                avatar.setAvatar(bean.getAvatar(), null);
                name.setText(bean.getUserNiceName());
                level.setLevel(bean.getGuardLevel());
                avatar.setFrame(R.mipmap.icon_guard_star);
            }
        }

    }

}

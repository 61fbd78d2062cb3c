/*
 * Lists the users in a live room with their avatar, rank badge, identity icon and a compact
 * contribution count. Rows are bound only through the payload overload of onBindViewHolder. Each
 * bind stores the position as the item tag, and the shared click listener uses it to hand the bean
 * at that index to the registered item listener. addItems appends and redraws everything, while
 * removeById deletes one user and rebinds the rows after it so their tags and top-three badges
 * follow the new order. roomType is fixed at construction and turns off rank badges for party
 * rooms.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.LiveRoomType;
import com.nornelio.live.R;
import com.nornelio.live.bean.LiveUserGiftBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.imageloader.ImageLoader;

import picker.OnItemClickListener;

/**
 * 直播间用户列表
 */

public class LiveUserAdapter extends RecyclerView.Adapter<LiveUserAdapter.UserViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener<UserBean> onItemClickListener;
    private List<LiveUserGiftBean> gifts;
    private Context context;
    private View.OnClickListener itemClickListener;
    private LiveRoomType roomType;


    public LiveUserAdapter(Context context, LiveRoomType roomType) {
        this.context = context;
        this.roomType = roomType;
        gifts = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                if (object != null) {
                    int position = (int) object;
                    // The bounds check guards against a tag left on a view whose position no
                    // longer exists after the list was cleared or shrunk.
                    if (onItemClickListener != null && gifts != null && position < gifts.size()) {
                        onItemClickListener.onItemClick(gifts.get(position), position);
                    }
                }
            }
        };
    }

    /**
     * Linear search for the first bean whose id equals the given one; a null or empty id, or no
     * match, yields -1.
     */
    private int indexOfId(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0, size = gifts.size(); i < size; i++) {
                if (id.equals(gifts.get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Shortens a count: below 10000 it is shown as is, below a million as thousands with at most
     * one decimal, otherwise as millions with at most two, rounding half up. For example 12000
     * gives 12K, 12345 gives 12.3K, 999999 gives 1M, 2000000 gives 2M and 1234567 gives 1.23M.
     */
    private String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count >= 10000 && count < 999950) {
            if (count % 1000 == 0) {
                return String.valueOf(count / 1000 + "K");
            } else {
                // A DecimalFormat built this way uses the default locale's symbols, so the decimal
                // mark can differ between devices.
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setMaximumFractionDigits(1);
                decimalFormat.setGroupingSize(0);
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                return String.valueOf(decimalFormat.format(count / 1000.0) + "K");
            }
        }

        if (count % 1000000 == 0) {
            return String.valueOf(count / 1000000 + "M");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setGroupingSize(0);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return String.valueOf(decimalFormat.format(count / 1000000.0) + "M");
        }

    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * Empties the list and redraws; clearItems does the same without notifying, so its caller must
     * trigger a redraw itself.
     */
    public void clearAndRefresh() {
        if (gifts != null) {
            gifts.clear();
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        if (gifts != null) {
            gifts.clear();
        }
    }

    /**
     * 刷新
     */
    public void addItems(List<LiveUserGiftBean> list) {
        // Null or empty input leaves the list unchanged but still triggers a full redraw.
        if (gifts != null && list != null && list.size() > 0) {
            gifts.size();
            gifts.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position, @NonNull List<Object> payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.bind(gifts.get(position), position, payload);
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.item_live_user, parent, false));
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        FrameAvatar avatar;
        TextView numberText;
        ImageView icon;
        ImageView rankIcon;
        ImageView guardIcon;

        public UserViewHolder(View itemView) {
            super(itemView);
            rankIcon = itemView.findViewById(R.id.wrap);
            avatar = itemView.findViewById(R.id.item_avatar);
            icon = itemView.findViewById(R.id.icon);
            guardIcon = itemView.findViewById(R.id.guard_icon);
            numberText = itemView.findViewById(R.id.tv_number);
            avatar.setLogFrameTag("liveUser Frame");
            itemView.setOnClickListener(itemClickListener);
        }

        void bind(LiveUserGiftBean bean, int position, Object payload) {
            itemView.setTag(position);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
            // Avatars with a guard level or a frame thumbnail get 5dp side margins, plain ones
            // 2dp.
            if (bean.getGuardLevel() > 0 || (bean.getHeader_frame() != null && !TextUtils.isEmpty(bean.getHeader_frame().getThumb()))) {
                params.leftMargin = params.rightMargin = DensityUtils.dp(5);
            } else {

                params.leftMargin = params.rightMargin = DensityUtils.dp(2);
            }
            avatar.setLayoutParams(params);
            avatar.setRoundeWidth(0f);
            avatar.setGuardLevel(bean.getGuardLevel());
            avatar.setAvatar(bean.getAvatar(), bean.getHeader_frame() != null ? bean.getHeader_frame().getThumb() : "");

            if (roomType == LiveRoomType.PARTY) {
                rankIcon.setImageDrawable(null);
            } else {
                if (position == 0) {
                    // Top-three badges need a weight of at least "1" compared as strings, so "2"
                    // and "10" pass while "0.5" does not.
                    if (bean.getWeight() != null && bean.getWeight().compareTo("1") >= 0) {
                        rankIcon.setImageResource(R.mipmap.icon_rank_1);
                        avatar.setRoundedColor(R.color.rank_1);
                        avatar.setRoundeWidth(DensityUtils.dp(1) * 1f);
                        rankIcon.setVisibility(View.VISIBLE);
                    } else {
                        rankIcon.setImageDrawable(null);
                    }
                } else if (position == 1) {
                    if (bean.getWeight() != null && bean.getWeight().compareTo("1") >= 0) {
                        rankIcon.setImageResource(R.mipmap.icon_rank_2);
                        avatar.setRoundedColor(R.color.rank_2);
                        avatar.setRoundeWidth(DensityUtils.dp(1) * 1f);
                        rankIcon.setVisibility(View.VISIBLE);
                    } else {
                        rankIcon.setImageDrawable(null);
                    }
                } else if (position == 2) {
                    if (bean.getWeight() != null && bean.getWeight().compareTo("1") >= 0) {
                        rankIcon.setImageResource(R.mipmap.icon_rank_3);
                        avatar.setRoundedColor(R.color.rank_3);
                        avatar.setRoundeWidth(DensityUtils.dp(1) * 1f);
                        rankIcon.setVisibility(View.VISIBLE);
                    } else {
                        rankIcon.setImageDrawable(null);
                    }
                } else {
                    rankIcon.setImageDrawable(null);
                }
            }
            if (TextUtils.isEmpty(bean.getIdentityicon())) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageLoader.loadUrl(context, bean.getIdentityicon(), icon);

            }

            // The contribution string is parsed as a double and rounded half up, so "12.5" becomes
            // 13 and "0.4" becomes 0, which hides the count badge.
            int number = (int) Math.round(Double.parseDouble(bean.getContribution()));
            avatar.setSignSize(16, 16, 0);
            if (number > 0) {
                numberText.setText(formatCount(number));
                numberText.setVisibility(View.VISIBLE);
                numberText.setBackground(context.getDrawable(R.mipmap.icon_rank_bg_1));
            } else {
                numberText.setVisibility(View.GONE);
            }
            // This replaces the visibility chosen by the rank branch above: a frame thumbnail
            // keeps the badge's space but hides it, otherwise it is shown even when its image was
            // cleared.
            if (bean.getHeader_frame() != null && !TextUtils.isEmpty(bean.getHeader_frame().getThumb())) {
                rankIcon.setVisibility(View.INVISIBLE);
            } else {
                rankIcon.setVisibility(View.VISIBLE);
            }
            // Likewise overrides the identity icon visibility set earlier: a positive count hides
            // it, a zero or negative count shows it even when no icon URL was loaded.
            if (number > 0) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<UserBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Removes the first user with this id; rows from that index on are rebound with a payload so
     * their position tags and rank badges match the shifted order, e.g. removing index 0 moves the
     * old second user up to the first-place badge.
     */
    public void removeById(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        int pos = indexOfId(id);
        if (pos >= 0) {
            gifts.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, gifts.size() - pos, "payload");
        }
    }
}

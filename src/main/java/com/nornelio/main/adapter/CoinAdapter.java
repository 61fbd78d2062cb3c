/*
 * Lists recharge packages as selectable cards under one shared header row. Adapter position 0 is
 * always the header, so coin i sits at position i + 1, and every conversion adds or subtracts one.
 * Selection lives in each PayItemCoin's checked flag plus selectedPosition. A tap unchecks the old
 * coin, checks the new one and re-binds just those two rows with a payload, which only repaints
 * colours and background. A scroll listener slides a separately supplied headView upward with the
 * list, clamped to 220 dp.
 */
package com.nornelio.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.main.R;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import picker.OnItemClickListener;

public class CoinAdapter extends RecyclerView.Adapter {

    private final List<PayItemCoin> coins;
    private final LayoutInflater inflater;
    private final View headerView;
    private final View.OnClickListener coinClickListener;
    private final Drawable selectedBackground;
    private final Drawable normalBackground;
    private final int selectedColor;
    private final int darkTextColor;
    private final int grayTextColor;
    private OnItemClickListener<PayItemCoin> itemListener;
    private View headView;
    /**
     * Running sum of every dy seen since attachment, in pixels; it changes only with scrolling and
     * is never reset.
     */
    private int scrollOffset;
    /**
     * Coin index (not adapter position) of the checked card; -1 means none.
     */
    private int selectedPosition = -1;
    /**
     * Upper limit, in pixels, on how far headView is moved up; dp2px converts 220 dp for the
     * current screen density.
     */
    private final int maxScrollOffset = DensityUtils2.dp2px(220);

    private boolean useSilver;
    private final String unit;

    public CoinAdapter(Context context, String unit) {
        this.unit = unit;
        coins = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // One header view is inflated once and reused for every header holder; inflating with a
        // null parent gives it no layout params, so full-width, wrap-height params are set by
        // hand.
        headerView = inflater.inflate(R.layout.item_coin_head, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        coinClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                // The tag is the coin index written in bind, not the adapter position.
                int index = (int) tag;
                PayItemCoin coin = coins.get(index);
                // Tapping the card that is already selected skips the redraw but still notifies
                // itemListener. Example: with coin 0 selected, tapping coin 2 unchecks coin 0 and
                // refreshes position 1, then checks coin 2 and refreshes position 3.
                if (selectedPosition != index) {
                    // The bounds check covers a selectedPosition set from outside, or one left
                    // over after setCoins shrank the list.
                    if (selectedPosition >= 0 && selectedPosition < coins.size()) {
                        coins.get(selectedPosition).setChecked(false);
                        notifyItemChanged(selectedPosition + 1, "payload");
                    }
                    coin.setChecked(true);
                    notifyItemChanged(index + 1, "payload");
                    selectedPosition = index;
                }
                if (itemListener != null) {
                    itemListener.onItemClick(coin, index);
                }
            }
        };
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_1);
        normalBackground = ContextCompat.getDrawable(context, R.drawable.bg_coin_item_0);
        selectedColor = ContextCompat.getColor(context, R.color.recharge_select);
        darkTextColor = ContextCompat.getColor(context, R.color.text_black_333);
        grayTextColor = ContextCompat.getColor(context, R.color.text_gray_999);
    }

    class CoinHeadHolder extends RecyclerView.ViewHolder {

        public CoinHeadHolder(View itemView) {
            super(itemView);
        }
    }

    class CoinHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView coinText;
        TextView moneyText;
        TextView giveText;
        TextView oldText;
        View background;

        public CoinHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            coinText = itemView.findViewById(R.id.coin);
            moneyText = itemView.findViewById(R.id.money);
            background = itemView.findViewById(R.id.bg);
            giveText = itemView.findViewById(R.id.coin_give);
            oldText = itemView.findViewById(R.id.coin_old);
            itemView.setOnClickListener(coinClickListener);
        }

        @SuppressLint("SetTextI18n")
        void bind(PayItemCoin coin, int index, Object payload) {
            if (payload == null) {
                itemView.setTag(index);
                // When a new-user bonus is present, the large number shows coin plus bonus and the
                // plain coin amount is struck through beside it. For example, coin "100" with
                // bonus "20" shows 120 next to a struck-out 100; BigDecimal adds decimal text
                // exactly.
                if (!TextUtils.isEmpty(coin.getUserGiveCoin()) && Integer.parseInt(coin.getUserGiveCoin()) > 0) {
                    oldText.setVisibility(View.VISIBLE);
                    oldText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    BigDecimal coinAmount = new BigDecimal(coin.getCoin());
                    BigDecimal giveAmount = new BigDecimal(coin.getUserGiveCoin());

                    coinText.setText(coinAmount.add(giveAmount).toString());
                    if (useSilver) {
                        icon.setImageResource(R.mipmap.icon_balance_silver);
                        // Silver mode appends the character "0" to the coin text rather than
                        // multiplying it, e.g. "12" becomes "120".
                        oldText.setText(coin.getCoin() + "0");
                    } else {
                        icon.setImageResource(R.mipmap.icon_balance_coin);
                        oldText.setText(coin.getCoin());
                    }
                    giveText.setVisibility(View.VISIBLE);
                    giveText.setText(StringResources.getString(com.nornelio.live.R.string.new_user));
                    giveText.setBackgroundResource(com.nornelio.live.R.mipmap.icon_live_buy_give_new);

                } else {
                    if (useSilver) {
                        icon.setImageResource(R.mipmap.icon_balance_silver);
                        coinText.setText(coin.getCoin() + "0");
                    } else {
                        icon.setImageResource(R.mipmap.icon_balance_coin);
                        coinText.setText(coin.getCoin());
                    }
                    oldText.setVisibility(View.GONE);
                    // With no new-user bonus, a positive regular give amount appears as a "+"
                    // badge, e.g. "+30"; an empty or zero amount hides the badge.
                    if (!TextUtils.isEmpty(coin.getGiveCoin()) && Integer.parseInt(coin.getGiveCoin()) > 0) {
                        giveText.setVisibility(View.VISIBLE);
                        giveText.setText("+" + coin.getGiveCoin());
                        giveText.setBackgroundResource(com.nornelio.live.R.mipmap.icon_live_buy_give);

                    } else {
                        giveText.setVisibility(View.GONE);
                    }
                }
                moneyText.setText(MessageFormat.format("{0}{1}", coin.getUnit(), coin.getMoney()));
            }

            // Runs on both full and partial binds, so the checked flag alone decides the card's
            // look; this is the part a selection payload refreshes.
            background.setBackground(coin.isChecked() ? selectedBackground : normalBackground);
            moneyText.setTextColor(coin.isChecked() ? selectedColor : grayTextColor);
            coinText.setTextColor(coin.isChecked() ? selectedColor : darkTextColor);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the header at position 0; every other position uses type 0.
        return position == 0 ? -1 : 0;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty coin list still shows the header.
        return coins.size() + 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down, and the offset is negated so headView moves
                // up. Example at density 2 (limit 440 px): offset 300 gives -300, offset 600 is
                // clamped to -440, and any negative offset clamps to 0.
                scrollOffset += dy;
                if (headView != null) {
                    int translationY = -scrollOffset;
                    if (translationY < -maxScrollOffset) {
                        translationY = -maxScrollOffset;
                    }
                    if (translationY > 0) {
                        translationY = 0;
                    }
                    // Skips repeated setTranslationY calls once the value is already clamped.
                    if (headView.getTranslationY() != translationY) {
                        headView.setTranslationY(translationY);
                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        // Only coin rows are bound, with the header offset removed both from the list index and
        // from the index stored as the tag.
        if (holder instanceof CoinHolder) {
            ((CoinHolder) (holder)).bind(coins.get(position - 1), position - 1, payload);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            // A view can have only one parent, so the shared header is detached from any earlier
            // parent first; the holder is made non-recyclable so the view is never handed to
            // another position.
            ViewParent headerParent = headerView.getParent();
            if (headerParent != null) {
                ((ViewGroup) (headerParent)).removeView(headerView);
            }
            RecyclerView.ViewHolder holder = new CoinHeadHolder(headerView);
            holder.setIsRecyclable(false);
            return holder;
        }
        return new CoinHolder(inflater.inflate(R.layout.item_coin, parent, false));
    }

    /**
     * Only records the index; it does not change any coin's checked flag or redraw anything.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    /**
     * A null or empty list is ignored and the previous coins stay on screen; otherwise the coins
     * are replaced and everything is redrawn, with selectedPosition kept as it was.
     */
    public void setCoins(List<PayItemCoin> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        coins.clear();
        coins.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemListener(OnItemClickListener<PayItemCoin> listener) {
        itemListener = listener;
    }

    /**
     * Read only during full binds, so rows already drawn keep their old icon and text until they
     * are bound again.
     */
    public void setSilverMode(boolean silverMode) {
        useSilver = silverMode;
    }

}

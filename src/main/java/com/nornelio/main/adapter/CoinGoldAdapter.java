/*
 * Builds a recharge list: a header row with the balance, the account id, a charge shortcut and an
 * auto-looping banner, followed by one expandable CreditTypeGoldView per PayItemBean. Adapter
 * position 0 is the header, so row i shows payItems[i - 1]. selectedIndex and the positions passed
 * to row callbacks are adapter positions, not list indexes. Rows report selection and open/close
 * changes back to their holder, which updates the bean and selectedIndex and redraws the whole
 * list; user actions go out through CoinActionListener.
 */
package com.nornelio.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.bean.PayItemBean;
import com.nornelio.common.bean.PayItemCoin;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.utils.UrlSigner;
import com.nornelio.main.R;
import com.nornelio.main.bean.UserCoinGold;
import com.nornelio.main.custom.ScrollBanner;
import com.nornelio.main.views.CreditTypeGoldView;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CoinGoldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_HEAD = 0;
    private final int TYPE_ITEM = 1;
    private List<PayItemBean> payItems;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds an adapter position that counts the header, so the first credit row is 1; -1 means
     * none.
     */
    private int selectedIndex = -1;//选中的索引
    private int expendedIndex = -1;
    private UserCoinGold userCoinGold;
    private CoinActionListener listener;

    /**
     * The list reference is kept, not copied, so the caller's later changes show on the next
     * redraw; it must not be null because getItemCount reads its size.
     */
    public CoinGoldAdapter(Context context, List<PayItemBean> credits) {
        this.context = context;
        this.payItems = credits;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return payItems.size() + 1;
    }

    /**
     * Replaces both the header data and the list, then redraws everything; selectedIndex is not
     * reset, so a prior selection stays on whatever row now sits at that position.
     */
    public void setData(UserCoinGold userCoinGold, List<PayItemBean> credits) {
        this.userCoinGold = userCoinGold;
        payItems = credits;
        notifyDataSetChanged();
    }

    /**
     * Redraws only while a row is selected and leaves the list untouched otherwise.
     */
    public void refreshIfSelected() {
        if (selectedIndex > -1) {
            notifyDataSetChanged();
        }
    }

    public void setUserCoinGold(UserCoinGold userCoinGold) {
        this.userCoinGold = userCoinGold;
        notifyDataSetChanged();
    }

    public void setListener(CoinActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows reread userCoinGold on every bind; credit rows get their bean plus the
        // adapter position, which their callbacks use as the selection key.
        if (holder instanceof CoinGoldHeadHolder) {
            ((CoinGoldHeadHolder) holder).refresh();
        } else if (holder instanceof CreditHolder) {
            ((CreditHolder) holder).bind(payItems.get(position - 1), position);
        }
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The second argument carries the view type from getItemViewType; anything other than
        // TYPE_HEAD becomes a credit row built in code rather than inflated.
        if (viewType == TYPE_HEAD) {
            return new CoinGoldHeadHolder(inflater.inflate(R.layout.adapter_coin_gold_head, viewGroup, false));
        }
        CreditTypeGoldView creditView = new CreditTypeGoldView(context);
        return new CreditHolder(creditView);
    }

    class CoinGoldHeadHolder extends RecyclerView.ViewHolder {
        private final TextView balanceText;
        private final TextView yaText;

        public CoinGoldHeadHolder(@NonNull View itemView) {
            super(itemView);
            // The label, click handler and banner are set up once, when the holder is created, so
            // later changes to the user info do not reach them; only refresh() runs again on
            // rebind.
            String name = CommonAppConfig.getInstance().getCoinName();
            TextView coinType = itemView.findViewById(R.id.coin_name);
            coinType.setText(MessageFormat.format("{0}({1})", StringResources.getString(R.string.current_balance), name));

            balanceText = itemView.findViewById(R.id.coin);
            yaText = itemView.findViewById(R.id.tv_ya);
            UserBean userBean = CommonAppConfig.getInstance().getUserInfo();

            itemView.findViewById(R.id.ll_charge_coin).setOnClickListener(view -> onChargeClick(userBean, view));

            ScrollBanner normalBanner = itemView.findViewById(R.id.item_head_banner_sb);
            List<Integer> banners = new ArrayList<>();
            banners.add(R.mipmap.ic_recharge_wheel);
            // The wheel image always sits at banner position 0, and the first-charge image is
            // added at position 1 only when is_first_recharge is non-zero, so the click mapping
            // below holds either way.
            if (userBean.getIs_first_recharge() != 0) {
                banners.add(R.mipmap.ic_first_charge);
            }
            normalBanner.setVisibility(View.VISIBLE);
            normalBanner.setAdapter(new BannerImageAdapter<Integer>(banners) {

                // Any position other than 0 is treated as the first-charge image.
                private void onBannerClick(int position, View view) {
                    if (position == 0) {
                        if (CoinGoldAdapter.this.listener != null) {
                            CoinGoldAdapter.this.listener.onWheelClick();
                        }
                    } else {
                        if (CoinGoldAdapter.this.listener != null) {
                            CoinGoldAdapter.this.listener.onFirstChargeClick();
                        }
                    }
                }

                @Override
                public void onBindView(BannerImageHolder holder, Integer bannerUrl, int position, int size) {
                    //图片加载
                    if (bannerUrl != null) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.imageView.setImageResource(bannerUrl);
                    }
                    if (holder != null) {
                        holder.imageView.setOnClickListener((v) -> onBannerClick(position, v));
                    }
                }
            });
            normalBanner.isAutoLoop(true);
            normalBanner.start();
        }

        /**
         * Uses the user info captured at creation: a non-empty income URL is signed and opened in
         * WebViewActivity, otherwise a not-open toast is shown.
         */
        private void onChargeClick(UserBean userBean, View view) {
            if (!TextUtils.isEmpty(userBean.getIncome())) {
                WebViewActivity.open(CoinGoldAdapter.this.context, UrlSigner.signUrl(userBean.getIncome()));
            } else {
                ToastUtil.showResToast(R.string.function_not_open);
            }
        }

        /**
         * Both texts are cleared first so a reused header never shows stale values when
         * userCoinGold or its fields are null.
         */
        void refresh() {
            balanceText.setText("");
            yaText.setText("");
            if (userCoinGold != null) {
                if (userCoinGold.getBalance() != null) {
                    String balance = StringUtils.formatNumber(userCoinGold.getBalance());
                    balanceText.setText(balance);
                }
                // The id shown is userCoinGold's id if non-empty, else the user's goodnum, else
                // the user id; e.g. an empty id with goodnum 8888 shows "YAMI: 8888".
                if (TextUtils.isEmpty(userCoinGold.getId())) {
                    if (CommonAppConfig.getInstance().getUserInfo() != null && CommonAppConfig.getInstance().getUserInfo().getGoodnum() != null) {
                        yaText.setText(MessageFormat.format("YAMI: {0}", CommonAppConfig.getInstance().getUserInfo().getGoodnum()));
                    } else {
                        yaText.setText(MessageFormat.format("YAMI: {0}", CommonAppConfig.getInstance().getUserId()));
                    }
                } else {
                    yaText.setText(MessageFormat.format("YAMI: {0}", userCoinGold.getId()));
                }
            }
        }
    }

    class CreditHolder extends RecyclerView.ViewHolder {
        private final CreditTypeGoldView creditView;

        public CreditHolder(@NonNull CreditTypeGoldView itemView) {
            super(itemView);
            creditView = itemView;
        }

        /**
         * The outside listener is told on every selection; the whole list is redrawn only when the
         * selection actually moves, so the previously selected row loses its highlight.
         */
        private void onItemSelected(int position, List<PayItemCoin> coins, PayItemBean credit, int coinIndex) {
            if (listener != null) {
                listener.onCreditSelected(coins, credit, coinIndex);
            }
            if (selectedIndex != position) {
                selectedIndex = position;
                notifyDataSetChanged();
            }
        }

        /**
         * The open state is written into the bean so it survives rebinding. Closing the selected
         * row also clears the selection and the bean's auto flag; closing any other row changes
         * nothing else.
         */
        private void onStateChanged(int position, PayItemBean credit, boolean isOpen) {
            if (credit != null) {
                credit.setOpen(isOpen);
            }
            if (selectedIndex == position && !isOpen) {
                selectedIndex = -1;
                if (credit != null) {
                    credit.setAuto(false);
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Callbacks are set again on every bind because views are reused, and the captured
         * position must match the row now shown.
         */
        void bind(PayItemBean credit, int position) {

            creditView.setOnCreditItemClickListener((coins, selectedCredit, coinIndex) -> onItemSelected(position, coins, selectedCredit, coinIndex));

            creditView.setOnCreditStateChangeListener((toggledCredit, open) -> onStateChanged(position, toggledCredit, open));

            creditView.setData(credit);

            // Expansion and highlight are both applied again from state each time, since a reused
            // view may still show another row's state.
            if (credit.isOpen()) {
                creditView.expand();
            } else {
                creditView.collapse();
            }
            if (selectedIndex == position) {
                creditView.showSelected();
            } else {
                creditView.showUnselected();
            }
        }
    }

    public interface CoinActionListener {
        void onWheelClick();

        void onFirstChargeClick();

        void onCreditSelected(List<PayItemCoin> items, PayItemBean creditType, int selected);
    }
}

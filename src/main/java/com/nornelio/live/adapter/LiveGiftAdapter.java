/*
 * Renders one page of gift cells in a grid and keeps the single selection for that page.
 * selectGift is the only way a gift becomes selected: it clears this page's old choice, marks the
 * bean checked, records a dismissed "new" badge in preferences, requests a partial rebind tagged
 * "payload", and starts the pulse on the icon view the bean cached during bind. bind treats a null
 * payload as a full bind (icon, name, price) and any payload as a refresh of check state, counts
 * and badges only. Selection and cancellation go out through OnGiftSelectListener, while
 * consumeGift and isEmpty serve backpack items.
 */
package com.nornelio.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.ImageLoader;

import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.bean.UserBean;
import com.nornelio.common.custom.CircleProgress;
import com.nornelio.common.custom.MyRadioButton;
import com.nornelio.common.utils.DateUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.PreferenceHelper;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.R;
import com.nornelio.live.bean.BackPackGiftBean;
import com.nornelio.live.bean.NewGiftInfoBean;
import com.nornelio.live.custom.GiftMarkView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveGiftAdapter extends RecyclerView.Adapter<LiveGiftAdapter.GiftViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<LiveGiftBean> gifts;
    /**
     * The icon view currently running pulseAnimation, set by bind or selectGift and nulled by
     * clearSelection.
     */
    private View selectedView; // 选中的view
    /**
     * Index into gifts of the checked bean, or -1 when this page has nothing selected;
     * clearSelection uses it to find the bean to uncheck.
     */
    private int selectedPosition = -1;
    /**
     * One animation instance shared by every cell, so the old icon's animation is cleared before
     * it is started on a newly selected icon.
     */
    private ScaleAnimation pulseAnimation;
    private OnGiftSelectListener listener;
    private String scene;
    private String countUnit;
    /**
     * Modes 0 and 1 put the bean price into the price text on a full bind; mode 2 uses the
     * backpack layout (expiry text, package coin icons); every mode other than 2 shows the price
     * icon.
     */
    private int displayMode;
    private View.OnClickListener clickListener;

    /**
     * When true, privilege (mark 5) and guard (mark 2) gifts the user does not yet qualify for are
     * covered by the mask and lock icon.
     */
    private boolean showLock;
    /**
     * Reread from CommonAppConfig on each bind of a mark 5 or mark 2 gift, so level changes show
     * up on the next bind.
     */
    private UserBean currentUser;

    /**
     * onGiftSelected fires after a gift is checked; onCancel fires when a new selection is made
     * and this page had no selection of its own to clear, so the owner can clear another page.
     */
    public interface OnGiftSelectListener {
        void onGiftSelected(LiveGiftBean gift);

        void onCancel();
    }

    public LiveGiftAdapter(Context context,
                           LayoutInflater inflater,
                           List<LiveGiftBean> gifts,
                           String scene,
                           int mode, boolean showLock) {
        this.context = context;
        this.displayMode = mode;
        this.inflater = inflater;
        this.gifts = gifts;
        this.scene = scene;
        this.showLock = showLock;
        // A single listener serves every cell; the position comes from the radio button's tag set
        // in bind.
        clickListener = v -> onRadioClick(v);
        // Scales from 1.2x to 0.9x around the icon's centre over 600 ms and reverses forever, so
        // the selected icon keeps pulsing until clearAnimation is called.
        pulseAnimation = new ScaleAnimation(
                1.2f, 0.9f, 1.2f, 0.9f,
                Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0.5);
        pulseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimation.setDuration(600);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
    }

    private void onRadioClick(View radioButton) {
        Object tag = radioButton.getTag();
        // The tag is the adapter position written in bind; a null tag means the button was never
        // bound, so the click is ignored.
        if (tag == null) return;
        selectGift((Integer) tag);
    }

    class GiftViewHolder extends RecyclerView.ViewHolder {

        GiftMarkView markView;
        ImageView icon;
        ImageView tagIcon;
        TextView privilegeText;

        View maskView;
        ImageView privilegeLock;

        ImageView newTag;          // 新礼物标签
        ImageView priceIcon;       // 价格图标
        TextView nameText;
        TextView priceText;
        MyRadioButton radioButton;

        CircleProgress progress;
        TextView packageCoin; // 背包礼物价格
        TextView giftLimit;     // 限时礼物

        public GiftViewHolder(View view) {
            super(view);
            markView = view.findViewById(R.id.mark);
            icon = view.findViewById(R.id.icon);
            tagIcon = view.findViewById(R.id.tag); // 礼物角标
            privilegeText = view.findViewById(R.id.tv_privilege); // 特权文字
            maskView = view.findViewById(R.id.v_mask);
            privilegeLock = view.findViewById(R.id.iv_privilege_lock);
            priceIcon = view.findViewById(R.id.iv_icon);
            nameText = view.findViewById(R.id.name);
            priceText = view.findViewById(R.id.price);
            radioButton = view.findViewById(R.id.radioButton);
            // clickListener is assigned in the adapter constructor, so it already exists when any
            // holder is created.
            radioButton.setOnClickListener(clickListener);

            progress = view.findViewById(R.id.circle);

            packageCoin = view.findViewById(R.id.tv_package_coin);
            giftLimit = view.findViewById(R.id.tv_gift_limit);
            newTag = view.findViewById(R.id.iv_new_gift);

        }

        /**
         * Payload binds come from selectGift, clearSelection and consumeGift; skipping the image
         * reload there keeps the icon and its running animation untouched.
         */
        void bind(LiveGiftBean bean, int position, Object payload) {
            if (payload == null) {
                ImageLoader.loadUrl(context, bean.getIcon(), icon);
                // Starts the pulse only when the icon has no animation yet, so rebinding the
                // checked cell does not restart it.
                if (bean.isChecked() && icon.getAnimation() == null) {
                    icon.startAnimation(pulseAnimation);
                    selectedView = icon;
                } else if (!bean.isChecked()) {
                    icon.clearAnimation();
                }

                // The bean keeps a reference to the icon of the holder that bound it last, which
                // lets selectGift and clearSelection animate it without looking up the holder.
                bean.setView(icon);
                nameText.setText(bean.getName());
                bean.setProgress(progress);
                progress.setMaxProgress(100);
                if (displayMode == 0
                        || displayMode == 1) {
                    priceText.setText(bean.getPrice());
                }
            }
            // Refreshed on every bind, including payload binds, so a recycled button always
            // reports its current position.
            radioButton.setTag(position);
            radioButton.setCheckedState(bean.isChecked());
            // Backpack items show the remaining count, e.g. "× 5" when getNums returns 5, and a
            // package coin value: a positive price wins, otherwise a positive ruby cost, otherwise
            // "0". Example: price "0" and rubyNeedcoin "30" gives "30". A non-numeric, non-empty
            // string makes Integer.parseInt throw NumberFormatException.
            if (bean instanceof BackPackGiftBean) {
                priceText.setText(StringUtils.join(((BackPackGiftBean) bean).getNums() + "", countUnit));
                priceText.setText(String.valueOf(((BackPackGiftBean) bean).getNums()));
                priceText.setText(MessageFormat.format("× {0}", ((BackPackGiftBean) bean).getNums()));
                if (!TextUtils.isEmpty(bean.getPrice())
                        && Integer.parseInt(bean.getPrice()) > 0) {
                    packageCoin.setText(bean.getPrice());
                } else {
                    if (!TextUtils.isEmpty(bean.getRubyNeedcoin())
                            && Integer.parseInt(bean.getRubyNeedcoin()) > 0) {
                        packageCoin.setText(bean.getRubyNeedcoin());
                    } else {
                        packageCoin.setText("0");
                    }
                }
                packageCoin.setVisibility(View.VISIBLE);

            }

            // 默认隐藏价格图标
            priceIcon.setVisibility(View.GONE);

            // Only gifts whose create time is within 3 days of now, as counted by
            // DateUtils.daysBetween, are candidates for the "new" badge.
            int createDate = DateUtils.daysBetween(System.currentTimeMillis(), bean.getCreateTime());
            if (createDate <= 3) {
                // "new_gift_tag" stores the IDs whose badge was already dismissed; selectGift
                // appends to it.
                List<NewGiftInfoBean> newGiftInfoBeans = PreferenceHelper.getList(context, "new_gift_tag", NewGiftInfoBean.class);
                if (newGiftInfoBeans.size() > 0) {
                    boolean isShow = true;
                    // A match by ID means the user has already selected this gift, so the badge
                    // stays hidden.
                    for (NewGiftInfoBean newGiftInfoBean : newGiftInfoBeans) {
                        if (bean.getId() == newGiftInfoBean.getId()) {
                            isShow = false;
                            break;
                        }
                    }
                    if (isShow) {
                        bean.setShowNew(true);
                        newTag.setVisibility(View.VISIBLE);
                    } else {
                        newTag.setVisibility(View.GONE);
                    }

                } else {
                    // With an empty stored list, the list is seeded with this gift's ID and no
                    // badge is shown for it; later recent gifts are then checked against that
                    // list.
                    NewGiftInfoBean newGiftInfoBean = new NewGiftInfoBean();
                    newGiftInfoBean.setId(bean.getId());
                    List<NewGiftInfoBean> beanList = new ArrayList<>();
                    beanList.add(newGiftInfoBean);
                    PreferenceHelper.putList(context, "new_gift_tag", beanList);
                }

            }

            // Corner marks are drawn only when no "new" badge shows. Each branch sets the tag
            // icon, privilege text, mask and lock explicitly, because recycled holders keep
            // whatever the previous bean left there.
            if (!bean.isShowNew()) {
                switch (bean.getMark()) {
                    // Mark 5 is a level-gated privilege gift. Example: sendLevel 20 and user level
                    // 15 shows "lv.20" and, when showLock is true, the mask and lock. Missing user
                    // info counts as not qualified.
                    case 5:
                        Logger.logDebug("privilege-->特权类型和特权等级:" + bean.getPrivilegeType() + "," + bean.getSendLevel());
                        privilegeText.setVisibility(View.VISIBLE);
                        tagIcon.setVisibility(View.GONE);
                        privilegeText.setText("lv." + bean.getSendLevel());
                        privilegeText.setBackgroundResource(R.mipmap.gift_privilege_tag);
                        currentUser = CommonAppConfig.getInstance().getUserInfo();
                        if (currentUser != null && bean.getSendLevel() <= currentUser.getLevel()) {
                            radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                            maskView.setVisibility(View.GONE);
                            privilegeLock.setVisibility(View.GONE);
                        } else {
                            radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                            if (showLock) {
                                maskView.setVisibility(View.VISIBLE);
                                privilegeLock.setVisibility(View.VISIBLE);
                            } else {
                                maskView.setVisibility(View.GONE);
                                privilegeLock.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Marks 3, 9, 10, 8 and 4 differ only in the corner icon and never lock.
                    case 3:
                        tagIcon.setImageResource(R.mipmap.gift_luck_tag);
                        tagIcon.setVisibility(View.VISIBLE);
                        privilegeText.setVisibility(View.GONE);
                        radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                        maskView.setVisibility(View.GONE);
                        privilegeLock.setVisibility(View.GONE);
                        break;
                    case 9:
                        tagIcon.setImageResource(R.mipmap.ic_noble_tag);
                        tagIcon.setVisibility(View.VISIBLE);
                        privilegeText.setVisibility(View.GONE);
                        radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                        maskView.setVisibility(View.GONE);
                        privilegeLock.setVisibility(View.GONE);
                        break;
                    case 10:
                        tagIcon.setImageResource(R.mipmap.ic_sticker_gift_tag);
                        tagIcon.setVisibility(View.VISIBLE);
                        privilegeText.setVisibility(View.GONE);
                        radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                        maskView.setVisibility(View.GONE);
                        privilegeLock.setVisibility(View.GONE);
                        break;
                    case 8:
                        tagIcon.setImageResource(R.mipmap.ic_portal_tag);
                        tagIcon.setVisibility(View.VISIBLE);
                        privilegeText.setVisibility(View.GONE);
                        radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                        maskView.setVisibility(View.GONE);
                        privilegeLock.setVisibility(View.GONE);
                        break;
                    case 4:
                        tagIcon.setImageResource(R.mipmap.gift_global_tag);
                        tagIcon.setVisibility(View.VISIBLE);
                        privilegeText.setVisibility(View.GONE);
                        radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                        maskView.setVisibility(View.GONE);
                        privilegeLock.setVisibility(View.GONE);
                        break;
                    case 101:
                    case 102:
                    case 103:
                        // This starting value is only a default; the inner switch always
                        // overwrites it for 101, 102 and 103.
                        int resId = R.mipmap.v_101;
                        switch (bean.getMark()) {
                            case 101:
                                resId = R.mipmap.v_101;
                                break;
                            case 102:
                                resId = R.mipmap.v_102;
                                break;
                            case 103:
                                resId = R.mipmap.v_103;
                                break;
                        }
                        tagIcon.setImageResource(resId);
                        tagIcon.setVisibility(View.VISIBLE);
                        privilegeText.setVisibility(View.GONE);
                        radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                        maskView.setVisibility(View.GONE);
                        privilegeLock.setVisibility(View.GONE);
                        break;
                    // Mark 2 is gated the same way as mark 5, but compares getMineGuardLevel
                    // against the user's guard level and labels it "G.lv" plus the level.
                    case 2:
                        privilegeText.setVisibility(View.VISIBLE);
                        tagIcon.setVisibility(View.GONE);
                        privilegeText.setText("G.lv" + bean.getMineGuardLevel());
                        privilegeText.setBackgroundResource(R.mipmap.icon_guard_gift_level);
                        currentUser = CommonAppConfig.getInstance().getUserInfo();
                        if (currentUser != null && bean.getMineGuardLevel() <= currentUser.getGuardLevel()) {
                            radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                            maskView.setVisibility(View.GONE);
                            privilegeLock.setVisibility(View.GONE);
                        } else {
                            radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                            if (showLock) {
                                maskView.setVisibility(View.VISIBLE);
                                privilegeLock.setVisibility(View.VISIBLE);
                            } else {
                                maskView.setVisibility(View.GONE);
                                privilegeLock.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Any other mark hides every corner view and the lock, so stale badges from a
                    // recycled cell do not remain.
                    default:
                        tagIcon.setVisibility(View.GONE);
                        privilegeText.setVisibility(View.GONE);
                        radioButton.setBackgroundResource(R.drawable.bg_live_gift_item);
                        maskView.setVisibility(View.GONE);
                        privilegeLock.setVisibility(View.GONE);
                        break;
                }

                Logger.logError("LiveGift", "礼物数据:" + bean);
            } else {
                tagIcon.setVisibility(View.GONE);
                privilegeText.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                privilegeLock.setVisibility(View.GONE);
            }

            // Backpack mode never shows the "new" badge. A non-empty expiry time replaces the
            // corner tag and privilege text.
            if (displayMode == 2) {
                newTag.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(bean.getExpire_time())) {
                    giftLimit.setText(bean.getExpire_time());
                    giftLimit.setVisibility(View.VISIBLE);
                    privilegeText.setVisibility(View.GONE);
                    tagIcon.setVisibility(View.GONE);
                } else {
                    giftLimit.setVisibility(View.GONE);
                    Logger.logDebug("gift--> mark:" + bean.getMark());
                }


                // The icon follows the same order as the package coin text: a positive price
                // gets the coin icon, otherwise a positive ruby cost gets the silver icon.
                if (!TextUtils.isEmpty(bean.getPrice())
                        && Integer.parseInt(bean.getPrice()) > 0) {
                    packageCoin.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_gift_item_coin), null, null, null);
                } else if (!TextUtils.isEmpty(bean.getRubyNeedcoin())
                        && Integer.parseInt(bean.getRubyNeedcoin()) > 0) {
                    packageCoin.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_balance_silver_low), null, null, null);
                } else {
                    packageCoin.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_gift_item_coin), null, null, null);
                }

            } else {
                priceIcon.setVisibility(View.VISIBLE);
                newTag.setVisibility(bean.isShowNew() ? View.VISIBLE : View.GONE);

                // Attribute type "1" means the gift is priced in ruby: the silver icon and
                // rubyNeedcoin replace the price written on the full bind. Otherwise the coin icon
                // goes with that price.
                if ("1".equals(bean.getAttributeType())) {
                    priceIcon.setImageResource(R.mipmap.icon_balance_silver);
                    priceText.setText(String.valueOf(bean.getRubyNeedcoin()));
                } else {
                    priceIcon.setImageResource(R.mipmap.icon_gift_item_coin);
                }

            }
        }
    }

    /**
     * 选中礼物
     */

    public void selectGift(int position) {
        // Positions past the end are ignored, and so is tapping the already checked gift, which
        // means the listener is not notified twice.
        if (gifts != null && position < gifts.size()) {
            LiveGiftBean bean = gifts.get(position);
            if (bean.isChecked()) {
                return;
            }

            // Clears this page's previous choice first. If the page had none, onCancel lets the
            // owner clear a selection that may live on another page before this one is reported.
            if (!clearSelection() && listener != null) {
                listener.onCancel();
            }

            bean.setChecked(true);
            // Selecting a badged gift dismisses the badge for good by appending its ID and create
            // time to the stored list.
            if (bean.isShowNew()) {
                bean.setShowNew(false);
                List<NewGiftInfoBean> newGiftInfoBeans = PreferenceHelper.getList(context, "new_gift_tag", NewGiftInfoBean.class);
                NewGiftInfoBean newGiftInfoBean = new NewGiftInfoBean();
                newGiftInfoBean.setId(bean.getId());
                newGiftInfoBean.setCreateTime(bean.getCreateTime());
                newGiftInfoBeans.add(newGiftInfoBean);
                PreferenceHelper.putList(context, "new_gift_tag", newGiftInfoBeans);
            }
            // The payload rebind updates the radio checked state without reloading the icon.
            notifyItemChanged(position, "payload");

            // The icon view cached by bind; it is null if this bean's cell has never been bound,
            // in which case there is no pulse.
            View view = bean.getView();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(pulseAnimation);
                selectedView = view;
            }
            selectedPosition = position;
            if (listener != null) {
                listener.onGiftSelected(bean);
            }
        }
    }

    /**
     * Returns false only when at least one backpack bean still has a positive count. A null or
     * empty list, or a page of non-backpack gifts, is reported as empty.
     */
    public boolean isEmpty() {
        if (gifts != null && !gifts.isEmpty()) {
            for (LiveGiftBean g : gifts) {
                if (g instanceof BackPackGiftBean) {
                    if (((BackPackGiftBean) g).getNums() > 0) {
                        return false;
                    }
                }

            }
        }

        return true;
    }

    /**
     * 清除选中的礼物
     *
     * @return true: 有选中的礼物  false：没有选中的礼物
     */

    public boolean clearSelection() {
        // Returns true whenever selectedPosition is a valid index, even if that bean has since
        // been unchecked; the position is reset to -1 in both cases. gifts must be non-null here.
        if (selectedPosition >= 0 && selectedPosition < gifts.size()) {
            LiveGiftBean bean = gifts.get(selectedPosition);
            if (bean.isChecked()) {
                View view = bean.getView();
                // The cached view may by now belong to a recycled cell, so the animation is
                // cleared on whichever view the bean references.
                if (selectedView == view) {
                    selectedView.clearAnimation();
                } else if (view != null) {
                    view.clearAnimation();
                }

                selectedView = null;
                // Unchecking before the payload rebind lets bind draw the radio button as
                // unchecked.
                bean.setChecked(false);
                notifyItemChanged(selectedPosition, "payload");
            }
            selectedPosition = -1;
            return true;
        }

        return false;
    }

    /**
     * 消耗背包礼物
     *
     * @param gid  礼物ID
     * @param nums 消耗数量
     * @return true:找到并消耗了该背包礼物
     */
    public boolean consumeGift(int gid, int nums) {
        // index follows the loop so the partial rebind targets the matched bean's row.
        int index = 0;
        for (LiveGiftBean gift : gifts) {
            // Only the first backpack bean with this ID is changed. Example: 3 left and 5 consumed
            // is clamped to 0. The bean stays in the list with a zero count.
            if (gift.getId() == gid && gift instanceof BackPackGiftBean) {
                int gnums = ((BackPackGiftBean) gift).getNums() - nums;
                ((BackPackGiftBean) gift).setNums(gnums >= 0 ? gnums : 0);
                notifyItemChanged(index, "payload");
                return true;
            }
            index++;
        }

        return false;
    }

    public void setOnGiftSelectListener(OnGiftSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(inflater.inflate(R.layout.item_live_gift, parent, false));
    }

    /**
     * RecyclerView calls the three-argument overload, whose super call lands here; all binding
     * work happens there instead.
     */
    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        Object payload = null;
        // Only the first payload matters; any payload at all turns the bind into a partial
        // refresh.
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }

        holder.bind(gifts.get(position), position, payload);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }
}

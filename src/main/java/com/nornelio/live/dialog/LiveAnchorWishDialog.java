/*
 * Shows a bottom sheet with an anchor's gift wishes and the top three contributing users, and lets
 * the anchor edit and submit those wishes. onActivityCreated binds the views and compares the
 * anchor id with the current user to set isSelf. It then either loads data through LiveApi.getWish
 * or starts editing a list passed in through setWishList. setEditing switches between viewing and
 * editing and keeps a trailing placeholder item in wishList while editing. Adapter callbacks
 * remove wishes or route taps to the hosting activity, and submitWish sends the real wishes,
 * notifies the WishListener and closes. setAnchorInfo must be called before the dialog is shown.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.common.utils.SoftKeyboardWatcher;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;
import com.nornelio.live.adapter.AnchorWishAdapter;
import com.nornelio.live.bean.AnchorWishBean;
import com.nornelio.live.bean.WishUserBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import api.LiveApi;
import picker.OnItemClickListener;

public class LiveAnchorWishDialog extends AbsDialogFragment implements OnItemClickListener<AnchorWishBean>,
        AnchorWishAdapter.WishItemListener, View.OnClickListener, DialogInterface.OnKeyListener, AnchorWishAdapter.WishSendListener, SoftKeyboardWatcher.OnKeyboardListener {

    private final String TAG = LiveAnchorWishDialog.class.getSimpleName();
    private ImageView bgView;
    private TextView titleView;
    private TextView anchorNameView;
    private TextView defaultView;
    private TextView editView;
    private RecyclerView recyclerView;
    private TextView markView;
    private Group wishGroup;
    private FrameAvatar avatarOne;
    private TextView coinOne;
    private FrameAvatar avatarTwo;
    private TextView coinTwo;
    private FrameAvatar avatarThree;
    private TextView coinThree;
    private TextView userTitleView;
    /**
     * The three coin labels in rank order, filled in onActivityCreated so setEditing can show or
     * hide them as a set.
     */
    private View[] coinViews = new View[3];
    private AnchorWishAdapter adapter;

    /**
     * True when the current user is the anchor whose wishes are shown. It is fixed once in
     * onActivityCreated, and the adapter is built with it.
     */
    private boolean isSelf;
    private boolean isEditing;
    private String anchorId;
    private String anchorName;

    /**
     * Real wishes have layout type 0. While editing, the list may end with one placeholder of type
     * -1 that the adapter shows as an "add wish" slot. Every reader strips that placeholder before
     * using the list as data.
     */
    private List<AnchorWishBean> wishList = new ArrayList<>();
    private List<WishUserBean> userList = new ArrayList<>();
    /**
     * Time of the last close prompt, used by onCloseRequested to drop a second request within 500
     * ms.
     */
    private long lastClickTime;
    private WishListener wishListener;
    private SoftKeyboardWatcher keyboardWatcher;

    /**
     * Applies view or edit mode to the header views, coin labels, wish group and adapter. It also
     * adds or removes the trailing placeholder so the list matches the mode.
     */
    private void setEditing(boolean editing) {
        this.isEditing = editing;
        adapter.setEditMode(isEditing);
        if (isSelf && editing) {
            defaultView.setVisibility(View.VISIBLE);
            markView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
            for (View coinView : coinViews) {
                coinView.setVisibility(View.GONE);
            }
            if (wishList == null) {
                wishList = new ArrayList<>();
            }
            // Append the "add wish" placeholder item (layout type -1) while fewer than 3 wishes exist
            if (wishList.size() == 0 || wishList.size() < 3 &&
                    wishList.get(wishList.size() - 1).getLayoutType() == 0) {
                AnchorWishBean wishBean = new AnchorWishBean();
                wishBean.setLayoutType(-1);
                wishList.add(wishBean);
            }
            adapter.setList(wishList);
        } else {
            if (isSelf) {
                editView.setVisibility(View.VISIBLE);
            } else {
                editView.setVisibility(View.GONE);
            }
            defaultView.setVisibility(View.GONE);
            markView.setVisibility(View.GONE);

            // Coin labels are shown only for ranks that have a user. With two users, coinOne and
            // coinTwo appear and coinThree stays hidden.
            if (userList != null) {
                for (int i = 0; i < userList.size(); i++) {
                    if (i < coinViews.length) {
                        coinViews[i].setVisibility(View.VISIBLE);
                    }
                }
            }

            if (wishList != null && wishList.size() > 0) {
                // Only one trailing non-real item is removed, which matches the single placeholder
                // added in edit mode.
                if (wishList.get(wishList.size() - 1).getLayoutType() != 0) {
                    wishList.remove(wishList.size() - 1);
                }
                adapter.setList(wishList);
            }
        }

        // The anchor sees the wish group only when not editing; other viewers always see it.
        if (isSelf) {
            if (editing) {
                wishGroup.setVisibility(View.GONE);
            } else {
                wishGroup.setVisibility(View.VISIBLE);
            }
        } else {
            wishGroup.setVisibility(View.VISIBLE);
        }
    }

    // Formats counts as plain numbers below 10000, otherwise with a K or M suffix
    private String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count >= 10000 && count < 999950) {
            if (count % 1000 == 0) {
                return count / 1000 + "K";
            }
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(1);
            decimalFormat.setGroupingSize(0);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

            return decimalFormat.format(count / 1000.0) + "K";
        } else {
            if (count % 1000000 == 0) {
                return count / 1000000 + "M";
            }
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setGroupingSize(0);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            return decimalFormat.format(count / 1000000.0) + "M";
        }
    }

    /**
     * Expects info[0] to be a JSON object with "total_user", "user" and "wish". It fills the
     * contributor title and top users, then enters view mode if wishes exist and edit mode
     * otherwise. A non-zero code leaves the dialog unchanged.
     */
    private void loadWishData() {
        LiveApi.getWish(anchorId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0 && !TextUtils.isEmpty(info[0])) {
                        try {
                            JSONObject object = JSON.parseObject(info[0]);
                            int user_total = object.getIntValue("total_user");
                            String userCount;
                            if (user_total > 0) {
                                userCount = String.valueOf(user_total);
                                String needString = String.format(StringResources.getString(R.string.wish_user_title),
                                        userCount);
                                // The count is located inside the formatted title so only those
                                // digits get the highlight. For total_user 12, the span covers the
                                // "12" in the formatted text.
                                int startIndex = needString.indexOf(userCount);
                                SpannableString spannableString = new SpannableString(needString);
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFED00")),
                                        startIndex, startIndex + userCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                userTitleView.setText(spannableString);
                            } else {
                                userTitleView.setText(StringResources.getString(R.string.wish_user_no));
                            }
                            userList = JSON.parseArray(object.getString("user"), WishUserBean.class);
                            // A coin value that does not parse as a number throws inside
                            // setCoinText. The catch below then logs it and skips the wish list
                            // and mode update.
                            showTopUsers(userList);
                            wishList = JSON.parseArray(object.getString("wish"), AnchorWishBean.class);
                            if (wishList != null && wishList.size() > 0) {
                                setEditing(false);
                            } else {
                                setEditing(true);
                            }

                        } catch (Exception e) {
                            Logger.error(TAG, e.toString());
                        }

                    } else {
                        // An empty payload is treated as having no wishes, so the dialog opens in
                        // edit mode.
                        setEditing(true);
                    }
                }
            }
        });
    }

    /**
     * The coin value arrives as a string and may have a fraction. "1234.6" is rounded to 1235 and
     * shown as "1235".
     */
    private void setCoinText(TextView tv, String value) {
        tv.setText(formatCount((int) Math.round(Double.parseDouble(value))));
    }

    /**
     * Only the first three users are shown, in list order, matched to the gold, silver and bronze
     * avatar frames. An empty or null list leaves the avatars as they are.
     */
    private void showTopUsers(List<WishUserBean> users) {
        if (users == null || users.size() == 0) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            WishUserBean userBean = users.get(i);
            if (i == 0) {
                avatarOne.loadAvatar(userBean.getAvatar(), null);
                setCoinText(coinOne, userBean.getCoin());
            } else if (i == 1) {
                avatarTwo.loadAvatar(userBean.getAvatar(), null);
                setCoinText(coinTwo, userBean.getCoin());
            } else if (i == 2) {
                avatarThree.loadAvatar(userBean.getAvatar(), null);
                setCoinText(coinThree, userBean.getCoin());
            }
        }
    }

    /**
     * Sends gift ids and wish counts as two parallel comma-separated strings, for example "5,9"
     * and "10,3". The placeholder is dropped first. If no real wish remains, gifts_id is "0" and
     * amount is empty. If wishList is null or empty, both strings are empty.
     */
    private void submitWish() {
        StringBuilder gifts_id = new StringBuilder();
        StringBuilder amount = new StringBuilder();
        // Copies wishList so the placeholder can be stripped without changing the list the adapter
        // shows. This copy is what the listener receives.
        final List<AnchorWishBean> selected = new ArrayList<>();
        if (wishList != null && wishList.size() > 0) {
            selected.addAll(wishList);

            if (selected.get(selected.size() - 1).getLayoutType() != 0) {
                selected.remove(selected.size() - 1);
            }

            if (selected.size() > 0) {
                for (AnchorWishBean bean : selected) {
                    gifts_id.append(bean.getGiftid()).append(",");
                    amount.append(bean.getWish_num()).append(",");
                }
                if (gifts_id.toString().endsWith(",")) {
                    gifts_id.deleteCharAt(gifts_id.length() - 1);
                }
                if (amount.toString().endsWith(",")) {
                    amount.deleteCharAt(amount.length() - 1);
                }
            } else {
                gifts_id.append("0");
            }
        }

        LiveApi.setWish(gifts_id.toString(), amount.toString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    ToastUtil.showToast(StringResources.getString(R.string.set_wish_success));
                    if (wishListener != null) {
                        wishListener.onWishSubmit(selected);
                    }
                    // The dialog closes only after the server accepts the wishes. A failure shows
                    // the server message and stays open for another try.
                    dismiss();
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * While the anchor is editing, closing needs confirmation so unsaved edits are not lost
     * silently. In every other case the dialog closes at once.
     */
    private void onCloseRequested() {
        if (isSelf && isEditing) {
            // The back key calls this for both the down and up event of one press. This 500 ms
            // guard keeps a single press from opening two prompts.
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            DialogUtils.showSimpleDialog(mContext, StringResources.getString(R.string.dialog_tip),
                    StringResources.getString(R.string.wish_tips), false,
                    StringResources.getString(R.string.cancel),
                    StringResources.getString(R.string.confirm_default), new DialogUtils.OnApplyListener() {
                        @Override
                        public void onApply() {

                        }

                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            dismiss();
                        }
                    });
        } else {
            dismiss();
        }
    }

    @Override
    protected int getDialogStyle() {
        return R.style.customDialogStyle2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_wish;
    }

    /**
     * A null list is ignored. A non-empty list makes onActivityCreated skip loading and open
     * straight in edit mode with these wishes.
     */
    public void setWishList(List<AnchorWishBean> wishList) {
        if (wishList != null) {
            this.wishList = wishList;
        }
    }

    public void setAnchorInfo(String anchorUserId, String anchorName) {
        this.anchorId = anchorUserId;
        this.anchorName = anchorName;
    }

    public void setWishListener(WishListener wishListener) {
        this.wishListener = wishListener;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils2.getScreenHeight(mContext) - ScreenUtils.getInstance().getStatusBarHeight();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bgView = findViewById(R.id.wish_bg_iv);
        titleView = findViewById(R.id.wish_title);
        anchorNameView = findViewById(R.id.wish_anchor_name);
        defaultView = findViewById(R.id.wish_default_tv);
        editView = findViewById(R.id.wish_edit_tv);
        recyclerView = findViewById(R.id.wish_rv);
        markView = findViewById(R.id.wish_mark_tv);
        wishGroup = findViewById(R.id.wish_group);

        avatarOne = findViewById(R.id.wish_avatar_one);
        coinOne = findViewById(R.id.wish_coin_one);
        avatarTwo = findViewById(R.id.wish_avatar_two);
        coinTwo = findViewById(R.id.wish_coin_two);
        avatarThree = findViewById(R.id.wish_avatar_three);
        coinThree = findViewById(R.id.wish_coin_three);
        userTitleView = findViewById(R.id.wish_user_title);

        findViewById(R.id.wish_click_v).setOnClickListener(this::onClick);
        defaultView.setOnClickListener(this);
        markView.setOnClickListener(this);
        editView.setOnClickListener(this);
        coinViews[0] = coinOne;
        coinViews[1] = coinTwo;
        coinViews[2] = coinThree;
        avatarOne.setRoundedColor(R.color.rank_1);
        avatarOne.setRoundeWidth(1 * DensityUtils2.dp2px(1));

        avatarTwo.setRoundedColor(R.color.rank_2);
        avatarTwo.setRoundeWidth(1 * DensityUtils2.dp2px(1));

        avatarThree.setRoundedColor(R.color.rank_3);
        avatarThree.setRoundeWidth(1 * DensityUtils2.dp2px(1));
        // Throws if setAnchorInfo was not called first, because anchorId is dereferenced here.
        isSelf = anchorId.equals(CommonAppConfig.getInstance().getUserId());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AnchorWishAdapter(mContext, isSelf);
        adapter.setOnItemClickListener(this);
        adapter.setWishItemListener(this);
        adapter.setWishSendListener(this);
        recyclerView.setAdapter(adapter);
        anchorNameView.setText(StringUtils.ellipsizeText(anchorNameView.getPaint(),
                195, "...", anchorName, StringResources.getString(R.string.vj_wish)));
        ConstraintLayout.LayoutParams bgParams = (ConstraintLayout.LayoutParams) bgView.getLayoutParams();
        ConstraintLayout.LayoutParams wishListParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
        int bgHeight;
        float titleTop;
        // The anchor's layout uses a shorter background and list, since it has the edit controls
        // instead of extra space. The title's top margin is a fixed fraction, 211/820, of the
        // background height plus a small offset. For a 408 dp background at density 3 (1224 px),
        // that is about 315 + 6 px, truncated to 320.
        if (isSelf) {
            bgHeight = DensityUtils2.dp2px(408);
            titleTop = bgHeight / 820f * 211f + DensityUtils2.dp2px(2);
            wishListParams.height = DensityUtils2.dp2px(145);
        } else {
            bgHeight = DensityUtils2.dp2px(435);
            titleTop = bgHeight / 820f * 211f + DensityUtils2.dp2px(3);
            wishListParams.height = DensityUtils2.dp2px(172);
        }
        bgParams.height = bgHeight;
        titleParams.topMargin = (int) (titleTop);
        // With no preset wishes, the server decides the mode. With preset wishes, editing starts
        // immediately.
        if (wishList == null || wishList.size() == 0) {
            loadWishData();
        } else {
            setEditing(true);
            adapter.setList(wishList);
        }
        // The keyboard watcher is registered only when hosted by LiveActivity. In other hosts the
        // adapter is never told about keyboard changes.
        keyboardWatcher = new SoftKeyboardWatcher(mContext);
        if (mContext instanceof LiveActivity) {
            keyboardWatcher.startListening(this, (LiveActivity) mContext);
        }
        getDialog().setOnKeyListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wish_mark_tv) {
            submitWish();
        } else if (id == R.id.wish_default_tv) {
            // Clears the wishes locally, leaving only the placeholder. Nothing is sent until the
            // submit label is tapped.
            wishList = new ArrayList<>();
            AnchorWishBean anchorWishBean = new AnchorWishBean();
            anchorWishBean.setLayoutType(-1);
            wishList.add(anchorWishBean);
            adapter.setList(wishList);
        } else if (id == R.id.wish_edit_tv) {
            setEditing(true);
        } else if (id == R.id.wish_click_v) {
            onCloseRequested();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the keyboard watcher and asks LiveApi to cancel requests under the "getWish"
        // and "setWish" names, so callbacks stop arriving for a dialog that is going away.
        super.onDestroy();
        if (keyboardWatcher != null) {
            keyboardWatcher.stopListening();
        }
        LiveApi.cancel("getWish");
        LiveApi.cancel("setWish");
    }

    @Override
    public void onItemClick(AnchorWishBean bean, int position) {
        if (bean.getLayoutType() != 0) {
            if (mContext instanceof LiveActivity) {
                ((LiveActivity) mContext).showWishGiftDialog(wishList);
                dismiss();
            }
        } else {
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).openChatInputWithGift(bean.getGiftid());
                dismiss();
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCloseRequested();
            return true;
        }
        return false;
    }

    @Override
    public void onWishRemoved(AnchorWishBean bean) {
        wishList.remove(bean);
        if (wishList.size() == 0 || wishList.size() < 3 &&
                wishList.get(wishList.size() - 1).getLayoutType() == 0) {
            AnchorWishBean wishBean = new AnchorWishBean();
            wishBean.setLayoutType(-1);
            wishList.add(wishBean);
        }
        adapter.setList(wishList);
    }

    @Override
    public void onSendClick(View v, AnchorWishBean bean) {
        if (v.getId() == R.id.item_anchor_wish_send) {
            if (mContext instanceof LiveAudienceActivity) {
                ((LiveAudienceActivity) mContext).openChatInputWithGift(bean.getGiftid());
                dismiss();
            }
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean keyboardIsVisible) {
        if (adapter != null) {
            adapter.setKeyboardShowing(keyboardIsVisible);
        }
    }

    /**
     * Receives the wishes the server just accepted, already without the placeholder. It may be an
     * empty list when every wish was cleared.
     */
    public interface WishListener {
        void onWishSubmit(List<AnchorWishBean> wishBeans);
    }

}

/*
 * Lets an anchor pick a gift and a wish count, then adds them as a new gift wish to the existing
 * wish list, in a bottom sheet almost as tall as the screen. onActivityCreated binds the views,
 * starts a wish with a count of 10 and fetches the gift list. The fetched gifts, minus those
 * already used by gift wishes, fill a paged grid whose indicator follows the pager. Selecting a
 * gift copies its data into the wish, and the radio group or the custom text field sets the count.
 * Confirm inserts the wish into the list and passes the whole list to the listener. setLiveUid,
 * setWishes and setListener must be called before showing, because the fetch and the submit read
 * them.
 */
package com.nornelio.live.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.bean.LiveGiftBean;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.ScreenUtils;
import com.nornelio.common.utils.SoftKeyboardWatcher;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.adapter.LiveGiftPagerAdapter;
import com.nornelio.live.bean.AnchorWishBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import api.LiveApi;

/**
 * 描述：主播心愿礼物选择对话框
 */

public class AnchorWishGiftDialog extends AbsDialogFragment implements LiveGiftPagerAdapter.GiftPageListener, View.OnClickListener, SoftKeyboardWatcher.OnKeyboardListener {

    private final String TAG = AnchorWishGiftDialog.class.getSimpleName();

    private String liveUid;
    private OnWishChangeListener listener;
    /**
     * The wish being built; created in onActivityCreated, then filled by onGiftSelected and the
     * count controls.
     */
    private AnchorWishBean wish;
    /**
     * Wishes the anchor already has; after setWishes this is the caller's own list, so confirm
     * adds to it in place.
     */
    private List<AnchorWishBean> wishes = new ArrayList<>();

    private View overlay;
    private ConstraintLayout rootLayout;
    private ImageView backButton;
    private ViewPager giftPager;
    private RadioGroup indicatorGroup;
    private RadioGroup numGroup;
    private TextView confirmButton;
    private RadioButton oneButton, twoButton, threeButton;
    private TextView customButton;
    private EditText customEdit;

    private LiveGiftPagerAdapter giftAdapter;
    private SoftKeyboardWatcher wishGiftHelper;
    private InputMethodManager inputMethodManager;

    /**
     * Used only to post the delayed opening of the custom count field.
     */
    private Handler handler = new Handler();


    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setWishes(List<AnchorWishBean> list) {
        // A null list is ignored, and the current list (the empty default at first) is kept.
        if (list != null) {
            wishes = list;
        }
    }

    private void loadGifts() {
        LiveApi.getWishGiftList(liveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a zero code with a non-empty first info entry is parsed; any other response
                // leaves the pager empty.
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        String giftStr = info[0];
                        if (!TextUtils.isEmpty(giftStr)) {
                            try {
                                List<LiveGiftBean> list = JSON.parseArray(giftStr, LiveGiftBean.class);
                                // Gifts already used by gift-type wishes (layout type 0) are
                                // removed, so the same gift cannot be wished for twice; for
                                // example, wishes holding gift ids 5 and 9 drop those two gifts
                                // from the fetched list.
                                if (wishes != null && wishes.size() > 0) {
                                    for (AnchorWishBean wish : wishes) {
                                        if (wish.getLayoutType() == 0) { //当前主播心愿是礼物类心愿
                                            Iterator<LiveGiftBean> it = list.iterator();
                                            while (it.hasNext()) {
                                                LiveGiftBean gift = it.next();
                                                // Compared as strings because the wish keeps its
                                                // gift id as text while the gift's id is converted
                                                // with String.valueOf.
                                                if (String.valueOf(gift.getId()).equals(wish.getGiftid())) {
                                                    it.remove();
                                                }
                                            }
                                        }
                                    }
                                }
                                populateGifts(list); //装载礼物列表
                            } catch (Exception e) {
                                // A parse failure is only logged, and the pager stays without an
                                // adapter.
                                Logger.logError(TAG, e.toString());
                            }
                        }
                    }
                }
            }
        });
    }

    protected <T extends LiveGiftBean> void populateGifts(List<T> gifts) {
        // The adapter reports taps back through onGiftSelected because this dialog is set as its
        // listener.
        giftAdapter = new LiveGiftPagerAdapter(mContext, gifts, 0, false);
        giftAdapter.setGiftPageListener(this);
        giftPager.setAdapter(giftAdapter);

        //添加页码指示器
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // One indicator button per page, with ids 10000 plus the page index; onPageSelected finds
        // them by child position, not by id, so they must be added in page order.
        int total = giftAdapter.getCount();
        for (int i = 0; i < total; i++) {
            RadioButton button = (RadioButton) inflater.inflate(R.layout.view_wish_gift_indicator, indicatorGroup, false);
            button.setId(10000 + i);
            if (i == 0) {
                button.setChecked(true); //默认第一页为选中状态
            }
            indicatorGroup.addView(button);
        }
    }

    /**
     * 软键盘显示状态变化，收起时隐藏自定义心愿数量输入框
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean isOpen) {
        // Closing the keyboard throws away any typed custom count and brings the preset group
        // back; the wish keeps whichever preset count was last set.
        if (!isOpen) {
            customEdit.setText("");
            customEdit.setVisibility(View.GONE);
            numGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 礼物选中回调
     */
    @Override
    public void onGiftSelected(LiveGiftBean liveGiftBean) {
        // While the presets are showing, picking a gift resets the count to the first preset,
        // which fires onWishNumChanged and sets 10; while the custom field is open, the typed
        // count is left alone.
        if (customEdit.getVisibility() != View.VISIBLE) {
            oneButton.setChecked(true);
        }

        // Price, icon, id, name, attribute type and ruby price are copied so the submitted wish
        // carries everything about the chosen gift.
        if (wish != null && liveGiftBean != null) {
            wish.setNeedcoin(liveGiftBean.getPrice());
            wish.setGifticon(liveGiftBean.getIcon());
            wish.setGiftid(String.valueOf(liveGiftBean.getId()));
            wish.setGiftname(liveGiftBean.getName());
            wish.setAttributeType(liveGiftBean.getAttributeType());
            wish.setRubyNeedcoin(liveGiftBean.getRubyNeedcoin());
        }
    }

    /**
     * 底部弹出对话框属性配置
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus the status bar, so the sheet stops just below it; for
        // example, a 2340 px screen with an 80 px status bar gives 2260 px.
        params.height = DensityUtils.getScreenHeight(mContext) - ScreenUtils.getInstance().getStatusBarHeight();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.customDialogStyle2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_anchor_wish_gift;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        overlay = findViewById(R.id.anchor_wish_gift_v);
        rootLayout = findViewById(R.id.anchor_wish_gift_root);
        backButton = findViewById(R.id.anchor_wish_gift_back);
        giftPager = findViewById(R.id.anchor_wish_gift_vp);
        indicatorGroup = findViewById(R.id.anchor_wish_selector);
        numGroup = findViewById(R.id.anchor_wish_num_group);
        confirmButton = findViewById(R.id.anchor_wish_confirm);
        oneButton = findViewById(R.id.anchor_wish_gift_rb_one);
        twoButton = findViewById(R.id.anchor_wish_gift_rb_two);
        threeButton = findViewById(R.id.anchor_wish_gift_rb_three);
        customButton = findViewById(R.id.anchor_wish_gift_rb_four);
        customEdit = findViewById(R.id.anchor_wish_gift_ed);

        confirmButton.setOnClickListener(this);
        customButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        overlay.setOnClickListener(this);

        numGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onWishNumChanged(radioGroup, checkedId)); //RadioButton选择改变

        customEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Values above 999 are clamped to 999. Setting the text runs this callback again
                // with 999, which passes the check, so it does not loop. The cursor is then moved
                // back to the end.
                if (!TextUtils.isEmpty(s) && exceedsMaxCount(s.toString())) {
                    customEdit.setText("999");
                    customEdit.setSelection(customEdit.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //ViewPager滑动事件监听，用于同步页码指示器的位置
        giftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (indicatorGroup != null) {
                    // The page index is used directly as the child position in the indicator
                    // group.
                    RadioButton selectedButton = (RadioButton) indicatorGroup.getChildAt(position);
                    if (selectedButton != null) {
                        selectedButton.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //输入法管理类
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        //初始化软键盘监听帮助类
        wishGiftHelper = new SoftKeyboardWatcher(mContext);
        // The keyboard watcher starts only when the host is LiveActivity; otherwise
        // onKeyboardVisibilityChanged is not wired up, and the custom field is not hidden when the
        // keyboard closes.
        if (mContext instanceof LiveActivity)
            wishGiftHelper.startListening(this, ((LiveActivity) mContext));

        // The wish must exist before loadGifts, since gift selection and count changes write into
        // it.
        wish = new AnchorWishBean();
        wish.setWish_num(String.valueOf(10)); //默认设置心愿数量为10

        // Fetched last, after every view the response handling touches is bound.
        loadGifts();

    }

    private void onWishNumChanged(RadioGroup radioGroup, int checkedId) {
        // Presets map to 10, 100 and 999; any other id leaves the count unchanged.
        if (checkedId == R.id.anchor_wish_gift_rb_one) {
            wish.setWish_num(String.valueOf(10));
        } else if (checkedId == R.id.anchor_wish_gift_rb_two) {
            wish.setWish_num(String.valueOf(100));
        } else if (checkedId == R.id.anchor_wish_gift_rb_three) {
            wish.setWish_num(String.valueOf(999));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.anchor_wish_confirm) { //发布心愿
            // Confirm does nothing until a gift has been chosen (the gift id is set) and a
            // listener exists.
            if (listener != null && wish != null && !TextUtils.isEmpty(wish.getGiftid())) {
                // A non-empty custom entry must be numeric and above zero, or confirm returns
                // without closing; an empty field keeps the preset count.
                if (customEdit.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(customEdit.getText().toString())) {
                        if (!StringUtils.isNumeric(customEdit.getText().toString())) { // 判断输入的好礼数量是否总是整数
                            return; //如果不是整数，直接返回
                        }
                        int customNum = Integer.parseInt(customEdit.getText().toString());
                        if (customNum <= 0) { //输入的好礼数量不能小于等于0
                            return;
                        } else {
                            wish.setWish_num(String.valueOf(customNum));
                        }
                    }
                }

                // With no wishes, the new wish starts a fresh list. With one or two, it goes just
                // before the last entry: [A, B] becomes [A, wish, B]. With three or more, a third
                // entry that is not a gift wish is removed first, then the wish is appended: [A,
                // B, C] with C not a gift wish becomes [A, B, wish], and if C is a gift wish the
                // list grows to four.
                if (wishes == null || wishes.size() <= 0) { //实现添加从第一个心愿开始
                    wishes = new ArrayList<>();
                    wishes.add(wish);
                } else {
                    if (wishes.size() >= 3) { //已经拥有的心愿数量大于等于3，第三个心愿不是礼物类心愿时移除
                        if (wishes.get(2).getLayoutType() != 0) {
                            wishes.remove(2);
                        }
                        wishes.add(wish);
                    } else {
                        wishes.add(wishes.size() - 1, wish);
                    }
                }
                listener.onWishesSubmitted(wishes);
                dismiss();
            }

        } else if (viewId == R.id.anchor_wish_gift_rb_four) { //自定义心愿数量
            // Opens the custom field 300 ms after the tap through handler.
            handler.postDelayed(() -> showCustomInput(), 300);
        } else if (viewId == R.id.anchor_wish_gift_back) { //返回
            // Back and the overlay both return the list unchanged; without a listener these taps
            // do nothing and the dialog stays open.
            if (listener != null) {
                listener.onWishesSubmitted(wishes);
                dismiss();
            }
        } else if (viewId == R.id.anchor_wish_gift_v) {
            if (listener != null) {
                listener.onWishesSubmitted(wishes);
                dismiss();
            }
        }
    }

    private static boolean exceedsMaxCount(String text) {
        try {
            return Integer.parseInt(text) > 999;
        } catch (NumberFormatException e) {
            // A digit string too long for int is above 999.
            return text.matches("\\d+");
        }
    }

    private void showCustomInput() {
        customEdit.setVisibility(View.VISIBLE);
        customEdit.setFocusable(true);
        customEdit.setFocusableInTouchMode(true);
        customEdit.requestFocus();
        // INVISIBLE rather than GONE keeps the group's space in the layout while the field
        // replaces it; the keyboard-closed callback makes it visible again.
        numGroup.setVisibility(View.INVISIBLE);
        inputMethodManager.showSoftInput(customEdit, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the gift-list request by the name getWishGift and stops the keyboard watcher
        // started in onActivityCreated.
        LiveApi.cancel("getWishGift");
        if (wishGiftHelper != null)
            wishGiftHelper.stopListening();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the dialog pauses, using the custom field's window token.
        if (inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(customEdit.getWindowToken(), 0);
    }

    //=========================================================================================
    public void setListener(OnWishChangeListener listener) {
        this.listener = listener;
    }

    public interface OnWishChangeListener {
        void onWishesSubmitted(List<AnchorWishBean> wishes);
    }

}

/*
 * Bottom-sheet picker with up to three wheels whose selections are returned as a list of strings
 * when done is pressed. setData seeds the first wheel's items and its initial selection.
 * onActivityCreated decides how many wheels to show from which item lists are non-empty, and
 * attaches listeners that copy each wheel's current item into a value field. onClick then gathers
 * the non-empty values in wheel order for ConfirmListener. Cancel and done both dismiss; the
 * callback is reached only through done.
 */
package com.nornelio.main.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.qqtheme.framework.widget.WheelView;

import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.main.R;

import java.util.ArrayList;
import java.util.List;

public class UserAddInformationDialogFragment extends AbsDialogFragment implements View.OnClickListener {

    public interface ConfirmListener {
        void onConfirm(List<String> list);
    }
    private TextView titleView;
    private WheelView firstWheel;
    private WheelView secondWheel;
    private WheelView thirdWheel;
    private ConfirmListener callback;
    private List<String> firstItems, secondItems, thirdItems;
    /**
     * Start positions applied by setupWheel; each is 0 when never set.
     */
    private int firstIndex, secondIndex, thirdIndex;
    /**
     * Each value holds the last selected text for its wheel and stays null until setData or a
     * wheel listener sets it, so an untouched wheel adds nothing on confirm.
     */
    private String title, firstValue, secondValue, thirdValue;

    /**
     * Applies the shared appearance to a wheel and moves it to selectedIndex. It is called for all
     * three wheels, including ones hidden in onActivityCreated.
     */
    private void setupWheel(WheelView wheel, int selectedIndex) {
        wheel.setTextSize(18);
        wheel.setTextColor(0xff999999, 0xff333333);
        wheel.setCycleDisable(true);
        wheel.setGravity(Gravity.CENTER);
        wheel.setTextPadding(16);
        wheel.setUseWeight(true);
        wheel.setVisibleItemCount(9);
        wheel.setMinimumHeight(250);
        WheelView.DividerConfig lineConfig = new WheelView.DividerConfig();
        lineConfig.setColor(0xffe6e6e6);
        lineConfig.setRatio(1f);
        wheel.setDividerConfig(lineConfig);
        wheel.setSelectedIndex(selectedIndex);
    }

    /**
     * Uses the first occurrence of right as the initial selection, otherwise the first item. For
     * example, items ['160','170','180'] with right '170' give index 1 and value '170', while
     * right '175' gives index 0 and value '160'. A null or empty list leaves the previous index
     * and value unchanged.
     */
    public void setData(List<String> integers, String right) {
        this.firstItems = integers;
        Log.e("UserAddInformation", "right:" + right);
        if (integers != null && integers.contains(right)) {
            firstIndex = integers.indexOf(right);
            firstValue = right;
        } else {
            if (integers != null && !integers.isEmpty()) {
                firstIndex = 0;
                firstValue = integers.get(0);
            }
        }
    }


    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_add_information;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView = findViewById(R.id.iv_title);
        if (title != null) {
            titleView.setText(title);
        }
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);
        firstWheel = findViewById(R.id.wheelView);
        secondWheel = findViewById(R.id.wheelView1);
        thirdWheel = findViewById(R.id.wheelView2);
        // If the first list is null or empty, no wheel gets items and no wheel is hidden.
        if (firstItems != null && firstItems.size() > 0) {
            // All three wheels are shown only when all three lists have items. Otherwise the
            // second list alone decides between one wheel and two, and the third list is ignored.
            if (secondItems != null && secondItems.size() > 0 && thirdItems != null && thirdItems.size() > 0) {
                firstWheel.setItems(firstItems);
                firstWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        firstValue = firstItems.get(selectedIndex);
                    }
                });
                secondWheel.setItems(secondItems);
                secondWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        secondValue = secondItems.get(selectedIndex);
                    }
                });
                thirdWheel.setItems(thirdItems);
                thirdWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                    @Override
                    public void onSelected(int selectedIndex) {
                        thirdValue = thirdItems.get(selectedIndex);
                    }
                });
            } else {
                // An empty second list hides both later wheels, even if the third list has items.
                if (secondItems == null || secondItems.size() <= 0) {
                    secondWheel.setVisibility(View.GONE);
                    thirdWheel.setVisibility(View.GONE);
                    firstWheel.setItems(firstItems);
                    firstWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                        @Override
                        public void onSelected(int selectedIndex) {
                            firstValue = firstItems.get(selectedIndex);
                        }
                    });
                } else {
                    thirdWheel.setVisibility(View.GONE);
                    firstWheel.setItems(firstItems);
                    firstWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                        @Override
                        public void onSelected(int selectedIndex) {
                            firstValue = firstItems.get(selectedIndex);
                        }
                    });
                    secondWheel.setItems(secondItems);
                    secondWheel.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
                        @Override
                        public void onSelected(int selectedIndex) {
                            secondValue = secondItems.get(selectedIndex);
                        }
                    });
                }
            }
        }
        // Runs after setItems in every branch, so each wheel gets its stored start index once its
        // items are in place.
        setupWheel(firstWheel, firstIndex);
        setupWheel(secondWheel, secondIndex);
        setupWheel(thirdWheel, thirdIndex);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            this.dismiss();
        } else if (id == R.id.btn_done) {
            if (callback != null) {
                // Empty values are skipped rather than stored as blanks, so the list can be
                // shorter than three and later values move forward. For example, first '170',
                // second unset and third '60' give ['170', '60'].
                List<String> integers = new ArrayList<>(3);
                if (!TextUtils.isEmpty(firstValue)) {
                    integers.add(firstValue);
                }
                if (!TextUtils.isEmpty(secondValue)) {
                    integers.add(secondValue);
                }
                if (!TextUtils.isEmpty(thirdValue)) {
                    integers.add(thirdValue);
                }
                callback.onConfirm(integers);
            }
            // Dismisses whether or not a callback is registered.
            this.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        // Clears the context reference held in the base class before the base teardown runs.
        mContext = null;
        super.onDestroy();
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full-width, content-height window pinned to the bottom, using the bottom-to-top
        // animation.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}

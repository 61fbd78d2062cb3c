/*
 * Bottom sheet for buying a guard plan for the host identified by liveUid and stream. On creation
 * it binds views, paints gradient titles and requests the purchase options; the response fills a
 * horizontal list of plans and a three-column grid of privileges, and supplies the help page
 * address. Clicking a plan sets guardLevel, which is appended to privilege page addresses; the buy
 * button asks for confirmation and then calls buyGuard with the selected plan. The caller must set
 * the host avatar, liveUid, stream and listener before the dialog is shown, since they are read
 * during creation and purchase.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.LiveApi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.activity.WebViewActivity;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.StringUtils;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.FrameAvatar;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.adapter.GuardOpenAdapter;
import com.nornelio.live.adapter.GuardPrivilegeAdapter;
import com.nornelio.live.bean.GuardCoinBean;
import com.nornelio.live.bean.GuardPrivilegeBean;

import java.util.List;

import picker.OnItemClickListener;

public class OpenGuardDialogFragment extends AbsDialogFragment {
    private String avatarUrl;
    private FrameAvatar leftAvatar;
    private FrameAvatar rightAvatar;
    private ImageView helpIcon;
    private RecyclerView guardRecycler;
    private RecyclerView privilegeRecycler;
    private TextView privilegeTitle;
    private TextView buyButton;
    private TextView titleText;
    /**
     * No positions array is passed to LinearGradient, so these colours are spread evenly across
     * the title width; both title shaders share this array.
     */
    private int[] gradientColors = {
            Color.parseColor("#3637CB"),
            Color.parseColor("#9839E0"),
            Color.parseColor("#D43CBD"),
            Color.parseColor("#DC3682")
    };

    private String guardDescUrl;
    private String liveUid;
    private String stream;
    /**
     * Derived from the month count of the last clicked plan (0, 1 or 2) and stays 0 until a plan
     * with a numeric month is clicked. It is only used as the level parameter of privilege page
     * addresses.
     */
    private int guardLevel;
    private GuardOpenAdapter guardAdapter;
    private GuardPrivilegeAdapter privilegeAdapter;

    private OnGuardOpenListener listener;

    /**
     * Read once in onActivityCreated for the left avatar, so it must be set before the dialog is
     * shown.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setListener(OnGuardOpenListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_open_guard;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        leftAvatar = findViewById(R.id.dialog_open_guard_avatar_left);
        rightAvatar = findViewById(R.id.dialog_open_guard_avatar_right);
        helpIcon = findViewById(R.id.dialog_open_guard_help);
        guardRecycler = findViewById(R.id.dialog_open_guard_rv);
        privilegeTitle = findViewById(R.id.dialog_open_guard_privilege_tv);
        privilegeRecycler = findViewById(R.id.dialog_open_guard_privilege_rv);
        buyButton = findViewById(R.id.dialog_open_guard_tv);
        titleText = findViewById(R.id.dialog_open_guard_title);
        // The shader needs the view's laid-out width, which is 0 before layout, so it is built in
        // the first global layout pass rather than here.
        titleText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gradient runs horizontally from x 0 to the view width; CLAMP repeats the
                // edge colours past either end.
                Shader shader = new LinearGradient(0, 0, titleText.getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP);
                titleText.getPaint().setShader(shader);
                // Apply the gradient only once
                titleText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        privilegeTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Shader shader = new LinearGradient(0, 0, privilegeTitle.getWidth(), 0, gradientColors, null, Shader.TileMode.CLAMP);
                privilegeTitle.getPaint().setShader(shader);
                // Apply the gradient only once
                privilegeTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Three privileges per row; nested scrolling is off so the grid does not run its own
        // nested scroll with a scrolling parent.
        privilegeRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        privilegeRecycler.setNestedScrollingEnabled(false);
        guardRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // guardDescUrl is null until the purchase list response has been handled.
                WebViewActivity.open(mContext, guardDescUrl);
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the list has loaded and a plan is selected in guardAdapter.
                if (guardAdapter != null && guardAdapter.getSelectedItem() != null) {
                    try {
                        // Captured now, so the purchase uses the plan selected at click time even
                        // if the selection changes while the confirmation dialog is open.
                        GuardCoinBean selectedCoin = guardAdapter.getSelectedItem();
                        DialogUtils.showStyledContentDialog(mContext,
                                StringResources.getString(R.string.sure_buy),
                                StringResources.getString(R.string.cancel), StringResources.getString(R.string.sure),
                                false,
                                new DialogUtils.OnApplyListener() {
                                    @Override
                                    public void onApply() {

                                    }

                                    @Override
                                    public void onConfirmClick(Dialog dialog, String content) {
                                        // The purchase starts only after the user confirms.
                                        buyGuard(selectedCoin);
                                    }
                                });
                    } catch (NumberFormatException e) {
                    }
                }
            }
        });
        //设置头像
        leftAvatar.setAvatar(avatarUrl, null);
        // The right avatar stays unset when no user info is available.
        if (CommonAppConfig.getInstance().getUserInfo() != null) {
            rightAvatar.setAvatar(CommonAppConfig.getInstance().getUserInfo().getAvatar(), null);
        }
        // Started last, after the layout managers and listeners exist, because the response
        // handler sets adapters on both recyclers.
        loadGuardData();
    }

    private void loadGuardData() {
        LiveApi.getGuardBuyList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Any non-zero code is ignored, leaving both lists empty.
                if (code == 0) {
                    handleBuyInfoList(info);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list and purchase requests by their names when the fragment is destroyed.
        LiveApi.cancelRequest("getGuardBuyList");
        LiveApi.cancelRequest("buyGuard");
    }

    private void handleBuyInfoList(String[] info) {
        // info[0] holds a JSON object with h5_guard_desc, list (the plans) and interest (the
        // privileges); other fields are ignored.
        if (info != null && info.length > 0 && info[0] != null) {
            try {
                JSONObject jsonObject = JSON.parseObject(info[0]);
                guardDescUrl = jsonObject.getString("h5_guard_desc");
                // A parse error anywhere below is caught and logged and the remaining steps are
                // skipped, so a bad interest field can leave the plan list shown but the privilege
                // grid empty.
                List<GuardCoinBean> buyInfos = JSON.parseArray(jsonObject.getString("list"), GuardCoinBean.class);
                guardAdapter = new GuardOpenAdapter(mContext, buyInfos);
                guardAdapter.setOnItemClickListener(new OnItemClickListener<GuardCoinBean>() {
                    @Override
                    public void onItemClick(GuardCoinBean bean, int position) {
                        // 根据 bean 的某些属性来设置等级
                        String month = bean.getMonth();

                        // Maps the month count to a level and badge: for example "1" gives level
                        // 0, "6" gives 1, and "12" or more gives 2. A blank or non-numeric month
                        // keeps the previous level and icon.
                        if (!TextUtils.isEmpty(month) && StringUtils.isNumeric(month)) {
                            int monthValue = Integer.parseInt(month);
                            if (monthValue < 3) {
                                guardLevel = 0;
                                privilegeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_guard_level_third_icon, 0, 0, 0); // LEFT
                            } else if (monthValue < 12) {
                                guardLevel = 1;
                                privilegeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_guard_level_second_icon, 0, 0, 0); // LEFT
                            } else {
                                guardLevel = 2;
                                privilegeTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_guard_level_first_icon, 0, 0, 0); // LEFT
                            }
                        }
                    }
                });
                guardRecycler.setAdapter(guardAdapter);
                List<GuardPrivilegeBean> privilegeBeans = JSON.parseArray(jsonObject.getString("interest"), GuardPrivilegeBean.class);
                privilegeAdapter = new GuardPrivilegeAdapter(mContext, privilegeBeans);
                privilegeAdapter.setOnItemClickListener(new OnItemClickListener<GuardPrivilegeBean>() {
                    @Override
                    public void onItemClick(GuardPrivilegeBean bean, int position) {
                        String url = bean.getH5_url();
                        // Picks the separator before level is appended: "p" becomes "p?level=1"
                        // and "p?a=1" becomes "p?a=1&level=1".
                        if (!url.contains("?")) {
                            url = StringUtils.append(url, "?");
                        } else {
                            url = StringUtils.append(url, "&");
                        }
                        // Only an address that already ended in "?" reaches "?&"; dropping the
                        // last character turns "p?&" into "p?", which then gives "p?level=1".
                        if (url.endsWith("?&")) {
                            url = url.substring(0, url.length() - 1);
                        }
                        // Uses guardLevel as it stands at click time, so the page gets the level
                        // of the plan last clicked, or 0 if none was.
                        url = StringUtils.append(url, "level=", String.valueOf(guardLevel));
                        WebViewActivity.open(mContext, url);
                    }
                });
                privilegeRecycler.setAdapter(privilegeAdapter);
            } catch (Exception e) {
                Logger.logError("OpenGuardDialog", e.toString());
            }
        }
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(params);
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    private void buyGuard(GuardCoinBean guardCoinBean) {
        // Sends the host uid, the stream and the selected plan id; showLoadingDialog and
        // createLoadingDialog make the callback show a loading dialog while the request runs.
        LiveApi.buyGuard(liveUid, stream, guardCoinBean.getId(), new HttpCallback() {
            @Override
            public Dialog createLoadingDialog() {
                return DialogUtils.createLoadingDialogWithMessage(mContext, null);
            }

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Every result except 1002 shows the server message, including success; 1002 gets
                // its own dialog below instead.
                if (code != 1002) {
                    ToastUtil.showToast(msg);
                }
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    JSONObject jsonObject = JSON.parseObject(info[0]);
                    // This local guardLevel holds the level returned by the server; it shadows the
                    // field and does not change the level used for privilege pages.
                    int guardLevel = jsonObject.getInteger("guard_level");
                    String votesTotal = jsonObject.getString("votestotal");
                    // On success the listener receives state 0 with the new level and vote total;
                    // the dialog is dismissed only when a listener is set.
                    if (listener != null) {
                        listener.onGuardOpened(0, guardLevel, votesTotal);
                        dismiss();
                    }
                } else if (code == 1002) {
                    //金币不足
                    DialogUtils.showConfirmMessageDialog(mContext,
                            mContext.getString(R.string.coin_need_to_pay),
                            new DialogUtils.OnConfirmListener() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    // Inside LiveActivity the dialog closes and the listener gets
                                    // state -1 so the host screen handles the shortage; in any
                                    // other context the recharge screen opens directly.
                                    if (mContext instanceof LiveActivity) {
                                        dismiss();
                                        listener.onGuardOpened(-1, -1, "");
                                    } else {
                                        RechargeNavigator.openRecharge(mContext);
                                    }
                                }
                            });
                }
            }

            @Override
            public boolean showLoadingDialog() {
                return true;
            }
        });
    }

    /**
     * Callback to the host for purchase outcomes; level and votesTotal carry real values only when
     * state is 0, and are -1 and empty when state is -1.
     */
    public interface OnGuardOpenListener {
        /**
         * 开通守护后UI状态
         *
         * @param state 0开通成功 -1余额不足
         */
        void onGuardOpened(int state, int level, String votesTotal);
    }
}

package com.nornelio.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.bean.AnchorLabelBean;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.bean.UpdateUserHome;
import com.nornelio.live.custom.FlexboxCustomView;
import com.nornelio.live.views.BgTextView;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the viewer pick up to three impression labels for an anchor and submit them. afterInit
 * reads the anchor id, wires the title-bar submit button and calls loadLabels, which fetches the
 * labels and has addLabelViews build one checkable pill per label, preselecting those the server
 * marks. selectedViews keeps the chosen pills in click order and works as a three-item queue.
 * submitLabels sends their ids as a comma list, then on success posts UpdateUserHome and closes.
 * onDestroy cancels both requests by name.
 */
@Route(path = "/live/activity/AnchorImpressionActivity")
public class AnchorImpressionActivity extends AbsActivity {
    private final String tag = AnchorImpressionActivity.class.getSimpleName();
    private String toUid; //主播的id
    private List<Integer> labelIds;
    private List<AnchorLabelBean> labels; //所有的标签
    /**
     * Checked pills in the order they were picked; the oldest is dropped when a fourth is chosen.
     */
    private List<BgTextView> selectedViews;  //选中的标签
    private FlexboxCustomView flexLayout; //标签容器
    private Dialog loadingDialog;
    private TextView rightTextView;

    /**
     * The anchor id goes in under the "toUid" key, which afterInit reads back.
     */
    public static void start(Context context, String toUid) {
        Intent intent = new Intent(context, AnchorImpressionActivity.class);
        intent.putExtra("toUid", toUid);
        context.startActivity(intent);
    }

    /**
     * Needs labels, selectedViews and flexLayout set up by afterInit. Each label bean is stored as
     * its view's tag so that submitLabels can recover its id.
     */
    private void addLabelViews() {
        for (int i = 0; i < labels.size(); i++) {
            final AnchorLabelBean labelBean = labels.get(i);
            final BgTextView labelView = new BgTextView(this);
            labelView.setTag(labelBean);
            labelView.setRadius(DensityUtils.dp(20));
            labelView.setText(labelBean.getName());
            // A blank colour string maps to 0 for that slot; any other value is trimmed and passed
            // to Color.parseColor, which throws on a malformed string. That exception is caught in
            // loadLabels, and the remaining labels are then never built.
            labelView.setColors(TextUtils.isEmpty(labelBean.getColour2().trim()) ? 0 : Color.parseColor(labelBean.getColour2().trim()),
                    TextUtils.isEmpty(labelBean.getColour().trim()) ? 0 : Color.parseColor(labelBean.getColour().trim()),
                    TextUtils.isEmpty(labelBean.getTetx_colour().trim()) ? 0 : Color.parseColor(labelBean.getTetx_colour().trim()));

            labelView.setPadding(DensityUtils.dp(24), DensityUtils.dp(10), DensityUtils.dp(24), DensityUtils.dp(10));

            // Only the exact string "0" means unchecked; any other ifcheck value, including null,
            // starts checked and joins the selection.
            if ("0".equals(labelBean.getIfcheck())) {
                labelView.setChecked(false);
            } else {
                labelView.setChecked(true);
                selectedViews.add(labelView);
            }

            FlexboxLayout.LayoutParams textLp = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp(40));

            // Positions 1 and 3 get a 70dp left margin and positions 0 and 2 get 17dp, which
            // staggers the first four pills; every later pill uses 7dp on both sides.
            if (i == 1 || i == 3) {
                textLp.leftMargin = DensityUtils.dp(70);
                textLp.rightMargin = DensityUtils.dp(7);
            } else if (i == 0 || i == 2) {
                textLp.leftMargin = DensityUtils.dp(17);
                textLp.rightMargin = DensityUtils.dp(7);
            } else {
                textLp.leftMargin = DensityUtils.dp(7);
                textLp.rightMargin = DensityUtils.dp(7);
            }

            textLp.topMargin = DensityUtils.dp(15);
            textLp.bottomMargin = DensityUtils.dp(15);

            labelView.setLayoutParams(textLp);
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (labelView.isChecked()) {
                        labelView.setChecked(false);
                        selectedViews.remove(labelView);
                    } else {
                        labelView.setChecked(true);
                        // Checking a fourth pill unchecks and removes the earliest pick: picking
                        // A, B, C and then D leaves B, C, D.
                        if (selectedViews.size() == 3) {
                            selectedViews.get(0).setChecked(false);
                            selectedViews.remove(0);
                        }
                        selectedViews.add(labelView);
                    }
                }
            });
            flexLayout.addItemView(labelView);
        }
    }

    private void loadLabels() {
        // On code 0, info[0] is parsed and its anchor_labels array replaces the label list before
        // the pills are built; a bad payload is only logged and leaves the screen empty.
        LiveApi.getAnchorLabel(toUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0 && info != null && info.length > 0 && info[0] != null) {
                    try {
                        JSONObject object = JSON.parseObject(info[0]);

                        List<AnchorLabelBean> labelBeen = JSON.parseArray(
                                object.getString("anchor_labels"),
                                AnchorLabelBean.class);
                        if (labelBeen != null) {
                            labels.clear();
                            labels.addAll(labelBeen);

                            addLabelViews();
                        }
                    } catch (Exception e) {
                        Logger.logError(tag, e.toString());
                    }
                }
            }
        });
    }

    private void submitLabels() {
        // Joins the selected label ids in the order they were picked, so ids 4 and 9 give "4,9";
        // with nothing selected, an empty string is sent.
        StringBuilder sb = new StringBuilder();
        if (selectedViews != null) {
            for (BgTextView btv : selectedViews) {
                AnchorLabelBean labeBean = (AnchorLabelBean) btv.getTag();
                sb.append(labeBean.getId());
                sb.append(",");
            }
            // Removes the trailing separator left by the loop.
            if (sb.length() > 0 && sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }

        LiveApi.setAnchorLabel(toUid, sb.toString(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                ToastUtil.showToast(msg);
                // The server message is toasted in every case, but only code 0 posts the refresh
                // event and closes the screen.
                if (code == 0) {
                    EventBus.getDefault().post(new UpdateUserHome());
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the dialog opened by the submit click whether the request succeeded or
                // not, but skips this once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed() || loadingDialog == null) {
                    return;
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flexLayout != null) {
            flexLayout.removeAllViews();
        }
        LiveApi.cancel("getAnchorLabel");
        LiveApi.cancel("SetAnchorLabel");
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_anchor_impression;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // These lists must exist before loadLabels runs, because its callback fills labels and
        // selectedViews.
        labelIds = new ArrayList<>();
        labels = new ArrayList<>();
        selectedViews = new ArrayList<>();

        toUid = getIntent().getStringExtra("toUid");

        rightTextView = findViewById(R.id.tv_right);
        flexLayout = findViewById(R.id.flex_custom);

        setTitleText(StringResources.getString(R.string.add_label));
        rightTextView.setVisibility(View.VISIBLE);
        loadingDialog = DialogUtils.createLoadingDialog(activityContext);

        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed later, in the submit callback's onFinish.
                loadingDialog.show();
                submitLabels();
            }
        });

        loadLabels();
    }

}

/*
 * Shows a centered dialog for sending a red pack in one of two styles. A lucky bag is split into a
 * chosen number of packs. A global pack is a single pack whose header shows the current user's
 * avatar, name and level. onActivityCreated binds the views, fills the coin and quantity grids and
 * wires the listeners; the radio group swaps the coin list and the visible views, and picking a
 * coin rebuilds the quantity list. The help icon toggles between the rule text and the sending
 * controls. Sending needs a non-empty value from setStream, posts the chosen amount and count, and
 * passes the new pack id to the action given through setAction.
 */
package io.rong.imkit.conversation;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RedSendGridAdapter;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.CommonHttpUtil;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;

import app.imageloader.ImageLoader;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发红包
 */
public class ChatRedSendDialogFragment extends AbsDialogFragment {

    private TextView red_title;//标题
    private ImageView red_help;//帮助图标
    private TextView red_tx_coin;//设置金币数
    private GridView red_coin_grid;//金币数列表
    private RoundedImageView red_send_avatar;//公仔红包发送用户头像。
    private TextView red_send_name;//公仔红包发送用户名字。
    private GradeView red_send_user_grade;//公仔红包发送用户等级。
    private TextView red_lucky_bag_title;//拼手气红包标题。
    private TextView red_tx_quantity;//设置红包个数。
    private GridView red_quantity_grid;//红包个数列表。
    private Button red_send;//发送
    private TextView red_help_title;//帮助文字。

    private ImageView image_small;//公仔红包的图标。
    private ImageView red_title_bg_image;//红包标题的背景。
    private RadioGroup red_radio;//切换红包样式
    private RadioButton ordinary_bag;//拼手气红包
    private RadioButton global_bag;//公仔红包

    private RedSendGridAdapter coinAdapter, quantityAdapter;//金币和数量Adapter

    /**
     * Only checked for emptiness in sendRedPack; a null or empty value makes the send button do
     * nothing, and the value itself is not put into the request.
     */
    private String mStream;

    /**
     * Backing lists handed to coinAdapter and quantityAdapter; they are cleared and refilled in
     * place and never reassigned after onActivityCreated.
     */
    private List<String> luckyCoins, luckyQuantity;

    /**
     * Created in onActivityCreated, shown while a send request runs, and set to null in onDestroy
     * so a late onFinish skips it.
     */
    private Dialog loadingDialog;

    private View red_send_empty_view;

    private Boolean mGroup = false;

    /**
     * Receives the new pack id after a successful send; it stays null unless setAction is called.
     */
    BagSendAction action = null;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_red_send_new;
    }

    public void groupUpdate() {
        mGroup = true;
    }

    @Override
    public void onDestroy() {
        // Cancels requests under the sendRedPack tag and closes the loading dialog before the
        // fragment is destroyed.
        CommonHttpUtil.cancel("sendRedPack");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    /**
     * 帮助 显示隐藏
     */
    private void helpHide(boolean isShow) {
        // When the sending view comes back, the title returns to the send-lucky-bag text; the
        // rules title is set by the help click handler instead.
        if (isShow) {
            red_title.setText(StringResources.getString(R.string.send_lucky_bag));
        }
        hideView(isShow, red_help_title);
    }


    /**
     * 红包个数 显示隐藏
     * 这里显示拼手气红包
     */
    private void hideLuckyBag(boolean isShow) {
        // Despite the name, true hides the quantity label and grid; INVISIBLE rather than GONE
        // keeps their space in the layout when the global style is shown.
        if (isShow) {
            red_tx_quantity.setVisibility(View.INVISIBLE);
            red_quantity_grid.setVisibility(View.INVISIBLE);
        } else {
            red_tx_quantity.setVisibility(View.VISIBLE);
            red_quantity_grid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 公仔红包 相关 显示隐藏
     */
    private void hideLuckGlobal(boolean isShow) {
        hideView(isShow, red_title_bg_image, red_send_avatar, red_send_name, red_send_user_grade, red_lucky_bag_title, image_small);
    }

    /**
     * 帮助下面的控件 显示隐藏
     */
    private void hideCoin(boolean isShow) {
        // Hides or restores the sending controls; on restore the checked radio button decides
        // which style's views return, global bringing back the user header and lucky bag bringing
        // back the quantity grid.
        hideView(isShow, red_radio, red_tx_coin, red_coin_grid, red_send);
        if (isShow) {
            //都隐藏
            hideLuckGlobal(true);
            hideLuckyBag(true);
        } else {
            //显示
            if (global_bag.isChecked()) {
                hideLuckyBag(true);
                hideLuckGlobal(false);
            } else {
                hideLuckyBag(false);
                hideLuckGlobal(true);
            }
        }
    }


    /**
     * type 1 loads the four lucky-bag coin amounts and any other value loads the three global
     * amounts; luckyCoins must already exist, so this only works after onActivityCreated creates
     * the lists.
     */
    private void insertData(int type) {
        luckyCoins.clear();
        if (type == 1) {
            //拼手气红包
            luckyCoins.add("19");
            luckyCoins.add("99");
            luckyCoins.add("299");
            luckyCoins.add("999");
        } else {
            //公仔红包
            luckyCoins.add("1999");
            luckyCoins.add("2999");
            luckyCoins.add("3999");
        }
        if (coinAdapter != null) {
            coinAdapter.clearAdapter();
        }
        // Every style switch resets the quantity list to the set for coin position 0.
        updateLuckyQuantity(0);
    }

    /**
     * Picks the quantity choices from the tapped coin position, so bigger amounts offer more
     * packs; position 3 or above falls to the last set. Example: tapping 99 (position 1) gives 3,
     * 9, 19, 29.
     */
    private void updateLuckyQuantity(int position) {
        luckyQuantity.clear();
        if (position == 0) {
            luckyQuantity.add("3");
            luckyQuantity.add("5");
            luckyQuantity.add("9");
            luckyQuantity.add("18");
        } else if (position == 1) {
            luckyQuantity.add("3");
            luckyQuantity.add("9");
            luckyQuantity.add("19");
            luckyQuantity.add("29");
        } else if (position == 2) {
            luckyQuantity.add("5");
            luckyQuantity.add("9");
            luckyQuantity.add("19");
            luckyQuantity.add("39");
        } else {
            luckyQuantity.add("9");
            luckyQuantity.add("19");
            luckyQuantity.add("29");
            luckyQuantity.add("55");
        }
        selectedQuantity(position);
    }

    /**
     * Preselects a default quantity for the coin position: 0 picks index 1 (5), 1 and 2 pick index
     * 2 (19), and 3 picks index 3 (55). Other values leave the selection as it was, and nothing
     * happens before quantityAdapter exists.
     */
    private void selectedQuantity(int type) {
        if (quantityAdapter == null) {
            return;
        }
        switch (type) {
            case 0:
                quantityAdapter.selectedPosition(1);
                break;
            case 1:
                quantityAdapter.selectedPosition(2);
                break;
            case 2:
                quantityAdapter.selectedPosition(2);
                break;
            case 3:
                quantityAdapter.selectedPosition(3);
                break;
        }
    }

    /**
     * Lucky-bag amounts use four columns and global amounts use three, matching the four and three
     * entries insertData adds.
     */
    private void switchAdapter(boolean isOrdinary) {
        if (isOrdinary) {
            red_coin_grid.setNumColumns(4);
            insertData(1);
        } else {
            red_coin_grid.setNumColumns(3);
            insertData(2);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = DialogUtils.createLoadingDialog(mContext);
        red_title = findViewById(R.id.red_title);
        red_help = findViewById(R.id.red_help);
        red_radio = findViewById(R.id.red_radio);
        ordinary_bag = findViewById(R.id.ordinary_bag);
        global_bag = findViewById(R.id.global_bag);
        red_tx_coin = findViewById(R.id.red_tx_coin);
        red_coin_grid = findViewById(R.id.red_coin_grid);

        red_title_bg_image = findViewById(R.id.red_title_bg_image);
        red_send_avatar = findViewById(R.id.red_send_avatar);
        red_send_name = findViewById(R.id.red_send_name);
        red_send_user_grade = findViewById(R.id.red_send_user_grade);
        red_lucky_bag_title = findViewById(R.id.red_lucky_bag_title);
        red_tx_quantity = findViewById(R.id.red_tx_quantity);
        red_quantity_grid = findViewById(R.id.red_quantity_grid);
        red_send = findViewById(R.id.red_send);
        red_help_title = findViewById(R.id.red_help_title);
        image_small = findViewById(R.id.image_small);
        red_send_empty_view = findViewById(R.id.red_send_empty_view);

        // The lists must exist before the adapters are built and before switchAdapter fills them.
        luckyCoins = new ArrayList<>();
        luckyQuantity = new ArrayList<>();

        red_help_title.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The global-pack header shows the logged-in user's own avatar, level and nickname from
        // CommonAppConfig.
        ImageLoader.loadAvatar(mContext, CommonAppConfig.getInstance().getUserInfo()
                .getAvatar(), red_send_avatar);
        red_send_user_grade.setUserGrade(CommonAppConfig.getInstance().getUserInfo().getLevel());
        red_send_name.setText(CommonAppConfig.getInstance().getUserInfo().getUserNiceName());

        // Starts in the lucky-bag view, with the rule text off and the global header hidden.
        helpHide(true);
        hideLuckGlobal(true);

        coinAdapter = new RedSendGridAdapter(getContext(), luckyCoins);
        red_coin_grid.setAdapter(coinAdapter);
        // Each coin tap rebuilds the quantity choices and their default selection for that amount.
        coinAdapter.setOnItemClickListener(new RedSendGridAdapter.GridItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                updateLuckyQuantity(position);
            }
        });

        quantityAdapter = new RedSendGridAdapter(getContext(), luckyQuantity);
        red_quantity_grid.setNumColumns(4);
        red_quantity_grid.setAdapter(quantityAdapter);

        // Runs after both adapters are set, so the first call to selectedQuantity finds
        // quantityAdapter and preselects 5 from the first lucky-bag quantity set.
        switchAdapter(true);
        red_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching style shows the matching views and reloads the coin list, which also
                // resets the quantity list.
                if (checkedId == R.id.ordinary_bag) {
                    //拼手气红包
                    hideLuckyBag(false);
                    hideLuckGlobal(true);

                    switchAdapter(true);
                } else if (checkedId == R.id.global_bag) {
                    //公仔红包
                    hideLuckyBag(true);
                    hideLuckGlobal(false);
                    switchAdapter(false);
                }
            }
        });
        red_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule text's visibility holds the toggle state. While it is GONE, a tap shows
                // the rules, swaps the icon to a close icon and hides the sending controls;
                // otherwise the tap restores them.
                if (red_help_title.getVisibility() == View.GONE) {
                    red_title.setText(StringResources.getString(R.string.red_rule));
                    helpHide(false);
                    hideCoin(true);
                    red_help.setImageResource(R.mipmap.icon_close_white_circle);
                } else {
                    red_help.setImageResource(R.mipmap.icon_red_help);
                    red_title.setText(StringResources.getString(R.string.send_lucky_bag));
                    helpHide(true);
                    hideCoin(false);
                }
            }
        });

        red_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRedPack();
            }
        });

        // Tapping the empty area around the content closes the dialog.
        red_send_empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void sendRedPack() {
        // Without a stream value nothing is sent and no message is shown.
        if (TextUtils.isEmpty(mStream)) {
            return;
        }
        // The loading dialog is shown only if it is not already visible.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String amount = coinAdapter.getSelected();
        String starcount = "";
        // A global pack always goes out as one pack of the chosen amount, with type 2 and flag 1;
        // a lucky bag sends the selected quantity with type 1 and flag 0. Example: lucky bag 299
        // split into 19 sends amount 299, count 19, type 1, flag 0.
        int type = 1;
        if (global_bag.isChecked()) {
            starcount = "1";
            type = 2;
        } else {
            starcount = quantityAdapter.getSelected();
        }

        // The first argument is always "0", and the description text comes from the red_pack_5
        // string resource.
        CommonHttpUtil.sendRedPack("0", amount, starcount, StringResources.getString(R.string.red_pack_5)
                , type, type == 2 ? 1 : 0, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Code 0 closes the dialog and toasts the server message before the redid
                        // is read from the first info entry, so any exception while parsing it or
                        // calling action is only logged by the catch below.
                        if (code == 0) {
                            ChatRedSendDialogFragment.this.dismiss();
                            ToastUtil.showToast(msg);
                            try {
                                JSONObject obj = JSON.parseObject(info[0]);
                                String redid = obj.getString("redid");
                                action.sendSuccess(redid);


                            } catch (Exception e) {
                                Logger.logDebug("redpack coin error:" + e.getMessage());
                            }
                        } else if (code == 1009) {
                            DialogUtils.showConfirmMessageDialog(mContext, mContext.getString(R.string.coin_need_to_pay), new DialogUtils.OnConfirmListener() {

                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    RechargeNavigator.openRecharge(mContext);
                                    ChatRedSendDialogFragment.this.dismiss();
                                }
                            });
                        } else {
                            // Any other code only toasts the server message and leaves the dialog
                            // open for another try.
                            ToastUtil.showToast(msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after every reply; the null check covers the case where onDestroy
                        // has already cleared the dialog.
                        if (ChatRedSendDialogFragment.this.loadingDialog != null) {
                            ChatRedSendDialogFragment.this.loadingDialog.dismiss();
                        }
                    }
                });
    }


    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // Wrap-content size makes the dialog only as large as its layout, centered, with the
        // dialogCenterAnim animation.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.dialogCenterAnim;
        window.setAttributes(params);
    }

    /**
     * Must be called with a non-empty value before the send button does anything.
     */
    public void setStream(String stream) {
        this.mStream = stream;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    /**
     * Supplies the receiver for the new pack id and should be called before sending.
     */
    public void setAction(BagSendAction action) {
        this.action = action;
    }
}

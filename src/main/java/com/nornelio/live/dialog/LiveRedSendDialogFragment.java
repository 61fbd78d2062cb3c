/*
 * Lets the current user pick a coin amount and a split count for a lucky-bag red packet, then
 * sends it for a stream through LiveApi.sendRedPacket. The ordinary/global radio group rebuilds
 * the coin grid through switchAdapter and insertData. That in turn resets the quantity grid
 * through updateLuckyQuantity and selectedQuantity, so both grids are refilled from the shared
 * coinList and quantityList. A help icon swaps the form for a scrolling rules text, and hideCoin
 * restores whichever bag section the radio group has selected. setStream must be called before
 * sending, and on success the result goes to the hosting activity.
 */
package com.nornelio.live.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nornelio.common.CommonAppConfig;
import com.nornelio.common.adapter.RedSendGridAdapter;
import com.nornelio.common.custom.GradeView;
import com.nornelio.common.dialog.AbsDialogFragment;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DialogUtils;
import com.nornelio.common.utils.Logger;
import com.nornelio.common.utils.RechargeNavigator;
import com.nornelio.common.utils.StringResources;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.live.R;
import com.nornelio.live.activity.LiveActivity;
import com.nornelio.live.activity.LiveAudienceActivity;

import app.imageloader.ImageLoader;
import api.LiveApi;

import io.rong.imkit.conversation.RongConversationActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveRedSendDialogFragment extends AbsDialogFragment {
    private TextView titleText, coinText, luckyBagTitle, nameText, quantityText, helpTitle;
    private ImageView helpImage, titleBgImage, smallImage;
    private GridView coinGrid, quantityGrid;
    private Button sendButton;
    private RoundedImageView avatarImage;
    private GradeView gradeView;
    private RadioGroup radioGroup;
    private RadioButton ordinaryBagRadio, globalBagRadio;
    private RedSendGridAdapter coinAdapter, quantityAdapter;
    private List<String> coinList, quantityList;
    private String streamId;
    private View emptyView;
    private Dialog loadingDialog;
    /**
     * Chooses the success branch in sendRedPack: false updates the live activities, true forwards
     * the new red packet id to the chat conversation.
     */
    private Boolean fromChat = false;

    /**
     * True hides the rules text and resets the title to the send heading; false only reveals the
     * rules text and leaves setting the title to the caller.
     */
    private void helpHide(boolean hide) {
        if (hide) {
            titleText.setText(StringResources.getString(R.string.send_lucky_bag));
        }
        hideView(hide, helpTitle);
    }

    /**
     * Hides or restores the whole sending form; on restore it works out which section to show from
     * globalBagRadio, so returning from the rules view keeps the mode the user had chosen.
     */
    private void hideCoin(boolean hide) {
        hideView(hide, radioGroup, coinText, coinGrid, sendButton);
        if (hide) {
            hideLuckGlobal(true);
            hideLuckyBag(true);
        } else {
            if (globalBagRadio.isChecked()) {
                hideLuckyBag(true);
                hideLuckGlobal(false);
            } else {
                hideLuckyBag(false);
                hideLuckGlobal(true);
            }
        }
    }

    /**
     * Toggles the sender header (background, avatar, name, grade, bag title, small image), which
     * only the global mode shows.
     */
    private void hideLuckGlobal(boolean hide) {
        hideView(hide, titleBgImage, avatarImage, nameText, gradeView, luckyBagTitle, smallImage);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the quantity row keeps its layout space while hidden.
     */
    private void hideLuckyBag(boolean hide) {
        if (hide) {
            quantityText.setVisibility(View.INVISIBLE);
            quantityGrid.setVisibility(View.INVISIBLE);
        } else {
            quantityText.setVisibility(View.VISIBLE);
            quantityGrid.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills coinList with the fixed amounts for type 1 (19, 99, 299, 999) or for any other type
     * (1999, 2999, 3999), then resets the quantity options to those for the first coin position.
     */
    private void insertData(int type) {
        coinList.clear();
        if (type == 1) {
            coinList.add("19");
            coinList.add("99");
            coinList.add("299");
            coinList.add("999");
        } else {
            coinList.add("1999");
            coinList.add("2999");
            coinList.add("3999");
        }
        if (coinAdapter != null) {
            coinAdapter.clearAdapter();
        }
        // Resetting to position 0 ties the default quantity to the first coin amount; e.g. after
        // switching to ordinary the quantities become 3, 5, 9, 18, with the second one, 5,
        // preselected.
        updateLuckyQuantity(0);
    }

    /**
     * Maps a coin position to the preselected quantity index: 0 picks index 1, 1 and 2 pick index
     * 2, 3 picks index 3, and other positions leave the selection untouched. Returns early while
     * quantityAdapter is not yet built.
     */
    private void selectedQuantity(int type) {
        if (quantityAdapter == null) return;
        switch (type) {
            case 0:
                quantityAdapter.selectedPosition(1);
                break;
            case 1:
            case 2:
                quantityAdapter.selectedPosition(2);
                break;
            case 3:
                quantityAdapter.selectedPosition(3);
                break;
        }
    }

    /**
     * Sends the packet for the selected coin amount; while streamId is empty it does nothing, not
     * even showing the loading dialog.
     */
    private void sendRedPack() {
        if (TextUtils.isEmpty(streamId)) {
            return;
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String coinValue = coinAdapter.getSelected();
        // Global bags go out as type 2 with a fixed count of "1" and open flag 1; ordinary bags go
        // out as type 1 with the count chosen in the quantity grid and open flag 0.
        boolean isGlobal = globalBagRadio.isChecked();
        final int type = isGlobal ? 2 : 1;
        String num = isGlobal ? "1" : quantityAdapter.getSelected();
        String title = StringResources.getString(R.string.red_pack_5);
        final int openFlag = isGlobal ? 1 : 0;
        // Tip index handed to showLuckyBagTip on success: 0 for global, 1 for ordinary.
        final int position = isGlobal ? 0 : 1;
        LiveApi.sendRedPacket(streamId, coinValue, num, title, type, openFlag, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // The dialog is dismissed before the host is updated, so a parse failure below
                    // is only logged and never keeps the dialog open.
                    dismiss();
                    ToastUtil.showToast(msg);
                    if (!fromChat) {
                        ((LiveActivity) mContext).showLuckyBagTip(position);
                    }
                    // info[0] is parsed as a JSON object: outside chat its coin field refreshes
                    // the audience balance, and in chat its redid field is sent as a message in
                    // the conversation. Parse or cast errors land in the catch.
                    try {
                        if (!fromChat) {
                            String coin = JSON.parseObject(info[0]).getString("coin");
                            ((LiveAudienceActivity) mContext).updateLuckyCoin(coin);
                        } else {
                            String redPackId = JSON.parseObject(info[0]).getString("redid");
                            ((RongConversationActivity) mContext).sendRedMsg(redPackId);
                        }

                    } catch (Exception e) {
                        Logger.logDebug("redpack coin error:" + e.getMessage());
                    }

                } else if (code == 1009) {
                    // On code 1009 a recharge prompt is shown; confirming opens the recharge
                    // screen and closes this dialog.
                    DialogUtils.showConfirmMessageDialog(mContext, mContext.getString(R.string.coin_need_to_pay), new DialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirmClick(Dialog dialog, String content) {
                            RechargeNavigator.openRecharge(mContext);
                            dismiss();
                        }
                    });
                } else {
                    // Any other code only toasts the server message.
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFinish() {
                // Runs whatever the outcome; the null check covers the dialog having been released
                // in onDestroy.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Ordinary mode lays out its four amounts in four columns and global mode its three in three
     * columns, so each set fills one row.
     */
    private void switchAdapter(boolean ordinary) {
        if (ordinary) {
            coinGrid.setNumColumns(4);
            insertData(1);
        } else {
            coinGrid.setNumColumns(3);
            insertData(2);
        }
    }

    // Quantity options depend on the selected coin amount
    private void updateLuckyQuantity(int position) {
        // Example: picking coin position 3 (999 in ordinary mode) yields 9, 19, 29, 55 with 55
        // preselected; any position above 2 falls into this last list.
        quantityList.clear();
        if (position == 0) {
            quantityList.add("3");
            quantityList.add("5");
            quantityList.add("9");
            quantityList.add("18");
        } else if (position == 1) {
            quantityList.add("3");
            quantityList.add("9");
            quantityList.add("19");
            quantityList.add("29");
        } else if (position == 2) {
            quantityList.add("5");
            quantityList.add("9");
            quantityList.add("19");
            quantityList.add("39");
        } else {
            quantityList.add("9");
            quantityList.add("19");
            quantityList.add("29");
            quantityList.add("55");
        }
        // The list is refilled before the selection is made, so the index applies to the new
        // options.
        selectedQuantity(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_red_send_new;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    /**
     * Binds views, fills the header from the logged-in user's info, builds both grid adapters and
     * wires the listeners; the dialog starts in ordinary mode with the rules text hidden.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingDialog = DialogUtils.createLoadingDialog(mContext);
        titleText = findViewById(R.id.red_title);
        helpImage = findViewById(R.id.red_help);
        radioGroup = findViewById(R.id.red_radio);
        ordinaryBagRadio = findViewById(R.id.ordinary_bag);
        globalBagRadio = findViewById(R.id.global_bag);
        coinText = findViewById(R.id.red_tx_coin);
        coinGrid = findViewById(R.id.red_coin_grid);
        titleBgImage = findViewById(R.id.red_title_bg_image);
        avatarImage = findViewById(R.id.red_send_avatar);
        nameText = findViewById(R.id.red_send_name);
        gradeView = findViewById(R.id.red_send_user_grade);
        luckyBagTitle = findViewById(R.id.red_lucky_bag_title);
        quantityText = findViewById(R.id.red_tx_quantity);
        quantityGrid = findViewById(R.id.red_quantity_grid);
        sendButton = findViewById(R.id.red_send);
        helpTitle = findViewById(R.id.red_help_title);
        smallImage = findViewById(R.id.image_small);
        emptyView = findViewById(R.id.red_send_empty_view);
        coinList = new ArrayList<>();
        quantityList = new ArrayList<>();

        helpTitle.setMovementMethod(ScrollingMovementMethod.getInstance()); // 滑动
        ImageLoader.loadAvatar(mContext,
                CommonAppConfig.getInstance().getUserInfo().getAvatar(),
                avatarImage);
        gradeView.setUserGrade(CommonAppConfig.getInstance().getUserInfo().getLevel());
        nameText.setText(CommonAppConfig.getInstance().getUserInfo().getUserNiceName());
        helpHide(true);
        // Ordinary mode is the default, so the global header starts hidden.
        hideLuckGlobal(true);
        coinAdapter = new RedSendGridAdapter(getContext(), coinList);
        coinGrid.setAdapter(coinAdapter);
        coinAdapter.setOnItemClickListener(new RedSendGridAdapter.GridItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                updateLuckyQuantity(position);
            }
        });
        quantityAdapter = new RedSendGridAdapter(getContext(), quantityList);
        quantityGrid.setNumColumns(4);
        quantityGrid.setAdapter(quantityAdapter);
        // Must run after quantityAdapter is created: switchAdapter ends in selectedQuantity, which
        // silently skips the default quantity selection while quantityAdapter is null.
        switchAdapter(true);
        // Each mode switch also reloads the coin grid, so any earlier coin and quantity choice is
        // dropped.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.ordinary_bag) {
                    hideLuckyBag(false);
                    hideLuckGlobal(true);
                    switchAdapter(true);
                } else if (checkedId == R.id.global_bag) {
                    hideLuckyBag(true);
                    hideLuckGlobal(false);
                    switchAdapter(false);
                }
            }
        });
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GONE state of the rules text acts as the toggle: when it is hidden, the
                // rules are shown, the form is hidden and the icon becomes a close button;
                // otherwise the help icon and the form come back.
                if (helpTitle.getVisibility() == View.GONE) {
                    titleText.setText(StringResources.getString(R.string.red_rule));
                    helpHide(false);
                    hideCoin(true);
                    helpImage.setImageResource(R.mipmap.icon_close_white_circle);
                } else {
                    helpImage.setImageResource(R.mipmap.icon_red_help);
                    titleText.setText(StringResources.getString(R.string.send_lucky_bag));
                    helpHide(true);
                    hideCoin(false);
                }
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRedPack();
            }
        });
        // Tapping emptyView closes the dialog.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Cancels the pending send request and releases the loading dialog, so a late onFinish finds
     * it null.
     */
    @Override
    public void onDestroy() {
        LiveApi.cancelRequest("sendRedPack");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }


    /**
     * Centred window that wraps its content and uses the centre animation style.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = R.style.dialogCenterAnim;
        window.setAttributes(params);
    }

    /**
     * Must be set before the send button is used; an empty value makes sendRedPack a no-op.
     */
    public void setStream(String stream) {
        this.streamId = stream;

    }
}

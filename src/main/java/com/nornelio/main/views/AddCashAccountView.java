/*
 * Runs a panel for adding a withdrawal account of one of three types. Tapping the type label opens
 * a popup listing the two other types, and picking one sets accountType and shows only the
 * matching input group. Confirming reads the fields for the current type, clears them, hides the
 * panel and sends the account through MainHttpUtil. The shared submitCallback then reloads the
 * hosting CashActivity's account list and toasts the server message, while the shown flag mirrors
 * addToParent() and removeFromParent() for callers.
 */
package com.nornelio.main.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.DensityUtils2;
import com.nornelio.common.utils.ToastUtil;
import com.nornelio.common.views.BaseView;
import com.nornelio.main.R;
import com.nornelio.main.activity.CashActivity;

import api.MainHttpUtil;

public class AddCashAccountView extends BaseView implements OnClickListener {

    private View aliGroup;
    private View wxGroup;
    private View bankGroup;

    private EditText aliAccountInput;
    private EditText aliNameInput;

    private EditText wxAccountInput;

    private EditText bankNameInput;
    private EditText bankAccountInput;
    private EditText bankUserNameInput;

    /**
     * Shows the current type's name and also anchors the type popup, which drops down below it.
     */
    private TextView typeText;
    // 1: Alipay, 2: WeChat, 3: bank card
    private int accountType;
    /**
     * Maps a type code to a string resource id. showTypePopup reads it by position, so the entries
     * are expected in ascending key order 1, 2, 3.
     */
    private SparseIntArray typeNames;
    private LayoutInflater inflater;
    private HttpCallback submitCallback;

    /**
     * Set by addToParent() and cleared by removeFromParent(); isShowing() reads only this flag.
     */
    private boolean shown;

    public AddCashAccountView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_add_cash_account;
    }

    @Override
    public void init() {
        typeNames = new SparseIntArray();
        typeNames.put(1, R.string.cash_type_ali);
        typeNames.put(2, R.string.cash_type_wx);
        typeNames.put(3, R.string.cash_type_bank);
        // Defaults to type 1, so submit() reads the first input group until the popup picks
        // another type.
        accountType = 1;
        inflater = LayoutInflater.from(mContext);
        findViewById(R.id.root).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        typeText = findViewById(R.id.btn_choose_type);
        typeText.setOnClickListener(this);
        aliGroup = findViewById(R.id.input_group_1);
        wxGroup = findViewById(R.id.input_group_2);
        bankGroup = findViewById(R.id.input_group_3);
        aliAccountInput = findViewById(R.id.input_ali_account);
        aliNameInput = findViewById(R.id.input_ali_name);
        wxAccountInput = findViewById(R.id.input_wx_account);
        bankNameInput = findViewById(R.id.input_bank_name);
        bankAccountInput = findViewById(R.id.input_bank_account);
        bankUserNameInput = findViewById(R.id.input_bank_user_name);
        // Created once and reused for every submit. On code 0 it asks the host to reload its
        // account list, and the cast assumes this view lives in a CashActivity. The message is
        // toasted for every response, whatever the code.
        submitCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (mContext != null) {
                        CashActivity cashActivity = (CashActivity) mContext;
                        cashActivity.loadAccountList();
                    }
                }
                ToastUtil.showToast(msg);
            }
        };
    }

    @Override
    public void removeFromParent() {
        super.removeFromParent();
        shown = false;
    }

    public boolean isShowing() {
        return shown;
    }

    @Override
    public void addToParent() {
        super.addToParent();
        shown = true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // A click on the root view hides the panel.
        if (i == R.id.root) {
            removeFromParent();
        } else if (i == R.id.btn_choose_type) {
            showTypePopup();
        } else if (i == R.id.btn_confirm) {
            submit();
        }
    }

    /**
     * Checks only the fields of the current type. An empty trimmed value returns early with no
     * message, leaving the panel open and its text intact. Fields are cleared before removeFromParent() so the
     * panel opens empty next time. name stays null for type 2, and the bank (the third argument
     * to addCashAccount) is read for the bank card alone.
     */
    private void submit() {
        String account = null;
        String name = null;
        String bank = null;
        if (accountType == 1) {
            account = aliAccountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                return;
            }
            name = aliNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            aliAccountInput.setText("");
            aliNameInput.setText("");
        } else if (accountType == 2) {
            account = wxAccountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                return;
            }
            wxAccountInput.setText("");
        } else {
            bank = bankNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(bank)) {
                return;
            }
            account = bankAccountInput.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                return;
            }
            name = bankUserNameInput.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            bankNameInput.setText("");
            bankAccountInput.setText("");
            bankUserNameInput.setText("");
        }
        // The panel is hidden before the request, so the outcome reaches the user only through
        // submitCallback's toast.
        removeFromParent();
        MainHttpUtil.addCashAccount(account, name, bank, accountType, submitCallback);
    }

    private void showTypePopup() {
        View contentView = inflater.inflate(R.layout.view_cash_type_pop, null);
        // Focusable popup 60dp wide. A background drawable is set together with
        // setOutsideTouchable so that a touch outside closes it.
        final PopupWindow popupWindow = new PopupWindow(contentView, DensityUtils2.dp2px(60), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_pop_cash));
        TextView btn1 = contentView.findViewById(R.id.btn_1);
        TextView btn2 = contentView.findViewById(R.id.btn_2);
        // The two buttons list every type except the current one, by position in typeNames. For
        // accountType 1 they take positions 1 and 2 (types 2 and 3), for 2 they take positions 0
        // and 2, and otherwise positions 0 and 1. Each tag holds the type key the listener will
        // apply.
        if (accountType == 1) {
            btn1.setTag(typeNames.keyAt(1));
            btn1.setText(typeNames.valueAt(1));
            btn2.setTag(typeNames.keyAt(2));
            btn2.setText(typeNames.valueAt(2));
        } else if (accountType == 2) {
            btn1.setTag(typeNames.keyAt(0));
            btn1.setText(typeNames.valueAt(0));
            btn2.setTag(typeNames.keyAt(2));
            btn2.setText(typeNames.valueAt(2));
        } else {
            btn1.setTag(typeNames.keyAt(0));
            btn1.setText(typeNames.valueAt(0));
            btn2.setTag(typeNames.keyAt(1));
            btn2.setText(typeNames.valueAt(1));
        }
        OnClickListener popupClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The tag is the boxed int key set above. A button without a tag only closes the
                // popup.
                Object tag = v.getTag();
                if (tag != null) {
                    int type = (int) tag;
                    typeText.setText(typeNames.get(type));
                    accountType = type;
                    // Exactly one input group ends up visible, the one for the chosen type.
                    // Visibility is written only when it differs from the wanted state.
                    switch (type) {
                        case 1:
                            if (aliGroup.getVisibility() != View.VISIBLE) {
                                aliGroup.setVisibility(View.VISIBLE);
                            }
                            if (wxGroup.getVisibility() == View.VISIBLE) {
                                wxGroup.setVisibility(View.GONE);
                            }
                            if (bankGroup.getVisibility() == View.VISIBLE) {
                                bankGroup.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (aliGroup.getVisibility() == View.VISIBLE) {
                                aliGroup.setVisibility(View.GONE);
                            }
                            if (wxGroup.getVisibility() != View.VISIBLE) {
                                wxGroup.setVisibility(View.VISIBLE);
                            }
                            if (bankGroup.getVisibility() == View.VISIBLE) {
                                bankGroup.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (aliGroup.getVisibility() == View.VISIBLE) {
                                aliGroup.setVisibility(View.GONE);
                            }
                            if (wxGroup.getVisibility() == View.VISIBLE) {
                                wxGroup.setVisibility(View.GONE);
                            }
                            if (bankGroup.getVisibility() != View.VISIBLE) {
                                bankGroup.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }
            }
        };
        btn1.setOnClickListener(popupClick);
        btn2.setOnClickListener(popupClick);
        popupWindow.showAsDropDown(typeText);
    }
}

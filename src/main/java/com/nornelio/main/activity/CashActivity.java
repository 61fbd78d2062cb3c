/*
 * Lists the user's cash-out accounts and returns the picked one to the caller. afterInit reads the
 * currently chosen id from the cashAccountID extra, builds the adapter with it, and loads the list
 * from AnchorApi.getUserAccountList. Picking a row sends the account's id, number, type and name
 * back with RESULT_OK and closes the screen. The add button opens an AddCashAccountView popup over
 * the root layout, and the back key closes that popup before it would leave the screen.
 */
package com.nornelio.main.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.nornelio.common.activity.AbsActivity;
import com.nornelio.common.http.HttpCallback;
import com.nornelio.common.utils.JsonLog;
import com.nornelio.main.R;
import com.nornelio.main.adapter.CashAccountAdapter;
import com.nornelio.main.bean.CashAccountBean;
import com.nornelio.main.views.AddCashAccountView;

import java.util.Arrays;
import java.util.List;

import api.AnchorApi;

@Route(path = "/main/CashActivity")
public class CashActivity extends AbsActivity implements
        View.OnClickListener, CashAccountAdapter.ActionListener {

    /**
     * Never null after afterInit: a missing extra becomes an empty string before it reaches the
     * adapter.
     */
    private String cashAccountId;
    private RecyclerView recyclerView;
    private View emptyView;
    private CashAccountAdapter adapter;
    private AddCashAccountView addAccountPopup;

    /**
     * The popup is built lazily on the first add tap and reused afterwards. Each tap attaches it
     * to the root view again.
     */
    private void showAddAccountPopup() {
        if (addAccountPopup == null) {
            addAccountPopup = new AddCashAccountView(activityContext, (ViewGroup) findViewById(R.id.root));
        }
        addAccountPopup.addToParent();
    }

    @Override
    public void onAccountDelete(CashAccountBean bean, int position) {
    }

    @Override
    public void onAccountSelect(CashAccountBean bean, int position) {
        Intent intent = new Intent();
        intent.putExtra("cashAccountID", bean.getId());
        intent.putExtra("cashAccount", bean.getAccount());
        // The type is sent as a String, so the caller has to read cashAccountType with
        // getStringExtra.
        intent.putExtra("cashAccountType", String.valueOf(bean.getType()));
        intent.putExtra("cashAccountName", bean.getUserName());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void loadAccountList() {
        AnchorApi.getUserAccountList(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only a zero code with at least one element touches the views. Otherwise the
                // empty view and the list keep whatever they showed.
                if (code == 0 && info != null && info.length > 0) {
                    try {
                        List<CashAccountBean> list = JSON.parseArray(Arrays.toString(info), CashAccountBean.class);
                        // A non-empty list hides the empty view with INVISIBLE, so it keeps its
                        // space, and replaces the adapter's data. An empty list only makes the
                        // empty view visible.
                        if (list.size() > 0) {
                            if (CashActivity.this.emptyView.getVisibility() == View.VISIBLE) {
                                CashActivity.this.emptyView.setVisibility(View.INVISIBLE);
                            }
                            adapter.setList(list);
                        } else {
                            if (CashActivity.this.emptyView.getVisibility() != View.VISIBLE) {
                                CashActivity.this.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        JsonLog.logException("CashA:", e);
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (addAccountPopup != null && addAccountPopup.isShowing()) {
            addAccountPopup.removeFromParent();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            showAddAccountPopup();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests under the list, add and delete tags before the base teardown
        // runs.
        AnchorApi.cancel("GetUserAccountList");
        AnchorApi.cancel("addCashAccount");
        AnchorApi.cancel("deleteCashAccount");
        super.onDestroy();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_cash;
    }

    @Override
    protected void afterInit() {
        // The id is handed to the adapter so it can tell which account is the current one.
        cashAccountId = getIntent().getStringExtra("cashAccountID");
        if (cashAccountId == null) {
            cashAccountId = "";
        }
        findViewById(R.id.btn_add).setOnClickListener(this);
        emptyView = findViewById(R.id.no_account);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activityContext,
                LinearLayoutManager.VERTICAL, false));
        adapter = new CashAccountAdapter(activityContext, cashAccountId);
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);
        loadAccountList();
    }
}
